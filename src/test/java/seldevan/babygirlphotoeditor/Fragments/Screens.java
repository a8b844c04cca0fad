/*
 * Drives MainActivity in Robolectric the way a user would. start builds the activity, and each toX
 * method extends the previous one by exactly one more screen. tap, tapItem and answer click views,
 * list items and dialog buttons, and each of them ends in settle, which advances the paused main
 * looper so posted work finishes before a test asserts. photo and takePhoto supply a two-colour
 * bitmap as the camera result. touch, drag and pinch build multi-pointer MotionEvents by hand and
 * dispatch them straight to a view.
 */
package seldevan.babygirlphotoeditor.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import seldevan.babygirlphotoeditor.MainActivity;

/**
 * Test helper: drives the app as a person would, from MainActivity through each screen.
 */
public class Screens {
    public static MainActivity start() {
        // setup runs create, start and resume and makes the activity visible before the looper is
        // settled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper past the fades, fragment animators and ad loads. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void tap(View view) {
        view.performClick();
        settle();
    }

    public static void tapItem(RecyclerView list, int position) {
        // A RecyclerView has no view holders until it is measured and laid out. Here the width is
        // exactly 1000 and the height at most 200, so only items that fit in that area get bound.
        // A position outside it yields a null holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Presses a button of the dialog on top. */
    public static void answer(int button) {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle();
    }

    /** A photo whose left half is one colour and right half another. */
    public static Bitmap photo(int left, int right) {
        // The bitmap is 200 by 100. eraseColor fills all of it with left, then the rectangle from
        // x 100 to 200 repaints the right half. For example, photo(RED, BLUE) is red for x below
        // 100 and blue from 100 on.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        Paint paint = new Paint();
        paint.setColor(right);
        new Canvas(bitmap).drawRect(100, 0, 200, 100, paint);
        return bitmap;
    }

    /** Taps the camera icon and answers the camera's request with the photo. */
    public static void takePhoto(MainActivity activity, Bitmap photo) {
        tap(MainActivity.frameFragment.mBinding.cameraIcon);
        // The camera intent must have been started for a result. The reply puts the bitmap in the
        // "data" extra, where ACTION_IMAGE_CAPTURE returns its thumbnail.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        settle();
    }

    public static MainActivity toFrame() {
        MainActivity activity = start();
        tap(MainActivity.landingFragment.mBinding.startBtn);
        return activity;
    }

    public static MainActivity toSticker() {
        MainActivity activity = toFrame();
        takePhoto(activity, photo(Color.RED, Color.BLUE));
        tap(MainActivity.frameFragment.mBinding.bbNextButton);
        return activity;
    }

    public static MainActivity toBorder() {
        MainActivity activity = toSticker();
        tap(MainActivity.stickerFragment.mBinding.bbNextButton);
        return activity;
    }

    public static MainActivity toSave() {
        MainActivity activity = toBorder();
        tap(MainActivity.borderFragment.mBinding.bbNextButton);
        return activity;
    }

    /** Sends a touch with one pointer per x, y pair; for ACTION_POINTER_DOWN the second one. */
    public static void touch(View view, int action, float... xy) {
        // Each x, y pair becomes one pointer, with ids 0, 1 and so on. An odd trailing value is
        // dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Pointer-down must name the pointer that went down. Shifting 1 into the index bits marks
        // pointer 1, the second pair, so calls with this action must pass two pairs.
        if (action == MotionEvent.ACTION_POINTER_DOWN) action |= 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Down and event times are 0, both precisions are 1, and meta, button, device, edge,
        // source and flags are all 0. Only the action, the pointer count and the coordinates vary.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Drags one finger by (30, 20). */
    public static void drag(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        // Moving from (10, 10) to (40, 30) is a shift of 30 in x and 20 in y.
        touch(view, MotionEvent.ACTION_MOVE, 40, 30);
        touch(view, MotionEvent.ACTION_UP, 40, 30);
    }

    /** Moves two fingers to twice their distance apart while turning them a quarter turn. */
    public static void pinch(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_POINTER_DOWN, 100, 100, 200, 100);
        // The fingers start 100 apart along x, at (100,100) and (200,100), and end 200 apart along
        // y, at (100,100) and (100,300). The distance doubles and the line between them turns 90
        // degrees while the first finger stays fixed.
        touch(view, MotionEvent.ACTION_MOVE, 100, 100, 100, 300);
        touch(view, MotionEvent.ACTION_UP, 100, 100);
    }
}
