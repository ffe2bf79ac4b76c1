/*
 * Runs the in-game backdrop, HUD and overlay panels for a level, and the touch handling that
 * drives them. Init fills a fixed-slot bitmap table and resets the counters. update advances the
 * scrolling, the passing overlay, the CJ_ID zoom pop-up and the ID blink. render and render_kuang
 * draw from that state. TochDown and TochUp turn touches into button flags and into changes on the
 * shared static state of GameVeiw, Backpack and Player. Init loads nothing while the table is
 * non-null, so release must run before a later Init can load a different level or language.
 */
package Game_Background;

import BossManager.BossManager;

import Player.Player;

import Tools.Draw;
import Tools.ImageTools;
import Tools.Tools;

import akdh.qwej.fhjkjnk.AdunionIns;
import akdh.qwej.fhjkjnk.GameActivity;
import akdh.qwej.fhjkjnk.GameVeiw;
import akdh.qwej.fhjkjnk.SoundManager;
import akdh.qwej.fhjkjnk.Backpack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

import java.util.Random;

/**
 * The background array is used by fixed slot: 0 is the scrolling backdrop, 37 to 39 are the
 * overlays picked by cloud, 30 to 33 are picked by ID, 55 to 62 by CJ_ID, and the rest are HUD and
 * panel art read at literal coordinates.
 */
public class Background {
	/**
	 * Has 80 slots, but only some are filled. Slots 41 to 54 load only when Backpack.Teach is
	 * false, and no slot from 1 to 3, 40 or 68 upward is assigned in Init.
	 */
	public Bitmap background[];
	/**
	 * background_y is the top of the first backdrop copy. It stays in [-1600, 0) because update
	 * wraps it. temp1 counts update1 calls during the REPLAY/AGAIN wait. clound_t counts update
	 * calls until the next overlay starts.
	 */
	int background_y, clound_t, temp1;
	boolean clound_true;
	/**
	 * cloud is -1 until the first pick, then 0 to 2. bjwu_y is the overlay's y. jiasu is the
	 * scroll step while BossManager.BJ_JIASU is set, and jiasu_t counts frames between its
	 * increases. time, suofangstate, sx and sy drive the zoom of slot 64.
	 */
	int cloud, jiasu, jiasu_t, bjwu_y, time, suofangstate, sx, sy;
	/**
	 * Statics shared with other classes: ID (1 to 4) and CJ_ID (1 to 8) choose the pop-up art.
	 * PLAYER_LIFE is the clip width in pixels of the life bar. SCORE is drawn on the HUD and the
	 * end panels.
	 */
	public static int ID, CJ_ID, PLAYER_LIFE, SCORE;
	/**
	 * Pressed-state flags. TochDown sets or clears them from hit tests, render_kuang swaps to the
	 * pressed art while one is set, and TochUp acts on them and clears them.
	 */
	public boolean continue_game, return_menu, game_set, qianghua, paush;
	/**
	 * REPLAY is set by a revive purchase and cleared by update1. This class only writes replaye
	 * and return_choselevels. dj_logo and cj_logo gate the pop-ups that render_kuang draws.
	 */
	public static boolean REPLAY, replaye, return_choselevels, dj_logo,
			cj_logo;
	Random random = new Random();
	/**
	 * Blink counters for the ID pop-up. They are static, so every instance shares one blink
	 * sequence.
	 */
	public static int t, m;
	/** The finger that touched the revive offer is still down; the lost screen waits for the next. */
	boolean revive_touch;

