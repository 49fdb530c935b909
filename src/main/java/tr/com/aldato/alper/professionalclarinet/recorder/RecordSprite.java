/*
 * Record button: on release it discards the current take, resets recordCounter and sets
 * recordStarted so GameTimer starts counting, then blinks without end. The blinking is stopped
 * only when another sprite calls stopBlinking through GameResources.recordSprite, which the play,
 * save and stop buttons do.
 */
package tr.com.aldato.alper.professionalclarinet.recorder;

import android.app.Activity;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.professionalclarinet.GameResources;

public class RecordSprite  extends Sprite{
	
	private LoopEntityModifier loopEntityModifier = null;
	public RecordSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Activity activity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Checks the action code directly; it matches the isActionUp test used by the other
		// buttons.
		if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
			startRecord();
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
		
	private void startRecord(){
		
		// This also drops a recording that ListSprite loaded. The counter is zeroed before the
		// flag is set, so counting starts from zero.
		GameResources.liste.clear();
		GameResources.recordCounter = 0;
		GameResources.recordStarted=true;
		blink();
	}
	
	private void blink(){
		stopBlinking();
		ColorModifier redModifier = new ColorModifier(0.5f,Color.WHITE, Color.RED);
		ColorModifier whiteModifier = new ColorModifier(0.5f,Color.RED, Color.WHITE);
		SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(redModifier, whiteModifier);
		// A LoopEntityModifier built without a count repeats without end, giving a 1 s red-white
		// cycle until stopBlinking removes it.
		loopEntityModifier = new LoopEntityModifier(sequenceEntityModifier);
		registerEntityModifier(loopEntityModifier);
	}

	public void stopBlinking(){
		if(loopEntityModifier!=null){
			unregisterEntityModifier(loopEntityModifier);
			setColor(Color.WHITE);
		}
	}
}
