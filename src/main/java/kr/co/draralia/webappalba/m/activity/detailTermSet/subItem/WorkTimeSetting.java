/*
 * Builds the work-time part of a detail-term settings popup: a two-column grid of work-time
 * options, taken from the cached inter-code response, of which at most three can be picked.
 * setData must run first, because it stores the activity, the shared DetailSetData and the
 * response before getWorkTimeList turns each response entry into a CodeContentValues and
 * pre-checks any whose code is already saved in the data. Each tap in the adapter toggles one
 * item, keeps mSelectedNum and mSaveWorkTimeList in step, writes the selection back to the data
 * and broadcasts a job-count refresh. initData clears the selection and rebuilds the grid.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnono.android.library.core.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager;
import kr.co.draralia.webappalba.m.menu.MenuStore;
import kr.co.draralia.webappalba.m.picker.CodeContentValues;
import kr.co.draralia.webappalba.m.picker.DetailSetData;
import kr.co.draralia.webappalba.m.response.ResponseJobInterCode;
import kr.co.draralia.webappalba.m.utils.AppUtils;
import kr.co.draralia.webappalba.m.utils.UiHelperKt;
import kr.co.draralia.webappalba.m.widget.AppToast;

public class WorkTimeSetting implements DetailTermSettingPopupManager.DetailTermDataListener{
    
    /**
     * Cap on picked items; a tap that would push the count above this is undone and only a toast
     * is shown.
     */
    private final static int SELECTED_MAX = 3;

    private RecyclerView mRecyclerView;                         // 근무시간 정보
    private Activity mActivity;
    private DetailSetData mData;                                // 상세설정정보 데이터
    /**
     * Holds the grid's own item objects, so a deselect removes the same object that the earlier
     * select added.
     */
    private final ArrayList<CodeContentValues> mSaveWorkTimeList = new ArrayList<CodeContentValues>(); // 선택한 근무시간 리스트
    private WorkTimeAdapter mWorkTimeAdapter;                   // 근무시간 정보  어뎁터
    private ArrayList<CodeContentValues> workTimeDataList;      // 근무시간 정보 데이터
    /**
     * Set to mSaveWorkTimeList's size after the list is built, then moved by one on each accepted
     * tap.
     */
    private int mSelectedNum;                                   // 선택한 근무시간(최대 3개)
    private TextView mSelectedCount;                            // 선택한 근무시간 노출영역
    private ResponseJobInterCode response;
    private String mRecruitKind;

    @Override
    public void setData(Activity activity, View view, DetailSetData data) {
        mActivity = activity;
        mData = data;
        response = MenuStore.with(activity).getInterCode();

        initView(view);

        // mRecruitKind is read here, so setRecruitKind must be called before setData for
        // "SHORTTIME_WSC" to hide the line, button and grid; the list is still built and the
        // adapter still set.
        if(TextUtils.equals(mRecruitKind, "SHORTTIME_WSC")) {
            view.findViewById(R.id.top_line).setVisibility(View.GONE);
            view.findViewById(R.id.sub_title_btn).setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }

        /*근무시간 정보*/
        response.getWorktime();
        // getWorkTimeList also adds pre-checked items to mSaveWorkTimeList and updates the count
        // label, so it needs mSelectedCount from initView and mData from above.
        workTimeDataList = getWorkTimeList(response.getWorktime());

        // 근무시간 레이아웃매니저 설정 및 어뎁터 설정
        setLayoutManager(activity);
    }
    
    public void setRecruitKind(String recruitKind){
        mRecruitKind = recruitKind;
    }

    private void initView(View view) {
        TextView title = view.findViewById(R.id.title);
        title.setText(mActivity.getResources().getString(R.string.detail_term_worktime_setting_title));

        mSelectedCount = view.findViewById(R.id.sel_count);

        // 근무시간 정보
        mRecyclerView = view.findViewById(R.id.recyclerView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        mRecyclerView.setLayoutParams(params);


    }

    /**
     * 근무시간 레이아웃매니저 설정
     */
    private void setLayoutManager (Activity context){
        // 근무시간 정보 레이아웃 설정
        GridLayoutManager lm = new GridLayoutManager(context, 2);
        mRecyclerView.setLayoutManager(lm);
        // The adapter keeps this same list, so toggling isCheck on its items changes what
        // workTimeDataList holds.
        mWorkTimeAdapter = new WorkTimeAdapter(workTimeDataList);
        mRecyclerView.setAdapter(mWorkTimeAdapter);
    }

    /**
     * 데이터 초기화 함수
     */
    public void initData() {
        // The data gets a fresh empty work-time list before the rebuild below, so getWorkTimeList
        // finds no saved codes, checks nothing and leaves the count at 0.
        mSelectedNum = 0;
        setSelectedNum();
        mData.setWorkTime(new ArrayList<CodeContentValues>());
        //선택되어저있던 리스트 초기화
        if(mSaveWorkTimeList.size()> 0 ) {
            mSaveWorkTimeList.clear();
        }
        // With no response the grid is left as it is, but the label already shows 0.
        if (response == null) {
            return;
        }
        workTimeDataList = getWorkTimeList(response.getWorktime());
        // The adapter is missing only when setLayoutManager never ran, for example if setData was
        // not called.
        if(mWorkTimeAdapter == null) {
            mWorkTimeAdapter = new WorkTimeAdapter(workTimeDataList);
            mRecyclerView.setAdapter(mWorkTimeAdapter);
        }
        mWorkTimeAdapter.setItemChange(workTimeDataList);
        mWorkTimeAdapter.notifyDataSetChanged();
    }

    /**
     * 선택한 근무시간 노출 정보
     */
    private void setSelectedNum(){
        // The count label is HTML text showing the current count against SELECTED_MAX.
        UIUtil.setHtmlText(mSelectedCount, mActivity.getResources().getString(R.string.detail_term_selected_count, mSelectedNum, SELECTED_MAX));
    }


    /**
     * 근무시간 어뎁터
     */
    private class WorkTimeAdapter extends RecyclerView.Adapter<WorkTimeAdapter.WorkTimeViewHolder> {

        private ArrayList<CodeContentValues> mWorkTimeData;

        WorkTimeAdapter(ArrayList<CodeContentValues> worklist) {
            mWorkTimeData = worklist;
        }

        void setItemChange(ArrayList<CodeContentValues> worklist){
            mWorkTimeData = worklist;
        }

        @Override
        public WorkTimeAdapter.WorkTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WorkTimeAdapter.WorkTimeViewHolder(mActivity, parent);
        }

        @Override
        public void onBindViewHolder(WorkTimeAdapter.WorkTimeViewHolder holder, int position) {
            // 데이터 용량이 position에 서 계산했을때와 그 차이가 있는 경우 빠져 나간다
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION || position >= mWorkTimeData.size()) {
                return;
            }

            // Any exception while binding is swallowed, so the cell keeps whatever it showed
            // before.
            try {
                    final CodeContentValues data = mWorkTimeData.get(position);

                    // A blank name hides the text, and the branch below removes the click
                    // listener, so blank cells can never be picked.
                    holder.name.setVisibility(TextUtils.isEmpty(data.firstValue) ? View.GONE : View.VISIBLE);
                    holder.name.setText(data.firstValue);

                    // 선택 표시
                    holder.name.setSelected(data.isCheck);
                    holder.name.setTypeface(AppUtils.INSTANCE.typeFace(holder.itemView.getContext()), data.isCheck?Typeface.BOLD:Typeface.NORMAL);
                    if(!TextUtils.isEmpty(data.firstValue)) {
                        holder.itemView.setOnClickListener(view -> {
                            // 클릭 이벤트
                            data.isCheck = !data.isCheck;
                            if (data.isCheck) {
                                mSelectedNum++;

                                if (mSelectedNum > SELECTED_MAX){
                                    mSelectedNum--;
                                    data.isCheck = false;
                                    AppToast.show(mActivity, mActivity.getResources().getString(R.string.smart_notify_max_option_number, SELECTED_MAX));
                                    return;
                                } else {
                                    mSaveWorkTimeList.add(data);
                                }
                            } else {
                                mSelectedNum--;
                                mSaveWorkTimeList.remove(data);
                            }

                            setSelectedNum();
                            holder.name.setSelected(data.isCheck);
                            // The shared data gets the current selection list after every accepted
                            // change.
                            mData.setWorkTime(mSaveWorkTimeList);
                            // A full rebind is needed so every cell picks up its bold or normal
                            // typeface.
                            notifyDataSetChanged();

                            // 검색결과 개수 출력을 위해 브로드 케스트 호출
                            UiHelperKt.sendBroadcast(new Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH"), mActivity);
                        });
                    } else {
                        holder.itemView.setOnClickListener(null);
                    }
            } catch (Exception e) {
                // 바인딩 중 발생한 예외는 무시
            }
        }

        @Override
        public int getItemCount() {
            return mWorkTimeData.size();
        }

        class WorkTimeViewHolder extends RecyclerView.ViewHolder {
            public TextView name;

             WorkTimeViewHolder(Context context, ViewGroup parent) {
                super(LayoutInflater.from(context).inflate(R.layout.detail_term_grid_cell_item_layout, parent, false));
                this.name = itemView.findViewById(R.id.work_period_name);
            }
        }
    }


    /**
     * 근무시간 정보 데이터 생성
     * @return ArrayList<CodeContentValues>
     */
    private ArrayList<CodeContentValues> getWorkTimeList(List worktime) {
        // Response entries that are not ResponseJobInterCode.Inter are skipped.
        ArrayList<CodeContentValues> workTimeList = new ArrayList<>();
        for(Object object : worktime){
            if(object instanceof ResponseJobInterCode.Inter){
                ResponseJobInterCode.Inter temp = (ResponseJobInterCode.Inter)object;
                CodeContentValues data = new CodeContentValues();
                data.firstValue = temp.nm;
                data.firstValueCode = temp.cd;
                data.isCheck = false;

                // An item is checked and added to mSaveWorkTimeList once for each saved entry
                // whose code matches its cd.
                for (int i=0; i < mData.getWorkTime().size(); i++) {
                    if(TextUtils.equals(temp.cd, mData.getWorkTime().get(i).firstValueCode)){
                        data.isCheck = true;
                        mSaveWorkTimeList.add(data);
                    }
                }

                workTimeList.add(data);
            }
        }

        //저장된 근무 시간 list의 개수를 변수에 셋팅해준다=>저장된 근무시간 값에 따라 선택된 색상과 개수 맞춰서 나오기위함
        mSelectedNum = mSaveWorkTimeList.size();
        // Updating the label here lets the count match the restored selection as soon as the grid
        // first appears.
        setSelectedNum();

        return workTimeList;
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void destoryObj() {

    }
}
