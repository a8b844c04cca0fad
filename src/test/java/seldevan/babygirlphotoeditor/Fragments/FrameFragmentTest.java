/*
 * Robolectric tests for the frame screen, each reaching it with Screens.toFrame and acting through
 * the shared frameFragment binding. They feed camera and gallery results through Robolectric's
 * activity shadow, tap buttons and list items, and answer dialogs. Canvas pixels, captured the way
 * Next does, check fitting, filters and flips. Other tests cover the gestures, frame locking with
 * reward ads, and moving on through the interstitial, both when it shows and when it fails.
 */
package seldevan.babygirlphotoeditor.Fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static seldevan.babygirlphotoeditor.Fragments.Screens.tap;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import seldevan.babygirlphotoeditor.MainActivity;
import seldevan.babygirlphotoeditor.MyBitmap;
import seldevan.babygirlphotoeditor.R;
import seldevan.babygirlphotoeditor.SharedPreferencesClass;
import seldevan.babygirlphotoeditor.Util;
import seldevan.babygirlphotoeditor.databinding.FragmentFrameBinding;

@RunWith(RobolectricTestRunner.class)
public class FrameFragmentTest {
    private static FragmentFrameBinding frame() {
        return MainActivity.frameFragment.mBinding;
    }

    /**
     * The bitmap the photo view holds, so a flip can be checked by its pixels.
     */
    private static Bitmap shown() {
        return ((BitmapDrawable) frame().userImage.getDrawable()).getBitmap();
    }

    /**
     * The nine values of the photo's current image matrix.
     */
    private static float[] matrix() {
        float[] values = new float[9];
        frame().userImage.getImageMatrix().getValues(values);
        return values;
    }

    /** The colour at the middle of the canvas's left half. */
    private static int leftOfCanvas() {
        // Captures the canvas the same way Next does, so the colour filter and frame are included.
        Bitmap canvas = Util.GetBitmapFromLayout(frame().frameLayoutContainer);
        return canvas.getPixel(canvas.getWidth() / 4, canvas.getHeight() / 2);
    }

    @Test
    public void theCameraPhotoIsFittedIntoTheCanvasInPlaceOfThePanel() {
        MainActivity activity = Screens.toFrame();
        assertEquals(View.VISIBLE, frame().imageTakeCon.getVisibility());
        // The helper photo is 200 px wide, with the first colour on the left half and the second
        // on the right.
        Screens.takePhoto(activity, Screens.photo(Color.RED, Color.BLUE));
        assertEquals(200, shown().getWidth());
        // The fitted scale equals the container width divided by 200, so the photo fills the
        // canvas width.
        assertEquals(frame().frameLayoutContainer.getWidth() / 200f, matrix()[Matrix.MSCALE_X], 0.01f);
        assertEquals(View.GONE, frame().imageTakeCon.getVisibility());
        assertEquals(Color.RED, leftOfCanvas());
    }

