/*
 * Counts recording time: an engine timer repeating every 0.01 s increments
 * GameResources.recordCounter while GameResources.recordStarted is set, and logs each new value.
 */
package tr.com.aldato.alper.professionalclarinet.recorder;

import android.util.Log;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

import tr.com.aldato.alper.professionalclarinet.GameResources;

public class GameTimer {

	private TimerHandler handler;
	private Engine mEngine;
	public GameTimer(Engine mEngine){
		this.mEngine = mEngine;
		// Uses the same 0.01 s interval as the playback handler in PlaySprite, so tick counts
		// taken while recording replay at the rate they were recorded.
		handler = new TimerHandler(0.01f, true, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if(GameResources.recordStarted){
					GameResources.recordCounter++;
					Log.d("TIMER", Long.toString(GameResources.recordCounter));
				}
			}
		});
		
		this.mEngine.registerUpdateHandler(handler);
	}
}
