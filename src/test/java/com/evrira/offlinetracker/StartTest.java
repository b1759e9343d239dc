/*
 * Drives the launcher, the category screen and its cards under Robolectric, reaching the category
 * screen through Screens.categories. Started screens are checked by the class name in the next
 * started intent, without opening them. The permission tests check two things. Opening the
 * category screen without READ_PHONE_STATE and READ_CONTACTS requests them with code 91. The
 * receiver flag read by ReceiverPreferenceReader becomes enabled once the permissions are granted,
 * whether before opening or through onRequestPermissionsResult.
 */
package com.evrira.offlinetracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;

import com.evrira.offlinetracker.activity.MN_CallerActivity;
import com.evrira.offlinetracker.activity.MN_LoadFragment;
import com.evrira.offlinetracker.splashexit.activity.MN_MainActivity;
import com.facebook.ads.AdOptionsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ReceiverPreferenceReader;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsToCategoriesAndBackReturnsToStart() throws Exception {
        MN_Catactivity categories = Screens.categories();
        categories.findViewById(R.id.back).performClick();
        // The back button is expected both to finish the category screen and to start the main
        // screen.
        assertTrue(categories.isFinishing());
        assertEquals(MN_MainActivity.class.getName(),
                shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedPermissionsEnableTheReceiver() throws Exception {
        // Granted before the category screen opens, so the screen already holds them and is
        // expected to enable the receiver without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        Screens.categories();
        assertTrue(new ReceiverPreferenceReader(RuntimeEnvironment.getApplication()).isReceiverEnabled());
    }

    @Test
    public void missingPermissionsAreAskedForWithCode91AndGrantingEnablesTheReceiver() throws Exception {
        MN_Catactivity categories = Screens.categories();
        // Robolectric records the request instead of showing a dialog, so the test answers it
        // itself below.
        ShadowActivity.PermissionsRequest request = shadowOf(categories).getLastRequestedPermission();
        assertEquals(91, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS},
                request.requestedPermissions);
        ReceiverPreferenceReader receiver = new ReceiverPreferenceReader(RuntimeEnvironment.getApplication());
        assertFalse(receiver.isReceiverEnabled());

        // Granted in the shadow application as well as passed as results, so that a later check of
        // held permissions also succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Both results are 0, which is PackageManager.PERMISSION_GRANTED.
        categories.onRequestPermissionsResult(91, request.requestedPermissions, new int[]{0, 0});
        assertTrue(receiver.isReceiverEnabled());
    }

    @Test
    public void nativeAdIsShownInItsContainer() throws Exception {
        MN_Catactivity categories = Screens.categories();
        ViewGroup container = categories.findViewById(R.id.native_ad_container_catagory);
        // Exactly one child is expected: the inflated native ad layout, which appears because the
        // NativeAd stub reports itself loaded as soon as loading starts.
        assertEquals(1, container.getChildCount());
        ViewGroup choices = container.findViewById(R.id.ad_choices_containerbox);
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
    }

    @Test
    public void cardsOpenNumberLookupAndPinSearch() throws Exception {
        MN_Catactivity categories = Screens.categories();
        // getNextStartedActivity removes the intent it returns, so the pin-code check that follows
        // sees only the intent its own click started.
        categories.findViewById(R.id.mobileTracker).performClick();
        assertEquals(MN_CallerActivity.class.getName(), startedBy(categories));
        categories.findViewById(R.id.pinCode).performClick();
        assertEquals(MN_LoadFragment.class.getName(), startedBy(categories));
    }

    private static String startedBy(Activity activity) {
        // If nothing was started this returns null, and the chained getComponent call throws
        // NullPointerException instead of failing an assertion.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
