/*
 * Runs the favorites grid in the left drawer, a panel of menu shortcuts with three modes: idle
 * (tap to open a menu), create (add items) and edit (drag to reorder or remove). The inner
 * adapter's `items` list is the working copy, and `FavoriteStore` holds the saved copy. Adds and
 * removes made outside edit mode are saved at once. Changes made in edit mode are saved only by
 * the Save button, and Cancel can reload the stored list instead. `setupViews` must be called
 * before any other method, because it builds the adapter and the `ItemTouchHelper` that the mode
 * and drag code relies on. Each mode change is reported to the registered
 * `FavoriteChangedListener`.
 */
package kr.co.draralia.webappalba.m.drawers.left

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.jobs.RecentViewedJobs
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * Acts as the `FavoriteViewListener` that its own adapter calls back into to start and stop drags.
 */
class LeftFavorites: FrameLayout, FavoriteViewListener {
    enum class FavoriteMode {
        IDLE,
        CREATE,
        EDIT
    }

    private val favoriteEdit by lazy { findViewById<TextView>(R.id.favoriteEdit) }
    private val favoriteAdd by lazy { findViewById<TextView>(R.id.favoriteAdd) }
    private val favoriteReset by lazy { findViewById<TextView>(R.id.favoriteReset) }
    private val favoriteSave by lazy { findViewById<TextView>(R.id.favoriteSave) }
    private val favoriteCancel by lazy { findViewById<TextView>(R.id.favoriteCancel) }
    private val favoriteGroupEdit by lazy { findViewById<Group>(R.id.favoriteGroupEdit) }
    private val favoriteGroupIdle by lazy { findViewById<Group>(R.id.favoriteGroupIdle) }
    private val favoriteModeContainer by lazy { findViewById<ViewGroup>(R.id.favoriteModeContainer) }
    private val favoriteEmpty by lazy { findViewById<ViewGroup>(R.id.favorite_empty) }
    private val favoriteList by lazy { findViewById<RecyclerView>(R.id.favoriteList) }
    private val dragAnchor by lazy { findViewById<View>(R.id.drag_anchor) }

    /**
     * Assigned only when `syncFavorite` first creates the adapter, so touching it before that
     * throws.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Read by the adapter while binding and counting items, so the same list renders differently
     * in each mode.
     */
    internal var favoriteMode: FavoriteMode = FavoriteMode.IDLE
    private var myFavoriteChangedListener: FavoriteChangedListener? = null

    private var defaultItem = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Wires the buttons and shows the stored favorites. `syncFavorite` has to run before
     * `changeFavoriteMode`, because the latter uses `itemTouchHelper`, which only the former
     * initializes.
     */
    fun setupViews() {
        FavoriteStore.warmStart(context)

        syncFavorite()

        changeFavoriteMode(FavoriteMode.IDLE)

        favoriteEdit.setOnClickListener {
            changeFavoriteMode(FavoriteMode.EDIT)
        }

        favoriteAdd.setOnClickListener {
            changeFavoriteMode(FavoriteMode.CREATE)
        }

        // Reset asks for confirmation first; declining only closes the dialog and leaves the list
        // untouched.
        favoriteReset.setOnClickListener {
            MyFavoriteDialog(context)
                    .setMessage(R.string.favorite_reset)
                    .setPositiveButton { dialogInterface: DialogInterface, i: Int ->
                        dialogInterface.dismiss()
                        // This replaces the adapter contents with the defaults and writes them to
                        // FavoriteStore.
                        syncFavorite(FavoriteStore.defaultItems)
                        (favoriteList.adapter as? MyFavoriteAdapter)?.let { FavoriteStore.save(it.items) }
                        // Re-sends the current mode unchanged, so the listener can refresh after
                        // the list was replaced.
                        onMyFavoriteModeChanged()
                    }
                    .setNegativeButton { dialogInterface: DialogInterface, i: Int ->
                        dialogInterface.dismiss()
                    }
                    .show()
        }

        // Saves whatever the adapter holds in any mode, then always drops back to idle, which also
        // detaches the drag helper.
        favoriteSave.setOnClickListener {
            // 즐겨찾기 등록 시 완료 토스트 메세지
            if (favoriteMode == FavoriteMode.CREATE || favoriteMode == FavoriteMode.EDIT) {
                // Inflated without a parent so it can serve as a custom toast view; no toast is
                // shown in idle mode.
                val view = LayoutInflater.from(context).inflate(R.layout.favorite_saving_completed, null, false)

                if (view != null) {
                    val toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.setView(view)
                    toast.show()
                }
            }
            (favoriteList.adapter as? MyFavoriteAdapter)?.let {
                FavoriteStore.save(it.items)
            }

            changeFavoriteMode(FavoriteMode.IDLE)
        }

        favoriteCancel.setOnClickListener {
            // Leaving create mode discards nothing, since adds outside edit mode were already
            // saved. Edit mode goes through `finishEditMode`, which asks before reloading the
            // stored list.
            if (favoriteMode == FavoriteMode.CREATE) changeFavoriteMode(FavoriteMode.IDLE) else finishEditMode(null)
        }
    }

