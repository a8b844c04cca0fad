/*
 * Wraps the sticker_rv_img layout: a FrameLayout root and two required ImageViews, stickerRvImgId
 * and stickerRvImgLockId. Both inflate methods end in bind, the only code that creates an
 * instance.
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

public final class StickerRvImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView stickerRvImgId;

  @NonNull
  public final ImageView stickerRvImgLockId;

  /**
   * Only bind calls this, after checking both views, so each field holds a view found under
   * rootView.
   */
  private StickerRvImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView stickerRvImgId,
      @NonNull ImageView stickerRvImgLockId) {
    this.rootView = rootView;
    this.stickerRvImgId = stickerRvImgId;
    this.stickerRvImgLockId = stickerRvImgLockId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerRvImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerRvImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. Attaching happens in the addView call
    // below, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.sticker_rv_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerRvImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id of the view being checked is stored first. So if sticker_rv_img_lock_id is absent,
    // the break leaves id at that value and its name appears in the message.
    missingId: {
      id = R.id.sticker_rv_img_id;
      ImageView stickerRvImgId = ViewBindings.findChildViewById(rootView, id);
      if (stickerRvImgId == null) {
        break missingId;
      }

      id = R.id.sticker_rv_img_lock_id;
      ImageView stickerRvImgLockId = ViewBindings.findChildViewById(rootView, id);
      if (stickerRvImgLockId == null) {
        break missingId;
      }

      return new StickerRvImgBinding((FrameLayout) rootView, stickerRvImgId, stickerRvImgLockId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
