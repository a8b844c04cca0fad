/*
 * Binds the views of the fragment_landing layout to typed fields so callers need no lookups by id.
 * Both inflate methods build the view tree and pass its root to bind, which can also be called
 * directly on a tree that already exists. bind resolves nine child ids in a fixed order and
 * creates the object only if all of them are found. Otherwise it throws an exception naming the
 * first id that failed.
 */
package seldevan.babygirlphotoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import seldevan.babygirlphotoeditor.R;

public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView cardCloseButton;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView privacyPolicyIcon;

  @NonNull
  public final ImageView startBtn;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is its only caller, and bind reaches it only after all nine lookups returned
   * non-null views. Every public field of an instance therefore holds a real view.
   */
  private FragmentLandingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameText,
      @NonNull CardView card, @NonNull ImageView cardCloseButton,
      @NonNull TextView cardDescription, @NonNull TextView cardTitle, @NonNull ImageView helpIcon,
      @NonNull ImageView privacyPolicyIcon, @NonNull ImageView startBtn,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.card = card;
    this.cardCloseButton = cardCloseButton;
    this.cardDescription = cardDescription;
    this.cardTitle = cardTitle;
    this.helpIcon = helpIcon;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.startBtn = startBtn;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only uses parent to give the root its layout params,
    // and adding the root is left to the next step. attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, and later
    // ids are never looked up.
    missingId: {
      id = R.id.app_name_text;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_close_button;
      ImageView cardCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (cardCloseButton == null) {
        break missingId;
      }

      id = R.id.card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.privacy_policy_icon;
      ImageView privacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.start_btn;
      ImageView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentLandingBinding((ConstraintLayout) rootView, appNameText, card,
          cardCloseButton, cardDescription, cardTitle, helpIcon, privacyPolicyIcon, startBtn,
          webview);
    }
    // Example: if card_close_button is absent, the block is left after app_name_text and card were
    // found. id then holds R.id.card_close_button, and the message ends with a name of the form
    // package:id/card_close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
