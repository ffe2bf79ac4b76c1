package Tools;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Draw {
	/**
	 * Fills the w by h rectangle at (x, y) with color at the given alpha, then gives the paint its
	 * colour back, so later bitmaps are not drawn see-through.
	 */
	public static void drawFillRect(Canvas g, int color, int x, int y, int w, int h, int alpha,
			Paint p) {
		int old = p.getColor();
		p.setColor(color);
		p.setAlpha(alpha);
		g.drawRect(x, y, x + w, y + h, p);
		p.setColor(old);
	}
}
