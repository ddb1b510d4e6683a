/*
 * A view that inflates its slot layout into itself and hands that layout's RecyclerView and
 * GridLayout to AdSlotsBaseView; the nested factory is how callers obtain one.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.mediation.nda.R

class AdSlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AdSlotsBaseView(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as root attaches the layout's children here, so this initializer
     * must run before gridLayout's findViewById below can find its view.
     */
    override val recyclerView: RecyclerView = View.inflate(context, R.layout.gfp__ad__slots_view, this)
        .findViewById(R.id.recycler_view)

    override val gridLayout: GridLayout = findViewById(R.id.gfp_ad__ad_slot_grid_view)

    class AdSlotsViewFactory : AdSlotsBaseView.AdSlotsViewFactory {
        override fun create(
            context: Context,
            resolvedTheme: ResolvedTheme,
        ): AdSlotsBaseView {
            // The resolved theme passed in is not used; every view is built with the context
            // alone.
            return AdSlotsView(context)
        }
    }
}
