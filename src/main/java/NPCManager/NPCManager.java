package NPCManager;

import Game_Background.Background;

import Little_Boss.Little_BossManager;

import NPCZDManager.NZDManager;

import Player.Player;

import TXManager.TXManager;

import Tools.ImageTools;
import Tools.Tools;

import akdh.qwej.fhjkjnk.GameVeiw;
import akdh.qwej.fhjkjnk.SoundManager;
import akdh.qwej.fhjkjnk.Backpack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * npc管理器. In a level it sends the level's waves in at their frames, moves the enemies, drops
 * those that leave the screen, and lets a ship that rams the player hurt it. Once the last wave is
 * out and cleared (or has lingered 400 frames) it sets end, and the boss may come. In the
 * first-run tutorial it sends the lessons instead.
 */
public class NPCManager {
	/** 敌机 */
	public NPC[] npc = new NPC[60];
	/** 关卡小怪全部出完 */
	public boolean end;
	Bitmap[] im;
	int t, wave, teach_step, teach_t;
	boolean teach_drop;

	static final int[] KINDS = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18,
			19, 24, 27, 33, 66, 333 };
	/**
	 * For each level 1 to 8, its waves: {frame, kind, count, x, dx, y, dy, vx, vy}. A wave sends
	 * count ships of NPC&lt;kind&gt; at (x + i * dx, y + i * dy), each given (vx, vy).
	 */
	static final int[][][] WAVES = {
			{ { 20, 1, 3, 120, 120, -60, 0, 0, 0 }, { 100, 2, 4, -40, -60, 80, -40, 6, 4 },
					{ 180, 3, 4, 520, 60, 80, -40, -6, 4 }, { 260, 4, 3, 120, 120, -60, 0, 0, 0 },
					{ 340, 5, 2, 160, 160, -60, 0, 0, 0 }, { 420, 1, 4, 90, 100, -60, -60, 0, 0 },
					{ 500, 2, 4, 520, 60, 80, -40, -6, 4 } },
			{ { 20, 9, 3, 120, 120, -60, 0, 0, 0 }, { 100, 6, 2, 140, 200, -60, 0, 0, 0 },
					{ 180, 8, 3, -60, -150, 150, 0, 0, 0 }, { 260, 24, 4, -40, -60, 60, -40, 6, 5 },
					{ 340, 7, 1, 240, 0, -60, 0, 0, 0 }, { 440, 9, 4, 90, 100, -60, -60, 0, 0 },
					{ 520, 24, 4, 520, 60, 60, -40, -6, 5 } },
			{ { 20, 11, 3, 120, 120, -60, 0, 0, 0 }, { 100, 66, 4, -40, -60, 60, -40, 6, 5 },
					{ 180, 10, 2, 140, 200, -80, 0, 0, 0 }, { 280, 12, 1, 240, 0, -60, 0, 0, 0 },
					{ 360, 66, 4, 520, 60, 60, -40, -6, 5 }, { 440, 11, 4, 90, 100, -60, -60, 0, 0 } },
			{ { 20, 13, 3, 120, 120, -60, 0, 0, 0 }, { 100, 15, 3, -50, -80, 150, 0, 0, 0 },
					{ 200, 14, 1, 240, 0, -60, 0, 0, 0 }, { 300, 15, 3, 530, 80, 220, 0, 0, 0 },
					{ 400, 13, 4, 90, 100, -60, -60, 0, 0 } },
			{ { 20, 17, 2, 120, 240, -60, 0, 0, 0 }, { 120, 18, 3, -50, -80, 150, 0, 0, 0 },
					{ 220, 16, 1, 240, 0, -60, 0, 0, 0 }, { 320, 18, 3, 530, 80, 220, 0, 0, 0 },
					{ 420, 17, 2, 360, -240, -60, 0, 0, 0 } },
			{ { 20, 19, 3, -50, -80, 150, 0, 0, 0 }, { 120, 27, 2, -60, -200, 200, 0, 0, 0 },
					{ 220, 33, 3, 530, 80, 150, 0, 0, 0 }, { 320, 27, 2, -60, -200, 120, 0, 0, 0 },
					{ 420, 19, 3, 530, 80, 220, 0, 0, 0 } },
			{ { 20, 333, 3, 120, 120, -60, 0, 0, 0 }, { 100, 5, 3, 120, 120, -60, 0, 0, 0 },
					{ 200, 7, 2, 140, 200, -60, 0, 0, 0 }, { 320, 333, 4, 90, 100, -60, 0, 0, 0 },
					{ 420, 10, 2, 140, 200, -80, 0, 0, 0 } },
			{ { 20, 17, 2, 120, 240, -60, 0, 0, 0 }, { 100, 33, 3, -50, -80, 150, 0, 0, 0 },
					{ 200, 6, 3, 120, 120, -60, 0, 0, 0 }, { 300, 14, 1, 240, 0, -60, 0, 0, 0 },
					{ 400, 19, 3, 530, 80, 220, 0, 0, 0 }, { 480, 17, 2, 360, -240, -60, 0, 0, 0 } } };

	public void Init() {
		if (im == null) {
			im = new Bitmap[334];
			for (int k : KINDS) {
				im[k] = ImageTools.readBitMap_name("npc/npc" + k);
			}
		}
		for (int i = 0; i < npc.length; i++) {
			npc[i] = null;
		}
		t = 0;
		wave = 0;
		end = false;
		teach_step = 0;
		teach_t = 0;
		teach_drop = false;
	}

	NPC newNPC(int kind, float x, float y, float vx, float vy) {
		switch (kind) {
		case 1: return new NPC1(im[kind], x, y, vx, vy);
		case 2: return new NPC2(im[kind], x, y, vx, vy);
		case 3: return new NPC3(im[kind], x, y, vx, vy);
		case 4: return new NPC4(im[kind], x, y, vx, vy);
		case 5: return new NPC5(im[kind], x, y, vx, vy);
		case 6: return new NPC6(im[kind], x, y, vx, vy);
		case 7: return new NPC7(im[kind], x, y, vx, vy);
		case 8: return new NPC8(im[kind], x, y, vx, vy);
		case 9: return new NPC9(im[kind], x, y, vx, vy);
		case 10: return new NPC10(im[kind], x, y, vx, vy);
		case 11: return new NPC11(im[kind], x, y, vx, vy);
		case 12: return new NPC12(im[kind], x, y, vx, vy);
		case 13: return new NPC13(im[kind], x, y, vx, vy);
		case 14: return new NPC14(im[kind], x, y, vx, vy);
		case 15: return new NPC15(im[kind], x, y, vx, vy);
		case 16: return new NPC16(im[kind], x, y, vx, vy);
		case 17: return new NPC17(im[kind], x, y, vx, vy);
		case 18: return new NPC18(im[kind], x, y, vx, vy);
		case 19: return new NPC19(im[kind], x, y, vx, vy);
		case 24: return new NPC24(im[kind], x, y, vx, vy);
		case 27: return new NPC27(im[kind], x, y, vx, vy);
		case 33: return new NPC33(im[kind], x, y, vx, vy);
		case 66: return new NPC66(im[kind], x, y, vx, vy);
		default: return new NPC333(im[kind], x, y, vx, vy);
		}
	}

	/** Sends count ships of a kind into free slots; those with no slot are not sent. */
	void send(int[] w) {
		for (int i = 0, s = 0; i < w[2]; i++) {
			while (s < npc.length && npc[s] != null) {
				s++;
			}
			if (s < npc.length) {
				npc[s] = newNPC(w[1], w[3] + i * w[4], w[5] + i * w[6], w[7], w[8]);
			}
		}
	}

	int count() {
		int n = 0;
		for (NPC e : npc) {
			if (e != null) {
				n++;
			}
		}
		return n;
	}

	public void upDate(GameVeiw gameVeiw) {
		t++;
		if (Backpack.Teach) {
			int[][] w = WAVES[GameVeiw.GUAN_NUM - 1];
			while (wave < w.length && t >= w[wave][0]) {
				send(w[wave++]);
			}
			if (wave >= w.length && (count() == 0 || t > w[w.length - 1][0] + 400)) {
				end = true;
			}
		} else {
			teach(gameVeiw);
		}
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] == null) {
				continue;
			}
			npc[i].upDate(gameVeiw);
			NPC n = npc[i];
			if (n.x < -300 || n.x > 780 || n.y < -300 || n.y > 950) {
				npc[i] = null;
			} else if (Player.BS && n.y > 0 && n.y < 800) {
				damage(gameVeiw, i, 20);
			} else if (NZDManager.onPlayer(n.x, n.y, n.w / 2, n.h / 2)) {
				NZDManager.hurt(10);
				damage(gameVeiw, i, 100);
			}
		}
	}

	/**
	 * 教学: waves of harmless ships, down the ship's line of fire, whose first kill drops the bullet
	 * item, then the shield item, until each lesson is done; then the side-gun, armour and phantom
	 * lessons in turn; then a bomb dropped on the ship and the mini-bosses' wave, which the bomb
	 * lesson clears.
	 */
	void teach(GameVeiw gameVeiw) {
		switch (teach_step) {
		case 0:
		case 1:
			if (teach_step == 0 ? GameVeiw.xsteach_zd : GameVeiw.xsteach_jiguangdun) {
				teach_step++;
				teach_t = 0;
			} else if (count() == 0 && ++teach_t > 20) {
				send(new int[] { 0, 2, 3, Player.x + Player.w, 0, -60, -140, 0, 5 });
				teach_drop = true;
				teach_t = 0;
			}
			break;
		case 2:
		case 3:
		case 4:
		case 5:
			if (++teach_t > 40) {
				teach_t = 0;
				teach_step++;
				if (teach_step == 3) {
					GameVeiw.teach_ceyi = true;
				} else if (teach_step == 4) {
					GameVeiw.teach_hujia = true;
				} else if (teach_step == 5) {
					GameVeiw.teach_huanying = true;
				} else {
					gameVeiw.djManager.create(5, Player.x + Player.w, Player.y + Player.h);
					Little_BossManager.teach = true;
					break;
				}
				GameVeiw.isRUN = false;
			}
			break;
		}
	}

	/** The ship at i loses power; at no life left it explodes and pays its reward. */
	void damage(GameVeiw gameVeiw, int i, int power) {
		NPC n = npc[i];
		n.life -= power;
		if (n.life <= 0) {
			npc[i] = null;
			TXManager.create(2, n.x, n.y);
			reward(gameVeiw, n.x, n.y, 100);
			if (teach_drop) {
				gameVeiw.djManager.create(teach_step == 0 ? 3 : 4, n.x, n.y);
				teach_drop = false;
			}
		}
	}

	/** A player bullet at (x, y) with the given power: whether a ship took it. */
	public boolean hit(GameVeiw gameVeiw, float x, float y, int power) {
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] != null && touch(npc[i], x, y)) {
				damage(gameVeiw, i, power);
				return true;
			}
		}
		return false;
	}

	/** Whether (x, y) lies inside the enemy's frame. */
	public static boolean touch(NPC n, float x, float y) {
		return Math.abs(x - n.x) < n.w / 2 && Math.abs(y - n.y) < n.h / 2;
	}

	/**
	 * A kill: sound 5, one more kill, score, and by chance (always with 百分百掉落) a drop at
	 * (x, y), mostly a coin, now and then another item. 双倍奖励 doubles the score and the drop.
	 */
	public static void reward(GameVeiw gameVeiw, float x, float y, int score) {
		int n = Backpack.BUY_SHOP2 ? 2 : 1;
		if (GameVeiw.isPlayMusic) {
			SoundManager.player(5);
		}
		Backpack.KONPC++;
		Background.SCORE += score * n;
		if (Backpack.BUY_SHOP1 || Tools.getRandom(1, 3)) {
			for (int i = 0; i < n; i++) {
				gameVeiw.djManager.create(Tools.getRandom(1, 10) ? 2 + Tools.getRandom(4) : 1,
						x + i * 30, y);
			}
		}
	}

	public void render(Canvas g, Paint p) {
		for (NPC n : npc) {
			if (n != null) {
				n.render(g, p);
			}
		}
	}

	public void release() {
		im = null;
		for (int i = 0; i < npc.length; i++) {
			npc[i] = null;
		}
	}
}
