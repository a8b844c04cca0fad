/*
 * Hands one bitmap between classes through a static field, which
 * CommonFunctions.setBitmapFromActivity reads.
 */
package seldevan.babygirlphotoeditor;

import android.graphics.Bitmap;

import java.io.Serializable;

public class MyBitmap implements Serializable {
    public static Bitmap bitmap_transfer;

    public static Bitmap getBitmap_transfer() {
        // A recycled bitmap is reported as null, so callers get null rather than an unusable
        // bitmap.
        if (bitmap_transfer != null && !bitmap_transfer.isRecycled()) return bitmap_transfer;
        else return null;
    }

    public static void setBitmap_transfer(Bitmap bitmapTransfer) {
        bitmap_transfer = bitmapTransfer;
    }
}
