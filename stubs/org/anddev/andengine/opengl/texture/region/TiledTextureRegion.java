// Stand-in for AndEngine's tiled texture region: an image cut into equal tiles, one of them
// current. Its width and height are one tile's.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {

	private final int mTileCount;
	private int mCurrentTileIndex;

	public TiledTextureRegion(String pAssetPath, int pTileWidth, int pTileHeight, int pTileCount) {
		// AndEngine's tiled region keeps the whole image's size and gives one tile's through
		// getTileWidth and getTileHeight; here the sizes are one tile's.
		super(pAssetPath, pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= mTileCount) {
			throw new IndexOutOfBoundsException("tile " + pTileIndex + " of " + mTileCount);
		}
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	public TiledTextureRegion clone() {
		TiledTextureRegion copy = new TiledTextureRegion(super.toString(), getWidth(),
				getHeight(), mTileCount);
		copy.mCurrentTileIndex = mCurrentTileIndex;
		return copy;
	}

	@Override
	public String toString() {
		return super.toString() + " tile " + mCurrentTileIndex;
	}
}
