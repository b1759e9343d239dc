/*
 * Reads the "key_reciver" flag, which ReceiverPreferenceWriter stores, from the app's default
 * shared preferences; it returns false until some value has been saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ReceiverPreferenceReader {

    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Context context;

    public ReceiverPreferenceReader(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        editor = preferences.edit();
    }

    public boolean isReceiverEnabled(){
        return preferences.getBoolean("key_reciver",false);
    }
}
