/*
 * Maps a list index to the key that keyOf computes for the item at that index.
 */
package kr.co.draralia.webappalba.m.ai.agent

class ItemKeyAtIndex(
    private val keyOf: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * An index outside items throws from the list lookup before keyOf runs.
     */
    override fun invoke(index: Int): Any? = keyOf(items[index])
}
