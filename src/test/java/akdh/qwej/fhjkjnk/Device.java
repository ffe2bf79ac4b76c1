package akdh.qwej.fhjkjnk;

import static org.robolectric.Shadows.shadowOf;

import ElreVo.Chose_levels;
import ElreVo.Levels;

import Game_Background.Background;

import Player.Player;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the phone's part for GameActivity under Robolectric, for the tests and the start command:
 * media info for the sounds, an accelerometer, touches and keys through the view and the activity,
 * and the main looper idled while the game's own thread runs its 50 ms frames.
 */
public class Device {
	public ActivityController<GameActivity> controller;
	public GameActivity activity;
	public GameVeiw view;
	SensorManager sensors;
	Sensor accelerometer;
	long downTime;

	/**
	 * Starts the app as a fresh process would: the game thread of an earlier start is stopped and
	 * the game's statics get back the values they start with.
	 */
	public static Device start() {
		stopGame();
		GameVeiw.isRUN = GameVeiw.ISTOUCH = GameVeiw.isPlayMusic = GameVeiw.SHAKE = true;
		GameVeiw.isPaush = GameVeiw.GAME_LOST = GameVeiw.GAME_WIN = GameVeiw.AGAIN = GameVeiw.REPALY = GameVeiw.BUY_BS = false;
		GameVeiw.GUAN_NUM = 1;
		GameVeiw.NOWLEVEL = GameVeiw.NOW_PLANE = GameVeiw.back_num = 0;
		Player.touming = 255;
		Background.CJ_ID = Background.ID = 0;
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		Device d = new Device();
		Context app = RuntimeEnvironment.getApplication();
		d.sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		d.accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(d.sensors).addSensor(d.accelerometer);
		d.controller = Robolectric.buildActivity(GameActivity.class).setup();
		d.activity = d.controller.get();
		d.view = d.activity.gameVeiw;
		return d;
	}

	/**
	 * Starts the app for a player back after the tutorial, with the given coins and levels open,
	 * and taps through the logo to the menu.
	 */
	public static Device returning(int money, int level) {
		RuntimeEnvironment.getApplication().getSharedPreferences("LeiDian", Context.MODE_PRIVATE).edit()
				.putBoolean("游戏教学", true).putInt("money", money).putInt("Level", level).putInt("剩余生命", 1)
				.commit();
		Device d = start();
		d.frames(3);
		d.tap(240, 400);
		d.until(() -> GameVeiw.CANVASINDEX == GameVeiw.GAME_MENU, 60);
		return d;
	}

	/** From the menu through level select, plane select, story and loading into level 1. */
	public void enterLevel() {
		tap(120, 400);
		// The first tile is selected once level select has drawn a frame.
		until(() -> ((Levels[][]) ReflectionHelpers.getStaticField(Chose_levels.class, "levels"))[0][0].Touch, 20);
		tap(249, 270);
		until(() -> GameVeiw.CANVASINDEX == GameVeiw.GAME_CHOSE_PLANE, 20);
		frames(2);
		tap(240, 745);
		until(() -> GameVeiw.CANVASINDEX == GameVeiw.GAME_STORY, 20);
		press(240, 400);
		until(() -> GameVeiw.CANVASINDEX == GameVeiw.GAME_START, 100);
	}

	/** The bullets in flight in a bullet manager's pool, {type (0 free), x, y, ...}. */
	public static int bullets(Object manager) {
		int n = 0;
		for (float[] z : (float[][]) ReflectionHelpers.getField(manager, "zd")) {
			n += z[0] != 0 ? 1 : 0;
		}
		return n;
	}

	/** The game loop's thread, while one runs. */
	static Thread loop() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement e : t.getStackTrace()) {
				if (e.getClassName().equals(GameVeiw.class.getName()) && e.getMethodName().equals("run")) {
					return t;
				}
			}
		}
		return null;
	}

	/** Ends the game loop's thread, which never ends by itself. */
	@SuppressWarnings("deprecation")
	public static void stopGame() {
		for (Thread t; (t = loop()) != null;) {
			t.stop();
			while (t.isAlive()) {
				Thread.onSpinWait();
			}
		}
	}

	/**
	 * Waits until the game loop's thread begins its sleep between two frames, so that what the
	 * caller does next falls between frames and sees none half done.
	 */
	static void betweenFrames(Thread loop) {
		while (loop.getState() == Thread.State.TIMED_WAITING) {
			Thread.onSpinWait();
		}
		while (loop.getState() != Thread.State.TIMED_WAITING) {
			Thread.onSpinWait();
		}
	}

	/** Lets n frames of 50 ms pass, running what the game posts to the main thread. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			SystemClock.sleep(0);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits, a frame at a time and at most n frames, until the condition holds. */
	public boolean until(java.util.function.BooleanSupplier c, int n) {
		for (int i = 0; i < n && !c.getAsBoolean(); i++) {
			frames(1);
		}
		return c.getAsBoolean();
	}

	/** A touch at (x, y) in the game's 480 by 800 space, through the view. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		MotionEvent e = MotionEvent.obtain(downTime, now, action, x * GameActivity.SJ_SW / GameVeiw.KF_SW,
				y * GameActivity.SJ_SH / GameVeiw.KF_SH, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A finger that lands, shifts a little and lifts, as the buttons that act on moves need. */
	public void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x + 1, y);
		touch(MotionEvent.ACTION_UP, x + 1, y);
	}

	/** A quick swipe, which the view's GestureDetector takes for a fling. */
	public void fling(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		SystemClock.sleep(20);
		touch(MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
		SystemClock.sleep(20);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** An accelerometer reading. */
	public void tilt(float x, float y) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { x, y, 9.8f }).build());
	}
}