	/**
	 * Loads only while background is null, so repeat calls during a level keep the current art and
	 * counters. After loading, it resets the scroll positions, the button flags, the score, the
	 * overlay and boss-speed state and the zoom size.
	 */
	public void Init() {
		// The two branches differ only in asset folders. The true branch reads game/, DJ/ and
		// qianghua/, and the false branch reads the matching English-prefixed folders for
		// text-bearing art. Indices and resets are the same in both.
		if (GameActivity.Language) {
			if (background == null) {
				background = new Bitmap[80];
				// When Backpack.Teach is false, slot 0 is always background_levels_2 whatever
				// NOWLEVEL is, and slots 41 to 54 are loaded as well.
				if (!Backpack.Teach) {
					background[0] = ImageTools
							.readBitMap_name_jpg("background/background_levels_2");
					background[41] = ImageTools.readBitMap_name("game/teach");
					background[42] = ImageTools
							.readBitMap_name("game/teach_zd");
					background[43] = ImageTools
							.readBitMap_name("game/teach_jiguagndun");
					background[44] = ImageTools
							.readBitMap_name("game/teach_ceyi");
					background[45] = ImageTools
							.readBitMap_name("game/teach_hujia");
					background[46] = ImageTools
							.readBitMap_name("game/teach_huanying");
					background[47] = ImageTools
							.readBitMap_name("game/teach_bisha");
					background[48] = ImageTools.readBitMap_name("game/tx1");
					background[49] = ImageTools.readBitMap_name("game/tx2");
					background[50] = ImageTools.readBitMap_name("game/tx3");
					background[51] = ImageTools.readBitMap_name("game/tx4");
					background[52] = ImageTools.readBitMap_name("game/tx5");
					background[53] = ImageTools.readBitMap_name("game/tx6");
					background[54] = ImageTools.readBitMap_name("game/tx7");
				} else {
					// NOWLEVEL 0 to 7 maps to background_levels_1 to background_levels_8. For
					// example, level 3 loads background_levels_4.
					switch (GameVeiw.NOWLEVEL) {
					case 0:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_1");
						break;
					case 1:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_2");
						break;
					case 2:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_3");
						break;
					case 3:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_4");
						break;
					case 4:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_5");
						break;
					case 5:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_6");
						break;
					case 6:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_7");
						break;
					case 7:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_8");
						break;
					default:
						break;
					}
				}
				background[4] = ImageTools.readBitMap_name("game/BS_touch");
				background[5] = ImageTools.readBitMap_name("game/xuetiao");
				background[6] = ImageTools.readBitMap_name("game/money");
				background[7] = ImageTools.readBitMap_name("game/paush");
				background[8] = ImageTools.readBitMap_name("game/xuetiao1");
				background[9] = ImageTools.readBitMap_name("background/money");
				background[10] = ImageTools.readBitMap_name("background/BS");
				background[11] = ImageTools.readBitMap_name("game/paush1");
				background[12] = ImageTools.readBitMap_name("game/continue");
				background[13] = ImageTools.readBitMap_name("game/continue1");
				background[14] = ImageTools.readBitMap_name("game/qianghua");
				background[15] = ImageTools.readBitMap_name("game/qianghua1");
				background[16] = ImageTools.readBitMap_name("game/back_mune");
				background[17] = ImageTools.readBitMap_name("game/back_mune1");
				background[18] = ImageTools.readBitMap_name("game/game_over");
				background[19] = ImageTools.readBitMap_name("game/game_win");
				background[20] = ImageTools.readBitMap_name("game/game_lost");
				background[21] = ImageTools.readBitMap_name("game/over_num");
				background[22] = ImageTools.readBitMap_name("game/dj_levels");
				background[23] = ImageTools.readBitMap_name("game/xuetiao2");
				background[24] = ImageTools.readBitMap_name("game/xuetiao3");
				background[25] = ImageTools.readBitMap_name("game/xuetiao4");
				background[26] = ImageTools.readBitMap_name("game/xuetiao5");
				background[27] = ImageTools.readBitMap_name("game/xuetiao6");
				background[28] = ImageTools.readBitMap_name("game/game_set");
				background[29] = ImageTools.readBitMap_name("game/game_set1");
				background[30] = ImageTools.readBitMap_name("DJ/zd_logo");
				background[31] = ImageTools.readBitMap_name("DJ/life_logo");
				background[32] = ImageTools.readBitMap_name("DJ/dun_logo");
				background[33] = ImageTools.readBitMap_name("DJ/bs_logo");
				background[34] = ImageTools.readBitMap_name("game/replay");
				background[35] = ImageTools.readBitMap_name("game/buy_bs");
				background[36] = ImageTools.readBitMap_name("game/buy_levels");
				background[37] = ImageTools.readBitMap_name("background/bj_wu");
				background[38] = ImageTools
						.readBitMap_name("background/cloud1");
				background[39] = ImageTools
						.readBitMap_name("background/cloud2");
				background[55] = ImageTools.readBitMap_name("qianghua/cj1");
				background[56] = ImageTools.readBitMap_name("qianghua/cj2");
				background[57] = ImageTools.readBitMap_name("qianghua/cj3");
				background[58] = ImageTools.readBitMap_name("qianghua/cj4");
				background[59] = ImageTools.readBitMap_name("qianghua/cj5");
				background[60] = ImageTools.readBitMap_name("qianghua/cj6");
				background[61] = ImageTools.readBitMap_name("qianghua/cj7");
				background[62] = ImageTools.readBitMap_name("qianghua/cj8");
				background[63] = ImageTools.readBitMap_name("DJ/cjts");
				background[64] = ImageTools.readBitMap_name("DJ/zhang");
				background[65] = ImageTools.readBitMap_name("game/next1");
				background[66] = ImageTools.readBitMap_name("game/return");
				background[67] = ImageTools.readBitMap_name("game/replay1");
				// Both start one backdrop height (1600) above the screen. update moves the
				// backdrop down by 5 per frame, so it needs 320 frames to reach 0 and wrap.
				bjwu_y = -1600;
				background_y = -1600;
				game_set = false;
				qianghua = false;
				return_menu = false;
				continue_game = false;
				paush = false;
				// Full life-bar width grows by 52 per upgrade level. For example, Intensify[3] = 2
				// gives 2 × 52 + 102 = 206 pixels; level 0 gives 102.
				PLAYER_LIFE = Backpack.Intensify[3] * 52 + 102;
				SCORE = 0;

				// With cloud at -1, render matches no case and draws no overlay until update picks
				// one at clound_t 80.
				cloud = -1;
				clound_t = 0;
				clound_true = false;

				REPLAY = false;
				replaye = false;
				return_choselevels = false;

				// Starts at 5 so boss acceleration begins at the normal scroll step of 5 and
				// climbs in steps of 2 from there.
				jiasu = 5;
				jiasu_t = 0;
				// The zoom begins at the bitmap's own size. update shrinks sx and sy from here, so
				// slot 64 must be loaded before these lines.
				sx = background[64].getWidth();
				sy = background[64].getHeight();
				suofangstate = 0;
				time = 0;
			}
		} else {
			// Mirrors the branch above with English asset folders. Slot 64 and the non-text art
			// keep the shared paths.
			if (background == null) {
				background = new Bitmap[80];
				if (!Backpack.Teach) {
					background[0] = ImageTools
							.readBitMap_name_jpg("background/background_levels_2");
					background[41] = ImageTools
							.readBitMap_name("Englishgame/teach");
					background[42] = ImageTools
							.readBitMap_name("Englishgame/teach_zd");
					background[43] = ImageTools
							.readBitMap_name("Englishgame/teach_jiguagndun");
					background[44] = ImageTools
							.readBitMap_name("Englishgame/teach_ceyi");
					background[45] = ImageTools
							.readBitMap_name("Englishgame/teach_hujia");
					background[46] = ImageTools
							.readBitMap_name("Englishgame/teach_huanying");
					background[47] = ImageTools
							.readBitMap_name("Englishgame/teach_bisha");
					background[48] = ImageTools.readBitMap_name("game/tx1");
					background[49] = ImageTools.readBitMap_name("game/tx2");
					background[50] = ImageTools.readBitMap_name("game/tx3");
					background[51] = ImageTools.readBitMap_name("game/tx4");
					background[52] = ImageTools.readBitMap_name("game/tx5");
					background[53] = ImageTools.readBitMap_name("game/tx6");
					background[54] = ImageTools.readBitMap_name("game/tx7");
				} else {
					switch (GameVeiw.NOWLEVEL) {
					case 0:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_1");
						break;
					case 1:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_2");
						break;
					case 2:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_3");
						break;
					case 3:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_4");
						break;
					case 4:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_5");
						break;
					case 5:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_6");
						break;
					case 6:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_7");
						break;
					case 7:
						background[0] = ImageTools
								.readBitMap_name_jpg("background/background_levels_8");
						break;
					default:
						break;
					}
				}
				background[4] = ImageTools.readBitMap_name("game/BS_touch");
				background[5] = ImageTools.readBitMap_name("game/xuetiao");
				background[6] = ImageTools.readBitMap_name("game/money");
				background[7] = ImageTools.readBitMap_name("game/paush");
				background[8] = ImageTools.readBitMap_name("game/xuetiao1");
				background[9] = ImageTools.readBitMap_name("background/money");
				background[10] = ImageTools.readBitMap_name("background/BS");
				background[11] = ImageTools.readBitMap_name("game/paush1");
				background[12] = ImageTools
						.readBitMap_name("Englishgame/continue");
				background[13] = ImageTools
						.readBitMap_name("Englishgame/continue1");
				background[14] = ImageTools
						.readBitMap_name("Englishgame/qianghua");
				background[15] = ImageTools
						.readBitMap_name("Englishgame/qianghua1");
				background[16] = ImageTools
						.readBitMap_name("Englishgame/back_mune");
				background[17] = ImageTools
						.readBitMap_name("Englishgame/back_mune1");
				background[18] = ImageTools
						.readBitMap_name("Englishgame/game_over");
				background[19] = ImageTools
						.readBitMap_name("Englishgame/game_win");
				background[20] = ImageTools
						.readBitMap_name("Englishgame/game_lost");
				background[21] = ImageTools.readBitMap_name("game/over_num");
				background[22] = ImageTools.readBitMap_name("game/dj_levels");
				background[23] = ImageTools.readBitMap_name("game/xuetiao2");
				background[24] = ImageTools.readBitMap_name("game/xuetiao3");
				background[25] = ImageTools.readBitMap_name("game/xuetiao4");
				background[26] = ImageTools.readBitMap_name("game/xuetiao5");
				background[27] = ImageTools.readBitMap_name("game/xuetiao6");
				background[28] = ImageTools
						.readBitMap_name("Englishgame/game_set");
				background[29] = ImageTools
						.readBitMap_name("Englishgame/game_set1");
				background[30] = ImageTools
						.readBitMap_name("EnglishDJ/zd_logo");
				background[31] = ImageTools
						.readBitMap_name("EnglishDJ/life_logo");
				background[32] = ImageTools
						.readBitMap_name("EnglishDJ/dun_logo");
				background[33] = ImageTools
						.readBitMap_name("EnglishDJ/bs_logo");
				background[34] = ImageTools
						.readBitMap_name("Englishgame/replay");
				background[35] = ImageTools.readBitMap_name("Englishgame/buy_bs");
				background[36] = ImageTools
						.readBitMap_name("Englishgame/buy_levels");
				background[37] = ImageTools.readBitMap_name("background/bj_wu");
				background[38] = ImageTools
						.readBitMap_name("background/cloud1");
				background[39] = ImageTools
						.readBitMap_name("background/cloud2");
				background[55] = ImageTools
						.readBitMap_name("Englishqianghua/cj1");
				background[56] = ImageTools
						.readBitMap_name("Englishqianghua/cj2");
				background[57] = ImageTools
						.readBitMap_name("Englishqianghua/cj3");
				background[58] = ImageTools
						.readBitMap_name("Englishqianghua/cj4");
				background[59] = ImageTools
						.readBitMap_name("Englishqianghua/cj5");
				background[60] = ImageTools
						.readBitMap_name("Englishqianghua/cj6");
				background[61] = ImageTools
						.readBitMap_name("Englishqianghua/cj7");
				background[62] = ImageTools
						.readBitMap_name("Englishqianghua/cj8");
				background[63] = ImageTools.readBitMap_name("EnglishDJ/cjts");
				background[64] = ImageTools.readBitMap_name("DJ/zhang");
				background[65] = ImageTools.readBitMap_name("Englishgame/next1");
				background[66] = ImageTools.readBitMap_name("Englishgame/return");
				background[67] = ImageTools.readBitMap_name("Englishgame/replay1");
				bjwu_y = -1600;
				background_y = -1600;
				game_set = false;
				qianghua = false;
				return_menu = false;
				continue_game = false;
				paush = false;
				PLAYER_LIFE = Backpack.Intensify[3] * 52 + 102;
				SCORE = 0;

				cloud = -1;
				clound_t = 0;
				clound_true = false;

				REPLAY = false;
				replaye = false;
				return_choselevels = false;

				jiasu = 5;
				jiasu_t = 0;
				sx = background[64].getWidth();
				sy = background[64].getHeight();
				suofangstate = 0;
				time = 0;
			}
		}
	}

