/*
 * Runs a paged, one-card-at-a-time job carousel in a right drawer. It is shown only when the
 * signed-in user type is "P" and the host is a RightPersonActivity. create must run first to store
 * the binding and activity; init then sets visibility, builds the adapter over a single
 * placeholder item, and attaches a PagerSnapHelper and a scroll listener that rewrites the
 * "current/total" page label. notifyChange refills the list the adapter shares, and scrap taps
 * update one item in place and send a user-info reload event. destroy detaches the listener and
 * the snap helper.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.response.Response
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.ScrapAddDelProc
import kr.co.draralia.webappalba.m.databinding.RightDrawerSmartPicLayoutBinding
import kr.co.draralia.webappalba.m.databinding.SmartpicListItemBinding
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.response.ResponseScrapDelResult
import kr.co.draralia.webappalba.m.response.ResponseScrapProcResult
import kr.co.draralia.webappalba.m.response.ResponseSmartPic
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.bindingLayout
import kr.co.draralia.webappalba.m.utils.postScript
import kr.co.draralia.webappalba.m.utils.setHtmlText
import kr.co.draralia.webappalba.m.utils.toYN

class RightSmartPic : RightDrawerLifecycle {
    private lateinit var activity: Activity
    private lateinit var binding: RightDrawerSmartPicLayoutBinding
    internal lateinit var smartPicAdapter: SmartPicAdapter
    /**
     * The adapter keeps this same list object, so clearing and refilling it here is enough before
     * a notify call. setPage also reads its size for the total.
     */
    private val smartPicItems: ArrayList<ResponseSmartPic.SmartPicData> = arrayListOf()
    private var snapHelper: PagerSnapHelper? = null

    override fun create(activity: Activity?, viewBinding: ViewDataBinding) {
        this.binding = viewBinding as RightDrawerSmartPicLayoutBinding
        // For any other host the activity stays uninitialized, so init hides the carousel instead
        // of reaching the later postScript calls.
        if(activity is RightPersonActivity) this.activity = activity
    }

    override fun init() {
        val isVisible = Sign.signedInfo.userType =="P" && ::activity.isInitialized
        if(isVisible) {
            binding.smartPicContainer.visibility = View.VISIBLE
            binding.allSmartPic.setOnClickListener {
                activity.postScript("스마트픽", "/job/SmartPick.asp?menucd=SMARTPICK",
                    "NEW_WINDOW")
            }
            // empty placeholder item shown until the real list arrives
            smartPicItems.add(ResponseSmartPic.SmartPicData())
            // With only the placeholder in the list, the label reads page 1 of 1 until
            // notifyChange delivers real data.
            smartPicAdapter = SmartPicAdapter(smartPicItems)
            setPage(1)
            with(binding.recyclerView) {
                this.itemAnimator = null
                this.adapter = smartPicAdapter
                // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener
                // is already set, so it is cleared first.
                this.onFlingListener = null
                snapHelper = PagerSnapHelper().apply { attachToRecyclerView(this@with) }
                addOnScrollListener(onScrollListener)
            }
        } else {
            binding.smartPicContainer.visibility = View.GONE
        }
    }

    /**
     * This needs init to have taken the visible branch, since smartPicAdapter is lateinit and is
     * set nowhere else. An empty result also drops the placeholder, so the empty view shows and
     * the total becomes 0.
     */
    fun notifyChange(response: ResponseSmartPic) {
        smartPicItems.clear()
        smartPicItems.addAll(response.result)
        if(smartPicItems.isEmpty()) {
            binding.emptySmartPic.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.INVISIBLE
            binding.page.visibility = View.GONE
        } else {
            binding.emptySmartPic.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.page.visibility = View.VISIBLE
        }
        smartPicAdapter.notifyDataSetChanged()
        setPage(1)
    }

    private fun setPage(currentPage: Int) {
        binding.page.setHtmlText(binding.page.context.getString(R.string.smart_pic_page, currentPage, smartPicItems.size))
    }

    override fun destroy() {
        // The isInitialized check lets destroy run even when create never did.
        if(::binding.isInitialized) binding.recyclerView.removeOnScrollListener(onScrollListener)
        snapHelper?.attachToRecyclerView(null)
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The position is zero-based, so the second card shows as page 2. If no item is
            // visible, NO_POSITION (-1) gives page 0.
            setPage((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
    }

    inner class SmartPicAdapter(val itemData : ArrayList<ResponseSmartPic.SmartPicData>) : RecyclerView.Adapter<SmartPicAdapter.ItemHolder> () {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return with(parent.context.bindingLayout(R.layout.smartpic_list_item, parent)) {
                ItemHolder(this)
            }
        }

        override fun getItemCount(): Int = itemData.size

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            // This skips holders no longer attached to an adapter position, and positions past a
            // list that notifyChange has since shrunk.
            if(holder.bindingAdapterPosition == -1 || position >= itemData.size) return
            with(itemData[position]) {
                holder.binding.title.setHtmlText(title)
                if(endday.isNotEmpty()) {
                    holder.binding.endDay.visibility = View.VISIBLE
                    // Only the exact "내일 마감" text gets red bold styling; any other non-empty
                    // deadline is gray.
                    holder.binding.endDay.setHtmlText(if (endday != "내일 마감") "<font color=#9ca2ac>${endday}</font>" else "<font color=#ce1321><b>${endday}</b></font>")
                } else {
                    holder.binding.endDay.visibility = View.GONE
                }
                holder.binding.scrap.setBackgroundResource(if(scrap=="Y") R.drawable.scrap_on else R.drawable.scrap_off)
                holder.binding.scrap.setOnClickListener {
                    // The bind-time position goes to the scrap request, and the callback finds the
                    // item by reading it back as the "position" extra. It acts only when that
                    // extra is an Int.
                    val scrapProc = ScrapAddDelProc(holder.binding.scrap.context, adid, scrap, position)
                    scrapProc.setScrap()
                    scrapProc.setScrapAddDelListener(object : ScrapAddDelProc.ScrapDataListener {
                        override fun scrapAddDelSuccess(response: Response) {
                            val pos = response.getExtraData("position")
                            if (pos is Int) {
                                val yn: String = when(response) {
                                    is ResponseScrapProcResult -> ( response.result == "1" ).toYN()
                                    is ResponseScrapDelResult -> ( response.result != "1" ).toYN()
                                    else -> ""
                                }
                                itemData[pos].scrap = yn
                                smartPicAdapter.notifyItemChanged(pos)
                                EventBus.send("kr.co.draralia.webappalba.m.USERINFO_RELOAD")
                            }
                        }
                        override fun scrapAddDelFail(response: Response) {}
                    })
                }
                holder.binding.companyName.setHtmlText(workcomnm)
                // A pay of "0" shows a fixed trainee label. Any other value shows the pay code
                // name in its code's color, followed by the formatted amount.
                holder.binding.pay.setHtmlText(if(pay=="0") "교육생/연수생 0원" else {
                    "<font color=${AppUtils.payCodeColor(paycd)}>${paycdnm}</font> ${AppUtils.getPay(pay, "\"#4c515b\"")}"
                })
                holder.binding.itemContainer.setOnClickListener {
                    // position is captured when the card is bound, so it is checked against the
                    // current size in case the list shrank since then.
                    if(position < (itemData.size)) activity.postScript("", "/job/JobDetail.asp?adid=${adid}", "NEW_WINDOW")
                }
            }
        }

        inner class ItemHolder(val binding: SmartpicListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

}
