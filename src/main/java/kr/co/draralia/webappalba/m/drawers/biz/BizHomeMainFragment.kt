/*
 * Drives the business home screen: a coupon list (whose flat-rate row holds a nested swipeable
 * pager), a popular-product list, a recommended-applicant carousel showing two applicants per
 * page, and a rounded banner image. onViewCreated attaches the adapters once, and each adapter's
 * update then replaces its whole list and redraws everything. Every click hands the tapped view
 * and the item's link to runScript on the activity-scoped BizHomeViewModel; the carousel's more
 * button goes to onViewClick instead. The adapters are inner classes so their binders can reach
 * that shared viewModel.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import kotlin.math.ceil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.BizHomeCouponFlatItemBinding
import kr.co.draralia.webappalba.m.databinding.BizHomeCouponItemBinding
import kr.co.draralia.webappalba.m.databinding.BizHomeFavoriteProductItemBinding
import kr.co.draralia.webappalba.m.databinding.BizHomeRecommendApplicantItemBinding
import kr.co.draralia.webappalba.m.databinding.FragmentBizHomeExtraBinding
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo
import kr.co.draralia.webappalba.m.utils.asGlide
import kr.co.draralia.webappalba.m.utils.bindingLayout
import kr.co.draralia.webappalba.m.utils.setHtmlText
import kr.co.draralia.webappalba.m.utils.toComma
import kr.co.draralia.webappalba.m.utils.toPx

class BizHomeMainFragment : BindingBaseFragment<FragmentBizHomeExtraBinding>(R.layout.fragment_biz_home_extra) {
    /**
     * Scoped to the host activity, so this fragment shares one BizHomeViewModel instance with the
     * activity and any sibling fragment that asks for it.
     */
    private val viewModel: BizHomeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated binding is stored in the base class's binding field before onViewCreated
        // reads it, and the view model is handed to the layout for its data-binding expressions.
        return FragmentBizHomeExtraBinding.inflate(inflater, container, false).apply {
            binding = this
            viewModel = this@BizHomeMainFragment.viewModel
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            couponList.adapter = BizHomeCouponAdapter()

            favoriteProductList.adapter = BizHomeFavoriteProductAdapter()
            favoriteProductList.addItemDecoration(object : RecyclerView.ItemDecoration() {})


            recommendViewPager.apply {
                // Both widths shape the carousel's peek effect; only their difference is used.
                val nextItemVisibleSmall = toPx(8F).toInt()
                val nextItemVisibleLarge = toPx(40F).toInt()
                adapter = RecommendApplicantAdapter()
                offscreenPageLimit = 3
                // Each page is shifted against its offset. For example, if the two widths come to
                // 16 and 80 pixels, a page at position 1 moves 64 pixels left, so part of the next
                // page shows beside the current one.
                setPageTransformer { page: View, position: Float ->
                    page.translationX = position * -(nextItemVisibleLarge - nextItemVisibleSmall)
                }
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // The total shown is the adapter's page count, not the applicant count:
                        // with 5 applicants, the first page reads "1 / 3". If no adapter is
                        // attached, the total falls back to 0.
                        recommendPosition.setHtmlText("<font color=#4d5260>${position + 1}</font> / <font color=#9096a1> ${recommendViewPager.adapter?.itemCount?: 0}</font>")
                    }
                })
            }


            // The cast assumes bizInfo already holds a ResponseBizHomeInfo when the view is
            // created. The banner URL is read once here, so a later change to bizInfo does not
            // reload it.
            Glide.with(requireContext())
                .load((viewModel.bizInfo.value as ResponseBizHomeInfo).banners.img)
                .transform(FitCenter(), GranularRoundedCorners(toPx(12F), toPx(12F), toPx(12F), toPx(12F)))
                .into(binding.bannerView)
        }
    }

    // 쿠폰
    inner class BizHomeCouponAdapter: RecyclerView.Adapter<BizHomeCouponAdapter.ViewHolder>() {
        /**
         * The backing list; update is the only code that changes it.
         */
        private val items = ArrayList<ResponseBizHomeInfo.Coupon>()

        inner class ViewHolder(val binding: BizHomeCouponItemBinding): RecyclerView.ViewHolder(binding.root) {
            // Remembers the page callback this holder registered on its nested pager, so a rebind
            // can remove it before adding a new one.
            var pageCallback: ViewPager2.OnPageChangeCallback? = null

        }

        /**
         * Feeds the nested pager inside a flat-rate coupon row. bindCoupon code creates a new
         * instance on each bind and fills it through update.
         */
        inner class FlatRateCouponAdapter: RecyclerView.Adapter<FlatRateCouponAdapter.ViewHolder>() {
            private val items = ArrayList<ResponseBizHomeInfo.FlatCoupon>()
            inner class ViewHolder(val binding: BizHomeCouponFlatItemBinding): RecyclerView.ViewHolder(binding.root)

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder((parent.context.bindingLayout(R.layout.biz_home_coupon_flat_item, parent) as BizHomeCouponFlatItemBinding))
            override fun getItemCount(): Int = items.size
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // Skips a holder that is no longer tied to an adapter position; the size check
                // keeps the list lookup in range.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    if (position < items.size) {
                        items[position].apply item@{
                            holder.binding.label.text = this.productNm
                            // The periodCd value is shown as the count figure in the "총 … 건" text.
                            holder.binding.count.setHtmlText("총 <font color=#2e89e5>${this.periodCd}</font>건")
                            holder.binding.couponUse.apply {
                                // Stores a label under the view's own id as the tag, next to the
                                // click that passes the item's link to runScript.
                                setTag(id, "${this@item.productNm} 사용")
                                setOnClickListener {
                                    this@BizHomeMainFragment.viewModel.runScript(it, this@item.link)
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Replaces the entire list and redraws every page; no diffing is done.
             */
            fun update(arr: ArrayList<ResponseBizHomeInfo.FlatCoupon>) {
                items.clear()
                items.addAll(arr)
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            parent.context.bindingLayout(R.layout.biz_home_coupon_item, parent).let {
                ViewHolder(it as BizHomeCouponItemBinding)
            }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                if (position < items.size) {
                    items[position].apply item@{
                        holder.binding.apply {
                            // Only a coupon whose label is exactly "정액권" counts as flat-rate, and
                            // only flat-rate rows set up the nested pager and dot indicator.
                            val isFlatRate = (this@item.label == "정액권")

                            // Non-flat-rate rows use INVISIBLE rather than GONE, so the kind count
                            // keeps its space and the total stays aligned.
                            couponKindCount.visibility = if (!isFlatRate) View.INVISIBLE else View.VISIBLE

                            // The label "쿠폰" takes the unit "개"; every other label takes "건".
                            val countUnit = when(this@item.label) {
                                "쿠폰" -> "개"
                                else -> "건"
                            }

                            if (isFlatRate) {
                                this@item.extras?.let { flats ->
                                    if (flats.size > 0) {
                                        // The dot indicator gets one dot per extra and starts on
                                        // the first, matching the pager's starting page.
                                        dotLayout.setDot(flats.size)
                                        dotLayout.selected(0)
                                        // A new adapter is attached on every bind, so a recycled
                                        // row always shows this item's extras.
                                        couponFlatList.adapter = FlatRateCouponAdapter().apply {
                                            update(flats)
                                        }

                                        // Recycled holders would otherwise pile up callbacks from
                                        // earlier binds, each still moving this row's dots.
                                        holder.pageCallback?.let { couponFlatList.unregisterOnPageChangeCallback(it) }
                                        holder.pageCallback = object : ViewPager2.OnPageChangeCallback() {
                                            override fun onPageSelected(position: Int) {
                                                dotLayout.selected(position)
                                            }
                                        }.also { couponFlatList.registerOnPageChangeCallback(it) }
                                        couponFlatList.apply {
                                            val nextItemVisibleSmall = toPx(8F).toInt()
                                            val nextItemVisibleLarge = toPx(40F).toInt()
                                            // The same peek transform as the applicant carousel,
                                            // applied to the flat-rate pages.
                                            offscreenPageLimit = 3
                                            setPageTransformer { page, position ->
                                                page.translationX = position * -(nextItemVisibleLarge - nextItemVisibleSmall)
                                            }
                                        }
                                    }
                                }
                            }
                            // Visibility depends only on extras being non-empty, whatever the
                            // label is; null extras hide the container.
                            couponExViewContainer.visibility = if ((this@item.extras?.size?: 0) > 0) View.VISIBLE else View.GONE
                            this.label.text = this@item.label
                            this.icon.asGlide(this@item.icon)
                            // Both counts pass through toComma before being wrapped in colored
                            // HTML.
                            this.couponKindCount.setHtmlText("<font color=#2e89e5>${toComma(this@item.kinds)}</font>종/")
                            this.couponTotalCount.setHtmlText("<b><font color=#2e89e5>${toComma(this@item.count)}</font></b>$countUnit")
                            couponContainer.apply {
                                setTag(id, this@item.label)
                                setOnClickListener {
                                    this@BizHomeMainFragment.viewModel.runScript(it, this@item.link)
                                }
                            }
                            // Hides the divider after the last row: with 3 coupons, rows 0 and 1
                            // show it and row 2 does not.
                            divider.visibility = if (position < items.size - 1) View.VISIBLE else View.INVISIBLE
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Replaces the coupons wholesale and rebinds every row, which also rebuilds each flat-rate
         * pager.
         */
        fun update(arr: ArrayList<ResponseBizHomeInfo.Coupon>) {
            items.clear()
            items.addAll(arr)
            notifyDataSetChanged()
        }
    }

    //인기상품
    open inner class BizHomeFavoriteProductAdapter: RecyclerView.Adapter<BizHomeFavoriteProductAdapter.ViewHolder>() {
        private val items = ArrayList<ResponseBizHomeInfo.BestGoods.Good>()

        inner class ViewHolder(val binding: BizHomeFavoriteProductItemBinding): RecyclerView.ViewHolder(binding.root)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder((parent.context.bindingLayout(R.layout.biz_home_favorite_product_item, parent) as BizHomeFavoriteProductItemBinding))
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The same two guards as the coupon adapters, merged into one condition.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && position < items.size) {
                items[position].apply item@{
                    holder.binding.apply {
                        this.label.text = this@item.productNm
                        this.subscript.text = this@item.msg
                        this.icon.asGlide(this@item.icon)
                        // The price is inserted as given, with no comma formatting, unlike the
                        // coupon counts.
                        this.price.setHtmlText("<b><font color=#ff3b30>${this@item.price}</b></font>원")
                        this.favoriteBuy.apply {
                            // Tags the buy button with the product name plus "신청", under the
                            // button's own id.
                            setTag(id, "${this@item.productNm} 신청")
                            setOnClickListener {
                                this@BizHomeMainFragment.viewModel.runScript(it, this@item.link)
                            }
                        }
                    }
                }
            }
        }
        /**
         * One row per product; update replaces them all.
         */
        override fun getItemCount(): Int  = items.size

        fun update(arr: ArrayList<ResponseBizHomeInfo.BestGoods.Good>) {
            items.clear()
            items.addAll(arr)
            notifyDataSetChanged()
        }
    }

    //추천지원자
    inner class RecommendApplicantAdapter: RecyclerView.Adapter<RecommendApplicantAdapter.ViewHolder>() {
        /**
         * Each page holds this many applicants; the paging and index math below depend on it.
         */
        private val columns = 2
        private val items = ArrayList<ResponseBizHomeInfo.RecommendApplicant.Applicant>()

        inner class ViewHolder(val binding: BizHomeRecommendApplicantItemBinding): RecyclerView.ViewHolder(binding.root) {

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent.context.bindingLayout(R.layout.biz_home_recommend_applicant_item, parent) as BizHomeRecommendApplicantItemBinding)
        /**
         * Rounds up, so an odd last applicant still gets a page: 5 applicants give ceil(5 / 2) = 3
         * pages, and an empty list gives 0.
         */
        override fun getItemCount(): Int = if (items.size > 0) ceil((items.size.toDouble()) / columns).toInt() else 0
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                if (position < items.size) {
                    // The first slot on page p shows applicant p × 2. Page 2 of 5 shows applicant
                    // 4.
                    items[position * columns].apply item1@{
                        holder.binding.apply {
                            this.name1.text = "${this@item1.name} (${this@item1.gender}, ${this@item1.age}세)"
                            // Without careerDt, only the career text is shown in blue. Otherwise
                            // the career is black and careerDt follows in blue.
                            this.career1.setHtmlText((if (this@item1.careerDt.isEmpty()) "<font color=#2e89e5>${this@item1.career}</font>" else "<font color=#000000>${this@item1.career}</font> <font color=#2e89e5>${this@item1.careerDt}</font>"))
                            // The gender value "남" selects the men's default picture as the
                            // placeholder; any other value selects the women's.
                            this.photo1.asGlide(this@item1.img, if (this@item1.gender == "남") R.drawable.profile_men_default else R.drawable.profile_women_default)
                            this.applicant1.setOnClickListener {
                                this@BizHomeMainFragment.viewModel.runScript(it, this@item1.link)
                            }

                            // The second slot is filled only when applicant p × 2 + 1 exists. On
                            // page 2 of 5 that index is 5, which is out of range, so the more
                            // button shows instead.
                            if (columns * position + 1 < items.size) {
                                items[position * columns + 1].apply item2@{
                                    holder.binding.apply {
                                        this.name2.text = "${this@item2.name} (${this@item2.gender}, ${this@item2.age}세)"
                                        this.career2.setHtmlText((if (this@item2.careerDt.isEmpty()) "<font color=#2e89e5>${this@item2.career}</font>" else "<font color=#000000>${this@item2.career}</font> <font color=#2e89e5>${this@item2.careerDt}</font>"))
                                        this.photo2.asGlide(this@item2.img, if (this@item2.gender == "남") R.drawable.profile_men_default else R.drawable.profile_women_default)
                                        this.applicant2.setOnClickListener {
                                            this@BizHomeMainFragment.viewModel.runScript(it, this@item2.link)
                                        }
                                    }

                                }
                                // A full page hides the more button, but INVISIBLE keeps its space
                                // in the layout.
                                holder.binding.applicantMoreBtn.visibility = View.INVISIBLE
                            } else {
                                // A half-filled last page shows the more button in place of the
                                // second applicant, and its click goes to onViewClick rather than
                                // runScript. The second slot's views are not cleared here.
                                holder.binding.applicantMoreBtn.visibility = View.VISIBLE
                                holder.binding.applicantMoreBtn.setOnClickListener {
                                    this@BizHomeMainFragment.viewModel.onViewClick(it)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Replaces the applicants and redraws every page. The page count shown in the carousel's
         * position label comes from getItemCount.
         */
        fun update(arr: ArrayList<ResponseBizHomeInfo.RecommendApplicant.Applicant>) {
            items.clear()
            items.addAll(arr)
            notifyDataSetChanged()
        }
    }

}
