// Stand-in for AndEngine's rectangle vertex buffer: keeps the size it was updated to; there is no
// GPU buffer.
package org.anddev.andengine.opengl.vertex;

public class RectangleVertexBuffer {

	private float mWidth, mHeight;

	public RectangleVertexBuffer(int pDrawType) {
	}

	public void update(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
