/*
 * Sprite that adds 8 to y up to 50 and then holds there, making three nzdManager.create calls at x
 * - 10, x and x + 10 every 20 upDate calls.
 */
package NPCManager;

import Player.Player;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC12 extends NPC {
	
	int t;
	
	public NPC12(Bitmap im, float x, float y, float vx,float vy) {
		super(im, x, y, 0, 0, new int[][] { { 0, 0, 1, 1 } },
				 73, 99,36,49);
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
		// The clamp comes after the step: from y = 46 the step gives 54, which is cut back to 50.
		if(y>50)
			y = 50;
		t++;
		if (t == 20) {
			if(!Player.BS){
		gameVeiw.nzdManager.create(1, x-10, y, -2,10);
		gameVeiw.nzdManager.create(2, x, y, 0,10);
		gameVeiw.nzdManager.create(1, x+10, y, 2,10);
			}
			t = 0;
		}
	}

}
