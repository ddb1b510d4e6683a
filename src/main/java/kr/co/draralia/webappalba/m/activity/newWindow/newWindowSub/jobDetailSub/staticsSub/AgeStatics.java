/*
 * Fills the age bar chart from the first entry of the response's age stats and hands five values,
 * the age titles and fixed ratios to BarChart. Each value defaults to 100 and is replaced only
 * when age stats are present.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.staticsSub;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.BarChart;
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;

public class AgeStatics implements JobDetailStaticsDataManager.JobDetailStaticsDataListener {

    @Override
    public void setData(FragmentManager fragmentManager, Activity activity, View root, ResponseJobDetailInfo responseJobDetailInfo) {
        if(responseJobDetailInfo == null) return;

        String[] subText = activity.getResources().getStringArray(R.array.apply_age_sub_title);
        LinearLayout barContainer = root.findViewById(R.id.bar_container);

        float[] ratio = {0, 30, 30, 30, 30};
        // Without age stats all five bars keep 100. With age stats, each string must parse as an
        // int, or setData throws NumberFormatException.
        int[] percentValue =  {100, 100, 100, 100, 100};

        if(responseJobDetailInfo.stats_age != null){
            percentValue[0] = Integer.parseInt(responseJobDetailInfo.stats_age.get(0).statsAge_10);
            percentValue[1] = Integer.parseInt(responseJobDetailInfo.stats_age.get(0).statsAge_20);
            percentValue[2] = Integer.parseInt(responseJobDetailInfo.stats_age.get(0).statsAge_30);
            percentValue[3] = Integer.parseInt(responseJobDetailInfo.stats_age.get(0).statsAge_40);
            percentValue[4] = Integer.parseInt(responseJobDetailInfo.stats_age.get(0).statsAge_50);
        }

        // The last argument is always true here, while the career and education charts pass their
        // view flag.
        BarChart.setBarChart(activity, barContainer, new BarChartModel(5, percentValue, subText, ratio, true));
    }
}
