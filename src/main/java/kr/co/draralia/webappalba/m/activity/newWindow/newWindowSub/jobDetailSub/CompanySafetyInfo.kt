/*
 * Custom LinearLayout that rebuilds itself from the comsafetyinfo list of a job detail response,
 * one inflated row per entry with a title and a Glide-loaded icon. setData can be called
 * repeatedly because it clears earlier rows first.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailSafetyItemLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.bindingLayout

class CompanySafetyInfo : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setData(data: ResponseJobDetailInfo) {
        try {
            if (childCount > 0) removeAllViews()
            // An empty list leaves the view with no children. Any exception stops the loop and is
            // swallowed, so rows added before it stay.
            data.comsafetyinfo.forEachIndexed { index, companySafeInfo ->
                val codeView = context
                    ?.bindingLayout<DetailSafetyItemLayoutBinding>(R.layout.detail_safety_item_layout, this)
                    ?.let {
                        it.title.text = companySafeInfo.title
                        // The icon value is appended to a fixed host prefix; the placeholder
                        // drawable shows until loading finishes.
                        Glide.with(getContext())
                            .load("https://image.jobboard.example" + companySafeInfo.icon)
                            .placeholder(R.drawable.company_safe_large_dot_view)
                            .into(it.icon)
                        // Only the last row loses its bottom margin; for example, with three
                        // entries, index 2 gets bottomMargin 0.
                        if (index == data.comsafetyinfo.size - 1) {
                            it.safetyItemContainer.layoutParams =
                                (it.safetyItemContainer.layoutParams as? LinearLayout.LayoutParams)
                                    ?.apply {
                                        bottomMargin = 0
                                    }
                        }
                        it.root
                    }
                if (codeView != null) {
                    addView(codeView)
                }
            }
        } catch (ex: Exception) {
        }
    }
}
