/*
 * Creates the RecyclerView holder for one section of the detail screen, using the row's layout
 * resource id itself as the view type. Each known layout id inflates its matching binding under
 * the parent. The binding and the parent's context are then passed to the holder class for that
 * section.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.utils.inflateBinding

class DetailHolderFactory{
    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The binding type for each inflateBinding call is inferred from the parameter of the
        // holder's constructor, so each layout id has to be paired with the holder written for it.
        return when(viewType){
            R.layout.detail_summary_cell_layout -> DetailSummaryHeader(parent.context, parent.context.inflateBinding(viewType, parent))
            R.layout.detail_statics_cell_layout -> JobStatics(parent.context, parent.context.inflateBinding(viewType, parent))
            R.layout.detail_apply_way_cell_layout -> ApplyWay(parent.context, parent.context.inflateBinding(viewType, parent))
            R.layout.detail_foreign_cell_layout -> ForeignerApplyTerm(parent.context, parent.context.inflateBinding(viewType, parent))
            R.layout.detail_alba_review_cell_layout -> AlbaReview(parent.context, parent.context.inflateBinding(viewType, parent))
            R.layout.detail_work_place_cell_layout -> WorkPlaceInfo(parent.context, parent.context.inflateBinding(viewType, parent))
            R.layout.detail_recruit_term_cell_layout -> RecruitTerms(parent.context, parent.context.inflateBinding(viewType, parent))
            R.layout.detail_work_term_cell_layout -> WorkTerm(parent.context, parent.context.inflateBinding(viewType, parent))
            R.layout.detail_company_info_cell_layout -> CompanyInfo(parent.context, parent.context.inflateBinding(viewType, parent))
            R.layout.detail_similar_job_cell_layout ->  SimilarJob(parent.context, parent.context.inflateBinding(viewType, parent))
            R.layout.detail_match_ratio_cell_info ->  JobMatchRatio(parent.context, parent.context.inflateBinding(viewType, parent))
            R.layout.detail_webview_cell_layout -> DetailWeb(parent.context, parent.context.inflateBinding(viewType, parent))
            else -> {
                SimilarJob(parent.context, parent.context.inflateBinding(viewType, parent))
            }
        }
    }

}
