/*
 * Enemy that moves in a straight line, adding the vx and vy given at construction to its position
 * on each update.
 */
package NPCManager;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC66 extends NPC
{
    public NPC66(Bitmap image, float x, float y, float vx, float vy)
    {
        super(image, x, y, 0, 0, new int[][]{{0, 1, 2, 3, 4, 5, 6}}, 84, 115, 42, 57);
        this.vx=vx;
        this.vy=vy;
        life=50;id=3;
    }
    @Override
    public void upDate(GameVeiw gameVeiw)
    {
        nextFrame();
        x += vx;
        y += vy;
    }
}
