/*
 * Lets the user frame a photo with either a picked border bitmap or a custom stroke whose width
 * and colour come from a seek bar and a colour picker. Border bitmaps come from assets, and each
 * is locked unless its index is in the unlocked list kept in shared preferences; a locked one is
 * unlocked after a reward ad and the list is saved again. Once an unlocked border is chosen, the
 * photo accepts drag, pinch-zoom and two-finger rotation, all kept in one Matrix applied to the
 * photo view. Next captures the framed layout as a bitmap and passes it on to the save screen.
 */
package seldevan.babygirlphotoeditor.Fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import seldevan.babygirlphotoeditor.Adapter.FrameAdapter;
import seldevan.babygirlphotoeditor.MainActivity;
import seldevan.babygirlphotoeditor.MyBitmap;
import seldevan.babygirlphotoeditor.R;
import seldevan.babygirlphotoeditor.SharedPreferencesClass;
import seldevan.babygirlphotoeditor.Util;
import seldevan.babygirlphotoeditor.databinding.FragmentBorderBinding;

public class BorderFragment extends Fragment implements FrameAdapter.OnClickListener, View.OnTouchListener {
    FragmentBorderBinding mBinding;
    /**
     * One-element holders written by the seek bar and colour picker listeners; onResume reapplies
     * both values, starting at width 0 and black.
     */
    final int[] progressSelected = {0};
    final int[] colorSelected = {Color.BLACK};
    /**
     * Becomes true after an unlocked border is picked, after which UpdateBorder also resizes the
     * border overlay.
     */
    boolean borderSelected = false;
    Bitmap[] borders;
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a gesture starts; every move rebuilds matrix from it, so
     * changes are measured from the gesture start rather than added up per event.
     */
    private Matrix savedMatrix = new Matrix();
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Touch state: NONE, DRAG for one finger, ZOOM once a second finger is far enough from the
     * first.
     */
    private int mode = NONE;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing at the moment the second finger went down, the denominator of the zoom scale.
     */
    private float oldDist = 1f;
    private float startRotation = 0f;
    private float newRot = 0f;
    /**
     * Only checked for null in the move handler: non-null while a two-finger gesture is active.
     */
    private float[] lastEvent = null;
    private FrameAdapter myBorderAdapter;
    private boolean[] lockedBorders;
    /**
     * Indices of unlocked borders as stored in preferences, grown when an ad unlocks another one.
     */
    private int[] fetchedBordersUnlocked;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before the setup calls below, since each one reaches views
        // through it.
        mBinding = FragmentBorderBinding.inflate(inflater, container, false);

        Util.SetBitmapFromActivity(mBinding.userImage);

        setBorderRv();
        setBottomBarButton();
        setBorderMaker();

