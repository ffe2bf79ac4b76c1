package TalvoRio;

import android.graphics.Bitmap;

/**
 * 子弹: the bullet item. Its strip holds two runs of five 48 by 25 cells; it shows them in turn,
 * the first as id 3 (fire type 1) and the second as id 5 (fire type 0).
 */
public class DJ4 extends DJ {
	int turn;

	public DJ4(Bitmap im, float x, float y, int vx, int vy) {
		super(im, x, y, vx, vy, 48, 25, 3);
		run = 5;
	}

	@Override
	public void upDate() {
		super.upDate();
		turn++;
		if (turn > 40) {
			turn = 0;
			id = id == 3 ? 5 : 3;
			ix = id == 3 ? 0 : 5;
		}
	}
}
