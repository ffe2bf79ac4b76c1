/*
 * Enemy whose heading r, in degrees, sets a speed-8 velocity on each update. It flies straight
 * until y reaches 300, then turns 5 degrees per update, the direction chosen by which side of
 * x=240 it is on. Once the turn ends it stays at r=180, and it fires every 20 updates, the volley
 * size depending on GameVeiw.GUAN_NUM.
 */
package NPCManager;

import Player.Player;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC6 extends NPC
{
    int tickCount = 0;
    int phase = 0;
    public NPC6(Bitmap image, float x, float y, float vx, float vy)
    {
        super(image, x, y, 0, 0, new int[][]{{0, 0, 1, 1}}, 90, 93, 45, 46);
        id=6;
    }
    @Override
    public void upDate(GameVeiw gameVeiw)
    {
        nextFrame();
        // Velocity is computed from r before the phase logic edits r, so a new heading moves the
        // enemy only on the next update. For example, r=0 gives vx=0, vy=8; r=180 gives vy=-8;
        // r=-90 gives vx=8, vy=0.
        float jiao = (float) (r * Math.PI / 180);
        vx = (float) (-8 * Math.sin(jiao));
        vy = (float) (8 * Math.cos(jiao));
        x += vx;
        y += vy;
        switch (phase) {
            case 0:  // 第一阶段：直线下落，保持0°
                r = 0;
                if (y >= 300) {
                    phase = 1;
                }
                break;
            case 1:  // 第二阶段：根据左右位置决定旋转方向
                // The side is rechecked on every update, so crossing x=240 mid-turn reverses the
                // turn direction.
                if (x < 240) {  // 在左侧
                    r -= 5;

                    // Starting from 0, the left turn needs 37 steps to reach -185, and the right
                    // turn needs 36 steps to reach 180, before phase 2 pins r to 180.
                    if (r < -180) {
                        phase = 2;
                    }
                } else {  // 在右侧
                    r += 5;

                    if (r >= 180) {
                        phase = 2;
                    }
                }
                break;

            case 2:  // 第三阶段：保持180°直线反向飞行
                r = 180;
                break;
        }
        tickCount++;
        if (tickCount == 20)
        {
            // Shots scale with level: 1, 2, then 3 for levels 3 to 8, and none for other values
            // or while Player.BS is set.
            if (!Player.BS) switch (GameVeiw.GUAN_NUM)
            {
                case 1:
                    gameVeiw.nzdManager.create(2, x ,y, 0, 10);
                    break;
                case 2:
                    gameVeiw.nzdManager.create(2, x - 20 ,y, 0, 10);
                    gameVeiw.nzdManager.create(2, x ,y, 0, 10);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    gameVeiw.nzdManager.create(2, x - 20 ,y, 0, 10);
                    gameVeiw.nzdManager.create(2, x ,y, 0, 10);
                    gameVeiw.nzdManager.create(2, x + 20 ,y, 0, 10);
                    break;
                default:
                    break;
            }
            // The reset runs even when no shot is made, keeping the 20-update cycle.
            tickCount = 0; // 计数器归零
        }
    }
}
