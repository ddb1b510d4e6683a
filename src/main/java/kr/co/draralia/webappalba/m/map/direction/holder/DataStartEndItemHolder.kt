/*
 * Binds one saved route row, showing origin and destination as a single HTML label with an inline
 * arrow-style icon between them. bindData builds the label, with loadIcon resolving the img tag.
 * Tapping the row loads the route into RouteSavedListFragment's view model, and tapping the end
 * icon deletes the route; both handlers do nothing for other hosts.
 */
package kr.co.draralia.webappalba.m.map.direction.holder

import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.RouteListStartEndDataItemBinding
import kr.co.draralia.webappalba.m.map.direction.childobj.RouteSavedListFragment
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.map.direction.model.RouteSaveDataModel
import kr.co.draralia.webappalba.m.utils.RouteUtil

class DataStartEndItemHolder(
    private val binding: RouteListStartEndDataItemBinding,
    private val fragment: Fragment,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the source "icon" yields a drawable, and only while the fragment has a context.
     * setBounds gives the inline image its intrinsic size within the text.
     */
    private fun loadIcon(holder: DataStartEndItemHolder, source: String): Drawable? = when (source) {
        "icon" -> holder.fragment.context?.let {
            UIUtil.getDrawableOrDefault(it, R.drawable.direction_icon)
        }?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

        else -> null
    }

    /**
     * A null origin or destination is skipped, so that side keeps whatever the view model already
     * held. Each stored place is marked TYPE_ROUTE and its name is copied to the matching text
     * field.
     */
    private fun onStartClick(holder: DataStartEndItemHolder, model: RouteSaveDataModel, it: View) {
        DLog.d("TEST", "fragment : ${holder.fragment}")
        when (val fragment = holder.fragment) {
            is RouteSavedListFragment -> {
                fragment.run {
                    model.origin?.let { startPlaceData ->
                        routeJobViewModel.startPlace.value = startPlaceData
                        routeJobViewModel.startPlace.value.type = PlaceData.TYPE_ROUTE
                        routeJobViewModel.searchText.value = startPlaceData.name
                    }
                    model.destination?.let { endPlaceData ->
                        routeJobViewModel.endPlace.value = endPlaceData
                        routeJobViewModel.endPlace.value.type = PlaceData.TYPE_ROUTE
                        routeJobViewModel.inputText.value = endPlaceData.name
                    }
                    routeJobViewModel.favorite.value = true
                }
            }

            else -> {}
        }
    }

    /**
     * requireActivity throws if the fragment is detached. After removal, visible is set to true on
     * the host's view model.
     */
    private fun onRemoveClick(holder: DataStartEndItemHolder, model: RouteSaveDataModel, it: View) {
        DLog.d("TEST", "route remove")
        when (val fragment = holder.fragment) {
            is RouteSavedListFragment -> {
                RouteUtil.removeRouteData(fragment.requireActivity(), model)
                fragment.routeJobViewModel.visible.value = true
            }

            else -> {}
        }
    }

    fun bindData(data: RouteSaveDataModel) {
        runCatching {
            // Html calls this getter for each img tag in the label.
            val imageGetter = Html.ImageGetter { source ->
                loadIcon(this, source)
            }

            // A null origin or destination turns into the literal text "null", because Kotlin's
            // nullable plus writes null as a string.
            val startEndText =
                data.origin?.name + "<img src=\"icon\">" + data.destination?.name
            binding.labelText.text =
                HtmlCompat.fromHtml(startEndText, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH, imageGetter, null)
            binding.rootLayout.setOnClickListener { onStartClick(this, data, it) }
            binding.endIcon.setOnClickListener { onRemoveClick(this, data, it) }
        }
    }
}
