/*
 * A button sprite that, on ACTION_DOWN, stops normal note sounds 0 through 7, plays its own sound
 * from mNoteSound and flashes black for 0.2 s.
 */
package tr.com.aldato.alper.professionalclarinet;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class InstrumentButtons extends Sprite {
    private int mSound;


    public InstrumentButtons(float pX, float pY, int id, int sound,Engine engine){
        super(pX,pY,ResourceManager.getInstance().mNormalNotesTextureRegion,engine.getVertexBufferObjectManager());
        this.mSound = sound;

    }



    /**
     * Registers a new 0.1 s white-to-black-to-white flash on each call; flashes already registered
     * are left in place.
     */
    public void bas(){
        final ColorModifier mStart = new ColorModifier(0.1f, Color.WHITE, Color.BLACK);
        final ColorModifier mEnd = new ColorModifier(0.1f,Color.BLACK,
                Color.WHITE);
        SequenceEntityModifier sNoteSequenceModifier = new SequenceEntityModifier(mStart, mEnd);
        this.registerEntityModifier(sNoteSequenceModifier);
    }

    private void cal() {

        // Stopping indices 0 to 7 before playing means that, among those, only this button's sound
        // keeps playing.
        for (int i=0;i<8 ;i++){
            ResourceManager.getInstance().mNoteSound[i].stop();
        }

        ResourceManager.getInstance().mNoteSound[mSound].play();
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        // Down and up are both consumed; any other action, such as a move, returns false.
        if (pSceneTouchEvent.getAction() == (TouchEvent.ACTION_DOWN)) {
            cal();
            bas();


            return true;
        }
        if ((pSceneTouchEvent.getAction() == (TouchEvent.ACTION_UP))) {

            return true;
        }
        return false;
    }


 }
