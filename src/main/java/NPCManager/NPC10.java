/*
 * Sprite with 200 life that adds 8 to y each upDate and makes three nzdManager.create calls at x -
 * 10, x and x + 10 on a timer.
 */
package NPCManager;

import Player.Player;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC10 extends NPC {
	int t;

	public NPC10(Bitmap im, float x, float y, float vx,float vy) {
		super(im, x, y, 0, 0, new int[][] { { 0, 0, 1, 1 } },
				171, 122,85,61);
		this.vx = vx;
		this.vy = vy;
		life = 200;
		t=0;
		id=5;
	}

	@Override
	public void upDate(GameVeiw gameVeiw) {
		nextFrame();
		y+=8;
		t++;
		// With t>20 and a reset to 0, the group comes every 21st call, and t resets even when
		// Player.BS skips it.
		if(t>20){
			if(!Player.BS){
		gameVeiw.nzdManager.create(1, x-10, y, -2,10);
		gameVeiw.nzdManager.create(2, x, y, 0,10);
		gameVeiw.nzdManager.create(1, x+10, y, 2,10);
			}
			t = 0;
		}
	}
}
