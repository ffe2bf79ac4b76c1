/*
 * Drives a timed special-attack effect through upDate and render, which act only while Player.BS
 * is true. upDate advances one step every third call. render draws the intro frame near the bottom
 * and, once the loop starts, the loop frame near the top. When the loop ends it removes every
 * little boss unless Backpack.Teach is set, clears Player.BS and rewinds the counters. Init must
 * run before render, and again after release.
 */
package TXManager;

import Little_Boss.Little_BossManager;

import Player.Player;

import Tools.ImageTools;

import akdh.qwej.fhjkjnk.Backpack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Special-attack animation shown while Player.BS is set. It plays an intro phase and then a loop
 * phase, and both draw from the same 11 frames.
 */
public class BS {
	Bitmap images[];
	int  frameIndex;
	int time;
	/**
	 * is_start draws the intro frame and is_start1 draws the loop frame; both are on from step 5
	 * to step 9.
	 */
	boolean is_start,is_start1;
	int loopFrameIndex;
	public void Init()
	{   
        // Frames are loaded once, so later calls only rewind the counters.
        if (images == null) {
        	images=new Bitmap[11];
            images[0] = ImageTools.readBitMap_name("tx/bs1");
            images[1] = ImageTools.readBitMap_name("tx/bs2");
            images[2] = ImageTools.readBitMap_name("tx/bs3");
            images[3] = ImageTools.readBitMap_name("tx/bs4");
            images[4] = ImageTools.readBitMap_name("tx/bs5");
            images[5] = ImageTools.readBitMap_name("tx/bs6");
            images[6] = ImageTools.readBitMap_name("tx/bs7");
            images[7] = ImageTools.readBitMap_name("tx/bs8");
            images[8] = ImageTools.readBitMap_name("tx/bs9");
            images[9] = ImageTools.readBitMap_name("tx/bs10");
            images[10] = ImageTools.readBitMap_name("tx/bs11");
            
        }
        loopFrameIndex=0;
        frameIndex = 0;
        time=0;
        is_start=true;
        is_start1=false;
	}
	public void render(Canvas g,Paint paint)
	{   if(Player.BS)
	{   
		// frameIndex is never 10 here, because upDate clears is_start in the same step that sets
		// it to 10, so the last intro frame drawn is images[9].
		if(is_start)
		{
			g.drawBitmap(images[frameIndex], -5,340, paint);
		}
		if(is_start1)
		{
	       g.drawBitmap(images[loopFrameIndex],-5,-30,paint);
		    
		}
		
	}
		
	}	
	
	
	public void upDate()
	{    
		if(Player.BS){
			time++;
			// time counts calls (1, 2, 3, then back to 0), so the frame advances on every third
			// call.
			if(time>2)
			{
				frameIndex++;
				// Trace: frameIndex reaches 5 on step 5 (call 15) and starts the loop at 1;
				// loopFrameIndex then equals step minus 4, so it hits 10 on step 14 (call 42) and
				// the effect ends.
				if(frameIndex>=5)
				{
					is_start1=true;
					loopFrameIndex++;
					if(loopFrameIndex>=images.length-1)
					{   if(!Backpack.Teach)
					{   
						for(int i=0;i<Little_BossManager.little_Boss.length;i++)
						{
							if(Little_BossManager.little_Boss[i]!=null)
							{
								// Each live little boss becomes a type-1 effect 20 pixels below
								// it, and its slot is emptied.
								TXManager.create(1, Little_BossManager.little_Boss[i].x, Little_BossManager.little_Boss[i].y+20);
								Little_BossManager.little_Boss[i]=null;
							}
						}
					}
						Player.BS=false;
						is_start1=false;
						is_start=true;
						frameIndex=0;
						loopFrameIndex=0;
						time=0;
					}
					
					// After the reset frameIndex is 0, so this cannot clear is_start for the next
					// run.
					if(frameIndex>=images.length-1)
						is_start=false;
				}
				time=0;
			}
		}
	}
	public void release()
	{   
		if (images!= null) {
			images = null;
        }		
	}
}