    @Test
    public void theGalleryImageIsShown() throws IOException {
        MainActivity activity = Screens.toFrame();
        tap(frame().galleryIcon);
        // The gallery icon starts an ACTION_GET_CONTENT request, which the test answers itself.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // A real PNG in the cache and its file URI make the fragment decode a genuine file.
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream png = new FileOutputStream(file)) {
            Screens.photo(Color.GREEN, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Lets the main looper deliver the result before the assertions.
        Screens.settle();
        assertEquals(View.GONE, frame().imageTakeCon.getVisibility());
        assertEquals(Color.GREEN, leftOfCanvas());
    }

    @Test
    public void cancellingTheCameraKeepsThePanel() {
        MainActivity activity = Screens.toFrame();
        tap(frame().cameraIcon);
        // A cancelled camera result carries no bitmap, so ShowPhoto returns early.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        Screens.settle();
        assertEquals(View.VISIBLE, frame().imageTakeCon.getVisibility());
        // No photo was set, so the view has no drawable.
        assertNull(frame().userImage.getDrawable());
    }

    @Test
    public void theFrameButtonOpensAndClosesTheListAndAnUnlockedFrameIsDrawn() {
        Screens.toFrame();
        tap(frame().bbFrameButton);
        assertEquals(View.VISIBLE, frame().rvLayoutContainer.getVisibility());
        Screens.tapItem(frame().frameRv, 1);
        // The drawn frame is the fragment's own bitmap for index 1.
        assertSame(MainActivity.frameFragment.frames[1], ((BitmapDrawable) frame().frame.getDrawable()).getBitmap());
        tap(frame().bbFrameButton);
        assertEquals(View.GONE, frame().rvLayoutContainer.getVisibility());
    }

    @Test
    public void aLockedFrameIsUnlockedByTheRewardAdAndStored() {
        MainActivity activity = Screens.toFrame();
        tap(frame().bbFrameButton);
        Screens.tapItem(frame().frameRv, 3);
        // Frame 3 starts locked, with its lock icon shown.
        assertEquals(View.VISIBLE, frame().frameRv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv_img_lock_id).getVisibility());
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        // Index 3 is appended to the stored 0 and 1 after the reward.
        assertArrayEquals(new int[]{0, 1, 3}, SharedPreferencesClass.retrieveIntArray(activity, activity.getString(R.string.frameKey)));
        assertEquals(View.GONE, frame().frameRv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv_img_lock_id).getVisibility());
        // Unlocking does not draw the frame.
        assertNull(frame().frame.getDrawable());
    }

    @Test
    public void aRewardAdClosedBeforeItsRewardUnlocksNothingAndTheNextTryGetsAFreshAd() {
        MainActivity activity = Screens.toFrame();
        // Replaces the reward ad with one that, per this test's assertions, closes without
        // granting the reward.
        MainActivity.rewardedAd = new RewardedAd() {
            @Override
            public void show(Activity shownOn, OnUserEarnedRewardListener listener) {
                actOut(() -> {
                });
            }
        };
        tap(frame().bbFrameButton);
        Screens.tapItem(frame().frameRv, 3);
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        // With no reward, the stored list keeps only 0 and 1.
        assertArrayEquals(new int[]{0, 1}, SharedPreferencesClass.retrieveIntArray(activity, activity.getString(R.string.frameKey)));
        Screens.tapItem(frame().frameRv, 3);
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        // The second try gets a fresh ad, which rewards, so 3 is stored.
        assertArrayEquals(new int[]{0, 1, 3}, SharedPreferencesClass.retrieveIntArray(activity, activity.getString(R.string.frameKey)));
    }

    @Test
    public void theBarsFilterThePhotoAndShowTheirValues() {
        MainActivity activity = Screens.toFrame();
        Screens.takePhoto(activity, Screens.photo(Color.rgb(100, 100, 100), Color.BLUE));
        tap(frame().bbEditButton);
        assertEquals(View.VISIBLE, frame().imageEditor.getVisibility());
        assertEquals("Brightness: 0", frame().brightnessTxt.getText().toString());
        frame().brightnessBar.setProgress(150);
        assertEquals("Brightness: 50", frame().brightnessTxt.getText().toString());
        // Grey 100 plus a brightness of 50 gives 150 in each channel.
        assertEquals(Color.rgb(150, 150, 150), leftOfCanvas());
        frame().brightnessBar.setProgress(100);
        frame().contrastBar.setProgress(200);
        assertEquals("Contrast: 100", frame().contrastTxt.getText().toString());
        // Contrast scale 2 and offset −128 turn 100 into 100 × 2 − 128 = 72.
        assertEquals(Color.rgb(72, 72, 72), leftOfCanvas());
        frame().contrastBar.setProgress(100);
        // A new red photo, taken with brightness and contrast back at neutral, isolates the
        // saturation check.
        Screens.takePhoto(activity, Screens.photo(Color.rgb(200, 0, 0), Color.BLUE));
        frame().saturationBar.setProgress(0);
        assertEquals("Saturation: -100", frame().saturationTxt.getText().toString());
        int grey = leftOfCanvas();
        // Saturation −100 gives equal channels, that is, grey.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
    }

    @Test
    public void flipMirrorsThePhotoAsAnswered() {
        MainActivity activity = Screens.toFrame();
        Screens.takePhoto(activity, Screens.photo(Color.RED, Color.BLUE));
        tap(frame().bbFlipButton);
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        // The horizontal flip brings the blue right half to pixel (0, 0).
        assertEquals(Color.BLUE, shown().getPixel(0, 0));
        tap(frame().bbFlipButton);
        // Answering no keeps the last flip.
        Screens.answer(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Color.BLUE, shown().getPixel(0, 0));
        Bitmap top = Screens.photo(Color.RED, Color.RED);
        // Marks pixel (0, 99); the vertical flip brings it to (0, 0).
        top.setPixel(0, 99, Color.GREEN);
        Screens.takePhoto(activity, top);
        tap(frame().bbFlipButton);
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.GREEN, shown().getPixel(0, 0));
    }

    @Test
    public void retakeBringsBackThePanel() {
        MainActivity activity = Screens.toFrame();
        Screens.takePhoto(activity, Screens.photo(Color.RED, Color.BLUE));
        tap(frame().bbRetakeButton);
        // The take-photo panel is visible again after retake.
        assertEquals(View.VISIBLE, frame().imageTakeCon.getVisibility());
    }

    @Test
    public void touchDragsPinchesAndRotatesThePhoto() {
        MainActivity activity = Screens.toFrame();
        Screens.takePhoto(activity, Screens.photo(Color.RED, Color.BLUE));
        float[] before = matrix();
        Screens.drag(frame().userImage);
        // The helper drag moves the photo by 30 px right and 20 px down.
        assertEquals(before[Matrix.MTRANS_X] + 30, matrix()[Matrix.MTRANS_X], 0.01f);
        assertEquals(before[Matrix.MTRANS_Y] + 20, matrix()[Matrix.MTRANS_Y], 0.01f);
        Screens.pinch(frame().userImage);
        // The x scale is near zero while the skew is twice the fitted scale, so the pinch doubled
        // the size and turned the photo a quarter turn.
        assertEquals(0, matrix()[Matrix.MSCALE_X], 0.01f);
        assertEquals(2 * before[Matrix.MSCALE_X], Math.abs(matrix()[Matrix.MSKEW_Y]), 0.01f);
    }

    @Test
    public void backReturnsToTheLandingScreen() {
        Screens.toFrame();
        tap(frame().bbBackButton);
        assertFalse(MainActivity.frameFragment.isAdded());
        // Back removes the frame fragment and shows the landing screen.
        assertTrue(MainActivity.landingFragment.isVisible());
    }

    @Test
    public void nextCapturesTheCanvasShowsTheInterstitialAndOpensTheStickerScreen() {
        MainActivity activity = Screens.toFrame();
        Screens.takePhoto(activity, Screens.photo(Color.RED, Color.BLUE));
        // An interstitial is ready by the time a photo is on screen.
        assertNotNull(MainActivity.mInterstitialAd);
        tap(frame().bbNextButton);
        // Showing the interstitial uses it up, so its slot is cleared.
        assertNull(MainActivity.mInterstitialAd);
        assertEquals(frame().frameLayoutContainer.getWidth(), MyBitmap.getBitmap_transfer().getWidth());
        assertTrue(MainActivity.stickerFragment.isVisible());
        // The frame screen stays added but hidden under the sticker screen.
        assertTrue(MainActivity.frameFragment.isHidden());
    }

    @Test
    public void nextMovesOnWhenTheInterstitialFailsToShowAndItsSlotIsReloaded() {
        MainActivity activity = Screens.toFrame();
        // An ad that was shown once already cannot be shown again.
        InterstitialAd used = MainActivity.mInterstitialAd;
        // Uses the ad up, so the fragment's own show attempt fails.
        used.show(activity);
        tap(frame().bbNextButton);
        assertTrue(MainActivity.stickerFragment.isVisible());
        // Advancing the main looper by the reload delay lets the scheduled reload run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.RewardedReloadTime));
        assertNotNull(MainActivity.mInterstitialAd);
        // The slot holds a new ad rather than the used one.
        assertNotSame(used, MainActivity.mInterstitialAd);
    }
}
