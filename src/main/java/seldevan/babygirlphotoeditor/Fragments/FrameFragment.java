/*
 * Lets the user place a camera or gallery photo under a chosen frame image, adjust and position
 * it, then capture the result for the sticker screen. A photo arrives through one of the two
 * launchers registered in onCreate, and ShowPhoto fits it into the canvas. From then on the shared
 * matrix, rewritten by every touch event, places the photo, while the three seek bars set a colour
 * filter on the same image view. Frame images come from assets, and lockedFrames is checked
 * against the stored list of unlocked indices, which a watched reward ad extends. Next flattens
 * the whole canvas into MyBitmap before the interstitial and the switch to the sticker fragment.
 */
package seldevan.babygirlphotoeditor.Fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import seldevan.babygirlphotoeditor.Adapter.FrameAdapter;
import seldevan.babygirlphotoeditor.MainActivity;
import seldevan.babygirlphotoeditor.MyBitmap;
import seldevan.babygirlphotoeditor.R;
import seldevan.babygirlphotoeditor.SharedPreferencesClass;
import seldevan.babygirlphotoeditor.Util;
import seldevan.babygirlphotoeditor.databinding.FragmentFrameBinding;

/**
 * Frame screen: take or pick a photo, put a stored frame over it (some locked behind a reward ad),
 * adjust its brightness, contrast and saturation, flip it, and drag, pinch or rotate it.
 */