    /**
     * Drags start only in edit mode. Every visible cell except the dragged one gets its dragging
     * mask shown; the masks are compared by view reference.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        if (favoriteMode != FavoriteMode.EDIT) return
        itemTouchHelper.startDrag(viewHolder)
        if (viewHolder is MyFavoriteAdapter.ItemHolder) {
            for (i in 0 until favoriteList.childCount) {
                val s = favoriteList.getChildAt(i)?.findViewById<View>(R.id.dragging_mask)
                if (viewHolder.draggingMask != s) {
                    s?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Hides the masks on all currently attached cells, undoing `onStartDrag`.
     */
    override fun onStopDrag() {
        for (i in 0 until favoriteList.childCount) {
            val s = favoriteList.getChildAt(i)?.findViewById<View>(R.id.dragging_mask)
            s?.visibility = View.GONE
        }
    }

    override fun addFavorite(item: MenuItemInfo): Boolean {
        val adapter = favoriteList.adapter as? MyFavoriteAdapter
        // `rs` stays null when there is no adapter or the list already holds 8 items. `addItem`
        // returns the new size, which is at least 1, so a successful add always passes the `> 0`
        // check. For example, with 8 items `rs` is null, the limit toast shows, and the call
        // returns false.
        val rs = adapter?.let { a -> a.takeIf { it.items.size < 8 }?.let { a.addItem(item).takeIf { it > 0 }?.let { a } } }
        rs?.let {
            favoriteEmpty.visibility = if (it.itemCount > 0) View.GONE else View.VISIBLE
            // In edit mode the add stays unsaved until Save, and the idle buttons stay hidden.
            if (favoriteMode != FavoriteMode.EDIT) {
                favoriteGroupIdle.visibility = if (it.itemCount > 0) View.VISIBLE else View.INVISIBLE
                FavoriteStore.save(it.items)
                AppToast.show(context, context.getString(R.string.favorite_add))
            }

            return true
        } ?: run {
            AppToast.show(context, context.getString(R.string.favorite_limit_count, 8))
            return false
        }
    }

    override fun removeFavorite(item: MenuItemInfo): Boolean {
        val adapter = favoriteList.adapter as? MyFavoriteAdapter
        // `removeItem` returns -1 when no item has that code, which leads to a false result with
        // no UI change.
        val rs = adapter?.let { a -> a.removeItem(item).takeIf { it > -1 }?.let { a } }
        rs?.let {
            favoriteEmpty.visibility = if (it.itemCount > 0) View.GONE else View.VISIBLE
            if (favoriteMode != FavoriteMode.EDIT) {
                favoriteGroupIdle.visibility = if (it.itemCount > 0) View.VISIBLE else View.INVISIBLE
                FavoriteStore.save(it.items)
            }

            return true
        }
        return false
    }

    /**
     * Returns the item's position in the adapter list, or -1 when the code is absent or no adapter
     * exists yet.
     */
    override fun indexFavorite(code: String): Int {
        val adapter = favoriteList.adapter as? MyFavoriteAdapter
        return adapter?.indexByCode(code) ?: -1
    }

