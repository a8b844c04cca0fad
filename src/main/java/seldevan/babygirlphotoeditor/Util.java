/*
 * Static helpers shared by the editor's screens: switching fragments inside
 * fragment_container_view with custom animations and a back stack, decoding bitmaps from content
 * URIs, assets or MyBitmap, capturing a view as a bitmap, writing a bitmap to a cache file exposed
 * through a FileProvider URI, fading views in and out, plus a lock dialog and small int-array
 * helpers. No state is kept here. Animations that need cleanup post a delayed main-thread Runnable
 * that clears them after the same duration they run.
 */
package seldevan.babygirlphotoeditor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class Util {

    /**
     * Shows nextFragment and hides previousFragment in one transaction, so the hidden fragment
     * keeps its view and state instead of being destroyed. Fragments are tagged by simple class
     * name. If nextFragment is not added but another fragment already holds that tag, nothing is
     * added and only the hide takes effect. Each newly added fragment goes on the back stack under
     * its tag, so GoBack's popBackStack undoes that step.
     */
    public static void nextFragment(AppCompatActivity activity, Fragment previousFragment, Fragment nextFragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The four animators are, in order, enter, exit, and the pop enter and pop exit played
        // when the back stack is popped.
        transaction.setCustomAnimations(R.animator.fragment_in, R.animator.fragment_out, R.animator.fragment_prev_in, R.animator.fragment_prev_out);
        if(nextFragment.isAdded()){
            transaction.show(nextFragment);
        }
        else{
            // Prevents a second instance of the same fragment class from being stacked in the
            // container.
            if (activity.getSupportFragmentManager().findFragmentByTag(nextFragment.getClass().getSimpleName()) == null) {
                // If not, add it to the container
                transaction.add(R.id.fragment_container_view, nextFragment, nextFragment.getClass().getSimpleName());
                transaction.addToBackStack(nextFragment.getClass().getSimpleName());
            }
        }
        if(previousFragment.isAdded())
            transaction.hide(previousFragment);
        // commit schedules the transaction rather than running it immediately, so the fragment
        // changes appear on a later main-thread pass.
        transaction.commit();
    }

    /**
     * Null or recycled bitmaps are ignored and the ImageView keeps its previous image, because
     * drawing a recycled bitmap fails.
     */
    public static void SetImageBitmap(ImageView imageView, Bitmap bitmap){
        if(bitmap != null && !bitmap.isRecycled())
            imageView.setImageBitmap(bitmap);
    }
    public static void GoBack(AppCompatActivity appCompatActivity){
        // Pop the top fragment off the back stack
        appCompatActivity.getSupportFragmentManager().popBackStack();
    }
    /**
     * The old cache is destroyed first so the capture reflects the layout's current content. The
     * returned bitmap is the view's own drawing cache, which the next call on the same view
     * destroys, so a caller that keeps it should copy it.
     */
    public static Bitmap GetBitmapFromLayout(View layout){
        layout.destroyDrawingCache();
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        return layout.getDrawingCache();
    }
    public static void SetBitmapFromActivity(ImageView imageView) {


        Bitmap _bitmap = MyBitmap.getBitmap_transfer();

        if (_bitmap == null) {
            // Handle the case where the Bitmap is null
            Log.e("SetBitmapFromActivity", "Bitmap is null");
            return;
        }

        // Width and height are taken unchanged, so the scale step keeps the dimensions; a
        // 1080x1920 source stays 1080x1920.
        int newWidth = _bitmap.getWidth();
        int newHeight = _bitmap.getHeight();

        // Create a scaled bitmap
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(_bitmap, newWidth, newHeight, true);


        // Set the scaled bitmap to the ImageView
        Util.SetImageBitmap(imageView, scaledBitmap);
    }
    /**
     * API 28 and later decode through ImageDecoder, older versions through MediaStore. On
     * IOException the result is null, so callers must check it; other exceptions propagate.
     */
    public static Bitmap GetBitmapFromUri(Context context, Uri imageUri){
        Bitmap bitmap;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), imageUri);
                bitmap = ImageDecoder.decodeBitmap(source);
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
            }

        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }
    /**
     * Every call writes the same cache/images/shared_image.png, so each share replaces the
     * previous file. The authority is the package name plus ".provider" and has to match the
     * FileProvider declared for the app. Returns null if writing fails.
     */
    public static Uri GetImageUriFromBitmap(Context context, Bitmap bitmap) {
        try {
            // Create a File object to store the image
            File imagesDir = new File(context.getCacheDir(), "images");
            if (!imagesDir.exists()) {
                imagesDir.mkdirs();
            }

            File imageFile = new File(imagesDir, "shared_image.png");
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }

            // Get FileProvider URI
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Fades in showView and fades out each VISIBLE view in hideViews over 200 ms. showView may be
     * null, but every hideViews entry must be non-null.
     */
    public static void ShowNHideViews(View showView, View... hideViews){
        int duration = 200;
        // Adjust the duration to match your desired speed
        Animation fadeIn = new AlphaAnimation(0, 1); // 0 is fully transparent, 1 is fully opaque
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(duration);

        Animation fadeOut = new AlphaAnimation(1, 0); // 0 is fully transparent, 1 is fully opaque
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(duration);

        // Only a GONE view is shown; a view that is INVISIBLE is left untouched.
        if (showView != null && showView.getVisibility() == View.GONE) {
            // Show the layout with animation

            showView.setVisibility(View.VISIBLE);
            showView.startAnimation(fadeIn);
            // The animation is cleared on the main thread once the fade-in ends.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showView.clearAnimation();
                }
            }, duration);
        }


        // Iterate through the input layouts

        Handler mainHandler = new Handler(Looper.getMainLooper());

        for (View _view : hideViews) {
            if (_view.getVisibility() == View.VISIBLE) {
                // Hide the layout with animation

                _view.startAnimation(fadeOut);
                // Visibility switches to GONE only after the fade-out ends; setting it earlier
                // would make the view vanish without the animation.
                mainHandler.postDelayed(()->{
                    _view.clearAnimation();
                    _view.setVisibility(View.GONE);
                },duration);
            }
        }
    }



    public interface OnClickListener {
        void onYesClick(DialogInterface dialog);

    }

    /**
     * Linear scan; an empty array always gives false.
     */
    public static boolean contains(int[] array, int elementToFind) {
        for (int element : array) {
            if (element == elementToFind) {
                return true;
            }
        }
        return false;
    }
    /**
     * Builds and shows the lock prompt; Yes hands the dialog to clickListener, and No only
     * dismisses it.
     */
    public static void ShowUnlockItemDialogue(Context context, final OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("Locked");
        builder.setMessage("Do you want watch an ad to unlock this?");

        // Add a button to accept the changes
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clickListener.onYesClick(dialog);
            }
        });
        // Add a button to cancel and dismiss the dialog
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // User pressed No - just close the dialog.
                dialog.dismiss();
            }
        });



        // Create and show the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Returns a new array rather than changing the argument, e.g. [2, 5] with 7 gives [2, 5, 7].
     * Duplicates are not checked, so callers use contains first when needed.
     */
    static public int[] addToArray(int[] array, int element) {
        // Create a new array one element larger than the original array
        int[] newArray = Arrays.copyOf(array, array.length + 1);

        // Add the new element to the end of the new array
        newArray[newArray.length - 1] = element;

        // Return the new array
        return newArray;
    }

    /**
     * Returns null when the asset cannot be opened or its bytes cannot be decoded. The stream is
     * closed in finally on both paths.
     */
    static public Bitmap GetBitmapFromAsset(Context context, String imageName){
        Bitmap bitmap = null;

        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(imageName);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public static void BounceAnimation(View view){
        // Needs MainActivity.myAnim to be set beforehand. The animation is cleared after 500 ms on
        // the main thread.
        view.startAnimation(MainActivity.myAnim);
        final int period = 500;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                view.clearAnimation();
            }
        },  period);
    }
}
