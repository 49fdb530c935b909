/*
 * Play button: on release it blinks once, resets the shared playback state and starts a repeating
 * 0.01 s engine handler that calls play. The handler is kept in GameResources.playTimerHandler, so
 * a later tap first unregisters the old one. play walks GameResources.liste from
 * GameResources.index and calls cal on the note sprite for each entry whose tick has come.
 * Starting playback also ends any recording and stops the record button's blinking.
 */
package tr.com.aldato.alper.professionalclarinet.recorder;

import android.app.Activity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.professionalclarinet.GameResources;

public class PlaySprite extends Sprite{
	
	private Activity mActivity;
	/**
	 * Playback clock in ticks, compared with each entry's recorded time.
	 */
	private long counter = 0;
	private SequenceEntityModifier sequenceEntityModifier = null;
	
	public PlaySprite(float pX, float pY, ITextureRegion pTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager, Activity mActivity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.mActivity = mActivity;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionUp()){
			blink();
			clearForPlaying();
        	// Removing the previous handler keeps repeated taps from leaving several handlers,
        	// each calling play and moving the counter forward.
        	if(GameResources.playTimerHandler!=null)
        		GameResources.engine.unregisterUpdateHandler(GameResources.playTimerHandler);
			
        	GameResources.playTimerHandler = new TimerHandler(0.01f, true, new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						play();
					}
				});
			GameResources.engine.registerUpdateHandler(GameResources.playTimerHandler);
		}
		
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	
	/**
	 * Runs every 0.01 s. It advances the counter and plays every entry from GameResources.index on
	 * whose time has come, so notes recorded on the same tick play together.
	 */
	private void play(){
		counter++;

		int listeSize = GameResources.liste.size();
		// Entries must be in ascending time order: the loop stops at the first future entry, so an
		// entry with a smaller time behind it would wait. Example: times 50, 50, 53 with counter
		// 50 play the first two and leave index at 2; the third plays three ticks later.
		while(GameResources.index<listeSize){
			long time = GameResources.liste.get(GameResources.index).getTime();
			int pos = GameResources.liste.get(GameResources.index).getNota();
			boolean isNormal = GameResources.liste.get(GameResources.index).isNormal();
			if(time<=counter){
				if(isNormal)
					GameResources.notaSprites[pos].cal();
				else
					GameResources.diesNotaSprite[pos].cal();

				GameResources.index++;
			}else break;
		}
		
	}
	
	
	private void clearForPlaying(){
		
		// Starting one tick before the first entry makes it play on the first tick, because play
		// increments before comparing. For example, a first time of 120 gives 119, which becomes
		// 120 on the first tick. An empty list gives 0, and the loop in play never runs.
		if(GameResources.liste.size()>0)counter = GameResources.liste.get(0).getTime()-1;
		else counter = 0;
		GameResources.index = 0;
		// Clearing the recording flag stops GameTimer from counting during playback.
		GameResources.recordStarted = false;
        GameResources.recordCounter = 0;
        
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
