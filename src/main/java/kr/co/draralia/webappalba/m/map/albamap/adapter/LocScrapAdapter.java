/*
 * Shows a list of ScrapData entries, one row per entry displaying its addressName, and reports a
 * tap on a row's delete area to a registered listener with that row's position. getView recycles
 * row views through a holder stored as the view's tag, so child views are looked up by id only
 * when a row is first inflated. The adapter keeps its own reference to the list passed to the base
 * class, so rows show whatever that list holds when they are drawn.
 */
package kr.co.draralia.webappalba.m.map.albamap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.response.locScrap.ScrapData;

public class LocScrapAdapter extends ArrayAdapter<ScrapData> {
    private Context mContext;
    private LayoutInflater mvi;
    private ArrayList<ScrapData> mitems;

    private LocScrapDelClickListener mLocScrapDelClickListener;

    public interface LocScrapDelClickListener{
        public void setPosition(int point);
    }

    /**
     * Set this before any delete area can be tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setLocScrapDelClickListener(LocScrapDelClickListener listener){
        mLocScrapDelClickListener = listener;
    }

    public LocScrapAdapter(Context context, ArrayList<ScrapData> items){
        // A resource id of 0 is passed because getView inflates its own layout instead of using
        // the base class's default row.
        super(context, 0, items);
        mvi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mitems = items;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent){
        LocScrapHolder holder;

        // A null view means no row to recycle; otherwise the holder saved as the tag supplies the
        // cached child views.
        if(view == null){
            view = mvi.inflate(R.layout.albamap_loc_scrap_list_item, null);

            holder = new LocScrapHolder();

            holder.mLocContainer = (RelativeLayout)view.findViewById(R.id.loc_scrap_container);
            holder.mTitle = (TextView)view.findViewById(R.id.loc_scrap_title);
            holder.mDel = (LinearLayout)view.findViewById(R.id.loc_scrap_del);

            view.setTag(holder);
        }else{
            holder = (LocScrapHolder)view.getTag();
        }

        holder.mTitle.setText(mitems.get(position).addressName);

        // A new click listener is attached on every bind so that a recycled row reports its
        // current position, not the position it had when first created.
        holder.mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocScrapDelClickListener.setPosition(position);
            }
        });

        return view;
    }

    class LocScrapHolder{
        RelativeLayout mLocContainer;
        TextView mTitle;
        LinearLayout mDel;
    }
}
