package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The androidx Fragment the search pages extend.
 */
public class BaseFragment extends Fragment {
}