public class FrameFragment extends Fragment implements FrameAdapter.OnClickListener, View.OnTouchListener {
    FragmentFrameBinding mBinding;
    Bitmap photo;
    Bitmap[] frames;
    /**
     * Current placement of the photo in its image view. Each touch step rebuilds it from
     * savedMatrix plus the gesture so far, then applies it.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    /**
     * Touch states: DRAG follows one finger, ZOOM scales and rotates with two, and NONE ignores
     * moves until the next first finger comes down.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;
    /**
     * The first finger's down point, which each drag step measures its offset from.
     */
    private PointF start = new PointF();
    /**
     * Midpoint of the two fingers when the second came down; it is the pivot for scaling.
     */
    private PointF mid = new PointF();
    /**
     * Finger spacing when the second finger came down; every later spacing is divided by it to get
     * the scale.
     */
    private float oldDist = 1f;
    /**
     * Angle in degrees between the two fingers when the second came down; moves rotate by the
     * change from it.
     */
    private float startRotation = 0f;
    /**
     * Non-null only while a two-finger gesture is in progress, and that is all that gates the
     * rotation step; its stored coordinates are never read.
     */
    private float[] lastEvent = null;
    private FrameAdapter myFrameAdapter;
    /**
     * Holds one entry per frame, by index, and the adapter shares this same array.
     * fetchedFramesUnlocked is the list of unlocked indices kept in shared preferences.
     */
    private boolean[] lockedFrames;
    private int[] fetchedFramesUnlocked;
    private ActivityResultLauncher<Void> takePhoto;
    private ActivityResultLauncher<String> pickPhoto;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on every create, as MainActivity adds this same instance again after it has
        // been removed.
        takePhoto = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::ShowPhoto);
        // GetContent gives null when the user backs out without choosing, so only a real URI is
        // decoded.
        pickPhoto = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) ShowPhoto(Util.GetBitmapFromUri(requireContext(), uri));
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentFrameBinding.inflate(inflater, container, false);
        // TakePicturePreview needs no input, so null is passed, and it returns a preview Bitmap or
        // null to ShowPhoto.
        mBinding.cameraIcon.setOnClickListener(v -> takePhoto.launch(null));
        mBinding.galleryIcon.setOnClickListener(v -> pickPhoto.launch("image/*"));
        // The frame list, bottom bar and editor bars are wired on every view creation, because
        // each one binds to the freshly inflated mBinding.
        setFrameRv();
        setBottomBarButton();
        setImageEditor();
        return mBinding.getRoot();
    }

    /**
     * Fits the photo into the canvas and hands the take-photo panel over to it. A cancelled
     * request gives null and changes nothing.
     */
    private void ShowPhoto(Bitmap bitmap) {
        if (bitmap == null) return;
        // A software copy: the gallery's decoder may give a hardware bitmap, which the canvas
        // capture on next can't draw.
        photo = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        Util.SetImageBitmap(mBinding.userImage, photo);
        Drawable drawable = mBinding.userImage.getDrawable();
        // Maps the drawable's bounds onto the container, keeping the aspect ratio and centring the
        // photo. For example, a photo 200 px wide going into a 400 px container whose width is the
        // tighter side gets a scale of 2. The container's size is read now, so it must already be
        // laid out.
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, mBinding.frameLayoutContainer.getWidth(), mBinding.frameLayoutContainer.getHeight()),
                Matrix.ScaleToFit.CENTER);
        mBinding.userImage.setImageMatrix(matrix);
        // The touch listener is attached only once a photo exists, so gestures before then do
        // nothing.
        mBinding.userImage.setOnTouchListener(this);
        // With null as the view to show, the call only hides the take-photo panel.
        Util.ShowNHideViews(null, mBinding.imageTakeCon);
    }

    private void setBottomBarButton() {
        mBinding.bbBackButton.setOnClickListener(v -> Util.GoBack((MainActivity) getActivity()));
        // Retake brings the panel back and closes both editing panels. The current photo and its
        // placement stay until a new photo arrives.
        mBinding.bbRetakeButton.setOnClickListener(v ->
                Util.ShowNHideViews(mBinding.imageTakeCon, mBinding.rvLayoutContainer, mBinding.imageEditor));
        // Each button opens its panel and closes the other; tapping it again closes both.
        mBinding.bbFrameButton.setOnClickListener(v -> {
            if (mBinding.rvLayoutContainer.getVisibility() == View.VISIBLE)
                Util.ShowNHideViews(null, mBinding.rvLayoutContainer, mBinding.imageEditor);
            else Util.ShowNHideViews(mBinding.rvLayoutContainer, mBinding.imageEditor);
        });
        mBinding.bbEditButton.setOnClickListener(v -> {
            if (mBinding.imageEditor.getVisibility() == View.VISIBLE)
                Util.ShowNHideViews(null, mBinding.rvLayoutContainer, mBinding.imageEditor);
            else Util.ShowNHideViews(mBinding.imageEditor, mBinding.rvLayoutContainer);
        });
        // A scale of -1 on x mirrors left to right (horizontal); -1 on y mirrors top to bottom
        // (vertical).
        mBinding.bbFlipButton.setOnClickListener(v -> new AlertDialog.Builder(getContext())
                .setPositiveButton(R.string.flip_dialogue_horizontal, (dialog, which) -> FlipPhoto(-1, 1))
                .setNegativeButton(R.string.flip_dialogue_vertical, (dialog, which) -> FlipPhoto(1, -1))
                .setNeutralButton(R.string.flip_dialogue_no, (dialog, which) -> dialog.dismiss())
                .show());
        mBinding.bbNextButton.setOnClickListener(v -> GoToNextActivity());
    }

    private void FlipPhoto(float scaleX, float scaleY) {
        // Before any photo exists there is nothing to flip.
        if (photo == null) return;
        Matrix flip = new Matrix();
        flip.setScale(scaleX, scaleY);
        // Builds a new mirrored bitmap, and createBitmap shifts it back to the origin. The image
        // matrix is not touched, so the photo keeps its place, and the colour filter on the view
        // still applies.
        photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), flip, true);
        Util.SetImageBitmap(mBinding.userImage, photo);
    }

    private void GoToNextActivity() {
        // Captures the photo with its frame, filter and placement, as shown on screen.
        MyBitmap.setBitmap_transfer(Util.GetBitmapFromLayout(mBinding.frameLayoutContainer));
        // Both ad outcomes run the same fragment switch, so Next never stalls on a missing ad.
        MainActivity.ShowIntAd(getContext(), new MainActivity.OnIntAdWatched() {
            @Override
            public void onAdWatched() {
                Util.nextFragment((MainActivity) getActivity(), MainActivity.frameFragment, MainActivity.stickerFragment);
            }

            @Override
            public void onAdNotLoaded() {
                Util.nextFragment((MainActivity) getActivity(), MainActivity.frameFragment, MainActivity.stickerFragment);
            }
        });
    }

    private void setFrameRv() {
        // The stored unlocked indices decide which frames start locked.
        fetchedFramesUnlocked = SharedPreferencesClass.retrieveIntArray(getContext(), getString(R.string.frameKey));
        mBinding.frameRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // The frame count is read from a string resource, so a non-numeric value would throw
        // NumberFormatException here.
        int n_Frames = Integer.parseInt(getString(R.string.frame_count));
        lockedFrames = new boolean[n_Frames];
        frames = new Bitmap[n_Frames];
        for (int i = 0; i < n_Frames; i++) {
            // A frame is locked unless its index appears in the stored list.
            lockedFrames[i] = !Util.contains(fetchedFramesUnlocked, i);
            // The asset path is the folder, then the prefix plus the index plus ".png"; for index
            // 3 that is frame_folder/frame_prefix3.png, with the resource values filled in.
            frames[i] = Util.GetBitmapFromAsset(requireContext(), getString(R.string.frame_folder) + "/" + getString(R.string.frame_prefix) + i + ".png");
        }
        myFrameAdapter = new FrameAdapter(this, frames, R.layout.frame_rv_img, false, lockedFrames);
        mBinding.frameRv.setAdapter(myFrameAdapter);
        // Taps on list items come back to onClickFrame with the item's position.
        myFrameAdapter.setClick(this);
    }

    private void setImageEditor() {
        // One listener serves all three bars. Any change rebuilds the whole filter from all three
        // bars, so the settings never drift apart.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                UpdateColorFilter();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mBinding.brightnessBar.setOnSeekBarChangeListener(listener);
        mBinding.contrastBar.setOnSeekBarChangeListener(listener);
        mBinding.saturationBar.setOnSeekBarChangeListener(listener);
        // The first call sets the label texts and the neutral filter before any bar moves.
        UpdateColorFilter();
    }

    /**
     * Each bar runs from 0 to 200 with 100 as the unchanged photo, and its text shows the bar's
     * offset from 100. Brightness adds up to 100 to each channel, contrast scales the channels
     * about mid-grey by 0 to 2, and saturation runs from grey (0) to twice the colour (2).
     */
    private void UpdateColorFilter() {
        int brightness = mBinding.brightnessBar.getProgress() - 100;
        int contrast = mBinding.contrastBar.getProgress() - 100;
        int saturation = mBinding.saturationBar.getProgress() - 100;
        mBinding.brightnessTxt.setText(getString(R.string.brightness) + ": " + brightness);
        mBinding.contrastTxt.setText(getString(R.string.contrast) + ": " + contrast);
        mBinding.saturationTxt.setText(getString(R.string.saturation) + ": " + saturation);

        // With the contrast bar at 200, scale is 2 and offset is 128 × (1 − 2) = −128, so a grey
        // of 100 becomes 100 × 2 − 128 = 72. With the brightness bar at 150 and contrast neutral,
        // the same grey becomes 100 + 50 = 150.
        float scale = 1 + contrast / 100f;
        float offset = 128 * (1 - scale) + brightness;
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(1 + saturation / 100f);
        // postConcat applies contrast and brightness after saturation, so they act on the already
        // desaturated colours.
        colorMatrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0}));
        // The filter is set on the view rather than baked into the bitmap. Flips therefore keep
        // it, and the canvas capture on Next includes it.
        mBinding.userImage.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    @Override
    public void onClickFrame(int pos) {
        // For a locked frame the dialog leads to a reward ad, and only the ad's reward callback
        // unlocks the frame; declining or an unwatched ad leaves it locked.
        if (lockedFrames[pos]) {
            Util.ShowUnlockItemDialogue(getContext(), new Util.OnClickListener() {
                @Override
                public void onYesClick(DialogInterface dialog) {
                    MainActivity.ShowRewardAd(getContext(), new MainActivity.OnAdWatched() {
                        @Override
                        public void onAdWatched() {
                            // Updates memory, the stored list and the list item in turn. The frame
                            // is not drawn until the user taps it again.
                            lockedFrames[pos] = false;
                            fetchedFramesUnlocked = Util.addToArray(fetchedFramesUnlocked, pos);
                            SharedPreferencesClass.storeIntArray(getContext(), getString(R.string.frameKey), fetchedFramesUnlocked);
                            myFrameAdapter.Unlock(pos);
                        }
                    });
                }
            });
        } else {
            // Draws the chosen frame bitmap in the frame view, layered with the photo in the
            // canvas container.
            mBinding.frame.setImageBitmap(frames[pos]);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking off the pointer index makes the POINTER_DOWN and POINTER_UP cases match for any
        // finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Snapshots the placement so each drag step is computed from the start, and closes
                // the panels so they don't cover the photo.
                savedMatrix.set(matrix);
                Util.ShowNHideViews(null, mBinding.rvLayoutContainer, mBinding.imageEditor);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // When two fingers land within 10 px of each other, the mode stays DRAG and the
                // gesture keeps following the first finger.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                lastEvent = new float[]{event.getX(0), event.getX(1), event.getY(0), event.getY(1)};
                startRotation = rotation(event);
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; moves from the remaining finger are ignored
            // until a new first touch.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // Uses the total offset from the down point on the snapshot, so steps don't
                    // accumulate. A 30 px right, 20 px down drag moves the translation by exactly
                    // 30 and 20.
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Fingers spreading from 100 px to 200 px give a scale of 2 about the
                        // midpoint.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                    // Rotates about the photo's centre by the fingers' turn since the second one
                    // came down.
                    if (lastEvent != null && event.getPointerCount() == 2) {
                        // Reads the current scale and translation to find the point the rotation
                        // turns about.
                        float[] values = new float[9];
                        matrix.getValues(values);
                        float xc = (mBinding.userImage.getWidth() / 2) * values[Matrix.MSCALE_X];
                        float yc = (mBinding.userImage.getHeight() / 2) * values[Matrix.MSCALE_X];
                        matrix.postRotate(rotation(event) - startRotation, values[Matrix.MTRANS_X] + xc, values[Matrix.MTRANS_Y] + yc);
                    }
                }
                break;
        }
        // The matrix is applied after every event, including down and up, which leave it
        // unchanged.
        mBinding.userImage.setImageMatrix(matrix);
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    private float rotation(MotionEvent event) {
        // Angle of the line from the second pointer to the first, in degrees from −180 to 180.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    private float spacing(MotionEvent event) {
        // Straight-line distance between the first two pointers, in pixels.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
