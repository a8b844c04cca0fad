/*
 * Utility methods for activities that extend this class. They put the bitmap held by MyBitmap into
 * an ImageView, snapshot a view through its drawing cache, load a fresh ad request into each
 * banner, and show one view while hiding others.
 */
package seldevan.babygirlphotoeditor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CommonFunctions extends AppCompatActivity {

    public void setBitmapFromActivity(ImageView imageView) {
        imageView.setImageBitmap(MyBitmap.getBitmap_transfer());
    }

    public Bitmap GetBitmapFromLayout(View view) {
        // Destroying the old cache first makes buildDrawingCache redraw the view now, so the
        // returned bitmap shows its current content.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public void loadBannerAd(AdView... adViews) {
        for (AdView adView : adViews) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public void HideNSeek(View ShowView, View... HideViews) {
        // A null ShowView is allowed, and then the call only hides HideViews.
        if (ShowView != null) {
            ShowView.setVisibility(View.VISIBLE);
        }
        for (View view : HideViews) {
            view.setVisibility(View.GONE);
        }
    }
}
