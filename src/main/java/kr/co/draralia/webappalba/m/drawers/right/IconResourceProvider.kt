/*
 * Supplies a drawer item's image model: ICONSRC when ICONRESORCE is 0, otherwise the ICONRESORCE
 * value itself.
 */
package kr.co.draralia.webappalba.m.drawers.right

import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList

internal class IconResourceProvider(private val item : ResponseRightDrawerList.Item) : () -> Any? {
    override fun invoke(): Any? {
        return if (item.ICONRESORCE == 0) { item.ICONSRC } else { item.ICONRESORCE }
    }
}
