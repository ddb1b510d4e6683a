/*
 * Drives the work-location part of the detail-term popup in a mode set by setZoneKind: "UNIV_WSC"
 * for universities, "SUBWAY_WSC" for subway, "GEOLOCATION", or any other value for plain areas.
 * setZoneKind must come before setData, because setData uses the mode to set the titles and,
 * outside GEOLOCATION mode where the list and picker entry are hidden, to load that mode's saved
 * list from the shared DetailSetData into a flow layout of chips. Tapping the entry area registers
 * this object with DetailSetManager and opens the picker; onChange then takes the picker's result,
 * stores it in the shared data and refreshes the chips, count and margins. Tapping a chip removes
 * it from both the list and the data, then broadcasts a job-count refresh.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnono.android.library.core.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager;
import kr.co.draralia.webappalba.m.common.DetailSetManager;
import kr.co.draralia.webappalba.m.flowlayout.Alignment;
import kr.co.draralia.webappalba.m.flowlayout.FlowLayoutManager;
import kr.co.draralia.webappalba.m.picker.CodeContentValues;
import kr.co.draralia.webappalba.m.picker.DetailSetData;
import kr.co.draralia.webappalba.m.tracker.AlbaTracker;
import kr.co.draralia.webappalba.m.utils.UiHelperKt;

/**
 * 근무지역 클래스
 */
