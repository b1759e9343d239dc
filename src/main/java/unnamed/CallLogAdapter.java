/*
 * Binds a list of OfficeItem values to RecyclerView rows. onCreateViewHolder inflates calllog_row,
 * and ItemHolder finds its five views once. onBindViewHolder then copies the item at the row's
 * position into those views. The list is held by reference and not copied, so whoever changes it
 * must then call one of the adapter's notify methods.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrira.offlinetracker.R;

import java.util.List;

/**
 * Rows of MN_CallLogDetail, one OfficeItem each with its name, address, phone, email and icon.
 */
public class CallLogAdapter extends RecyclerView.Adapter<CallLogAdapter.ItemHolder> {

    /**
     * getItemCount and onBindViewHolder read this same list each time, so its current size sets
     * the row count.
     */
    private final List<OfficeItem> items;

    public CallLogAdapter(List<OfficeItem> items) {
        this.items = items;
    }

    /**
     * Keeps the views found by id, so rebinding a recycled row skips findViewById.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView name, address, phone, email;
        final ImageView icon;

        ItemHolder(View view) {
            super(view);
            name = view.findViewById(R.id.itemName);
            address = view.findViewById(R.id.itemAddress);
            phone = view.findViewById(R.id.itemPhone);
            email = view.findViewById(R.id.itemEmail);
            icon = view.findViewById(R.id.itemIcon);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the layout params in calllog_row apply.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calllog_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1. Each of the five views is set again, so a
        // recycled row keeps nothing from the item it showed before.
        OfficeItem item = items.get(position);
        holder.name.setText(item.getName());
        holder.address.setText(item.getAddress());
        holder.phone.setText(item.getPhone());
        holder.email.setText(item.getEmail());
        holder.icon.setImageDrawable(item.getIcon());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
