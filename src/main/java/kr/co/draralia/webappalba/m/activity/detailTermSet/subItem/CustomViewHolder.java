/*
 * Row view holder that inflates picker_grid_item_layout and keeps references to its container and
 * title TextView. Every setValue call resets the background, the text and a fixed text color, so a
 * recycled holder shows no styling from an earlier bind.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;

public class CustomViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout parent;
    public TextView title;

    public CustomViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        super(LayoutInflater.from(context).inflate(R.layout.picker_grid_item_layout, parent, false));

        this.parent = (ConstraintLayout) itemView.findViewById(R.id.grid_item_parent);
        this.title = (TextView) itemView.findViewById(R.id.title);
    }

    /**
     * Background and color are set on every bind, not only once in the constructor.
     */
    public void setValue(String value) {
        parent.setBackgroundResource(R.drawable.picker_grid_item_bg);
        title.setText(value);
        title.setTextColor(0xFF2E89E5);
    }

}
