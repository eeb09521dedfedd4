// Stand-in for AndEngine's texture region: the size of an image placed on a texture.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {

	private final String mAssetPath;
	private final int mWidth, mHeight;

	public TextureRegion(String pAssetPath, int pWidth, int pHeight) {
		mAssetPath = pAssetPath;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	@Override
	public TextureRegion clone() {
		return new TextureRegion(mAssetPath, mWidth, mHeight);
	}

	@Override
	public String toString() {
		return mAssetPath;
	}
}
