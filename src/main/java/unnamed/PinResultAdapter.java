/*
 * Shows each PostOffice in a stock one-line list row, using the multi-line text from
 * PostOfficeSuggestAdapter.describe. Each row gets a click listener that looks the office's state
 * up in StateLocationStore and opens the map screen with that state's name and coordinates.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evrira.offlinetracker.activity.MN_showmappincode;

import java.util.ArrayList;

/**
 * Rows of MN_ShowDetail, one post office each. A tap opens MN_showmappincode at the office's state.
 */
public class PinResultAdapter extends ArrayAdapter<PostOffice> {

    public PinResultAdapter(Context context, ArrayList<PostOffice> offices) {
        super(context, android.R.layout.simple_list_item_1, offices);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The super call inflates or reuses simple_list_item_1, whose root is a TextView, so the
        // cast holds. The text it set from toString is replaced on the next line.
        TextView row = (TextView) super.getView(position, convertView, parent);
        final PostOffice office = getItem(position);
        row.setText(PostOfficeSuggestAdapter.describe(office));
        // A new listener is set on each bind, so a recycled row opens its current office and not
        // the one it showed before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStateOnMap(office);
            }
        });
        return row;
    }

    /**
     * Matches the state as MN_PostOfficeShowDetail does: - + . ^ : , removed, case ignored.
     */
    private void showStateOnMap(PostOffice office) {
        // For example, "West Bengal." becomes "West Bengal". If no name matches, nothing opens.
        // The loop does not stop at a match, but each name appears once in the store.
        String state = office.getState().replaceAll("[-+.^:,]", "").trim();
        for (StateLocation stateLocation : new StateLocationStore().getStateLocations()) {
            if (stateLocation.getStateName().equalsIgnoreCase(state)) {
                Intent intent = new Intent(getContext(), MN_showmappincode.class);
                intent.putExtra("isaddshow", "isaddshow");
                // The cleaned name goes in as the city extra, not the store's spelling, so its
                // case may differ from the table's.
                intent.putExtra("key_city", state);
                intent.putExtra("key_lat", stateLocation.getLatitude());
                intent.putExtra("key_longi", stateLocation.getLongitude());
                getContext().startActivity(intent);
            }
        }
    }
}
