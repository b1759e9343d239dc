package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The AppCompat AlertDialog; callers build it through the inherited MessageDialog.Builder.
 */
public class MessageDialog extends AlertDialog {

    protected MessageDialog(Context context) {
        super(context);
    }
}
