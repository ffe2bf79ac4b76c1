/*
 * Sprite with 50 life that adds 8 to y on every upDate and, on each 30th call, makes one
 * nzdManager.create call at x - 5 unless Player.BS is set.
 */
package NPCManager;

import Player.Player;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC1 extends NPC {

	int t;

	public NPC1(Bitmap im, float x, float y, float vx,float vy) {
		super(im, x, y, 0, 0, new int[][] { { 0, 0, 1, 1 } },
				90, 93, 45, 46);
		this.vx = vx;
		this.vy = vy;
		life = 50;
		id = 1;
	}

	@Override
	public void upDate(GameVeiw gameVeiw) {
		nextFrame();
		t++;
		y += 8;
		if (t == 30) {
			if(!Player.BS)
		gameVeiw.nzdManager.create(1, x -5, y, 0, 15);
			t = 0;
		}
	}
}
