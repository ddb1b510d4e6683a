/*
 * Turns a RecyclerView view type, which is a layout resource id, into the job detail view holder
 * for that layout. For each case it inflates the layout through the bindingLayout extension on the
 * parent's context and casts the result to that layout's binding class. It then hands the parent's
 * context and the binding to the holder. Most holders are built with a constructor, while
 * JobStatics, ApplyWay, CompanyInfo and SimilarJob are obtained through getInstance.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailAlbaReviewLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailApplyWayLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailCompanyInfoBinding
import kr.co.draralia.webappalba.m.databinding.DetailMatchRatioInfoBinding
import kr.co.draralia.webappalba.m.databinding.DetailRecruitContentLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailRecruitTermLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailSimilarJobLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailStaticsLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailSummaryLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailWebviewBinding
import kr.co.draralia.webappalba.m.databinding.DetailWorkPlaceLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailWorkTermLayoutBinding
import kr.co.draralia.webappalba.m.utils.bindingLayout

class DetailHolderFactory {
    /**
     * viewType must be one of the layout ids matched below or the similar job layout. Any other id
     * reaches the else branch, where the cast to DetailSimilarJobLayoutBinding requires the
     * inflated binding to be of that type.
     */
    fun createItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.detail_work_place_layout->{
                return WorkPlaceInfo(parent.context, (parent.context.bindingLayout(viewType, parent) as DetailWorkPlaceLayoutBinding))
            }
            R.layout.detail_match_ratio_info->{
                return JobMatchRatio(parent.context, (parent.context.bindingLayout(viewType, parent) as DetailMatchRatioInfoBinding))
            }
            R.layout.detail_summary_layout->{
                return DetailSummaryHeader(parent.context, (parent.context.bindingLayout(viewType, parent) as DetailSummaryLayoutBinding))
            }
            R.layout.detail_webview->{
                return DetailWeb(parent.context, (parent.context.bindingLayout(viewType, parent) as DetailWebviewBinding))
            }
            R.layout.detail_statics_layout->{
                // The binding passed here is whatever bindingLayout returns for this call.
                // Obtaining the holder through getInstance does not change which binding it
                // receives.
                return JobStatics.getInstance(parent.context, parent.context.bindingLayout(viewType, parent) as DetailStaticsLayoutBinding)
            }
            R.layout.detail_recruit_term_layout->{
                return RecruitTerms(parent.context, ((parent.context.bindingLayout(viewType, parent)) as DetailRecruitTermLayoutBinding))
            }
            R.layout.detail_recruit_content_layout->{
                return RecruitInfo(parent.context, ((parent.context.bindingLayout(viewType, parent)) as DetailRecruitContentLayoutBinding))
            }
            R.layout.detail_work_term_layout->{
                return WorkTerm(parent.context, ((parent.context.bindingLayout(viewType, parent)) as DetailWorkTermLayoutBinding))
            }
            R.layout.detail_alba_review_layout->{
                return AlbaReview(parent.context, ((parent.context.bindingLayout(viewType, parent)) as DetailAlbaReviewLayoutBinding))
            }
            R.layout.detail_apply_way_layout->{
                return ApplyWay.getInstance(parent.context, ((parent.context.bindingLayout(viewType, parent)) as DetailApplyWayLayoutBinding))
            }
            R.layout.detail_company_info->{
                return CompanyInfo.getInstance(parent.context, ((parent.context.bindingLayout(viewType, parent)) as DetailCompanyInfoBinding))
            }
            else->{
                // Everything unmatched, including the similar job layout itself, ends here.
                return SimilarJob.getInstance(parent.context, ((parent.context.bindingLayout(viewType, parent)) as DetailSimilarJobLayoutBinding))
            }
        }
    }
}
