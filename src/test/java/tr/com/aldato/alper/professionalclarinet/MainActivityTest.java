/*
 * Checks the scene the app starts with: how many children it has, where the sharp keys sit against
 * the naturals, that each button is present, and that the banner and the interstitial are in
 * place.
 */
package tr.com.aldato.alper.professionalclarinet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

import tr.com.aldato.alper.professionalclarinet.recorder.ListSprite;
import tr.com.aldato.alper.professionalclarinet.recorder.PlaySprite;
import tr.com.aldato.alper.professionalclarinet.recorder.RecordSprite;
import tr.com.aldato.alper.professionalclarinet.recorder.SaveSprite;
import tr.com.aldato.alper.professionalclarinet.recorder.StopSprite;

/**
 * Starts the app; the README's start command runs this class.
 */
public class MainActivityTest extends AppTestCase {

    @Test
    public void startShowsTheWholeSceneWithBannerAndInterstitial() {
        // The staff, 14 naturals, 9 sharps and 7 buttons.
        assertEquals(31, activity.getEngine().getScene().getChildCount());
        for (int k = 0; k < GameResources.diesNotaSprite.length; k++) {
            DiesNotaSprite sharp = GameResources.diesNotaSprite[k];
            NotaSprite natural = GameResources.notaSprites[SolfageEntity.SHARP_NATURALS[k]];
            // Centred over the gap after its natural, in the row above the naturals.
            assertEquals(natural.getX() + natural.getWidth(), sharp.getX() + sharp.getWidth() / 2, 0.01);
            assertTrue(sharp.getY() + sharp.getHeight() < natural.getY());
        }
        // Key 13 starts at 8 + 13 * 56, which holds only while the natural key texture is 56 units
        // wide.
        assertEquals(8 + 13 * 56, GameResources.notaSprites[13].getX(), 0);
        for (Class<?> type : new Class<?>[]{SolfageEntity.class, StopSprite.class, PlaySprite.class, ListSprite.class,
                SaveSprite.class, AdsFreeSprite.class, LongPlayButton.class}) {
            find(type);
        }
        // Same object, so the field GameResources keeps is the button in the scene.
        assertSame(GameResources.recordSprite, find(RecordSprite.class));

        RelativeLayout root = activity.findViewById(R.id.rootViewGroup);
        View banner = root.getChildAt(root.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        // The banner is the last child of the root and ends at its bottom edge.
        assertEquals(root.getHeight(), banner.getBottom());
        assertTrue(resources.mInterstitialAd.isLoaded());
    }
}
