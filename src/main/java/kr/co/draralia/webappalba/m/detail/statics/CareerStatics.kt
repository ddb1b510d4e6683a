/*
 * Fills the career layout with a six-bar chart. When careerApplyViewyn equals "Y", the counts come
 * from the first statsCareer entry. Otherwise the bars keep placeholder values of 100 and
 * valueText is made visible. The same show flag goes to BarChartModel as its last argument. Any
 * exception, including an empty statsCareer, is swallowed and leaves the chart unfilled.
 */
package kr.co.draralia.webappalba.m.detail.statics

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.BarChart
import kr.co.draralia.webappalba.m.databinding.DetailCareerStaticsLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

class CareerStatics : StaticsManager() {
    override fun bind(fragmentManager: FragmentManager, activity: Activity, viewDataBinding: ViewDataBinding, data: ResponseJobDetailInfo?) {
        try {
            (viewDataBinding as? DetailCareerStaticsLayoutBinding)?.let { binding ->
                data?.let { data ->
                    val isShowCount = TextUtils.equals("Y", data.careerApplyViewyn)
                    val colors = activity.resources.getStringArray(R.array.apply_career_sub_title)
                    val margin = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                    // Every bar defaults to 100, and these values stay when counts are hidden.
                    var cnt = intArrayOf(100, 100, 100, 100, 100, 100)

                    if(isShowCount) {
                        data.statsCareer[0].let { career ->
                            cnt[0] = career.firstCareer
                            cnt[1] = career.secondCareer
                            cnt[2] = career.thirdCareer
                            cnt[3] = career.fourthCareer
                            cnt[4] = career.fifthCareer
                            cnt[5] = career.sixthCareer
                        }
                    } else {
                        // This text is only revealed here; when counts are shown it keeps its
                        // layout visibility.
                        binding.valueText.visibility = View.VISIBLE
                    }

                    BarChart.populate(activity = activity, parentView = binding.barContainer, barchartModel = BarChartModel(6, cnt, colors, margin, isShowCount))
                }
            }
        } catch(ignored: Throwable) {
        }
    }
}
