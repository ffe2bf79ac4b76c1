package Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * A sprite cut from a strip of equal w by h frames. (x, y) is the point the frame's (kx, ky) sits
 * on, f[0] the order the frames play in, fi the frame shown and r the turn in degrees it is drawn
 * with. dstW and dstH are the drawn size; 0 draws the frame at its own size.
 */
public class MySprite {
	public Bitmap im;
	public float x, y;
	public int dstW, dstH;
	public int[][] f;
	public int w, h, kx, ky;
	public int fi, r;
	int cur;

	public MySprite(Bitmap im, float x, float y, int dstW, int dstH, int[][] f, int w, int h,
			int kx, int ky) {
		this.im = im;
		this.x = x;
		this.y = y;
		this.dstW = dstW;
		this.dstH = dstH;
		this.f = f;
		this.w = w;
		this.h = h;
		this.kx = kx;
		this.ky = ky;
		fi = f[0][0];
	}

	/** Steps to the next entry of f[0], from the last back to the first. */
	public void nextFrame() {
		cur++;
		if (cur >= f[0].length) {
			cur = 0;
		}
		fi = f[0][cur];
	}

	public void render(Canvas g, Paint p) {
		float sw = dstW > 0 ? dstW : w;
		float sh = dstH > 0 ? dstH : h;
		g.save();
		g.rotate(r, x, y);
		g.drawBitmap(im, new Rect(fi * w, 0, fi * w + w, h),
				new RectF(x - kx * sw / w, y - ky * sh / h, x - kx * sw / w + sw, y - ky * sh / h + sh), p);
		g.restore();
	}
}
