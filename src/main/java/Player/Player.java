/*
 * Drives the single player ship of an Android vertical shooter. Init loads the sprite bitmaps,
 * registers an accelerometer listener that writes mx and my, and calls creatGame to reset the
 * static position, counters and shield. The game loop's update runs a small state machine: 0–2 fly
 * with straight, left or right sprites, 3 plays the death animation and 4 climbs out. While
 * flying, update spawns bullets through gameView.zdManager on counter-driven timings chosen by
 * fire_type, GameVeiw.NOW_PLANE and Backpack.Intensify[1], then moves the ship by tilt or drag
 * offset and clamps it. render draws the sprite for the current state and plane, plus pods,
 * rotating orbs and the shield; TochDown, TochMove and TochUp feed the drag offset and handle the
 * bomb button. Because most state is static, Init must run before creatGame or render, and release
 * clears the shared player_im.
 */
package Player;

import BossManager.BossManager;

import Game_Background.Background;

import Tools.ImageTools;
import Tools.Tools;

import akdh.qwej.fhjkjnk.GameVeiw;
import akdh.qwej.fhjkjnk.SoundManager;
import akdh.qwej.fhjkjnk.Backpack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Random;

/**
 * The player ship. It loads its sprites, reads tilt from the accelerometer, and moves by tilt or
 * drag. It fires according to GameVeiw.NOW_PLANE (0–2), fire_type and upgrade level
 * Backpack.Intensify[1], and runs the death and exit sequences. Most fields are static, so there
 * is in effect one ship.
 */
public class Player {
	int temp = 0;
	/**
	 * Top-left corner where the ship sprite is drawn while flying and exiting. px and py are the
	 * anchor that a drag offset is added to in touch mode; TochUp re-anchors them to x and y, and
	 * every tilt update copies x and y into them.
	 */
	public static int x, y, px, py;
	public static float touch_x, touch_y;
	static float touchLengthY, touchLengthX;
	/**
	 * 0 draws player_im, 1 player_im_left, 2 player_im_right, 3 runs the death animation, 4 is the
	 * exit climb. Tilt sets 1 when mx > 0 and 2 when mx < 0; dragging right sets 2 and dragging
	 * left sets 1.
	 */
	public static int state;
	/**
	 * Death-animation delay counter: in state 3, frameIndex advances once every three updates.
	 */
	static int t;
	/**
	 * Flying frame 0 or 1, toggled every update; render offsets it by 2 or 4 for the plane. In
	 * state 3 it indexes player_die instead.
	 */
	static int frameIndex;
	/**
	 * Six frames as three pairs: indices 0–1 for plane 0, 2–3 for plane 1, 4–5 for plane 2. Frame
	 * 0's width and height also set w and h and every bullet origin, whatever plane is active.
	 */
	public static Bitmap[] player_im;
	/**
	 * Same pair layout as player_im, chosen by states 1 and 2. These are per instance, unlike the
	 * static player_im.
	 */
	public Bitmap[] player_im_left, player_im_right;
	/**
	 * Set with BS_NOW when TochUp accepts a bomb tap. In the Teach branch further taps are ignored
	 * while it is true, and creatGame clears it.
	 */
	public static boolean BS;
	/**
	 * Half the width and height of player_im[0], set in creatGame. The death frame is drawn at
	 * x-w, y-h, and side-pod volleys start at y+h+15.
	 */
	public static int w, h;
	public static boolean Player_Hood;// 护盾
	/**
	 * creatGame loads 30, 50, 70 or 100 for Backpack.Intensify[4] levels 1 to 4; any other level
	 * keeps the previous value.
	 */
	public static int Player_HoodLife;// 护盾值
	public Bitmap[] shandian;// 闪电
	/**
	 * Cycles 0, 1, 2, stepping once per three render calls while Player_Hood is set.
	 */
	static int shan_fi;// 护盾动画
	int shan_t;// 护盾速度
	/**
	 * Applied as paint alpha to the ship sprite only. It is 255 at class load and 100 after a
	 * respawn, and creatGame does not change it.
	 */
	public static int touming = 255;//透明度
	/**
	 * Trailing copy of the ship, drawn at alpha 150 through ImageTools.Lucency when
	 * Backpack.BUY_SHOP3 is set. update eases it toward x, y, and it fires its own shots on
	 * HuanYfire_time.
	 */
	public static int huanx;//幻影x
	public static int huany;//幻影y
	public static int zhuanx;//转向x
	public static int zhuany;//转向y
	/**
	 * In tilt mode this alternates with the easing. While it is false, the next update only sets
	 * it back to true, and easing resumes once move_t climbs past 7 again.
	 */
	static boolean zlmove;//转向移动
	/**
	 * Counts updates before the trailing copy starts easing; reset to 0 when the copy snaps onto
	 * the ship.
	 */
	static int move_t;//转向速度
	/**
	 * im[0] to im[3] are shield overlays chosen by remaining Player_HoodLife; im[4] is the sprite
	 * rotated around the ship for plane 2 on fire_type 0.
	 */
	public Bitmap[] im;// 护甲
	/**
	 * Two-frame side-pod sprite, drawn at x+95 and mirrored at x when Backpack.Intensify[2] > 0.
	 */
	public Bitmap[] player_little;
	/**
	 * Rotation angle in degrees for the im[4] sprites. It rises by 4 per update while plane 2 uses
	 * fire_type 0 and wraps to 0 at 360, so one turn takes 90 updates.
	 */
	int r;
    /**
     * Makes the death drops spawn only once per death; creatGame clears it.
     */
    static boolean die_diaoluo;
    /**
     * Eight death frames; update ends the sequence as soon as frameIndex reaches player_die.length
     * - 1.
     */
    public Bitmap[] player_die;
	/**
	 * 0 or 1. Together with NOW_PLANE and Intensify[1] it picks bullet types and patterns in
	 * update, and render shows pods or orbs according to it.
	 */
	public static int fire_type;// 子弹发射方式
	/**
	 * Main-weapon volley counter. Volleys fire when it hits set values, and it is then reset to a
	 * negative number, which creates the pause between bursts.
	 */
	static int fire_time;
	/**
	 * Side-pod frame, toggled 0/1 every update in states 0–2 and 4.
	 */
	static int little_fi;
	/**
	 * Reaches 3 and resets to -2, so the trailing copy fires every 5 updates.
	 */
	static int HuanYfire_time;// 幻影发射时间
	/**
	 * Side-pod volley counter for Backpack.Intensify[2] levels 1–4. Volleys fire at 6, 8 and 10,
	 * then it resets to -4.
	 */
	static int ceyi_time;
	/**
	 * Set by TochMove when BUY_SHOP3 is on and cleared when the trailing copy snaps onto the ship;
	 * it gates easing in touch mode.
	 */
	static boolean move;
	
	 /**
	  * Horizontal strip of two 27×38 pod frames; render picks the source column with liaoji_fi *
	  * 27.
	  */
	 Bitmap liaojiBitmaps;
	 /**
	  * Separate centre-shot counter for plane 1 on fire_type 1, levels 1–4. Centre shots (every 6
	  * updates) and pod shots (every 16) keep their own rates.
	  */
	 static int liaoji_firetime;
	 /**
	  * Pod strip frame, toggled 0/1 on every render call.
	  */
	 static int liaoji_fi;
     /**
      * Set together with BS on an accepted bomb tap and cleared by creatGame.
      */
     public static boolean BS_NOW;//循环使用炸弹项
	/**
	 * Kept as fields so release can unregister the same listener object that Init registered.
	 */
	SensorManager sensorMgr;
	SensorEventListener lsn;

	Random random = new Random();

