/*
 * A button sprite that, when released, blinks once and opens a dialog listing the recordings saved
 * through DBProcesses. Tapping a name loads that recording into GameResources.liste, the list
 * PlaySprite plays from. Long-pressing a name asks whether to delete it. If any recordings exist
 * and an interstitial ad is loaded, the dialog opens only once the ad is closed. Dialog and Toast
 * work is posted to the activity's UI thread.
 */
package tr.com.aldato.alper.professionalclarinet.recorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;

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

public class ListSprite extends Sprite{
	private Activity mActivity;
	private SequenceEntityModifier sequenceEntityModifier = null;

	public ListSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Activity mActivity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.mActivity = mActivity;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		// Only the release acts; down and move events go straight to the Sprite default.
		if(pSceneTouchEvent.isActionUp()){
			
			blink();
			// Dialogs, Toasts and ad calls are Android UI work, so they run through runOnUiThread.
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// With no saved names no ad is shown, and showDialog only shows the "There is
					// no record" toast.
					if(DBProcesses.getMusicNamesList().size()>0
							&& ResourceManager.getInstance().mInterstitialAd.isLoaded()){
						AdManager.startInterstitialAds();
						// The list opens only after the ad is dismissed, and a new interstitial is
						// requested then so one can be loaded for the next tap.
						ResourceManager.getInstance().mInterstitialAd.setAdListener(new AdListener(){
							@Override
							public void onAdClosed() {
								AdManager.requestNewInterstitial();
								showDialog();
							}
						});

					}else{
						showDialog();
					}
				}
			});
			
		}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	
	/**
	 * Cancels any unfinished blink first, then tints white to red to white over 0.5 s (two 0.25 s
	 * steps), played once.
	 */
	private void blink(){
		stopBlinking();
		ColorModifier redModifier = new ColorModifier(0.25f,Color.WHITE, Color.RED);
		ColorModifier whiteModifier = new ColorModifier(0.25f,Color.RED, Color.WHITE);
		sequenceEntityModifier = new SequenceEntityModifier(redModifier, whiteModifier);
		registerEntityModifier(sequenceEntityModifier);
	}

	/**
	 * Does nothing before the first blink. Resetting to white matters because removing the
	 * modifier midway would leave the tint in place.
	 */
	public void stopBlinking(){
		if(sequenceEntityModifier!=null){
			unregisterEntityModifier(sequenceEntityModifier);
			setColor(Color.WHITE);
		}
	}
	
	/**
	 * Builds a fresh list and dialog on each call from the current database contents, so names
	 * saved or deleted since the last call show up.
	 */
	private void showDialog(){
		final ListView musicListView = new ListView(mActivity);
		musicListView.setLayoutParams(
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 
						LinearLayout.LayoutParams.MATCH_PARENT));
		ArrayList<String> str = new ArrayList<String>();
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>
		(mActivity, android.R.layout.simple_list_item_1, str);
		adapter.clear();
		
		// The names are read again here, separately from the emptiness check in onAreaTouched, and
		// this list decides whether the dialog is shown.
		ArrayList<String> musicNamesList = DBProcesses.getMusicNamesList();
		for (String musicName : musicNamesList) {
			adapter.add(musicName);
		}
		
		musicListView.setAdapter(adapter);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);

		alertDialogBuilder.setTitle("My Musics");
		alertDialogBuilder.setMessage("Select a record from list");
		alertDialogBuilder.setView(musicListView);

		// The dialog is created before the listeners so the click handler can close it through
		// this final reference.
		final Dialog musicListDialog = alertDialogBuilder.create();
		
		musicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				String musicName;
				// The row text is the saved name, which is also the key for DBProcesses.getMusic.
				// Its result replaces GameResources.liste outright.
				musicName = (String) musicListView.getItemAtPosition(pos);
				Toast.makeText(mActivity, musicName, Toast.LENGTH_SHORT).show();
				GameResources.liste = DBProcesses.getMusic(musicName);
				musicListDialog.cancel();
			}
		});
		// YES removes the name both from the database and from the adapter, so the open list
		// updates without being rebuilt.
		musicListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int pos, long id) {
				
				final String musicName = (String) musicListView.getItemAtPosition(pos);
				AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(mActivity);
				alertDialogBuilder2.setTitle("Delete Music");
				alertDialogBuilder2.setMessage("Do you really want to delete " + musicName);
				alertDialogBuilder2.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						DBProcesses.deleteMusic(musicName);
						adapter.remove(musicName);
						Toast.makeText(mActivity, "Item Deleted",Toast.LENGTH_SHORT).show();
					}
				});
				alertDialogBuilder2.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						dialogInterface.cancel();
					}
				});
				alertDialogBuilder2.show();
				
				// Returning true consumes the long press, so the item click handler does not also
				// load the recording.
				return true;
			}
		});

		// An empty database gives a toast instead of an empty dialog.
		if(musicNamesList.size()>0)
			musicListDialog.show();
		else
			Toast.makeText(mActivity, "There is no record", Toast.LENGTH_SHORT).show();
	}
	
}
