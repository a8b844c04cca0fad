/*
 * Hosts the app's screen fragments and owns its ad slots. onCreate starts loading two interstitial
 * and two rewarded ads into static fields and rebuilds or creates the five screen fragments. It
 * adds the landing screen on a fresh start, routes back presses and seeds the unlocked-item lists
 * in shared preferences. Other classes reach the ads through the static ShowIntAd and
 * ShowRewardAd, which use up a loaded slot and start its reload. Load failures retry through
 * LoadAdAfterDelay after RewardedReloadTime milliseconds, so each slot keeps retrying until an ad
 * arrives.
 */
package seldevan.babygirlphotoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import seldevan.babygirlphotoeditor.Fragments.BorderFragment;
import seldevan.babygirlphotoeditor.Fragments.FrameFragment;
import seldevan.babygirlphotoeditor.Fragments.LandingFragment;
import seldevan.babygirlphotoeditor.Fragments.SaveFragment;
import seldevan.babygirlphotoeditor.Fragments.StickerFragment;
import seldevan.babygirlphotoeditor.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding mBinding;
    /**
     * Interstitial slot 1. LoadIntAd sets it on success, it is cleared when shown or when showing
     * fails, and ShowIntAd checks it first.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Interstitial slot 2, which ShowIntAd uses only when slot 1 is empty.
     */
    public static InterstitialAd mInterstitialAd2;
    /**
     * The screen fragment fields are reassigned on every onCreate, either to the fragment the
     * manager restored or to a new instance.
     */
    public static LandingFragment landingFragment;
    public static FrameFragment frameFragment;
    public static StickerFragment stickerFragment;
    public static BorderFragment borderFragment;
    public static SaveFragment saveFragment;
    /**
     * Delay in milliseconds before a reload, read from a string resource in onCreate and used for
     * interstitial and rewarded retries alike.
     */
    public static int RewardedReloadTime;
    /**
     * Rewarded slot 1, which ShowRewardAd prefers over rewardedAd2.
     */
    public static RewardedAd rewardedAd;
    public static RewardedAd rewardedAd2;
    /**
     * Bounce animation built once in onCreate; it is public and static, so any class can start it.
     */
    public static Animation myAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // parseInt throws NumberFormatException if the resource text is not a whole number, and
        // onCreate stops here.
        RewardedReloadTime = Integer.parseInt(getString(R.string.reward_reload_time));
        // Each load fills its static slot asynchronously, and a failed load schedules its own
        // retry.
        LoadRewardAd(this);
        LoadRewardAd2(this);
        LoadIntAd(this);
        LoadIntAd2(this);

        // After recreation, restoredOr returns the fragment restored under its simple-name tag, so
        // these fields point at the live instances rather than detached new ones.
        landingFragment = restoredOr(new LandingFragment());
        frameFragment = restoredOr(new FrameFragment());
        stickerFragment = restoredOr(new StickerFragment());
        borderFragment = restoredOr(new BorderFragment());
        saveFragment = restoredOr(new SaveFragment());

        myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.3, 10);
        myAnim.setInterpolator(interpolator);

        // A recreated activity gets its screens and back stack back from the fragment manager, so
        // only a new one adds the landing fragment and puts it on the back stack.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The landing fragment is shown if it is already attached. Otherwise it is added under
            // its simple-name tag, the tag restoredOr looks up, with a back-stack entry of the
            // same name.
            if (landingFragment.isAdded()) {
                transaction.show(landingFragment);
            } else {
                transaction.add(R.id.fragment_container_view, landingFragment, landingFragment.getClass().getSimpleName());
                transaction.addToBackStack(landingFragment.getClass().getSimpleName());
            }
            transaction.commit();
        }

        // The completion listener is empty, so nothing here waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Check if the current fragment is landingFragment
                if (landingFragment != null && landingFragment.isVisible()) {
                    showExitDialog();
                } else {
                    Util.GoBack(MainActivity.this);
                }
            }
        });

        // Runs on each creation but writes only the keys whose stored array is empty.
        setInitialStoragePreferences();
    }

    /**
     * The fragment that the fragment manager restored under the class's simple name, the tag that
     * Util.nextFragment adds it with, or else the new one.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoredOr(T fragment) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getSimpleName());
        // The cast is unchecked: it relies on a fragment under this tag being of the argument's
        // class.
        return restored != null ? (T) restored : fragment;
    }

    /**
     * Yes finishes this activity; No only dismisses the dialog.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit App");
        builder.setMessage("Are you sure you want to exit the app?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Each call makes one request for slot 1. On failure the slot is nulled and LoadAdAfterDelay
     * retries the same slot, so loading repeats until an ad arrives.
     */
    public static void LoadIntAd(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                        LoadAdAfterDelay(context, false, 1);
                    }
                });
    }

    /**
     * Works like LoadIntAd but for slot 2, with its own ad unit string and adNo 2 on retry.
     */
    public static void LoadIntAd2(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.interstitial_id2), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd2 = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd2 = null;
                        LoadAdAfterDelay(context, false, 2);
                    }
                });
    }

    /**
     * Context must be an Activity. Slot 1 is preferred over slot 2; the used slot is cleared and
     * reloaded after dismissal, or when the ad fails to show, before the caller is told.
     */
    public static void ShowIntAd(Context context, OnIntAdWatched onIntAdWatched) {
        // The cast comes first, so a non-Activity context throws ClassCastException before any
        // slot is touched.
        Activity activity = (Activity) context;
        if (mInterstitialAd != null) {
            // The callback is attached before show so that both dismissal and show failure reach
            // it. Either way the slot is nulled before its reload, so the same ad is never shown
            // twice.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    LoadAdAfterDelay(context, false, 1);
                    onIntAdWatched.onAdWatched();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    mInterstitialAd = null;
                    LoadAdAfterDelay(context, false, 1);
                    onIntAdWatched.onAdNotLoaded();
                }
            });
            mInterstitialAd.show(activity);
        } else if (mInterstitialAd2 != null) {
            mInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd2 = null;
                    LoadAdAfterDelay(context, false, 2);
                    onIntAdWatched.onAdWatched();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    mInterstitialAd2 = null;
                    LoadAdAfterDelay(context, false, 2);
                    onIntAdWatched.onAdNotLoaded();
                }
            });
            mInterstitialAd2.show(activity);

        } else {
            // With both slots empty, the caller hears onAdNotLoaded at once and no reload starts
            // here; refills come from the load callbacks and the dismissal paths.
            onIntAdWatched.onAdNotLoaded();
        }
    }

    /**
     * Context must be an Activity. The callback runs only when a reward is earned, so closing the
     * ad early unlocks nothing; the used slot is cleared and reloaded once the ad is closed or
     * fails to show.
     */
    public static void ShowRewardAd(Context context, OnAdWatched onAdWatched) {
        // Reward and dismissal are separate events: onAdWatched comes from the reward listener,
        // while clearing and reloading the slot come from the content callback.
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                    // The reload starts at once rather than through LoadAdAfterDelay; only a
                    // failed load waits.
                    LoadRewardAd(context);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // A show failure reuses the dismissal path, so the slot is cleared and
                    // reloaded with no reward given.
                    onAdDismissedFullScreenContent();
                }
            });
            rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    onAdWatched.onAdWatched();
                }
            });
        } else if (rewardedAd2 != null) {
            rewardedAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd2 = null;
                    LoadRewardAd2(context);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    onAdDismissedFullScreenContent();
                }
            });
            rewardedAd2.show((Activity) context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    onAdWatched.onAdWatched();
                }
            });
        } else {
            // Neither slot is loaded, so only a toast appears and onAdWatched is not called.
            Toast.makeText(context, "Ad not loaded, Try again.", Toast.LENGTH_SHORT).show();
        }
    }

    public interface OnAdWatched {
        void onAdWatched();
    }

    public interface OnIntAdWatched {
        void onAdWatched();

        void onAdNotLoaded();
    }

    /**
     * isRewardAd picks the ad type and adNo picks slot 1 or 2; any other adNo does nothing. The
     * reload holds the application context, so a finished activity is not kept alive by it.
     */
    public static void LoadAdAfterDelay(Context context, boolean isRewardAd, int adNo) {
        // Example: with a delay resource of 5000, a failed LoadIntAd2 calls this with false and 2,
        // and LoadIntAd2 runs again five seconds later.
        Context appContext = context.getApplicationContext();
        // Posting to the main looper makes the load run on the main thread whichever thread called
        // this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                //reloading ad
                if (isRewardAd) {
                    if (adNo == 1) LoadRewardAd(appContext);
                    if (adNo == 2) LoadRewardAd2(appContext);
                } else {
                    if (adNo == 1) LoadIntAd(appContext);
                    if (adNo == 2) LoadIntAd2(appContext);
                }

            }
        }, RewardedReloadTime);
    }

    /**
     * Loads rewarded slot 1; a failure retries through LoadAdAfterDelay with isRewardAd true and
     * adNo 1.
     */
    public static void LoadRewardAd(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(context, context.getString(R.string.reward_ad_id),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd = null;
                        LoadAdAfterDelay(context, true, 1);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                    }
                });
    }


    /**
     * Loads rewarded slot 2 with its own ad unit string and retries with adNo 2.
     */
    public static void LoadRewardAd2(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(context, context.getString(R.string.reward_ad_id2),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd2 = null;
                        LoadAdAfterDelay(context, true, 2);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd2 = ad;
                    }
                });
    }

    /**
     * The four lists (stickers, text stickers, frames, borders) are each seeded the same way from
     * their own count resource.
     */
    private void setInitialStoragePreferences() {
        int[] stickers = SharedPreferencesClass.retrieveIntArray(this, getString(R.string.stickerKey));
        int[] textStickers = SharedPreferencesClass.retrieveIntArray(this, getString(R.string.textStickerKey));
        int[] frames = SharedPreferencesClass.retrieveIntArray(this, getString(R.string.frameKey));
        int[] borders = SharedPreferencesClass.retrieveIntArray(this, getString(R.string.borderKey));

        // This method seeds only an empty stored array, so it never overwrites saved entries. The
        // loop runs count − 1 times, for i from 0 to count − 2: a count of 4 passes 0, 1 and 2 to
        // Util.addToArray. A count of 1 or less stores an empty array, which is seeded again on
        // the next creation.
        if (stickers.length == 0) {
            int[] newArray = new int[0];
            for (int i = 0; i < Integer.parseInt(getString(R.string.unlocked_sticker)) - 1; i++) {
                newArray = Util.addToArray(newArray, i);
            }
            SharedPreferencesClass.storeIntArray(this, getString(R.string.stickerKey), newArray);
        }

        if (textStickers.length == 0) {
            int[] newArray = new int[0];
            for (int i = 0; i < Integer.parseInt(getString(R.string.unlocked_text_sticker)) - 1; i++) {
                newArray = Util.addToArray(newArray, i);
            }
            SharedPreferencesClass.storeIntArray(this, getString(R.string.textStickerKey), newArray);
        }


        if (frames.length == 0) {
            int[] newArray = new int[0];
            for (int i = 0; i < Integer.parseInt(getString(R.string.unlocked_frame)) - 1; i++) {
                newArray = Util.addToArray(newArray, i);
            }
            SharedPreferencesClass.storeIntArray(this, getString(R.string.frameKey), newArray);
        }


        if (borders.length == 0) {
            int[] newArray = new int[0];
            for (int i = 0; i < Integer.parseInt(getString(R.string.unlocked_border)) - 1; i++) {
                newArray = Util.addToArray(newArray, i);
            }
            SharedPreferencesClass.storeIntArray(this, getString(R.string.borderKey), newArray);
        }
    }
}
