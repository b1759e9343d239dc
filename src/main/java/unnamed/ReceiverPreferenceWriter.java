/*
 * Saves the "key_reciver" flag into the app's default shared preferences, where
 * ReceiverPreferenceReader reads it back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ReceiverPreferenceWriter {

    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public ReceiverPreferenceWriter(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        editor = preferences.edit();
    }

    public void setReceiverEnabled(boolean bFlag){
        editor.putBoolean("key_reciver",bFlag);
        // commit writes synchronously, so calling this on the main thread blocks until the value
        // is stored.
        editor.commit();
    }
}
