package TalvoRio;

import android.graphics.Bitmap;

/** 防护盾: the laser shield, cut from a strip of four 46 by 47 cells. */
public class DJ5 extends DJ {
	public DJ5(Bitmap im, float x, float y, int vx, int vy) {
		super(im, x, y, vx, vy, 46, 47, 4);
	}
}
