/*
 * Fills the education-level layout with a six-bar chart. When eduApplyViewyn equals "Y", the first
 * statsEducation entry supplies counts from elementary up to graduate level. Otherwise every bar
 * keeps the placeholder 100 and educationLevelText is revealed. The show flag is also passed to
 * BarChartModel. Errors, including an empty statsEducation, are swallowed and leave the chart
 * unfilled.
 */
package kr.co.draralia.webappalba.m.detail.statics

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.BarChart
import kr.co.draralia.webappalba.m.databinding.DetailEducationLevelStaticsLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

class EduCationLevelStatics : StaticsManager() {
    override fun bind(fragmentManager: FragmentManager, activity: Activity, viewDataBinding: ViewDataBinding, data: ResponseJobDetailInfo?) {
        try {
            (viewDataBinding as? DetailEducationLevelStaticsLayoutBinding)?.let { binding ->
                data?.let { data ->
                    val isShowCount = TextUtils.equals("Y", data.eduApplyViewyn)
                    val colors = activity.resources.getStringArray(R.array.apply_statics_edu_level_title)
                    val margin = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                    // Six placeholder values match the item count of 6 and the six titles expected
                    // from the string array.
                    var cnt = intArrayOf(100, 100, 100, 100, 100, 100)

                    if(isShowCount) {
                        data.statsEducation[0].let { career ->
                            cnt[0] = career.elementaryClass
                            cnt[1] = career.middleClass
                            cnt[2] = career.highClass
                            cnt[3] = career.univSecondClass
                            cnt[4] = career.univClass
                            cnt[5] = career.graduateClass
                        }
                    } else {
                        // Revealed only in the hidden case; the shown case never changes its
                        // visibility.
                        binding.educationLevelText.visibility = View.VISIBLE
                    }

                    // isShowCount is passed through as the model's last flag, so BarChart sees the
                    // same decision made here.
                    BarChart.populate(activity = activity, parentView = binding.barContainer, barchartModel = BarChartModel(6, cnt, colors, margin, isShowCount))
                }
            }
        } catch(ignored: Throwable) {
        }
    }
}
