/*
 * Gives typed access to the eight required views of the fragment_save layout, whose root is a
 * RelativeLayout. Inflation through either inflate method always finishes in bind, the one place
 * that checks the views and calls the private constructor. A layout lacking any of the ids cannot
 * produce an instance, because bind throws instead. Code holding an instance can therefore use
 * every field without null checks.
 */
package seldevan.babygirlphotoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import seldevan.babygirlphotoeditor.R;

public final class FragmentSaveBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout, so callers get the narrower type
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bbBackButton;

  @NonNull
  public final ImageView bbHomeButton;

  @NonNull
  public final ImageView bbSaveButton;

  @NonNull
  public final ImageView bbShareButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutFrame;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final ImageView userImage;

  private FragmentSaveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bbBackButton,
      @NonNull ImageView bbHomeButton, @NonNull ImageView bbSaveButton,
      @NonNull ImageView bbShareButton, @NonNull LinearLayout bottomBar,
      @NonNull ConstraintLayout constraintLayoutFrame, @NonNull FrameLayout frameLayoutContainer,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.bbBackButton = bbBackButton;
    this.bbHomeButton = bbHomeButton;
    this.bbSaveButton = bbSaveButton;
    this.bbShareButton = bbShareButton;
    this.bottomBar = bottomBar;
    this.constraintLayoutFrame = constraintLayoutFrame;
    this.frameLayoutContainer = frameLayoutContainer;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies the layout params here. The root joins parent just below,
    // and only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order. The first null breaks out with id still naming that view,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.bb_back_button;
      ImageView bbBackButton = ViewBindings.findChildViewById(rootView, id);
      if (bbBackButton == null) {
        break missingId;
      }

      id = R.id.bb_home_button;
      ImageView bbHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (bbHomeButton == null) {
        break missingId;
      }

      id = R.id.bb_save_button;
      ImageView bbSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (bbSaveButton == null) {
        break missingId;
      }

      id = R.id.bb_share_button;
      ImageView bbShareButton = ViewBindings.findChildViewById(rootView, id);
      if (bbShareButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.constraint_layout_frame;
      ConstraintLayout constraintLayoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFrame == null) {
        break missingId;
      }

      id = R.id.frame_layout_container;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentSaveBinding((RelativeLayout) rootView, bbBackButton, bbHomeButton,
          bbSaveButton, bbShareButton, bottomBar, constraintLayoutFrame, frameLayoutContainer,
          userImage);
    }
    // Example: with bb_back_button and bb_home_button present but bb_save_button absent, the third
    // check breaks, and the thrown message ends with the resource name of R.id.bb_save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
