/*
 * Bundles drawable resource ids and click callbacks for the back, fluid, close, delete and go
 * buttons.
 */
package kr.co.draralia.webappalba.m.ui.components

import kr.co.draralia.webappalba.m.R

/**
 * Every callback defaults to a no-op. Only clickGo takes an argument, a String.
 */
data class ButtonProperties(
    val iconBack: Int = R.drawable.arrow_back,
    val iconFluid: Int = R.drawable.fluid,
    val iconClose: Int = R.drawable.close,
    val iconDel: Int = R.drawable.ic_delete,
    val iconGo: Int = R.drawable.ic_go,
    val clickBack: () -> Unit = {},
    val clickFluid: () -> Unit = {},
    val clickClose: () -> Unit = {},
    val clickDel: () -> Unit = {},
    val clickGo: (String) -> Unit = {}
)
