package TalvoRio;

import Tools.ImageTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 道具: an item that drifts at (vx, vy) and bounces off the screen's edges until it is caught.
 * (x, y) is its centre and w by h one cell of its strip. It plays run cells from cell ix on.
 */
public class DJ {
	Bitmap im;
	public int id;
	public float x, y;
	public int w, h;
	float vx, vy;
	int ix, run, fi, t;

	public DJ(Bitmap im, float x, float y, int vx, int vy, int w, int h, int id) {
		this.im = im;
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.vy = vy;
		this.w = w;
		this.h = h;
		this.id = id;
		run = im.getWidth() / w;
	}

	/** Next cell every second call. */
	void nextFrame() {
		t++;
		if (t > 1) {
			t = 0;
			fi++;
			if (fi >= run) {
				fi = 0;
			}
		}
	}

	public void upDate() {
		nextFrame();
		x += vx;
		y += vy;
		if (x < w / 2 || x > 480 - w / 2) {
			x = Math.max(w / 2, Math.min(480 - w / 2, x));
			vx = -vx;
		}
		if (y < h / 2 || y > 800 - h / 2) {
			y = Math.max(h / 2, Math.min(800 - h / 2, y));
			vy = -vy;
		}
	}

	public void render(Canvas g, Paint p) {
		ImageTools.paintImage(g, im, x - w / 2, y - h / 2, (ix + fi) * w, 0, w, h, p);
	}
}
