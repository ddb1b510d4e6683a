/*
 * Plain concrete CustomViewHolder, usable to wrap any list row view.
 */
package kr.co.draralia.webappalba.m.common;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 범용성 있는 리스트 아이템 뷰홀더
 */

public class ListItemViewHolder extends CustomViewHolder {
  public ListItemViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
