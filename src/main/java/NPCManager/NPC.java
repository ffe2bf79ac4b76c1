/*
 * Base sprite type adding velocity, id and life; every subclass supplies upDate, which moves it
 * and may act on the GameVeiw passed in.
 */
package NPCManager;

import Tools.MySprite;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public abstract class NPC extends MySprite  {

	float vx,vy;
	public int id;
	public int life;
	
	public NPC(Bitmap im, float x, float y, int dstW, int dstH,
			int[][] f, int ftime, int cur, int kx, int ky) {
		super(im, x, y, dstW, dstH, f, ftime, cur, kx, ky);
	}

	public abstract void upDate(GameVeiw gameVeiw);
}
