/*
 * Turns a key function of index and item into one of index alone by reading items[index].
 */
package kr.co.draralia.webappalba.m.detailterm.child

import kr.co.draralia.webappalba.m.picker.CodeContentValues

class WorkTimeKeyGetter(
    private val key: (Int, CodeContentValues) -> Any,
    private val items: List<CodeContentValues>
) : (Int) -> Any{
    override fun invoke(index: Int): Any = key(index, items[index])
}
