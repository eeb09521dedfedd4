// Stand-in for AndEngine's texture manager: holds the loaded textures; there is no GPU to send
// them to.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {

	private final List<Texture> mTexturesLoaded = new ArrayList<Texture>();

	public synchronized void loadTexture(Texture pTexture) {
		if (!mTexturesLoaded.contains(pTexture)) {
			mTexturesLoaded.add(pTexture);
		}
	}

	public void loadTextures(Texture... pTextures) {
		for (Texture texture : pTextures) {
			loadTexture(texture);
		}
	}
}
