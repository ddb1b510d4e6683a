/*
 * Shows a web page as a pop-up screen and builds a native button bar beneath it from layout
 * messages. onCreate parses the "options" extra into an open model, sets the title and loads the
 * page URL. handlePendingMessage then reacts to keyed messages. KNOCK runs the open model's onload
 * function in the web view, SETLAYOUT builds the bottom bar, SAVE returns its payload as the
 * result and CLOSE finishes. Button taps, and onClick on a view with id closeIcon, call back into
 * the page by running a named script function through WebSubPopManager.
 */
package kr.co.draralia.webappalba.m.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import java.util.Locale
import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.WebSubPopManager
import kr.co.draralia.webappalba.m.databinding.ActivityWebSubPopBinding
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.appendAppParams
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.isActivityUsable
import kr.co.draralia.webappalba.m.utils.setTextColorHex
import kr.co.draralia.webappalba.m.webkit.WebSubPopLayerModel
import kr.co.draralia.webappalba.m.webkit.WebSubPopOpenViewModel

class WebSubPopActivity : BindingBaseActivity<ActivityWebSubPopBinding>(R.layout.activity_web_sub_pop), View.OnClickListener {
    private var openViewModel: WebSubPopOpenViewModel? = null
    private var layerModel: WebSubPopLayerModel? = null

    // Width shared by the items that have no fixed size
    private fun calculateItemWidth(webSubPopLayerModel: WebSubPopLayerModel): Float {
        val itemGap = DPIUtil.dpToPx(8.0f)
        // The 30dp is taken off the screen width once, and one 8dp gap between each pair of
        // adjacent items.
        val peerSpaceWidth = (this.resources.displayMetrics.widthPixels - DPIUtil.dpToPx(30.0f)) - (itemGap * (webSubPopLayerModel.bottom.size - 1))
        val items = webSubPopLayerModel.bottom.iterator()
        var totalSizedWidth = 0.0f
        var flexibleItemCount = 0
        while (items.hasNext()) {
            val item = items.next()
            if (item.size == 0.0f) {
                flexibleItemCount++
            } else {
                totalSizedWidth += DPIUtil.dpToPx(item.size)
            }
        }
        // Sized items keep their own dp width, and the rest split what remains equally. For
        // example, if dpToPx triples values on a 1080px screen with three items, one of them sized
        // 100dp, the remainder is 1080-90-48-300=642px, so each of the two flexible items gets
        // 321px.
        return (peerSpaceWidth - totalSizedWidth) / flexibleItemCount
    }

