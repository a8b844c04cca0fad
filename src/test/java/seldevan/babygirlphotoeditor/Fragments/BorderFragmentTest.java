/*
 * Robolectric tests that drive the border screen through MainActivity with the Screens helpers.
 * They check the border list and its locking, the width bar and colour picker stroke, the gesture
 * gating and the navigation both ways. Each test starts from Screens.toBorder and reads views
 * through the binding of the shared borderFragment instance, so the assertions see the live
 * screen.
 */
package seldevan.babygirlphotoeditor.Fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static seldevan.babygirlphotoeditor.Fragments.Screens.tap;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import seldevan.babygirlphotoeditor.MainActivity;
import seldevan.babygirlphotoeditor.MyBitmap;
import seldevan.babygirlphotoeditor.R;
import seldevan.babygirlphotoeditor.SharedPreferencesClass;
import seldevan.babygirlphotoeditor.Util;
import seldevan.babygirlphotoeditor.databinding.FragmentBorderBinding;

@RunWith(RobolectricTestRunner.class)
public class BorderFragmentTest {
    private static FragmentBorderBinding border() {
        return MainActivity.borderFragment.mBinding;
    }

    /**
     * Horizontal translation of the photo's image matrix, which tells whether a drag moved it.
     */
    private static float translationX() {
        float[] values = new float[9];
        border().userImage.getImageMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    @Test
    public void theBorderListOpensAndClosesAndAnUnlockedBorderIsDrawn() {
        Screens.toBorder();
        tap(border().bbBorderButton);
        assertEquals(View.VISIBLE, border().borderRv.getVisibility());
        Screens.tapItem(border().borderRv, 1);
        // assertSame proves that the list's own bitmap, not a copy, is drawn as the border.
        assertSame(MainActivity.borderFragment.borders[1], ((BitmapDrawable) border().border.getDrawable()).getBitmap());
        tap(border().bbBorderButton);
        assertEquals(View.GONE, border().borderRv.getVisibility());
    }

    @Test
    public void aLockedBorderIsUnlockedByTheRewardAdAndStored() {
        MainActivity activity = Screens.toBorder();
        tap(border().bbBorderButton);
        Screens.tapItem(border().borderRv, 2);
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        // Index 2 is appended after the two already unlocked indices, 0 and 1, and the list is
        // stored.
        assertArrayEquals(new int[]{0, 1, 2}, SharedPreferencesClass.retrieveIntArray(activity, activity.getString(R.string.borderKey)));
        assertEquals(View.GONE, border().borderRv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv_img_lock_id).getVisibility());
        // Unlocking a border does not draw it; the border view stays empty.
        assertNull(border().border.getDrawable());
    }

    @Test
    public void theWidthBarAndColourPickerDrawAStrokeAndInsetThePhoto() {
        Screens.toBorder();
        tap(border().bbCustomBorderButton);
        assertEquals(View.VISIBLE, border().borderEditor.getVisibility());
        border().borderWidthBar.setProgress(12);
        Screens.settle();
        // A width of 12 insets the photo by 12 px, leaving room for the stroke.
        assertEquals(12, ((FrameLayout.LayoutParams) border().userImage.getLayoutParams()).leftMargin);
        Bitmap canvas = Util.GetBitmapFromLayout(border().frameLayoutContainer);
        // x = 5 lies inside the 12 px stroke, which starts black.
        assertEquals(Color.BLACK, canvas.getPixel(5, canvas.getHeight() / 2));

        tap(border().borderColorBtn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the picker without changes takes its starting colour.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        canvas = Util.GetBitmapFromLayout(border().frameLayoutContainer);
        // The picker starts on white; its brightness bar gives 254 for each channel.
        assertEquals(Color.rgb(254, 254, 254), canvas.getPixel(5, canvas.getHeight() / 2));
    }

    @Test
    public void thePhotoDragsAndPinchesOnlyOnceABorderIsChosen() {
        Screens.toBorder();
        float before = translationX();
        Screens.drag(border().userImage);
        // Before any border is chosen, the drag leaves the photo where it was.
        assertEquals(before, translationX(), 0.01f);
        tap(border().bbBorderButton);
        Screens.tapItem(border().borderRv, 0);
        Screens.drag(border().userImage);
        // Once a border is chosen, the same 30 px drag moves the photo by 30.
        assertEquals(before + 30, translationX(), 0.01f);
        Screens.pinch(border().userImage);
        float[] values = new float[9];
        border().userImage.getImageMatrix().getValues(values);
        // The pinch turns the photo as well as scaling it, so its size shows up in the skew entry.
        assertEquals(2, Math.abs(values[Matrix.MSKEW_Y]), 0.01f);
    }

    @Test
    public void backReturnsToTheStickerScreen() {
        Screens.toBorder();
        tap(border().bbBackButton);
        // Back removes the border fragment altogether, rather than hiding it.
        assertFalse(MainActivity.borderFragment.isAdded());
        assertTrue(MainActivity.stickerFragment.isVisible());
    }

    @Test
    public void nextCapturesTheCanvasAndOpensTheSaveScreen() {
        Screens.toBorder();
        tap(border().bbNextButton);
        // The capture is as wide as the container, so the whole canvas was flattened.
        assertEquals(border().frameLayoutContainer.getWidth(), MyBitmap.getBitmap_transfer().getWidth());
        assertTrue(MainActivity.saveFragment.isVisible());
        // The border screen stays added but hidden under the save screen.
        assertTrue(MainActivity.borderFragment.isHidden());
    }
}
