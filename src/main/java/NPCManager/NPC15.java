/*
 * Sprite that steers by r at speed 8 through three modes chosen by which side of x = 240 it
 * started on, making create calls every 16th call in numbers set by GameVeiw.GUAN_NUM.
 */
package NPCManager;

import Player.Player;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC15 extends NPC {
	float init_x;
	int t, m;

	public NPC15(Bitmap im, float x, float y, float vx, float vy) {
		super(im, x, y, 0, 0, new int[][] { { 0, 0, 1, 1 } }, 92, 108, 46, 54);
		init_x = x;
		life = 100;
		id = 15;
		t = 0;
		m = 0;
	}

	@Override
	public void upDate(GameVeiw gameVeiw) {
		nextFrame();

		// r is read as degrees: r = -90 gives vx = 8, r = 90 gives vx = -8 and r = 0 gives vy = 8;
		// the step uses r from the previous call.
		float jiao = (float) (Math.PI * r / 180);
		vx = (float) (-8 * Math.sin(jiao));
		vy = (float) (8 * Math.cos(jiao));
		x += vx;
		y += vy;

		// Mode 0 heads across to x = 240, mode 1 turns r by 5 per call (36 calls for 180 degrees),
		// and mode 2 keeps the reversed horizontal heading.
		switch (m) {
		case 0:
			if (init_x < 240) {
				r = -90;
				if (x >= 240)
					m = 1;
			} else {
				r = 90;
				if (x <= 240)
					m = 1;
			}
			break;
		case 1:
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
