/*
 * A natural key sprite that plays its sound, shows its note on the staff, flashes and, while
 * recording, logs the press, all through cal(). A touch down reaches cal() from onAreaTouched, and
 * a finger sliding in is found by onManagedUpdate, which checks the finger positions in
 * GameResources on every frame. The press flag joins the two paths: cal() sets it, and only a
 * frame with no finger inside clears it, so a held finger plays once.
 */
package tr.com.aldato.alper.professionalclarinet;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.professionalclarinet.recorder.NotaDomain;

/**
 * A natural key, the twin of DiesNotaSprite: it plays on a touch down, or when a tracked finger
 * slides onto it, and again only after every finger has left it.
 */
public class NotaSprite extends Sprite {
    private SequenceEntityModifier sNoteSequenceModifier = null;
    private int mSound;
    private boolean press = false;
    /**
     * Hit box in scene units, fixed at construction; moving the sprite later would leave it where
     * it was.
     */
    private float x1, x2, y1, y2;
    private SolfageEntity mSolfageEntity;

    public NotaSprite(float pX, float pY, int id, int sound, Engine engine, SolfageEntity mSolfageEntity) {
        super(pX, pY, ResourceManager.getInstance().mNormalNotesTextureRegion, engine.getVertexBufferObjectManager());
        this.x1 = pX;
        this.x2 = pX + getWidth();
        this.y1 = pY;
        this.y2 = pY + getHeight();
        this.mSound = sound;
        this.mSolfageEntity = mSolfageEntity;
    }

    public void cal() {
        if (press) {
            return;
        }
        mSolfageEntity.showNote(mSound);
        // In single-touch mode the last natural and sharp that played are paused first, so only
        // this note sounds.
        if (!GameResources.multiTouchPlay) {
            ResourceManager.getInstance().mDiesNoteSound[GameResources.playingDiesNote].pause();
            ResourceManager.getInstance().mNoteSound[GameResources.playingNote].pause();
        }
        if (GameResources.recordStarted) {
            NotaDomain notaDomain = new NotaDomain();
            notaDomain.setNormal(true);
            notaDomain.setNota(mSound);
            // Logged with the record counter's current tick.
            notaDomain.setTime(GameResources.recordCounter);
            GameResources.liste.add(notaDomain);
        }
        ResourceManager.getInstance().mNoteSound[mSound].play();
        GameResources.playingNote = mSound;
        press = true;
        // A flash still running is dropped first, so two colour sequences never fight over the
        // tint.
        if (sNoteSequenceModifier != null) {
            this.unregisterEntityModifier(sNoteSequenceModifier);
        }
        sNoteSequenceModifier = new SequenceEntityModifier(new ColorModifier(0.1f, Color.WHITE, Color.BLACK),
                new ColorModifier(0.1f, Color.BLACK, Color.WHITE));
        this.registerEntityModifier(sNoteSequenceModifier);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the down action plays here; onManagedUpdate then sees the same finger inside, but
        // press is already true, so the key doesn't play twice.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
            cal();
        }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        boolean touched = false;
        for (int i = 0; i < GameResources.xFloatList.size(); i++) {
            float x = GameResources.xFloatList.get(i);
            float y = GameResources.yFloatList.get(i);
            // Strict bounds: a finger exactly on the line between two keys touches neither, and a
            // -1 slot is never inside.
            if (x > x1 && x < x2 && y > y1 && y < y2) {
                touched = true;
            }
        }
        if (touched) {
            cal();
        } else {
            press = false;
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
