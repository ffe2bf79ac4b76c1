/*
 * Sprite with a six-entry frame table that adds 8 to y up to a cap of 50 and makes three
 * nzdManager.create calls every 20 upDate calls.
 */
package NPCManager;

import Player.Player;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC14 extends NPC {
	int t;

	public NPC14(Bitmap im, float x, float y, float vx,float vy) {
		super(im, x, y, 0, 0, new int[][] { { 0, 0, 1, 1 ,2,2} }, 110, 120,55,60);
		this.vx = vx;
		this.vy = vy;
		life = 200;
		t=0;
		id=5;
	}
	@Override
	public void upDate(GameVeiw gameVeiw) {
		nextFrame();
		y += 8;
		if(y>50)
			y = 50;
		t++;
		if (t == 20) {
			if(!Player.BS){
			gameVeiw.nzdManager.create(1, x-10, y, -2,10);
			gameVeiw.nzdManager.create(2, x, y, 0,10);
			gameVeiw.nzdManager.create(1, x+10, y, 2,10);
			}
			// t resets even when Player.BS skipped the group, so the 20-call rhythm holds.
			t = 0;
		}
	}

}
