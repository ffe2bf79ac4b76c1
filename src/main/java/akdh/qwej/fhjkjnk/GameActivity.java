/*
 * Hosts the game in a full-screen portrait window. It records the screen size and whether the
 * locale country is CN, installs GameVeiw as its content, and starts the ad wrapper. Other classes
 * reach it through the static activity field. The Back key is routed by GameVeiw.CANVASINDEX to
 * step between screens or ask to quit. Lifecycle callbacks pause and resume the music track for
 * the current state, and onDestroy saves progress counters before ending the process.
 */
package akdh.qwej.fhjkjnk;

import BossManager.BossManager;

import MainInterface.Chose_plane;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.letang.adunion.JoyBannerAdPosition;
import com.letang.biz.PostBehavior;

public class GameActivity extends Activity {

	GameVeiw gameVeiw;
	/**
	 * Set in the constructor, before onCreate, so ImageTools can open assets through it.
	 */
	public static GameActivity activity;
	Vibrator vibrator;
	/**
	 * Display width and height in raw pixels, read in onCreate.
	 */
	public static int SJ_SW, SJ_SH;
	/**
	 * True only when the locale country is CN; it selects Chinese or English dialog text.
	 */
	public static boolean Language;
	public static String languagenow;
	public static ProgressBar progressBar = null;

	public GameActivity() {
		activity = this;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		DisplayMetrics wh = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(wh);
		SJ_SW = wh.widthPixels;
		SJ_SH = wh.heightPixels;

		languagenow = this.getResources().getConfiguration().locale
				.getCountry();
		if (languagenow.equals("CN")) {
			Language = true;
		} else {
			Language = false;
		}
		gameVeiw = new GameVeiw(this);
		setContentView(gameVeiw);

		progressBar = findViewById(R.id.progressBar);

		// Creates the ad singleton with this activity; the banner and the gamestart ad below reuse
		// it.
		initAds();
		AdunionIns.GetInstance(this).ShowBannerAd(
				JoyBannerAdPosition.POS_MID_TOP);
		AdunionIns.GetInstance(this).ShowAds("gamestart");
		PostBehavior.postData(this);
	}

