/*
 * A two-tile toggle that flips GameResources.multiTouchPlay and swaps its tile between MUTE and
 * UNMUTE on each touch down.
 */
package tr.com.aldato.alper.professionalclarinet;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LongPlayButton extends TiledSprite {
    public final static int MUTE=0;
    public final static int UNMUTE=1;


    public LongPlayButton(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pTiledSpriteVertexBufferObject) {
        super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
    }
    @Override
    public boolean onAreaTouched(TouchEvent pTouchEvent, float sx, float sy) {

        if (pTouchEvent.isActionDown()) {
            // XOR with true flips the flag. The flag and the tile change together, so they keep
            // whatever pairing they started with.
            GameResources.multiTouchPlay^=true;
            if (this.getCurrentTileIndex() == MUTE) {
                this.setCurrentTileIndex(UNMUTE);
            } else {
                this.setCurrentTileIndex(MUTE);
            }
            return true;
        } else {
            // Events other than down go to TiledSprite's default handling.
            return super.onAreaTouched(pTouchEvent, sx, sy);
        }
    }
}
