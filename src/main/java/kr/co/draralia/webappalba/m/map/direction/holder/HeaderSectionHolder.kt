package kr.co.draralia.webappalba.m.map.direction.holder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.RouteListHeaderBinding
import kr.co.draralia.webappalba.m.map.direction.childobj.RouteSearchLastSavedFragment
import kr.co.draralia.webappalba.m.utils.RouteUtil

class HeaderSectionHolder(
  private val binding: RouteListHeaderBinding,
  private val fragment: Fragment,
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Does nothing without an activity. The popup is built from title, contents and right-button
   * string resources, and only its right button has an effect.
   */
  private fun onPopupClick(holder: HeaderSectionHolder, view: View) {
    holder.fragment.activity?.let { activity ->
      TwoButtonPopUp(
        activity, Triple(R.string.route_remove_title, R.string.route_remove_contents, R.string.yes)
      )
        .setListener(object : TwoButtonPopUp.TwoButtonListener {
          override fun onLeftClick() {

          }

          // Clears all stored place info, then reloads the list only when the host is the
          // last-saved fragment.
          override fun onRightClick() {
            RouteUtil.clearMyPlaceInfo(activity)
            when (val fragment = holder.fragment) {
              is RouteSearchLastSavedFragment -> {
                fragment.setLastSavedData()
              }

            }

          }

          override fun onBackPressed() {

          }

        })
    }
  }

  fun bindTitle(titleStr: String) {
    runCatching {
      with(binding) {
        subtitleText.text = titleStr
        titleText.run {
          // Only the last-saved host shows the clickable title; the subtitle is always set.
          visibility = if (fragment is RouteSearchLastSavedFragment) {
            View.VISIBLE
          } else {
            View.GONE
          }
          setOnClickListener {
            onPopupClick(
              this@HeaderSectionHolder,
              it,
            )
          }
        }
      }
    }
  }
}
