/*
 * Save button: on release it blinks once and, on the UI thread, asks for a name for
 * GameResources.liste, or shows a toast if the list is empty. When an interstitial is loaded, the
 * name dialog waits until the ad is closed. The dialog first stops recording, then YES stores the
 * list through DBProcesses.record under "date time - name". The saved name is what ListSprite
 * later lists, loads and deletes.
 */
package tr.com.aldato.alper.professionalclarinet.recorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.method.TextKeyListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

import java.util.Calendar;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.professionalclarinet.AdManager;
import tr.com.aldato.alper.professionalclarinet.GameResources;
import tr.com.aldato.alper.professionalclarinet.ResourceManager;
import tr.com.aldato.alper.professionalclarinet.db.DBProcesses;

public class SaveSprite extends Sprite{
	
	private Activity mActivity;
	private SequenceEntityModifier sequenceEntityModifier = null;
	AlertDialog dialog;
	
	public SaveSprite(float pX, float pY, ITextureRegion pTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager, Activity mActivity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.mActivity = mActivity;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionUp()){
			blink();
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// An empty list means nothing was recorded, so no ad or dialog is shown.
					if(GameResources.liste.size()>0){
						AdManager.startInterstitialAds();
						// If the ad is loaded, the dialog opens from onAdClosed, which also
						// requests the next interstitial. Otherwise the dialog opens straight
						// away.
						if(ResourceManager.getInstance().mInterstitialAd.isLoaded()){
							ResourceManager.getInstance().mInterstitialAd.setAdListener(new AdListener(){
								@Override
								public void onAdClosed() {
									AdManager.requestNewInterstitial();
									showAlertDialog();
								}
							});
						}else{
							showAlertDialog();
						}
					}else{
						Toast.makeText(mActivity, "This is too short to save", Toast.LENGTH_SHORT).show();
					}
				}
			});
			
		}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	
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
	
	private void showAlertDialog(){
		// Stops recording before the name is asked for: the flag and counter are reset and the
		// record button stops blinking. The list itself is kept, so it can be saved.
		clearToSave();
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);

		alertDialogBuilder.setTitle("Save Music");
		alertDialogBuilder.setMessage("Enter a music name");
		
		final EditText inputEditText = new EditText(mActivity);
		inputEditText.setLayoutParams(
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 
						LinearLayout.LayoutParams.MATCH_PARENT));
		
		// Capitalizes each word, and the true argument turns on auto-text correction.
		inputEditText.setKeyListener(TextKeyListener.getInstance(true, TextKeyListener.Capitalize.WORDS));
		
		InputFilter filterArray[] = new InputFilter[1];
		// Limits typed input to 20 characters. With the 19-character timestamp and " - ", a stored
		// name is at most 42 characters. An empty entry is accepted and gives a name ending in " -
		// ".
		filterArray[0] = new InputFilter.LengthFilter(20);
		inputEditText.setFilters(filterArray);
		
		alertDialogBuilder.setView(inputEditText);
		
		alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				String inputText = inputEditText.getText().toString();

				// The timestamp prefix keeps saves with the same typed name as separate keys,
				// unless two saves fall in the same second. The toast shows only the typed part.
				DBProcesses.record(getCurrentDate() + " - " + inputText, GameResources.liste);
				Toast.makeText(mActivity, inputEditText.getText().toString(), Toast.LENGTH_SHORT).show();
			}
		});
		alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				dialogInterface.cancel();
			}
		});
		
		alertDialogBuilder.show();
	}
	
	/**
	 * Zero-pads each field to two digits, so month 3 and day 7 give "03-07". Calendar.HOUR_OF_DAY
	 * counts 0 to 23.
	 */
	private String getCurrentDate(){
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH starts at 0, hence the +1.
		int month = (now.get(Calendar.MONTH)+1);
		int day = now.get(Calendar.DAY_OF_MONTH);
		int year = now.get(Calendar.YEAR);

		int hour = now.get(Calendar.HOUR_OF_DAY);
		int minute = now.get(Calendar.MINUTE);
		int second = now.get(Calendar.SECOND);

		String monthStr = null;
		if(month>=10){
			monthStr = Integer.toString(month);
		}else{
			monthStr = "0"+Integer.toString(month);
		}
		
		String dayStr = null;
		if(day>=10){
			dayStr = Integer.toString(day);
		}else{
			dayStr = "0"+Integer.toString(day);
		}
		
		String yearStr = Integer.toString(year);
		
		String hourStr = null;
		if(hour>=10){
			hourStr = Integer.toString(hour);
		}else{
			hourStr = "0"+Integer.toString(hour);
		}
		
		String minuteStr = null;
		if(minute>=10){
			minuteStr = Integer.toString(minute);
		}else{
			minuteStr = "0"+Integer.toString(minute);
		}
		
		String secondStr = null;
		if(second>=10){
			secondStr = Integer.toString(second);
		}else{
			secondStr = "0"+Integer.toString(second);
		}
		
		// Month, day, year, then 24-hour time. The year is not padded. For example, hour 9, minute
		// 5 and second 0 give "09:05:00".
		return monthStr + "-" + dayStr + "-" + yearStr + " " + hourStr + ":" + minuteStr + ":" + secondStr;
	}

	/**
	 * Unlike RecordSprite.startRecord, this keeps GameResources.liste. It moves index back to 0,
	 * so playback starts from the first entry.
	 */
	private void clearToSave(){
		GameResources.index = 0;
		GameResources.recordStarted = false;
        GameResources.recordCounter = 0;
        
        GameResources.recordSprite.stopBlinking();
	}
}
