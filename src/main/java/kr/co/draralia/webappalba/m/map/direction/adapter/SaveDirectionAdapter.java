/*
 * Drives the saved-directions list, using layout resource IDs as view types: position 0 is a
 * DirectionHeaderHolder and every other position is a DirectionHolder. onCreateViewHolder inflates
 * the view-type ID directly and picks the holder by it, and onBindViewHolder casts using the same
 * getItemViewType result, so the two must stay in step. The header gets its item and the whole
 * listener, which also carries the home and my-place callbacks. Content rows get their item plus
 * their position for the click and remove callbacks.
 */
package kr.co.draralia.webappalba.m.map.direction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.direction.holder.DirectionHeaderHolder;
import kr.co.draralia.webappalba.m.map.direction.holder.DirectionHolder;
import kr.co.draralia.webappalba.m.map.direction.model.AlbaMapDirection;

public class SaveDirectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData runs; getItemCount and binding both read it, so setData must be called
     * before the RecyclerView asks for items.
     */
    private List<AlbaMapDirection> mData;
    private final DirectionItemClickListener directionItemClickListener;

    public interface DirectionItemClickListener {
        void onDirectionItemClick(int pos);
        void onDirectionItemRemove(int pos);

        // 집 설정 및 마이플레이스 설정리스너
        void onHomeClick();
        void updateHome();
        void onMyPlaceClick();
        void updateMyPlace();
    }

    public SaveDirectionAdapter(Context context, DirectionItemClickListener directionItemClickListener) {
        this.directionItemClickListener = directionItemClickListener;
    }
    /**
     * Keeps the caller's list reference as is, and nothing here notifies the RecyclerView of the
     * change.
     */
    public void setData(List<AlbaMapDirection> data) {
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        if (viewType == R.layout.pre_direction_header_holder) {
            vh = new DirectionHeaderHolder(v, parent.getContext());
            } else {
            vh = new DirectionHolder(v, parent.getContext());
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Positions at or past the list size are left unbound.
        if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && position < mData.size()) {
            if (getItemViewType(position) == (R.layout.pre_direction_header_holder)) {
                DirectionHeaderHolder directionHeaderHolder = (DirectionHeaderHolder) holder;
                directionHeaderHolder.setData(mData.get(position), directionItemClickListener);
            } else {
                DirectionHolder directionHolder = (DirectionHolder) holder;
                directionHolder.setData(mData.get(position));
                directionHolder.setListener(position, directionItemClickListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Item 0 is treated as the header whatever its AlbaMapDirection type is.
        if (position == 0) {
            return R.layout.pre_direction_header_holder;
        } else {
            return R.layout.pre_direction_holder;
        }
    }
}
