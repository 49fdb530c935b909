/*
 * Sets up and runs the keyboard screen: onCreateEngineOptions fixes an 800x480 landscape camera
 * with sound and multi-touch, onSetContentView adds the banner and loads an interstitial,
 * onCreateResources loads every texture and sound, and onCreateScene builds the staff, the two
 * rows of keys and the buttons. The engine calls these in that order, and the scene depends on it,
 * since every sprite constructor reads a texture region from ResourceManager. While playing,
 * onSceneTouchEvent writes each finger's position into static lists in GameResources, and the key
 * sprites read those lists on every frame to catch slides.
 */
package tr.com.aldato.alper.professionalclarinet;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

import tr.com.aldato.alper.professionalclarinet.recorder.GameTimer;
import tr.com.aldato.alper.professionalclarinet.recorder.ListSprite;
import tr.com.aldato.alper.professionalclarinet.recorder.PlaySprite;
import tr.com.aldato.alper.professionalclarinet.recorder.RecordSprite;
import tr.com.aldato.alper.professionalclarinet.recorder.SaveSprite;
import tr.com.aldato.alper.professionalclarinet.recorder.StopSprite;

/**
 * The launcher: the staff and the recorder buttons in the top row, the sharp keys in the middle
 * row and the natural keys at the bottom, on an 800x480 camera.
 */
public class MainActivity extends SimpleLayoutGameActivity implements IOnSceneTouchListener {
    /**
     * Scene units; RatioResolutionPolicy keeps this 5:3 ratio on any screen, and every position
     * below is in these units.
     */
    private static final int CAMERA_WIDTH = 800;
    private static final int CAMERA_HEIGHT = 480;
    /**
     * Fingers tracked by pointer id; onCreateScene sizes both position lists to this, and
     * onSceneTouchEvent ignores higher ids.
     */
    private static final int TOUCH_POINTS = 10;
    private static final float KEYS_X = 8;
    private static final float SHARPS_Y = 140;
    private static final float NATURALS_Y = 260;
    private static final float BUTTONS_X = 270;
    private static final float BUTTONS_Y = 20;
    /**
     * Spacing of the top button row, which puts the six buttons at x 270, 350, 430, 510, 590 and
     * 670.
     */
    private static final float BUTTON_STEP = 80;

