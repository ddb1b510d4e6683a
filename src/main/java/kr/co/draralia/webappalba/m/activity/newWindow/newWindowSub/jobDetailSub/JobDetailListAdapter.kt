/*
 * Shows one job posting as a list whose rows are chosen by an array of view-type codes.
 * getItemViewType reads the code at each position, DetailHolderFactory builds a holder for that
 * code, and every bound holder that implements JobDetailHolderBaseData receives the same whole
 * response.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder.DetailHolderFactory
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder.JobDetailHolderBaseData
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

class JobDetailListAdapter(
    private val data: Array<Int>,
    private var jobDetailData: ResponseJobDetailInfo
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    private val detailHolderFactory = DetailHolderFactory()

    /**
     * Swaps in the new response and rebinds every row; the row types in data stay unchanged.
     */
    fun notifyChange(response : ResponseJobDetailInfo){
        this.jobDetailData = response
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return detailHolderFactory.createItemHolder(parent,viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips holders no longer tied to an adapter position, and positions past the end of data.
        if( (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) && (position < data.size) && (data.size != 0)){
            (holder as? JobDetailHolderBaseData)?.apply {
                setData(jobDetailData)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position]
}
