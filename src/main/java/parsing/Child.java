package parsing;

/**
 * One object of a level file: its type and position, and for moving woods their direction,
 * distance and speed.
 */
public class Child {

	private String type;
	private float x;
	private float y;
	private String direction;
	private float distance;
	private float speed;

	public Child(String type, float x, float y, String direction, float distance, float speed) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.direction = direction;
		this.distance = distance;
		this.speed = speed;
	}

	public String getType() {
		return type;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public String getDirection() {
		return direction;
	}

	public float getDistance() {
		return distance;
	}

	public float getSpeed() {
		return speed;
	}
}
