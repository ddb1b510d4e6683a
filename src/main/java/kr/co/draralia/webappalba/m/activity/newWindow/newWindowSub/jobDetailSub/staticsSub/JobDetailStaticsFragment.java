/*
 * Shows one statistics page of the job detail. It picks the layout and filler by the
 * STATICS_POSITION argument and reads the job data from the JSON string in STATICS_DETAIL_DATA.
 * onCreateView inflates the layout, fills it through JobDetailStaticsDataManager and returns it;
 * with no arguments or no activity it returns no view.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.staticsSub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelnono.android.library.core.utils.DataUtils;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;

public class JobDetailStaticsFragment extends Fragment {

    /**
     * Parallel to mJobMoreObject: the same index selects a layout and the filler that knows its
     * view ids, so both arrays must keep the same order.
     */
    private final int[] resId = {R.layout.detail_sex_statics_layout, R.layout.jobdetail_age_statics_layout, R.layout.jobdetail_career_statics_layout, R.layout.jobdetail_education_level_statics_layout};

    /**
     * Created per fragment instance, so the percentages SexStatics stores are not shared between
     * fragments.
     */
    private final JobDetailStaticsDataManager.JobDetailStaticsDataListener[] mJobMoreObject = {new SexStatics(), new AgeStatics(), new CareerStatics(), new EduCationLevelStatics()};


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(getArguments() == null || getActivity() == null) return null;

        // A missing key reads as 0, which selects the gender page; a position outside 0 to 3
        // throws ArrayIndexOutOfBoundsException.
        int position = getArguments().getInt("STATICS_POSITION");
        ResponseJobDetailInfo responseJobDetailInfo = DataUtils.fromJson(getArguments().getString("STATICS_DETAIL_DATA"), ResponseJobDetailInfo.class);

        JobDetailStaticsDataManager jobStaticsDataManager = new JobDetailStaticsDataManager();
        jobStaticsDataManager.setJobDetailStaticsObj(mJobMoreObject[position]);

        View root = inflater.inflate(resId[position], container, false);
        // The filler runs on the freshly inflated root before it is returned, so every view it
        // looks up belongs to this page.
        jobStaticsDataManager.setData(getActivity().getSupportFragmentManager(), getActivity(), root, responseJobDetailInfo);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
