/*
 * Shows a dialog built from the activity-scoped view model's bizLayerInfo, which is cast to
 * ResponseBizHomeLayer wherever it is read, so it must hold that type before the dialog is shown
 * or the cast throws. The headline is msg.main with its mainEm part wrapped in a font color tag.
 * Below it is a two-level list: the parent adapter binds one titled row per msg.sub entry and
 * gives each row its own child adapter for that entry's HTML lines. A tracking event is sent when
 * the view is created and again on the close click, and only when trackName is not empty.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.BizHomeLayerDialogChildItemBinding
import kr.co.draralia.webappalba.m.databinding.BizHomeLayerDialogParentItemBinding
import kr.co.draralia.webappalba.m.databinding.FragmentBizHomeDialogMsgBinding
import kr.co.draralia.webappalba.m.main.BindingBaseDialogFragment
import kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer
import kr.co.draralia.webappalba.m.response.ResponseSimple
import kr.co.draralia.webappalba.m.utils.bindingLayout
import kr.co.draralia.webappalba.m.utils.setHtmlText
import kr.co.draralia.webappalba.m.utils.toPx

class BizHomeDialogMsgFragment : BindingBaseDialogFragment<FragmentBizHomeDialogMsgBinding>(R.layout.fragment_biz_home_dialog_msg) {

    /**
     * The view model is scoped to the activity, so this dialog reads the same bizLayerInfo
     * instance that the host screen holds.
     */
    private val viewModel by activityViewModels<BizHomeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.TopRoundBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here because onViewCreated and both tracking calls read it.
        binding = FragmentBizHomeDialogMsgBinding.inflate(inflater, container, false).apply {
            viewModel = this@BizHomeDialogMsgFragment.viewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layerClose.setOnClickListener {
            // Tracking runs before dismiss, while the view is still attached.
            sendTracking(it)
            dismiss()
        }

        // Every occurrence of mainEm in main is wrapped. For example, main "Pay now" with mainEm
        // "now" and mainColor "#f00" gives "Pay <font color=#f00>now</font>". After that, each
        // two-character backslash-n sequence becomes " <br>".
        with((viewModel.bizLayerInfo.value as ResponseBizHomeLayer).msg) {
            binding.description.setHtmlText(
                main.replace(
                    mainEm,
                    "<font color=${(viewModel.bizLayerInfo.value as ResponseBizHomeLayer).msg.mainColor}>${mainEm}</font>"
                ).replace("\\n", " <br>")
            )
        }
        // Each Sub in msg.sub becomes one parent row.
        binding.contentList.adapter =
            LayerMsgParentAdapter((viewModel.bizLayerInfo.value as ResponseBizHomeLayer).msg.sub)

        // The width is fixed to 320 passed through toPx, and the height follows the content.
        dialog?.window?.setLayout(320f.toPx().toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)

        // This is the impression event for the dialog, tagged on the container view rather than on
        // a clicked view.
        sendTracking(binding.layerContainer)
    }

    /**
     * An empty trackName sends nothing. Otherwise the name is stored on the view under its own id
     * as the tag key, and that view is handed to viewModel.sendTracking.
     */
    private fun sendTracking(v: View) {
        (viewModel.bizLayerInfo.value as ResponseBizHomeLayer).trackName.let {
            val trackName = if (it.isNotEmpty()) it else null
            if (trackName != null) {
                v.setTag(v.id, trackName)
                viewModel.sendTracking(v)
            }
        }
    }

    private fun success(res: Response) {
        // Only a ResponseSimple is logged; any other Response matches no branch and does nothing.
        when (res) {
            is ResponseSimple -> {
                DLog.d("debug", "result = " + res.result)
            }
        }
    }

    private fun fail(res: Response) {

    }

    inner class LayerMsgParentAdapter(val items: ArrayList<ResponseBizHomeLayer.Msg.Sub>) :
        RecyclerView.Adapter<LayerMsgParentAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: BizHomeLayerDialogParentItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                parent.context.bindingLayout(R.layout.biz_home_layer_dialog_parent_item, parent)
            )
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A holder without an adapter position, an out-of-range position, or an empty list
            // returns before anything is bound.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            if (position >= itemCount) return
            if (items.size <= 0) return

            val day = items[position]

            with(holder.binding) {
                this.title.text = day.title
                // A new child adapter is created on every bind, so a recycled row always shows the
                // current Sub's lines.
                this.listItem.adapter = LayerMsgChildAdapter(day.item)
            }
        }

        inner class LayerMsgChildAdapter(val items: ArrayList<String>) :
            RecyclerView.Adapter<LayerMsgChildAdapter.ViewHolder>() {

            inner class ViewHolder(val binding: BizHomeLayerDialogChildItemBinding) :
                RecyclerView.ViewHolder(binding.root)

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(
                    parent.context.bindingLayout(R.layout.biz_home_layer_dialog_child_item, parent)
                )
            }

            override fun getItemCount(): Int = items.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                if (position >= itemCount) return
                if (items.size <= 0) return

                val item = items[position]

                // Each line gets the same backslash-n to " <br>" replacement as the headline
                // before it is rendered as HTML.
                holder.binding.item.setHtmlText(item.replace("\\n", " <br>"))
            }
        }
    }
}
