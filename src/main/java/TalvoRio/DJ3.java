package TalvoRio;

import android.graphics.Bitmap;

/** 必杀: one more bomb, cut from a strip of five 46 by 33 cells. */
public class DJ3 extends DJ {
	public DJ3(Bitmap im, float x, float y, int vx, int vy) {
		super(im, x, y, vx, vy, 46, 33, 6);
	}
}
