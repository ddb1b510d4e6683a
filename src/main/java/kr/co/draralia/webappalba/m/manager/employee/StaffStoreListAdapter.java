/*
 * List adapter that shows each staff store item's name and reuses rows through a ViewHolder kept
 * in each row's tag. The list is held by reference, so the caller must keep it non-null and notify
 * the adapter after changing it.
 */
package kr.co.draralia.webappalba.m.manager.employee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnono.android.library.core.utils.UIUtil;

import java.util.List;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.response.ResponseStaffStoreListDataLoader;

public class StaffStoreListAdapter extends BaseAdapter {

    private class ViewHolder {
        TextView storeNameView;
    }

    Context context;
    List<ResponseStaffStoreListDataLoader.StaffStoreListDataLoaderItem> items;

    public StaffStoreListAdapter(Context context, List<ResponseStaffStoreListDataLoader.StaffStoreListDataLoaderItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResponseStaffStoreListDataLoader.StaffStoreListDataLoaderItem item = items.get(position);
        ViewHolder vh;
        // A new row is inflated and its text view looked up only once. Recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.manager_employee_store_list_item, null);
            vh = new ViewHolder();
            vh.storeNameView = (TextView) UIUtil.findChildView(convertView, R.id.name);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.storeNameView.setText(item.storenm);
        // Storing the item on the text view lets code holding that view get its item back.
        vh.storeNameView.setTag(item);
        return convertView;
    }
}
