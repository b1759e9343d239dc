/*
 * Lets the user pick a post office from autocomplete suggestions and opens a detail screen for it.
 * onCreateView wires the adapter and two listeners. Picking a suggestion records the typed text,
 * the office, its dataShow value and its position, then hides the keyboard. The button opens
 * MN_PostOfficeShowDetail only when the current text still equals the recorded text. Otherwise it
 * shows a toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evrira.offlinetracker.R;
import com.evrira.offlinetracker.activity.MN_PostOfficeShowDetail;

public class PostOfficeFragment extends Fragment
{
	LinearLayout searchButton;
	AutoCompleteTextView areaInput;
	PostOffice selectedOffice;
	String selectedArea;
	/**
	 * -1 means no suggestion has been picked yet; each pick stores the list position.
	 */
	int selectedPosition = -1;
	PostOfficeSuggestAdapter suggestAdapter;
	String dataShow;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		View view = inflater.inflate(R.layout.postofficename,container,false);
		searchButton = view.findViewById(R.id.getbutton);
		areaInput = view.findViewById(R.id.postofficeView);
		suggestAdapter = new PostOfficeSuggestAdapter(getActivity(), android.R.layout.simple_list_item_1);
		// Suggestions appear once two characters are typed: "ab" asks the adapter, but "a" does
		// not.
		areaInput.setThreshold(2);
		areaInput.setAdapter(suggestAdapter);
		areaInput.setOnItemClickListener(new ItemSelectListener(this));
		searchButton.setOnClickListener(new ShowDetailClickListener(this));
		return view;
	}
	class ItemSelectListener implements AdapterView.OnItemClickListener{

		final PostOfficeFragment outerFragment;
		ItemSelectListener(PostOfficeFragment outerFragment){
			this.outerFragment = outerFragment;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// The text is saved at pick time so the button can tell whether the user edited it
			// afterwards.
			selectedArea = areaInput.getText().toString();
			selectedOffice = suggestAdapter.getPostOffice(position);
			dataShow = suggestAdapter.getDataShow(position);
			selectedPosition = position;

			InputMethodManager inputManager = (InputMethodManager) outerFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(outerFragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		}
	}
	class ShowDetailClickListener implements View.OnClickListener{

		final PostOfficeFragment outerFragment;
		ShowDetailClickListener(PostOfficeFragment outerFragment){
			this.outerFragment = outerFragment;
		}

		@Override
		public void onClick(View v) {

			if (areaInput.getText().toString() != null){
				// Editing after a pick drops the stale selection. For example, pick "Andheri",
				// then type "Andheri E", and the area toast appears instead.
				if (areaInput.getText().toString().equals(selectedArea)){
					if (selectedPosition != -1) {
						// Each field of the chosen office travels as its own string extra, and the
						// name is sent both as "ToolBar" and as "MN_PostOfficeName".
						Intent intentShowPOSTOFFICE = new Intent(outerFragment.getActivity(), MN_PostOfficeShowDetail.class);
						intentShowPOSTOFFICE.putExtra("isaddshow", "isaddshow");
						intentShowPOSTOFFICE.putExtra("ToolBar", selectedOffice.getPostOfficeName());
						intentShowPOSTOFFICE.putExtra("PinCode", selectedOffice.getPinCode());
						intentShowPOSTOFFICE.putExtra("MN_PostOfficeName", selectedOffice.getPostOfficeName());
						intentShowPOSTOFFICE.putExtra("PostOfficeType", selectedOffice.getPostOfficeType());
						intentShowPOSTOFFICE.putExtra("DeliveryStatus", selectedOffice.getDeliveryStatus());
						intentShowPOSTOFFICE.putExtra("Taluk", selectedOffice.getTaluk());
						intentShowPOSTOFFICE.putExtra("District", selectedOffice.getDistrict());
						intentShowPOSTOFFICE.putExtra("State", selectedOffice.getState());
						intentShowPOSTOFFICE.putExtra("DATASHOW",dataShow);
						startActivity(intentShowPOSTOFFICE);
					} else {
						Toast.makeText(outerFragment.getActivity(),"Select From List Only! ",Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(outerFragment.getActivity()," please Enter your Area! ",Toast.LENGTH_SHORT).show();
				}
			} else  {
				Toast.makeText(outerFragment.getActivity()," please Enter your Area! ",Toast.LENGTH_SHORT).show();
			}
		}
	}
}
