package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity every screen of the app extends.
 */
public class BaseActivity extends AppCompatActivity {
}
