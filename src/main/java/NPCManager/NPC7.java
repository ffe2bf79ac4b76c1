/*
 * Enemy that turns to face the player every update and moves down for 30 updates. It then holds
 * for 100 updates, firing every 25, and after that moves up. Phase, tickCount and shotTimer hold
 * this progress between upDate calls.
 */
package NPCManager;

import Player.Player;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;

public class NPC7 extends NPC
{
    int shotTimer;
    int tickCount;
    int phase;

    public NPC7(Bitmap image, float x, float y, float vx, float vy)
    {
        super(image, x, y, 0, 0, new int[][]{{0, 0}}, 68, 74, 34, 37);
        this.life=100;
        id=7;
        shotTimer = 0;

        tickCount=0;
        phase = 0;

    }

    @Override
    public void upDate(GameVeiw gameVeiw)
    {
        nextFrame();

        //转向玩家
        float jiao=(float)(Math.atan2( x - Player.x,Player.y-y ));
        // If the player is straight below, r is 0. If the player is level and to the right,
        // atan2(negative, 0) gives -90. The int cast truncates the fraction.
        r=(int)(jiao * 180.0f / Math.PI);

        // y moves by the old vy before the phase code sets a new one, so each phase's speed takes
        // effect one update late.
        y += vy;
        switch (phase)
        {
            case 0:  // 第一阶段：下移30帧
                vy=10;
                tickCount++;

                if (tickCount >= 30)
                {
                    phase = 1;
                    tickCount = 0;
                }
                break;

            case 1:  // 第二阶段：停留100帧并射击
                vy=0;
                vx=0;
                tickCount++;
                if (tickCount >= 100)
                {
                    phase = 2;
                    tickCount = 0;
                }
                // On the 100th update the phase has already switched, so shotTimer only counts
                // updates 1 to 99. That gives volleys at 25, 50 and 75.
                if (phase == 1)
                {
                    shotTimer++;
                    if (shotTimer == 25)
                    {
                        if(!Player.BS) {
                            // The side shots use create_r with the facing angle r, while the
                            // centre shot uses plain create.
                            gameVeiw.nzdManager.create_r(5, x - 15, y, -2, 10, r);
                            gameVeiw.nzdManager.create(2, x, y, 0, 10);
                            gameVeiw.nzdManager.create_r(5, x + 15, y, 2, 10, r);
                        }
                        shotTimer = 0; // 计数器归零
                    }
                }
                break;

            case 2:  // 第三阶段：向上移出
                vy=-10;
                break;
        }
    }
}
