// Stand-in for AndEngine (GLES2): text label. No GL, no drawing, no sound device.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final int mMaxLength;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVBOM) { this(pX, pY, pFont, pText, pText.length(), pVBOM); }

	/**
	 * Ignores the font, so getWidth stays 0; AndEngine's Text measures its lines with it.
	 */
	public Text(float pX, float pY, Font pFont, CharSequence pText, int pMaxLength, VertexBufferObjectManager pVBOM) {
		super(pX, pY);
		mMaxLength = pMaxLength;
		setText(pText);
	}

	public CharSequence getText() { return mText; }

	public void setText(CharSequence pText) {
		if (pText.length() > mMaxLength) throw new IllegalArgumentException("Text '" + pText + "' is longer than " + mMaxLength);
		mText = pText;
	}
}
