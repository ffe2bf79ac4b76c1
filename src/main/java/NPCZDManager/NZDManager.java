package NPCZDManager;

import Game_Background.Background;

import Player.Player;

import Player_ZDManager.ZDManager;

import Tools.ImageTools;

import akdh.qwej.fhjkjnk.GameActivity;
import akdh.qwej.fhjkjnk.GameVeiw;
import akdh.qwej.fhjkjnk.SoundManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 敌人子弹管理器. Types 1 small round, 2 big round, 3 the boss's orb, 5 missile (drawn turned by
 * r). While the bomb runs every enemy bullet is wiped out.
 */
public class NZDManager {
	/** damage per type */
	static final int[] POWER = { 0, 4, 6, 8, 0, 8 };

	Bitmap[] im;
	/** type (0 free), x, y, vx, vy, r */
	float[][] zd = new float[300][6];

	public void Init() {
		if (im == null) {
			im = new Bitmap[6];
			im[1] = ImageTools.readBitMap_name("npczd/zd1");
			im[2] = ImageTools.readBitMap_name("npczd/zd2");
			im[3] = ImageTools.readBitMap_name("npczd/zd3");
			im[5] = ImageTools.readBitMap_name("npczd/zd5");
		}
		for (int i = 0; i < zd.length; i++) {
			zd[i][0] = 0;
		}
	}

	public void create(int type, float x, float y, float vx, float vy) {
		create_r(type, x, y, vx, vy, 0);
	}

	public void create_r(int type, float x, float y, float vx, float vy, int r) {
		for (int i = 0; i < zd.length; i++) {
			if (zd[i][0] == 0) {
				zd[i][0] = type;
				zd[i][1] = x;
				zd[i][2] = y;
				zd[i][3] = vx;
				zd[i][4] = vy;
				zd[i][5] = r;
				return;
			}
		}
	}

	public void update(GameVeiw gameVeiw) {
		for (int i = 0; i < zd.length; i++) {
			float[] z = zd[i];
			if (z[0] == 0) {
				continue;
			}
			z[1] += z[3];
			z[2] += z[4];
			if (Player.BS || z[1] < -50 || z[1] > 530 || z[2] < -50 || z[2] > 850) {
				z[0] = 0;
			} else if (onPlayer(z[1], z[2], 0, 0)) {
				hurt(POWER[(int) z[0]]);
				z[0] = 0;
			}
		}
	}

	/**
	 * Whether a w by h box centred on (x, y), with rx and ry half its size, touches the core of
	 * the player's ship: half the sprite, about its centre. Never while it dies or flies off.
	 */
	public static boolean onPlayer(float x, float y, float rx, float ry) {
		return Player.state != 3 && Player.state != 4
				&& Math.abs(x - Player.x - Player.w) < rx + Player.w / 2
				&& Math.abs(y - Player.y - Player.h) < ry + Player.h / 2;
	}

	/**
	 * The player is hit: the laser shield takes it while it is up, else the life bar. A bar at 0
	 * kills the ship (state 3, which Player plays out). With vibration on, the phone shakes.
	 */
	public static void hurt(int power) {
		if (Player.Player_Hood && Player.Player_HoodLife > 0) {
			Player.Player_HoodLife -= power;
		} else {
			Background.PLAYER_LIFE -= power;
			if (Background.PLAYER_LIFE <= 0) {
				Background.PLAYER_LIFE = 0;
				Player.state = 3;
				if (GameVeiw.isPlayMusic) {
					SoundManager.player(7);
				}
			}
		}
		if (GameVeiw.SHAKE) {
			GameActivity.activity.shock();
		}
	}

	public void render(Canvas g, Paint p) {
		ZDManager.draw(g, p, im, zd);
	}

	public void release() {
		im = null;
		for (int i = 0; i < zd.length; i++) {
			zd[i][0] = 0;
		}
	}
}
