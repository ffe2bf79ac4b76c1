package Tools;

import android.graphics.Point;

import java.util.Random;

public class Tools {
	static Random random = new Random();

	/** 0 to n - 1. */
	public static int getRandom(int n) {
		return random.nextInt(n);
	}

	/** True with a chance of a in b. */
	public static boolean getRandom(int a, int b) {
		return random.nextInt(b) < a;
	}

	/** Whether (px, py) lies strictly inside the w by h box at (x, y). */
	public static boolean onChick(float x, float y, float w, float h, float px, float py) {
		return px > x && py > y && px < x + w && py < y + h;
	}

	/**
	 * The point step along the line from (x1, y1) toward (x2, y2); the target itself when it is
	 * nearer than step.
	 */
	public static Point p2p(int x1, int y1, int x2, int y2, int step) {
		double d = Math.hypot(x2 - x1, y2 - y1);
		if (d <= step) {
			return new Point(x2, y2);
		}
		return new Point((int) (x1 + (x2 - x1) * step / d), (int) (y1 + (y2 - y1) * step / d));
	}
}
