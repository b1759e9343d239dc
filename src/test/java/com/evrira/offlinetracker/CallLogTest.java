/*
 * Robolectric test that opens MN_CallLogDetail directly through Screens.open, with no extras. It
 * checks that the action bar is set, that a navigation arrow shows over an empty list, and that
 * tapping the arrow finishes the screen.
 */
package com.evrira.offlinetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evrira.offlinetracker.activity.MN_CallLogDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallLogTest {

    @Test
    public void opensWithBackArrowOverEmptyListAndArrowFinishes() throws Exception {
        MN_CallLogDetail screen = (MN_CallLogDetail) Screens.open(
                new Intent(RuntimeEnvironment.getApplication(), MN_CallLogDetail.class));
        Toolbar toolbar = screen.findViewById(R.id.mtoolbaar);
        assertNotNull(screen.getSupportActionBar());
        assertNotNull(toolbar.getNavigationIcon());
        // Opened with no extras, the screen's adapter must report no rows.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        View arrow = null;
        // The toolbar's ImageButton child is its navigation button; if there were several, the
        // last one found would be used.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                arrow = toolbar.getChildAt(i);
            }
        }
        // Ties the button found above to the navigation icon, so the click below hits the arrow
        // and not some other button.
        assertSame(toolbar.getNavigationIcon(), ((ImageButton) arrow).getDrawable());
        arrow.performClick();
        // isFinishing becomes true once finish() has been called on the screen.
        assertTrue(screen.isFinishing());
    }
}
