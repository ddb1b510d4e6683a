/*
 * Looks up seven child views of one list row in the constructor and keeps them, so the code that
 * calls the getters can read or change them without searching the view tree again. Nothing here
 * sets text, visibility or click handling. The class only holds views; whoever calls the getters
 * decides what they show.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapsearch.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.CustomViewHolder;

public class ZoneLastKeyWordItem implements CustomViewHolder.CustomViewHolderListener {

    private TextView keyword;
    private LinearLayout subway;
    private LinearLayout lastSearchDel;
    private View line;
    private ImageView ivType;
    private RelativeLayout mContainer;
    private ImageView mDelImg;

    /**
     * Each lookup runs once per row view. A cast throws ClassCastException if the layout has a
     * different widget type under that id, and an id missing from the layout leaves its field
     * null, because findViewById returns null.
     */
    public ZoneLastKeyWordItem(View itemView) {
        keyword = (TextView) itemView.findViewById(R.id.keyword_txt);
         subway = (LinearLayout) itemView.findViewById(R.id.subway);
        lastSearchDel = (LinearLayout) itemView.findViewById(R.id.last_search_del);
        line = itemView.findViewById(R.id.view_under_line);
        ivType = (ImageView) itemView.findViewById(R.id.iv_save_type);
        mContainer = (RelativeLayout) itemView.findViewById(R.id.retaion_container);
        mDelImg = (ImageView) itemView.findViewById(R.id.last_serach_del_img);
    }

    public TextView getKeyWord() {
        return keyword;
    }

    public LinearLayout getSubway() {
        return subway;
    }

    public LinearLayout getLastSearchDel() {
        return lastSearchDel;
    }

    public View getLine() {
        return line;
    }

    public ImageView getIvType() {
        return ivType;
    }

    public RelativeLayout getContainer() {
        return mContainer;
    }

    public ImageView getDelImg() {
        return mDelImg;
    }
}
