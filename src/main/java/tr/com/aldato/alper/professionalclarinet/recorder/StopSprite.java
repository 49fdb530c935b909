/*
 * Stop button: on release it blinks once, clears GameResources.recordStarted so GameTimer stops
 * counting, and stops the record button's blinking. It also moves GameResources.index to the last
 * entry of the list. recordCounter is left as it is, so a later record or play tap resets it.
 */
package tr.com.aldato.alper.professionalclarinet.recorder;

import android.app.Activity;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.professionalclarinet.GameResources;

public class StopSprite extends Sprite {

	private SequenceEntityModifier sequenceEntityModifier = null;
	
	public StopSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Activity activity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionUp()){
			blink();
			stopRecording();
		}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
	}
	
	private void stopRecording() {
		
		if(GameResources.liste.size()>0){
			// With index at size-1, PlaySprite.play has only the final entry left to check until
			// clearForPlaying sets index back to 0. An empty list leaves index unchanged.
			GameResources.index = GameResources.liste.size()-1;
		}
		GameResources.recordStarted=false;
		GameResources.recordSprite.stopBlinking();
	}
	
	/**
	 * One 0.5 s white-red-white flash. Any unfinished flash is cancelled and reset to white first.
	 */
	private void blink(){
		stopBlinking();
		ColorModifier redModifier = new ColorModifier(0.25f,Color.WHITE, Color.RED);
		ColorModifier whiteModifier = new ColorModifier(0.25f,Color.RED, Color.WHITE);
		sequenceEntityModifier = new SequenceEntityModifier(redModifier, whiteModifier);
		registerEntityModifier(sequenceEntityModifier);
	}
	public void stopBlinking(){
		if(sequenceEntityModifier!=null){
			unregisterEntityModifier(sequenceEntityModifier);
			setColor(Color.WHITE);
		}
	}
}
