/*
 * loadLevel opens an asset file and walks it with a pull parser. It turns every element named
 * child into a Child, in document order, and reads the numeric attributes through number. Any
 * failure while opening or parsing is wrapped in an IllegalStateException that names the path, so
 * callers get either the complete list or an exception.
 */
package manager;

import android.util.Xml;

import com.example.mario.Mario;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import parsing.Child;

/**
 * Reads a level file: each child element is one object, with its type, x and y and the optional
 * direction, distance and speed.
 */
public class LevelManager {

	private Mario mario;

	public LevelManager(Mario mario) {
		this.mario = mario;
	}

	public ArrayList<Child> loadLevel(String path) {
		ArrayList<Child> children = new ArrayList<Child>();
		try (InputStream inputStream = mario.getAssets().open(path)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				// Elements with other names, such as the root, are skipped, at whatever depth a
				// child element sits.
				if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("child")) {
					children.add(new Child(parser.getAttributeValue(null, "type"), number(parser, "x"),
							number(parser, "y"), parser.getAttributeValue(null, "direction"),
							number(parser, "distance"), number(parser, "speed")));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read level " + path, e);
		}
		return children;
	}

	private float number(XmlPullParser parser, String name) {
		String value = parser.getAttributeValue(null, name);
		// A missing attribute reads as 0, so a child without distance or speed is still built; a
		// value that is not a number throws and fails the whole level.
		return value == null ? 0 : Float.parseFloat(value);
	}
}
