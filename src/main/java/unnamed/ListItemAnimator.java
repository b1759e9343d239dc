package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The RecyclerView's default item animator, as the call log list uses it.
 */
public class ListItemAnimator extends DefaultItemAnimator {
}
