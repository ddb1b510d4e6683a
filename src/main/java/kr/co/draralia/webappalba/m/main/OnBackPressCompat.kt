package kr.co.draralia.webappalba.m.main

/**
 * Back-press hook; the Boolean result is returned to whoever calls it.
 */
interface OnBackPressCompat {
    /**
     * onBackPressed public 함수
     * @return Boolean
     */
    fun onBackPressed(): Boolean
}
