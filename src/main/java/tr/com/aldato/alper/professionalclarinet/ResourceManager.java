/*
 * Eager singleton that loads every texture and note sound once and keeps them in public fields
 * that the sprites read in their constructors, so loadResources must finish before the scene is
 * built. The sound arrays are indexed like the keys: mNoteSound by a natural key's sound index,
 * mDiesNoteSound by a sharp key's.
 */
package tr.com.aldato.alper.professionalclarinet;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * Holds the textures, sounds and the interstitial ad shared by the scene's sprites.
 */
public class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();

    public InterstitialAd mInterstitialAd;
    public ITextureRegion mNormalNotesTextureRegion, mDiesNotesTextureRegion;
    public ITextureRegion mStaffTextureRegion, mNoteHeadTextureRegion, mSharpTextureRegion;
    public ITextureRegion mRecordTextureRegion, mStopTextureRegion, mPlayTextureRegion,
            mListTextureRegion, mSaveTextureRegion, mAdsFreeTextureRegion;
    /**
     * Two tiles: single-touch, then multi-touch.
     */
    public ITiledTextureRegion mLongPlayTextureRegion;
    /**
     * Fourteen naturals and nine sharps; the file names below run from 0 to length - 1, so
     * resizing an array changes which files must exist.
     */
    public Sound[] mNoteSound = new Sound[14];
    public Sound[] mDiesNoteSound = new Sound[9];

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the images from assets/gfx/ and the note sounds from assets/sfx/ (noteN.ogg for the
     * naturals, diesN.ogg for the sharps); a missing file throws.
     */
    public void loadResources(Engine engine, Activity activity) throws IOException {
        mNormalNotesTextureRegion = loadRegion(engine, activity, "normal_note.png");
        mDiesNotesTextureRegion = loadRegion(engine, activity, "dies_note.png");
        mStaffTextureRegion = loadRegion(engine, activity, "staff.png");
        mNoteHeadTextureRegion = loadRegion(engine, activity, "note_head.png");
        mSharpTextureRegion = loadRegion(engine, activity, "sharp.png");
        mRecordTextureRegion = loadRegion(engine, activity, "record.png");
        mStopTextureRegion = loadRegion(engine, activity, "stop.png");
        mPlayTextureRegion = loadRegion(engine, activity, "play.png");
        mListTextureRegion = loadRegion(engine, activity, "list.png");
        mSaveTextureRegion = loadRegion(engine, activity, "save.png");
        mAdsFreeTextureRegion = loadRegion(engine, activity, "ads_free.png");
        // Split into 2 columns and 1 row, so each tile is half the image width.
        mLongPlayTextureRegion = TextureRegionFactory.extractTiledFromTexture(loadTexture(engine, activity, "long_play.png"), 2, 1);

        // The base path is a static SoundFactory setting, so it applies to every asset sound
        // created after this line.
        SoundFactory.setAssetBasePath("sfx/");
        for (int i = 0; i < mNoteSound.length; i++) {
            // Files note0.ogg to note13.ogg here, then dies0.ogg to dies8.ogg below.
            mNoteSound[i] = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "note" + i + ".ogg");
        }
        for (int i = 0; i < mDiesNoteSound.length; i++) {
            mDiesNoteSound[i] = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "dies" + i + ".ogg");
        }
    }

    private ITextureRegion loadRegion(Engine engine, Activity activity, String name) throws IOException {
        // The region covers the whole texture, one texture per image.
        return TextureRegionFactory.extractFromTexture(loadTexture(engine, activity, name));
    }

    private AssetBitmapTexture loadTexture(Engine engine, Activity activity, String name) throws IOException {
        AssetBitmapTexture texture = new AssetBitmapTexture(engine.getTextureManager(), activity.getAssets(), "gfx/" + name);
        // Loaded right away, so every texture is in the texture manager before onCreateScene runs.
        texture.load();
        return texture;
    }
}
