/*
 * Builds a typed holder for the fragment_border layout, whose RelativeLayout root must contain
 * thirteen required child views of several types: ImageViews, layouts, a RecyclerView and a seek
 * bar. `inflate` creates the tree and passes the root to `bind`. `bind` looks the views up one at
 * a time, in the same order as the constructor's parameters, and stops at the first missing one
 * with a NullPointerException naming it. On success every field is final and non-null for the life
 * of the instance.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import seldevan.babygirlphotoeditor.R;

public final class FragmentBorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bbBackButton;

  @NonNull
  public final ImageView bbBorderButton;

  @NonNull
  public final ImageView bbCustomBorderButton;

  @NonNull
  public final ImageView bbNextButton;

  @NonNull
  public final ImageView border;

  @NonNull
  public final ImageView borderColorBtn;

  /**
   * Typed as RelativeLayout, so the view with id `border_editor` must be one, or `bind` fails with
   * ClassCastException at its lookup.
   */
  @NonNull
  public final RelativeLayout borderEditor;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView borderRv;

  /**
   * Declared as AppCompatSeekBar, so the view with id `border_width_bar` must be an instance of
   * that class or a subclass for the assignment in `bind` to succeed.
   */
  @NonNull
  public final AppCompatSeekBar borderWidthBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView customBorder;

  /**
   * The id name `frame_layout_container` also appears in fragment_frame, but here it is bound as a
   * FrameLayout, because each holder types it from its own layout.
   */
  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final ImageView userImage;

  /**
   * Private, so instances come only from `bind`, which passes a found, non-null view for every
   * parameter.
   */
  private FragmentBorderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bbBackButton,
      @NonNull ImageView bbBorderButton, @NonNull ImageView bbCustomBorderButton,
      @NonNull ImageView bbNextButton, @NonNull ImageView border,
      @NonNull ImageView borderColorBtn, @NonNull RelativeLayout borderEditor,
      @NonNull RecyclerView borderRv, @NonNull AppCompatSeekBar borderWidthBar,
      @NonNull LinearLayout bottomBar, @NonNull ImageView customBorder,
      @NonNull FrameLayout frameLayoutContainer, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.bbBackButton = bbBackButton;
    this.bbBorderButton = bbBorderButton;
    this.bbCustomBorderButton = bbCustomBorderButton;
    this.bbNextButton = bbNextButton;
    this.border = border;
    this.borderColorBtn = borderColorBtn;
    this.borderEditor = borderEditor;
    this.borderRv = borderRv;
    this.borderWidthBar = borderWidthBar;
    this.bottomBar = bottomBar;
    this.customBorder = customBorder;
    this.frameLayoutContainer = frameLayoutContainer;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching happens next, and only when
    // asked, which requires a non-null `parent`.
    View root = inflater.inflate(R.layout.fragment_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBorderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      // `id` is overwritten before each lookup so that, on a break, it holds exactly the failing
      // id. For example, if `bb_next_button` is absent, the three earlier lookups succeed and the
      // message names `bb_next_button`.
      id = R.id.bb_back_button;
      ImageView bbBackButton = ViewBindings.findChildViewById(rootView, id);
      if (bbBackButton == null) {
        break missingId;
      }

      id = R.id.bb_border_button;
      ImageView bbBorderButton = ViewBindings.findChildViewById(rootView, id);
      if (bbBorderButton == null) {
        break missingId;
      }

      id = R.id.bb_custom_border_button;
      ImageView bbCustomBorderButton = ViewBindings.findChildViewById(rootView, id);
      if (bbCustomBorderButton == null) {
        break missingId;
      }

      id = R.id.bb_next_button;
      ImageView bbNextButton = ViewBindings.findChildViewById(rootView, id);
      if (bbNextButton == null) {
        break missingId;
      }

      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border_color_btn;
      ImageView borderColorBtn = ViewBindings.findChildViewById(rootView, id);
      if (borderColorBtn == null) {
        break missingId;
      }

      id = R.id.border_editor;
      // `findChildViewById` returns whatever view carries the id, cast to the declared type
      // without a check, so a type mismatch surfaces as ClassCastException here, not as the
      // missing-view error.
      RelativeLayout borderEditor = ViewBindings.findChildViewById(rootView, id);
      if (borderEditor == null) {
        break missingId;
      }

      id = R.id.border_rv;
      RecyclerView borderRv = ViewBindings.findChildViewById(rootView, id);
      if (borderRv == null) {
        break missingId;
      }

      id = R.id.border_width_bar;
      AppCompatSeekBar borderWidthBar = ViewBindings.findChildViewById(rootView, id);
      if (borderWidthBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.custom_border;
      ImageView customBorder = ViewBindings.findChildViewById(rootView, id);
      if (customBorder == null) {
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

      // Reached only when all thirteen lookups succeeded. The root cast comes last, so a missing
      // child is reported before a wrong root type.
      return new FragmentBorderBinding((RelativeLayout) rootView, bbBackButton, bbBorderButton,
          bbCustomBorderButton, bbNextButton, border, borderColorBtn, borderEditor, borderRv,
          borderWidthBar, bottomBar, customBorder, frameLayoutContainer, userImage);
    }
    // Runs only after a break; the message is the fixed prefix plus the full resource name of the
    // first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
