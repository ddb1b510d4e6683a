package kr.co.draralia.webappalba.m.search

import androidx.lifecycle.Observer

/**
 * A non-null value that is not an ArrayList throws ClassCastException.
 */
class QueryResultObserver(private val adapter: SearchActivity.QueryResultAdapter) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // null values are skipped; anything else must be a list
        (value as ArrayList<*>?)?.let { list ->
            adapter.items.clear()
            // Element types are never checked; this cast only satisfies the compiler.
            @Suppress("UNCHECKED_CAST")
            adapter.items.addAll(list as ArrayList<Nothing>)
            adapter.notifyDataSetChanged()
        }
    }
}
