/*
 * Supplies the fragment for each tab of a ViewPager. The caller passes the number of tabs, and
 * each position maps to a newly created fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pages of MN_LoadFragment: 0 is "Search Via Pin", 1 is "Search Via Location".
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private final int tabCount;

    public TabPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        // Only the page on screen is resumed; the neighbouring pages the pager keeps stay at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives PostOfficeFragment, so a tab count above 2 repeats that
        // page.
        return position == 0 ? new PinCodeDetailFragment() : new PostOfficeFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
