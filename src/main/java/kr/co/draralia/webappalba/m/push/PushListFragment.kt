/*
 * Shows the push notifications fetched from the server for the type given in the STYPE argument,
 * grouped under date headers. onViewCreated reads the argument, wires the retry button and the
 * adapter, and then calls request. request fetches the list and refills the shared items list,
 * adding a section entry whenever the date label changes, and then notifies the adapter. The
 * adapter reads that same list and picks a holder for each entry by isItem/isSection. A trailing
 * comma on a label marks today, and SectionHolder strips it when binding. Exceptions thrown while
 * updating views are swallowed rather than shown as errors.
 */
package kr.co.draralia.webappalba.m.push

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.UIUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.NotificationCenterDateSectionLayoutBinding
import kr.co.draralia.webappalba.m.databinding.NotificationCenterListFragmentLayoutBinding
import kr.co.draralia.webappalba.m.databinding.NotificationCenterListItemBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.response.PushListSectionData
import kr.co.draralia.webappalba.m.response.ResponsePushListData
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.DateUtils
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.setTextColorHex

@AndroidEntryPoint
class PushListFragment : Hilt_PushListFragment<NotificationCenterListFragmentLayoutBinding>(
	R.layout.notification_center_list_fragment_layout
) {
	@Inject
	lateinit var serverApiDataSource: ServerApiDataSource

	/**
	 * Shared by reference with the adapter; request clears and refills it in place, so the adapter
	 * only reflects changes after notifyDataSetChanged.
	 */
	private val items: ArrayList<PushListItemBaseData> = ArrayList()
	private var adapter: NotificationAdapter? = null
	
	/**
	 * Sent as the request's stype; if it is empty, onViewCreated stops before any setup.
	 */
	private var stype: String = ""
	/**
	 * 18dp in pixels, set in onViewCreated; used as the last row's bottom spacer and as the
	 * section title's side padding.
	 */
	private var edgePadding = 0

	//오늘 날짜면 끝에 ","를 붙여 오늘 섹션임을 표시
	private fun toSectionLabel(day: String): String {
		// Parses and reformats as yyyy.MM.dd; a parse failure or a date equal to today yields null
		// here.
		val dateStr = DateUtils.parseDate("yyyy.MM.dd",day)?.let {
			DateUtils.formatDate("yyyy.MM.dd",it)
		}?.let {date->
			if (DateUtils.formatDate(
					"yyyy.MM.dd",
					Calendar.getInstance().time
				) == date
			) null else date
		}
		// A past day returns its formatted date; today, and also any string that fails to parse,
		// returns today's date plus ",".
		return if (dateStr != null) {
			dateStr
		} else {
			val dateNow = DateUtils.formatDate("yyyy.MM.dd", Calendar.getInstance().time)
			"$dateNow,"
		}
	}

	private fun request() {
		// Tied to the fragment lifecycle; returns without fetching if the fragment has no context.
		lifecycleScope.launch{
			val context = context?:return@launch
			val response = serverApiDataSource.fetch<ResponsePushListData>(
				HttpHandlers.NotificationCenterList::class.java.name,
				HttpParams.getInstance(context, null).apply {
					this.stype = this@PushListFragment.stype
				}
			)
			response.onSuccess {data->
				//当UI转化响应数据失败时，不通知失败
				try {
					if(items.isNotEmpty()) items.clear()
					// Starting empty ensures the first result gets a section header.
					var prevDay = ""
					val list = data.result
					
					binding.refreshBinding.retryButton.visibility = View.GONE
					binding.listView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
					binding.emptyBinding.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
					
					// A header is added only when the label differs from the previous result's, so
					// this expects results grouped by day; a day that reappears later gets a
					// second header. Example: today, today, an earlier day X gives [section
					// "today,", item, item, section X, item].
					list.forEach {
						val day = toSectionLabel(it.regdt)
						if (prevDay != day) {
							// The today flag comes from the trailing comma set by toSectionLabel.
							items.add(PushListSectionData(day, day.endsWith(",")))
						}
						items.add(it)
						prevDay = day
					}
					adapter?.notifyDataSetChanged()
					
				} catch (e: Throwable){}
			}
				
			// Hides both the list and the empty view and shows the retry button with an error
			// text; clicking it calls request again.
			response.onFailure {
				//当UI转化响应数据失败时，不通知失败
				try{
					binding.emptyBinding.root.visibility = View.GONE
					binding.listView.visibility = View.GONE
					binding.refreshBinding.retryButton.run {
						setText(R.string.unknown_error)
						visibility = View.VISIBLE
					}
				}catch (e: Throwable){}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		stype = arguments?.getString("STYPE") ?: ""
		if (stype.isEmpty()) return
		edgePadding = DPIUtil.dpToPx(18.0f).toInt()
		binding.refreshBinding.retryButton.setOnClickListener { request() }
		context?.run {
			AppUtils.setPairedCornerBackground(16f, 16f, "#ffffff", "#00000000", 0f, binding.emptyBinding.emptyText)
		}
		// Wraps the same items list that request fills.
		adapter = NotificationAdapter(items)
		binding.listView.adapter = adapter
		request()
	}

	inner class NotificationAdapter(private val pushItems: ArrayList<PushListItemBaseData>) :
		RecyclerView.Adapter<RecyclerView.ViewHolder>() {
		
		/**
		 * Layout resource IDs double as view types, so onCreateViewHolder inflates viewType
		 * directly.
		 */
		override fun getItemViewType(position: Int): Int {
			return when (pushItems[position].isItem()) {
				true -> R.layout.notification_center_list_item
				false -> R.layout.notification_center_date_section_layout
			}
		}
		
		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			// Skips holders that are no longer bound to an adapter position.
			if(holder.bindingAdapterPosition==RecyclerView.NO_POSITION) return
			if (position >= pushItems.size || pushItems.size <= 0) return
			//当UI转化响应数据失败时，不通知失败
			try {
				val baseData = pushItems[position]
				when (baseData.isSection()) {
					false -> {
						// A non-section entry that is not an Item is skipped.
						val data = baseData as? ResponsePushListData.Item ?: return
						val pushData = holder as? PushDataHolder
						pushData?.bind(data,position)
					}
					true -> {
						val data = baseData as? PushListSectionData ?: return
						val section = holder as? SectionHolder
						section?.bind(data,position)
					}
					
				}
			} catch (e: Throwable){}

		}

		override fun getItemCount(): Int {
			return pushItems.size
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			return when (viewType) {
				R.layout.notification_center_list_item ->{
					PushDataHolder(
						binding = inflateBinding(parent.context,viewType,parent) as NotificationCenterListItemBinding
					)
				}
				R.layout.notification_center_date_section_layout ->{
					SectionHolder(
						binding = inflateBinding(parent.context,viewType,parent) as NotificationCenterDateSectionLayoutBinding
					)
				}
				else -> PushDataHolder(
					binding = inflateBinding(parent.context,viewType,parent) as NotificationCenterListItemBinding
				)
			}
		}

		inner class PushDataHolder(private val binding: NotificationCenterListItemBinding)
			: RecyclerView.ViewHolder(binding.root){
			
			/**
			 * bottomDivider serves as a spacer: the last row gets edgePadding, and other rows get
			 * the card height plus 8dp. This needs the card to be measured already.
			 */
			private fun updateItemHeight(holder: PushDataHolder,position: Int){
				(holder.binding.bottomDivider.layoutParams as? FrameLayout.LayoutParams)?.let { lp->
					lp.height = when(position == pushItems.size-1){
						true -> edgePadding
						false -> holder.binding.cardLayout.height+DPIUtil.dpToPx(8f).toInt()
					}
					holder.binding.bottomDivider.layoutParams = lp
				}
			}
			
			private fun openLink(pushData:ResponsePushListData.Item,view: View) {
				// An empty url does nothing; the url's menunm and action parameters are passed to
				// runScript.
				val link = pushData.url.ifEmpty { return }
				(activity as? BaseActivity)?.runScript(
					link.getUrlParam("menunm"),
					link,
					link.getUrlParam("action")
				)
			}
			
			fun bind(pushData: ResponsePushListData.Item, position: Int){
				//当UI转化响应数据失败时，不通知失败
				try {
					AppUtils.setPairedCornerBackground(16f, 16f, "#ffffff", "#00000000", 0f, binding.cardLayout)
					binding.badgeText.run {
						AppUtils.setPairedCornerBackground(6f, 6f, "#ffffff", "#dfe7f2", 1f, this)
						// Holders are recycled, so the listener is cleared first; otherwise a
						// closed posting could keep a previous row's link handler.
						setOnClickListener(null)
						//activeurl 为Y时，显示“바로가기”， 且添加事件和#000000字体颜色
						if (pushData.activeurl == "Y") {
							text = "바로가기"
							setTextColorHex("#000000")
							setOnClickListener { openLink(pushData,it) }
							
						} else {
							text = "마감된 공고"
							setTextColorHex("#9096a1")
						}
					}
					binding.subtitleText.text = pushData.pushnm
					binding.titleText.text = with(AppUtils) { pushData.pushtitle.insertZeroWidthSpaces() }
					binding.timeText.text = pushData.hhmm
					binding.countText.visibility =
						when (pushData.pushmsg.isEmpty()) {
							true -> View.GONE
							false -> View.VISIBLE
						}
					
					if (binding.countText.visibility == View.VISIBLE) {
						UIUtil.setHtmlText(
							binding.countText,
							when(pushData.paycode.isEmpty()){
								true -> pushData.pushmsg
								//paycode有值时，paystring为指定颜色并加粗，末尾空格+pushmsg
								false ->  "<font color=${AppUtils.getPayCodeColorHex(pushData.paycode)}>" +
										"<b>${pushData.paystring}</b>" +
										"</font>" +
										" ${pushData.pushmsg}"
							}
						)
					}
					
					val url = pushData.pushicon
					val activity = activity
					if (activity != null) {
						val serviceType = Sign.signedInfo.userType
						Glide.with(activity).asDrawable()
							.placeholder(
								//P == 파트타임
								//处理大小写都为P的情况
								when(serviceType.isEmpty() || serviceType.startsWith("P",true)){
									true ->R.drawable.icon_list_parttime
									false -> R.drawable.icon_list_bizmodall
								}
							)
							.load(url)
							.into(binding.iconImage)
					}
					
					// Posted so that it runs after layout, when cardLayout.height is known.
					binding.cardLayout.post { updateItemHeight(this, position) }
					
				} catch (_: Throwable){}
				
			}
	
			
		}

		inner class SectionHolder(private val binding: NotificationCenterDateSectionLayoutBinding)
			: RecyclerView.ViewHolder(binding.root){
	
			fun bind(data: PushListSectionData, position: Int) {
				try {
					AppUtils.setPairedCornerBackground(8f, 8f, "#e4e7ed", "#00000000", 0f, binding.contentLayout)
					binding.countText.visibility =
						if (data.today) View.VISIBLE else View.GONE
					// Removes the today marker by mutating the shared data, so a later rebind
					// finds no comma; today is kept separately in data.today.
					if (data.dateStr.endsWith(",")) {
						val end = data.dateStr.indexOf(",")
						if (end != -1) {
							data.dateStr = data.dateStr.substring(0, end)
						}
					}
					// The today title has no end padding, which leaves room for countText.
					binding.titleText.setPadding(edgePadding, 0, if (data.today) 0 else edgePadding, 0)
					binding.titleText.text = data.dateStr
					// The divider is hidden above the first entry in the list.
					binding.bottomDivider.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
				} catch (e: Exception) { }
				
			}
		}
		
	}
}
