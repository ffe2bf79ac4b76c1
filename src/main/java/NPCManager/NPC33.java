/*
 * Sprite with the same steering, fi and volley logic as NPC19, also with id 19, differing only in
 * the numbers passed to the super constructor.
 */
package NPCManager;

import Player.Player;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC33 extends NPC {
	float init_x;
	int t, m;
	public NPC33(Bitmap im, float x, float y, float vx, float vy) {
		super(im, x, y, 0, 0,
				new int[][] { { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 } },
				109, 74,54,37);
		this.vx = vx;
		this.vy = vy;
		init_x = x;
		life = 200;
		t = 0;
		m = 0;
		id = 19;
	}

	@Override
	public void upDate(GameVeiw gameVeiw) {
		// r = -90 gives vx = 10, r = 90 gives vx = -10 and r = 0 gives vy = 10.
		float jiao = (float) (Math.PI * r / 180);
		vx = (float) (-10 * Math.sin(jiao));
		vy = (float) (10 * Math.cos(jiao));
		x += vx;
		y += vy;

		switch (m) {
		case 0:
			// Mode 0 sets fi to 0 and heads across: starting left of 240 it ends at x >= 150,
			// starting right at x <= 240.
			fi = 0;
			if (init_x < 240) {
				r = -90;
				if (x >= 150)
					m = 1;
			} else {
				r = 90;
				if (x <= 240)
					m = 1;
			}
			break;
		case 1:
			// Each call adds or subtracts 5 from r, so turning between -90 and 90 takes 36 calls
			// before mode 2 holds r.
			fi = 3;
			if (init_x < 240) {
				r += 5;
				if (r >= 90)
					m = 2;
			} else {
				r -= 5;
				if (r <= -90)
					m = 2;
			}
			break;
		case 2:
			fi = 0;
			if (init_x < 240) {
				r = 90;
			} else {
				r = -90;
			}
			break;
		}

		t++;
		if (t > 15) {
			if (!Player.BS) {
				switch (GameVeiw.GUAN_NUM) {
				case 1:
					gameVeiw.nzdManager.create(2, x, y, 0, 10);
					break;
				case 2:
					gameVeiw.nzdManager.create(2, x, y, 0, 10);
					gameVeiw.nzdManager.create(2, x - 10, y, 0, 10);
					break;
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					gameVeiw.nzdManager.create(2, x - 10, y, 0, 10);
					gameVeiw.nzdManager.create(2, x, y, 0, 10);
					gameVeiw.nzdManager.create(2, x + 10, y, 0, 10);
					break;
				}
			}
			t = 0;
		}
	}
}
