package Little_Boss;

import NPCManager.NPC;
import NPCManager.NPCManager;

import NPCZDManager.NZDManager;

import Player.Player;

import TXManager.TXManager;

import Tools.ImageTools;

import akdh.qwej.fhjkjnk.GameVeiw;
import akdh.qwej.fhjkjnk.Backpack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 小怪管理器: the mini-bosses. Two enter at frame 300 of a level, sway and fire, and leave
 * downwards after 400 frames unless shot down first. In the tutorial, teach brings the three that
 * only the bomb clears; once it has, the ship flies off (Player.state 4).
 */
public class Little_BossManager {
	public static NPC[] little_Boss = new NPC[5];
	/** 教学: the mini-bosses' lesson is on */
	public static boolean teach;
	Bitmap im;
	int t;
	boolean teach_wave;

	/** 小怪: comes down to y 150, then sways from side to side, firing at the player. */
	static class Boss extends NPC {
		int t, dx = 3;
		boolean fire;

		Boss(Bitmap im, float x, boolean fire) {
			super(im, x, -60, 0, 0, new int[][] { { 0, 0, 1, 1 } }, 130, 110, 65, 55);
			this.fire = fire;
			life = fire ? 500 : 5000;
		}

		@Override
		public void upDate(GameVeiw gameVeiw) {
			nextFrame();
			t++;
			if (y < 150) {
				y += 5;
			} else if (fire && t > 400) {
				y += 6;
			} else {
				x += dx;
				if (x < 70 || x > 410) {
					dx = -dx;
				}
			}
			if (fire && t % 60 == 0 && !Player.BS) {
				float px = Player.x + Player.w - x, py = Player.y + Player.h - y;
				double d = Math.hypot(px, py);
				gameVeiw.nzdManager.create_r(5, x, y + 40, (float) (8 * px / d), (float) (8 * py / d),
						(int) Math.toDegrees(Math.atan2(-px, py)));
				gameVeiw.nzdManager.create(1, x - 40, y + 40, -2, 9);
				gameVeiw.nzdManager.create(1, x + 40, y + 40, 2, 9);
			}
		}
	}

	public void Init() {
		if (im == null) {
			im = ImageTools.readBitMap_name("littleboss/little_boss");
		}
		for (int i = 0; i < little_Boss.length; i++) {
			little_Boss[i] = null;
		}
		t = 0;
		teach = teach_wave = false;
	}

	public void upDate(GameVeiw gameVeiw) {
		t++;
		if (Backpack.Teach && t == 300) {
			little_Boss[0] = new Boss(im, 140, true);
			little_Boss[1] = new Boss(im, 340, true);
		}
		if (!Backpack.Teach && teach && !teach_wave) {
			for (int i = 0; i < 3; i++) {
				little_Boss[i] = new Boss(im, 100 + 140 * i, false);
			}
			teach_wave = true;
		}
		for (int i = 0; i < little_Boss.length; i++) {
			NPC b = little_Boss[i];
			if (b == null) {
				continue;
			}
			b.upDate(gameVeiw);
			if (b.y > 900) {
				little_Boss[i] = null;
			} else if (Player.BS && Backpack.Teach) {
				damage(gameVeiw, i, 20);
			} else if (NZDManager.onPlayer(b.x, b.y, b.w / 2, b.h / 2)) {
				NZDManager.hurt(15);
			}
		}
		if (teach_wave && !alive() && GameVeiw.xsteach_bisha && !Player.BS && Player.state != 4) {
			Player.state = 4;
		}
	}

	/** Whether a mini-boss is on its way or on screen. */
	public boolean alive() {
		for (NPC b : little_Boss) {
			if (b != null) {
				return true;
			}
		}
		return false;
	}

	void damage(GameVeiw gameVeiw, int i, int power) {
		NPC b = little_Boss[i];
		b.life -= power;
		if (b.life <= 0) {
			little_Boss[i] = null;
			TXManager.create(1, b.x, b.y);
			NPCManager.reward(gameVeiw, b.x, b.y, 1000);
		}
	}

	/** A player bullet at (x, y) with the given power: whether a mini-boss took it. */
	public boolean hit(GameVeiw gameVeiw, float x, float y, int power) {
		for (int i = 0; i < little_Boss.length; i++) {
			if (little_Boss[i] != null && NPCManager.touch(little_Boss[i], x, y)) {
				damage(gameVeiw, i, power);
				return true;
			}
		}
		return false;
	}

	public void render(Canvas g, Paint p) {
		for (NPC b : little_Boss) {
			if (b != null) {
				b.render(g, p);
			}
		}
	}

	public void release() {
		im = null;
		for (int i = 0; i < little_Boss.length; i++) {
			little_Boss[i] = null;
		}
		teach = false;
	}
}
