package BossManager;

import NPCManager.NPC;
import NPCManager.NPCManager;

import NPCZDManager.NZDManager;

import Player.Player;

import TXManager.TXManager;

import Tools.Draw;
import Tools.ImageTools;

import akdh.qwej.fhjkjnk.GameVeiw;
import akdh.qwej.fhjkjnk.SoundManager;
import akdh.qwej.fhjkjnk.Backpack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 大怪. Once the level's waves are over and no mini-boss is left, the warning sounds
 * (BOSS_COMEING) and the backdrop speeds up (BJ_JIASU) until Background raises SHOWBOSS; then the
 * level's boss comes down, sways and fires. Its death ends the flags and sets player_move, on
 * which Player flies the ship off and wins.
 */
public class BossManager {
	public static boolean SHOWBOSS, BOSS_COMEING, BJ_JIASU, player_move;
	/** the boss while it lives */
	public NPC boss;
	Bitmap[] im;
	int life, t;

	/** The boss of a level: comes down to y 170, sways, and fires one of three patterns in turn. */
	static class Boss extends NPC {
		int t, dx = 3;

		Boss(Bitmap im, int life) {
			super(im, 240, -120, 0, 0, new int[][] { { 0, 0, 1, 1 } }, 240, 200, 120, 100);
			this.life = life;
		}

		@Override
		public void upDate(GameVeiw gameVeiw) {
			nextFrame();
			if (y < 170) {
				y += 4;
				return;
			}
			x += dx;
			if (x < 130 || x > 350) {
				dx = -dx;
			}
			t++;
			if (t % 40 != 0 || Player.BS) {
				return;
			}
			int n = 2 + GameVeiw.GUAN_NUM / 2;
			switch (t / 40 % 3) {
			case 0:
				// aimed missiles
				float px = Player.x + Player.w - x, py = Player.y + Player.h - y;
				double d = Math.hypot(px, py);
				for (int i = -1; i <= 1; i++) {
					gameVeiw.nzdManager.create_r(5, x + i * 40, y + 80, (float) (9 * px / d),
							(float) (9 * py / d), (int) Math.toDegrees(Math.atan2(-px, py)));
				}
				break;
			case 1:
				// a fan downwards
				for (int i = -n; i <= n; i++) {
					gameVeiw.nzdManager.create(1, x, y + 80, i * 2, 8);
				}
				break;
			default:
				// a ring of orbs
				for (int i = 0; i < 4 * n; i++) {
					double a = Math.PI * 2 * i / (4 * n);
					gameVeiw.nzdManager.create(3, x, y, (float) (6 * Math.sin(a)), (float) (6 * Math.cos(a)));
				}
				break;
			}
		}
	}

	public void Init() {
		if (im == null) {
			im = new Bitmap[3];
			im[0] = ImageTools.readBitMap_name("boss/boss" + GameVeiw.GUAN_NUM);
			im[1] = ImageTools.readBitMap_name("boss/warning");
			im[2] = ImageTools.readBitMap_name("boss/xuetiao");
		}
		boss = null;
		t = 0;
		SHOWBOSS = BOSS_COMEING = BJ_JIASU = player_move = false;
	}

	public void upDate(GameVeiw gameVeiw) {
		t++;
		if (Backpack.Teach && !BOSS_COMEING && !player_move && GameVeiw.npcManager.end
				&& !gameVeiw.little_BossManager.alive()) {
			BOSS_COMEING = true;
			BJ_JIASU = true;
			if (GameVeiw.isPlayMusic) {
				SoundManager.mp[0].pause();
				SoundManager.mp[1].start();
				SoundManager.mp[2].start();
			}
		}
		if (SHOWBOSS && boss == null) {
			life = 1000 + 250 * GameVeiw.GUAN_NUM;
			boss = new Boss(im[0], life);
		}
		if (boss != null) {
			boss.upDate(gameVeiw);
			if (Player.BS) {
				damage(gameVeiw, 10);
			} else if (NZDManager.onPlayer(boss.x, boss.y, boss.w / 2, boss.h / 2)) {
				NZDManager.hurt(20);
			}
		}
	}

	/**
	 * The boss loses power. At no life left: big explosions, sound 6, its reward and ten coins;
	 * the flags end and the ship may fly off.
	 */
	void damage(GameVeiw gameVeiw, int power) {
		boss.life -= power;
		if (boss.life > 0) {
			return;
		}
		NPC b = boss;
		boss = null;
		for (int i = -1; i <= 1; i++) {
			TXManager.create(1, b.x + i * 70, b.y + i * 30);
		}
		if (GameVeiw.isPlayMusic) {
			SoundManager.player(6);
		}
		NPCManager.reward(gameVeiw, b.x, b.y, 2000 * GameVeiw.GUAN_NUM);
		for (int i = 0; i < 10; i++) {
			gameVeiw.djManager.create(1, b.x - 90 + i * 20, b.y + (i % 3) * 30);
		}
		SHOWBOSS = BOSS_COMEING = BJ_JIASU = false;
		player_move = true;
	}

	/** A player bullet at (x, y) with the given power: whether the boss took it. */
	public boolean hit(GameVeiw gameVeiw, float x, float y, int power) {
		if (boss != null && NPCManager.touch(boss, x, y)) {
			damage(gameVeiw, power);
			return true;
		}
		return false;
	}

	public void render(Canvas g, Paint p, GameVeiw gameVeiw) {
		if (BOSS_COMEING && !SHOWBOSS && t / 8 % 2 == 0) {
			g.drawBitmap(im[1], 40, 300, p);
		}
		if (boss != null) {
			boss.render(g, p);
			// 血条: what is left of the boss's life
			g.drawBitmap(im[2], 40, 30, p);
			Draw.drawFillRect(g, Color.RED, 44, 34, 392 * Math.max(boss.life, 0) / life, 12, 255, p);
		}
	}

	public void release() {
		im = null;
		boss = null;
		SHOWBOSS = BOSS_COMEING = BJ_JIASU = player_move = false;
	}
}
