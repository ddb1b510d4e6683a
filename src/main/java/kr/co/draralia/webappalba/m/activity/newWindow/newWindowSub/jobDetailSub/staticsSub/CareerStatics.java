/*
 * Fills the career bar chart with six values from the first entry of the response's career stats,
 * but only when careerApplyViewyn is exactly "Y". Otherwise it shows the empty-statistics text. In
 * that case it still draws the chart with the default values and passes the flag as false, so
 * BarChart also receives the visibility decision.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.staticsSub;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.pelnono.android.library.core.utils.DLog;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.BarChart;
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;

public class CareerStatics implements JobDetailStaticsDataManager.JobDetailStaticsDataListener {

    public CareerStatics() { }

    @Override
    public void setData(FragmentManager fragmentManager, Activity activity, View root, ResponseJobDetailInfo responseJobDetailInfo) {
        DLog.d("TEST", "CareerStatics");
        if(responseJobDetailInfo == null) return;

        // TextUtils.equals is null-safe, so a missing flag counts as not viewable.
        boolean isStaticsView = TextUtils.equals("Y", responseJobDetailInfo.careerApplyViewyn) ? true : false;
        LinearLayout barContainer = root.findViewById(R.id.bar_container);

        String[] staticsTitle = activity.getResources().getStringArray(R.array.apply_career_sub_title);

        float[] ratio = {0, 20, 16, 20, 17, 17};
        // The defaults of 100 remain when the flag is "Y" but the stats are null, and in that case
        // this method does not show the empty text.
        int[] percentValue =  {100, 100, 100, 100, 100, 100};

        if(isStaticsView) {
            if(responseJobDetailInfo.stats_career != null){
                // Only the first list entry is read. An empty list throws
                // IndexOutOfBoundsException, and a non-numeric value throws NumberFormatException.
                percentValue[0] = Integer.parseInt(responseJobDetailInfo.stats_career.get(0).statsCareer_1);
                percentValue[1] = Integer.parseInt(responseJobDetailInfo.stats_career.get(0).statsCareer_2);
                percentValue[2] = Integer.parseInt(responseJobDetailInfo.stats_career.get(0).statsCareer_3);
                percentValue[3] = Integer.parseInt(responseJobDetailInfo.stats_career.get(0).statsCareer_4);
                percentValue[4] = Integer.parseInt(responseJobDetailInfo.stats_career.get(0).statsCareer_5);
                percentValue[5] = Integer.parseInt(responseJobDetailInfo.stats_career.get(0).statsCareer_6);
            }
        } else {
            TextView emptyText = (TextView)root.findViewById(R.id.statics_empty_text);
            emptyText.setVisibility(View.VISIBLE);
        }

        BarChart.setBarChart(activity, barContainer, new BarChartModel(6, percentValue, staticsTitle, ratio,isStaticsView));
    }
}
