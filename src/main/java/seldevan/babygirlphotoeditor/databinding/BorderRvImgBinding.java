/*
 * Builds a typed holder for the border_rv_img layout: a FrameLayout root holding two ImageViews
 * with ids `rv_img_id` and `rv_img_lock_id`. `inflate` creates the tree and calls `bind`. `bind`
 * finds both children in a fixed order and either returns an instance holding them or throws a
 * NullPointerException naming the first id it could not find.
 */
package seldevan.babygirlphotoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import seldevan.babygirlphotoeditor.R;

public final class BorderRvImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rvImgId;

  /**
   * Looked up second, so it is reported missing only when `rv_img_id` was found.
   */
  @NonNull
  public final ImageView rvImgLockId;

  private BorderRvImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView rvImgId,
      @NonNull ImageView rvImgLockId) {
    this.rootView = rootView;
    this.rvImgId = rvImgId;
    this.rvImgLockId = rvImgLockId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BorderRvImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BorderRvImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is a separate
    // step, and it needs a non-null parent when `attachToParent` is true.
    View root = inflater.inflate(R.layout.border_rv_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorderRvImgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_img_id;
      ImageView rvImgId = ViewBindings.findChildViewById(rootView, id);
      if (rvImgId == null) {
        break missingId;
      }

      // `id` is reassigned before each lookup so it always equals the one just tried, which is
      // what the error path reports. If both children are missing, only `rv_img_id` is named.
      id = R.id.rv_img_lock_id;
      ImageView rvImgLockId = ViewBindings.findChildViewById(rootView, id);
      if (rvImgLockId == null) {
        break missingId;
      }

      // Both lookups succeeded. The root cast comes last, so a root that is not a FrameLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new BorderRvImgBinding((FrameLayout) rootView, rvImgId, rvImgLockId);
    }
    // `getResourceName` turns the failing `id` into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
