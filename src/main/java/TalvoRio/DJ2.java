package TalvoRio;

import android.graphics.Bitmap;

/** 加血: life, cut from a strip of four 58 by 60 cells. */
public class DJ2 extends DJ {
	public DJ2(Bitmap im, float x, float y, int vx, int vy) {
		super(im, x, y, vx, vy, 58, 60, 2);
	}
}
