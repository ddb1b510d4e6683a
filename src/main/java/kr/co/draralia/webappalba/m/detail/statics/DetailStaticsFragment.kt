/*
 * Shows one statistics page. The arguments give a position that indexes the parallel layout and
 * manager arrays, plus the job detail as JSON. The fragment inflates the layout for that position,
 * hands the binding and parsed data to the matching manager, and returns the root view. Any
 * failure outside binding yields a null view.
 */
package kr.co.draralia.webappalba.m.detail.statics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelnono.android.library.core.utils.DataUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.inflateBinding

class DetailStaticsFragment: Fragment() {
    /**
     * Order must match managers: managers[i] casts to the binding of layoutIds[i], and a mismatch
     * makes the cast fail silently and leaves the page empty.
     */
    private val layoutIds = intArrayOf(
        R.layout.detail_sex_statics_layout,
        R.layout.detail_age_statics_layout,
        R.layout.detail_career_statics_layout,
        R.layout.detail_education_level_statics_layout)

    private val managers: Array<StaticsManager> = arrayOf(
        GenderStatics(),
        AgeStatics(),
        CareerStatics(),
        EduCationLevelStatics())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return try {
            // Null arguments return no view. A missing key makes getInt return 0, which selects
            // the gender page.
            val position = arguments?.getInt("STATICS_POSITION") ?: return null
            val jsonData = arguments?.getString("STATICS_DETAIL_DATA")
            // as? gives null when parsing yields another type; the managers then do nothing,
            // because they skip null data.
            val jobDetailInfo = DataUtil.fromJson(jsonData, ResponseJobDetailInfo::class.java) as? ResponseJobDetailInfo

            val binding = inflateBinding(requireActivity(), layoutIds[position], container) ?: return null

            // This inner catch keeps the inflated layout on screen even if binding fails.
            try {
                managers[position].bind(requireActivity().supportFragmentManager, requireActivity(), binding, jobDetailInfo)
            } catch(ignored: Throwable) {
            }

            binding.root
        } catch(ignored: Throwable) {
            // An out-of-range position or a failed inflation ends up here.
            return null
        }
    }
}
