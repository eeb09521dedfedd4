// Stand-in for AndEngine's texture: an atlas of the given size that regions are placed on.
package org.anddev.andengine.opengl.texture;

public class Texture {

	private final int mWidth, mHeight;

	/**
	 * pTextureOptions is dropped here; AndEngine's texture keeps its options and applies them when
	 * it is loaded.
	 */
	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
