/*
 * Lets the user place bitmap stickers and text stickers over the photo, then move, scale and
 * rotate each one with touch gestures before the composed image is passed to the next editing
 * step. Tapping an item in either horizontal list either adds it at once through AddNewSticker or,
 * when locked, runs an unlock dialog and reward ad first and then saves the unlocked index. Each
 * added sticker gets a full-size ImageView in the frame container and a small icon in the sticker
 * strip, tracked by index in three parallel lists. Only one sticker is active at a time: its view
 * is stickerIV, its transform is the shared matrix, and the overlay touchView forwards gestures to
 * onTouch until FixSticker detaches it.
 */
package seldevan.babygirlphotoeditor.Fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.intuit.sdp.R;

import java.util.ArrayList;

import seldevan.babygirlphotoeditor.Adapter.StickerAdapter;
import seldevan.babygirlphotoeditor.Adapter.TextStickerAdapter;
import seldevan.babygirlphotoeditor.MainActivity;
import seldevan.babygirlphotoeditor.MyBitmap;
import seldevan.babygirlphotoeditor.SharedPreferencesClass;
import seldevan.babygirlphotoeditor.Util;
import seldevan.babygirlphotoeditor.databinding.FragmentStickerBinding;

public class StickerFragment extends Fragment implements View.OnTouchListener, StickerAdapter.onClickListener, TextStickerAdapter.onClickListener {
    //MatrixTouch

    private Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a gesture starts; every ACTION_MOVE rebuilds matrix from it so
     * changes are measured from the gesture start, not added up per event.
     */
    private Matrix savedMatrix = new Matrix();

    /**
     * Gesture modes: NONE between gestures, DRAG for one finger, ZOOM once a second finger lands
     * far enough from the first.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;

    /**
     * First finger position at ACTION_DOWN, used as the origin of the drag offset.
     */
    private PointF start = new PointF();
    /**
     * Midpoint between the two fingers at ACTION_POINTER_DOWN, kept fixed as the scaling pivot for
     * the rest of the pinch.
     */
    private PointF mid = new PointF();
    /**
     * Finger distance at the start of a pinch; the scale factor is the current distance divided by
     * this.
     */
    private float oldDist = 1f;
    /**
     * Angle of the line between the two fingers when the second one went down, in degrees.
     */
    private float startRotation = 0f;
    private float newRot = 0f;
    /**
     * Set to a new array when a second finger lands and cleared on down and up; onTouch only
     * checks it for null to decide whether rotation applies.
     */
    private float[] lastEvent = null;


    Bitmap[] stickers, textStickers;
    private StickerAdapter myStickerAdapter;
    private TextStickerAdapter myTextStickerAdapter;

    FragmentStickerBinding mBinding;
    ImageView stickerIV;

    /**
     * Sticker indices the user has unlocked, read from and written back to shared preferences.
     */
    private int[] fetchedStickersUnlocked, fetchedTextStickersUnlocked;
    /**
     * True at index i when i is not in the matching unlocked-index array; passed to the adapters
     * for display.
     */
    private boolean[] lockedStickers, lockedTextStickers;
    /**
     * View id of the sticker selected for deletion, matched against listStickerID.
     */
    int activeStickerID;

    /**
     * These three lists are parallel: index i holds one sticker's view, its strip icon and its
     * view id, so every add and remove must touch all three at the same index.
     */
    ArrayList<ImageView> listStickerIV = new ArrayList<>();
    ArrayList<ImageView> listStickerIconIV = new ArrayList<>();
    ArrayList<Integer> listStickerID = new ArrayList<>();


