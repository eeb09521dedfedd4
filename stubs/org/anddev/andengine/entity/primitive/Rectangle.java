// Stand-in for AndEngine's rectangle shape.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class Rectangle extends Shape {

	public Rectangle(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * The vertex buffer is ignored; nothing is drawn.
	 */
	public Rectangle(float pX, float pY, float pWidth, float pHeight,
			RectangleVertexBuffer pVertexBuffer) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	protected String describe() {
		return "Rectangle";
	}
}
