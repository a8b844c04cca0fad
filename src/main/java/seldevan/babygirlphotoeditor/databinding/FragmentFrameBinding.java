/*
 * Builds a typed holder for the fragment_frame layout, whose RelativeLayout root must contain
 * twenty-five required child views: ImageViews, TextViews, three seek bars, several nested layouts
 * and a RecyclerView. `inflate` creates the view tree from the layout resource and passes the root
 * to `bind`. `bind` checks each child in a fixed order and, at the first absent id, throws a
 * NullPointerException naming it. When every child is present, `bind` passes them all to the
 * private constructor. All fields are final, so a holder keeps pointing at the views it was built
 * with and never rebinds them.
 */
package seldevan.babygirlphotoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import seldevan.babygirlphotoeditor.R;

public final class FragmentFrameBinding implements ViewBinding {
  /**
   * Private; `getRoot` hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bbBackButton;

  @NonNull
  public final ImageView bbEditButton;

  @NonNull
  public final ImageView bbFlipButton;

  @NonNull
  public final ImageView bbFrameButton;

  @NonNull
  public final ImageView bbNextButton;

  @NonNull
  public final ImageView bbRetakeButton;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * AppCompatSeekBar, like `contrastBar` and `saturationBar`; the layout views with these ids must
   * be instances of that class or a subclass for `bind` to succeed.
   */
  @NonNull
  public final AppCompatSeekBar brightnessBar;

  /**
   * A TextView paired by name with `brightnessBar`; nothing in this holder links the two, and each
   * is only looked up by its own id.
   */
  @NonNull
  public final TextView brightnessTxt;

  @NonNull
  public final ImageView cameraIcon;

  /**
   * Typed as ConstraintLayout even though the root is a RelativeLayout; each field takes its type
   * from the matching view in the layout.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFrame;

  @NonNull
  public final AppCompatSeekBar contrastBar;

  @NonNull
  public final TextView contrastTxt;

  @NonNull
  public final ImageView frame;

  /**
   * Bound as RelativeLayout here, while the holder for fragment_border binds the same id name as a
   * FrameLayout; each holder types it from its own layout.
   */
  @NonNull
  public final RelativeLayout frameLayoutContainer;

  /**
   * Only the RecyclerView is bound; no adapter or layout manager is set in this holder.
   */
  @NonNull
  public final RecyclerView frameRv;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final RelativeLayout imageEditor;

  @NonNull
  public final RelativeLayout imageTakeCon;

  @NonNull
  public final RelativeLayout rvLayoutContainer;

  @NonNull
  public final AppCompatSeekBar saturationBar;

  @NonNull
  public final TextView saturationTxt;

  @NonNull
  public final TextView takeText;

  @NonNull
  public final ImageView takeTextUnderline;

  @NonNull
  public final ImageView userImage;