        return mBinding.getRoot();
    }

    private void GoToNextActivity() {
        // Captures the whole container, photo and borders together, so the next screen gets the
        // framed result.
        MyBitmap.setBitmap_transfer(Util.GetBitmapFromLayout(mBinding.frameLayoutContainer));
        Util.nextFragment((MainActivity) getActivity(), MainActivity.borderFragment, MainActivity.saveFragment);
    }

    private void setBottomBarButton() {
        mBinding.bbBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.GoBack((MainActivity) getActivity());
            }
        });

        mBinding.bbBorderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between the border list and the editor panel based on whether the list
                // is currently visible.
                if (mBinding.borderRv.getVisibility() == View.VISIBLE) {
                    Util.ShowNHideViews(null, mBinding.borderRv, mBinding.borderEditor);
                } else {
                    Util.ShowNHideViews(mBinding.borderRv, mBinding.borderEditor);
                }
            }
        });

        mBinding.bbCustomBorderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the border button, with the editor panel's visibility as the switch.
                if (mBinding.borderEditor.getVisibility() == View.VISIBLE) {
                    Util.ShowNHideViews(null, mBinding.borderRv, mBinding.borderEditor);
                } else {
                    Util.ShowNHideViews(mBinding.borderEditor, mBinding.borderRv);
                }
            }
        });

        mBinding.bbNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoToNextActivity();
            }
        });
    }

    private void setBorderRv() {
        // Read before the loop so each index can be checked against the saved unlocked list.
        fetchedBordersUnlocked = SharedPreferencesClass.retrieveIntArray(getContext(), getString(R.string.borderKey));
        mBinding.borderRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // The count is kept as a string resource and parsed here, so it must hold a plain integer.
        int n_Borders = Integer.parseInt(getString(R.string.border_count));
        lockedBorders = new boolean[n_Borders];
        borders = new Bitmap[n_Borders];
        for (int i = 0; i < n_Borders; i++) {
            // An index is locked unless it appears in the saved list; with an empty list every
            // border starts locked.
            if (Util.contains(fetchedBordersUnlocked, i)) {
                lockedBorders[i] = false;
            } else {
                lockedBorders[i] = true;
            }
            // Index 3 loads "<border_folder>/<border_prefix>3.png" from assets; all borders are
            // decoded up front.
            borders[i] = Util.GetBitmapFromAsset(requireContext(), getString(R.string.border_folder) + "/" + getString(R.string.border_prefix) + i + ".png");
        }

        // vertical is false, so rows animate in from the right or left; lockedBorders is shared
        // with the adapter and both sides clear its flags.
        myBorderAdapter = new FrameAdapter(BorderFragment.this, borders, R.layout.border_rv_img, false, lockedBorders);
        mBinding.borderRv.setAdapter(myBorderAdapter);
        myBorderAdapter.setClick(BorderFragment.this);
    }

    private void setBorderMaker() {
        mBinding.borderWidthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for programmatic changes as well as drags; the width is stored before
                // being applied.
                progressSelected[0] = progress;
                UpdateBorder(progressSelected[0], colorSelected[0]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mBinding.borderColorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BubbleFlag bubbleFlag = new BubbleFlag(getContext());
                bubbleFlag.setFlagMode(FlagMode.ALWAYS);

                ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(getContext())
                        .setTitle("Color Picker")
                        .setPreferenceName("MyColorPickerDialog")
                        .setPositiveButton("Select", new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                // Only the Select button updates the colour; Cancel just closes
                                // the dialog and leaves the current colour.
                                colorSelected[0] = envelope.getColor();
                                UpdateBorder(progressSelected[0], colorSelected[0]);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12); // set a bottom space between the last slidebar and buttons.

                ColorPickerView colorPickerView = builder.getColorPickerView();
                colorPickerView.setFlagView(bubbleFlag);
                // The picker always opens on white rather than on the colour last chosen.
                colorPickerView.setInitialColor(Color.WHITE);
                colorPickerView.setInitialColorRes(R.color.white);
                builder.show();
            }
        });
    }

    private void UpdateBorder(int width, int color) {
        // Requires the custom border view's background to be a GradientDrawable; the cast fails
        // otherwise.
        GradientDrawable gradientDrawable = (GradientDrawable) mBinding.customBorder.getBackground();
        // Width is in pixels: width 12 paints a 12 px stroke in the given colour.
        gradientDrawable.setStroke(width, color);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Insets the photo by the stroke width on every side so it sits inside the stroke instead
        // of under it.
        layoutParams.setMargins(width, width, width, width);
        mBinding.userImage.setLayoutParams(layoutParams);
        // The overlay is only resized once a border bitmap has been shown in it.
        if (borderSelected) {
            mBinding.border.setLayoutParams(layoutParams);
        }
        // Keeps the seek bar at the stored width when this runs from the colour picker or
        // onResume.
        mBinding.borderWidthBar.setProgress(progressSelected[0]);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view's size stands in for the image size when the rotation pivot is worked out
        // below.
        int bitmapWidth = mBinding.userImage.getWidth();
        int bitmapHeight = mBinding.userImage.getHeight();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts from the current transform and closes both bottom panels.
                savedMatrix.set(matrix);
                Util.ShowNHideViews(null, mBinding.borderRv, mBinding.borderEditor);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                // The border overlay is dimmed to 70% while a finger is down and restored to full
                // opacity when any finger lifts.
                mBinding.border.setAlpha(0.7f);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Zoom starts only if the fingers are more than 10 px apart; closer than that, the
                // mode stays DRAG.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                // Angle between the two fingers at the start, later subtracted to get how far they
                // have turned.
                startRotation = rotation(event);
                mBinding.border.setAlpha(0.7f);
                break;
            // Falls through on purpose: lifting any finger ends the gesture, and further moves do
            // nothing until a new first touch.
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                mBinding.border.setAlpha(1f);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // With start (100, 200) and the finger at (130, 180), the photo moves by (30,
                    // -20) from where the gesture began.
                    float dx = event.getX() - start.x; // create the transformation in the matrix of points
                    float dy = event.getY() - start.y;
                    matrix.postTranslate(dx, dy); // apply the translation to the matrix.
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Fingers 100 px apart at the start and 200 px now give scale 2, around
                        // the midpoint captured at pointer down.
                        float scale = (newDist / oldDist);
                        matrix.postScale(scale, scale, mid.x, mid.y); // scale the matrix
                    }
                    // Rotation is applied only while exactly two pointers are down, on top of the
                    // scale just rebuilt from savedMatrix.
                    if (lastEvent != null && event.getPointerCount() == 2) {
                        newRot = rotation(event);
                        float r = newRot - startRotation;
                        float[] values = new float[9];
                        matrix.getValues(values);
                        float tx = values[Matrix.MTRANS_X];
                        float ty = values[Matrix.MTRANS_Y];
                        float sx = values[Matrix.MSCALE_X];
                        // The pivot is the photo's centre under the current transform: half the
                        // width and height, halved with integer division, times the x scale for
                        // both axes, plus the translation. A 400×300 view at scale 2 with
                        // translation (10, 20) pivots at (410, 320).
                        float xc = (bitmapWidth / 2) * sx;
                        float yc = (bitmapHeight / 2) * sx;
                        matrix.postRotate(r, tx + xc, ty + yc);
                    }
                }
                break;
        }

        // Runs for every event type, so the photo always shows the latest matrix.
        mBinding.userImage.setImageMatrix(matrix); // display the transformation on screen
        return true; // indicate event was handled
    }

    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // Angle of the vector from pointer 1 to pointer 0: a difference of (100, 100) gives 45
        // degrees; results range from -180 to 180.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        // Average of the first two pointers, e.g. (0, 0) and (200, 100) give (100, 50).
        point.set(x / 2, y / 2);
    }

    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Straight-line distance between the first two pointers: differences 30 and 40 give 50.
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored width and colour whenever the screen comes back into view.
        UpdateBorder(progressSelected[0], colorSelected[0]);
    }

    @Override
    public void onClickFrame(int pos) {
        // A locked border shows the unlock dialog instead of being applied; unlocking does not
        // apply it, so the user taps it again afterwards.
        if (lockedBorders[pos]) {
            Util.ShowUnlockItemDialogue(getContext(), new Util.OnClickListener() {
                @Override
                public void onYesClick(DialogInterface dialog) {
                    MainActivity.ShowRewardAd(getContext(), new MainActivity.OnAdWatched() {
                        @Override
                        public void onAdWatched() {
                            // Runs only after the ad has been watched: updates the shared flag,
                            // saves the grown index list, and refreshes the row so its lock badge
                            // goes.
                            lockedBorders[pos] = false;
                            fetchedBordersUnlocked = Util.addToArray(fetchedBordersUnlocked, pos);
                            SharedPreferencesClass.storeIntArray(getContext(), getString(R.string.borderKey), fetchedBordersUnlocked);
                            myBorderAdapter.Unlock(pos);
                        }
                    });
                }
            });
        } else {
            mBinding.border.setImageBitmap(borders[pos]);
            // Photo gestures are switched on only once a border has been applied.
            mBinding.userImage.setOnTouchListener(this);
            borderSelected = true;
        }
    }
}
