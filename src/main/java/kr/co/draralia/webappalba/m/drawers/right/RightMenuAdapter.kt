/*
 * Binds a list of right-drawer menu entries into rows. Each row shows a name, an icon loaded
 * either from a URL or from a bundled resource with a count, and a chat badge. A click builds the
 * row's link, asks the hosting RightPersonActivity to track and run it, and logs an analytics
 * event prefixed by login state.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.RightServiceMenuItemBinding
import kr.co.draralia.webappalba.m.jobs.RecentViewedJobs
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.bindingLayout

class RightMenuAdapter(private val context: Context, private var rightMenu: List<ResponseRightDrawerList.RightDrawerItemData>) : RecyclerView.Adapter<RightMenuAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RightServiceMenuItemBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.context.bindingLayout(R.layout.right_service_menu_item, parent))


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        /**
         * Skips a holder that is no longer tied to an adapter position.
         */
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

        if (position >= rightMenu.size)
            return

        rightMenu[position].apply {
            holder.binding.menuName.text = SUBMENUNM
            // An ICONRESORCE of 0 means no bundled icon, so Glide fetches ICONSRC, showing
            // favorites_holder while loading and icon_left_my on error; runCatching swallows any
            // exception thrown while starting the load.
            if (ICONRESORCE == 0) {
                kotlin.runCatching {
                    Glide.with(context)
                        .load(Uri.parse(ICONSRC))
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.favorites_holder)
                                .error(R.drawable.icon_left_my)
                        )
                        .into(holder.binding.menuImg)
                }
            } else {
                holder.binding.num.visibility = View.VISIBLE
                holder.binding.num.text = COUNT
                holder.binding.menuImg.setImageResource(ICONRESORCE)
            }

            // The badge shows only for the CHAT entry with a positive count; INVISIBLE keeps its
            // space, and a count of 0 still sets the text to 0.
            holder.binding.chatCount.visibility =
                if (MENUCD == "CHAT" && CHATCOUNT > 0) View.VISIBLE else View.INVISIBLE
            holder.binding.chatCount.text = CHATCOUNT.toString()


            holder.binding.itemContainer.setOnClickListener {
                var menuLink = MENULINK
                // For TODAY and APPLICATION, the query is appended; for example, MENULINK /x with
                // TODAY becomes /x?menucd=TODAY&adid= followed by the recent jobs value.
                if (MENUCD == "TODAY" || MENUCD == "APPLICATION") {
                    menuLink = MENULINK + "?menucd=" + MENUCD + "&adid=" + RecentViewedJobs.getTodayAllJobs(
                        context
                    )
                }


                // Tracking and running the link happen only when the context is a
                // RightPersonActivity; otherwise the click only logs analytics.
                if(context is RightPersonActivity) {
                    context.sendEventTracking(MENUNM, "/aside/right/slidemenu")
                    context.runScript(MENUNM, menuLink, ACTION)
                }

                // Any userType other than P gets the non-login prefix before MENUNM.
                Analytics.sendFA("alba_event_right_drawer",
                    (if (Sign.signedInfo.userType != "P") "비로그인_" else "개인로그인_") + MENUNM)

            }
        }
    }

    override fun getItemCount(): Int {
        return rightMenu.size
    }

}