    @Override
    protected int getLayoutID() {
        return R.layout.main;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.surfaceView;
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // Stored statically before any resource or scene exists; DBProcesses opens its database
        // through this field.
        GameResources.activity = this;
        Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
                new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
        engineOptions.getAudioOptions().setNeedsSound(true);
        // Lets the engine report several pointers at once, each with its own pointer id.
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);
        return engineOptions;
    }

    @Override
    protected void onSetContentView() {
        super.onSetContentView();
        AdManager.showAds(AdManager.BANNER, this);
        AdManager.loadInterstitialAd(this);
    }

    @Override
    protected void onCreateResources() throws IOException {
        ResourceManager.getInstance().loadResources(mEngine, this);
    }

    @Override
    protected Scene onCreateScene() {
        GameResources.engine = mEngine;
        GameResources.gameTimer = new GameTimer(mEngine);
        // Cleared before refilling because GameResources is static and outlives the activity;
        // without it, each re-created activity would append 10 more slots. Each slot starts at -1,
        // left of every key, so no key counts it as a finger, and set() in onSceneTouchEvent
        // always finds its slot.
        GameResources.xFloatList.clear();
        GameResources.yFloatList.clear();
        for (int i = 0; i < TOUCH_POINTS; i++) {
            GameResources.xFloatList.add(-1);
            GameResources.yFloatList.add(-1);
        }

        Scene scene = new Scene();
        VertexBufferObjectManager vertexBufferObjectManager = getVertexBufferObjectManager();
        ResourceManager resourceManager = ResourceManager.getInstance();
        SolfageEntity solfageEntity = new SolfageEntity(10, 10, vertexBufferObjectManager);
        scene.attachChild(solfageEntity);

        // Naturals sit edge to edge from x 8, key i at 8 + i * width, with key index and sound
        // index both i; a width of 56 puts key 13 at 736.
        float naturalWidth = resourceManager.mNormalNotesTextureRegion.getWidth();
        for (int i = 0; i < GameResources.notaSprites.length; i++) {
            GameResources.notaSprites[i] = new NotaSprite(KEYS_X + i * naturalWidth, NATURALS_Y, i, i, mEngine, solfageEntity);
            addTouchArea(scene, GameResources.notaSprites[i]);
        }
        float sharpWidth = resourceManager.mDiesNotesTextureRegion.getWidth();
        for (int k = 0; k < GameResources.diesNotaSprite.length; k++) {
            // Each sharp is centred on the right edge of the natural it raises: for k = 2,
            // SHARP_NATURALS gives natural 3, the edge is at 8 + 4 * naturalWidth, and the sharp
            // starts half its own width left of that.
            float gapX = KEYS_X + (SolfageEntity.SHARP_NATURALS[k] + 1) * naturalWidth;
            GameResources.diesNotaSprite[k] = new DiesNotaSprite(gapX - sharpWidth / 2, SHARPS_Y, k, k, mEngine, solfageEntity);
            addTouchArea(scene, GameResources.diesNotaSprite[k]);
        }

        // The record button is the only one kept in GameResources; the others exist only as scene
        // children.
        GameResources.recordSprite = new RecordSprite(BUTTONS_X, BUTTONS_Y, resourceManager.mRecordTextureRegion, vertexBufferObjectManager, this);
        addTouchArea(scene, GameResources.recordSprite);
        addTouchArea(scene, new StopSprite(BUTTONS_X + BUTTON_STEP, BUTTONS_Y, resourceManager.mStopTextureRegion, vertexBufferObjectManager, this));
        addTouchArea(scene, new PlaySprite(BUTTONS_X + 2 * BUTTON_STEP, BUTTONS_Y, resourceManager.mPlayTextureRegion, vertexBufferObjectManager, this));
        addTouchArea(scene, new ListSprite(BUTTONS_X + 3 * BUTTON_STEP, BUTTONS_Y, resourceManager.mListTextureRegion, vertexBufferObjectManager, this));
        addTouchArea(scene, new SaveSprite(BUTTONS_X + 4 * BUTTON_STEP, BUTTONS_Y, resourceManager.mSaveTextureRegion, vertexBufferObjectManager, this));
        addTouchArea(scene, new AdsFreeSprite(BUTTONS_X + 5 * BUTTON_STEP, BUTTONS_Y, resourceManager.mAdsFreeTextureRegion, vertexBufferObjectManager, this));
        // The toggle sits under the first button, 60 below the row.
        addTouchArea(scene, new LongPlayButton(BUTTONS_X, BUTTONS_Y + 60, resourceManager.mLongPlayTextureRegion, vertexBufferObjectManager));

        scene.setOnSceneTouchListener(this);
        return scene;
    }

    /**
     * Attaching makes the sprite drawn; registering is what lets its onAreaTouched receive
     * touches, so every key and button needs both.
     */
    private void addTouchArea(Scene scene, Sprite sprite) {
        scene.attachChild(sprite);
        scene.registerTouchArea(sprite);
    }

    /**
     * Keeps each finger's scene position in xFloatList and yFloatList by pointer id, so the keys
     * can tell when a finger slides onto them; a lifted finger goes back to -1, off every key.
     */
    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        int pointerID = pSceneTouchEvent.getPointerID();
        // Pointer ids from 10 up have no slot in the lists, so the event is left unhandled rather
        // than indexing past the end.
        if (pointerID >= TOUCH_POINTS) {
            return false;
        }
        // Any other action leaves the slot as it was but still reports the event as handled.
        switch (pSceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
            case TouchEvent.ACTION_MOVE:
                GameResources.xFloatList.set(pointerID, pSceneTouchEvent.getX());
                GameResources.yFloatList.set(pointerID, pSceneTouchEvent.getY());
                break;
            case TouchEvent.ACTION_UP:
            case TouchEvent.ACTION_CANCEL:
                GameResources.xFloatList.set(pointerID, -1);
                GameResources.yFloatList.set(pointerID, -1);
                break;
        }
        return true;
    }
}
