/*
 * RecyclerView adapter that shows each string in data as a tag chip. Its look is chosen by res, a
 * view id. firstListView gets 3dp vertical padding, 12dp text, a blue-gray color, a medium Noto
 * Sans KR font and a light blue background. Every other id gets 4dp padding, 13dp text, gray text,
 * the default typeface and a light gray background, and secondListView also gets a 6dp start
 * margin.
 */
package kr.co.draralia.webappalba.m.detail.common

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DPIUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailTagItemLayoutBinding
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.inflateBinding

class TagAdapter(
    private val data: ArrayList<String>,
    private val res:Int
) : RecyclerView.Adapter<TagAdapter.ViewHolder>() {
    /**
     * Holds the inflated item binding, whose textView1 is restyled on every bind.
     */
    inner class ViewHolder(val binding: DetailTagItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = parent.context.inflateBinding<DetailTagItemLayoutBinding>(R.layout.detail_tag_item_layout, parent)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // -1 is RecyclerView's NO_POSITION, meaning the holder is no longer tied to the adapter,
        // so binding is skipped.
        if(holder.bindingAdapterPosition == -1) return
        // Guards against a position beyond the list after data has shrunk.
        if(position >= data.size) return

        // Any error while styling is swallowed, which can leave the chip showing a recycled
        // holder's old text or style.
        try {
            holder.binding.textView1.apply {
                text = data[position]
                if (res == R.id.secondListView) {
                    // The margin is set only when the layout params are RecyclerView.LayoutParams.
                    // Otherwise the assignment is null and the margin is not applied.
                    layoutParams = (layoutParams as? RecyclerView.LayoutParams)?.apply {
                        marginStart = DPIUtil.dpToPx(6f).toInt()
                    }
                }
                // Vertical padding is 3dp for the first list and 4dp for the others. Horizontal
                // padding is always 6dp.
                val padding = if (res == R.id.firstListView) 3f else 4f
                setPadding(
                    DPIUtil.dpToPx(6f).toInt(),
                    DPIUtil.dpToPx(padding).toInt(),
                    DPIUtil.dpToPx(6f).toInt(),
                    DPIUtil.dpToPx(padding).toInt()
                )
                // Sizes are in dip, so trace: the first list gets 12dp and the others 13dp.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (res == R.id.firstListView) 12f else 13f)
                setTextColor(if (res == R.id.firstListView) Color.parseColor("#45688f") else Color.parseColor("#666c76"))
                // Passing null with NORMAL keeps the default family for lists other than the
                // first.
                setTypeface(
                    if (res == R.id.firstListView) ResourcesCompat.getFont(holder.binding.root.context, R.font.noto_sans_kr_medium) else null,
                    Typeface.NORMAL
                )
                // Both paired values match the vertical padding chosen above: 3 for the first
                // list, 4 otherwise.
                Pair(
                    if (res == R.id.firstListView) 3f else 4f,
                    if (res == R.id.firstListView) 3f else 4f
                ).let {
                    // The fill color depends on the list, and the second color passed is fully
                    // transparent.
                    AppUtils.setPairedCornerBackground(
                        it.first,
                        it.second,
                        if (res == R.id.firstListView) "#f2f6fc" else "#f7f8fa",
                        "#00000000",
                        0f
                        , this
                    )
                }
            }
        } catch (e:Throwable){

        }
    }
}