  /**
   * Private, so the only way to get an instance is through `bind`, which supplies all twenty-six
   * views (the root plus twenty-five children) already checked to be non-null.
   */
  private FragmentFrameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bbBackButton,
      @NonNull ImageView bbEditButton, @NonNull ImageView bbFlipButton,
      @NonNull ImageView bbFrameButton, @NonNull ImageView bbNextButton,
      @NonNull ImageView bbRetakeButton, @NonNull LinearLayout bottomBar,
      @NonNull AppCompatSeekBar brightnessBar, @NonNull TextView brightnessTxt,
      @NonNull ImageView cameraIcon, @NonNull ConstraintLayout constraintLayoutFrame,
      @NonNull AppCompatSeekBar contrastBar, @NonNull TextView contrastTxt, @NonNull ImageView frame,
      @NonNull RelativeLayout frameLayoutContainer, @NonNull RecyclerView frameRv,
      @NonNull ImageView galleryIcon, @NonNull RelativeLayout imageEditor,
      @NonNull RelativeLayout imageTakeCon, @NonNull RelativeLayout rvLayoutContainer,
      @NonNull AppCompatSeekBar saturationBar, @NonNull TextView saturationTxt,
      @NonNull TextView takeText, @NonNull ImageView takeTextUnderline,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.bbBackButton = bbBackButton;
    this.bbEditButton = bbEditButton;
    this.bbFlipButton = bbFlipButton;
    this.bbFrameButton = bbFrameButton;
    this.bbNextButton = bbNextButton;
    this.bbRetakeButton = bbRetakeButton;
    this.bottomBar = bottomBar;
    this.brightnessBar = brightnessBar;
    this.brightnessTxt = brightnessTxt;
    this.cameraIcon = cameraIcon;
    this.constraintLayoutFrame = constraintLayoutFrame;
    this.contrastBar = contrastBar;
    this.contrastTxt = contrastTxt;
    this.frame = frame;
    this.frameLayoutContainer = frameLayoutContainer;
    this.frameRv = frameRv;
    this.galleryIcon = galleryIcon;
    this.imageEditor = imageEditor;
    this.imageTakeCon = imageTakeCon;
    this.rvLayoutContainer = rvLayoutContainer;
    this.saturationBar = saturationBar;
    this.saturationTxt = saturationTxt;
    this.takeText = takeText;
    this.takeTextUnderline = takeTextUnderline;
    this.userImage = userImage;
  }

  /**
   * Returns the same root that was passed to `bind`, which for a holder made by `inflate` is the
   * freshly inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching happens below, and only
    // when `attachToParent` is true, which then needs a non-null `parent`.
    View root = inflater.inflate(R.layout.fragment_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in the constructor's parameter order, and `id` is rewritten before each
      // one, so the error path always names the lookup that just failed. For example, if both
      // `camera_icon` and `frame` are missing, the first nine lookups succeed and the message
      // names `camera_icon`.
      id = R.id.bb_back_button;
      ImageView bbBackButton = ViewBindings.findChildViewById(rootView, id);
      if (bbBackButton == null) {
        break missingId;
      }

      id = R.id.bb_edit_button;
      ImageView bbEditButton = ViewBindings.findChildViewById(rootView, id);
      if (bbEditButton == null) {
        break missingId;
      }

      id = R.id.bb_flip_button;
      ImageView bbFlipButton = ViewBindings.findChildViewById(rootView, id);
      if (bbFlipButton == null) {
        break missingId;
      }

      id = R.id.bb_frame_button;
      ImageView bbFrameButton = ViewBindings.findChildViewById(rootView, id);
      if (bbFrameButton == null) {
        break missingId;
      }

      id = R.id.bb_next_button;
      ImageView bbNextButton = ViewBindings.findChildViewById(rootView, id);
      if (bbNextButton == null) {
        break missingId;
      }

      id = R.id.bb_retake_button;
      ImageView bbRetakeButton = ViewBindings.findChildViewById(rootView, id);
      if (bbRetakeButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.brightness_bar;
      AppCompatSeekBar brightnessBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessBar == null) {
        break missingId;
      }

      id = R.id.brightness_txt;
      TextView brightnessTxt = ViewBindings.findChildViewById(rootView, id);
      if (brightnessTxt == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.constraint_layout_frame;
      // `findChildViewById` returns the view cast to the declared type without a check, so a view
      // with this id that is not a ConstraintLayout fails here with ClassCastException instead of
      // the missing-view error.
      ConstraintLayout constraintLayoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFrame == null) {
        break missingId;
      }

      id = R.id.contrast_bar;
      AppCompatSeekBar contrastBar = ViewBindings.findChildViewById(rootView, id);
      if (contrastBar == null) {
        break missingId;
      }

      id = R.id.contrast_txt;
      TextView contrastTxt = ViewBindings.findChildViewById(rootView, id);
      if (contrastTxt == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame_layout_container;
      // A view with this id that is not a RelativeLayout fails here with ClassCastException, even
      // though the same id name is a FrameLayout in fragment_border's holder.
      RelativeLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.frame_rv;
      RecyclerView frameRv = ViewBindings.findChildViewById(rootView, id);
      if (frameRv == null) {
        break missingId;
      }

      id = R.id.gallery_icon;
      ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.image_editor;
      RelativeLayout imageEditor = ViewBindings.findChildViewById(rootView, id);
      if (imageEditor == null) {
        break missingId;
      }

      id = R.id.image_take_con;
      RelativeLayout imageTakeCon = ViewBindings.findChildViewById(rootView, id);
      if (imageTakeCon == null) {
        break missingId;
      }

      id = R.id.rv_layout_container;
      RelativeLayout rvLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutContainer == null) {
        break missingId;
      }

      id = R.id.saturation_bar;
      // The third of the seek-bar lookups; a missing `saturation_bar` is reported only when every
      // earlier id in the order was found.
      AppCompatSeekBar saturationBar = ViewBindings.findChildViewById(rootView, id);
      if (saturationBar == null) {
        break missingId;
      }

      id = R.id.saturation_txt;
      TextView saturationTxt = ViewBindings.findChildViewById(rootView, id);
      if (saturationTxt == null) {
        break missingId;
      }

      id = R.id.take_text;
      TextView takeText = ViewBindings.findChildViewById(rootView, id);
      if (takeText == null) {
        break missingId;
      }

      id = R.id.take_text_underline;
      ImageView takeTextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (takeTextUnderline == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-five children were present.
      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found, so a missing child is reported
      // before a root that is not a RelativeLayout.
      return new FragmentFrameBinding((RelativeLayout) rootView, bbBackButton, bbEditButton,
          bbFlipButton, bbFrameButton, bbNextButton, bbRetakeButton, bottomBar, brightnessBar,
          brightnessTxt, cameraIcon, constraintLayoutFrame, contrastBar, contrastTxt, frame,
          frameLayoutContainer, frameRv, galleryIcon, imageEditor, imageTakeCon, rvLayoutContainer,
          saturationBar, saturationTxt, takeText, takeTextUnderline, userImage);
    }
    // Runs only after a break, when `id` still holds the failing lookup; `getResourceName` gives
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
