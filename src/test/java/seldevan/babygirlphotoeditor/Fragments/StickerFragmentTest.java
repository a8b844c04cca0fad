/*
 * Robolectric tests of the sticker screen, reached with Screens.toSticker after a photo is taken.
 * Stickers are added by opening a list from the bottom bar and tapping an item. The tests read the
 * added ImageViews from the fragment's listStickerIV and their placement from each view's image
 * matrix. Gestures go to touchView, and the tests expect them to move only the selected sticker.
 * Selection by adding, by tapping an icon, by fixing and by deleting is therefore checked through
 * which matrix a drag changes. Unlocking goes through a dialog answered positive and is checked in
 * the stored int arrays.
 */
package seldevan.babygirlphotoeditor.Fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static seldevan.babygirlphotoeditor.Fragments.Screens.tap;

import android.content.DialogInterface;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import seldevan.babygirlphotoeditor.MainActivity;
import seldevan.babygirlphotoeditor.MyBitmap;
import seldevan.babygirlphotoeditor.R;
import seldevan.babygirlphotoeditor.SharedPreferencesClass;
import seldevan.babygirlphotoeditor.Util;
import seldevan.babygirlphotoeditor.databinding.FragmentStickerBinding;

@RunWith(RobolectricTestRunner.class)
public class StickerFragmentTest {
    private static StickerFragment fragment() {
        return MainActivity.stickerFragment;
    }

    private static FragmentStickerBinding sticker() {
        return fragment().mBinding;
    }

    /**
     * Opens the sticker list, then lays it out and taps the item at position. In these tests
     * positions 0 and 1 add directly, while position 3 first brings up the unlock dialog.
     */
    private static void addSticker(int position) {
        tap(sticker().bbStickerButton);
        Screens.tapItem(sticker().stickerRv, position);
    }

    /**
     * The nine values of the view's image matrix, indexed with constants such as Matrix.MTRANS_X.
     */
    private static float[] matrix(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void theStickerAndTextStickerListsOpenAndCloseFromTheBottomBar() {
        Screens.toSticker();
        tap(sticker().bbStickerButton);
        assertEquals(View.VISIBLE, sticker().stickerRv.getVisibility());
        tap(sticker().bbTextStickerButton);
        assertEquals(View.VISIBLE, sticker().textStickerRv.getVisibility());
        assertEquals(View.GONE, sticker().stickerRv.getVisibility());
        tap(sticker().bbTextStickerButton);
        assertEquals(View.GONE, sticker().textStickerRv.getVisibility());
    }

    @Test
    public void anUnlockedItemAddsAStickerToTheCanvasAndItsIcon() {
        Screens.toSticker();
        int children = sticker().frameLayoutContainer.getChildCount();
        addSticker(0);
        tap(sticker().bbTextStickerButton);
        Screens.tapItem(sticker().textStickerRv, 1);
        // Each added sticker adds one view to the container. touchView must then be the last
        // child, so it sits above the new stickers.
        assertEquals(children + 2, sticker().frameLayoutContainer.getChildCount());
        // The icon strip holds one icon per added sticker.
        assertEquals(2, sticker().stickerItemScrollLinearLayout.getChildCount());
        assertSame(sticker().touchView, sticker().frameLayoutContainer.getChildAt(children + 1));
        assertEquals(View.VISIBLE, sticker().deleteStickerBtn.getVisibility());
    }

    @Test
    public void aLockedStickerIsUnlockedByTheRewardAdStoredAndAdded() {
        MainActivity activity = Screens.toSticker();
        addSticker(3);
        // A locked item adds nothing until the dialog is answered.
        assertEquals(0, fragment().listStickerIV.size());
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, fragment().listStickerIV.size());
        // Answering positive adds one sticker and appends position 3 to the seeded {0, 1}. The
        // list item's lock icon must then be hidden.
        assertArrayEquals(new int[]{0, 1, 3}, SharedPreferencesClass.retrieveIntArray(activity, activity.getString(R.string.stickerKey)));
        assertEquals(View.GONE, sticker().stickerRv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.sticker_rv_img_lock_id).getVisibility());