    /**
     * The callback receives true when the caller may proceed. That happens right away outside edit
     * mode, or after the user confirms discarding the edits. It receives false if the user keeps
     * editing.
     */
    override fun finishEditMode(callback: ValueCallback<Boolean>?) {
        if (favoriteMode == FavoriteMode.EDIT) {
            MyFavoriteDialog(context)
                    .setMessage(context.getString(R.string.favorite_cancel_edit))
                    .setPositiveButton { dialogInterface: DialogInterface, i: Int ->
                        dialogInterface.dismiss()
                        syncEditMode()
                        callback?.onReceiveValue(true)
                    }
                    .setNegativeButton { dialogInterface: DialogInterface, i: Int ->
                        dialogInterface.dismiss()
                        callback?.onReceiveValue(false)
                    }
                    .show()
        } else {
            callback?.onReceiveValue(true)
        }
    }

    /**
     * Reloads the saved list from `FavoriteStore`, dropping unsaved reorders or removals, then
     * returns to idle.
     */
    override fun syncEditMode() {
        syncFavorite()
        changeFavoriteMode(FavoriteMode.IDLE)
    }

    /**
     * The default argument is evaluated on each call, so a call without arguments re-reads the
     * store. The first call creates the adapter, the drag helper and a 4-column grid. Later calls
     * only swap the list contents.
     */
    private fun syncFavorite(items: MutableList<MenuItemInfo> = FavoriteStore.getMyFavoriteItems(context)) {
        favoriteList.apply {
            setHasFixedSize(true)
            (adapter as? MyFavoriteAdapter)?.let {
                it.swapItems(items)
            } ?: run {
                // The adapter keeps the passed list itself as `items`, so later edits change that
                // same list.
                MyFavoriteAdapter(items, this@LeftFavorites).apply {
                    adapter = this
                    val callback = FavoriteCallback(context, this)
                    callback.setDragAnchor(dragAnchor)
                    itemTouchHelper = ItemTouchHelper(callback)
                    layoutManager = GridLayoutManager(context, 4)
                }
            }
        }
        favoriteEmpty.visibility = if ((favoriteList.adapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE
        // The idle buttons are only shown when there is at least one favorite and the view is not
        // in edit mode.
        favoriteGroupIdle.visibility = if ((favoriteList.adapter?.itemCount ?: 0) > 0 && favoriteMode != FavoriteMode.EDIT) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Edit mode attaches the drag helper and idle mode detaches it. Create mode leaves the helper
     * as it was, which at that point is detached.
     */
    private fun changeFavoriteMode(mode: FavoriteMode) {
        when (mode) {
            FavoriteMode.EDIT -> {
                itemTouchHelper.attachToRecyclerView(favoriteList)
            }
            FavoriteMode.IDLE -> {
                itemTouchHelper.attachToRecyclerView(null)
            }
            else -> {
            }
        }

        // Runs before `favoriteMode` is updated, so the listener gets the new mode while this view
        // still reports the old one.
        onMyFavoriteModeChanged(mode)

        favoriteMode = mode

        // Show [Save][Cancel] Group.
        favoriteGroupEdit.visibility = if (mode == FavoriteMode.CREATE || mode == FavoriteMode.EDIT) { View.VISIBLE } else { View.GONE }
        // Show or Hide [Reset][Edit] Group.
        favoriteGroupIdle.visibility = if (mode == FavoriteMode.IDLE) {
            // Uses the adapter's padded count, so idle with any favorites shows the buttons, and
            // with none they become invisible but keep their space.
            if ((favoriteList.adapter?.itemCount ?: 0) > 0) View.VISIBLE else View.INVISIBLE
        } else {
            View.INVISIBLE
        }
        // Show or Hide [Add] Button.
        // 플러스 아이콘이 포함된 기본값일 때, 또는 로그인 유형이 "C", "B"일 때 숨김
        val isPlusCode = indexFavorite("F_PLUS") > -1
        val iAm = Sign.signedInfo
        // The Add container is hidden for signed types "C" and "B", or when an `F_PLUS` item is
        // present outside create mode while `defaultItem` is set.
        favoriteModeContainer.visibility = if ( (isPlusCode && mode != FavoriteMode.CREATE && defaultItem) ||
                iAm.signedType == "C" || iAm.signedType == "B"
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Show or Hide Empty Message.
        favoriteEmpty.visibility = if ((favoriteList.adapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE
        // Refresh RecyclerView.
        favoriteList.adapter?.notifyDataSetChanged()
    }

    private fun onMyFavoriteModeChanged(mode: FavoriteMode = favoriteMode) {
        myFavoriteChangedListener?.onChangedFavoriteMode(mode)
    }

    fun setOnMyFavoriteModeChangedListener(l: FavoriteChangedListener) {
        myFavoriteChangedListener = l
    }

    /**
     * Renders `items` into grid cells and applies drag moves back to the list. Outside edit mode
     * it pads the grid to 4 or 8 cells with empty slots.
     */
    private inner class MyFavoriteAdapter(val items: MutableList<MenuItemInfo>, private val dragListener: FavoriteViewListener) : RecyclerView.Adapter<MyFavoriteAdapter.ItemHolder>(), FavoriteHelperAdapter {
        inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view), FavoriteViewHolder {
            val handle: View = view.findViewById<View>(R.id.handler)
            val label: TextView = view.findViewById<View>(R.id.label) as TextView
            val icon: ImageView = view.findViewById<View>(R.id.icon) as ImageView
            val remove: View = view.findViewById<View>(R.id.iv_remove)
            val holder: View = view.findViewById(R.id.holder)
            val draggingMask: View = view.findViewById(R.id.dragging_mask)
            val editModeBg: View = view.findViewById(R.id.edit_mode_bg)
            val newIcon: View = view.findViewById(R.id.new_icon)

            override fun onItemSelected() {
                // `visibility` here resolves to the enclosing `LeftFavorites` view, so the cell's
                // holder takes on the panel's visibility.
                holder.visibility = visibility
            }

            override fun onItemClear() {
                holder.visibility = View.INVISIBLE
            }
        }

        /**
         * Captured on attach so that add, remove and swap can scroll the grid to the affected
         * position.
         */
        private var myFavoriteList: RecyclerView? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return ItemHolder(LayoutInflater.from(context).inflate(R.layout.drawer_left_favorite_item, parent, false))
        }

        /**
         * Positions from `items.size` up to `getItemCount` are padding slots. They are drawn as
         * empty add placeholders with null tags, so the tap and remove handlers ignore them.
         */
        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            if (position >= itemCount) return

            if (position < items.size) {
                items[position].let { m ->
                    holder.handle.tag = m
                    holder.label.text = m.name
                    Glide.with(context)
                            .load(m.icon)
                            .placeholder(if (m.code != "F_PLUS") R.drawable.favorites_holder else R.drawable.favorite_add_selector)
                            .into(holder.icon)
                    holder.remove.tag = m
                    // 편집 모드, 신규 아이콘은 포함 안됨 처리
                    holder.newIcon.visibility = if (favoriteMode != FavoriteMode.EDIT && m.new) View.VISIBLE else View.GONE
                    holder.editModeBg.visibility = if (favoriteMode == FavoriteMode.EDIT) View.VISIBLE else View.INVISIBLE
                    holder.remove.visibility = holder.editModeBg.visibility
                    // Removes through the adapter rather than `removeFavorite`, so nothing is
                    // saved here. The change is only reported to the listener and persists only if
                    // Save is pressed later.
                    holder.remove.setOnClickListener { v: View ->
                        (v.tag as? MenuItemInfo)?.let {
                            removeItem(it)
                            myFavoriteChangedListener?.onNotifyItemChanged(it)
                            favoriteEmpty.visibility = if (itemCount > 0) View.GONE else View.VISIBLE
                        }
                    }
                }
            } else {
                Glide.with(context)
                        .load(R.drawable.favorite_add_selector)
                        .into(holder.icon)
                holder.label.text = ""
                holder.handle.tag = null
                holder.remove.tag = null
                holder.remove.visibility = View.INVISIBLE
                holder.editModeBg.visibility = View.INVISIBLE
                holder.newIcon.visibility = View.INVISIBLE
            }

            // Opens the menu only in idle mode; in create and edit mode a tap does nothing.
            holder.handle.setOnClickListener {
                if (favoriteMode == FavoriteMode.IDLE) {
                    (it.tag as? MenuItemInfo)?.let {
                        goMenuPage(it)
                    }
                }
            }

            // Returns false so the touch is not consumed and the click listener still fires
            // outside edit mode.
            holder.handle.setOnTouchListener { _, event ->
                if (favoriteMode == FavoriteMode.EDIT && event.actionMasked == MotionEvent.ACTION_DOWN) {
                    dragListener.onStartDrag(holder)
                }
                false
            }
        }

        /**
         * Builds the target URL. "F002" appends `adid` with today's viewed jobs, and "F_PLUS"
         * switches to create mode and returns without navigating. `MENUCD` is then appended with
         * "&" if the URL already has "?", otherwise with "?". For example, a URL without a query
         * becomes `<url>?MENUCD=<menuCode>`.
         */
        private fun goMenuPage(menuItem: MenuItemInfo) {
            val url = when (menuItem.code) {
                "F002" -> {
                    "${menuItem.url}?adid=${RecentViewedJobs.getTodayAllJobs(context)}"
                }
                "F_PLUS" -> {
                    changeFavoriteMode(FavoriteMode.CREATE)
                    return
                }
                else -> menuItem.url
            }.let { "$it${if (it.contains("?")) "&" else "?"}MENUCD=${menuItem.menuCode}" }

            // The listener performs the navigation; the two tracker calls that follow only log the
            // tap.
            myFavoriteChangedListener?.goAction(menuItem.sub_name, url, menuItem.action, menuItem.menuCode)

            AlbaTracker.getInstance().sendTypeEVENT(url, hashMapOf("category1" to menuItem.name))

            Analytics.sendFA("alba_event_left_drawer", "개인화메뉴_" + menuItem.name)
        }

        /**
         * Removes the list entry at `pos` and animates just that row.
         */
        override fun onItemDismiss(pos: Int) {
            items.removeAt(pos)
            notifyItemRemoved(pos)
        }

        override fun onItemClear() {
            dragListener.onStopDrag()
        }

        /**
         * Moves the entry by removing and reinserting it. For example, [A,B,C,D] moving 0 to 2
         * gives [B,C,A,D].
         */
        override fun onItemMove(fromPos: Int, toPos: Int): Boolean {
            items.add(toPos, items.removeAt(fromPos))
            notifyItemMoved(fromPos, toPos)
            return true
        }

        /**
         * Edit mode shows exactly the stored items. Otherwise the grid is padded: 0 items give 0
         * cells, 1–4 give 4, and 5 or more give 8, so items past the eighth would not be shown.
         */
        override fun getItemCount(): Int = when {
            favoriteMode == FavoriteMode.EDIT -> items.size
            items.size == 0 -> 0
            items.size > 4 -> 8
            else -> 4
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            myFavoriteList = recyclerView
        }

        /**
         * Replaces the contents of the same list object in place rather than swapping references,
         * then scrolls to the last item.
         */
        fun swapItems(items: List<MenuItemInfo>) {
            this.items.apply {
                clear()
                addAll(items)
            }
            notifyDataSetChanged()
            myFavoriteList?.layoutManager?.scrollToPosition(this.items.size - 1)
        }

        /**
         * Removes the first item whose code matches and returns its former index, or -1 if none
         * matches.
         */
        fun removeItem(code: String): Int {
            var index = -1
            items.firstOrNull { code == it.code }?.let { m ->
                index = items.indexOf(m)
                items.removeAt(index)
                notifyDataSetChanged()
                myFavoriteList?.layoutManager?.scrollToPosition(index)
            }
            return index
        }

        fun removeItem(m: MenuItemInfo): Int = removeItem(m.code)

        /**
         * Appends with no size check, since the 8-item limit is enforced in `addFavorite`. Returns
         * the new size rather than the index, so adding to an empty list returns 1.
         */
        fun addItem(m: MenuItemInfo): Int {
            val index = items.size
            items.add(index, m)
            notifyDataSetChanged()
            myFavoriteList?.layoutManager?.scrollToPosition(index)
            return items.size
        }

        /**
         * Returns the position of the first item with the given code, so duplicate codes resolve
         * to the earliest one.
         */
        fun indexByCode(code: String): Int {
            items.firstOrNull { code == it.code }?.let { m ->
                return items.indexOf(m)
            }
            return -1 // not found
        }
    }
}
