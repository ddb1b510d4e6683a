/*
 * Drives the job-kind section of a detail-term settings popup. setRecruitKind stores the recruit
 * kinds, and setData then binds the views, takes the job list from DetailSetData and shows it as
 * left-aligned chips in a flow-layout RecyclerView. setData hides the section for certain recruit
 * kinds. Tapping the container registers this object with DetailSetManager and opens the picker,
 * and onChange receives the new selection, writes it back into the DetailSetData and refreshes the
 * chips. Tapping a chip removes that entry from the list. The adapter holds the same list object
 * as infoDataList, so removals also change the selected count.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnono.android.library.core.utils.UIUtil;

import java.util.ArrayList;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager;
import kr.co.draralia.webappalba.m.common.DetailSetManager;
import kr.co.draralia.webappalba.m.flowlayout.Alignment;
import kr.co.draralia.webappalba.m.flowlayout.FlowLayoutManager;
import kr.co.draralia.webappalba.m.picker.CodeContentValues;
import kr.co.draralia.webappalba.m.picker.DetailSetData;
import kr.co.draralia.webappalba.m.tracker.AlbaTracker;
import kr.co.draralia.webappalba.m.utils.UiHelperKt;

public class JobKindSetting implements DetailTermSettingPopupManager.DetailTermDataListener,
        View.OnClickListener, DetailSetManager.OnDetailSetDataChangeListener {

    private Activity mActivity;
    private TextView mSelectedCount;
    private DetailSetData mData;
    private RecyclerView mRecyclerView;
    private JobKindAdapter mJobKindAdapter;
    private View topSpace;
    private ConstraintLayout mZoneJobKindClickContainer;

    private ArrayList<CodeContentValues> infoDataList = new ArrayList<CodeContentValues>();
    private DetailSetManager manager;
    /**
     * Pixel size of R.dimen.common_divider_1dp, used as the unit for the bottom margins.
     */
    private int dp1 = 0;

    private String mRecruitKind;

    /**
     * Must be called before setData, which reads both values to decide what to hide.
     */
    public void setRecruitKind(String recruitKind, String detailRecruitKind) {
        mRecruitKind = recruitKind;
        mRecruitMenuCD = detailRecruitKind;
    }

    /**
     * Starts as "" so the SENIOR check in setData simply fails when setRecruitKind was never
     * called.
     */
    private String mRecruitMenuCD = "";

    @Override
    public void setData(Activity activity, View rootView, DetailSetData mData) {
        mActivity = activity;
        this.mData = mData;
        // Shared DetailSetManager for this activity; onClick later registers this object on it as
        // the change listener.
        this.manager = DetailSetManager.getInstance(mActivity);
        this.infoDataList = mData.getJobList();
        initView(rootView);
        setSelectedNum();
        // Must be set before setZoneJobKindClickBottomSize runs; otherwise every margin computed
        // from it would be 0.
        dp1 = mActivity.getResources().getDimensionPixelSize(R.dimen.common_divider_1dp);

        // Visibility is decided first because the margin calculation on the next line depends on
        // it.
        mRecyclerView.setVisibility(infoDataList.isEmpty() ? View.GONE : View.VISIBLE);
        setZoneJobKindClickBottomSize();
        // Creates the adapter on infoDataList itself, not on a copy.
        setLayoutManager(mActivity);

        // These kinds, or a SENIOR menu code, hide the whole job-kind block, including the
        // clickable container, so no picker can be opened.
        if (TextUtils.equals(mRecruitKind, "HONEY_WSC") || TextUtils.equals(mRecruitKind, "COUNSELLING_WSC")
                || TextUtils.equals(mRecruitKind, "BRAND_WSC") || TextUtils.equals(mRecruitKind, "LUNARNEWDAY_WSC")
                || TextUtils.equals(mRecruitKind, "SEASONSUMMER_WSC")
                || TextUtils.equals(mRecruitKind, "AUTUMNEVE_WSC")
                || TextUtils.equals(mRecruitKind, "SEASONWINTER_WSC")
                || TextUtils.equals(mRecruitKind, "SEASONETC_WSC")
                || TextUtils.equals(mRecruitKind, "FESTIVAL_WSC")
                || TextUtils.equals(mRecruitKind, "CALLCENTER_WSC")
                || TextUtils.equals(mRecruitMenuCD, "SENIOR")) {

            rootView.findViewById(R.id.top_line).setVisibility(View.GONE);
            rootView.findViewById(R.id.sub_title_btn).setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mZoneJobKindClickContainer.setVisibility(View.GONE);

        } else if (TextUtils.equals(mRecruitKind, "GEOLOCATION")) {
            // GEOLOCATION keeps the section and hides only the separator line above it.
            rootView.findViewById(R.id.top_line).setVisibility(View.GONE);
        }
    }

    private void setLayoutManager(Activity activity) {
        // Flow layout wraps chips onto new lines, left-aligned, and auto-measures so the
        // RecyclerView can size itself to its content.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        flowLayoutManager.setAlignment(Alignment.LEFT);

        mRecyclerView.setLayoutManager(flowLayoutManager);
        mJobKindAdapter = new JobKindAdapter(activity, infoDataList);
        mRecyclerView.setAdapter(mJobKindAdapter);
    }

    private void initView(View rootView) {
        // title
        TextView name = rootView.findViewById(R.id.title);
        name.setText(mActivity.getResources().getString(R.string.detail_term_jobkind_setting_title));

        mSelectedCount = rootView.findViewById(R.id.sel_count);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);

        topSpace = rootView.findViewById(R.id.zone_jobkind_top_space);
        mZoneJobKindClickContainer = rootView.findViewById(R.id.zone_jobkind_container);
        // The container is made visible on every init; setData may hide it again right afterward.
        mZoneJobKindClickContainer.setVisibility(View.VISIBLE);
        mZoneJobKindClickContainer.setOnClickListener(this);

        TextView title = rootView.findViewById(R.id.term_title);
        title.setText("직종을 선택해 주세요.");
    }

    private void setZoneJobKindClickBottomSize() {
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) mZoneJobKindClickContainer.getLayoutParams();

        // An empty list gives the container a 25-unit bottom margin, otherwise 0. For example,
        // with dp1 = 3 px that is 75 px or 0 px.
        params.bottomMargin = (mRecyclerView.getVisibility() == View.GONE ? dp1 * 25 : 0);
        mZoneJobKindClickContainer.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // The RecyclerView gets 25 units when hidden and 19 when shown, e.g. 75 px or 57 px when
        // dp1 is 3 px.
        params.bottomMargin = (mRecyclerView.getVisibility() == View.GONE ? dp1 * 25 : dp1 * 19);
        mRecyclerView.setLayoutParams(params);

        // The top spacer appears and disappears together with the chip list.
        topSpace.setVisibility(mRecyclerView.getVisibility());
    }

    private void setSelectedNum() {
        // Formats the count string with the current number of chips and a fixed 10; three chips
        // pass the arguments 3 and 10.
        UIUtil.setHtmlText(mSelectedCount, mActivity.getResources().getString(R.string.detail_term_selected_count, infoDataList.size(), 10));
    }

    @Override
    public void destoryObj() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.zone_jobkind_container) {
            // The listener is registered again on each tap, so DetailSetManager reports this
            // picker's result back to this object.
            manager.setOnDetailSetDataChangeListener(this);
            manager.showPickerActivity(mActivity, "JOBKIND", mData);
        }
    }

    @Override
    public void onChange(String filter, DetailSetData newSet) {
        // Replaces the list reference, so the adapter must be given the new list below.
        infoDataList = newSet.getJobList();
        setSelectedNum();
        mData.setJobList(infoDataList);
        // The bar-checked flag is copied from the picker result together with the job list.
        mData.setBarChecked(newSet.isBarChecked());

        mRecyclerView.setVisibility(infoDataList.isEmpty() ? View.GONE : View.VISIBLE);
        setZoneJobKindClickBottomSize();

        // Reports the refer URL through AlbaTracker on each picker result.
        AlbaTracker.getInstance().sendReferURL();

        // Without this the adapter would keep drawing the old list object.
        mJobKindAdapter.setItemChange(infoDataList);
        mJobKindAdapter.notifyDataSetChanged();
    }

    private class JobKindAdapter extends RecyclerView.Adapter<CustomViewHolder> {
        private final Context mContext;
        private ArrayList<CodeContentValues> mItems;

        JobKindAdapter(Context context, ArrayList<CodeContentValues> codeList) {
            this.mContext = context;
            this.mItems = codeList;
        }

        void setItemChange(ArrayList<CodeContentValues> codeList) {
            this.mItems = codeList;
        }

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CustomViewHolder(mContext, parent);
        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, int position) {
            // Skips binding for a detached holder or a stale position beyond the current list.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && position < mItems.size()) {
                CodeContentValues values = mItems.get(position);

                // Builds the chip label from the most specific non-empty level. If thirdValue
                // equals the "all" label, it is prefixed with secondValue, or with firstValue when
                // secondValue is also "all". For example, first "A", second "B", third equal to
                // "all" gives "B" followed by the "all" label.
                String value = "";
                if (!TextUtils.isEmpty(values.thirdValue)) {
                    if (mActivity.getString(R.string.label_all).equalsIgnoreCase(values.thirdValue)) {
                        if (mActivity.getString(R.string.label_all).equalsIgnoreCase(values.secondValue)) {
                            value = values.firstValue + " " + values.thirdValue;
                        } else {
                            value = values.secondValue + " " + values.thirdValue;
                        }
                    } else {
                        value = values.thirdValue;
                    }

                } else if (!TextUtils.isEmpty(values.secondValue)) {
                    if (mActivity.getString(R.string.label_all).equalsIgnoreCase(values.secondValue)) {
                        value = values.firstValue + " " + values.secondValue;
                    } else {
                        value = values.secondValue;
                    }

                } else if (!TextUtils.isEmpty(values.firstValue)) {
                    value = values.firstValue;
                }
                holder.setValue(value);

                // The listener reads the holder's current adapter position, because earlier
                // removals shift items after this bind.
                holder.itemView.setOnClickListener(view -> {
                    int itemCount = mItems.size();
                    int position1 = holder.getAdapterPosition();
                    if (position1 < itemCount && position1 != RecyclerView.NO_POSITION) {
                        if (itemCount != 0) {
                            // Removing from mItems also shrinks infoDataList, since both names
                            // refer to the same list.
                            mItems.remove(position1);
                        }
                        notifyDataSetChanged();
                        // When the last chip is removed, the list is hidden and the margins are
                        // recomputed for the empty state.
                        if (mItems.isEmpty()) {
                            mRecyclerView.setVisibility(View.GONE);
                            setZoneJobKindClickBottomSize();
                        }
                        setSelectedNum();
                        // Broadcasts JOB_COUNT_REFRESH so that receivers can update the result
                        // count.
                        UiHelperKt.sendBroadcast(new Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH"), mActivity);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
