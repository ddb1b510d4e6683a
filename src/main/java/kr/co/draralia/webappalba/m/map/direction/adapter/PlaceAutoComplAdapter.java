/*
 * Backs a RecyclerView of place suggestions where every row is a PlaceAutoHolder inflated from
 * place_auto_holder, whatever the view type. A setData overload swaps in the list, the save-list
 * flag, the typed text and, optionally, firstPos. onBindViewHolder then hands those values and the
 * row position to the holder, and wires the shared listener with TYPE_RESULT. setData does not
 * notify the RecyclerView, so the caller triggers the refresh afterwards.
 */
package kr.co.draralia.webappalba.m.map.direction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.direction.holder.PlaceAutoHolder;
import kr.co.draralia.webappalba.m.map.direction.model.PlaceInfo;

public class PlaceAutoComplAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes passed to the listener; this adapter passes only TYPE_RESULT.
     */
    public static final int TYPE_RESULT = 10;
    public static final int TYPE_SAVE = 20;
    public static final int TYPE_TITLE_SECTION = 30;

    private List<PlaceInfo> mData;
    private Context mContext;
    private Boolean isSaveDataList = Boolean.FALSE;
    private PlaceAutoItemClickListener placeAutoItemClickListener;
    private String mInputText = "";
    /**
     * Stays -1 until the four-argument setData sets it, and every holder receives it on bind.
     */
    private int firstPos = -1;

    public interface PlaceAutoItemClickListener {
        void onPlaceAutoItemClick(int pos, int type);
        void onPlaceAutoItemRemove(int pos);
        void onTextSetAction(int type);
        void onPlaceAutoItemRemoveAll();
    }

    public PlaceAutoComplAdapter(Context context, List<PlaceInfo> data, PlaceAutoItemClickListener placeAutoItemClickListener) {
        this.mContext = context;
        this.mData = data;
        this.placeAutoItemClickListener = placeAutoItemClickListener;
    }

    /**
     * Resets the save-list flag to FALSE but leaves firstPos as it was.
     */
    public void setData(List<PlaceInfo> data, String inputText) {
        setData(data, Boolean.FALSE, inputText);
    }

    public void setData(List<PlaceInfo> data, Boolean isSaveDataList, String inputText, int specialPlace) {
        this.firstPos = specialPlace;
        setData(data, isSaveDataList, inputText);
    }
    public void setData(List<PlaceInfo> data, Boolean isSaveDataList, String inputText) {
        this.isSaveDataList = isSaveDataList;
        // clear() empties the old list object before the reference is replaced, so when data is
        // that same object the adapter ends up with an empty list.
        mData.clear();
        mData = data;
        mInputText = inputText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.place_auto_holder, parent, false);
        // Built with the constructor's context rather than the parent's.
        vh = new PlaceAutoHolder(v, mContext);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding for positions past the end of the current list, for example when the list
        // was swapped for a shorter one without a refresh.
        if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && position < mData.size()) {
            PlaceAutoHolder placeAutoHolder = (PlaceAutoHolder) holder;
            placeAutoHolder.setData(mData.get(position), position, mInputText, firstPos, isSaveDataList);
            placeAutoHolder.setListener(position, placeAutoItemClickListener, TYPE_RESULT);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
