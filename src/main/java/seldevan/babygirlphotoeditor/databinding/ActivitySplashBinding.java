/*
 * Builds a typed holder for the activity_splash layout. `inflate` creates the tree and passes the
 * root to `bind`. `bind` requires the root itself to be a RelativeLayout and requires one child
 * with id `spin_kit` of type SpinKitView. The root is stored twice, as `rootView` and as `main`. A
 * missing `spin_kit` ends in a NullPointerException that names it.
 */
package seldevan.babygirlphotoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import seldevan.babygirlphotoeditor.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as `rootView`: it is taken from the root view itself, not found by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SpinKitView spinKit;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.main = main;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of another type fails with
      // ClassCastException even when `spin_kit` exists.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.spin_kit;
      // `findChildViewById` returns its result as the declared type without a check, so a
      // `spin_kit` view that is not a SpinKitView fails with ClassCastException at this
      // assignment.
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, main, spinKit);
    }
    // Runs only when the lookup broke out of the block. The message is the fixed prefix followed
    // by the full resource name of `id`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
