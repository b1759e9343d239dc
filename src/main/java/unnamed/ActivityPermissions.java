package unnamed;

import androidx.core.app.ActivityCompat;

/**
 * ActivityCompat under the name the screens call it by, for requestPermissions.
 */
public class ActivityPermissions extends ActivityCompat {
}
