/*
 * Backs an AutoCompleteTextView with PostOffice rows from PinCodeDbHelper. The Filter calls
 * searchByOfficeName on a worker thread, and publishResults swaps in the new list on the UI
 * thread. getCount, getItem, getPostOffice and getDataShow all read that one list by position. The
 * array that ArrayAdapter keeps is never filled, so getCount and getItem must stay overridden.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

/**
 * Suggests post offices whose name holds the typed text. The filter runs the database search off
 * the main thread and lists the offices' names.
 */
public class PostOfficeSuggestAdapter extends ArrayAdapter<String> implements Filterable {

    private final PinCodeDbHelper dbHelper;
    /**
     * publishResults replaces this list whole and never edits it in place. It starts empty, so
     * getCount is 0 before the first search.
     */
    private ArrayList<PostOffice> offices = new ArrayList<>();

    public PostOfficeSuggestAdapter(Context context, int resource) {
        super(context, resource);
        dbHelper = new PinCodeDbHelper(context);
    }

    /**
     * The office's fields one to a line, as shown in a result row and shared from the detail
     * screen.
     */
    static String describe(PostOffice office) {
        return "Post Office : " + office.getPostOfficeName()
                + "\nPin Code : " + office.getPinCode()
                + "\nOffice Type : " + office.getPostOfficeType()
                + "\nDelivery Status : " + office.getDeliveryStatus()
                + "\nTaluk : " + office.getTaluk()
                + "\nDistrict : " + office.getDistrict()
                + "\nState : " + office.getState();
    }

    /**
     * Positions index the latest published results. A later search can change which office a
     * position names, so read it right after the pick.
     */
    public PostOffice getPostOffice(int position) {
        return offices.get(position);
    }

    public String getDataShow(int position) {
        return describe(offices.get(position));
    }

    @Override
    public int getCount() {
        return offices.size();
    }

    @Override
    public String getItem(int position) {
        // The dropdown shows only the office name, and a picked row puts only that name in the
        // field.
        return offices.get(position).getPostOfficeName();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint leaves values null and count 0, so publishResults keeps the
                // old list.
                if (constraint != null) {
                    ArrayList<PostOffice> found = dbHelper.searchByOfficeName(constraint.toString());
                    results.values = found;
                    results.count = found.size();
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // notifyDataSetChanged runs even when no new list arrived, so the dropdown redraws
                // against whatever list is current.
                if (results.values != null) {
                    offices = (ArrayList<PostOffice>) results.values;
                }
                notifyDataSetChanged();
            }
        };
    }
}
