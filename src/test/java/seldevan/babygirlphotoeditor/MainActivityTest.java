/*
 * Robolectric tests of MainActivity's start-up, its back handling and its state across recreation.
 * Seeding is checked through SharedPreferencesClass int arrays under the resource keys. Back is
 * checked through the activity's OnBackPressedDispatcher and the exit dialog. Screens are checked
 * through the static fragment fields and the fragment manager's back stack.
 */
package seldevan.babygirlphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import seldevan.babygirlphotoeditor.Fragments.Screens;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void seedsTheUnlockedListsOnlyWhereEmptyAndShowsTheLandingScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // A list stored before start must come through unchanged, while the sticker and border
        // keys, left empty here, get {0, 1}.
        SharedPreferencesClass.storeIntArray(context, context.getString(R.string.frameKey), new int[]{3});
        Screens.start();
        assertArrayEquals(new int[]{3}, SharedPreferencesClass.retrieveIntArray(context, context.getString(R.string.frameKey)));
        assertArrayEquals(new int[]{0, 1}, SharedPreferencesClass.retrieveIntArray(context, context.getString(R.string.stickerKey)));
        assertArrayEquals(new int[]{0, 1}, SharedPreferencesClass.retrieveIntArray(context, context.getString(R.string.borderKey)));
        assertTrue(MainActivity.landingFragment.isVisible());
    }

    @Test
    public void backOnTheLandingScreenAsksBeforeExitingAndYesFinishes() {
        MainActivity activity = Screens.start();
        // On the landing screen back only opens the confirm dialog; the activity finishes once the
        // dialog is answered positive.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backElsewherePopsTheScreen() {
        MainActivity activity = Screens.toFrame();
        // Off the landing screen, back pops the frame screen without asking and returns to
        // landing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.settle();
        assertFalse(MainActivity.frameFragment.isAdded());
        assertTrue(MainActivity.landingFragment.isVisible());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRecreatedActivityKeepsItsScreensAndBackStack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        // Moves from landing to frame directly through Util.nextFragment; recreate then destroys
        // and rebuilds the activity.
        Util.nextFragment(controller.get(), MainActivity.landingFragment, MainActivity.frameFragment);
        Screens.settle();
        controller.recreate();
        Screens.settle();
        MainActivity activity = controller.get();
        // Two back stack entries must come back after recreation. The static fragment fields must
        // point at the restored fragments for the visibility checks to hold. The two backs then
        // pop to landing and exit through the dialog as before.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(MainActivity.frameFragment.isVisible());
        assertTrue(MainActivity.landingFragment.isHidden());
        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.settle();
        assertTrue(MainActivity.landingFragment.isVisible());
        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
