/*
 * Calls spanFactory with scope, index and items[index], casts the result to c_2, reads g() from it
 * and rewraps that via c_2.a.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.lazy.grid.c_2
import androidx.compose.foundation.lazy.grid.l_2
import m8.n_2

class LazyGridItemSpan(
    private val spanFactory: n_2,
    private val items: Array<Any?>
) : (l_2, Int) -> c_2 {
    fun getItemSpan(scope: l_2, index: Int): Long {
        return (spanFactory.invoke(scope, index, items[index]) as c_2).g()
    }

    override fun invoke(scope: l_2, index: Int): c_2 {
        return c_2.a(getItemSpan(scope, index))
    }
}
