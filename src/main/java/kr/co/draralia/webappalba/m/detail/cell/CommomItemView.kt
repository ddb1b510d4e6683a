/*
 * Builds a vertical list of label/value rows in this LinearLayout from an ordered map, inflating
 * one row layout per entry in the map's insertion order. populate first removes any earlier rows,
 * then fills each row from its entry and adds it; an entry with empty content gets no row. When a
 * row has sub text, a posted task waits for layout, then applyConstraints decides whether the
 * title and sub text fit side by side or the sub text must go under the title. Taps on clickable
 * titles pass the entry key to the listener. That listener is read at tap time, so it can be set
 * before or after populate.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailCommonItemLayoutBinding
import kr.co.draralia.webappalba.m.utils.inflateBinding

class CommomItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    interface CommonItemClickListener {
        fun onItemClick(key: String)
    }

    /**
     * Null until setCommonItemClickListener is called, so taps before then do nothing.
     */
    private var clickListener: CommonItemClickListener? = null

    /**
     * Values for one row: empty content drops the row, clickable turns on the title tap, and a
     * non-empty subText or extraText shows its own text view.
     */
    class ItemData {
        var content: String = ""
        var clickable: Boolean = false
        var subText: String = ""
        var extraText: String = ""               // 추가 텍스트
    }

    private fun onItemClicked(view: CommomItemView, item : MutableMap.MutableEntry<String, ItemData>, v : View){
        clickListener?.onItemClick(item.key)
    }
    /**
     * Uses measured widths: a 200px title plus 120px content in a 400px root stays side by side,
     * while 300 plus 150 moves the content under the title, at the start edge with a 3dp gap.
     */
    private fun CommomItemView.applyConstraints(inflatedView: DetailCommonItemLayoutBinding) {

        if(inflatedView.contentText.width + inflatedView.titleText.width < inflatedView.rootLayout.width)
            return
        val set = ConstraintSet()

        set.clone(inflatedView.rootLayout)
        set.clear(R.id.titleText, TOP)
        set.clear(R.id.titleText, START)
        set.connect(R.id.titleText, TOP, R.id.content, BOTTOM, 0)

        set.connect(R.id.contentText, START, PARENT_ID, START)
        set.connect(R.id.contentText, TOP, R.id.titleText, BOTTOM, DPIUtil.dpToPx(3f).toInt())
        set.setMargin(R.id.contentText, TOP, 0)
        set.applyTo(inflatedView.rootLayout)
    }

    /**
     * Returns how many rows were added, or 0 if anything was thrown while inflating or binding.
     */
    fun populate(hashmap : LinkedHashMap<String, ItemData>) : Int{
        try {

            if(this.childCount != 0)
                removeAllViews()

            for(item in hashmap){
                DLog.debug("TEST", "key : ${item.key} // value.content: ${item.value.content}")
                val inflatedView = context.inflateBinding<DetailCommonItemLayoutBinding>(R.layout.detail_common_item_layout, this).apply {
                    if(item.value.content.isEmpty())
                        return@apply

                    detailText.text = item.key

                    // Puts a zero-width space after every character but the last, so "abc" becomes
                    // a, ZWSP, b, ZWSP, c and a line can wrap between any two characters.
                    titleText.text = item.value.content.replace(Regex(".(?!$)"), "$0\u200B")

                    if(item.value.clickable) {
                        titleText.setOnClickListener {
                            onItemClicked(this@CommomItemView, item, it)
                        }
                    }
                    if(item.value.subText.isNotEmpty()){
                        // Posted so the width check runs after this row has been laid out, because
                        // a freshly inflated view still reports zero width.
                        contentText.post {
                            applyConstraints(this)
                        }
                        contentText.visibility = View.VISIBLE
                        contentText.text = item.value.subText
                    }

                    if(item.value.extraText.isNotEmpty()) {
                        subtitleText.visibility = View.VISIBLE
                        subtitleText.text = item.value.extraText
                    }

                    this@CommomItemView.addView(root)
                }
            }
            return childCount
        }catch (e : Throwable){
            // 실패 시 0 반환
        }
        return 0
    }

    fun setCommonItemClickListener(itemClickListener : CommonItemClickListener){
        this.clickListener = itemClickListener
    }
}
