/*
 * Sprite with 50 life and a four-entry frame table that moves by its fixed constructor velocity
 * each upDate, making no create calls.
 */
package NPCManager;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC24 extends NPC {
	
	public NPC24(Bitmap im, float x, float y, float vx,float vy) {
		super(im, x, y, 0, 0, new int[][] { { 0, 0,1,1 } }, 86, 106,43,53);
		this.vx = vx;
		this.vy = vy;
		life = 50;
		id=2;
	}
	@Override
	public void upDate(GameVeiw gameVeiw) {
		nextFrame();
		x += vx;
		y += vy;
		
	}

}