	public static void showBar() {
		// Shows the bar and hides it when the 3000 ms timer finishes; the 1000 ms ticks do
		// nothing.
		progressBar.setVisibility(View.VISIBLE);
		new CountDownTimer(3000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				progressBar.setVisibility(View.GONE);

			}
		}.start();
	}

	public void shock() {
		// Kept in a field so onStop can cancel a vibration still running.
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(100);

	}

	/**
	 * 广告初始化
	 */
	private void initAds() {
		AdunionIns.GetInstance(this).InitAds();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// CANVASINDEX selects the current screen. Confirming exit only sets it to GAME_QUIT; the
			// activity is not finished here.
			switch (GameVeiw.CANVASINDEX) {
			case GameVeiw.GAME_START:// 游戏开始
				if (Language) {
					// Choosing yes only moves to GAME_QUIT, while no leaves the state unchanged
					// and simply closes the dialog.
					new AlertDialog.Builder(GameVeiw.context)
							.setTitle("是否退出游戏？")
							.setMessage("是否退出？")
							.setNegativeButton("否",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									})
							.setNeutralButton("是",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											GameVeiw.CANVASINDEX = GameVeiw.GAME_QUIT;
										}
									}).show();
				} else {
					new AlertDialog.Builder(GameVeiw.context)
							.setTitle("Are you sure you want to exit ？")
							.setMessage("Is out of?")
							.setNegativeButton("no",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									})
							.setNeutralButton("yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											GameVeiw.CANVASINDEX = GameVeiw.GAME_QUIT;
										}
									}).show();
				}
				// Shown at once while the dialog is still open, not after the player answers.
				AdunionIns.GetInstance(this).ShowAds("gameexit");
				// Returning true consumes Back, so the default handling never sees it.
				return true;

			// These screens go straight back to the menu and bring the top banner back.
			case GameVeiw.GAME_ABOUT:
			case GameVeiw.GAME_HELP:
			case GameVeiw.GAME_LIST:
				AdunionIns.GetInstance(activity).ShowBannerAd(
						JoyBannerAdPosition.POS_MID_TOP);
				GameVeiw.CANVASINDEX = GameVeiw.GAME_MENU;
				return true;

			case GameVeiw.GAME_SET:// 游戏帮助
				// back_num 0 returns to the menu. Otherwise help was opened from a game, so its
				// resources are released and play resumes at GAME_START.
				if (GameVeiw.back_num == 0) {
					AdunionIns.GetInstance(activity).ShowBannerAd(
							JoyBannerAdPosition.POS_MID_TOP);
					GameVeiw.CANVASINDEX = GameVeiw.GAME_MENU;
				} else {
					gameVeiw.GAME_HELP_release();
					GameVeiw.CANVASINDEX = GameVeiw.GAME_START;
					GameVeiw.back_num = 0;
				}
				return true;

			case GameVeiw.GAME_LOGO:
			case GameVeiw.GAME_MENU:
				if (Language) {
					new AlertDialog.Builder(GameVeiw.context)
							.setTitle("是否退出游戏？")
							.setMessage("是否退出？")
							.setNegativeButton("否",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									})
							.setNeutralButton("是",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											GameVeiw.CANVASINDEX = GameVeiw.GAME_QUIT;
										}
									}).show();
				} else {
					new AlertDialog.Builder(GameVeiw.context)
							.setTitle("Are you sure you want to exit ？")
							.setMessage("Is out of?")
							.setNegativeButton("no",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									})
							.setNeutralButton("yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											GameVeiw.CANVASINDEX = GameVeiw.GAME_QUIT;
										}
									}).show();
				}
				AdunionIns.GetInstance(this).ShowAds("gameexit");
				return true;

			case GameVeiw.GAME_CHOSE_PLANE:// 选飞机
				// While the buy prompt is open, Back only closes it; otherwise the menu is shown
				// after the plane selection state is reset.
				if (Chose_plane.buy) {
					Chose_plane.buy = false;
				} else {
					AdunionIns.GetInstance(activity).ShowBannerAd(
							JoyBannerAdPosition.POS_MID_TOP);
					GameVeiw.chose_levels.Init_num();
					gameVeiw.zdManager.clear();
					GameVeiw.CANVASINDEX = GameVeiw.GAME_MENU;
					GameVeiw.NOW_PLANE = 0;
					gameVeiw.chose_plane.plane_x = 0;
					gameVeiw.chose_plane.right = gameVeiw.chose_plane.left = false;
					gameVeiw.chose_plane.temp = 0;
				}
				return true;

			case GameVeiw.GAME_STORY:
				// From the story screen Back leads to level selection rather than the menu.
				gameVeiw.story.Init_num();
				GameVeiw.CANVASINDEX = GameVeiw.GAME_CHOSE_LEVELS;
				return true;

			case GameVeiw.GAME_QH:// 装备强化
				// Back first closes an open buy prompt and clears Lost with it; otherwise back_num
				// chooses between the menu and resuming play, as in GAME_SET, and resuming also
				// releases the screen.
				if (gameVeiw.equip_intensify.BUY) {
					gameVeiw.equip_intensify.BUY = false;
					gameVeiw.equip_intensify.Lost = false;
				} else {
					if (GameVeiw.back_num == 0) {
						AdunionIns.GetInstance(activity).ShowBannerAd(
								JoyBannerAdPosition.POS_MID_TOP);
						gameVeiw.zdManager.clear();
						gameVeiw.equip_intensify.reset();
						GameVeiw.CANVASINDEX = GameVeiw.GAME_MENU;
					} else {
						gameVeiw.zdManager.clear();
						gameVeiw.equip_intensify.reset();
						gameVeiw.equip_intensify.release();
						GameVeiw.CANVASINDEX = GameVeiw.GAME_START;
						GameVeiw.back_num = 0;
					}
				}
				return true;

			case GameVeiw.GAME_CHOSE_LEVELS:
				AdunionIns.GetInstance(activity).ShowBannerAd(
						JoyBannerAdPosition.POS_MID_TOP);
				GameVeiw.chose_levels.Init_num();
				GameVeiw.CANVASINDEX = GameVeiw.GAME_MENU;
				return true;
			}
		}
		// Keys other than Back, and screens with no case here, get the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 恢复游戏
	 */
	protected void onResume() {
		super.onResume();
		// In-game music resumes by state: the boss track mp[1] while the boss is coming or shown,
		// mp[0] otherwise. Other screens resume mp[3] without checking isPlayMusic.
		if (GameVeiw.CANVASINDEX == GameVeiw.GAME_START) {
			if (BossManager.SHOWBOSS) {
				if (GameVeiw.isPlayMusic)
					SoundManager.mp[1].start();
			} else {
				if (BossManager.BOSS_COMEING) {
					if (GameVeiw.isPlayMusic)
						SoundManager.mp[1].start();
				} else {
					if (GameVeiw.isPlayMusic)
						SoundManager.mp[0].start();
				}
			}
		} else {
			SoundManager.mp[3].start();
		}
	}

	/**
	 * 暂停游戏
	 */
	protected void onPause() {
		super.onPause();
		if (GameVeiw.CANVASINDEX == GameVeiw.GAME_START) {
			// The boss track plays from the warning through the fight.
			if (BossManager.SHOWBOSS || BossManager.BOSS_COMEING) {
				SoundManager.mp[1].pause();
			} else {
				SoundManager.mp[0].pause();
			}
		} else {
			SoundManager.mp[3].pause();
		}
		// Auto-pause applies only during play with no buy, replay, lost or won screen up, and only
		// when Backpack.Teach is set.
		if (GameVeiw.CANVASINDEX == GameVeiw.GAME_START && !GameVeiw.BUY_BS && !GameVeiw.REPALY
				&& !GameVeiw.GAME_LOST && !GameVeiw.GAME_WIN
				&& Backpack.Teach) {
			GameVeiw.isPaush = true;
		}
	}

	/**
	 * 停止游戏
	 */
	protected void onStop() {
		// vibrator stays null until shock has been called.
		if (vibrator != null)
			vibrator.cancel();
		super.onStop();
	}

	/**
	 * 销毁游戏
	 */
	protected void onDestroy() {
		super.onDestroy();
		// Saves Backpack.MONEY, KONPC, LIFE and BS_NUM under the keys shown before the process
		// ends.
		GameVeiw.configUtil.saveInt("money", Backpack.MONEY);
		GameVeiw.configUtil.saveInt("杀敌个数", Backpack.KONPC);
		GameVeiw.configUtil.saveInt("剩余生命", Backpack.LIFE);
		GameVeiw.configUtil.saveInt("剩余必杀", Backpack.BS_NUM);
		AdunionIns.GetInstance(this).DestroyAd();
		// Ends the process, so static state such as GameVeiw fields and the ad singleton does not
		// carry over to the next launch.
		System.exit(0);
	}
}
