package com.evrira.offlinetracker;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evrira.offlinetracker.activity.MN_LoadFragment;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Test support: starts the app from its launcher and follows the screens it opens.
 */
public final class Screens {

    private Screens() {
    }

    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the given one started last. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return open(intent);
    }

    /** The launcher, followed until a screen stays open. */
    public static Activity launch() throws Exception {
        Activity activity = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        while (activity.isFinishing()) {
            activity = next(activity);
        }
        return activity;
    }

    /** From the category screen's pinCode card to the pin search screen, on the given tab. */
    public static MN_LoadFragment pinSearch(int tab) throws Exception {
        MN_Catactivity categories = categories();
        categories.findViewById(R.id.pinCode).performClick();
        MN_LoadFragment screen = (MN_LoadFragment) next(categories);
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        idle();
        return screen;
    }

    /** The page of the pin search screen that shows the given fragment. */
    public static View page(MN_LoadFragment screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** From the launcher through the start button to the category screen. */
    public static MN_Catactivity categories() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.start).performClick();
        return (MN_Catactivity) next(main);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What a map screen's map shows: its markers and camera, as the map stand-in writes them. */
    public static String mapText(Activity activity, int fragmentId) {
        idle();
        return ((TextView) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(fragmentId).getView()).getText().toString();
    }

    public static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
