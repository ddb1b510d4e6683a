/*
 * Fills the age-statistics layout with a five-bar chart. The first age entry of the response
 * supplies one count per age band, and BarChart.populate renders them with titles from a string
 * array. Any failure is swallowed and leaves the chart unfilled, including a binding of another
 * type, null data or an empty list.
 */
package kr.co.draralia.webappalba.m.detail.statics

import android.app.Activity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.BarChart
import kr.co.draralia.webappalba.m.databinding.DetailAgeStaticsLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

class AgeStatics : StaticsManager() {
    override fun bind(fragmentManager: FragmentManager, activity: Activity, viewDataBinding: ViewDataBinding, data: ResponseJobDetailInfo?) {
        try {
            (viewDataBinding as? DetailAgeStaticsLayoutBinding)?.let { binding ->
                data?.let{ data ->
                    val colors = activity.resources.getStringArray(R.array.apply_age_sub_title)
                    // Every bar gets zero margin, and the array length matches the item count of 5
                    // passed to BarChartModel.
                    val margin = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                    var cnt = intArrayOf(100, 100, 100, 100, 100)

                    // Only the first entry is read. An empty statsAge throws here, and the outer
                    // catch then skips the chart.
                    data.statsAge[0].let { age ->
                        cnt[0] = age.teenAge
                        cnt[1] = age.twentyAge
                        cnt[2] = age.thirtyAge
                        cnt[3] = age.fortyAge
                        cnt[4] = age.fiftyAge
                    }

                    // Unlike the career and education pages, the last flag is always true here, so
                    // there is no hidden-count branch.
                    BarChart.populate(activity = activity, parentView = binding.barContainer, barchartModel = BarChartModel(5, cnt, colors, margin, true))
                }
            }
        } catch(ignored: Throwable) {
        }
    }
}
