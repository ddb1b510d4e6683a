/*
 * Base holder for RecyclerView rows that carries one optional listener object, set and read by
 * callers; the listener interface declares no methods, so it serves only as a common type.
 */
package kr.co.draralia.webappalba.m.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CustomViewHolder extends RecyclerView.ViewHolder {
  public interface CustomViewHolderListener {}

  public void setChildView(CustomViewHolderListener customViewHolderListener) {
    mCustomViewHolderListener = customViewHolderListener;
  }

  public CustomViewHolderListener getChildView() {
    return mCustomViewHolderListener;
  }

  private CustomViewHolderListener mCustomViewHolderListener;

  public CustomViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
