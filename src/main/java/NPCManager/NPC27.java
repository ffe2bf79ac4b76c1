/*
 * Sprite with 200 life that adds 10 to x each upDate and, every 20th call, makes one
 * nzdManager.create call unless Player.BS is set.
 */
package NPCManager;

import Player.Player;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC27 extends NPC {
	
	int t;
	
	public NPC27(Bitmap im, float x, float y, float vx,float vy) {
		super(im, x, y, 0, 0, new int[][] { { 0,0} }, 104, 146,52,73);
		this.vx = vx;
		this.vy = vy;
		life = 200;
		id=8;
	}
	@Override
	public void upDate(GameVeiw gameVeiw) {
		nextFrame();
		t++;
		x+=10;
		if(t==20){
			if(!Player.BS)
				gameVeiw.nzdManager.create(2, x,y, 0, 14);
			t=0;
		}
	}

}
