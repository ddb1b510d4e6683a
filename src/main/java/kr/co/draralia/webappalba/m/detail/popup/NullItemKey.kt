/*
 * A key function that ignores its item and always returns null.
 */
package kr.co.draralia.webappalba.m.detail.popup

object NullItemKey: (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
