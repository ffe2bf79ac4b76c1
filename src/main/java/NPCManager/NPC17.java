/*
 * Sprite that adds 5 to y on every call, going straight for 5 calls, then zigzagging in x in
 * 30-call legs, first away from x = 240 and then back.
 */
package NPCManager;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC17 extends NPC {
	float init_x;
	int t1, t, m;

	public NPC17(Bitmap im, float x, float y, float vx, float vy) {
		super(im, x, y, 0, 0, new int[][] { { 0, 0, 0, 1, 1, 1, 2, 2, 2 } },
				110, 116, 55, 58);
		this.vx = vx;
		this.vy = vy;
		init_x = x;
		life = 250;
		id = 17;
		t1 = 0;
		t = 0;
		m = 0;
	}

	@Override
	public void upDate(GameVeiw gameVeiw) {
		nextFrame();
		// t resets at each mode change, so every leg is 30 steps of 5, moving x by 150; x returns
		// to its mode-1 entry value after each pair of legs.
		switch (m) {
		case 0:
			y += 5;
			t++;
			if (t >= 5) {
				m = 1;
				t = 0;
			}
			break;
		case 1:
			if (init_x < 240)
				x -= 5;
			else
				x += 5;
			y += 5;
			t++;
			if (t >= 30) {
				m = 2;
				t = 0;
			}
			break;
		case 2:
			if (init_x < 240)
				x += 5;
			else
				x -= 5;
			y += 5;
			t++;
			if (t >= 30) {
				m = 1;
				t = 0;
			}
			break;
		}

		// t1 runs in every mode, so shots come every 20 calls from the start, with no Player.BS
		// check.
		t1++;
		if (t1 == 20) {
			gameVeiw.nzdManager.create(2, x, y, 0, 15);
			t1 = 0;
		}
	}

}
