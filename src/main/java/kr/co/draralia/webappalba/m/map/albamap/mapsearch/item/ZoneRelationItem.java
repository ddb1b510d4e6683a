/*
 * Caches the child views of one related-search row when it is built and hands them out through
 * getters, so an adapter can fill in text, icons and click handlers on each bind. It follows the
 * same pattern as the recent-keyword row holder but uses AppCompat and ConstraintLayout types and
 * adds one more image view. All fields are final, so a holder always points at the views of the
 * row it was built with.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapsearch.item;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.CustomViewHolder;

public class ZoneRelationItem implements CustomViewHolder.CustomViewHolderListener {

    private final AppCompatTextView keyword;
    private final LinearLayout subway;
    private final View line;
    private final AppCompatImageView ivType;
    private final AppCompatImageView ivAlbaRoad;
    private final ConstraintLayout mContainer;
    private final LinearLayout lastSearchDel;

    /**
     * Runs once per inflated row. If the layout uses another widget class under an id, the cast
     * throws ClassCastException. If an id is absent, findViewById gives null and the matching
     * getter returns null.
     */
    public ZoneRelationItem(View itemView) {
        keyword = (AppCompatTextView) itemView.findViewById(R.id.keyword_txt);
        subway = (LinearLayout) itemView.findViewById(R.id.subway);
        line = itemView.findViewById(R.id.view_under_line);
        ivType = (AppCompatImageView) itemView.findViewById(R.id.iv_save_type);
        ivAlbaRoad = (AppCompatImageView) itemView.findViewById(R.id.iv_alba_road);
        mContainer = (ConstraintLayout) itemView.findViewById(R.id.retaion_container);
        lastSearchDel = (LinearLayout) itemView.findViewById(R.id.last_search_del);
    }

    public AppCompatTextView getKeyWord() {
        return keyword;
    }

    public LinearLayout getSubway() {
        return subway;
    }

    public View getLine() {
        return line;
    }

    public AppCompatImageView getIvType() {
        return ivType;
    }

    /**
     * Returns the image view as a plain View, so callers can set click listeners or visibility
     * without depending on its AppCompat type.
     */
    public View getARoadBtn() {
        return ivAlbaRoad;
    }

    public ConstraintLayout getContainer() {
        return mContainer;
    }

    public LinearLayout getLastSearchDel() {
        return lastSearchDel;
    }
}
