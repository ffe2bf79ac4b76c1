package TalvoRio;

import android.graphics.Bitmap;

/** 金币: falls straight down and is dropped once past the bottom. */
public class DJ1 extends DJ {
	public DJ1(Bitmap im, float x, float y, int vx, int vy) {
		super(im, x, y, vx, vy, im.getHeight(), im.getHeight(), 1);
	}

	@Override
	public void upDate() {
		nextFrame();
		y += vy;
	}
}
