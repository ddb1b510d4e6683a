/*
 * Shows a two-column grid of toggleable recruit types inside a detail-term settings popup. setData
 * builds the items from MenuStore option codes with group "K", skipping code "07", and marks the
 * ones already stored in DetailSetData. Checked items are kept in mSaveRecruitTypeList, and that
 * list object is handed back to DetailSetData after every toggle. mSelectedNum tracks the checked
 * count shown next to the total number of items. initData clears the selection and unchecks every
 * item.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnono.android.library.core.utils.UIUtil;

import java.util.ArrayList;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager;
import kr.co.draralia.webappalba.m.menu.MenuStore;
import kr.co.draralia.webappalba.m.picker.CodeContentValues;
import kr.co.draralia.webappalba.m.picker.DetailSetData;
import kr.co.draralia.webappalba.m.response.ResponseJobInterOptionCode;
import kr.co.draralia.webappalba.m.utils.AppUtils;
import kr.co.draralia.webappalba.m.utils.UiHelperKt;

public class RecruitTypeSetting implements DetailTermSettingPopupManager.DetailTermDataListener {

    private Activity mActivity;
    private DetailSetData mData;
    private TextView mSelectedCount;
    private RecyclerView mRecyclerView;
    private RecruteTypeAdapter mRecruitTypeAdapter;
    /**
     * Count of checked items; the click handler changes it one step at a time, alongside
     * mSaveRecruitTypeList.
     */
    private int mSelectedNum;
    //선택된 알바 형태 저장하기 위한 리스트
    private final ArrayList<CodeContentValues> mSaveRecruitTypeList = new ArrayList<>();
    // Data
    private final ArrayList<CodeContentValues> itemData = new ArrayList<>();

    /**
     * Must be called before setData, which checks for the SENIOR code.
     */
    public void setRecruitKind(String detailRecruitKind) {
        mRecruitMenuCD = detailRecruitKind;
    }

    private String mRecruitMenuCD = "";

    @Override
    public void setData(Activity activity, View rootView, DetailSetData mData) {
        mActivity = activity;
        this.mData = mData;
        initView(rootView);

        // For SENIOR the grid and its header are hidden, but the items are still built and the
        // saved selection still loaded.
        if (TextUtils.equals(mRecruitMenuCD, "SENIOR")) {
            rootView.findViewById(R.id.top_line).setVisibility(View.GONE);
            rootView.findViewById(R.id.sub_title_btn).setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }

        // 알바 형태 데이터 세팅
        ResponseJobInterOptionCode codeList = MenuStore.with(mActivity).getInterOptionCode();

        // Item codes get a "K" prefix, so option "01" becomes "K01"; the saved terms are matched
        // against these prefixed codes.
        for (ResponseJobInterOptionCode.OPCDInter opcd : codeList.OPCD) {
            if (TextUtils.equals("K", opcd.GRCD) && !TextUtils.equals(opcd.OPCD, "07")) {
                CodeContentValues codeVal = new CodeContentValues();
                codeVal.firstValueCode = "K" + opcd.OPCD;
                codeVal.firstValue = opcd.OPNM;
                itemData.add(codeVal);
            }
        }

        // Runs after itemData is filled, because it marks checked items by scanning itemData.
        setSavedDataSearch();

        // The initial count comes from the matches found, not from the size of the saved term
        // list.
        mSelectedNum = mSaveRecruitTypeList.size();
        setSelectedNum();
        setLayoutManager(mActivity);
    }

    private void initView(View rootView) {
        // title
        TextView name = rootView.findViewById(R.id.title);
        name.setText(mActivity.getResources().getString(R.string.detail_term_recruit_type_title));

        mSelectedCount = rootView.findViewById(R.id.sel_count);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
    }

    private void setLayoutManager(Activity activity) {
        // Two columns per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecruitTypeAdapter = new RecruteTypeAdapter(itemData);
        mRecyclerView.setAdapter(mRecruitTypeAdapter);
    }

    /**
     * Shows checked count over total items, e.g. 2 checked of 6 items.
     */
    private void setSelectedNum() {
        UIUtil.setHtmlText(mSelectedCount,
                    mActivity.getResources().getString(R.string.detail_term_selected_count, mSelectedNum,
                    itemData.size()));
    }

    @Override
    public void destoryObj() {
    }

    /**
     * Resets the selection: the saved list is emptied and DetailSetData gets an empty term list.
     * setSavedDataSearch then finds no matches, so every item is unchecked and the count becomes
     * 0.
     */
    public void initData() {

        if (!mSaveRecruitTypeList.isEmpty()) {
            mSaveRecruitTypeList.clear();
        }

        mData.setRecruitTypeTerm(new ArrayList<>());

        setSavedDataSearch();
        mSelectedNum = mSaveRecruitTypeList.size();
        setSelectedNum();

        // Creates the adapter here if setLayoutManager has not yet run.
        if (mRecruitTypeAdapter == null) {
            mRecruitTypeAdapter = new RecruteTypeAdapter(itemData);
            mRecyclerView.setAdapter(mRecruitTypeAdapter);
        }

        mRecruitTypeAdapter.setItemChange(itemData);
        mRecruitTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Sets isCheck to false on every item, then checks each item whose firstValueCode equals that
     * of an entry in the stored term, and appends it to mSaveRecruitTypeList. Items are matched by
     * code, not by object. Finally it stores mSaveRecruitTypeList itself as the term in
     * DetailSetData.
     */
    private void setSavedDataSearch() {

        // setSelected
        for (int i = 0; i < itemData.size(); i++) {
            // Clears first so that items no longer in the stored term end up unchecked.
            itemData.get(i).isCheck = false;
            for (int j = 0; j < mData.getRecruitTypeTerm().size(); j++) {
                if (TextUtils.equals(itemData.get(i).firstValueCode, ((CodeContentValues) mData.getRecruitTypeTerm().get(j)).firstValueCode)) {
                    itemData.get(i).isCheck = true;
                    mSaveRecruitTypeList.add(itemData.get(i));
                }
            }
        }
        mData.setRecruitTypeTerm(mSaveRecruitTypeList);
    }

    private class RecruteTypeAdapter extends RecyclerView.Adapter<RecruteTypeAdapter.RecruteTypeViewHolder> {

        private ArrayList<CodeContentValues> mRecruitArray;

        RecruteTypeAdapter(ArrayList<CodeContentValues> list) {
            mRecruitArray = list;
        }

        void setItemChange(ArrayList<CodeContentValues> dataList) {
            this.mRecruitArray = dataList;
        }

        @Override
        public RecruteTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecruteTypeViewHolder(mActivity, parent);
        }

        @Override
        public void onBindViewHolder(final RecruteTypeViewHolder holder, final int position) {
            // Skips stale or out-of-range positions.
            if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && position < mRecruitArray.size()) {
                try {
                    final CodeContentValues values = mRecruitArray.get(position);

                    // Items without a display name are hidden.
                    holder.name.setVisibility(TextUtils.isEmpty(values.firstValue) ? View.GONE : View.VISIBLE);
                    holder.name.setText(values.firstValue);

                    holder.name.setSelected(values.isCheck);
                    // Checked items use the selected state and bold type, and unchecked items
                    // normal type.
                    holder.name.setTypeface(AppUtils.INSTANCE.typeFace(holder.itemView.getContext()),
                            values.isCheck ? Typeface.BOLD : Typeface.NORMAL);

                    // Only items with a code get a click listener, so items without one cannot be
                    // toggled.
                    if (!TextUtils.isEmpty(values.firstValueCode)) {
                        holder.itemView.setOnClickListener(view -> {
                            // Toggling changes the item, the count and the saved list together.
                            // For example, with one item selected, checking another raises
                            // mSelectedNum to 2 and adds that item to the list.
                            values.isCheck = !values.isCheck;
                            holder.name.setSelected(values.isCheck);

                            if (values.isCheck) { //체크 true
                                mSelectedNum++;
                                mSaveRecruitTypeList.add(values);
                            } else { //false
                                mSelectedNum--;
                                mSaveRecruitTypeList.remove(values);
                            }

                            setSelectedNum();
                            // The whole grid is redrawn so that every cell's bold state matches
                            // its isCheck flag.
                            notifyDataSetChanged();

                            // Hands the updated list back to DetailSetData after each toggle.
                            mData.setRecruitTypeTerm(mSaveRecruitTypeList);

                            // Broadcasts JOB_COUNT_REFRESH so that receivers can recount the
                            // results.
                            UiHelperKt.sendBroadcast(new Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH"), mActivity);
                        });
                    }
                } catch (Exception e) {
                }
            }
        }

        @Override
        public int getItemCount() {
            return mRecruitArray.size();
        }

        /**
         * Inflates detail_term_grid_cell_item_layout and keeps its work_period_name TextView as
         * the label.
         */
        class RecruteTypeViewHolder extends RecyclerView.ViewHolder {
            public TextView name;

            RecruteTypeViewHolder(Context context, ViewGroup parent) {
                super(LayoutInflater.from(context).inflate(R.layout.detail_term_grid_cell_item_layout, parent, false));
                name = itemView.findViewById(R.id.work_period_name);
            }
        }
    }
}
