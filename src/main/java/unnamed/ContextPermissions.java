package unnamed;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat under the name the screens call it by, for checkSelfPermission.
 */
public class ContextPermissions extends ContextCompat {
}