public class ZoneSetting implements DetailTermSettingPopupManager.DetailTermDataListener, View.OnClickListener,
        DetailSetManager.OnDetailSetDataChangeListener {


    private TextView mZoneTitleView;                                    // 근무지역 타이틀
    private RecyclerView mRecyclerView;                                 // 근무지역 선택 노출 영역
    private Activity mActivity;
    private DetailSetData mData;                                        // 모든 상세설정정보 데이터
    /**
     * Replaced by the mode's list from the data, and the adapter shares this same list, so a chip
     * removal changes it too.
     */
    private ArrayList<CodeContentValues> infoDataList = new ArrayList<>();                       // 근무지역별 리스트
    private ZoneAdapter mZoneAdapter;                                   // 근무지역 어뎁터
    private TextView mSelectedCountView;                                // 선택한 근무지 갯수 노출 영역
    private ConstraintLayout mZoneJobKindClickContainer;                // 근무지역 선택 클릭 영역
    private String mZoneKind = "";                                      // 근무지 종류
    private TextView mZoneTermTitle;                                    // 근무지 선택 클릭 타이틀
    private DetailSetManager manager; // 이벤트 발송 리스너 등록 클래스
    private View topSpace;
    /**
     * Pixel size of 1dp, used for margins; it stays 0 in GEOLOCATION mode.
     */
    private int dp1 = 0;

    /**
     * Maps a radius code to the distance text added to area chip titles; a code not in the map
     * adds "null".
     */
    private final HashMap<String, String> zoneRadiusHashMap = new HashMap<String, String>(){
        {
            put("A", "1km");
            put("B", "2km");
            put("C", "4km");
            put("D", "6km");
        }
    };

    /**
     * 팝업 종류 설정
     *
     * @param zoneKind
     */
    public void setZoneKind(String zoneKind) {
        this.mZoneKind = zoneKind;
    }

    @Override
    public void setData(Activity activity, View view, DetailSetData data) {
        mActivity = activity;
        mData = data;
        manager = DetailSetManager.getInstance(activity);


        //근무지 뷰 초기화
        initView(view);
        //근무지 타이틀 설정
        setZoneTitle();
        // GEOLOCATION mode shows only the titles; no list is loaded and no adapter is set.
        if (TextUtils.equals("GEOLOCATION", mZoneKind)) {
            view.findViewById(R.id.sub_title_btn).setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mZoneJobKindClickContainer.setVisibility(View.GONE);
        } else {
            // dp1 must be set before getZoneData, because that call goes on to
            // setZoneJobKindClickBottomSize, which multiplies it.
            dp1 = mActivity.getResources().getDimensionPixelSize(R.dimen.common_divider_1dp);
            /*근무지역 정보*/
            getZoneData();
            // 근무지역 레이아웃매니저 설정 및 어뎁터 설정
            setLayoutManager(activity);
        }
    }

    /**
     * 근무지역 레이아웃매니저 설정
     */

    private void setLayoutManager (Activity context){

        // Chips flow left to right and wrap to new rows, and auto-measure lets the list size
        // itself to its content.
        FlowLayoutManager manager = new FlowLayoutManager();
        manager.setAutoMeasureEnabled(true);
        manager.setAlignment(Alignment.LEFT);
        mRecyclerView.setLayoutManager(manager);
        // The adapter gets the same list object that getZoneData took from the data.
        mZoneAdapter = new ZoneAdapter(mActivity, infoDataList);
        mRecyclerView.setAdapter(mZoneAdapter);

    }



    /**
     * 근무지 View init
     *
     * @param view
     */
    private void initView(View view) {

        mZoneTitleView = view.findViewById(R.id.title);

        mRecyclerView = view.findViewById(R.id.recyclerView);

        mSelectedCountView = view.findViewById(R.id.sel_count);

        topSpace = view.findViewById(R.id.zone_jobkind_top_space);

        // 이벤트 발송
        mZoneJobKindClickContainer = view.findViewById(R.id.zone_jobkind_container);
        // The entry area is shown here; setData hides it again in GEOLOCATION mode.
        mZoneJobKindClickContainer.setVisibility(View.VISIBLE);
        mZoneJobKindClickContainer.setOnClickListener(this);

        // 팝업창의 타이틀
        mZoneTermTitle = view.findViewById(R.id.term_title);

        // 맨위 라인 비노출
        view.findViewById(R.id.top_line).setVisibility(View.GONE);
    }

    /**
     * 근무지 선택 클릭 영역 사이즈 조절
     */
    private void setZoneJobKindClickBottomSize(){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mZoneJobKindClickContainer.getLayoutParams();
        // Example with dp1 = 3 px: an empty list gives the entry area and the list a 75 px bottom
        // margin; a non-empty list gives 0 and 57 px. The top space always takes the list's
        // visibility.
        params.bottomMargin = (mRecyclerView.getVisibility() == View.GONE) ? dp1 * 25 : 0;
        mZoneJobKindClickContainer.setLayoutParams(params);

        LinearLayout.LayoutParams recyclerParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        recyclerParams.bottomMargin = (mRecyclerView.getVisibility() == View.GONE) ? dp1 * 25 : dp1 * 19;
        mRecyclerView.setLayoutParams(recyclerParams);

        topSpace.setVisibility(mRecyclerView.getVisibility());
    }

    /**
     * 근무지역 정보 받아오기
     */
    private void getZoneData() {

        // A switch on a null String throws NullPointerException, so setZoneKind must not be passed
        // null.
        switch (mZoneKind) {
            case "UNIV_WSC":
                // 대학 선택
                infoDataList = mData.getUniversityList();

                break;
            case "SUBWAY_WSC":
                // 지하철 선택
                infoDataList = mData.getSubwayList();
                break;
            default:
                // 근무지 선택
                infoDataList = mData.getAreaList();

                break;
        }

        // The count shown is simply the list's size.
        setSelectedNum();

        // 근무지 리사이클러뷰 노출 처리
        mRecyclerView.setVisibility(infoDataList.isEmpty() ? View.GONE : View.VISIBLE);

        // 클릭 영역 영향
        setZoneJobKindClickBottomSize();
    }



    /**
     * 선택한 근무지 정보 갯수 체크후 보여주기
     */
    private void setSelectedNum() {
        // The count is shown against a fixed maximum of 10.
        UIUtil.setHtmlText(mSelectedCountView, mActivity.getResources()
                .getString(R.string.detail_term_selected_count,
                        infoDataList.size(), 10));
    }


    /**
     * 근무지 타이틀
     */
    private void setZoneTitle() {
        String title = "";
        String termTitle = "";
        // Each mode sets both the section title and the entry-area title, and the default covers
        // plain area selection.
        switch (mZoneKind) {
            case "UNIV_WSC":
                // 대학 종류 일경우
                title = mActivity.getResources().getString(R.string.detail_term_zone_university_setting_title);
                termTitle = mActivity.getResources().getString(R.string.detail_term_zone_university_term_title);
                break;
            case "SUBWAY_WSC":
                // 지하철 종류 일경우
                title = mActivity.getResources().getString(R.string.detail_term_zone_subway_setting_title);
                termTitle = mActivity.getResources().getString(R.string.detail_term_zone_subway_term_title);
                break;
            default:
                title = mActivity.getResources().getString(R.string.detail_term_zone_setting_title);
                termTitle = mActivity.getResources().getString(R.string.detail_term_zone_term_title);
                break;
        }
        mZoneTitleView.setText(title);
        mZoneTermTitle.setText(termTitle);
    }


    /**
     * 근무지역 어뎁터
     */
    private class ZoneAdapter extends RecyclerView.Adapter<CustomViewHolder> {

        private final Context mContext;
        private ArrayList<CodeContentValues> mItems;

        /**
         * mItems is the live list from the data, not a copy made here.
         */
        private ZoneAdapter(Context mContext, ArrayList<CodeContentValues> items) {
            this.mContext = mContext;
            mItems = items;
        }

        void setItemChange(ArrayList<CodeContentValues> items) {
            mItems = items;
        }

        @NonNull
        @Override
        public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
            return new CustomViewHolder(mContext, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull final CustomViewHolder holder, int position) {

            // 데이터 용량이 position에 서 계산했을때와 그 차이가 있는 경우 빠져 나감
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION || position >= mItems.size()) {
                return;
            }

            CodeContentValues value = mItems.get(position);

            // Title rules: if thirdValue is the "all" label, it is joined after secondValue, or
            // after firstValue when secondValue is also "all". Any other thirdValue comes first,
            // with the radius text added in area mode (thirdValue "X" with code "B" gives "X +
            // 2km" plus the fixed suffix). With no thirdValue, secondValue is used, prefixed by
            // firstValue if it is "all"; otherwise firstValue is used, or "" if that is empty too.
            String areaTitle = "";
            if (!TextUtils.isEmpty(value.thirdValue)) {
                if (mActivity.getString(R.string.label_all).equalsIgnoreCase(value.thirdValue)) {
                    if (mActivity.getString(R.string.label_all).equalsIgnoreCase(value.secondValue)) {
                        areaTitle = value.firstValue + " " + value.thirdValue;
                    } else {
                        areaTitle = value.secondValue + " " + value.thirdValue;
                    }
                } else {
                    // The radius text is added only in plain area mode, and only when a radius
                    // code is present.
                    if(!TextUtils.equals(mZoneKind, "UNIV_WSC") && !TextUtils.equals(mZoneKind, "SUBWAY_WSC")){
                        if(!TextUtils.isEmpty(value.getRadiusCode()) && !TextUtils.isEmpty(value.getRadiusCode())){
                            areaTitle += " + " + zoneRadiusHashMap.get(value.getRadiusCode()) + "이내";
                        }
                    }

                    // 일반 사용자 선택의 경우
                    areaTitle = value.thirdValue + areaTitle;
                }
            } else {
                if (!TextUtils.isEmpty(value.secondValue)) {
                    // 전체의 경우 => 경기 전체
                    if (mActivity.getString(R.string.label_all).equalsIgnoreCase(value.secondValue)) {
                        areaTitle = value.firstValue + " " + value.secondValue;
                    } else {
                        areaTitle = value.secondValue;
                    }
                } else {
                    if (!TextUtils.isEmpty(value.firstValue))
                        areaTitle = value.firstValue;
                }
            }
            holder.setValue(areaTitle);
            holder.itemView.setOnClickListener(view -> {
                int totalSize = mItems.size();
                // The position is read again at tap time, because earlier removals may have moved
                // this chip.
                int position1 = holder.getAdapterPosition();
                if (position1 >= totalSize || position1 == RecyclerView.NO_POSITION) {
                    return;
                }
                if (totalSize != 0) {
                    // 선택 아이템 제거
                    mItems.remove(position1);

                    // The shortened list is written back into the data field for the current mode.
                    if (mData != null) {
                        switch (mZoneKind) {
                            case "UNIV_WSC":
                                mData.setUniversityList(mItems);
                                break;
                            case "SUBWAY_WSC":
                                mData.setSubwayList(mItems);
                                break;
                            default:
                                mData.setAreaList(mItems);
                                break;
                        }
                    }
                }

                // A full refresh is needed because every later chip moves back by one position.
                notifyDataSetChanged();
                // Removing the last chip hides the list and recomputes the margins; the list is
                // never shown again here, only through onChange.
                if(mItems.size()==0){
                   //데이터가 없을경우 리사이클러뷰 사라지게 함
                    mRecyclerView.setVisibility(View.GONE);
                    //클릭영역에 하단 margin이 생기게 변경
                    setZoneJobKindClickBottomSize();
                }

                // 선택한 근무지 정보 갯수 세팅
                setSelectedNum();

                // Listeners use this broadcast to update the job count after a removal.
                UiHelperKt.sendBroadcast(new Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH"), mActivity);
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.zone_jobkind_container) {
            // 근무지역 선택영역 클릭시 피커로 들어간다
            manager.setOnDetailSetDataChangeListener(this);

            String type = "";

            // Maps the mode to the picker type string; any other mode opens "LOCAL".
            switch (mZoneKind) {
                case "UNIV_WSC":
                    // 대학 선택
                    type = "UNIV";
                    break;
                case "SUBWAY_WSC":
                    // 지하철 선택
                    type = "SUBWAY";
                    break;
                default:
                    // 근무지 선택
                    type = "LOCAL";
                    break;
            }

            // 피커 팝업 띄움
            manager.showPickerActivity(mActivity, type, mData);
        }
    }

    @Override
    public void onChange(String kind, DetailSetData data) {

        // GEOLOCATION mode has no list or adapter, so picker results are ignored.
        if (TextUtils.equals("GEOLOCATION", mZoneKind)) return;

        // 현재 근무지 종류에 맞는 피커 데이터로 설정한다.
        switch (mZoneKind) {
            case "UNIV_WSC":
                // 대학 선택
                infoDataList = data.getUniversityList();
                // The picker's list becomes both the shown list and the data's list for this mode,
                // so later chip removals act on it.
                mData.setUniversityList(infoDataList);
                break;
            case "SUBWAY_WSC":
                // 지하철 선택
                infoDataList = data.getSubwayList();
                mData.setSubwayList(infoDataList);
                break;
            default:
                // 근무지 선택
                infoDataList = data.getAreaList();
                mData.setAreaList(infoDataList);
                break;
        }

        setSelectedNum();

        // 근무지 리사이클러뷰 노출 처리
        mRecyclerView.setVisibility(infoDataList.isEmpty() ? View.GONE : View.VISIBLE);

        // 클릭 영역 영향
        setZoneJobKindClickBottomSize();

        // A tracker referral event is sent after each picker result.
        AlbaTracker.getInstance().sendReferURL();

        // The adapter must be pointed at the new list, since it still holds the old one.
        mZoneAdapter.setItemChange(infoDataList);
        mZoneAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing is released here; the listener registered with the manager is not removed.
     */
    @Override
    public void destoryObj() {

    }
}
