/*
 * Enemy that moves x by 10 each update, never changes y, and creates one shot at its position
 * every 20 updates unless Player.BS is set.
 */
package NPCManager;

import Player.Player;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC8 extends NPC
{
    int tickCount;
    public NPC8(Bitmap image, float x, float y, float vx, float vy)
    {
        super(image, x, y, 0, 0, new int[][]{{0, 0}}, 90, 139, 45, 69);
        this.vx=vx;
        this.vy=vy;
        life=200;id=8;
    }
    @Override
    public void upDate(GameVeiw gameVeiw)
    {
        nextFrame();
        tickCount++;
        x += 10;
        if (tickCount == 20)
        {
            if(!Player.BS)
                gameVeiw.nzdManager.create(2, x, y, 0, 14);
            // The reset runs whether or not the shot was made, so the cycle stays at 20 updates.
            tickCount = 0; // 计数器归零
        }
    }
}
