package kr.co.draralia.webappalba.m.drawers.left

/**
 * Runs the given action strings.
 */
interface IBlockScript {
    /**
     * 전달된 액션을 실행하기
     */
    fun goAction(vararg desAction:String)
}
