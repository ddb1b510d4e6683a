package kr.co.draralia.webappalba.m.detail.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailWorkImageItemLayoutBinding
import kr.co.draralia.webappalba.m.utils.inflateBinding

/**
 * The workplace photo pages of the detail summary: one page per photo address. An address without
 * a scheme gets "http:" in front, as the other photo pagers of the detail do. res is the pager's id.
 */
class WorkImageAdapter(
    private val photo: Array<String>,
    private val res: Int
) : RecyclerView.Adapter<WorkImageAdapter.ViewHolder>() {

    private var selectedPosition = 0

    inner class ViewHolder(val binding: DetailWorkImageItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = parent.context.inflateBinding<DetailWorkImageItemLayoutBinding>(R.layout.detail_work_image_item_layout, parent)
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = photo.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = photo[position]
        holder.binding.ivThumbnail.visibility = if (url.isEmpty()) View.INVISIBLE else View.VISIBLE
        if (url.isEmpty()) return
        val uri = Uri.parse(if (url.startsWith("http")) url else "http:$url")
        Glide.with(holder.binding.ivThumbnail.context).load(uri).into(holder.binding.ivThumbnail)
    }
}
