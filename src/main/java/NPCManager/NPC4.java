/*
 * Enemy that moves y by 20 per update until y reaches 100, holds there, then moves on at 40 per
 * update. Phase and tickCount carry this state from one upDate call to the next.
 */
package NPCManager;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC4 extends NPC
{
    int tickCount;
    int phase;
    public NPC4(Bitmap image, float x, float y, float vx, float vy)
    {
        super(image, x, y, 0, 0, new int[][]{{0, 1, 2, 3, 4, 5}}, 50, 72, 25, 36);
        this.vx=vx;
        this.vy=vy;
        life=50;id=4;
        tickCount = 0;
        phase = 0;
    }
    @Override
    public void upDate(GameVeiw gameVeiw)
    {
        nextFrame();
        switch (phase)
        {
            case 0:
                y += 20;
                // 到达指定位置后停留
                if (y >= 100) {
                    y = 100;  // 固定y坐标
                    tickCount++;
                    if (tickCount > 20) {  // 等待20帧
                        phase = 1;
                        tickCount = 0;
                    }
                }
                break;

            case 1:
                y += 40;
                break;
        }
    }
}
