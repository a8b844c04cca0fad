/*
 * Robolectric tests of the landing screen. Each test reaches the screen through Screens and then
 * reads the binding from the static MainActivity.landingFragment field. Taps go through
 * Screens.tap, so fades and fragment transactions finish before the asserts.
 */
package seldevan.babygirlphotoeditor.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static seldevan.babygirlphotoeditor.Fragments.Screens.tap;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seldevan.babygirlphotoeditor.MainActivity;
import seldevan.babygirlphotoeditor.R;
import seldevan.babygirlphotoeditor.databinding.FragmentLandingBinding;

@RunWith(RobolectricTestRunner.class)
public class LandingFragmentTest {
    @Test
    public void startOpensTheFrameScreen() {
        Screens.toFrame();
        // Start must leave the landing fragment hidden while the frame fragment is visible.
        assertTrue(MainActivity.frameFragment.isVisible());
        assertTrue(MainActivity.landingFragment.isHidden());
    }

    @Test
    public void helpShowsTheCardTextAndCloseHidesTheCard() {
        Screens.start();
        FragmentLandingBinding landing = MainActivity.landingFragment.mBinding;
        tap(landing.helpIcon);
        assertEquals(View.VISIBLE, landing.card.getVisibility());
        assertEquals(View.VISIBLE, landing.cardDescription.getVisibility());
        assertEquals(landing.getRoot().getContext().getString(R.string.helpDescription), landing.cardDescription.getText().toString());
        // Help mode shows text in the card, so the web view must stay gone; the policy test checks
        // the reverse.
        assertEquals(View.GONE, landing.webview.getVisibility());
        tap(landing.cardCloseButton);
        assertEquals(View.GONE, landing.card.getVisibility());
    }

    @Test
    public void privacyPolicyShowsTheWebViewOnThePolicyLink() {
        Screens.start();
        FragmentLandingBinding landing = MainActivity.landingFragment.mBinding;
        tap(landing.privacyPolicyIcon);
        assertEquals(View.VISIBLE, landing.card.getVisibility());
        assertEquals(View.VISIBLE, landing.webview.getVisibility());
        // Policy mode shows the web view in place of the card title. The shadow web view records
        // the last URL it loaded, which must be the privacyPolicyLink string resource.
        assertEquals(View.GONE, landing.cardTitle.getVisibility());
        assertEquals(landing.getRoot().getContext().getString(R.string.privacyPolicyLink), shadowOf(landing.webview).getLastLoadedUrl());
    }
}
