/*
 * Rebuilds a vertical list of safety-info rows from the response's comsafetyinfo entries. It
 * inflates one bound item per entry, sets its title and loads its icon with Glide. Nothing is
 * added unless the context is a usable Activity, and any exception silently stops the remaining
 * rows.
 */
package kr.co.draralia.webappalba.m.detail.common

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailSafetyItemLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.isActivityUsable

class CompanySafetyInfo(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {
  fun setData(data: ResponseJobDetailInfo) {
    runCatching {
      if ((context as? Activity).isActivityUsable()) {
        // Old rows are cleared first, so a repeated setData replaces the list instead of appending
        // to it.
        if (childCount > 0)
          removeAllViews()

        data.comsafetyinfo.forEachIndexed { i, info ->
          val binding = inflateBinding(context, R.layout.detail_safety_item_layout, this) as DetailSafetyItemLayoutBinding
          binding.let { view ->
            view.titleText.text = info.title
            // The icon path is appended to a fixed image host, and the noimage drawable shows
            // while it loads.
            Glide.with(context)
              .load("https://image.portal.example${info.icon}")
              .placeholder(R.drawable.noimage)
              .into(view.iconImage)

            // 마지막 데이터일 때.
            if (i == data.comsafetyinfo.lastIndex) {
              // Only the last row loses its bottom margin, so the list ends flush.
              val params = view.itemLayout.layoutParams as? LinearLayout.LayoutParams
              params?.bottomMargin = 0
              view.itemLayout.layoutParams = params
            }
            addView(view.root)
          }
        }
      }
    }
  }
}