	/**
	 * Loads each bitmap group only when its field is still null, so a repeated Init reloads
	 * nothing already held. player_im is static and is loaded once for all instances until release
	 * clears it. Init then registers a new tilt listener and calls creatGame, which must come last
	 * because it reads player_im[0].
	 */
	public void Init() {
		if (player_im == null) {
			player_im = new Bitmap[6];
			player_im[0] = ImageTools.readBitMap_name("player/player");
			player_im[1] = ImageTools.readBitMap_name("player/player1");
			player_im[2] = ImageTools.readBitMap_name("player/pplayer1");
			player_im[3] = ImageTools.readBitMap_name("player/pplayer1_1");
			player_im[4] = ImageTools.readBitMap_name("player/ppplayer");
			player_im[5] = ImageTools.readBitMap_name("player/ppplayer1");
		}
		if (liaojiBitmaps == null)
			liaojiBitmaps = ImageTools.readBitMap_name("player/liaoji");
		if (player_im_left == null) {
			player_im_left = new Bitmap[6];
			player_im_left[0] = ImageTools
					.readBitMap_name("player/player_left");
			player_im_left[1] = ImageTools
					.readBitMap_name("player/player_left1");
			player_im_left[2] = ImageTools
					.readBitMap_name("player/pplayer1_left");
			player_im_left[3] = ImageTools
					.readBitMap_name("player/pplayer1_left1");
			player_im_left[4] = ImageTools
					.readBitMap_name("player/ppplayer1_left");
			player_im_left[5] = ImageTools
					.readBitMap_name("player/ppplayer1_left1");
		}
		if (player_im_right == null) {
			player_im_right = new Bitmap[6];
			player_im_right[0] = ImageTools
					.readBitMap_name("player/player_right");
			player_im_right[1] = ImageTools
					.readBitMap_name("player/player_right1");
			player_im_right[2] = ImageTools
					.readBitMap_name("player/pplayer1_right");
			player_im_right[3] = ImageTools
					.readBitMap_name("player/pplayer1_right1");
			player_im_right[4] = ImageTools
					.readBitMap_name("player/ppplayer1_right");
			player_im_right[5] = ImageTools
					.readBitMap_name("player/ppplayer1_right1");
		}
		if (im == null) {
			im = new Bitmap[6];
			im[0] = ImageTools.readBitMap_name("player/hujia1");
			im[1] = ImageTools.readBitMap_name("player/hujia2");
			im[2] = ImageTools.readBitMap_name("player/hujia3");
			im[3] = ImageTools.readBitMap_name("player/hujia4");
			im[4] = ImageTools.readBitMap_name("chose_plane/zd9");
		}
		if (player_little == null) {
			player_little = new Bitmap[2];
			player_little[0] = ImageTools.readBitMap_name("player/player_1");
			player_little[1] = ImageTools.readBitMap_name("player/player_2");
		}
		if(player_die==null){
			player_die = new Bitmap[8];
			player_die[0] = ImageTools.readBitMap_name("tx/wj_die1");
			player_die[1] = ImageTools.readBitMap_name("tx/wj_die2");
			player_die[2] = ImageTools.readBitMap_name("tx/wj_die3");
			player_die[3] = ImageTools.readBitMap_name("tx/wj_die4");
			player_die[4] = ImageTools.readBitMap_name("tx/wj_die5");
			player_die[5] = ImageTools.readBitMap_name("tx/wj_die6");
			player_die[6] = ImageTools.readBitMap_name("tx/wj_die7");
			player_die[7] = ImageTools.readBitMap_name("tx/wj_die8");
		}
		if (shandian == null) {
			shandian = new Bitmap[3];
			shandian[0] = ImageTools.readBitMap_name("player/shandian1");
			shandian[1] = ImageTools.readBitMap_name("player/shandian2");
			shandian[2] = ImageTools.readBitMap_name("player/shandian3");
		}
		sensorMgr = (SensorManager) GameVeiw.context
				.getSystemService(GameVeiw.context.SENSOR_SERVICE);
		Sensor sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		lsn = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				// Raw x-axis reading. update subtracts 7 * mx from x, so tilting toward positive x
				// moves the ship left.
				mx = event.values[0];
				// Subtracting 3 makes the ship hold its height when the y axis reads 3, not 0. A
				// reading of 5 gives my = 2, and update then adds 14 to y each frame, moving the
				// ship down the screen.
				my = event.values[1] - 3;
				// mz is stored, but update reads only mx and my.
				mz = event.values[2];
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};
		// Each Init registers its listener, and release unregisters it.
		sensorMgr.registerListener(lsn, sensor,
				SensorManager.SENSOR_DELAY_GAME);
		// Runs after the images load because creatGame derives w and h from player_im[0]'s size.
		creatGame();
	}

	/**
	 * Resets the shared ship to its start (150, 580) with the trailing copy on top of it. It
	 * clears every fire, animation and drag counter and sets state 0 and fire_type 0. It is called
	 * from Init and again on respawn in update; player_im must already be loaded, or the size
	 * reads throw a NullPointerException.
	 */
	public static void creatGame() {
		x = 150;
		y = 580;
		px = x;
		py = y;
		// The trailing copy and the zhuan pair start on the ship, so nothing eases in on the first
		// frames.
		huanx = x;
		huany = y;
		zhuanx = x;
		zhuany = y;
		BS = false;
		die_diaoluo=false;
		touchLengthX=touchLengthY=0;
		move=false;
		zlmove = true;
		// Half sizes from frame 0: for example, a 120×100 frame gives w = 60 and h = 50.
		w = player_im[0].getWidth() / 2;
		h = player_im[0].getHeight() / 2;
		t = 0;
		little_fi = 0;
		frameIndex = 0;
		state = 0;
		fire_type = 0;
		fire_time = 0;
		HuanYfire_time = 0;
		ceyi_time = 0;
		shan_fi = 0;
		BS_NOW=false;
		// The shield starts off; only its life is preset from the upgrade level below.
		Player_Hood = false;
		switch(Backpack.Intensify[4]){
		case 1:
			Player_HoodLife=30;
			break;
		case 2:
			Player_HoodLife=50;
			break;
		case 3:
			Player_HoodLife=70;
			break;
		case 4:
			Player_HoodLife=100;
			break;
		}
		liaoji_firetime = 0;
		liaoji_fi = 0;
	}

	// accelerometer values
	public static float mx;
	public static float my;
	public static float mz;

	/**
	 * Draws one frame: the sprite is drawn with alpha touming, then the Paint is reset so pods,
	 * orbs and shield draw opaque. Besides drawing, it toggles liaoji_fi, steps the lightning
	 * animation, turns the shield off at zero life and writes the shield level back to
	 * Backpack.Intensify[4]. Calling it more than once per frame therefore speeds those
	 * animations.
	 */
	public void render(Canvas canvas, Paint paint, GameVeiw gameView) {
		paint.setAlpha(touming);
		switch (state) {
		case 0:
			// The plane picks the frame pair: NOW_PLANE 1 with frameIndex 1 draws player_im[3].
			// The trailing copy uses the same frame at (huanx, huany).
			switch (GameVeiw.NOW_PLANE) {
			case 0:
				canvas.drawBitmap(player_im[frameIndex], x, y, paint);
				if(Backpack.BUY_SHOP3)
					ImageTools.Lucency(canvas, player_im[frameIndex], huanx, huany, 150, paint);
				break;
			case 1:
				canvas.drawBitmap(player_im[frameIndex + 2], x, y, paint);
				if(Backpack.BUY_SHOP3)
					ImageTools.Lucency(canvas, player_im[frameIndex+2], huanx, huany, 150, paint);
				break;
			case 2:
				canvas.drawBitmap(player_im[frameIndex + 4], x, y, paint);
				if(Backpack.BUY_SHOP3)
					ImageTools.Lucency(canvas, player_im[frameIndex+4], huanx, huany, 150, paint);
				break;
			}
			break;
		case 1:
			switch (GameVeiw.NOW_PLANE) {
			case 0:
				canvas.drawBitmap(player_im_left[frameIndex], x, y, paint);
				if(Backpack.BUY_SHOP3)
					ImageTools.Lucency(canvas, player_im_left[frameIndex], huanx, huany, 150, paint);
				break;
			case 1:
				canvas.drawBitmap(player_im_left[frameIndex + 2], x, y, paint);
				if(Backpack.BUY_SHOP3)
					ImageTools.Lucency(canvas, player_im_left[frameIndex+2], huanx, huany, 150, paint);
				break;
			case 2:
				canvas.drawBitmap(player_im_left[frameIndex + 4], x, y, paint);
				if(Backpack.BUY_SHOP3)
					ImageTools.Lucency(canvas, player_im_left[frameIndex+4], huanx, huany, 150, paint);
				break;
			}
			break;
		case 2:
			switch (GameVeiw.NOW_PLANE) {
			case 0:
				canvas.drawBitmap(player_im_right[frameIndex], x, y, paint);
				if(Backpack.BUY_SHOP3)
					ImageTools.Lucency(canvas, player_im_right[frameIndex], huanx, huany, 150, paint);
				break;
			case 1:
				canvas.drawBitmap(player_im_right[frameIndex + 2], x, y, paint);
				if(Backpack.BUY_SHOP3)
					ImageTools.Lucency(canvas, player_im_right[frameIndex+2], huanx, huany, 150, paint);
				break;
			case 2:
				canvas.drawBitmap(player_im_right[frameIndex + 4], x, y, paint);
				if(Backpack.BUY_SHOP3)
					ImageTools.Lucency(canvas, player_im_right[frameIndex+4], huanx, huany, 150, paint);
				break;
			}
			break;
		case 3:
			// Offset up and left by w and h, half of frame 0's size.
			canvas.drawBitmap(player_die[frameIndex], x-w, y-h, paint);
			break;
		case 4:
			// The exit climb always uses the plane-0 straight frames, whatever NOW_PLANE is.
			canvas.drawBitmap(player_im[frameIndex], x, y, paint);
			if(Backpack.BUY_SHOP3)
				ImageTools.Lucency(canvas, player_im[frameIndex], huanx, huany, 150, paint);
			break;
		}
		// Restores full opacity, then reset clears every Paint setting, so the overlays below
		// ignore the ship's alpha.
		paint.setAlpha(255);
		paint.reset();
		if (state == 0||state == 1||state == 2) {
			if (Backpack.Intensify[2]>0) {
				// Pods are drawn only while flying. The left pod is a mirror made by
				// ImageTools.reverse on every call.
				canvas.drawBitmap(player_little[little_fi], x + 95, y + h, paint);
				Bitmap bmp = ImageTools.reverse(player_little[little_fi], 0);
				canvas.drawBitmap(bmp, x, y+h, paint);
			}
		}
		// Toggles 0/1 on each render, so the pod frame flips every drawn frame; frame 1 starts at
		// column 27 of the strip.
		liaoji_fi++;
		if(liaoji_fi > 1)
			liaoji_fi = 0;
		// Pods for plane 1 on fire_type 1, placed around cx = x + half of frame 0's width. Level 1
		// draws at cx-60 and cx+40, and levels 2–4 add cx-110 and cx+90. update's type 9 shots
		// start 13 px right of these, at cx-47, cx+53, cx-97 and cx+103. Level 0 draws none.
		if (GameVeiw.NOW_PLANE == 1&&fire_type==1&&state!=3) {
			switch (Backpack.Intensify[1]) {
			case 1:
				ImageTools.paintImage(canvas, liaojiBitmaps, x
						+ player_im[0].getWidth()/2-60, y+50, liaoji_fi * 27,
						0, 27, 38, paint);
				ImageTools.paintImage(canvas, liaojiBitmaps, x
						+ player_im[0].getWidth()/2+40, y+50, liaoji_fi * 27,
						0, 27, 38, paint);
				break;
			case 2:
				ImageTools.paintImage(canvas, liaojiBitmaps, x
						+ player_im[0].getWidth()/2-110, y+50, liaoji_fi * 27,
						0, 27, 38, paint);
				ImageTools.paintImage(canvas, liaojiBitmaps, x
						+ player_im[0].getWidth()/2-60, y+50, liaoji_fi * 27,
						0, 27, 38, paint);
				ImageTools.paintImage(canvas, liaojiBitmaps, x
						+ player_im[0].getWidth()/2+40, y+50, liaoji_fi * 27,
						0, 27, 38, paint);
				ImageTools.paintImage(canvas, liaojiBitmaps, x
						+ player_im[0].getWidth()/2+90, y+50, liaoji_fi * 27,
						0, 27, 38, paint);
				break;
			case 3:
			case 4:
				ImageTools.paintImage(canvas, liaojiBitmaps, x
						+ player_im[0].getWidth()/2-110, y+50, liaoji_fi * 27,
						0, 27, 38, paint);
				ImageTools.paintImage(canvas, liaojiBitmaps, x
						+ player_im[0].getWidth()/2-60, y+50, liaoji_fi * 27,
						0, 27, 38, paint);
				ImageTools.paintImage(canvas, liaojiBitmaps, x
						+ player_im[0].getWidth()/2+40, y+50, liaoji_fi * 27,
						0, 27, 38, paint);
				ImageTools.paintImage(canvas, liaojiBitmaps, x
						+ player_im[0].getWidth()/2+90, y+50, liaoji_fi * 27,
						0, 27, 38, paint);
				break;
			}
		}
		// Orbs for plane 2 on fire_type 0, each passed with the ship centre as the second point
		// and angle r. Level 1 starts one at the right edge, level 2 adds the left edge, and
		// levels 3 and 4 add one 30 px above the top. Level 0 draws none.
		if (GameVeiw.NOW_PLANE == 2&&fire_type==0&&state!=3) {
			switch (Backpack.Intensify[1]) {
			case 1:
				ImageTools.paintRXY(canvas, im[4], x + player_im[0].getWidth(), y + player_im[0].getHeight()/2
						, x + player_im[0].getWidth()/2, y + player_im[0].getHeight()/2, r, paint);
				break;
			case 2:
				ImageTools.paintRXY(canvas, im[4], x + player_im[0].getWidth(), y + player_im[0].getHeight()/2
						, x + player_im[0].getWidth()/2, y + player_im[0].getHeight()/2, r, paint);
				ImageTools.paintRXY(canvas, im[4], x , y + player_im[0].getHeight()/2
						, x + player_im[0].getWidth()/2, y + player_im[0].getHeight()/2, r, paint);
				break;
			case 3:
			case 4:
				ImageTools.paintRXY(canvas, im[4], x + player_im[0].getWidth(), y + player_im[0].getHeight()/2
						, x + player_im[0].getWidth()/2, y + player_im[0].getHeight()/2, r, paint);
				ImageTools.paintRXY(canvas, im[4], x , y + player_im[0].getHeight()/2
						, x + player_im[0].getWidth()/2, y + player_im[0].getHeight()/2, r, paint);
				ImageTools.paintRXY(canvas, im[4], x + player_im[0].getWidth()/2, y-30
						, x + player_im[0].getWidth()/2, y + player_im[0].getHeight()/2, r, paint);
				break;
			}
		}
		// Overlay and level from remaining life: 80 and up → im[0], level 4; 60–79 → im[1], 3;
		// 40–59 → im[3], 2; 1–39 → im[2], 1. Writing the level back lowers the shield restored on
		// respawn: 65 left gives level 3, and creatGame later loads 70.
		if (Player_Hood&&state!=3) {
			if (Player_HoodLife >= 80) {
				canvas.drawBitmap(im[0], x + 3, y, paint);
				Backpack.Intensify[4]=4;
			}
			if (Player_HoodLife >= 60 && Player_HoodLife < 80){
				canvas.drawBitmap(im[1], x + 3, y, paint);
				Backpack.Intensify[4]=3;
			}
			if (Player_HoodLife >= 40 && Player_HoodLife < 60){
				canvas.drawBitmap(im[3], x + 3, y, paint);
				Backpack.Intensify[4]=2;
			}
			if (Player_HoodLife > 0 && Player_HoodLife < 40){
				canvas.drawBitmap(im[2], x + 3, y, paint);
				Backpack.Intensify[4]=1;
			}
			// The shield turns off here, but the lightning frame below still draws once in this
			// call.
			if (Player_HoodLife <= 0)
				Player_Hood = false;
			canvas.drawBitmap(shandian[shan_fi], x + 10, y + 7, paint);	
		}
		// shan_t counts calls; on the third call, shan_fi steps and shan_t restarts. Each
		// lightning frame therefore shows for three calls, and the cycle wraps from 2 to 0.
		if(Player_Hood){
			shan_t++;
			if (shan_t > 2) {
				shan_fi++;
				if (shan_fi > 2) {
					shan_fi = 0;
					shan_t = 0;
				}
				shan_t = 0;
			}
		}
	}

	/**
	 * Advances one game tick. In states 0–2 it fires the side pods, then the trailing copy and
	 * main weapon, then moves the ship by tilt or drag and clamps it. State 3 plays the death
	 * animation and handles lives, and state 4 flies the ship off the top and hands over to
	 * loading. Weapon counters are shared fields, so switching fire_type or plane mid-run
	 * continues from wherever fire_time stood.
	 */
	public void update(final GameVeiw gameView) {
		// r turns only while the orbs are shown.
		if (GameVeiw.NOW_PLANE == 2&&fire_type==0) {
			r+=4;
			if(r >=360)
				r = 0;
		}
		switch (state) {
		case 0:
		case 1:
		case 2:
			little_fi++;
			if (little_fi > 1)
				little_fi = 0;
			// Side pods: ceyi_time rises by 1 per update, and volleys fire at 6, 8 and 10. The
			// reset to -4 needs 10 updates to reach 6 again, so each 14-update cycle has three
			// volleys 2 apart. Type 3 leaves the right side at x+120 moving +10 in x, and type 4
			// leaves x moving -10, both at y+h+15 with fanned y speeds.
			if (Backpack.Intensify[2]>0) {
				switch(Backpack.Intensify[2]){
				// Level 1: y speeds -4 and 4 on each side, 4 shots per volley.
				case 1:
					ceyi_time++;
					if (ceyi_time >= 5) {
						if (ceyi_time == 6) {
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 4,
									0);
						}
						if (ceyi_time == 8) {
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 4,
									0);
						}
						if (ceyi_time == 10) {
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 4,
									0);
							ceyi_time = -4;
						}
					}
					break;
				// Level 2 adds a straight shot with y speed 0 on each side: 6 shots per volley.
				case 2:
					ceyi_time++;
					if (ceyi_time >= 5) {
						if (ceyi_time == 6) {
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 0, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 0,
									0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 4,
									0);
						}
						if (ceyi_time == 8) {
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 0, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 0,
									0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 4,
									0);
						}
						if (ceyi_time == 10) {
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 0, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 0,
									0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 4,
									0);
							ceyi_time = -4;
						}
					}
					break;
				// Level 3: y speeds -8, -4, 4 and 8 on each side, 8 shots per volley.
				case 3:
					ceyi_time++;
					if (ceyi_time >= 5) {
						if (ceyi_time == 6) {
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -8, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 8, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-8, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 4,
									0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 8,
									0);
						}
						if (ceyi_time == 8) {
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -8, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 8, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-8, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 4,
									0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 8,
									0);
						}
						if (ceyi_time == 10) {
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -8, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 8, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-8, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 4,
									0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 8,
									0);
							ceyi_time = -4;
						}
					}
					break;
				// Level 4: five y speeds from -8 to 8 on each side, 10 shots per volley.
				case 4:
					ceyi_time++;
					if (ceyi_time >= 5) {
						if (ceyi_time == 6) {
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -8, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 0, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 8, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-8, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 0,
									0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 4,
									0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 8,
									0);
						}
						if (ceyi_time == 8) {
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -8, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 0, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 8, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-8, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 0,
									0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 4,
									0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 8,
									0);
						}
						if (ceyi_time == 10) {
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -8, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, -4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 0, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 4, 0);
							gameView.zdManager.create(3, x + 120, y + h + 15,
									10, 8, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-8, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10,
									-4, 0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 0,
									0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 4,
									0);
							gameView.zdManager.create(4, x, y + h + 15, -10, 8,
									0);
							ceyi_time = -4;
						}
					}	
					break;
				}
			}
			// Each fire_type branches on NOW_PLANE and then on Intensify[1]. A level outside the
			// listed cases fires nothing from the main gun, though the trailing copy still fires.
			switch (fire_type) {
			case 0:
				switch (GameVeiw.NOW_PLANE) {
				case 0:
					// Trailing-copy fire: HuanYfire_time reaches 3 and resets to -2, so it shoots
					// every 5 updates, the first after 3. BUY_SHOP4 turns the single centre shot
					// into three at cx-15, cx and cx+15. Plane 0 uses type 6; the other planes and
					// fire_type 1 repeat this with types 7, 5 and 2.
					if(Backpack.BUY_SHOP3){
						HuanYfire_time++;
						if (HuanYfire_time == 3) {
							if (Backpack.BUY_SHOP4) {
								gameView.zdManager.create(6,huanx + player_im[0].getWidth() / 2 + 15,huany,0,-25,0);
								gameView.zdManager.create(6,huanx + player_im[0].getWidth() / 2, huany - 10,
										0,-25, 0);
								gameView.zdManager.create(6,huanx + player_im[0].getWidth() / 2 - 15,huany,
										0,-25, 0);
							} else {
								gameView.zdManager.create(6,huanx + player_im[0].getWidth() / 2, huany - 10,
										0,-25, 0);
							}
							HuanYfire_time = -2;
						}
					}
					// Plane 0 main gun: volleys fire at fire_time 3, 7 and 11, then it resets to
					// -5, which takes 8 updates to reach 3 again. Each 16-update cycle thus has
					// three volleys 4 apart. Shots start around cx = x + half of frame 0's width
					// with y speed -25; the centre shot starts 10 px higher.
					switch (Backpack.Intensify[1]) {
					// Level 0: three type 6 shots at cx+15, cx and cx-15.
					case 0:
						fire_time++;
						if (fire_time == 3) {
							// The shot sound plays only when music is on and Tools.getRandom(1, 2)
							// is true; most volleys below use the same gate.
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(6,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
						}
						if (fire_time == 7) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(6,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
						}
						if (fire_time == 11) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(6,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
							fire_time = -5;
						}
						break;
					// Level 1: the centre shot becomes type 5.
					case 1:
						fire_time++;
						if (fire_time == 3) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
						}
						if (fire_time == 7) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
						}
						if (fire_time == 11) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
							fire_time = -5;
						}
						break;
					// Level 2: the side shots are type 5 and the centre type 6. The third volley
					// also drops a type 1 with zero speed at cx-15.
					case 2:
						fire_time++;
						if (fire_time == 3) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(6,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
						}
						if (fire_time == 7) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(6,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
						}
						if (fire_time == 11) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(6,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
							gameView.zdManager.create(
									1,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, 0,0);
							fire_time = -5;
						}
						break;
					// Level 3: five shots from cx-30 to cx+30, type 6 for the outer pair and type
					// 5 inside, plus the type 1 on the third volley.
					case 3:
						fire_time++;
						if (fire_time == 3) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 + 30, y,
									0, -25,0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 -30, y,
									0, -25,0);
						}
						if (fire_time == 7) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 + 30, y,
									0, -25,0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 -30, y,
									0, -25,0);
						}
						if (fire_time == 11) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 + 30, y,
									0, -25,0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
							gameView.zdManager.create(
									6,
									x + player_im[0].getWidth() / 2 -30, y,
									0, -25,0);
							gameView.zdManager.create(
									1,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, 0,0);
							fire_time = -5;
						}
						break;
					// Level 4: all five shots are type 5, plus the type 1 on the third volley.
					case 4:
						fire_time++;
						if (fire_time == 3) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 + 30, y,
									0, -25,0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 -30, y,
									0, -25,0);
						}
						if (fire_time == 7) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 + 30, y,
									0, -25,0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 -30, y,
									0, -25,0);
						}
						if (fire_time == 11) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 + 30, y,
									0, -25,0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 + 15, y,
									0, -25,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2, y - 10,0, -25,
									0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, -25,0);
							gameView.zdManager.create(
									5,
									x + player_im[0].getWidth() / 2 -30, y,
									0, -25,0);
							gameView.zdManager.create(
									1,
									x + player_im[0].getWidth() / 2 - 15, y,
									0, 0,0);
							fire_time = -5;
						}
						break;
					}
					break;
				// Plane 1 on fire_type 0: one volley when fire_time hits 6, then a reset to -10,
				// so one volley every 16 updates. Type 7 shots are created with all speed
				// arguments 0.
				case 1:
					if(Backpack.BUY_SHOP3){
						HuanYfire_time++;
						if (HuanYfire_time == 3) {
							if (Backpack.BUY_SHOP4) {
								gameView.zdManager.create(7,huanx + player_im[0].getWidth() / 2 + 15,huany,0,-25,0);
								gameView.zdManager.create(7,huanx + player_im[0].getWidth() / 2, huany - 10,
										0,-25, 0);
								gameView.zdManager.create(7,huanx + player_im[0].getWidth() / 2 - 15,huany,
										0,-25, 0);
							} else {
								gameView.zdManager.create(7,huanx + player_im[0].getWidth() / 2, huany - 10,
										0,-25, 0);

							}
							HuanYfire_time = -2;
						}
					}
					switch (Backpack.Intensify[1]) {
					// Level 0: a type 7 pair at cx-10 and cx+10.
					case 0:
						fire_time++;
						if (fire_time == 6) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2 - 10,y,
									0, 0,0);
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2 + 10,y,
									0, 0,0);
							fire_time = -10;
						}
						break;
					// Level 1 adds a type 8 pair 10 px lower, fanned outward. The left shot sits
					// at cx-50 with x speed -2, y speed -13 and last argument -4; the right one at
					// cx+50 mirrors it.
					case 1:
						fire_time++;
						if (fire_time == 6) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(8,x + player_im[0].getWidth() / 2 - 50,y + 10, -2,
									-13, -4);
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2 - 10,y,
									0, 0,0);
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2+ 10,y,
									0, 0,0);
							gameView.zdManager.create(8,x + player_im[0].getWidth() / 2 + 50,y + 10, 2,
									-13, 4);
							fire_time = -10;
						}
						break;
					// Level 2 adds an outer type 8 pair at cx±70, 20 px lower, with x speed ±3, y
					// speed -14 and last argument ±6. Its sound needs two Tools.getRandom(1, 2)
					// results in a row.
					case 2:
						fire_time++;
						if (fire_time == 6) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(8,x + player_im[0].getWidth() / 2 - 70,y + 20,-3,
									-14, -6);
							gameView.zdManager.create(8,x + player_im[0].getWidth() / 2 - 50,y + 10, -2,
									-13, -4);
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2 - 10,y,
									0, 0,0);
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2+ 10,y,
									0, 0,0);
							gameView.zdManager.create(8,x + player_im[0].getWidth() / 2 + 50,y + 10, 2,
									-13, 4);
							gameView.zdManager.create(8,x + player_im[0].getWidth() / 2 + 70,y + 20,
									3, -14, 6);
							fire_time = -10;
						}
						break;
					// Levels 3 and 4 add a second type 7 pair at cx±30, 8 shots in all.
					case 3:
					case 4:
						fire_time++;
						if (fire_time == 6) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(8,x + player_im[0].getWidth() / 2 - 70,y + 20,-3,
									-14, -6);
							gameView.zdManager.create(8,x + player_im[0].getWidth() / 2 - 50,y + 10, -2,
									-13, -4);
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2 - 10,y,
									0, 0,0);
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2 - 30,y,
									0, 0,0);
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2+ 10,y,
									0, 0,0);
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2+ 30,y,
									0, 0,0);
							gameView.zdManager.create(8,x + player_im[0].getWidth() / 2 + 50,y + 10, 2,
									-13, 4);
							gameView.zdManager.create(8,x + player_im[0].getWidth() / 2 + 70,y + 20,
									3, -14, 6);
							fire_time = -10;
						}
						break;
					}
					break;
				// Plane 2 behaves the same for every level 0–4. Each volley is five type 5 shots
				// from cx-30 to cx+30 at y speed -20, on the same 3/7/11 then -5 cycle as plane 0.
				case 2:
					if(Backpack.BUY_SHOP3){
						HuanYfire_time++;
						if (HuanYfire_time == 3) {
							if (Backpack.BUY_SHOP4) {
								gameView.zdManager.create(5,huanx + player_im[0].getWidth() / 2 + 15,huany,0,-25,0);
								gameView.zdManager.create(5,huanx + player_im[0].getWidth() / 2, huany - 10,
										0,-25, 0);
								gameView.zdManager.create(5,huanx + player_im[0].getWidth() / 2 - 15,huany,
										0,-25, 0);
							} else {
								gameView.zdManager.create(5,huanx + player_im[0].getWidth() / 2, huany - 10,
										0,-25,0);

							}
							HuanYfire_time = -2;
						}
					}
					switch (Backpack.Intensify[1]) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						fire_time++;
						if (fire_time == 3) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2+ 30,y,0, -20,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2 + 15,y,
									0, -20,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2,y - 10,0, -20,
									0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2 - 15,y,
									0, -20,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2- 30,y,0, -20,
									0);
						}
						if (fire_time == 7) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2+ 30,y,0, -20,
									0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2 + 15,y,
									0, -20,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2,y - 10,0, -20,
									0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2 - 15,y,
									0, -20,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2- 30,y,0, -20,
									0);
						}
						if (fire_time == 11) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2+ 30,y,0, -20,
									0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2 + 15,y,
									0, -20,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2,y - 10,0, -20,
									0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2 - 15,y,
									0, -20,0);
							gameView.zdManager.create(5,x + player_im[0].getWidth() / 2- 30,y,0, -20,
									0);
							fire_time = -5;
						}
						break;
					}
					break;
				}
				break;
			// fire_type 1: the trailing copy fires type 2 whatever the plane.
			case 1:
				if(Backpack.BUY_SHOP3){
					HuanYfire_time++;
					if (HuanYfire_time == 3) {
						if (Backpack.BUY_SHOP4) {
							gameView.zdManager.create(2,huanx + player_im[0].getWidth() / 2 + 15,huany,0,-25,0);
							gameView.zdManager.create(2,huanx + player_im[0].getWidth() / 2, huany - 10,
									0,-25, 0);
							gameView.zdManager.create(2,huanx + player_im[0].getWidth() / 2 - 15,huany,
									0,-25, 0);
						} else {
							gameView.zdManager.create(2,huanx + player_im[0].getWidth() / 2, huany - 10,
									0,-25, 0);

						}
						HuanYfire_time = -2;
					}
				}
				switch (GameVeiw.NOW_PLANE) {
				// Plane 0 spread gun with type 2 shots on the 3/7/11, -5 cycle. Each level widens
				// the fan by giving the outer shots sideways speed and a matching last argument.
				case 0:
					switch (Backpack.Intensify[1]) {
					// Level 0: one straight shot at cx with y speed -25.
					case 0:
						fire_time++;
						if (fire_time == 3) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									2,
									x + player_im[0].getWidth() / 2, y,
									0, -25,0);
						}
						if (fire_time == 7) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									2,
									x + player_im[0].getWidth() / 2, y,
									0, -25,0);
						}
						if (fire_time == 11) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									2,
									x + player_im[0].getWidth() / 2, y,
									0, -25,0);
							fire_time = -5;
						}
						break;
					// Level 1: three shots at cx-20, cx and cx+20 with x speeds -1, 0 and 1. The
					// centre shot is faster, at -26.
					case 1:
						fire_time++;
						if (fire_time == 3) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(2,x - 20 + player_im[0].getWidth() / 2,y, -1, -25, -2);
							gameView.zdManager.create(2,x + player_im[0].getWidth() / 2,y, 0, -26,
									0);
							gameView.zdManager.create(2,x + 20 + player_im[0].getWidth() / 2,y, 1, -25,
									2);
						}
						if (fire_time == 7) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(2,x - 20 + player_im[0].getWidth() / 2,y, -1, -25, -2);
							gameView.zdManager.create(2,x + player_im[0].getWidth() / 2,y, 0, -26,
									0);
							gameView.zdManager.create(2,x + 20 + player_im[0].getWidth() / 2,y, 1, -25,
									2);
						}
						if (fire_time == 11) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(2,x - 20 + player_im[0].getWidth() / 2,y, -1, -25, -2);
							gameView.zdManager.create(2,x + player_im[0].getWidth() / 2,y, 0, -26,
									0);
							gameView.zdManager.create(2,x + 20 + player_im[0].getWidth() / 2,y, 1, -25,
									2);
							fire_time = -5;
						}
						break;
					// Level 2: five shots starting at cx-25, cx-20, cx, cx+20 and cx+40, with x
					// speeds -2 to 2 and y speeds -24 to -26.
					case 2:
						fire_time++;
						if (fire_time == 3) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(2,x - 25 + player_im[0].getWidth() / 2,y, -2, -24, -4);
							gameView.zdManager.create(2,x - 20 + player_im[0].getWidth() / 2,y, -1, -25, -2);
							gameView.zdManager.create(2,x + player_im[0].getWidth() / 2,y, 0, -26,
									0);
							gameView.zdManager.create(2,x + 20 + player_im[0].getWidth() / 2,y, 1, -25,
									2);
							gameView.zdManager.create(2,x + 40 + player_im[0].getWidth() / 2,y, 2, -24, 4);
						}
						if (fire_time == 7) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(2,x - 25 + player_im[0].getWidth() / 2,y, -2, -24, -4);
							gameView.zdManager.create(2,x - 20 + player_im[0].getWidth() / 2,y, -1, -25, -2);
							gameView.zdManager.create(2,x + player_im[0].getWidth() / 2,y, 0, -26,
									0);
							gameView.zdManager.create(2,x + 20 + player_im[0].getWidth() / 2,y, 1, -25,
									2);
							gameView.zdManager.create(2,x + 40 + player_im[0].getWidth() / 2,y, 2, -24, 4);
						}
						if (fire_time == 11) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(2,x - 25 + player_im[0].getWidth() / 2,y, -2, -24, -4);
							gameView.zdManager.create(2,x - 20 + player_im[0].getWidth() / 2,y, -1, -25, -2);
							gameView.zdManager.create(2,x + player_im[0].getWidth() / 2,y, 0, -26,
									0);
							gameView.zdManager.create(2,x + 20 + player_im[0].getWidth() / 2,y, 1, -25,
									2);
							gameView.zdManager.create(2,x + 40 + player_im[0].getWidth() / 2,y, 2, -24, 4);
							fire_time = -5;
						}
						break;
					// Levels 3 and 4: seven shots from cx-60 to cx+60 with x speeds -3 to 3.
					case 3:
					case 4:
						fire_time++;
						if (fire_time == 3) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(2,x - 60 + player_im[0].getWidth() / 2,y, -3, -23, -6);
							gameView.zdManager.create(2,x - 30 + player_im[0].getWidth() / 2,y, -2, -24, -4);
							gameView.zdManager.create(2,x - 20 + player_im[0].getWidth() / 2,y, -1, -25, -2);
							gameView.zdManager.create(2,x + player_im[0].getWidth() / 2,y, 0, -26,
									0);
							gameView.zdManager.create(2,x + 20 + player_im[0].getWidth() / 2,y, 1, -25,
									2);
							gameView.zdManager.create(2,x + 40 + player_im[0].getWidth() / 2,y, 2, -24, 4);
							gameView.zdManager.create(2,x + 60 + player_im[0].getWidth() / 2,y, 3, -23, 6);
						}
						if (fire_time == 7) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(2,x - 60 + player_im[0].getWidth() / 2,y, -3, -23, -6);
							gameView.zdManager.create(2,x - 30 + player_im[0].getWidth() / 2,y, -2, -24, -4);
							gameView.zdManager.create(2,x - 20 + player_im[0].getWidth() / 2,y, -1, -25, -2);
							gameView.zdManager.create(2,x + player_im[0].getWidth() / 2,y, 0, -26,
									0);
							gameView.zdManager.create(2,x + 20 + player_im[0].getWidth() / 2,y, 1, -25,
									2);
							gameView.zdManager.create(2,x + 40 + player_im[0].getWidth() / 2,y, 2, -24, 4);
							gameView.zdManager.create(2,x + 60 + player_im[0].getWidth() / 2,y, 3, -23, 6);
						}
						if (fire_time == 11) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(2,x - 60 + player_im[0].getWidth() / 2,y, -3, -23, -6);
							gameView.zdManager.create(2,x - 30 + player_im[0].getWidth() / 2,y, -2, -24, -4);
							gameView.zdManager.create(2,x - 20 + player_im[0].getWidth() / 2,y, -1, -25, -2);
							gameView.zdManager.create(2,x + player_im[0].getWidth() / 2,y, 0, -26,
									0);
							gameView.zdManager.create(2,x + 20 + player_im[0].getWidth() / 2,y, 1, -25,
									2);
							gameView.zdManager.create(2,x + 40 + player_im[0].getWidth() / 2,y, 2, -24, 4);
							gameView.zdManager.create(2,x + 60 + player_im[0].getWidth() / 2,y, 3, -23, 6);
							fire_time = -5;
						}
						break;
					}
					break;
				// Plane 1 on fire_type 1, paired with the pods render draws for this combination.
				case 1:
					switch (Backpack.Intensify[1]) {
					// Level 0: one type 7 at cx every 6 updates, since fire_time resets to 0 here
					// rather than to a negative value.
					case 0:
						fire_time++;
						if (fire_time == 6) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2,y, 0, 0, 0);
							fire_time = 0;
						}
						break;
					// Levels 1–4 run two clocks. liaoji_firetime fires the centre type 7 every 6
					// updates. fire_time fires type 9 shots from the pods when it hits 6, then
					// resets to -10, so pod shots come every 16 updates. fire_time > 5 holds
					// whenever fire_time == 6, so only the inner test decides.
					case 1:
						liaoji_firetime++;
						if (liaoji_firetime == 6) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2,y, 0, 0, 0);
							liaoji_firetime = 0;
						}
						fire_time++;
						if (fire_time > 5)
							if (fire_time == 6) {
								if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
									SoundManager.player(8);
								}
								// Level 1: pod shots at cx-47 and cx+53, 13 px right of the pods
								// drawn at cx-60 and cx+40.
								gameView.zdManager.create(9,x + player_im[0].getWidth() / 2 - 47,y, 0, 0,
										0);
								gameView.zdManager.create(9,x + player_im[0].getWidth() / 2 + 53,y, 0, 0,
										0);
								fire_time = -10;
							}
						break;
					// Level 2 adds pod shots at cx-97 and cx+103, one for each of the four pods.
					case 2:
						liaoji_firetime++;
						if (liaoji_firetime == 6) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2,y, 0, 0, 0);
							liaoji_firetime = 0;
						}
						fire_time++;
						if (fire_time > 5)
							if (fire_time == 6) {
								if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
									SoundManager.player(8);
								}
								gameView.zdManager.create(9,x + player_im[0].getWidth() / 2 - 97,y, 0, 0,
										0);
								gameView.zdManager.create(9,x + player_im[0].getWidth() / 2 - 47,y, 0, 0,
										0);
								gameView.zdManager.create(9,x + player_im[0].getWidth() / 2 + 53,y, 0, 0,
										0);
								gameView.zdManager.create(9,x + player_im[0].getWidth() / 2 + 103,y, 0, 0,
										0);
								fire_time = -10;
							}
						break;
					// Levels 3 and 4 split the centre shot into a pair at cx±10.
					case 3:
					case 4:
						liaoji_firetime++;
						if (liaoji_firetime == 6) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2 - 10,y, 0, 0, 0);
							gameView.zdManager.create(7,x + player_im[0].getWidth() / 2 + 10,y, 0, 0,
									0);
							liaoji_firetime = 0;
						}
						fire_time++;
						if (fire_time > 5)
							if (fire_time == 6) {
								if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
									SoundManager.player(8);
								}
								gameView.zdManager.create(9,x + player_im[0].getWidth() / 2 - 97,y, 0, 0,
										0);
								gameView.zdManager.create(9,x + player_im[0].getWidth() / 2 - 47,y, 0, 0,
										0);
								gameView.zdManager.create(9,x + player_im[0].getWidth() / 2 + 53,y, 0, 0,
										0);
								gameView.zdManager.create(9,x + player_im[0].getWidth() / 2 + 103,y, 0, 0,
										0);
								fire_time = -10;
							}
						break;
					}
					break;
				// Plane 2 on fire_type 1: type 10 shots with zero speeds fire when fire_time hits
				// 5, then it resets to -10, so one volley every 15 updates.
				case 2:
					switch (Backpack.Intensify[1]) {
					// Level 0: a pair at cx±30, 10 px below y.
					case 0:
						fire_time++;
						if (fire_time == 5) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									10,
									x + player_im[0].getWidth() / 2 - 30,
									y + 10, 0, 0,0);
							gameView.zdManager.create(
									10,
									x + player_im[0].getWidth() / 2 + 30,
									y + 10, 0, 0,0);
							fire_time = -10;
						}
						break;
					// Level 1 adds a centre shot 10 px above y.
					case 1:
						fire_time++;
						if (fire_time == 5) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									10,
									x + player_im[0].getWidth() / 2 - 30,
									y + 10, 0, 0,0);
							gameView.zdManager.create(10,x + player_im[0].getWidth() / 2, y - 10, 0, 0,
									0);
							gameView.zdManager.create(
									10,
									x + player_im[0].getWidth() / 2 + 30,
									y + 10, 0, 0,0);
							fire_time = -10;
						}
						break;
					// Level 2: the ±30 pair plus an outer pair at cx±60, 20 px above y, without
					// the centre shot.
					case 2:
						fire_time++;
						if (fire_time == 5) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									10,
									x + player_im[0].getWidth() / 2 - 60, y - 20, 0, 0,0);
							gameView.zdManager.create(
									10,
									x + player_im[0].getWidth() / 2 - 30,
									y + 10, 0, 0,0);
							gameView.zdManager.create(
									10,
									x + player_im[0].getWidth() / 2 + 30,
									y + 10, 0, 0,0);
							gameView.zdManager.create(10, x + player_im[0].getWidth() / 2 + 60,
									y - 20, 0, 0,0);
							fire_time = -10;
						}
						break;
					// Levels 3 and 4: all five positions.
					case 3:
					case 4:
						fire_time++;
						if (fire_time == 5) {
							if (GameVeiw.isPlayMusic&&Tools.getRandom(1, 2)) {
								SoundManager.player(8);
							}
							gameView.zdManager.create(
									10,
									x + player_im[0].getWidth() / 2 - 60, y - 20, 0, 0,0);
							gameView.zdManager.create(
									10,
									x + player_im[0].getWidth() / 2 - 30,
									y + 10, 0, 0,0);
							gameView.zdManager.create(10,x + player_im[0].getWidth() / 2, y - 10, 0, 0,
									0);
							gameView.zdManager.create(
									10,
									x + player_im[0].getWidth() / 2 + 30,
									y + 10, 0, 0,0);
							gameView.zdManager.create(10, x + player_im[0].getWidth() / 2 + 60,
									y - 20, 0, 0,0);
							fire_time = -10;
						}
						break;
					}
					break;
				}
				break;
			}
			// GameVeiw.ISTOUCH picks the control mode: tilt when false, drag offset when true.
			if (!GameVeiw.ISTOUCH) {
					// While BossManager.player_move is set, tilt is ignored and the ship climbs
					// off screen.
					if(BossManager.player_move){
						y-=15;
						py-=15;
						// In tilt mode the exit ends the run as a win at y ≤ -250; the touch
						// branch waits for -500.
						if(y<=-250){
							GameVeiw.isRUN = false;
							GameVeiw.GAME_WIN = true;
						}
					}else{
					// Orientation comes from the sign of mx: negative shows the right sprites,
					// positive the left, and only an exact 0 gives the straight sprite.
					if (mx < 0)
					{
						state = 2;
					}
					else if (mx > 0)
					{
						state = 1;
					}else{
						state = 0;
					}
					frameIndex++;
					if (frameIndex > 1)
						frameIndex = 0;

					// Compound assignment truncates back to int: with mx = 1.5, x -= 10.5 takes x
					// from 150 to 139. With my = 2, y rises by 14, moving the ship down the
					// screen.
					y += 7 * my;
					x -= 7 * mx;
					// px and py track the ship so that switching to touch mode continues from
					// here. They are copied before the clamp below.
					px = x;
					py = y;	
					// Trailing-copy easing in tilt mode. After move_t passes 7, each update asks
					// Tools.p2p for a step of a fifth of the remaining x or y gap; a 100 px gap
					// gives 20. Once both gaps are under 15 px, the copy snaps onto the ship and
					// the wait starts again. huanx is updated before the y call, so the y step
					// uses the new huanx.
					if(Backpack.BUY_SHOP3){
						if(zlmove){
							move_t++;
							if(move_t>7){
								huanx=Tools.p2p(huanx, huany, x, y, Math.abs(x-huanx)/5).x;
								huany=Tools.p2p(huanx, huany, x, y, Math.abs(y-huany)/5).y;
								if(Math.abs(huanx - x)<15&&Math.abs(huany - y)<15){
									huanx=x;
									huany=y;
									zlmove = false;
									move_t=0;
								}
							}
						}else{
							zlmove = true;
						}
					}
				}
			} else {
				// In touch mode the sprite still animates, but state comes from TochMove instead
				// of tilt.
				frameIndex++;
				if (frameIndex > 1)
					frameIndex = 0;
				// The touch-mode exit climb also moves huany, unlike the tilt branch.
				if(BossManager.player_move){
					y-=15;
					py-=15;
					huany-=15;
					if(y<=-500){
						GameVeiw.isRUN = false;
						GameVeiw.GAME_WIN = true;
					}
				}else{
				// Position is anchor plus drag, truncated to int. With px = 150 and a press at 200
				// dragged to 260, touchLengthX = 60 and x = 210.
				x = (int) (px + touchLengthX);
				y = (int) (py + touchLengthY);
				// Same easing as in tilt mode, but gated by move. TochMove sets it and the snap
				// clears it, so the copy stops chasing after it catches up, until the next drag.
				if(Backpack.BUY_SHOP3&&move){
					move_t++;
					if(move_t>7){
						huanx=Tools.p2p(huanx, huany, x, y, Math.abs(x-huanx)/5).x;
						huany=Tools.p2p(huanx, huany, x, y, Math.abs(y-huany)/5).y;
						if(Math.abs(huanx - x)<15&&Math.abs(huany - y)<15){
							huanx=x;
							huany=y;
							move=false;
							move_t=0;
						}
					}
				}
				}
			}
			// Clamps x to 0–380 and y to 0–700 except during the exit climb, so the ship can leave
			// through the top. px and py are not clamped here; in touch mode the ship rests at the
			// edge while the drag goes past it.
			if(!BossManager.player_move){
				if (x < 0)
				{
					x = 0;
				}
	
				if (x > 380)
				{
					x = 380;
				}
				if (y < 0)
				{
					y = 0;
				}
	
				if (y > 700)
				{
					y = 700;
				}
			}
			break;
		// Death: the drops spawn once, then frameIndex steps every third update. Reaching 7 ends
		// the animation, which takes 21 updates from frameIndex 0.
		case 3:
			if (die_diaoluo==false) {
				// Four drop types, 2 to 5, spawn at fixed screen points from (100, 100) to (250,
				// 250), not at the ship.
				gameView.djManager.create(2, 100, 100);
				gameView.djManager.create(3, 150, 150);
				gameView.djManager.create(4, 200, 200);
				gameView.djManager.create(5, 250, 250);
				die_diaoluo=true;
			}
			t++;
			if (t > 2) {
				frameIndex++;
				if (frameIndex >= player_die.length - 1) {
					GameVeiw.isRUN = false;
					// 扣命
					Backpack.LIFE--;
					// Below zero, REPALY is set and the run stays stopped; otherwise the ship
					// respawns.
					if (Backpack.LIFE < 0) {
						GameVeiw.REPALY = true;
					} else {
						GameVeiw.AGAIN = true;
						// Refills the life bar from upgrade level Backpack.Intensify[3]: level 2
						// gives 2*52+102 = 206.
						Background.PLAYER_LIFE=Backpack.Intensify[3]*52+102;
						// creatGame returns state to 0, so this death branch does not run again on
						// the next update.
						creatGame();
						GameVeiw.GAME_LOST = false;
						GameVeiw.isRUN = true;
						// The respawned ship draws at alpha 100; no code in this class raises it
						// back.
						touming = 100;
					}
					frameIndex = 0;
					t = 0;
				}
				t = 0;
			}
			break;
		// Exit climb: ship, trailing copy and anchor rise 15 px per update with no clamp. From y =
		// 580 the ship passes -250 after 56 updates. The code then clears the bullets, saves three
		// config flags as false and switches the canvas to GAME_LOADING_BACK.
		case 4:
			little_fi++;
			if (little_fi > 1)
				little_fi = 0;
			y-=15;
			huany-=15;
			py-=15;
			if(y<=-250){
				GameVeiw.isRUN = true;
				gameView.zdManager.clear();
				GameVeiw.configUtil.saveBoolean("商店", false);
				GameVeiw.configUtil.saveBoolean("qianghua", false);
				GameVeiw.configUtil.saveBoolean("isLoad", false);
				GameVeiw.CANVASINDEX = GameVeiw.GAME_LOADING_BACK;
			}
			break;
		}
	}

	/**
	 * Records the press point that TochMove measures from and shows the straight sprite. Without
	 * Backpack.Teach, presses are ignored while dying or exiting. With Teach only dying blocks
	 * them, so a press during the exit climb puts the ship back in state 0.
	 */
	public void TochDown(float _x, float _y) {
		if (!Backpack.Teach) {
			if (state != 3&&state != 4) {
				state = 0;
				touch_x = _x;
				touch_y = _y;
			}
		} else {
			if (state != 3) {
				state = 0;
				touch_x = _x;
				touch_y = _y;
			}
		}

	}

	/**
	 * Drag offset from the press point. The test _x > _x - touchLengthX reduces to touchLengthX >
	 * 0: a rightward drag gives state 2, a leftward drag state 1, and no horizontal movement keeps
	 * 0. The two branches act the same, except that the Teach branch also accepts moves in state
	 * 4.
	 */
	public void TochMove(float _x, float _y) {
		if (!Backpack.Teach) {
			if (state != 3&&state != 4) {
				state = 0;
				touchLengthX = _x - touch_x;
				touchLengthY = _y - touch_y;
				if (_x > _x - touchLengthX) {
					state = 2;
				}
				if (_x < _x - touchLengthX) {
					state = 1;
				}
				// Marks a drag so that update's touch branch eases the trailing copy.
				if(Backpack.BUY_SHOP3)
					move = true;
			}
		} else {
			if (state != 3) {
				state = 0;
				touchLengthX = _x - touch_x;
				touchLengthY = _y - touch_y;
				if (_x > _x - touchLengthX) {
					state = 2;
				} else if (_x < _x - touchLengthX) {
					state = 1;
				}
				if(Backpack.BUY_SHOP3)
					move = true;
			}
		}

	}

	/**
	 * Ends a drag: zeroes the offset and anchors px and py at the ship, so the next drag starts
	 * from where the ship stopped. A release inside the box 392 < x < 462, 710 < y < 770 counts as
	 * a bomb tap.
	 */
	public void TochUp(float _x, float _y) {
		if (!Backpack.Teach) {
			if (state != 3&&state != 4) {
				state = 0;
				touchLengthX = 0;
				touchLengthY = 0;
				px = x;
				py = y;
				// Without Teach, a bomb tap is accepted only while GameVeiw.teach_bisha is set. It
				// spends one BS_NUM, sets xsteach_bisha and sets GameVeiw.isRUN to true; with zero
				// bombs nothing happens.
				if(GameVeiw.teach_bisha&&_x>392&&_y>710&&_x<462&&_y<770){
					if(Backpack.BS_NUM>0){
						if (GameVeiw.isPlayMusic) {
							SoundManager.player(2);
						}
						GameVeiw.xsteach_bisha=true;
						GameVeiw.isRUN=true;
						BS = true;
						BS_NOW=true;
						Backpack.BS_NUM--;
					}
				}
			}
		} else {
			if (state != 3) {
				state = 0;
				touchLengthX = 0;
				touchLengthY = 0;
				px = x;
				py = y;
				// With Teach, a bomb tap needs no active bomb, no pause and no win. With bombs
				// left it spends one; otherwise it stops the run and sets BUY_BS.
				if (BS == false&&!GameVeiw.isPaush&&!GameVeiw.GAME_WIN) {
					if(_x>392&&_y>710&&_x<462&&_y<770){
						if(Backpack.BS_NUM>0){
							if (GameVeiw.isPlayMusic) {
								SoundManager.player(2);
							}
							BS = true;
							BS_NOW=true;
							Backpack.BS_NUM--;
						}else{
							GameVeiw.isRUN = false;
							GameVeiw.BUY_BS = true;
						}
					}
				}
			}
		}

	}
	/**
	 * Unregisters the tilt listener and drops references. player_im is static, so this clears it
	 * for every instance, and creatGame cannot run again until Init reloads it.
	 */
	public void release(){
		// sensorMgr is null if Init never ran on this instance.
		if(sensorMgr!=null){
			sensorMgr.unregisterListener(lsn);
		}
		// Only references are dropped, so render on this instance needs Init again before it can
		// draw.
		if(shandian!=null){
			shandian=null;
		}
		if(player_die!=null){
			player_die=null;
		}
		if(im!=null){
			im=null;
		}
		if(player_im!=null){
			player_im=null;
		}
		if(player_im_left!=null){
			player_im_left=null;
		}
		if(player_im_right!=null){
			player_im_right=null;
		}
		if(player_little!=null){
			player_little=null;
		}
		if(liaojiBitmaps!=null){
			liaojiBitmaps=null;
		}
	}
}
