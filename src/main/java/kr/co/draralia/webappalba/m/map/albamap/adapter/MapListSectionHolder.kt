package kr.co.draralia.webappalba.m.map.albamap.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 섹션 뷰 홀더
 */
class MapListSectionHolder protected constructor() : RecyclerView.ViewHolder(null as View?)
