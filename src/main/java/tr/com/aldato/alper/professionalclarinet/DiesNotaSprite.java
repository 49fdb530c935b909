/*
 * A key for a sharp note: it plays its sound from ResourceManager.mDiesNoteSound, flashes black,
 * shows the note on the SolfageEntity and, while recording, appends a NotaDomain to
 * GameResources.liste. It fires on its own ACTION_DOWN and also each frame when a pointer in
 * GameResources' shared lists lies over it, so a finger sliding onto the key plays it. The press
 * flag makes one touch play only once: cal acts only when press is false and then sets it, and cek
 * clears it on the first frame with no pointer inside.
 */
package tr.com.aldato.alper.professionalclarinet;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.professionalclarinet.recorder.NotaDomain;

public class DiesNotaSprite extends Sprite {
    /**
     * Kept so the previous flash can be removed before a new one starts.
     */
    private SequenceEntityModifier sNoteSequenceModifier = null;
    private int  mSound;
    private boolean press =false;
    /**
     * Screen bounds set once by loadXY at construction; moving the sprite later does not update
     * them.
     */
    float x1, x2, y1,y2 ;
    private boolean touched;
    private SolfageEntity mSolfageEntity;


    public DiesNotaSprite(float pX, float pY,int id, int sound,Engine engine,SolfageEntity mSolfageEntity){
        super(pX,pY,ResourceManager.getInstance().mDiesNotesTextureRegion,engine.getVertexBufferObjectManager());
        loadXY(pX,pY);
        this.mSound = sound;
        this.mSolfageEntity=mSolfageEntity;

    }

    public void cal()  {

        if (!press) {

            // Shifts the index by 14, so sound 2 shows note 16.
            mSolfageEntity.showNote(mSound + 14);

            // With multi-touch play off, the last normal and sharp notes are paused so only this
            // sound plays. Both indices start at 0, so the first press pauses sound 0 of each
            // array.
            if(!GameResources.multiTouchPlay){
                ResourceManager.getInstance().mDiesNoteSound[GameResources.playingDiesNote].pause();
                ResourceManager.getInstance().mNoteSound[GameResources.playingNote].pause();
            }

                record();
                ResourceManager.getInstance().mDiesNoteSound[mSound].play();


            GameResources.playingDiesNote=mSound;
            press = true;
            // Removing the running flash keeps two color modifiers from driving the sprite at once
            // on quick repeats.
            if(sNoteSequenceModifier !=null){
                this.unregisterEntityModifier(sNoteSequenceModifier);
            }
            // Fades white to black in 0.1 s, then back to white in 0.1 s.
            final ColorModifier mStart = new ColorModifier(0.1f, Color.WHITE, Color.BLACK);
            final ColorModifier mEnd = new ColorModifier(0.1f,Color.BLACK,
                    Color.WHITE);
            sNoteSequenceModifier = new SequenceEntityModifier(mStart, mEnd);
            this.registerEntityModifier(sNoteSequenceModifier);
        }
    }
    private void record() {
            if(GameResources.recordStarted) {
                NotaDomain notaDomain = new NotaDomain();
                // false marks the entry as a sharp note, and its time is the recorder's counter
                // rather than clock time.
                notaDomain.setNormal(false);
                notaDomain.setNota(mSound);
                notaDomain.setTime(GameResources.recordCounter);
                GameResources.liste.add(notaDomain);
            }
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        if (pSceneTouchEvent.getAction() == (TouchEvent.ACTION_DOWN)) {
            cal();
        }


        // The down event is not consumed here; the result comes from Sprite's default handling.
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }


    private void loadXY(float pX,float pY){
        this.x1= pX;
        // getWidth and getHeight are read after super has sized the sprite from its texture
        // region.
        this.x2= pX + getWidth();
        this.y1= pY;
        this.y2= pY + getHeight();

    }

    private void cek(){
        if (press){
            press =false;
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        touched = false;
        // Both lists are read at the same index, so they must hold one x and one y per pointer, in
        // step. The comparisons are strict, so a pointer exactly on an edge does not count.
        for(int i=0;i<GameResources.xFloatList.size();i++) {
            if (GameResources.xFloatList.get(i) > x1 && GameResources.xFloatList.get(i) < x2 && GameResources.yFloatList.get(i) > y1 && GameResources.yFloatList.get(i) < y2) {
                touched = true;
            }
        }
        if(touched){
            // Runs every frame while a pointer is held on the key, but press turns repeat calls
            // into no-ops until cek clears it.
            cal();
        }else{
            cek();
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
