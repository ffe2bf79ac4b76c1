/*
 * Sprite that steers by r at speed 10 through three modes chosen by which side of x = 240 it
 * started on; it never calls nextFrame, and sets fi to 3 while turning and 0 otherwise.
 */
package NPCManager;

import Player.Player;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC19 extends NPC {
	float init_x;
	int t, m;

	public NPC19(Bitmap im, float x, float y, float vx, float vy) {
		super(im, x, y, 0, 0, new int[][] { { 0, 0, 0, 1, 1, 1, 2, 2, 2,
				3, 3, 3 } }, 106, 91, 53, 45);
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
		// The step runs before the switch, so each change to r moves the sprite only on the next
		// call.
		float jiao = (float) (Math.PI * r / 180);
		vx = (float) (-10 * Math.sin(jiao));
		vy = (float) (10 * Math.cos(jiao));
		x += vx;
		y += vy;

		switch (m) {
		case 0:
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
		// t>15 gives a volley every 16th call: one create call at GUAN_NUM 1, two at 2, three at 3
		// to 8, none otherwise, and none while Player.BS is set.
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
