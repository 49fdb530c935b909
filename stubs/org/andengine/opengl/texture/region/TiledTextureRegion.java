// Stand-in for AndEngine's TiledTextureRegion.
package org.andengine.opengl.texture.region;

/**
 * Holds no tile count.
 */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    public TiledTextureRegion(float pTileWidth, float pTileHeight) {
        super(pTileWidth, pTileHeight);
    }
}
