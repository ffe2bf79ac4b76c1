/*
 * Enemy that moves y by 8 each update and creates one shot at its position every 30 updates unless
 * Player.BS is set.
 */
package NPCManager;

import Player.Player;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC9 extends NPC
{
    int tickCount;
    public NPC9(Bitmap image, float x, float y, float vx, float vy)
    {
        super(image, x, y, 0, 0, new int[][]{{0, 0, 1, 1}}, 74, 88, 37, 44);
        this.vx=vx;
        this.vy=vy;
        life=100;id=1;
    }
    @Override
    public void upDate(GameVeiw gameVeiw)
    {
        nextFrame();
        tickCount++;
        y += 8;
        if (tickCount == 30)
        {
            if(!Player.BS)
                gameVeiw.nzdManager.create(1, x, y, 0, 15);
            // The reset runs even when Player.BS blocks the shot, so the 30-update cycle holds.
            tickCount = 0;
        }
    }
}