	/**
	 * Draws the backdrop twice, 1600 apart, so the whole screen stays covered while background_y
	 * runs from -1600 to 0. For example, at -400 the copies sit at -400 and 1200.
	 */
	public void render(Canvas canvas, Paint paint) {
		// While Player.BS is set and the game is not paused, the canvas is shifted by a small
		// random offset each frame to shake the scene. The shift is undone right after, so nothing
		// drawn later is offset.
		if (Player.BS && !GameVeiw.isPaush) {
			int _x = Tools.getRandom(6) + 10;
			int _y = Tools.getRandom(6) + 10;
			canvas.translate(_x, _y);
			for (int i = 0; i < 2; i++) {
				canvas.drawBitmap(background[0], 0, background_y + i * 1600,
						paint);
			}
			canvas.translate(-_x, -_y);
		} else {
			for (int i = 0; i < 2; i++) {
				canvas.drawBitmap(background[0], 0, background_y + i * 1600,
						paint);
			}
		}
		// The overlay is skipped when GUAN_NUM is 4. Otherwise cloud picks one of slots 38, 39 and
		// 37, drawn at bjwu_y; slot 38 is drawn at x 165 and the others at x 0.
		if (GameVeiw.GUAN_NUM != 4) {
			switch (cloud) {
			case 0:
				canvas.drawBitmap(background[38], 165, bjwu_y, paint);
				break;
			case 1:
				canvas.drawBitmap(background[39], 0, bjwu_y, paint);
				break;
			case 2:
				canvas.drawBitmap(background[37], 0, bjwu_y, paint);
				break;
			}
		}
	}