        tap(sticker().bbTextStickerButton);
        Screens.tapItem(sticker().textStickerRv, 2);
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        // Text sticker 2 is unlocked the same way. A second tap on it then adds a sticker with no
        // dialog. The total of 3 counts the unlocked sticker, the text sticker added on the
        // positive answer and the one from the repeat tap.
        assertArrayEquals(new int[]{0, 1, 2}, SharedPreferencesClass.retrieveIntArray(activity, activity.getString(R.string.textStickerKey)));
        Screens.tapItem(sticker().textStickerRv, 2);
        assertEquals(3, fragment().listStickerIV.size());
    }

    @Test
    public void theFadeInAndTheBounceAreClearedOnTheMainThread() throws InterruptedException {
        MainActivity activity = Screens.start();
        List<Thread> clearedOn = new CopyOnWriteArrayList<>();
        // The override records the thread each clearAnimation call runs on, for both the fade
        // helper and the bounce.
        View view = new View(activity) {
            @Override
            public void clearAnimation() {
                clearedOn.add(Thread.currentThread());
                super.clearAnimation();
            }
        };
        view.setVisibility(View.GONE);
        Util.ShowNHideViews(view);
        Util.BounceAnimation(view);
        // Half a second of looper time lets posted end-of-animation work run. The real 600 ms
        // sleep then gives any other thread time to call clearAnimation. The recorded set must
        // equal the main thread alone, so an empty set fails too and at least one clear is
        // required.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(600);
        assertEquals(Set.of(Looper.getMainLooper().getThread()), Set.copyOf(clearedOn));
    }

    @Test
    public void oneFingerMovesTheSelectedStickerAndTwoScaleAndRotateIt() {
        Screens.toSticker();
        addSticker(0);
        ImageView added = fragment().listStickerIV.get(0);
        float[] before = matrix(added);
        Screens.drag(sticker().touchView);
        // The (30, 20) drag must shift the translation by exactly that amount.
        assertEquals(before[Matrix.MTRANS_X] + 30, matrix(added)[Matrix.MTRANS_X], 0.01f);
        assertEquals(before[Matrix.MTRANS_Y] + 20, matrix(added)[Matrix.MTRANS_Y], 0.01f);
        Screens.pinch(sticker().touchView);
        // A 90 degree turn at doubled scale leaves 0 in the scale term and twice the old scale in
        // the skew term. The skew's sign depends on the turn direction, so only its absolute value
        // is compared.
        assertEquals(0, matrix(added)[Matrix.MSCALE_X], 0.01f);
        assertEquals(2 * before[Matrix.MSCALE_X], Math.abs(matrix(added)[Matrix.MSKEW_Y]), 0.01f);
    }

    @Test
    public void theListShowsTheIconsAndTappingOneSelectsItsStickerAgain() {
        Screens.toSticker();
        addSticker(0);
        addSticker(1);
        // The later sticker is moved first, so the first one must not take over its place.
        Screens.drag(sticker().touchView);
        tap(sticker().bbListStickerBtn);
        assertEquals(View.VISIBLE, sticker().stickerItemScroll.getVisibility());
        View firstIcon = sticker().stickerItemScrollLinearLayout.getChildAt(0);
        // The first icon has no background before the tap. Tapping it must give it a background,
        // take the background away from the second icon, and make the first sticker the one a drag
        // moves.
        assertNull(firstIcon.getBackground());
        tap(firstIcon);
        assertNotNull(firstIcon.getBackground());
        assertNull(sticker().stickerItemScrollLinearLayout.getChildAt(1).getBackground());
        ImageView first = fragment().listStickerIV.get(0);
        float before = matrix(first)[Matrix.MTRANS_X];
        Screens.drag(sticker().touchView);
        assertEquals(before + 30, matrix(first)[Matrix.MTRANS_X], 0.01f);
    }

    @Test
    public void fixDeselectsTheSticker() {
        Screens.toSticker();
        addSticker(0);
        tap(sticker().fixStickerBtn);
        // Fixing hides the fix button, and the drag that follows must leave the sticker's
        // translation unchanged.
        assertEquals(View.GONE, sticker().fixStickerBtn.getVisibility());
        float before = matrix(fragment().listStickerIV.get(0))[Matrix.MTRANS_X];
        Screens.drag(sticker().touchView);
        assertEquals(before, matrix(fragment().listStickerIV.get(0))[Matrix.MTRANS_X], 0.01f);
    }

    @Test
    public void deleteRemovesTheSelectedStickerAndItsIcon() {
        Screens.toSticker();
        addSticker(0);
        addSticker(1);
        ImageView kept = fragment().listStickerIV.get(0);
        int children = sticker().frameLayoutContainer.getChildCount();
        // Two stickers are added, and delete removes one view, one icon and one list entry. The
        // first ImageView must still be at index 0, so the second one is removed. Afterwards the
        // delete button is hidden.
        tap(sticker().deleteStickerBtn);
        assertEquals(children - 1, sticker().frameLayoutContainer.getChildCount());
        assertEquals(1, sticker().stickerItemScrollLinearLayout.getChildCount());
        assertSame(kept, fragment().listStickerIV.get(0));
        assertEquals(View.GONE, sticker().deleteStickerBtn.getVisibility());
    }

    @Test
    public void backReturnsToTheFrameScreen() {
        Screens.toSticker();
        tap(sticker().bbBackButton);
        // Back removes the sticker fragment and shows the frame fragment again.
        assertFalse(fragment().isAdded());
        assertTrue(MainActivity.frameFragment.isVisible());
    }

    @Test
    public void nextCapturesTheStickersAndOpensTheBorderScreen() {
        Screens.toSticker();
        addSticker(0);
        tap(sticker().bbNextButton);
        // Next must leave stickerIV null and fill the transfer bitmap at the container's width. It
        // shows the border fragment while the sticker fragment stays added but hidden.
        assertNull(fragment().stickerIV);
        assertEquals(sticker().frameLayoutContainer.getWidth(), MyBitmap.getBitmap_transfer().getWidth());
        assertTrue(MainActivity.borderFragment.isVisible());
        assertTrue(fragment().isHidden());
    }
}
