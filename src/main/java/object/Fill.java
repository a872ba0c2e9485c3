/*
 * Draws a plain sprite with the given region at the given position and adds nothing to Sprite's
 * behaviour.
 */
package object;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Scenery only: no body.
public class Fill extends Sprite {

	public Fill(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}
}