	/**
	 * Draws the HUD every frame and then whichever pause, end, revive or purchase panel GameVeiw
	 * flags ask for. Panels are drawn after the HUD, so they cover it.
	 */
	public void render_kuang(Canvas canvas, Paint paint) {
		// The life bar bitmap depends on Intensify[3] from 0 to 4. It is clipped to PLAYER_LIFE
		// pixels wide and 9 high, so a smaller PLAYER_LIFE shows a shorter bar. Other values draw
		// no bar.
		switch (Backpack.Intensify[3]) {
		case 0:
			ImageTools.paintImage(canvas, background[8], 38, 770, 0, 0,
					PLAYER_LIFE, 9, paint);
			break;
		case 1:
			ImageTools.paintImage(canvas, background[24], 38, 770, 0, 0,
					PLAYER_LIFE, 9, paint);
			break;
		case 2:
			ImageTools.paintImage(canvas, background[25], 38, 770, 0, 0,
					PLAYER_LIFE, 9, paint);
			break;
		case 3:
			ImageTools.paintImage(canvas, background[26], 38, 770, 0, 0,
					PLAYER_LIFE, 9, paint);
			break;
		case 4:
			ImageTools.paintImage(canvas, background[27], 38, 770, 0, 0,
					PLAYER_LIFE, 9, paint);
			break;
		}

		canvas.drawBitmap(background[4], 377, 704, paint);
		canvas.drawBitmap(background[5], -40, 706, paint);
		// Draws one slot-23 marker per upgrade level, at x 145, 198, 250 and 301. Level 3, for
		// example, draws the first three.
		switch (Backpack.Intensify[3]) {
		case 1:
			canvas.drawBitmap(background[23], 145, 765, paint);
			break;
		case 2:
			canvas.drawBitmap(background[23], 145, 765, paint);
			canvas.drawBitmap(background[23], 198, 765, paint);
			break;
		case 3:
			canvas.drawBitmap(background[23], 145, 765, paint);
			canvas.drawBitmap(background[23], 198, 765, paint);
			canvas.drawBitmap(background[23], 250, 765, paint);
			break;
		case 4:
			canvas.drawBitmap(background[23], 145, 765, paint);
			canvas.drawBitmap(background[23], 198, 765, paint);
			canvas.drawBitmap(background[23], 250, 765, paint);
			canvas.drawBitmap(background[23], 301, 765, paint);
			break;
		}

		canvas.drawBitmap(background[6], 0, 80, paint);

		// One slot-22 pip per level of Intensify[1], [2] and [4], spaced 5 pixels apart and
		// starting at x 31, 80 and 130. A count of 0 draws none.
		for (int i = 0; i < Backpack.Intensify[1]; i++) {
			canvas.drawBitmap(background[22], i * 5 + 31, 751, paint);
		}
		for (int i = 0; i < Backpack.Intensify[2]; i++) {
			canvas.drawBitmap(background[22], i * 5 + 80, 751, paint);
		}

		for (int i = 0; i < Backpack.Intensify[4]; i++) {
			canvas.drawBitmap(background[22], i * 5 + 130, 751, paint);
		}

		ImageTools.paintNumber(canvas, background[9], Backpack.LIFE, 27, 100,
				2, 16, paint);
		ImageTools.paintNumber(canvas, background[9], SCORE, 27, 150, 5, 16,
				paint);
		ImageTools.paintNumber(canvas, background[9], Backpack.MONEY, 27, 200,
				5, 16, paint);
		ImageTools.paintNumber(canvas, background[10], Backpack.BS_NUM, 399,
				777, 2, 10, paint);

		// achievement and item pop-up logos
		if (Backpack.Teach) {
			switch (CJ_ID) {
			case 1:
				if (cj_logo) {
					canvas.drawBitmap(background[63], 55, 200, paint);
					canvas.drawBitmap(background[55], 220, 200, paint);
					ImageTools.paintZoom(canvas, background[64], 240, 180, sx,
							sy, paint);
				}
				break;
			case 2:
				if (cj_logo) {
					canvas.drawBitmap(background[63], 55, 200, paint);
					canvas.drawBitmap(background[56], 220, 200, paint);
					ImageTools.paintZoom(canvas, background[64], 240, 180, sx,
							sy, paint);
				}
				break;
			case 3:
				if (cj_logo) {
					canvas.drawBitmap(background[63], 55, 200, paint);
					canvas.drawBitmap(background[57], 220, 200, paint);
					ImageTools.paintZoom(canvas, background[64], 240, 180, sx,
							sy, paint);
				}
				break;
			case 4:
				if (cj_logo) {
					canvas.drawBitmap(background[63], 55, 200, paint);
					canvas.drawBitmap(background[58], 220, 200, paint);
					ImageTools.paintZoom(canvas, background[64], 240, 180, sx,
							sy, paint);
				}
				break;
			case 5:
				if (cj_logo) {
					canvas.drawBitmap(background[63], 55, 200, paint);
					canvas.drawBitmap(background[59], 220, 200, paint);
					ImageTools.paintZoom(canvas, background[64], 240, 180, sx,
							sy, paint);
				}
				break;
			case 6:
				if (cj_logo) {
					canvas.drawBitmap(background[63], 55, 200, paint);
					canvas.drawBitmap(background[60], 220, 200, paint);
					ImageTools.paintZoom(canvas, background[64], 240, 180, sx,
							sy, paint);
				}
				break;
			case 7:
				if (cj_logo) {
					canvas.drawBitmap(background[63], 55, 200, paint);
					canvas.drawBitmap(background[61], 220, 200, paint);
					ImageTools.paintZoom(canvas, background[64], 240, 180, sx,
							sy, paint);
				}
				break;
			case 8:
				if (cj_logo) {
					canvas.drawBitmap(background[63], 55, 200, paint);
					canvas.drawBitmap(background[62], 220, 200, paint);
					ImageTools.paintZoom(canvas, background[64], 240, 180, sx,
							sy, paint);
				}
				break;
			}
			switch (ID) {
			case 1:
				if (dj_logo) {
					canvas.drawBitmap(background[30], 55, 200, paint);
				}
				break;
			case 2:
				if (dj_logo) {
					canvas.drawBitmap(background[31], 55, 200, paint);
				}
				break;
			case 3:
				if (dj_logo) {
					canvas.drawBitmap(background[32], 55, 200, paint);
				}
				break;
			case 4:
				if (dj_logo) {
					canvas.drawBitmap(background[33], 55, 200, paint);
				}
				break;
			}
		}
		// The pause icon shows its pressed art only while TochDown has marked the finger as inside
		// it.
		if (!paush) {
			canvas.drawBitmap(background[7], 415, 100, paint);
		} else {
			canvas.drawBitmap(background[11], 415, 100, paint);
		}

		// Sets isRUN to false on every frame the pause menu is shown, so the game stays stopped
		// until TochUp's continue or return-to-menu branch sets it back.
		if (GameVeiw.isPaush) {
			GameVeiw.isRUN = false;
			Draw.drawFillRect(canvas, 0, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 150, paint);
			if (!continue_game) {
				canvas.drawBitmap(background[12], 112, 136, paint);

			} else {
				canvas.drawBitmap(background[13], 112, 136, paint);

			}
			if (!qianghua) {
				canvas.drawBitmap(background[14], 112, 272, paint);
			} else {
				canvas.drawBitmap(background[15], 112, 272, paint);
			}
			if (!return_menu) {
				canvas.drawBitmap(background[16], 112, 418, paint);
			} else {
				canvas.drawBitmap(background[17], 112, 418, paint);
			}
			if (!game_set) {
				canvas.drawBitmap(background[28], 112, 564, paint);
			} else {
				canvas.drawBitmap(background[29], 112, 564, paint);
			}
		}
		if (GameActivity.Language) {
			// Elapsed seconds are read from a countdown assumed to start at 1,000,000,000 ms. For
			// example, 999,875,000 ms left gives 125,000 / 1000 = 125 s, shown as 2 and 5. This
			// local time hides the zoom field of the same name.
			int time = (int) (1000000000L - GameVeiw.cTimer.getSurplusMillis()) / 1000;
			// The lost and win panels share one layout. They differ in their title art (slot 20 or
			// 19) and their right-hand button (slot 67 or 65), and TochDown hit-tests both buttons
			// at the same places.
			if (GameVeiw.GAME_LOST) {
				Draw.drawFillRect(canvas, 0, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 150, paint);
				canvas.drawBitmap(background[18], 10, 152, paint);
				canvas.drawBitmap(background[20], 110, 195, paint);
				ImageTools.paintNumber(canvas, background[21], time / 60, 260,
						355, 2, 18, paint);
				ImageTools.paintNumber(canvas, background[21], time % 60, 322,
						355, 2, 18, paint);
				ImageTools.paintNumber(canvas, background[21], Backpack.KONPC,
						260, 440, 5, 18, paint);
				ImageTools.paintNumber(canvas, background[21], SCORE, 260, 510,
						5, 18, paint);
				canvas.drawBitmap(background[67], 340, 530, paint);
				canvas.drawBitmap(background[66], 10, 530, paint);
			}
			if (GameVeiw.GAME_WIN) {
				Draw.drawFillRect(canvas, 0, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 150, paint);
				canvas.drawBitmap(background[18], 10, 152, paint);
				canvas.drawBitmap(background[19], 110, 195, paint);
				ImageTools.paintNumber(canvas, background[21], time / 60, 260,
						355, 2, 18, paint);
				ImageTools.paintNumber(canvas, background[21], time % 60, 322,
						355, 2, 18, paint);
				ImageTools.paintNumber(canvas, background[21], Backpack.KONPC,
						260, 440, 5, 18, paint);
				ImageTools.paintNumber(canvas, background[21], SCORE, 260, 510,
						5, 18, paint);
				canvas.drawBitmap(background[65], 340, 530, paint);
				canvas.drawBitmap(background[66], 10, 530, paint);
			}
			// The revive offer (slot 34) and the purchase offer (slot 35) are static art. TochDown
			// matches its fixed hitboxes to the buttons printed on them.
			if (GameVeiw.REPALY) {
				Draw.drawFillRect(canvas, 0, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 150, paint);
				canvas.drawBitmap(background[34], 9, 153, paint);
			}
			if (GameVeiw.BUY_BS) {
				Draw.drawFillRect(canvas, 0, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 150, paint);
				canvas.drawBitmap(background[35], 9, 153, paint);
			}
		} else {
			// Same panels as above with the English art loaded into the same slots.
			int time = (int) (1000000000L - GameVeiw.cTimer.getSurplusMillis()) / 1000;
			if (GameVeiw.GAME_LOST) {
				Draw.drawFillRect(canvas, 0, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 150, paint);
				canvas.drawBitmap(background[18], 10, 152, paint);
				canvas.drawBitmap(background[20], 110, 195, paint);
				ImageTools.paintNumber(canvas, background[21], time / 60, 260,
						355, 2, 18, paint);
				ImageTools.paintNumber(canvas, background[21], time % 60, 322,
						355, 2, 18, paint);
				ImageTools.paintNumber(canvas, background[21], Backpack.KONPC,
						260, 440, 5, 18, paint);
				ImageTools.paintNumber(canvas, background[21], SCORE, 260, 510,
						5, 18, paint);
				canvas.drawBitmap(background[67], 340, 530, paint);
				canvas.drawBitmap(background[66], 10, 530, paint);
			}
			if (GameVeiw.GAME_WIN) {
				Draw.drawFillRect(canvas, 0, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 150, paint);
				canvas.drawBitmap(background[18], 10, 152, paint);
				canvas.drawBitmap(background[19], 110, 195, paint);
				ImageTools.paintNumber(canvas, background[21], time / 60, 260,
						355, 2, 18, paint);
				ImageTools.paintNumber(canvas, background[21], time % 60, 322,
						355, 2, 18, paint);
				ImageTools.paintNumber(canvas, background[21], Backpack.KONPC,
						320, 440, 5, 18, paint);
				ImageTools.paintNumber(canvas, background[21], SCORE, 260, 510,
						5, 18, paint);
				canvas.drawBitmap(background[65], 340, 530, paint);
				canvas.drawBitmap(background[66], 10, 530, paint);
			}
			if (GameVeiw.REPALY) {
				Draw.drawFillRect(canvas, 0, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 150, paint);
				canvas.drawBitmap(background[34], 9, 153, paint);
			}
			if (GameVeiw.BUY_BS) {
				Draw.drawFillRect(canvas, 0, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 150, paint);
				canvas.drawBitmap(background[35], 9, 153, paint);
			}
		}
	}

