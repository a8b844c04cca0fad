/*
 * Holds typed references to the sixteen required views of the fragment_sticker layout under a
 * RelativeLayout root: buttons, a HorizontalScrollView, a LinearLayout, two RecyclerViews, a plain
 * touch view and image views. The two inflate methods build the tree from the layout and hand its
 * root to bind, which can also wrap a tree inflated elsewhere. bind finds the views one by one in
 * a set order and builds the object only when every one is found, so each field of an instance
 * refers to a view of that tree. The first id that cannot be found ends the search with an
 * exception.
 */
package seldevan.babygirlphotoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import seldevan.babygirlphotoeditor.R;

public final class FragmentStickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bbBackButton;

  @NonNull
  public final ImageView bbListStickerBtn;

  @NonNull
  public final ImageView bbNextButton;

  @NonNull
  public final ImageView bbStickerButton;

  @NonNull
  public final ImageView bbTextStickerButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView deleteStickerBtn;

  @NonNull
  public final ImageView fixStickerBtn;

  /**
   * An ImageView despite the name, so only ImageView calls apply to it without a cast.
   */
  @NonNull
  public final ImageView frame;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final HorizontalScrollView stickerItemScroll;

  @NonNull
  public final LinearLayout stickerItemScrollLinearLayout;

  @NonNull
  public final RecyclerView stickerRv;

  @NonNull
  public final RecyclerView textStickerRv;

  /**
   * Declared as plain View, so any view class in the layout satisfies it. Callers needing a
   * specific type must cast.
   */
  @NonNull
  public final View touchView;

  @NonNull
  public final ImageView userImage;

  /**
   * Private, and called only from bind once all sixteen lookups have returned views, so none of
   * the fields can be null.
   */
  private FragmentStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bbBackButton, @NonNull ImageView bbListStickerBtn,
      @NonNull ImageView bbNextButton, @NonNull ImageView bbStickerButton,
      @NonNull ImageView bbTextStickerButton, @NonNull LinearLayout bottomBar,
      @NonNull ImageView deleteStickerBtn, @NonNull ImageView fixStickerBtn,
      @NonNull ImageView frame, @NonNull FrameLayout frameLayoutContainer,
      @NonNull HorizontalScrollView stickerItemScroll,
      @NonNull LinearLayout stickerItemScrollLinearLayout, @NonNull RecyclerView stickerRv,
      @NonNull RecyclerView textStickerRv, @NonNull View touchView, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.bbBackButton = bbBackButton;
    this.bbListStickerBtn = bbListStickerBtn;
    this.bbNextButton = bbNextButton;
    this.bbStickerButton = bbStickerButton;
    this.bbTextStickerButton = bbTextStickerButton;
    this.bottomBar = bottomBar;
    this.deleteStickerBtn = deleteStickerBtn;
    this.fixStickerBtn = fixStickerBtn;
    this.frame = frame;
    this.frameLayoutContainer = frameLayoutContainer;
    this.stickerItemScroll = stickerItemScroll;
    this.stickerItemScrollLinearLayout = stickerItemScrollLinearLayout;
    this.stickerRv = stickerRv;
    this.textStickerRv = textStickerRv;
    this.touchView = touchView;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, and a non-null parent only shapes the root's layout params.
    // The explicit addView below runs only when attachToParent is true, and it throws
    // NullPointerException if parent is then null.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, but it searches only below root, so attaching does not change
    // what it finds.
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step first records the id, then looks it up. A null result breaks to the code after the
    // block with id naming that view, and no later ids are tried.
    missingId: {
      id = R.id.bb_back_button;
      ImageView bbBackButton = ViewBindings.findChildViewById(rootView, id);
      if (bbBackButton == null) {
        break missingId;
      }

      id = R.id.bb_list_sticker_btn;
      ImageView bbListStickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (bbListStickerBtn == null) {
        break missingId;
      }

      id = R.id.bb_next_button;
      ImageView bbNextButton = ViewBindings.findChildViewById(rootView, id);
      if (bbNextButton == null) {
        break missingId;
      }

      id = R.id.bb_sticker_button;
      ImageView bbStickerButton = ViewBindings.findChildViewById(rootView, id);
      if (bbStickerButton == null) {
        break missingId;
      }

      id = R.id.bb_text_sticker_button;
      ImageView bbTextStickerButton = ViewBindings.findChildViewById(rootView, id);
      if (bbTextStickerButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.delete_sticker_btn;
      ImageView deleteStickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteStickerBtn == null) {
        break missingId;
      }

      id = R.id.fix_sticker_btn;
      ImageView fixStickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (fixStickerBtn == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame_layout_container;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.sticker_item_scroll;
      HorizontalScrollView stickerItemScroll = ViewBindings.findChildViewById(rootView, id);
      if (stickerItemScroll == null) {
        break missingId;
      }

      id = R.id.sticker_item_scroll_linear_layout;
      LinearLayout stickerItemScrollLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerItemScrollLinearLayout == null) {
        break missingId;
      }

      id = R.id.sticker_rv;
      RecyclerView stickerRv = ViewBindings.findChildViewById(rootView, id);
      if (stickerRv == null) {
        break missingId;
      }

      id = R.id.text_sticker_rv;
      RecyclerView textStickerRv = ViewBindings.findChildViewById(rootView, id);
      if (textStickerRv == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Only reached after all sixteen checks pass. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentStickerBinding((RelativeLayout) rootView, bbBackButton, bbListStickerBtn,
          bbNextButton, bbStickerButton, bbTextStickerButton, bottomBar, deleteStickerBtn,
          fixStickerBtn, frame, frameLayoutContainer, stickerItemScroll,
          stickerItemScrollLinearLayout, stickerRv, textStickerRv, touchView, userImage);
    }
    // Example: if the first twelve views exist but sticker_rv does not, the thirteenth check
    // breaks and id holds R.id.sticker_rv. The exception message then reads Missing required view
    // with ID: followed by its name in the form package:id/sticker_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
