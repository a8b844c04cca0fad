/*
 * Shows the landing screen: a start button that opens the frame screen, and a single card that
 * shows either help text or the privacy policy loaded in a WebView. The help and privacy icons
 * each open the card with one set of views visible and the other hidden, and the close button
 * hides the whole card. The policy URL comes from a string resource and is loaded once when the
 * view is created; link taps are then handled inside the same WebView.
 */
package seldevan.babygirlphotoeditor.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import seldevan.babygirlphotoeditor.MainActivity;
import seldevan.babygirlphotoeditor.R;
import seldevan.babygirlphotoeditor.Util;
import seldevan.babygirlphotoeditor.databinding.FragmentLandingBinding;

public class LandingFragment extends Fragment {
    FragmentLandingBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentLandingBinding.inflate(inflater, container, false);
        // The WebView begins loading the policy at creation, so it is usually ready when the card
        // first opens.
        setWebView();
        setStartButton();
        setCard();
        return mBinding.getRoot();
    }

    private void setStartButton() {
        mBinding.startBtn.setOnClickListener(view ->
                Util.nextFragment((MainActivity) getActivity(), MainActivity.landingFragment, MainActivity.frameFragment)
        );
    }

    private void setCard() {
        mBinding.helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Help mode: the web page is hidden and the title and description are shown.
                mBinding.webview.setVisibility(View.GONE);
                mBinding.cardTitle.setVisibility(View.VISIBLE);
                mBinding.cardDescription.setVisibility(View.VISIBLE);
                mBinding.card.setVisibility(View.VISIBLE);
            }
        });

        mBinding.privacyPolicyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Policy mode: the opposite of help, with the web page shown and the text views
                // hidden.
                mBinding.webview.setVisibility(View.VISIBLE);
                mBinding.card.setVisibility(View.VISIBLE);
                mBinding.cardTitle.setVisibility(View.GONE);
                mBinding.cardDescription.setVisibility(View.GONE);
            }
        });

        mBinding.cardCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the card is hidden; its children keep their visibility until an icon is
                // tapped again.
                mBinding.card.setVisibility(View.GONE);
            }
        });
    }


    private void setWebView() {
        String privacyPolicyURL = getString(R.string.privacyPolicyLink);
        mBinding.webview.loadUrl(privacyPolicyURL);

        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }
}
