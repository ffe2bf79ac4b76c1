package MainInterface;

import Tools.Draw;
import Tools.ImageTools;
import Tools.Tools;

import akdh.qwej.fhjkjnk.GameActivity;
import akdh.qwej.fhjkjnk.GameVeiw;
import akdh.qwej.fhjkjnk.SoundManager;
import akdh.qwej.fhjkjnk.Backpack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Toast;

/**
 * 选择飞机界面. The three planes stand 300 px apart; a fling slides plane_x 20 px a frame, 15
 * frames counted in temp, to the next one, which becomes GameVeiw.NOW_PLANE. The chosen plane
 * fires the upgrade screen's preview. Start leads to the level's story, or, for a plane not yet
 * owned, to the buy prompt (buy), paid in coins and kept with ConfigUtil. The first plane is owned
 * from the start.
 */
public class Chose_plane {
	public static boolean buy;
	public int plane_x, temp;
	public boolean left, right;
	Bitmap[] plane, im;
	boolean start;
	boolean[] own = new boolean[3];
	int frameIndex;
	static final int[] PRICE = { 0, 2000, 4000 };

	public void Init() {
		if (plane == null) {
			plane = new Bitmap[6];
			plane[0] = ImageTools.readBitMap_name("player/player");
			plane[1] = ImageTools.readBitMap_name("player/player1");
			plane[2] = ImageTools.readBitMap_name("player/pplayer1");
			plane[3] = ImageTools.readBitMap_name("player/pplayer1_1");
			plane[4] = ImageTools.readBitMap_name("player/ppplayer");
			plane[5] = ImageTools.readBitMap_name("player/ppplayer1");
		}
		if (im == null) {
			String s = GameActivity.Language ? "chose_plane/" : "Englishchose_plane/";
			im = new Bitmap[5];
			im[0] = ImageTools.readBitMap_name(s + "start");
			im[1] = ImageTools.readBitMap_name(s + "start1");
			im[2] = ImageTools.readBitMap_name("chose_plane/lock");
			im[3] = ImageTools.readBitMap_name(s + "buy1");
			im[4] = ImageTools.readBitMap_name(s + "buy2");
		}
		plane_x = -300 * GameVeiw.NOW_PLANE;
		own[0] = true;
		own[1] = GameVeiw.configUtil.loadBoolean("plane1");
		own[2] = GameVeiw.configUtil.loadBoolean("plane2");
		start = false;
		buy = false;
	}

	public void render(Canvas g, Paint p, GameVeiw gameVeiw) {
		for (int i = 0; i < 3; i++) {
			g.drawBitmap(plane[frameIndex + 2 * i], 180 + plane_x + 300 * i, 450, p);
			if (!own[i]) {
				g.drawBitmap(im[2], 180 + plane_x + 300 * i, 450, p);
			}
		}
		g.drawBitmap(im[start ? 1 : 0], 140, 710, p);
		if (buy) {
			Draw.drawFillRect(g, Color.BLACK, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 150, p);
			g.drawBitmap(im[2 + GameVeiw.NOW_PLANE], 0, 200, p);
		}
	}

	public void update(GameVeiw gameVeiw) {
		frameIndex = 1 - frameIndex;
		if (left || right) {
			plane_x += left ? -20 : 20;
			temp++;
			if (temp >= 15) {
				left = right = false;
				temp = 0;
				GameVeiw.NOW_PLANE = -plane_x / 300;
				gameVeiw.zdManager.clear();
			}
		} else if (own[GameVeiw.NOW_PLANE]) {
			gameVeiw.equip_intensify.update(gameVeiw);
		}
	}

	public void TouchDown(float x, float y) {
		start = !buy && Tools.onChick(140, 710, im[0].getWidth(), im[0].getHeight(), x, y);
	}

	/** With the prompt up, its confirm button buys the plane and any other tap closes it. */
	public void TouchUp(float x, float y, GameVeiw gameVeiw) {
		if (buy) {
			if (Tools.onChick(346, 411, 106, 50, x, y)) {
				if (GameVeiw.isPlayMusic) {
					SoundManager.player(7);
				}
				int i = GameVeiw.NOW_PLANE;
				if (Backpack.MONEY >= PRICE[i]) {
					Backpack.MONEY -= PRICE[i];
					GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
					own[i] = true;
					GameVeiw.configUtil.saveBoolean("plane" + i, true);
					Toast.makeText(GameVeiw.context, "购买成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(GameVeiw.context, "金币不足！", Toast.LENGTH_SHORT).show();
				}
			}
			buy = false;
		} else if (start) {
			start = false;
			if (GameVeiw.isPlayMusic) {
				SoundManager.player(7);
			}
			if (own[GameVeiw.NOW_PLANE]) {
				gameVeiw.zdManager.clear();
				gameVeiw.story.Init_num();
				GameVeiw.CANVASINDEX = GameVeiw.GAME_STORY;
			} else {
				buy = true;
			}
		}
	}

	public void release() {
		plane = null;
		im = null;
	}
}
