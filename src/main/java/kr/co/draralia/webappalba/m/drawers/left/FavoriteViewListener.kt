package kr.co.draralia.webappalba.m.drawers.left

import android.webkit.ValueCallback

import androidx.recyclerview.widget.RecyclerView

/**
 * Host callbacks for dragging and editing the favorites list.
 */
interface FavoriteViewListener {
    fun onStartDrag(vh:RecyclerView.ViewHolder)

    fun onStopDrag()

    /**
     * 즐겨찾기 수정모드 메뉴 보여주기/감추기 반영
     */
    fun syncEditMode()

    /**
     * 즐겨찾기 수정모드 해제
     */
    fun finishEditMode(reloadCallback:ValueCallback<Boolean>? = null)

    /**
     * 현재 아이템이 즐겨찾기에 추가되어 있는지 구하기
     * @return 0 이상이면 등록되어 있는 위치(인덱스), -1이면 등록되어있지 않은 것임
     */
    fun indexFavorite(code:String) : Int

    /**
     * 즐겨찾기에 메뉴 추가하기
     */
    fun addFavorite(bean:MenuItemInfo) : Boolean

    /**
     * 즐겨찾기에서 메뉴 제거하기
     */
    fun removeFavorite(bean:MenuItemInfo) : Boolean
}
