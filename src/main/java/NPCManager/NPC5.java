/*
 * Enemy that moves y by 8 each update and periodically fires a three-shot volley through
 * gameVeiw.nzdManager. The centre shot is created with 2, and the side shots with 1 at x-10 and
 * x+10, whose fourth arguments -2 and 2 mirror each other.
 */
package NPCManager;

import Player.Player;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC5 extends NPC
{
    int tickCount;
    public NPC5(Bitmap image, float x, float y, float vx, float vy)
    {
        super(image, x, y, 0, 0, new int[][]{{0, 0}}, 68, 74, 34, 37);
        this.vx=vx;
        this.vy=vy;
        life=50;
        tickCount=0;id=5;
    }
    @Override
    public void upDate(GameVeiw gameVeiw)
    {
        nextFrame();
        y += 8;
        tickCount++;
        // Fires once every 25 frames, unless Player.BS is set.
        if (tickCount == 25)
        {
            if(!Player.BS) {
                gameVeiw.nzdManager.create(1, x - 10, y, -2, 15);
                gameVeiw.nzdManager.create(2, x, y, 0, 15);
                gameVeiw.nzdManager.create(1, x + 10, y, 2, 15);
            }
            // The reset runs even while Player.BS blocks firing, so the 25-update rhythm keeps
            // going.
            tickCount = 0; // 计数器归零
        }
    }
}
