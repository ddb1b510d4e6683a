/*
 * Data binding adapters for the business home screen. Most subscribe a RecyclerView or ViewPager2
 * adapter to one LiveData list of BizHomeViewModel, and the rest format text or size a view.
 * Subscriptions use the hosting BizHomeActivity as lifecycle owner, so updates follow its
 * lifecycle, and nothing is subscribed when the view's context is not that activity.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kr.co.draralia.webappalba.m.utils.htmlText

@BindingAdapter("notifyList")
fun notifyList(view: ViewPager2, viewData: BizHomeViewModel){
    (view.context as? BizHomeActivity)?.let{
        viewData.notifyList.observe(it, Observer {
            (view.adapter as? BizHomeActivity.BizHomeNotificationAdapter)
                ?.update(it!!)
        })
    }
}

@BindingAdapter("regMenuList")
fun regMenuList(list: RecyclerView, viewData: BizHomeViewModel){
    (list.context as? BizHomeActivity)?.let {
        viewData.regMenuList.observe(it, Observer {
            // Unlike the other list adapters here, a null menu list is skipped.
            it?.let{ menuList ->
                (list.adapter as? BizHomeActivity.BizHomeMenuAdapter)
                    ?.update(menuList)
            }
        })
    }
}

@BindingAdapter("liveJobsList")
fun liveJobsList(list: RecyclerView, viewData: BizHomeViewModel){
    (list.context as? BizHomeActivity)?.let {
        viewData.liveJobList.observe(it, Observer {
            (list.adapter as? BizHomeActivity.BizHomeLiveJobsAdapter)
                ?.update(it!!)
        })
    }
}

@BindingAdapter("couponList")
fun couponList(list: RecyclerView, viewData: BizHomeViewModel){
    (list.context as? BizHomeActivity)?.let {
        // Adapters nested in BizHomeMainFragment are still observed with the activity as lifecycle
        // owner.
        viewData.couponList.observe(it, Observer {
            (list.adapter as? BizHomeMainFragment.BizHomeCouponAdapter)
                ?.update(it!!)
        })
    }
}

@BindingAdapter("favoriteProductList")
fun favoriteProductList(list: RecyclerView, viewData: BizHomeViewModel){
    (list.context as? BizHomeActivity)?.let {
        viewData.favoriteProductList.observe(it, Observer {
            (list.adapter as? BizHomeMainFragment.BizHomeFavoriteProductAdapter)
                ?.update(it!!)
        })
    }
}

@BindingAdapter("recommendApplicantList")
fun recommendApplicantList(view: ViewPager2, viewData: BizHomeViewModel){
    (view.context as? BizHomeActivity)?.let {
        viewData.recommendApplicantList.observe(it, Observer {
            (view.adapter as? BizHomeMainFragment.RecommendApplicantAdapter)
                ?.update(it!!)
        })
    }
}

@BindingAdapter("bizAgentTel")
fun bizAgentTel(v: TextView, viewData: BizHomeViewModel){
    viewData.bizInfo.value.let {
        v.text = it.userCash.agency.let {
            // An empty or missing tel shows the fixed fallback text; otherwise a name, when
            // present, wraps the number, e.g. adminnm "Desk" and tel "02-123" give "Desk(02-123)".
            if (it.tel.isNullOrEmpty()){
                "1500-0000"
            }else if (!it.adminnm.isNullOrEmpty()){
                "${it.adminnm}(${it.tel})"
            }else{
                it.tel
            }
        }
    }
}

@BindingAdapter("cashUnit")
fun cashUnit(v: TextView, value: String){
    // Renders the value bold in a fixed colour, followed by a plain unit suffix.
    htmlText(v, "<b><font color=#2e89e5>$value</font></b>원")
}

@BindingAdapter("layout_height")
fun setLayoutHeight(view: View, height: Float) {
    val layoutParams = view.layoutParams
    layoutParams.height = height.toInt()
    // Assigning the params back, not just changing height, is what asks the view for a new layout;
    // a height of 12.7 becomes 12.
    view.layoutParams = layoutParams
}
