package kr.co.draralia.webappalba.m.detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.draralia.webappalba.m.detail.cell.DetailHolderFactory
import kr.co.draralia.webappalba.m.detail.cell.JobDetailHolderBaseData
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

/**
 * The rows of the job detail: each entry of layoutIds is a row's view type (its layout), and every
 * row binds the whole detail response.
 */
class DetailListAdapter(
    private val layoutIds: Array<Int>,
    private var jobInfo: ResponseJobDetailInfo
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val holderFactory = DetailHolderFactory()

    fun setJobInfo(jobInfo: ResponseJobDetailInfo) {
        this.jobInfo = jobInfo
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        holderFactory.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? JobDetailHolderBaseData)?.setData(jobInfo)
    }

    override fun getItemCount(): Int = layoutIds.size

    override fun getItemViewType(position: Int): Int = layoutIds[position]
}
