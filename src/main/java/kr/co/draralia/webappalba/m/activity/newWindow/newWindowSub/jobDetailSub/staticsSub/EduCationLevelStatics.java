/*
 * Fills the education-level bar chart with six values from the first entry of the response's
 * education stats, but only when eduApplyViewyn is exactly "Y". When the flag is anything else,
 * including null, the empty-statistics text is made visible and the chart still draws with the
 * defaults and a false flag.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.staticsSub;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.BarChart;
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;

public class EduCationLevelStatics implements JobDetailStaticsDataManager.JobDetailStaticsDataListener {
    public EduCationLevelStatics() {
    }

    @Override
    public void setData(FragmentManager fragmentManager, Activity activity, View root, ResponseJobDetailInfo responseJobDetailInfo) {
        if(responseJobDetailInfo == null) return;

        // A null or lowercase flag gives false, since the comparison is exact.
        boolean isStaticsView = TextUtils.equals("Y", responseJobDetailInfo.eduApplyViewyn) ? true : false;

        LinearLayout barContainer = root.findViewById(R.id.bar_container);

        String[] staticsTitle = activity.getResources().getStringArray(R.array.apply_statics_edu_level_title);

        float[] ratio = {0, 10, 10, 10, 10, 10};
        // Each bar stays at 100 unless the flag is "Y" and the stats list is present.
        int[] percentValue =  {100, 100, 100, 100, 100, 100};

        if(isStaticsView){
            if(responseJobDetailInfo.stats_education != null){
                // Reads only index 0; every one of the six strings must be a valid int, or
                // NumberFormatException leaves setData before the chart is drawn.
                percentValue[0] = Integer.parseInt(responseJobDetailInfo.stats_education.get(0).statsEducation_1);
                percentValue[1] = Integer.parseInt(responseJobDetailInfo.stats_education.get(0).statsEducation_2);
                percentValue[2] = Integer.parseInt(responseJobDetailInfo.stats_education.get(0).statsEducation_3);
                percentValue[3] = Integer.parseInt(responseJobDetailInfo.stats_education.get(0).statsEducation_4);
                percentValue[4] = Integer.parseInt(responseJobDetailInfo.stats_education.get(0).statsEducation_5);
                percentValue[5] = Integer.parseInt(responseJobDetailInfo.stats_education.get(0).statsEducation_6);
            }
        } else {
            TextView emptyText = (TextView)root.findViewById(R.id.statics_empty_text);
            emptyText.setVisibility(View.VISIBLE);
        }

        BarChart.setBarChart(activity, barContainer, new BarChartModel(6, percentValue, staticsTitle, ratio, isStaticsView));
    }
}
