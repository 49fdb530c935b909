/*
 * Places a bottom-aligned banner ad in the activity's root layout, and loads, shows and reloads a
 * single interstitial ad held on ResourceManager's singleton. loadInterstitialAd must run before
 * any other interstitial call, because it creates the ad object those calls read. showAds(BANNER,
 * ...) must run before hideBanner or showBanner, because only startBannerAds assigns mAdView.
 * After showInterstitialAndLoadNewOne shows an interstitial, its close listener requests the next
 * one, so one ad stays preloaded.
 */
package tr.com.aldato.alper.professionalclarinet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    /**
     * Ad type codes passed to showAds; only BANNER leads to a view being added there.
     */
    public final static int BANNER_AND_INTERSTITIAL= 0;
    public final static int INTERSTITIAL= 1;
    public final static int BANNER= 2;
    private final static String INTERSTITIAL_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private final static String BANNER_ID="ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    /**
     * Reassigned on every startBannerAds call, so hideBanner and showBanner act on whichever
     * banner was added last.
     */
    private static AdView mAdView;


    public static void loadInterstitialAd(Activity mactivity){
        // Replaces any earlier interstitial on the singleton, so a listener set on a previous
        // instance no longer applies.
        ResourceManager.getInstance().mInterstitialAd = new InterstitialAd(mactivity);
        ResourceManager.getInstance().mInterstitialAd.setAdUnitId(INTERSTITIAL_ID);
        requestNewInterstitial();
    }

    public static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        ResourceManager.getInstance().mInterstitialAd.loadAd(adRequest);
    }

    private  static void startBannerAds(Activity activity) {
        // The content view must contain a RelativeLayout with id rootViewGroup. The banner is
        // added above its other children, at full width and pinned to the bottom edge.
        RelativeLayout rootViewGroup=activity.findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams layoutParams;
        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);

        mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(BANNER_ID);
        rootViewGroup.addView(mAdView, layoutParams);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The black background is set only when an active network is reported, so offline the
        // banner area keeps its default background.
        if(AdManager.isNetworkAvailable(activity)) {
            mAdView.setBackgroundColor(Color.BLACK);
        }
        mAdView.loadAd(adRequest);
    }

    public static void startInterstitialAds() {
        // Does nothing while the interstitial is still loading or if it failed to load, and the
        // show is not retried later.
        if (ResourceManager.getInstance().mInterstitialAd.isLoaded()) {
            ResourceManager.getInstance().mInterstitialAd.show();
        }
    }

    public static void showAds(int type, Activity activity){
        if(type== BANNER){
            startBannerAds(activity);
        }
    }

    public static void showInterstitialAndLoadNewOne(final Activity mactivity){
        // Both runnables go to the UI thread in this order, so the close listener is in place
        // before the ad is shown; called on the UI thread, they run at once in the same order.
        mactivity.runOnUiThread(new Runnable() {
            public void run() {
                ResourceManager.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestNewInterstitial();
                    }
                });
            }
        });
        mactivity.runOnUiThread(new Runnable() {
            public void run() {
                AdManager.startInterstitialAds();
            }
        });
    }

    /**
     * Returns true whenever any active network is reported, without checking whether it is
     * actually connected.
     */
    public static boolean isNetworkAvailable(Context contxt) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) contxt.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    public static void hideBanner() {
        // The visibility change is posted to the UI thread, so game-thread code can call this
        // directly.
        GameResources.activity.runOnUiThread(new Runnable() {
            public void run() {
                mAdView.setVisibility(View.GONE);
            }
        });
    }

    public static void showBanner() {
        GameResources.activity.runOnUiThread(new Runnable() {
            public void run() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }
}
