/*
 * Sprite with 50 life and an 18-entry frame table that moves by its fixed constructor velocity
 * each upDate, making no create calls.
 */
package NPCManager;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC3 extends NPC {


	public NPC3(Bitmap im, float x, float y, float vx,float vy) {
		super(im, x, y, 0, 0, new int[][] { { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5 } }, 60, 72,30,36);
		this.vx = vx;
		this.vy = vy;
		life = 50;
		id=3;
	}
	@Override
	public void upDate(GameVeiw gameVeiw) {
		nextFrame();
		x += vx;
		y += vy;
	
	}


}
