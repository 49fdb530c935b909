/*
 * Robolectric tests of the ad parts of the running app: the ads-free button's double tap, and the
 * AdManager calls for the banner and the interstitial.
 */
package tr.com.aldato.alper.professionalclarinet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// Instrumented, so that the app's System.currentTimeMillis() follows Robolectric's clock.
@Config(instrumentedPackages = "tr.com.aldato.alper.professionalclarinet")
public class AdsTest extends AppTestCase {

    /**
     * A first tap only shows a toast; a second within 3 s opens the store page, a tap after 3.1 s
     * more counts as a first tap again, and with no active network the second tap starts nothing.
     */
    @Test
    public void adsFreeButtonOpensTheStoreOnlyOnASecondTapWithin3Seconds() {
        AdsFreeSprite button = find(AdsFreeSprite.class);
        idle(3100); // Robolectric's clock starts near 0, where a device's wall clock never is.
        tap(button);
        assertEquals("Press again for adsfree version", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(button);
        assertEquals("market://details?id=tr.com.aldato.alper.professionalclarinetelite",
                shadowOf(activity).getNextStartedActivity().getDataString());

        idle(3100);
        tap(button);
        assertEquals(2, ShadowToast.shownToastCount());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(button);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adManagerShowsHidesTheBannerAndReloadsTheInterstitial() {
        RelativeLayout root = activity.findViewById(R.id.rootViewGroup);
        int views = root.getChildCount();
        // The three calls together add exactly one view to the root, a banner as wide as the root
        // along its bottom edge.
        AdManager.showAds(AdManager.INTERSTITIAL, activity);
        AdManager.showAds(AdManager.BANNER_AND_INTERSTITIAL, activity);
        AdManager.showAds(AdManager.BANNER, activity);
        idle(20);
        assertEquals(views + 1, root.getChildCount());
        View banner = root.getChildAt(views);
        assertEquals(root.getWidth(), banner.getWidth());
        assertEquals(root.getHeight(), banner.getBottom());
        // hideBanner and showBanner only switch visibility, so the same view is checked after
        // each.
        AdManager.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        AdManager.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());

        InterstitialAd interstitialAd = resources.mInterstitialAd;
        // The interstitial is showing right after the call; 10 ms later it is closed and a fresh
        // one is loaded.
        AdManager.showInterstitialAndLoadNewOne(activity);
        assertTrue(interstitialAd.isShowing());
        idle(10);
        assertFalse(interstitialAd.isShowing());
        assertTrue(interstitialAd.isLoaded());
    }
}
