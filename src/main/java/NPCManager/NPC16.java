/*
 * Sprite that adds 5 to y until it passes h, then sweeps x back and forth by 5 per call between w
 * / 2 and 480 - w / 2.
 */
package NPCManager;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC16 extends NPC {
	int t, m;

	public NPC16(Bitmap im, float x, float y, float vx, float vy) {
		super(im, x, y, 0, 0, new int[][] { { 0, 0, 1, 1 } }, 92, 108, 46, 54);
		this.vx = vx;
		this.vy = vy;
		life = 250;
		id = 16;
		t = 0;
		m = 0;
	}

	@Override
	public void upDate(GameVeiw gameVeiw) {
		nextFrame();
		switch (m) {
		case 0:
			y += 5;
			if (y > h) {
				y = h;
				m = 1;
			}
			break;
		case 1:
			x -= 5;
			if (x <= w / 2)
				m = 2;
			break;
		case 2:
			x += 5;
			if (x >= 480 - w / 2)
				m = 1;
			break;
		}

		// t only counts after the descent, so create calls come every 20 calls while sweeping,
		// with no Player.BS check.
		if (m != 0) {
			t++;
			if (t == 20) {
				gameVeiw.nzdManager.create(2, x, y, 0, 15);
				t = 0;
			}
		}
	}

}