	/**
	 * After a revive (REPLAY) or GameVeiw.AGAIN, waits 91 calls, then restores Player.touming to
	 * 255 and clears both flags.
	 */
	public void update1(GameVeiw gameVeiw) {
		// temp1 advances only while one of the flags is set and goes back to 0 when the wait ends,
		// so a later revive waits the full period again.
		if (REPLAY || GameVeiw.AGAIN) {

			temp1++;
			if (temp1 > 90) {
				Player.touming = 255;
				REPLAY = false;
				GameVeiw.AGAIN = false;
				temp1 = 0;
			}

		}
	}

	/**
	 * Runs once per game frame. It moves the overlay and the backdrop and steps the pop-up
	 * animations that render_kuang draws.
	 */
	public void update() {
		clound_t++;
		// The overlay is picked only when the counter is exactly 80. The counter keeps rising
		// while the overlay moves, so there is no second pick until the reset below. Math.abs of a
		// remainder by 3 gives 0, 1 or 2.
		if (clound_t == 80) {
			cloud = Math.abs(random.nextInt() % 3);
			clound_true = true;
		}
		if (clound_true) {
			// At 20 pixels a frame, the first pass from -1600 to 800 takes 120 frames. Later
			// passes restart at -3200 and take 200 frames.
			bjwu_y += 20;
			if (bjwu_y >= 800) {
				bjwu_y = -3200;
				clound_true = false;
				clound_t = 0;
			}
		}
		// While BJ_JIASU is set, mp[0] is paused every frame and the step rises by 2 every 21
		// frames: 5, 7, 9, 11, 13, 15, 17, 19, then 21, held at 20. Steps are always odd before
		// the hold, so the == 15 test fires once and sets SHOWBOSS.
		if (BossManager.BJ_JIASU) {
			SoundManager.mp[0].pause();
			jiasu_t++;
			if (jiasu_t > 20) {
				jiasu += 2;
				if (jiasu == 15) {
					BossManager.SHOWBOSS = true;
				}
				if (jiasu >= 20) {
					jiasu = 20;
				}
				jiasu_t = 0;
			}
			background_y += jiasu;
			// Reaching 0 snaps back to -1600 rather than subtracting 1600, so any overshoot past 0
			// is dropped at the wrap.
			if (background_y >= 0) {
				background_y = -1600;
			}
		} else {
			background_y += 5;
			if (background_y >= 0) {
				background_y = -1600;
			}
		}
		// Zoom of slot 64 for CJ_ID 1 to 8 while cj_logo is set. State 0 holds for 3 frames.
		// States 1 and 2 shrink it by 25 × 15 per frame down to a fixed 100 × 50. State 3 clears
		// cj_logo once time reaches 20.
		switch (CJ_ID) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			if (cj_logo) {
				switch (suofangstate) {
				case 0:
					time++;
					if (time >= 3) {
						suofangstate = 1;
						time = 0;
					}
					break;
				// time is not reset while in this state, so after the first 2 frames it shrinks on
				// every call. For example, a 400-wide bitmap goes 400, 375 … 250 and switches
				// state on the sixth shrink.
				case 1:
					time++;
					if (time >= 2) {
						sx -= 25;
						sy -= 15;
						if (sx <= 250) {
							suofangstate = 2;
							time = 0;
						}
					}
					break;
				case 2:
					time++;
					if (time >= 1) {
						sx -= 25;
						sy -= 15;

						// Entering state 3 does not reset time, so frames spent in state 2 count
						// toward the 20 that state 3 waits for.
						if (sx <= 100) {
							sx = 100;
							sy = 50;
							suofangstate = 3;
						}
					}
					break;
				case 3:
					time++;
					if (time >= 20) {
						cj_logo = false;
					}
					break;
				}

			} else {
				sx = background[64].getWidth();
				sy = background[64].getHeight();
				suofangstate = 0;
				time = 0;
			}
			break;
		}
		// Blink for ID 1 to 4. Each on or off phase lasts 11 frames (t > 10). m counts the on
		// phases, and after the fourth, ID returns to 0, so the logo shows four times and then
		// stops.
		switch (ID) {
		case 1:
		case 2:
		case 3:
		case 4:
			if (!dj_logo) {
				t++;
				if (t > 10) {
					t = 0;
					dj_logo = true;
				}
			} else {
				t++;
				if (t > 10) {
					m++;
					if (m < 4) {
						t = 0;
						dj_logo = false;
					} else {
						m = 0;
						t = 0;
						dj_logo = false;
						ID = 0;
					}
				}
			}
			break;
		}
	}

	/**
	 * Called when a finger goes down. It marks which pause-menu button the finger is on, for
	 * TochUp. Revive and purchase buttons, and the win and lost buttons, act here at once. Hit
	 * tests use strict <, so edge pixels miss.
	 */
	public void TochDown(float _x, float _y, GameVeiw gameVeiw) {
		// The pause icon is live only while no end, revive or purchase panel is open, and only
		// when Backpack.Teach is set. Otherwise paush keeps its last value.
		if (!GameVeiw.GAME_LOST && !GameVeiw.GAME_WIN && !GameVeiw.BUY_BS
				&& !GameVeiw.REPALY) {
			if (Backpack.Teach) {
				if (_x > 415 && _y > 100 && _x < background[7].getWidth() + 415
						&& _y < background[7].getHeight() + 100) {
					paush = true;
				} else {
					paush = false;
				}
			}
		}
		// Each pause-menu hitbox is the bitmap's own bounds at the spot render_kuang draws it.
		// These flags are set only while already paused, so the touch that opens the menu cannot
		// also pick an item.
		if (GameVeiw.isPaush) {
			if (_x > 112 && _y > 136 && _x < background[12].getWidth() + 112
					&& _y < background[12].getHeight() + 136) {
				continue_game = true;
			} else {
				continue_game = false;
			}
			if (_x > 112 && _y > 272 && _x < background[14].getWidth() + 112
					&& _y < background[14].getHeight() + 272) {
				qianghua = true;
			} else {
				qianghua = false;
			}
			if (_x > 112 && _y > 418 && _x < background[16].getWidth() + 112
					&& _y < background[16].getHeight() + 418) {
				return_menu = true;
			} else {
				return_menu = false;
			}
			if (_x > 112 && _y > 564 && _x < background[16].getWidth() + 112
					&& _y < background[16].getHeight() + 564) {
				game_set = true;
			} else {
				game_set = false;
			}
		}
		// Set before the revive block runs, because that block can clear REPALY and set GAME_LOST.
		// The GAME_LOST check below then sees revive_touch and ignores this touch.
		if (GameVeiw.REPALY) {
			revive_touch = true;
		}
		if (GameActivity.Language) {

			// Revive offer: 1000, 2000 or 3000 buy 3, 8 or 12 lives. Money is checked before
			// subtracting, so MONEY never goes below zero here. Success restarts the player with
			// touming 100 and REPLAY set, which update1 clears after 91 frames; failure returns to
			// the lost screen, whose buttons answer only a later touch.
			if (GameVeiw.REPALY) {
				// Revive buttons sit in a column at x 375 to 458, with y bands 293 to 338, 397 to
				// 442 and 507 to 552. Each band is tested separately, so only one matches a given
				// point.
				if (_x > 375 && _y > 293 && _x < 458 && _y < 338) {
					if (Backpack.MONEY >= 1000) {
						Backpack.MONEY = Backpack.MONEY - 1000;
						
						Toast.makeText(GameVeiw.context, "购买成功",
								Toast.LENGTH_SHORT).show();
						Backpack.LIFE = 3;
						// Refills the life bar with the same formula Init uses, before
						// Player.creatGame restarts the player.
						PLAYER_LIFE = Backpack.Intensify[3] * 52 + 102;
						Player.creatGame();
						GameVeiw.REPALY = false;
						GameVeiw.GAME_LOST = false;
						GameVeiw.isRUN = true;
						Player.touming = 100;
						REPLAY = true;
					} else {
						
						Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT)
								.show();
						GameVeiw.REPALY = false;
						GameVeiw.GAME_LOST = true;
					}
				}
				if (_x > 375 && _y > 397 && _x < 458 && _y < 442) {
					if (Backpack.MONEY >= 2000) {
						Backpack.MONEY = Backpack.MONEY - 2000;
						
						Toast.makeText(GameVeiw.context, "购买成功",
								Toast.LENGTH_SHORT).show();
						Backpack.LIFE = 8;
						PLAYER_LIFE = Backpack.Intensify[3] * 52 + 102;
						Player.creatGame();
						GameVeiw.REPALY = false;
						GameVeiw.GAME_LOST = false;
						GameVeiw.isRUN = true;
						Player.touming = 100;
						REPLAY = true;
					} else {
						
						Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT)
								.show();
						GameVeiw.REPALY = false;
						GameVeiw.GAME_LOST = true;
					}
				}
				if (_x > 375 && _y > 507 && _x < 458 && _y < 552) {
					if (Backpack.MONEY >= 3000) {
						Backpack.MONEY = Backpack.MONEY - 3000;
						
						Toast.makeText(GameVeiw.context, "购买成功",
								Toast.LENGTH_SHORT).show();
						Backpack.LIFE = 12;
						PLAYER_LIFE = Backpack.Intensify[3] * 52 + 102;
						Player.creatGame();
						GameVeiw.REPALY = false;
						GameVeiw.GAME_LOST = false;
						GameVeiw.isRUN = true;
						Player.touming = 100;
						REPLAY = true;
					} else {
						
						Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT)
								.show();
						GameVeiw.REPALY = false;
						GameVeiw.GAME_LOST = true;
					}
				}

				// The close hitbox at the panel's top right drops the offer and returns to the
				// lost screen without spending money.
				if (_x > 415 && _y > 173 && _x < 462 && _y < 230) {
					GameVeiw.REPALY = false;
					GameVeiw.GAME_LOST = true;
				}
			}
			// Purchase offer: 1000, 2000 or 4000 set BS_NUM to 4, 10 or 15, replacing the count
			// rather than adding to it. Both success and failure close the panel and resume play.
			if (GameVeiw.BUY_BS) {
				if (_x > 375 && _y > 293 && _x < 458 && _y < 338) {
					if (Backpack.MONEY >= 1000) {
						Backpack.MONEY = Backpack.MONEY - 1000;
						
						Toast.makeText(GameVeiw.context, "购买成功",
								Toast.LENGTH_SHORT).show();
						Backpack.BS_NUM = 4;
						GameVeiw.BUY_BS = false;
						GameVeiw.isRUN = true;
					} else {
						
						Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT)
								.show();
						GameVeiw.BUY_BS = false;
						GameVeiw.isRUN = true;
					}
				}
				if (_x > 375 && _y > 397 && _x < 458 && _y < 442) {
					if (Backpack.MONEY >= 2000) {
						Backpack.MONEY = Backpack.MONEY - 2000;
						
						Toast.makeText(GameVeiw.context, "购买成功",
								Toast.LENGTH_SHORT).show();
						Backpack.BS_NUM = 10;
						GameVeiw.BUY_BS = false;
						GameVeiw.isRUN = true;
					} else {
						
						Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT)
								.show();
						GameVeiw.BUY_BS = false;
						GameVeiw.isRUN = true;
					}
				}
				if (_x > 375 && _y > 507 && _x < 458 && _y < 552) {
					if (Backpack.MONEY >= 4000) {
						Backpack.MONEY = Backpack.MONEY - 4000;
						
						Toast.makeText(GameVeiw.context, "购买成功",
								Toast.LENGTH_SHORT).show();
						Backpack.BS_NUM = 15;
						GameVeiw.BUY_BS = false;
						GameVeiw.isRUN = true;
					} else {
						
						Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT)
								.show();
						GameVeiw.BUY_BS = false;
						GameVeiw.isRUN = true;
					}
				}
				if (_x > 415 && _y > 173 && _x < 462 && _y < 230) {
					GameVeiw.BUY_BS = false;
					GameVeiw.isRUN = true;
				}
			}
			// On the win panel, the right button (drawn at 340,530) goes to the loading screen.
			// The left one (10,530) also sets return_choselevels. Both clear zdManager before
			// leaving.
			if (GameVeiw.GAME_WIN) {
				if (Tools.onChick(340, 530, 108, 52, _x, _y)) {
					gameVeiw.zdManager.clear();
					GameVeiw.CANVASINDEX = GameVeiw.GAME_LOADING_BACK;
					GameVeiw.isRUN = true;
				}
				if (Tools.onChick(10, 530, 108, 52, _x, _y)) {
					return_choselevels = true;
					gameVeiw.zdManager.clear();
					GameVeiw.CANVASINDEX = GameVeiw.GAME_LOADING_BACK;
					GameVeiw.isRUN = true;
				}
			}
			// On the lost panel, the right button sets replaye and the left sets
			// return_choselevels. Both leave through GAME_LOADING_BACK.
			if (GameVeiw.GAME_LOST && !revive_touch) {
				if (Tools.onChick(340, 530, 108, 52, _x, _y)) {
					gameVeiw.zdManager.clear();
					replaye = true;
					GameVeiw.CANVASINDEX = GameVeiw.GAME_LOADING_BACK;
					GameVeiw.isRUN = true;
				}
				if (Tools.onChick(10, 530, 108, 52, _x, _y)) {
					return_choselevels = true;
					gameVeiw.zdManager.clear();
					GameVeiw.CANVASINDEX = GameVeiw.GAME_LOADING_BACK;
					GameVeiw.isRUN = true;
				}
			}
		} else {
			// Same flow as the branch above, with hitboxes matching the English panel art: x 373
			// to 453 and y bands 348 to 388, 448 to 488 and 543 to 583.
			if (GameVeiw.REPALY) {
				if (_x > 373 && _y > 348 && _x < 453 && _y < 388) {
					if (Backpack.MONEY >= 1000) {
						Backpack.MONEY = Backpack.MONEY - 1000;
						
						Toast.makeText(GameVeiw.context, "购买成功",
								Toast.LENGTH_SHORT).show();
						Backpack.LIFE = 3;
						PLAYER_LIFE = Backpack.Intensify[3] * 52 + 102;
						Player.creatGame();
						GameVeiw.REPALY = false;
						GameVeiw.GAME_LOST = false;
						GameVeiw.isRUN = true;
						Player.touming = 100;
						REPLAY = true;
					} else {
						
						Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT)
								.show();
						GameVeiw.REPALY = false;
						GameVeiw.GAME_LOST = true;
					}
				}
				if (_x > 373 && _y > 448 && _x < 453 && _y < 488) {
					if (Backpack.MONEY >= 2000) {
						Backpack.MONEY = Backpack.MONEY - 2000;
						
						Toast.makeText(GameVeiw.context, "购买成功",
								Toast.LENGTH_SHORT).show();
						Backpack.LIFE = 8;
						PLAYER_LIFE = Backpack.Intensify[3] * 52 + 102;
						Player.creatGame();
						GameVeiw.REPALY = false;
						GameVeiw.GAME_LOST = false;
						GameVeiw.isRUN = true;
						Player.touming = 100;
						REPLAY = true;
					} else {
						
						Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT)
								.show();
						GameVeiw.REPALY = false;
						GameVeiw.GAME_LOST = true;
					}
				}
				if (_x > 373 && _y > 543 && _x < 453 && _y < 583) {
					if (Backpack.MONEY >= 3000) {
						Backpack.MONEY = Backpack.MONEY - 3000;
						
						Toast.makeText(GameVeiw.context, "购买成功",
								Toast.LENGTH_SHORT).show();
						Backpack.LIFE = 12;
						PLAYER_LIFE = Backpack.Intensify[3] * 52 + 102;
						Player.creatGame();
						GameVeiw.REPALY = false;
						GameVeiw.GAME_LOST = false;
						GameVeiw.isRUN = true;
						Player.touming = 100;
						REPLAY = true;
					} else {
						
						Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT)
								.show();
						GameVeiw.REPALY = false;
						GameVeiw.GAME_LOST = true;
					}
				}

				if (_x > 415 && _y > 173 && _x < 462 && _y < 230) {
					GameVeiw.REPALY = false;
					GameVeiw.GAME_LOST = true;

				}
			}
			// Same prices and BS_NUM values as the other branch, using the English hitboxes.
			if (GameVeiw.BUY_BS) {
				if (_x > 373 && _y > 348 && _x < 453 && _y < 388) {
					if (Backpack.MONEY >= 1000) {
						Backpack.MONEY = Backpack.MONEY - 1000;
						
						Toast.makeText(GameVeiw.context, "购买成功",
								Toast.LENGTH_SHORT).show();
						Backpack.BS_NUM = 4;
						GameVeiw.BUY_BS = false;
						GameVeiw.isRUN = true;
					} else {
						
						Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT)
								.show();
						GameVeiw.BUY_BS = false;
						GameVeiw.isRUN = true;
					}
				}
				if (_x > 373 && _y > 448 && _x < 453 && _y < 488) {
					if (Backpack.MONEY >= 2000) {
						Backpack.MONEY = Backpack.MONEY - 2000;
						
						Toast.makeText(GameVeiw.context, "购买成功",
								Toast.LENGTH_SHORT).show();
						Backpack.BS_NUM = 10;
						GameVeiw.BUY_BS = false;
						GameVeiw.isRUN = true;
					} else {
						
						Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT)
								.show();
						GameVeiw.BUY_BS = false;
						GameVeiw.isRUN = true;
					}
				}
				if (_x > 373 && _y > 543 && _x < 453 && _y < 583) {
					if (Backpack.MONEY >= 4000) {
						Backpack.MONEY = Backpack.MONEY - 4000;
						
						Toast.makeText(GameVeiw.context, "购买成功",
								Toast.LENGTH_SHORT).show();
						Backpack.BS_NUM = 15;
						GameVeiw.BUY_BS = false;
						GameVeiw.isRUN = true;
					} else {
						
						Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT)
								.show();
						GameVeiw.BUY_BS = false;
						GameVeiw.isRUN = true;
					}
				}
				if (_x > 415 && _y > 173 && _x < 462 && _y < 230) {
					GameVeiw.BUY_BS = false;
					GameVeiw.isRUN = true;
				}
			}
			// The win and lost buttons use the same regions in both languages, since their art is
			// drawn at the same spots.
			if (GameVeiw.GAME_WIN) {
				if (Tools.onChick(340, 530, 108, 52, _x, _y)) {
					gameVeiw.zdManager.clear();
					GameVeiw.CANVASINDEX = GameVeiw.GAME_LOADING_BACK;
					GameVeiw.isRUN = true;
				}
				if (Tools.onChick(10, 530, 108, 52, _x, _y)) {
					return_choselevels = true;
					gameVeiw.zdManager.clear();
					GameVeiw.CANVASINDEX = GameVeiw.GAME_LOADING_BACK;
					GameVeiw.isRUN = true;
				}
			}
			if (GameVeiw.GAME_LOST && !revive_touch) {
				if (Tools.onChick(340, 530, 108, 52, _x, _y)) {
					gameVeiw.zdManager.clear();
					replaye = true;
					GameVeiw.CANVASINDEX = GameVeiw.GAME_LOADING_BACK;
					GameVeiw.isRUN = true;
				}
				if (Tools.onChick(10, 530, 108, 52, _x, _y)) {
					return_choselevels = true;
					gameVeiw.zdManager.clear();
					GameVeiw.CANVASINDEX = GameVeiw.GAME_LOADING_BACK;
					GameVeiw.isRUN = true;
				}
			}
		}
	}

	/**
	 * Called when the finger lifts. It acts on the flags TochDown set and clears each one it uses,
	 * so a button fires only when it was pressed and is then released. revive_touch is cleared
	 * first so the next touch can reach the lost screen.
	 */
	public void TochUp(float _x, float _y, GameVeiw gameVeiw) {
		revive_touch = false;
		// Opens the pause menu and shows the gamepause ad. The menu flags checked next in this
		// same call were cleared by TochDown, because the game was not yet paused then, so no item
		// fires on this release.
		if (paush) {
			if (GameVeiw.isPlayMusic) {
				SoundManager.player(7);
			}
			paush = false;
			GameVeiw.isPaush = true;

			AdunionIns.GetInstance(GameActivity.activity).ShowAds(
					"gamepause");
		}
		if (GameVeiw.isPaush) {
			if (continue_game) {
				if (GameVeiw.isPlayMusic) {
					SoundManager.player(7);
				}
				gameVeiw.zdManager.clear();
				GameVeiw.isPaush = false;
				GameVeiw.isRUN = true;

				continue_game = false;
			}
			// Leaves isPaush set while moving to the GAME_QH screen, with back_num 1 and
			// equip_intensify freshly initialised.
			if (qianghua) {
				if (GameVeiw.isPlayMusic) {
					SoundManager.player(7);
				}
				gameVeiw.zdManager.clear();
				GameVeiw.back_num = 1;
				gameVeiw.equip_intensify.Init();
				GameVeiw.CANVASINDEX = GameVeiw.GAME_QH;

				qianghua = false;
			}
			// Unpauses and resumes isRUN on the way to GAME_LOADING_BACK, so the pause overlay is
			// gone when the loading screen takes over.
			if (return_menu) {
				if (GameVeiw.isPlayMusic) {
					SoundManager.player(7);
				}
				gameVeiw.zdManager.clear();
				GameVeiw.CANVASINDEX = GameVeiw.GAME_LOADING_BACK;
				GameVeiw.isRUN = true;
				GameVeiw.isPaush = false;

				return_menu = false;
			}
			// Like the qianghua branch, this keeps isPaush set while switching to GAME_SET after
			// GAME_HELP_Init.
			if (game_set) {
				if (GameVeiw.isPlayMusic) {
					SoundManager.player(7);
				}
				game_set = false;
				GameVeiw.back_num = 1;
				gameVeiw.GAME_HELP_Init();
				GameVeiw.CANVASINDEX = GameVeiw.GAME_SET;
			}
		}
	}

	/**
	 * Dropping the array reference is what lets the next Init reload, for example for a different
	 * NOWLEVEL or language, since Init loads only when background is null.
	 */
	public void release() {
		if (background != null) {
			background = null;
		}
	}

}