    private fun addBottomItem(itemData: WebSubPopLayerModel.LayerItemModel, notFixedItemWidth: Float) {
        val itemView = LayoutInflater.from(this).inflate(R.layout.list_item_end_button, this.binding.buttonPrevious, false)
        val root = itemView.findViewById<LinearLayout>(R.id.root_view)

        if (root != null) {
            val layoutParams = root.layoutParams as? LinearLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.marginEnd = DPIUtil.dpToPx(8.0f).toInt()
                // A size of 0 means flexible. The 8dp end margin matches the gap assumed in
                // calculateItemWidth.
                layoutParams.width = if (itemData.size != 0.0f) DPIUtil.dpToPx(itemData.size).toInt() else notFixedItemWidth.toInt()
                layoutParams.height = DPIUtil.dpToPx(54.0f).toInt()
                root.layoutParams = layoutParams
            }
            root.setOnClickListener { v -> onItemClick(this, itemData, v) }
            // IMAGE items show only an icon, loaded from a relative path appended to the image
            // host. The load is skipped once the activity is no longer usable.
            if (itemData.style == "IMAGE") {
                val iconView = itemView.findViewById<ImageView>(R.id.icon)
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE
                    if (this.isActivityUsable())
                        Glide.with(this).load("https://image.jobsite.example" + itemData.icon).into(iconView)
                }
            } else {
                // runCatching swallows any failure in text styling or background, so a bad color
                // or font leaves the button partly styled instead of crashing.
                runCatching {
                    val textView = itemView.findViewById<TextView>(R.id.textTitle)
                    if (textView != null) {
                        textView.visibility = View.VISIBLE
                        textView.text = itemData.text
                        textView.setTextColorHex(itemData.textColor)
                        textView.textSize = itemData.textSize.toFloat()
                        val fontFamily = itemData.fontFamily.lowercase(Locale.ROOT)
                        val font: Typeface? =
                            if (fontFamily.isEmpty() || fontFamily == "bold") {
                                textView.typeface
                            } else {
                                ResourcesCompat.getFont(this, when (fontFamily) {
                                    "hgsoftggothicssi60g" -> R.font.hgsoft_ggothic_ssi_60g
                                    "hgsoftggothicssi80g" -> R.font.hgsoft_ggothic_ssi_80g
                                    "hgsoftggothicssi99g" -> R.font.hgsoft_ggothic_ssi_99g
                                    else -> R.font.hgsoft_ggothic_ssi_60g
                                })
                            }
                        textView.setTypeface(font, if (fontFamily == "bold") Typeface.BOLD else Typeface.NORMAL)
                    }
                    // The same cornerRadius is passed to both corner arguments. Only text items
                    // get this background, because image items skip this branch.
                    AppUtils.setPairedCornerBackground(
                        itemData.cornerRadius,
                        itemData.cornerRadius,
                        itemData.bgColor,
                        itemData.borderColor,
                        itemData.borderWidth,
                        root
                    )
                }
            }
        }
        this.binding.buttonPrevious.addView(itemView)
    }

    private fun onItemClick(activity: WebSubPopActivity, item: WebSubPopLayerModel.LayerItemModel, view: View) {
        val webSubPopManager = WebSubPopManager.getOrCreateInstance()
        if (webSubPopManager != null) {
            val webSubPopWebView = activity.binding.webview
            // A click value of "onSave" runs "onSave()" in the page.
            webSubPopManager.loadPopupScript(webSubPopWebView, item.click + "()")
        }
    }

    private fun showLayer(webSubPopLayerModel: WebSubPopLayerModel) {
        // Posting through the view queues rendering on the UI thread rather than running it in the
        // caller.
        this.binding.buttonNext.post(Runnable { renderLayer(webSubPopLayerModel, this) })
    }

    private fun renderLayer(webSubPopLayerModel: WebSubPopLayerModel, activity: WebSubPopActivity) {
        if (webSubPopLayerModel.bottom.isEmpty()) {
            activity.binding.buttonNext.visibility = View.GONE
        } else {
            activity.binding.buttonNext.visibility = View.VISIBLE
            val webSubPopWebView = activity.binding.webview
            val layoutParams = webSubPopWebView.layoutParams
            val constraintLayoutParams = layoutParams as? ConstraintLayout.LayoutParams
            if (constraintLayoutParams != null) {
                // The 75dp bottom margin leaves room above the 54dp buttons for the web view.
                constraintLayoutParams.bottomMargin = DPIUtil.dpToPx(75.0f).toInt()
            }
            webSubPopWebView.layoutParams = constraintLayoutParams
            val linearLayout = activity.binding.buttonPrevious
            // Clearing old children makes a repeated SETLAYOUT replace the bar instead of
            // appending to it.
            if (linearLayout.childCount != 0) {
                activity.binding.buttonPrevious.removeAllViews()
            }
            val it = webSubPopLayerModel.bottom.iterator()
            while (it.hasNext()) {
                // The width is recomputed for each item from the whole model, so every flexible
                // item gets the same value.
                activity.addBottomItem(it.next(), activity.calculateItemWidth(webSubPopLayerModel))
            }
        }
    }

    private fun loadOpenUrl(activity: WebSubPopActivity) {
        val webSubPopOpenViewModel = activity.openViewModel
        if (webSubPopOpenViewModel != null) {
            DLog.d("TEST", "onload : " + webSubPopOpenViewModel.onload)
            val webSubPopManager = WebSubPopManager.getOrCreateInstance()
            if (webSubPopManager != null) {
                val webSubPopWebView = activity.binding.webview
                // Calls the page's onload function with params as raw text. For example, onload
                // "init" with params "{a:1}" becomes "init({a:1})".
                webSubPopManager.loadPopupScript(webSubPopWebView, webSubPopOpenViewModel.onload + "(" + webSubPopOpenViewModel.params + ")")
            }
        }
    }

    override fun finishPendingTransition(): Pair<Int, Int> {
        return Pair(R.anim.nothing, R.anim.slide_down)
    }

    /**
     * The first element selects the action, and its second element carries the payload as a JSON
     * string or the options text.
     */
    fun handlePendingMessage(jsonResponse: Pair<String, Any>) {
        when (jsonResponse.first) {
            "CLOSE" -> finish()
            "KNOCK" -> this.binding.webview.post(Runnable { loadOpenUrl(this) })
            "SAVE" -> {
                val intent = Intent()
                intent.putExtra("options", jsonResponse.second.toString())
                // -1 is Activity.RESULT_OK, and the payload is returned under "options".
                setResult(-1, intent)
                finish()
            }
            "SETLAYOUT" -> {
                val jsonObject = jsonResponse.second.toString().fromJson(WebSubPopLayerModel::class.java)
                if (jsonObject != null) {
                    showLayer(jsonObject)
                }
                // Assigned even when parsing fails, so an unparsable layout clears the stored
                // close action.
                this.layerModel = jsonObject
            }
        }
    }

    override fun onClick(v: View?) {
        val valueOf = v?.id
        // Only a view with id closeIcon reacts, and only once a layer model has been received.
        if (valueOf != null && valueOf == R.id.closeIcon) {
            val webSubPopLayerModel = this.layerModel
            if (webSubPopLayerModel != null) {
                val webSubPopManager = WebSubPopManager.getOrCreateInstance()
                if (webSubPopManager != null) {
                    val webSubPopWebView = this.binding.webview
                    webSubPopManager.loadPopupScript(webSubPopWebView, webSubPopLayerModel.close.click + "()")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Color.parseColor("#99000000"))
        val stringExtra = intent?.getStringExtra("options") ?: ""
        // Without options nothing is loaded and openViewModel stays null.
        if (stringExtra.length > 0) {
            val jsonObject = stringExtra.fromJson(WebSubPopOpenViewModel::class.java)
            if (jsonObject != null) {
                this.binding.title.text = jsonObject.title
                this.binding.webview.loadUrl(AppUtils.toAbsoluteUrl(jsonObject.url).appendAppParams)
            }
            this.openViewModel = jsonObject
        }
        this.binding.buttonClose.setOnClickListener(this)
    }

    override fun startPendingTransition(): Pair<Int, Int> {
        return Pair(R.anim.slide_in_up, R.anim.nothing)
    }
}
