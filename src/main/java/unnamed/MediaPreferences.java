/*
 * Reads two boolean switches from the app's default shared preferences, and each is on until some
 * other code stores false. The constructor loads the preferences and an editor, the getters read
 * through getPreferences, and nothing here writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class MediaPreferences {

    public static String TAG = "MediaPreferences--";

    private Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public MediaPreferences(Context context){

        Log.d(TAG, "MediaPreferences: ");

        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        editor = preferences.edit();
        // Sets the preferences field again to the default instance, so reads use the same store
        // that was fetched above.
        this.setPreferences(PreferenceManager.getDefaultSharedPreferences(this.context));
    }
    private void setPreferences(SharedPreferences preferences){

        Log.d(TAG, "setPreferences: ");
        this.preferences = preferences;
    }
    private SharedPreferences getPreferences() {

        Log.d(TAG, "getPreferences: ");
        return this.preferences;
    }
    public boolean isIncomingEnabled(){

        Log.d(TAG, "getIncomingCaller: ");
        return getPreferences().getBoolean("enable_incoming", true);
    }
    public boolean isOutgoingEnabled(){

        Log.d(TAG, "getOutgoingCaller: ");
        // The key is looked up exactly as spelled here.
        return getPreferences().getBoolean("enable_outoging", true);
    }
}
