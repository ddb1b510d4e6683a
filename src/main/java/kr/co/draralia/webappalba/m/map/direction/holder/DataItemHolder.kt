/*
 * Binds one PlaceData row in the route search lists, and both its look and its tap handling depend
 * on which host fragment owns the holder. bindData fills the texts, icons, divider and distance
 * label, then wires two listeners. The trailing icon calls onRouteSelect, which deletes the stored
 * place and refreshes the host. The title area calls onPlaceSelect, which either fills the start
 * or end place on the shared routeJobViewModel, or saves the place and returns it as the activity
 * result.
 */
package kr.co.draralia.webappalba.m.map.direction.holder

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.RouteListDataItemBinding
import kr.co.draralia.webappalba.m.map.direction.childobj.RouteSavedListFragment
import kr.co.draralia.webappalba.m.map.direction.childobj.RouteSearchAutoCompleteFragment
import kr.co.draralia.webappalba.m.map.direction.childobj.RouteSearchLastSavedFragment
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.utils.RouteUtil

class DataItemHolder(
  private val binding: RouteListDataItemBinding,
  private val fragment: Fragment,
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Does nothing while the fragment has no activity. After removal, a last-saved host reloads its
   * list through setLastSavedData and a saved-list host sets visible to true; any other host gets
   * only the removal.
   */
  private fun onRouteSelect(
    holder: DataItemHolder,
    data: PlaceData,
    view: View,
  ) {
    holder.fragment.activity?.let { activity ->
      RouteUtil.removePlaceData(data, activity)
      
      when (val fragment = holder.fragment) {
        is RouteSearchLastSavedFragment -> {
          fragment.setLastSavedData()
        }

        is RouteSavedListFragment -> {
          RouteUtil.removePlaceData(data, activity)
          fragment.routeJobViewModel.visible.value = true
        }
      }

    }
  }

  /**
   * Runs only when the item view's context is an Activity; with any other context the tap is
   * ignored.
   */
  private fun onPlaceSelect(
    holder: DataItemHolder,
    data: PlaceData,
    view: View,
  ) {
    (holder.binding.root.context as? Activity)?.let {
      DLog.d("TEST", "fragment : ${holder.fragment}")
      when (val fragment = holder.fragment) {
        is RouteSavedListFragment -> {
          fragment.run {
            val viewModel = routeJobViewModel
            val endPlace = viewModel.startPlace.value
            // If startPlace already has a name, the tapped place becomes the end and fills
            // inputText; otherwise it becomes the start and fills searchText. For example, with
            // start "A" set, tapping "B" sets endPlace to B.
            if (endPlace.name.isNotEmpty()) {
              viewModel.endPlace.value = data
              viewModel.inputText.value = data.name
            } else {
              viewModel.startPlace.value = data
              viewModel.searchText.value = data.name
            }
            // Set after either branch.
            viewModel.favorite.value = true
          }
        }

        else -> {
          // Any other host saves the place, hands it back under "PLACE_INFO" with RESULT_OK and
          // closes the activity.
          RouteUtil.savePlaceData(data, it)
          it.setResult(Activity.RESULT_OK, Intent().putExtra("PLACE_INFO", data))
          it.finish()
        }
      }
    }
  }

  fun bindData(placeData: PlaceData) {
    // Any exception while binding is caught and dropped, so the row may stay only partly bound.
    runCatching {
      placeData.run {
        // Saved-type entries show their title and all others their name; the autocomplete branch
        // below may replace this text.
        binding.endText.text = if (this.type == PlaceData.TYPE_SAVED) {
          this.title
        } else {
          this.name
        }
        when (this@DataItemHolder.fragment) {
          is RouteSearchLastSavedFragment, is RouteSavedListFragment -> {
            if (this@DataItemHolder.fragment is RouteSearchLastSavedFragment) {
              binding.endText.run {
                typeface = ResourcesCompat.getFont(binding.root.context, R.font.noto_sans_kr_medium)
                setTextColor(Color.parseColor("#959ba6"))
              }
            }
            binding.endIcon.run {
              // Hidden only for saved-type entries inside the last-saved list.
              visibility =
                if (this@DataItemHolder.fragment is RouteSearchLastSavedFragment && placeData.type == PlaceData.TYPE_SAVED) {
                  View.GONE
                } else {
                  View.VISIBLE
                }
              setOnClickListener {
                onRouteSelect(
                  this@DataItemHolder,
                  placeData,
                  it,
                )
              }
            }
          }

          else -> {
            // Outside the last-saved and saved-list hosts, the query is taken only from an
            // autocomplete host. An empty query keeps the plain text set above.
            val inputText =
              (this@DataItemHolder.fragment as? RouteSearchAutoCompleteFragment)?.inputText ?: ""
            if (inputText.isNotEmpty()) {
              binding.endText.text = AppUtils.getHighlightedText(
                this.name,
                inputText,
                Color.parseColor("#2e89e5"),
                isBold = false,
              )
            }
            binding.endIcon.setImageResource(R.drawable.icon_close_24)
          }
        }

        // The row flagged isLast hides its divider.
        if (!this.isLast) {
          binding.divider.visibility = View.VISIBLE
        } else {
          binding.divider.visibility = View.GONE
        }
        binding.titleContainer.setOnClickListener {
          onPlaceSelect(
            this@DataItemHolder,
            placeData,
            it,
          )
        }

        // The distance shows only in the autocomplete host, for a non-negative distance, and when
        // GpsHelper has a location.
        if (this@DataItemHolder.fragment is RouteSearchAutoCompleteFragment && this.distance >= 0 && GpsHelper.getLatLng() != null) {
          binding.startText.visibility = View.VISIBLE
          // distance in meters: whole km above 9999, one decimal km above 999, else meters
          binding.startText.text = this.distance.run {
            // Examples: 12345 gives "12km", 1500 gives "1.5km" (the separator follows the default
            // locale), and 999 gives "999m".
            if (this > 9999) {
              "${(this / 1000).toInt()}km"
            } else if (this > 999 && this <= 9999) {
              "${String.format("%.1f", this / 1000)}km"
            } else {
              "${this.toInt()}m"
            }
          }
        } else {
          binding.startText.visibility = View.GONE
        }

        // Saved entries show their name here and others their address, with every literal "null"
        // removed; an empty address leaves it blank.
        binding.titleText.text =
          if (this.type == PlaceData.TYPE_SAVED)
            this.name.replace("null", "")
          else if (this.address.isNotEmpty())
            this.address.replace("null", "")
          else
            ""

        // Chooses the start icon by placeType; any unlisted value falls back to icon_location.
        Glide.with(binding.root.context).load(
          when (placeType) {
            "subway_station" -> R.drawable.icon_direction_sub
            "bus_station" -> R.drawable.icon_direction_bus
            PlaceData.ICON_START -> R.drawable.ic_map_marker
            PlaceData.ICON_END -> R.drawable.ic_tap_place
            else -> R.drawable.icon_location
          }
        ).into(binding.startIcon)

      }
    }
  }
}
