/*
 * A tappable sprite that opens the store page of the ad-free edition after a confirmed double
 * press. The first press shows a toast asking for another, and a second press within three seconds
 * launches the store. Every press also plays a short scale pulse. The store opens only when a
 * network is active, first through the market URI and, if no app handles that, through the web
 * page.
 */
package tr.com.aldato.alper.professionalclarinet;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AdsFreeSprite extends Sprite{
    private Activity mActivity;
    private long lastPress;

    public AdsFreeSprite(float pX,float pY,ITextureRegion textureRegion,VertexBufferObjectManager vertexBufferObjectManager,Activity activity){
        super(pX, pY, textureRegion, vertexBufferObjectManager);
        mActivity=activity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only ACTION_DOWN is handled and consumed; other actions return false so the scene can
        // pass them on.
        if (pSceneTouchEvent.getAction() == (TouchEvent.ACTION_DOWN)) {
            // Scales up to 1.3 over 0.2 s, then back to 1 over another 0.2 s.
            this.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(.2f, 1, 1.3f), new ScaleModifier(.2f, 1.3f, 1)));
            long pressTime=System.currentTimeMillis();
            // Example: lastPress starts at 0, so a press at 10000 ms shows the toast and stores
            // 10000. A press at 11500 ms gives 1500 ≤ 3000 and opens the store. lastPress is not
            // updated on that branch, so further presses inside the same window also open it.
            if(pressTime-lastPress>3000){
                // The toast is posted to the UI thread, since touch handling may run on another
                // thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity,"Press again for adsfree version",Toast.LENGTH_LONG).show();
                    }
                });
                lastPress=pressTime;
            }else {
                goToMarket();
            }
            return true;
        } else {
            return false;
        }
    }
    private void goToMarket(){
        if(isNetworkAvailable(mActivity)){
        Uri uri = Uri.parse("market://details?id=tr.com.aldato.alper.professionalclarinetelite");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);

        // Opens the store in its own task and keeps it out of the back stack.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            mActivity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=tr.com.aldato.alper.professionalclarinetelite")));
        }
    }

}
    /**
     * Same check as AdManager.isNetworkAvailable: any non-null active network counts, connected or
     * not.
     */
    private boolean isNetworkAvailable(Context contxt) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) contxt.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}
