// Stand-in for AndEngine's AssetBitmapTexture: reads the asset image's bounds; a missing asset throws. Nothing is uploaded: there is no GPU.
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;

public class AssetBitmapTexture {
    private final int mWidth;
    private final int mHeight;

    public AssetBitmapTexture(TextureManager pTextureManager, AssetManager pAssetManager, String pAssetPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = pAssetManager.open(pAssetPath);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + pAssetPath);
        }
        mWidth = options.outWidth;
        mHeight = options.outHeight;
    }

    public void load() {
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
