// Stand-in for AndEngine's texture options: named, as there is no renderer to apply them.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions DEFAULT = new TextureOptions();
	/**
	 * Both constants carry no settings here, unlike AndEngine's, where they differ in filtering
	 * and premultiplied alpha.
	 */
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