    /**
     * Builds both sticker lists and the button handlers, then calls toggleStickerButtons, which
     * hides the fix and delete buttons because no sticker is active yet.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentStickerBinding.inflate(inflater, container, false);
        Util.SetBitmapFromActivity(mBinding.userImage);

        setStickerRv();
        setTextStickerRv();
        setBottomBarButton();
        setStickerButtons();
        toggleStickerButtons();
        return mBinding.getRoot();
    }

    /**
     * Hides the fix and delete buttons each time the fragment resumes, whatever sticker is still
     * active.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBinding.fixStickerBtn.setVisibility(View.GONE);
        mBinding.deleteStickerBtn.setVisibility(View.GONE);
    }

    /**
     * Shows the fix and delete buttons only while a sticker is active, that is while stickerIV is
     * non-null.
     */
    private void toggleStickerButtons() {
        if (stickerIV == null)
            Util.ShowNHideViews(null, mBinding.fixStickerBtn, mBinding.deleteStickerBtn);
        else {
            mBinding.fixStickerBtn.setVisibility(View.VISIBLE);
            mBinding.deleteStickerBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fix releases the active sticker so it stays where it is; delete removes the sticker whose id
     * equals activeStickerID.
     */
    private void setStickerButtons() {
        mBinding.fixStickerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FixSticker();
                toggleStickerButtons();
            }
        });
        mBinding.deleteStickerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view and icon are removed from their layouts first, then the entries at the
                // same index leave all three lists so the lists stay aligned.
                for (int i = 0; i < listStickerID.size(); i++) {
                    if (listStickerID.get(i) == activeStickerID) {
                        ImageView stickerIV = listStickerIV.get(i);
                        ImageView stickerIconIV = listStickerIconIV.get(i);
                        mBinding.frameLayoutContainer.removeView(stickerIV);
                        mBinding.stickerItemScrollLinearLayout.removeView(stickerIconIV);

                        FixSticker();

                        listStickerID.remove(i);
                        listStickerIV.remove(i);
                        listStickerIconIV.remove(i);
                        toggleStickerButtons();
                    }

                }
            }
        });
    }

    /**
     * Each list button toggles its panel: when it is already visible, all panels go to
     * ShowNHideViews with null first; otherwise that panel is passed first with the others after
     * it.
     */
    private void setBottomBarButton() {
        mBinding.bbBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.GoBack((MainActivity) getActivity());
            }
        });
        mBinding.bbListStickerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBinding.stickerItemScroll.getVisibility() == View.VISIBLE)
                    Util.ShowNHideViews(null, mBinding.stickerRv, mBinding.textStickerRv, mBinding.stickerItemScroll);
                else
                    Util.ShowNHideViews(mBinding.stickerItemScroll, mBinding.stickerRv, mBinding.textStickerRv);
            }
        });
        mBinding.bbStickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBinding.stickerRv.getVisibility() == View.VISIBLE)
                    Util.ShowNHideViews(null, mBinding.stickerRv, mBinding.textStickerRv, mBinding.stickerItemScroll);
                else
                    Util.ShowNHideViews(mBinding.stickerRv, mBinding.textStickerRv, mBinding.stickerItemScroll);
            }
        });
        mBinding.bbTextStickerButton.setOnClickListener(v -> {
            if (mBinding.textStickerRv.getVisibility() == View.VISIBLE)
                Util.ShowNHideViews(null, mBinding.stickerRv, mBinding.textStickerRv, mBinding.stickerItemScroll);
            else
                Util.ShowNHideViews(mBinding.textStickerRv, mBinding.stickerRv, mBinding.stickerItemScroll);
        });
        mBinding.bbNextButton.setOnClickListener(v -> GoToNextActivity());
    }

    /**
     * FixSticker runs first so no sticker stays under gesture control; the container, stickers
     * included, is then drawn to a bitmap and stored in MyBitmap for the border step.
     */
    private void GoToNextActivity() {
        FixSticker();
        toggleStickerButtons();
        MyBitmap.setBitmap_transfer(Util.GetBitmapFromLayout(mBinding.frameLayoutContainer));
        // Both ShowIntAd callbacks make the same fragment switch, so the user moves on whether or
        // not the ad was shown.
        MainActivity.ShowIntAd(getContext(), new MainActivity.OnIntAdWatched() {
            @Override
            public void onAdWatched() {
                Util.nextFragment((MainActivity) getActivity(), MainActivity.stickerFragment, MainActivity.borderFragment);
            }

            @Override
            public void onAdNotLoaded() {
                Util.nextFragment((MainActivity) getActivity(), MainActivity.stickerFragment, MainActivity.borderFragment);
            }
        });
    }


    /**
     * Creates the sticker view and its strip icon, centers and enlarges the bitmap, makes it the
     * active sticker and routes touches on the overlay to onTouch.
     */
    private void AddNewSticker(Bitmap bitmap) {
        mBinding.fixStickerBtn.setVisibility(View.VISIBLE);
        mBinding.deleteStickerBtn.setVisibility(View.VISIBLE);

        // The sticker view fills the container and is drawn through an image matrix, so its
        // position, size and angle live in the matrix rather than in layout bounds.
        ViewGroup.LayoutParams sticker_iv_params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(sticker_iv_params);
        par.addRule(RelativeLayout.CENTER_IN_PARENT);

        int iconSize = (int) getResources().getDimension(R.dimen._50sdp);
        int iconMargin = (int) getResources().getDimension(R.dimen._5sdp);

        Drawable border = ContextCompat.getDrawable(getContext(), seldevan.babygirlphotoeditor.R.drawable.border);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        layoutParams.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);

        ImageView imageView = new ImageView(getContext());
        ImageView stickerIconIV = new ImageView(getContext());

        //Center in frameLayout;
        Matrix matrix = new Matrix();
        // Example: container 1000x800 and bitmap 200x100 give dx 400, dy 350; pre-translating then
        // scaling by 2 about the center (500,400) moves the corner to (300,300), so the 400x200
        // image spans x 300 to 700 and y 300 to 500, centered.
        float dx = (mBinding.frameLayoutContainer.getWidth() - bitmap.getWidth()) / 2f;
        float dy = (mBinding.frameLayoutContainer.getHeight() - bitmap.getHeight()) / 2f;
        matrix.setScale(2, 2, mBinding.frameLayoutContainer.getWidth() / 2f, mBinding.frameLayoutContainer.getHeight() / 2f);
        matrix.preTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
        stickerIconIV.setLayoutParams(layoutParams);

        // The generated id links the view to its icon and list entries; the icon's click handler
        // captures it.
        int id = View.generateViewId();
        imageView.setId(id);

        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setLayoutParams(par);
        Util.SetImageBitmap(imageView, bitmap);
        // The working matrix starts from this centering transform so the first drag on the new
        // sticker does not jump.
        this.matrix.set(matrix);

        mBinding.touchView.setOnTouchListener(this);
        this.stickerIV = imageView;
        mBinding.frameLayoutContainer.addView(imageView);
        // The overlay is raised above the sticker just added so it keeps receiving touches.
        mBinding.touchView.bringToFront();

        listStickerIV.add(imageView);
        listStickerID.add(id);

        listStickerIconIV.add(stickerIconIV);
        Util.SetImageBitmap(stickerIconIV, bitmap);

        stickerIconIV.setScaleType(ImageView.ScaleType.FIT_XY);
        mBinding.stickerItemScrollLinearLayout.addView(stickerIconIV);

        activeStickerID = id;
        toggleStickerButtons();

        // Clears the border from every icon, then only the newest icon gets it, marking it as
        // selected.
        RemoveBorderFromStickerIcon();

        //Add Anim
        ImageView lastImage = listStickerIV.get(listStickerIV.size() - 1);
        Util.BounceAnimation(lastImage);

        ImageView lastBorderIcon = listStickerIconIV.get(listStickerIconIV.size() - 1);
        lastBorderIcon.setBackground(border);


        // Selecting an icon makes its sticker active: the loop borders the matching icon, clears
        // the rest, raises that sticker and then the overlay, and copies the sticker's current
        // image matrix into matrix so gestures continue from where it was left.
        stickerIconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.fixStickerBtn.setVisibility(View.VISIBLE);
                mBinding.deleteStickerBtn.setVisibility(View.VISIBLE);
                for (int i = 0; i < listStickerID.size(); i++) {

                    if (listStickerID.get(i) == id) {
                        //Add Anim
                        Util.BounceAnimation(stickerIconIV);

                        //Add border for IconIV
                        listStickerIconIV.get(i).setBackground(border);
                        //find it from list
                        ImageView findedStickerIV = listStickerIV.get(i);
                        findedStickerIV.bringToFront();
                        stickerIV = findedStickerIV;
                        activeStickerID = id;
                        mBinding.touchView.bringToFront();
                        StickerFragment.this.matrix.set(findedStickerIV.getImageMatrix());
                        mBinding.touchView.setOnTouchListener(StickerFragment.this);
                        toggleStickerButtons();
                    } else listStickerIconIV.get(i).setBackground(null);

                }
            }
        });
    }

    /**
     * Loops over listStickerID's size but clears icons in listStickerIconIV, relying on the lists
     * having equal length.
     */
    private void RemoveBorderFromStickerIcon() {
        for (int i = 0; i < listStickerID.size(); i++) {
            listStickerIconIV.get(i).setBackground(null);
        }
    }

    /**
     * Drops the active sticker and detaches the overlay's listener, so later touches leave every
     * sticker unchanged until one is selected or added.
     */
    private void FixSticker() {
        stickerIV = null;
        RemoveBorderFromStickerIcon();
        mBinding.touchView.setOnTouchListener(null);
    }

    /**
     * Loads every sticker bitmap from assets at folder/prefix+i.png for i from 0 up to the count
     * in the sticker_count string; Integer.parseInt throws if that string is not an integer.
     */
    private void setStickerRv() {
        //Set Rv
        fetchedStickersUnlocked = SharedPreferencesClass.retrieveIntArray(getContext(), getString(seldevan.babygirlphotoeditor.R.string.stickerKey));
        mBinding.stickerRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        int sticker_count = Integer.parseInt(getString(seldevan.babygirlphotoeditor.R.string.sticker_count));
        stickers = new Bitmap[sticker_count];
        lockedStickers = new boolean[sticker_count];

        for (int i = 0; i < sticker_count; i++) {
            //Determine lockedValue either false or true
            lockedStickers[i] = !Util.contains(fetchedStickersUnlocked, i);


            //Load from assets
            String stickerName = getString(seldevan.babygirlphotoeditor.R.string.sticker_prefix) + i;
            String imagePath = getString(seldevan.babygirlphotoeditor.R.string.sticker_folder) + "/" + stickerName + ".png";
            stickers[i] = Util.GetBitmapFromAsset(requireContext(), imagePath);
        }

        myStickerAdapter = new StickerAdapter(this, stickers, seldevan.babygirlphotoeditor.R.layout.sticker_rv_img, lockedStickers);
        mBinding.stickerRv.setAdapter(myStickerAdapter);
        myStickerAdapter.setClick(this);
    }

    /**
     * Same loading and lock logic as setStickerRv, using the text sticker count, folder, prefix
     * and preference key.
     */
    private void setTextStickerRv() {
        //Set Rv
        fetchedTextStickersUnlocked = SharedPreferencesClass.retrieveIntArray(getContext(), getString(seldevan.babygirlphotoeditor.R.string.textStickerKey));
        mBinding.textStickerRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        int sticker_count = Integer.parseInt(getString(seldevan.babygirlphotoeditor.R.string.text_sticker_count));
        textStickers = new Bitmap[sticker_count];
        lockedTextStickers = new boolean[sticker_count];

        for (int i = 0; i < sticker_count; i++) {
            //Determine lockedValue either false or true
            lockedTextStickers[i] = !Util.contains(fetchedTextStickersUnlocked, i);


            //Load from assets
            String stickerName = getString(seldevan.babygirlphotoeditor.R.string.text_sticker_prefix) + i;
            String imagePath = getString(seldevan.babygirlphotoeditor.R.string.text_sticker_folder) + "/" + stickerName + ".png";
            textStickers[i] = Util.GetBitmapFromAsset(requireContext(), imagePath);
        }

        myTextStickerAdapter = new TextStickerAdapter(this, textStickers, seldevan.babygirlphotoeditor.R.layout.sticker_rv_img, lockedTextStickers);
        mBinding.textStickerRv.setAdapter(myTextStickerAdapter);
        myTextStickerAdapter.setClick(this);
    }

    /**
     * Every branch applies matrix to the active sticker at the end; DRAG rebuilds it from
     * savedMatrix plus the finger offset, ZOOM from savedMatrix plus a scale about mid and a
     * rotation.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new touch closes all three panels so they do not cover the sticker being
                // moved.
                Util.ShowNHideViews(null, mBinding.stickerRv, mBinding.textStickerRv, mBinding.stickerItemScroll);

                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            // The 10 pixel minimum stops a pinch from starting when fingers are almost on top of
            // each other, where dividing by a tiny oldDist would make the scale jump.
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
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
                startRotation = rotation(event);
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; a remaining finger does not resume dragging
            // until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                mBinding.frame.setAlpha(1);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // Example: start at (100,100) and finger now at (130,90) gives
                    // postTranslate(30,-10) on the saved transform.
                    float dx = event.getX() - start.x;
                    float dy = event.getY() - start.y;
                    matrix.postTranslate(dx, dy);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Example: oldDist 100 and newDist 150 give tScale 1.5, scaling about the
                        // fixed midpoint.
                        float tScale = (newDist / oldDist);
                        matrix.postScale(tScale, tScale, mid.x, mid.y);
                    }
                    if (lastEvent != null && event.getPointerCount() == 2) {
                        // Rotation is the change in finger angle since the pinch began, pivoting
                        // at the view's top-left translation plus half its size times the x scale.
                        newRot = rotation(event);
                        float r = newRot - startRotation;
                        float[] values = new float[9];
                        matrix.getValues(values);
                        float tx = values[Matrix.MTRANS_X];
                        float ty = values[Matrix.MTRANS_Y];
                        float sx = values[Matrix.MSCALE_X];
                        float xc = (stickerIV.getWidth() / 2) * sx;
                        float yc = (stickerIV.getHeight() / 2) * sx;
                        matrix.postRotate(r, tx + xc, ty + yc);
                    }
                }
                break;
        }

        stickerIV.setImageMatrix(matrix);
        return true;
    }


    /**
     * Angle of the line from the second finger to the first, via atan2 in degrees; fingers at
     * (0,0) and (100,100) give -135.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }


    /**
     * Stores the average of the first two pointers' coordinates into point, reusing the given
     * object.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    // Distance between the first two fingers
    private float spacing(MotionEvent event) {
        // Example: fingers at (0,0) and (30,40) are 50 pixels apart.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * A locked sticker goes through the unlock dialog and a reward ad; only when the ad reports it
     * was watched is the index saved, the adapter updated and the sticker added.
     */
    @Override
    public void onClickSticker(int position) {
        if (lockedStickers[position])
            Util.ShowUnlockItemDialogue(getContext(), new Util.OnClickListener() {
                @Override
                public void onYesClick(DialogInterface dialog) {
                    MainActivity.ShowRewardAd(getContext(), new MainActivity.OnAdWatched() {
                        @Override
                        public void onAdWatched() {
                            fetchedStickersUnlocked = Util.addToArray(fetchedStickersUnlocked, position);
                            SharedPreferencesClass.storeIntArray(getContext(), getString(seldevan.babygirlphotoeditor.R.string.stickerKey), fetchedStickersUnlocked);
                            myStickerAdapter.Unlock(position);
                            AddNewSticker(stickers[position]);
                        }
                    });

                }
            });
        else AddNewSticker(stickers[position]);
    }

    @Override
    public void onClickTextSticker(int position) {
        if (lockedTextStickers[position])
            Util.ShowUnlockItemDialogue(getContext(), new Util.OnClickListener() {
                @Override
                public void onYesClick(DialogInterface dialog) {
                    MainActivity.ShowRewardAd(getContext(), new MainActivity.OnAdWatched() {
                        @Override
                        public void onAdWatched() {
                            // Clearing the lock flag here makes a later tap on this text sticker
                            // add it directly without the dialog.
                            lockedTextStickers[position] = false;
                            fetchedTextStickersUnlocked = Util.addToArray(fetchedTextStickersUnlocked, position);
                            SharedPreferencesClass.storeIntArray(getContext(), getString(seldevan.babygirlphotoeditor.R.string.textStickerKey), fetchedTextStickersUnlocked);
                            myTextStickerAdapter.Unlock(position);
                            AddNewSticker(textStickers[position]);
                        }
                    });

                }
            });
        else AddNewSticker(textStickers[position]);
    }
}
