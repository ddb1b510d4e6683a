/*
 * Static data-binding helpers for the sign-in screens. Two of them push account lists into
 * SignSimpleFragment's adapter, and two reposition a view inside its ConstraintLayout parent. An
 * extension picks a social login type name out of a string.
 */
package kr.co.draralia.webappalba.m.sign

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import kr.co.draralia.m.sso.ui.AccountInfo
import kr.co.draralia.webappalba.m.sign.social.Login
import kr.co.draralia.webappalba.m.sign.ui.SignSimpleFragment
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase

object SignBindingAdapters {
    /**
     * Does nothing when the adapter is missing or is of another type.
     */
    @JvmStatic
    fun submitAccounts(listView: RecyclerView, accounts: ObservableArrayList<AccountInfo>) {
        (listView.adapter as? SignSimpleFragment.SimpleViewAdapter)?.updateItems(accounts)
    }

    /**
     * Copies the parent's current constraints, then pins this view's start and end to those of the
     * given ids and its bottom to the top of bottomView. A null id leaves that side as it was. The
     * view needs its own id for connect to address it.
     */
    @JvmStatic
    fun View.applyConstraints(startView: Int?, endView: Int?, bottomView: Int?) {
        val constraintLayout: ConstraintLayout = this.parent as? ConstraintLayout ?: return

        ConstraintSet().apply {
            clone(constraintLayout)
            startView?.let { connect(this@applyConstraints.id, ConstraintSet.START, it, ConstraintSet.START) }
            endView?.let { connect(this@applyConstraints.id, ConstraintSet.END, it, ConstraintSet.END) }
            bottomView?.let { connect(this@applyConstraints.id, ConstraintSet.BOTTOM, it, ConstraintSet.TOP) }
        }.run { applyTo(constraintLayout) }
    }

    /**
     * Places the last-used badge on the social button whose id the click events hold; -1 (no
     * social sign-in used yet) leaves it where it is.
     */
    @JvmStatic
    fun bindCountView(view: View, startView: Int?, endView: Int?, bottomView: Int) {
        if (startView == null || startView == -1) return
        view.applyConstraints(startView, endView, bottomView)
    }

    @JvmStatic
    fun submitAccountList(listView: RecyclerView, accounts: ObservableArrayList<AccountInfo>) {
        (listView.adapter as? SignSimpleFragment.SimpleViewAdapter)?.updateItems(accounts)
    }

    /**
     * Walks Login.TYPE in declaration order, skipping ALBA and SIMPLE, and returns the first name
     * the string contains, ignoring case. It returns an empty string if none matches.
     */
    fun String.findLoginTypeName(): String {
        return Login.TYPE.entries.firstNotNullOfOrNull {
            if (it == Login.TYPE.ALBA || it == Login.TYPE.SIMPLE) return@firstNotNullOfOrNull null
            return@firstNotNullOfOrNull if (this.containsIgnoreCase(it.name)) it.name else null
        } ?: ""
    }
}
