/*
 * Shows the male and female ratios from the first statsGender entry in two ways: as formatted HTML
 * text, and as the fill level of each icon's drawable. Both icons then slide up into place over
 * 300 ms. Any error, such as an empty statsGender, a null drawable chain aside, is swallowed by
 * the outer catch.
 */
package kr.co.draralia.webappalba.m.detail.statics

import android.app.Activity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailSexStaticsLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

class GenderStatics : StaticsManager() {
    override fun bind(fragmentManager: FragmentManager, activity: Activity, viewDataBinding: ViewDataBinding, data: ResponseJobDetailInfo?) {
        try {
            (viewDataBinding as? DetailSexStaticsLayoutBinding)?.let { binding ->
                data?.let { data ->
                    val male = data.statsGender[0].maleRatio
                    val female = data.statsGender[0].femaleRatio
                    // The ratio is inserted into the manually_percentage resource, and the result
                    // is parsed as HTML before display.
                    val maleStr = activity.getString(R.string.manually_percentage, male)
                    binding.maleCountText.text = UIUtil.fromHtml(maleStr)
                    val femaleStr = activity.getString(R.string.manually_percentage, female)
                    binding.femaleCountText.text = UIUtil.fromHtml(femaleStr)
                    // Drawable levels run from 0 to 10000, so multiplying by 100 maps a 0 to 100
                    // ratio onto the full range; for example, 45 becomes 4500.
                    binding.maleIcon.drawable?.level = male * 100
                    binding.femaleIcon.drawable?.level = female * 100

                    // A from-Y delta of 1.0 relative to self starts each icon one own-height below
                    // its place and ends at its resting position; X does not move.
                    val slideAMale: Animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
                    val slideAFemale: Animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
                    slideAMale.duration = 300
                    slideAFemale.duration = 300
                    // fillAfter keeps each icon at its end position after the animation finishes.
                    slideAMale.fillAfter = true
                    slideAFemale.fillAfter = true
                    // Each icon gets its own Animation instance, so the two run independently.
                    binding.maleIcon.startAnimation(slideAMale)
                    binding.femaleIcon.startAnimation(slideAFemale)
                }
            }
        } catch(ignored: Throwable) {
        }
    }
}
