/*
 * Robolectric tests of the save screen, reached with Screens.toSave, which takes a red and blue
 * photo through the frame, sticker and border screens. The bitmap returned by
 * MyBitmap.getBitmap_transfer is the expected picture: it must match what the screen shows, the
 * saved file and the shared stream. Save is checked through the file system, the media scanner
 * shadow and the latest toast. Share is checked through the chooser intent the activity starts.
 * Home and back are checked through which fragments are added or visible afterwards.
 */
package seldevan.babygirlphotoeditor.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static seldevan.babygirlphotoeditor.Fragments.Screens.tap;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import seldevan.babygirlphotoeditor.MainActivity;
import seldevan.babygirlphotoeditor.MyBitmap;
import seldevan.babygirlphotoeditor.R;
import seldevan.babygirlphotoeditor.databinding.FragmentSaveBinding;

@RunWith(RobolectricTestRunner.class)
public class SaveFragmentTest {
    /**
     * Looked up through the static field on each call, so every read gets the binding of the save
     * fragment currently held there.
     */
    private static FragmentSaveBinding save() {
        return MainActivity.saveFragment.mBinding;
    }

    @Test
    public void showsTheFinishedPicture() {
        Screens.toSave();
        Bitmap shown = ((BitmapDrawable) save().userImage.getDrawable()).getBitmap();
        assertTrue(shown.sameAs(MyBitmap.getBitmap_transfer()));
    }

    @Test
    public void saveWritesThePictureToThePicturesFolderAndTellsTheMediaScanner() {
        MainActivity activity = Screens.toSave();
        tap(save().bbSaveButton);
        // The expected folder is SaveFolderName inside the public Pictures directory of
        // Robolectric's storage. listFiles returns null if save never created the folder, so the
        // next line then fails with a NullPointerException rather than an assert.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.SaveFolderName));
        File[] saved = folder.listFiles();
        // Exactly one file is expected from a single tap on save.
        assertEquals(1, saved.length);
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).sameAs(MyBitmap.getBitmap_transfer()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        // The toast text must carry the absolute path of the written file.
        assertEquals("Saved to " + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureThatCannotBeWrittenIsNotSaved() throws Exception {
        MainActivity activity = Screens.toSave();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A plain file at the folder's path blocks creating the folder. createNewFile returns true
        // only if nothing was there, which confirms the setup. Save must then report not_saved and
        // hand nothing to the media scanner.
        assertTrue(new File(pictures, activity.getString(R.string.SaveFolderName)).createNewFile());
        tap(save().bbSaveButton);
        assertEquals(activity.getString(R.string.not_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void shareSendsThePictureThroughAChooserWithAReadGrant() throws Exception {
        MainActivity activity = Screens.toSave();
        tap(save().bbShareButton);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent is wrapped as EXTRA_INTENT inside the chooser.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream uri's authority must be the package name plus ".provider". Reading the uri
        // back through the content resolver must yield the same picture.
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        Bitmap shared = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        assertTrue(shared.sameAs(MyBitmap.getBitmap_transfer()));
    }

    @Test
    public void homeAsksAndYesReturnsToTheLandingScreen() {
        Screens.toSave();
        tap(save().bbHomeButton);
        // Negative dismisses the confirm dialog and leaves the save screen in place. The second
        // tap reopens the dialog for the positive case, after which neither the frame nor the save
        // fragment may still be added.
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(MainActivity.saveFragment.isVisible());
        tap(save().bbHomeButton);
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(MainActivity.landingFragment.isVisible());
        assertFalse(MainActivity.frameFragment.isAdded());
        assertFalse(MainActivity.saveFragment.isAdded());
    }

    @Test
    public void backReturnsToTheBorderScreen() {
        Screens.toSave();
        tap(save().bbBackButton);
        // Back removes the save fragment and shows the border fragment again.
        assertFalse(MainActivity.saveFragment.isAdded());
        assertTrue(MainActivity.borderFragment.isVisible());
    }
}
