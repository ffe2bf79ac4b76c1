package Player_ZDManager;

import Little_Boss.Little_BossManager;

import NPCManager.NPC;
import NPCManager.NPCManager;

import Tools.ImageTools;

import akdh.qwej.fhjkjnk.GameVeiw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 玩家子弹管理器. Bullet types: 1 homing missile (plane 0's extra shot), 2 spread laser (fire type
 * 1), 3 and 4 side guns to the right and left, 5 heavy and 6 light main gun, 7 plane 1's cannon,
 * 8 plane 1's side shots, 9 the wingmen's shots, 10 plane 2's homing plasma. A caller that passes
 * 0, 0 lets the type choose: 7 and 9 fly straight up, 1 and 10 steer at the nearest enemy. r turns
 * the drawing. Only in a level (GAME_START) do bullets hit anything; on the shop and plane screens
 * they are a preview.
 */
public class ZDManager {
	/** speed of a type fired with 0, 0 */
	static final int[] SPEED = { 0, 14, 0, 0, 0, 0, 0, 20, 0, 18, 14 };
	/** damage per type */
	static final int[] POWER = { 0, 30, 12, 5, 5, 10, 7, 15, 8, 12, 15 };

	Bitmap[] im = new Bitmap[11];
	/** type (0 free), x, y, vx, vy, r, homing */
	float[][] zd = new float[300][7];

	public ZDManager() {
		for (int i = 1; i < im.length; i++) {
			im[i] = ImageTools.readBitMap_name("zd/zd" + i);
		}
	}

	public void create(int type, float x, float y, float vx, float vy, int r) {
		for (int i = 0; i < zd.length; i++) {
			if (zd[i][0] == 0) {
				float[] z = zd[i];
				z[0] = type;
				z[1] = x;
				z[2] = y;
				z[3] = vx;
				z[4] = vy;
				z[5] = r;
				z[6] = 0;
				if (vx == 0 && vy == 0) {
					z[4] = -SPEED[type];
					z[6] = type == 1 || type == 10 ? 1 : 0;
				}
				return;
			}
		}
	}

	public void upDate(GameVeiw gameVeiw) {
		boolean level = GameVeiw.CANVASINDEX == GameVeiw.GAME_START;
		for (int i = 0; i < zd.length; i++) {
			float[] z = zd[i];
			if (z[0] == 0) {
				continue;
			}
			int type = (int) z[0];
			if (z[6] == 1 && level) {
				NPC n = target(gameVeiw, z[1], z[2]);
				if (n != null) {
					double d = Math.hypot(n.x - z[1], n.y - z[2]);
					z[3] = (float) (SPEED[type] * (n.x - z[1]) / d);
					z[4] = (float) (SPEED[type] * (n.y - z[2]) / d);
					z[5] = (float) Math.toDegrees(Math.atan2(z[3], -z[4]));
				}
			}
			z[1] += z[3];
			z[2] += z[4];
			if (z[1] < -50 || z[1] > 530 || z[2] < -50 || z[2] > 850) {
				z[0] = 0;
			} else if (level
					&& (GameVeiw.npcManager.hit(gameVeiw, z[1], z[2], POWER[type])
							|| gameVeiw.little_BossManager.hit(gameVeiw, z[1], z[2], POWER[type])
							|| gameVeiw.bossManager.hit(gameVeiw, z[1], z[2], POWER[type]))) {
				z[0] = 0;
			}
		}
	}

	/** The enemy on screen nearest to (x, y), or null. */
	NPC target(GameVeiw gameVeiw, float x, float y) {
		NPC best = null;
		double bd = Double.MAX_VALUE;
		for (NPC[] a : new NPC[][] { GameVeiw.npcManager.npc, Little_BossManager.little_Boss,
				{ gameVeiw.bossManager.boss } }) {
			for (NPC n : a) {
				double d = n == null || n.y <= 0 ? bd : Math.hypot(n.x - x, n.y - y);
				if (d < bd) {
					bd = d;
					best = n;
				}
			}
		}
		return best;
	}

	public void render(Canvas g, Paint p) {
		draw(g, p, im, zd);
	}

	/** Draws a pool of bullets, {type (0 free), x, y, vx, vy, r, ...}: each centred, turned by r. */
	public static void draw(Canvas g, Paint p, Bitmap[] im, float[][] zd) {
		for (float[] z : zd) {
			if (z[0] != 0) {
				Bitmap b = im[(int) z[0]];
				ImageTools.paintRotateImage(g, b, z[1], z[2], b.getWidth() / 2, b.getHeight() / 2, z[5], p);
			}
		}
	}

	public void clear() {
		for (int i = 0; i < zd.length; i++) {
			zd[i][0] = 0;
		}
	}
}
