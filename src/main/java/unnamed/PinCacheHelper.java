package unnamed;

import android.content.Context;

/**
 * Created by MN_LoadFragment with the application context; the lookups go through PinCodeDbHelper.
 */
public class PinCacheHelper {

    private final Context context;

    public PinCacheHelper(Context context) {
        this.context = context;
    }
}
