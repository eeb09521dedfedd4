// Stand-in for AndEngine's texture region factory: reads the asset image's size; a missing or
// unreadable asset, or one that does not fit the texture at its place, fails.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {

	public static TextureRegion createFromAsset(Texture pTexture, Context pContext,
			String pAssetPath, int pTexturePositionX, int pTexturePositionY) {
		BitmapFactory.Options size = readSize(pTexture, pContext, pAssetPath, pTexturePositionX,
				pTexturePositionY);
		return new TextureRegion(pAssetPath, size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(Texture pTexture, Context pContext,
			String pAssetPath, int pTexturePositionX, int pTexturePositionY, int pTileColumns,
			int pTileRows) {
		BitmapFactory.Options size = readSize(pTexture, pContext, pAssetPath, pTexturePositionX,
				pTexturePositionY);
		return new TiledTextureRegion(pAssetPath, size.outWidth / pTileColumns,
				size.outHeight / pTileRows, pTileColumns * pTileRows);
	}

	private static BitmapFactory.Options readSize(Texture pTexture, Context pContext,
			String pAssetPath, int pX, int pY) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// A missing or unreadable asset throws in this stub; AndEngine's asset texture source
			// only logs it and goes on with a zero size.
			throw new IllegalArgumentException("Failed loading asset " + pAssetPath, e);
		}
		// Negative positions pass this check, while AndEngine's texture rejects them.
		if (options.outWidth <= 0 || pX + options.outWidth > pTexture.getWidth()
				|| pY + options.outHeight > pTexture.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " does not fit its texture");
		}
		return options;
	}
}
