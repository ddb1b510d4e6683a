/*
 * Lists saved single-sign-on accounts parsed from the JSON string given to the constructor, and
 * turns a tap on an account into a login request to the host activity. onCreate parses the JSON
 * and sorts the accounts by token prefix into two lists on the activity-scoped view model.
 * onCreateView hands that view model to the layout, and onViewCreated gives each of the two
 * recyclers an adapter and a divider. A row tap, or selectAccount called through Verification,
 * sends a login map to the activity if the activity is a ValueCallback. A divider tap removes the
 * account, updates its group's visibility and asks to close login once both lists are empty.
 */
package kr.co.draralia.webappalba.m.sign.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UIUtil
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kr.co.draralia.m.sso.ui.AccountInfo
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.SignSimpleItemBinding
import kr.co.draralia.webappalba.m.databinding.SignSimpleLayoutBinding
import kr.co.draralia.webappalba.m.utils.fromJsonType
import kr.co.draralia.webappalba.m.utils.toYesNo

@AndroidEntryPoint
class SignSimpleFragment(private val ssoJson: String) :
    Hilt_SignSimpleFragment<SignSimpleLayoutBinding>(R.layout.sign_simple_layout),
    Verification {
    /**
     * Scoped to the host activity, so the account lists are shared with it and outlive this
     * fragment's own lifecycle.
     */
    private val viewModel: SignViewModel by activityViewModels()
    /**
     * Only logs changes. It is registered in onCreate only when the JSON parses to a list, and it
     * is removed in onDestroy.
     */
    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            DLog.d("Sign", "onPropertyChanged")
        }
    }

    /**
     * These helpers let adapter code reach the binding and view model of a fragment passed in as a
     * parameter.
     */
    companion object {
        private fun bindingOf(fragment: SignSimpleFragment) = fragment.binding
        private fun viewModelOf(fragment: SignSimpleFragment) = fragment.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The TypeToken keeps the List<AccountInfo> element type, which a plain class literal
        // would erase. If the result is not a list, nothing is added and the callback is not
        // registered.
        val listOfAccountInfo = object : TypeToken<List<AccountInfo>>() {}.type
        (ssoJson.fromJsonType(listOfAccountInfo) as? List<AccountInfo>)?.let {
            // The token prefix decides which of the two account lists an entry belongs to
            viewModel.brandItems.addAll(it.filter { info -> info.token.startsWith("P.") })
            // An entry with neither prefix is dropped; for example, "P.ab" goes to brandItems,
            // "C.ab" goes to brandChoices, and "X.ab" goes to neither list.
            viewModel.brandChoices.addAll(it.filter { info -> info.token.startsWith("C.") })
            viewModel.addOnPropertyChangedCallback(propertyCallback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout and creates the binding first, so the view model can
        // only be set after that call returns.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            binding.setViewModel(viewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.removeOnPropertyChangedCallback(propertyCallback)
    }

    /**
     * Two items are the same entry when AccountInfo equals matches them. Their contents are the
     * same when both name and token match.
     */
    inner class ListItemDiffCallback(
        private val oldList: ArrayList<AccountInfo>,
        private val newList: ArrayList<AccountInfo>
    ) : DiffUtil.Callback() {
        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun areItemsTheSame(oPosition: Int, nPosition: Int): Boolean {
            return oldList[oPosition] == newList[nPosition]
        }

        override fun areContentsTheSame(oPosition: Int, nPosition: Int): Boolean {
            val old = oldList[oPosition]
            val new = newList[nPosition]
            if (old.name != new.name) return false
            return old.token == new.token
        }
    }
    inner class SimpleViewAdapter :
        RecyclerView.Adapter<BindingViewHolder<SignSimpleItemBinding>>() {
        /**
         * Owned by the adapter and replaced only through updateItems.
         */
        private val items = ArrayList<AccountInfo>()
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BindingViewHolder<SignSimpleItemBinding> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sign_simple_item, parent, false)
            return BindingViewHolder(view)
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder<SignSimpleItemBinding>,
            position: Int,
        ) {
            // Skips a holder that is no longer attached to an adapter position.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            if (position < items.size) {
                holder.binding.setAccountInfo(items[position])
                // The click captures position at bind time, so loginAt checks the range again in
                // case items has shrunk since then.
                holder.binding.rootLayout.setOnClickListener { view -> loginAt(position, this, view) }
                // Removal is triggered by the divider view inside the row, not by the row itself.
                holder.binding.dividerView.setOnClickListener{ view -> removeItem(this, holder, this@SignSimpleFragment, view) }
            }
        }

        override fun getItemCount(): Int = items.size

        fun updateItems(newItems: ArrayList<AccountInfo>) {
            // The diff must run before items is cleared, because the callback holds this same list
            // as its old list. Clearing first would make the old list look empty. Copying newItems
            // keeps later changes by the caller out of the adapter.
            val diff = DiffUtil.calculateDiff(ListItemDiffCallback(items, newItems))
            items.clear()
            items.addAll(newItems)
            diff.dispatchUpdatesTo(this)
        }

        /**
         * Does nothing unless the activity is a ValueCallback. Tokens need at least two
         * characters, and those kept by the prefix filter in onCreate always have them. For
         * example, "P.abc" sends token "abc" and usertype "P".
         */
        fun loginWith(info: AccountInfo) {
            (requireActivity() as? ValueCallback<Map<String, Any?>>)?.let {
                // The token starts with a two-character type prefix such as "P."
                it.onReceiveValue(
                    mapOf(
                        "userid" to info.name,
                        "token" to info.token.substring(2),
                        "action" to "LOGIN",
                        "keep" to viewModelOf(this@SignSimpleFragment).bannerVisible.get().toYesNo(),
                        "usertype" to info.token.substring(0, 1),
                        "two_fa" to viewModelOf(this@SignSimpleFragment).twoFactorFlag,
                        "LOGIN_TYPE" to "SIMPLE"
                    )
                )
            }
        }

        private fun loginAt(position: Int, target: SimpleViewAdapter, view: View) {
            if (position < target.items.size) target.loginWith(target.items[position])
        }
        private fun removeItem(target: SimpleViewAdapter, holder: BindingViewHolder<SignSimpleItemBinding>, container: SignSimpleFragment, view: View) {
            // Matches by the name shown in the row rather than by position, so when names repeat,
            // the first account with that name is removed.
            val selectedItem = target.items.firstOrNull { info -> info.name == holder.binding.nameText.text.toString() }
            selectedItem?.let { selected ->
                val isItems = selected.token.startsWith("P.")
                val toRemoveFrom = if (isItems) viewModelOf(container).brandItems else viewModelOf(container).brandChoices
                toRemoveFrom.remove(selected)
                // The identity check maps brandItems to primaryGroup and every other list to
                // secondaryGroup.
                val ownerGroup = if (toRemoveFrom === viewModelOf(container).brandItems) bindingOf(container).primaryGroup else bindingOf(container).secondaryGroup
                ownerGroup.visibility = if (toRemoveFrom.isEmpty()) View.GONE else View.VISIBLE
                (container.requireActivity() as? ValueCallback<Map<String, Any?>>)?.let {
                    // Tells the activity to forget the saved account, and this is sent before any
                    // close request.
                    it.onReceiveValue(
                        mapOf(
                            "action" to "remove_sso",
                            "userid" to selected.name,
                        )
                    )
                }
                // Login is closed only after the last account in both lists has been removed.
                if (viewModelOf(container).brandItems.isEmpty() && viewModelOf(container).brandChoices.isEmpty()) {
                    (container.requireActivity() as? ValueCallback<Map<String, Any?>>)?.let {
                        it.onReceiveValue(
                            mapOf(
                                "action" to "LOGIN_CLOSE",
                                "LOGIN_TYPE" to "SIMPLE"
                            )
                        )
                    }
                }
            }
        }
    }

    inner class BindingViewHolder<out T : ViewDataBinding>(v: View) :
        RecyclerView.ViewHolder(v) {
        /**
         * Binds the view that is already inflated, then casts the binding to the caller's type
         * without a check.
         */
        val binding = DataBindingUtil.bind<ViewDataBinding>(v) as T
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created only when none is set. A divider is added on each call, and each
        // call gets a newly created recycler view.
        if (isBindingInitialized()) {
            if (binding.listRecycler.adapter == null) { binding.listRecycler.adapter = SimpleViewAdapter() }
            binding.listRecycler.apply {
                val dividerItemDecoration = DividerItemDecoration(this@SignSimpleFragment.context, DividerItemDecoration.VERTICAL)
                dividerItemDecoration.setDrawable(UIUtil.getDrawable(view.context, R.drawable.divider_line))
                addItemDecoration(dividerItemDecoration)
            }
            if (binding.itemsRecycler.adapter == null) { binding.itemsRecycler.adapter = SimpleViewAdapter() }
            binding.itemsRecycler.apply {
                val dividerItemDecoration = DividerItemDecoration(this@SignSimpleFragment.context, DividerItemDecoration.VERTICAL)
                dividerItemDecoration.setDrawable(UIUtil.getDrawable(view.context, R.drawable.divider_line))
                addItemDecoration(dividerItemDecoration)
            }

        }
    }

    /**
     * Searches brandItems first and then brandChoices, matching by name. The first match in
     * brandItems wins, and the return skips the second search. If no name matches, nothing is
     * sent.
     */
    override fun selectAccount(id: String) {
        var index: Int = viewModel.brandItems.indexOfFirst { accountInfo -> accountInfo.name == id }

        if (index >= 0) {
            (binding.listRecycler.adapter as? SimpleViewAdapter)?.let {
                it.loginWith(viewModel.brandItems[index])
                return
            }
        }

        index = viewModel.brandChoices.indexOfFirst { accountInfo -> accountInfo.name == id }
        if (index >= 0) {
            (binding.itemsRecycler.adapter as? SimpleViewAdapter)?.let {
                it.loginWith(viewModel.brandChoices[index])
            }
        }
    }
}
