/*
 * Shows the picture that the previous screen left in MyBitmap and offers back, save, share and a
 * return to the landing screen. Save and share each read that shared bitmap at the moment of the
 * tap. A save writes a PNG into a folder under the public Pictures directory and asks the media
 * scanner to index it. Share sends an image URI through the system chooser.
 */
package seldevan.babygirlphotoeditor.Fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import seldevan.babygirlphotoeditor.MainActivity;
import seldevan.babygirlphotoeditor.MyBitmap;
import seldevan.babygirlphotoeditor.R;
import seldevan.babygirlphotoeditor.Util;
import seldevan.babygirlphotoeditor.databinding.FragmentSaveBinding;

/**
 * Save screen: shows the finished picture and saves it to the shared Pictures folder, shares it,
 * or returns to the landing screen.
 */
public class SaveFragment extends Fragment {
    FragmentSaveBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentSaveBinding.inflate(inflater, container, false);
        Util.SetBitmapFromActivity(mBinding.userImage);
        setBottomBarButton();
        return mBinding.getRoot();
    }

    private void setBottomBarButton() {
        mBinding.bbBackButton.setOnClickListener(v -> Util.GoBack((MainActivity) getActivity()));
        mBinding.bbSaveButton.setOnClickListener(v -> SaveImage());
        mBinding.bbShareButton.setOnClickListener(v -> ShareImage());
        mBinding.bbHomeButton.setOnClickListener(v -> new AlertDialog.Builder(getContext())
                .setTitle(R.string.BackHomeTitle)
                .setMessage(R.string.BackHomeDescription)
                // Pops every screen above the landing one, which the first transaction put on the
                // back stack under its class name.
                .setPositiveButton("Yes", (dialog, which) -> getParentFragmentManager()
                        .popBackStack(LandingFragment.class.getSimpleName(), 0))
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show());
    }

    /**
     * Writes the picture as a PNG named by the time into Pictures/SaveFolderName and has the
     * media scanner index it.
     */
    private void SaveImage() {
        Bitmap bitmap = MyBitmap.getBitmap_transfer();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.SaveFolderName));
        // The millisecond timestamp in the name keeps successive saves apart.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");
        // The result of mkdirs is not checked. If the folder can't be made, opening the stream
        // throws FileNotFoundException, an IOException, which the catch below handles.
        folder.mkdirs();
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // A missing bitmap and a failed compress become the same IOException, so one catch
            // handles every failure.
            if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream))
                throw new IOException("No picture to save");
        } catch (IOException e) {
            // Removes the empty or partly written file so a failed save leaves nothing behind.
            file.delete();
            Toast.makeText(getContext(), R.string.not_saved, Toast.LENGTH_SHORT).show();
            return;
        }
        // Indexing the file makes it show up in gallery apps without waiting for a rescan.
        MediaScannerConnection.scanFile(getContext(), new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        Toast.makeText(getContext(), "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
    }

    private void ShareImage() {
        Uri uri = Util.GetImageUriFromBitmap(getContext(), MyBitmap.getBitmap_transfer());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title lets the system use its default chooser title.
        startActivity(Intent.createChooser(intent, null));
    }
}
