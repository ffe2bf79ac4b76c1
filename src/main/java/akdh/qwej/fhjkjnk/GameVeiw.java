/*
 * Runs the whole game on one SurfaceView. A thread started by the constructor loops forever,
 * updating whichever screen the static CANVASINDEX selects. It draws that screen into a fixed
 * 480x800 offscreen bitmap and stretches the bitmap onto the surface at GameActivity.SJ_SW by
 * SJ_SH. Touches are scaled back into 480x800 coordinates and routed by CANVASINDEX to the current
 * screen, while flings from a GestureDetector slide the level and plane choosers. Heavy setup is
 * split into numbered steps keyed by LODING_NUM, so each call loads one piece. Static flags such
 * as isRUN, the tutorial flags and configUtil are shared with the screen classes.
 */
package akdh.qwej.fhjkjnk;

import BossManager.BossManager;

import TalvoRio.DJManager;

import Game_Background.Background;

import ElreVo.ConfigUtil;
import ElreVo.Chose_levels;

import Little_Boss.Little_BossManager;

import Logo.Logo;

import MainInterface.Chose_plane;
import MainInterface.Equip_intensify;
import MainInterface.Game_Menu;

import NPCManager.NPCManager;

import NPCZDManager.NZDManager;

import Player.Player;

import Player_ZDManager.ZDManager;

import Story.Story;

import TXManager.BS;
import TXManager.TXManager;

import Tools.CountdownTimer;
import Tools.ImageTools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * Implements Runnable for the frame loop and both touch interfaces, and registers itself as its
 * own OnTouchListener so raw events pass through the gesture detector before onTouchEvent.
 */
public class GameVeiw extends SurfaceView implements Runnable,
		GestureDetector.OnGestureListener, View.OnTouchListener {
	/**
	 * Logical design resolution: every screen draws in this 480x800 space and touch coordinates
	 * are mapped into it, so layouts stay fixed whatever the device size.
	 */
	public static final int KF_SW = 480;
	public static final int KF_SH = 800;
	/**
	 * Current screen id, one of the GAME_ constants below; run, Panit and onTouchEvent each switch
	 * on it, so changing it changes the screen. An id with no case in a given switch, such as
	 * GAME_TEACH, does nothing there.
	 */
	public static int CANVASINDEX = 0;
	/**
	 * Step counter for staged loading: Init_Menu and GAME_START_Init each run only the step whose
	 * number it holds, and Init resets it to 0.
	 */
	public static int LODING_NUM = 0;
	public static final int GAME_LOGO = -1;
	public final static int GAME_Language = 99;
	public static final int GAME_MENU = 1;
	public static final int GAME_HELP = 2;
	public static final int GAME_ABOUT = 3;
	public static final int GAME_SET = 4;
	public static final int GAME_LIST = 5;
	public static final int GAME_CHOSE_PLANE = 6;
	public static final int GAME_LOADING_BACK = 15;
	public static final int GAME_LOADING = 16;
	public static final int GAME_STORY = 17;
	public static final int GAME_QH = 18;
	public static final int GAME_CHOSE_LEVELS = 19;
	public static final int GAME_START = 20;
	public static final int GAME_QUIT = 42;
	public static final int GAME_TEACH = 166;

	/**
	 * ISTOUCH, isPlayMusic and SHAKE are flipped by the settings screen; isPlayMusic also gates
	 * every click sound played in this class.
	 */
	public static boolean ISTOUCH = true;
	/**
	 * When false, the GAME_START updates are skipped and cTimer is paused while drawing continues,
	 * which is how tutorial prompts freeze the action on screen.
	 */
	public static boolean isRUN = true;
	public static boolean isPaush = false;
	public static boolean isPlayMusic = true;
	public static boolean SHAKE = true;
	public static boolean GAME_LOST = false;
	public static boolean GAME_WIN = false;
	public static boolean AGAIN = false;
	public static boolean REPALY = false;
	public static boolean BUY_BS = false;

	/** Logo界面 */
	public Logo logo;
	/** 菜单界面 */
	public Game_Menu game_Menu;
	/** 选择飞机界面 */
	public Chose_plane chose_plane;
	/** 强化界面 */
	public Equip_intensify equip_intensify;
	/** 故事界面 */
	public Story story;
	/** 加载界面 */
	public Loading loading;
	/** 游戏背景 */
	public Background background;
	/** 玩家 */
	public Player player;
	/** 玩家子弹管理器 */
	public ZDManager zdManager;
	/** npc管理器 */
	public static NPCManager npcManager;
	/** 小怪管理器 */
	public Little_BossManager little_BossManager;
	/** 道具管理器 */
	public DJManager djManager;
	/** 加载背景界面 */
	public Loading_Back loading_Back;
	/** 特效管理器 */
	public TXManager txManager;
	/** 敌人子弹管理器 */
	public NZDManager nzdManager;
	/** 大怪 */
	public BossManager bossManager;
	public BS bs;
	/** 关数 */
	public static int GUAN_NUM = 1;
	/** 返回编号 */
	public static int back_num;
	/** 返回按钮 */
	boolean back;
	/** 用户数据 */
	public static ConfigUtil configUtil;
	/**
	 * Used only for the final blit in run; Panit builds its own Paint each frame, so styles set
	 * there never reach this one.
	 */
	Paint paint = new Paint();
	/** 当前飞机 */
	public static int NOW_PLANE;
	// 当前关卡
	public static int NOWLEVEL;
	// 关卡
	public static Chose_levels chose_levels;
	// 计时器
	public static CountdownTimer cTimer;
	/** 输出语言 */
	String s;

	/**
	 * Gates the upgrade screen's down handler; onFling clears it when it starts a chooser slide,
	 * and every ACTION_DOWN sets it back to true after dispatch.
	 */
	public static boolean isEnter;
	/** 背包数据 */
	public static Backpack backpack;
	/** 是否教学 */
	public static boolean teach;
	/** 是否开始教学 */
	public static boolean teach_start;
	/** 子弹教学是否完成 */
	public static boolean xsteach_zd;
	/** 子弹是否教学 */
	public static boolean teach_zd;
	/** 激光盾是否完成教学 */
	public static boolean xsteach_jiguangdun;
	/** 激光盾是否教学 */
	public static boolean teach_jiguangdun;
	/** 侧翼是否完成教学 */
	public static boolean xsteach_ceyi;
	/** 侧翼是否教学 */
	public static boolean teach_ceyi;
	/** 护甲是否完成教学 */
	public static boolean xsteach_hujia;
	/** 护甲是否教学 */
	public static boolean teach_hujia;
	/** huanying是否完成教学 */
	public static boolean xsteach_huanying;
	/** huanying是否教学 */
	public static boolean teach_huanying;
	/** 必杀是否完成教学 */
	public static boolean xsteach_bisha;
	/** 必杀是否教学 */
	public static boolean teach_bisha;

	/** 教学计数 */
	int teach_t = 0;
	/** 提示帧 */
	int tx_fi = 0;
	int temp = 0;

	/**
	 * Static, so it is shared by all instances and holds the context of the most recent
	 * constructor call.
	 */
	public static Context context;
	SoundManager sound;
	SurfaceHolder holder;
	/** 缓存bitmap */
	Bitmap buf;
	/** 缓存画笔 */
	Canvas buf_g;
	/** 菜单图片 */
	public Bitmap[] im;
	/**
	 * Fed by onTouch; only onFling acts on gestures, the other callbacks return false or do
	 * nothing.
	 */
	GestureDetector gd;

	/**
	 * The buffer and its Canvas are created before the thread starts, since the first loop pass
	 * draws into them; the thread is started last, after Init has built every object the loop
	 * updates.
	 */
	public GameVeiw(Context context) {
		super(context);
		isEnter = true;
		GameVeiw.context = context;
		holder = getHolder();
		this.setFocusable(true);
		this.setKeepScreenOn(true);
		this.setOnTouchListener(this);
		gd = new GestureDetector(this);
		gd.setIsLongpressEnabled(true);

		// 创建缓存image
		buf = Bitmap.createBitmap(KF_SW, KF_SH, Bitmap.Config.ARGB_8888);
		// 获得buf的画笔
		buf_g = new Canvas(buf);
		// Preferences are opened under the given name; a stored Level of 0 is rewritten as 1, so
		// the value read back later is at least 1.
		configUtil = new ConfigUtil(context, "LeiDian");
		if (configUtil.loadInt("Level") == 0) {
			configUtil.saveInt("Level", 1);
		}
		backpack = new Backpack();
		Init();
		// It is set before the thread starts so that the first frame shows the logo.
		CANVASINDEX = GAME_LOGO;
		new Thread(this).start();
	}

	// 初始化
	public void Init() {
		// Builds every screen and game object and resets all tutorial flags: teach starts true and
		// each teach_/xsteach_ pair starts false. It also starts music track 3 at once.
		sound = new SoundManager();
		chose_levels = new Chose_levels(45f, 90f, 8, 1, 10, 0);
		logo = new Logo();
		game_Menu = new Game_Menu();
		chose_plane = new Chose_plane();
		equip_intensify = new Equip_intensify();
		story = new Story();
		loading = new Loading();

		background = new Background();
		player = new Player();

		zdManager = new ZDManager();
		npcManager = new NPCManager();
		little_BossManager = new Little_BossManager();
		djManager = new DJManager();
		loading_Back = new Loading_Back();
		txManager = new TXManager();
		nzdManager = new NZDManager();
		bossManager = new BossManager();
		bs = new BS();
		// The help page starts 700 px down, near the bottom of the 800 px screen, and run scrolls
		// it upward.
		help_y = 700;
		SoundManager.mp[3].start();
		// While true, GAME_START shows the tutorial intro image until its start button is tapped.
		teach = true;
		teach_start = false;
		xsteach_zd = false;
		teach_zd = false;
		xsteach_jiguangdun = false;
		teach_jiguangdun = false;
		xsteach_ceyi = false;
		teach_ceyi = false;
		xsteach_hujia = false;
		teach_hujia = false;
		xsteach_huanying = false;
		teach_huanying = false;
		xsteach_bisha = false;
		teach_bisha = false;
		teach_t = 0;
		tx_fi = 0;
		LODING_NUM = 0;
	}

	/** 菜单初始化 */
	public void Init_Menu() {
		// Runs one menu-loading step per call, picked by LODING_NUM: values 2 to 7 each initialise
		// one screen, while any other value, including 1, does nothing. GAME_Language drives it
		// from 1 through 7 on successive steps.
		switch (LODING_NUM) {
		case 2:
			chose_levels.Init();
			break;
		case 3:
			game_Menu.Init();
			break;
		case 4:
			equip_intensify.Init();
			break;
		case 5:
			story.Init();
			break;
		case 6:
			GAME_HELP_Init();
			break;
		case 7:
			chose_plane.Init();
			break;
		default:
			break;
		}
	}

	/**
	 * Releases every menu screen in one call, including the help images, so the following
	 * Init_Menu steps rebuild them. A language switch relies on this, because GAME_HELP_Init only
	 * loads when im is null.
	 */
	public void Init_Menu_releas() {
		chose_levels.release();
		game_Menu.release();
		equip_intensify.release();
		story.release();
		GAME_HELP_release();
		chose_plane.release();
		System.gc();
	}

	/** page_START初始化 */
	public void GAME_START_Init() {
		// Loads one gameplay part per call, picked by LODING_NUM from 1 to 10, so the work can be
		// spread over frames. Step 1 must run before GAME_START updates, since it creates cTimer,
		// and run calls start on cTimer every frame.
		switch (LODING_NUM) {
		case 1:
			cTimer = new CountdownTimer(1000000000L);
			bs.Init();
			break;
		case 2:
			loading_Back.Init();
			break;
		case 3:
			background.Init();
			break;
		case 4:
			player.Init();
			break;
		case 5:
			npcManager.Init();
			break;
		case 6:
			little_BossManager.Init();
			break;
		case 7:
			djManager.Init();
			break;
		case 8:
			txManager.Init();
			break;
		case 9:
			nzdManager.Init();
			break;
		case 10:
			bossManager.Init();
			break;
		default:
			break;
		}
	}

	/** page_START释放 */
	public void GAME_START_release() {
		// Releases bs and the parts built by GAME_START_Init steps 3 to 10, then asks for a
		// garbage collection.
		background.release();
		player.release();
		npcManager.release();
		little_BossManager.release();
		djManager.release();
		txManager.release();
		nzdManager.release();
		bossManager.release();
		bs.release();
		System.gc();
	}

	/** page_HELP初始化 */
	public void GAME_HELP_Init() {
		// Fills fixed slots of a 40-entry array with help, settings and list images. It uses the
		// Game_menu and chose_plane folders when GameActivity.Language is true and the English
		// folders for some images otherwise; unlisted slots stay null. Nothing loads if im already
		// exists, so im must be released before a language change takes effect.
		if (GameActivity.Language) {
			if (im == null) {
				im = new Bitmap[40];
				im[6] = ImageTools.readBitMap_name("Game_menu/off");
				im[9] = ImageTools.readBitMap_name("Game_menu/paihang");
				im[12] = ImageTools.readBitMap_name("chose_plane/plane_bj");
				im[15] = ImageTools.readBitMap_name("Game_menu/shouji1");
				im[16] = ImageTools.readBitMap_name("Game_menu/shouji2");
				im[17] = ImageTools.readBitMap_name("Game_menu/shouji3");
				im[18] = ImageTools.readBitMap_name("Game_menu/touch1");
				im[19] = ImageTools.readBitMap_name("Game_menu/touch2");
				im[20] = ImageTools.readBitMap_name("DJ/add_xue");
				im[21] = ImageTools.readBitMap_name("DJ/add_shield");
				im[22] = ImageTools.readBitMap_name("DJ/add_bs");
				im[23] = ImageTools.readBitMap_name("DJ/add_zidan");
				im[26] = ImageTools.readBitMap_name("Game_menu/set_bj");
				im[27] = ImageTools.readBitMap_name("Game_menu/set_back");
				im[28] = ImageTools.readBitMap_name("Game_menu/set_back1");
				im[29] = ImageTools.readBitMap_name("Game_menu/yihuode");
				im[30] = ImageTools.readBitMap_name("Game_menu/weihuode");
				im[31] = ImageTools.readBitMap_name("Game_menu/set_bj1");
			}
		} else {
			if (im == null) {
				im = new Bitmap[40];
				im[6] = ImageTools.readBitMap_name("Game_menu/off");
				im[9] = ImageTools.readBitMap_name("EnglishGame_menu/paihang");
				im[12] = ImageTools
						.readBitMap_name("Englishchose_plane/plane_bj");
				im[15] = ImageTools.readBitMap_name("Game_menu/shouji1");
				im[16] = ImageTools.readBitMap_name("Game_menu/shouji2");
				im[17] = ImageTools.readBitMap_name("Game_menu/shouji3");
				im[18] = ImageTools.readBitMap_name("Game_menu/touch1");
				im[19] = ImageTools.readBitMap_name("Game_menu/touch2");
				im[20] = ImageTools.readBitMap_name("DJ/add_xue");
				im[21] = ImageTools.readBitMap_name("DJ/add_shield");
				im[22] = ImageTools.readBitMap_name("DJ/add_bs");
				im[23] = ImageTools.readBitMap_name("DJ/add_zidan");
				im[26] = ImageTools
						.readBitMap_name("EnglishGame_menu/set_bj");
				im[27] = ImageTools.readBitMap_name("EnglishGame_menu/set_back");
				im[28] = ImageTools
						.readBitMap_name("EnglishGame_menu/set_back1");
				im[29] = ImageTools.readBitMap_name("EnglishGame_menu/yihuode");
				im[30] = ImageTools.readBitMap_name("EnglishGame_menu/weihuode");
				im[31] = ImageTools
						.readBitMap_name("EnglishGame_menu/set_bj1");
			}
		}
	}

	/** page_HELP释放 */
	public void GAME_HELP_release() {
		// Dropping the reference lets the bitmaps be collected and makes the next GAME_HELP_Init
		// load them again.
		if (im != null) {
			im = null;
		}
	}

	/** 绘图 */
	public void Panit(Canvas g) {
		// A fresh Paint each frame, so text size and colour set by one screen start from defaults
		// on the next frame.
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		// Clears the whole 480x800 buffer to black, so screens that draw only part of it leave
		// nothing from the previous frame.
		g.drawRect(0, 0, KF_SW, KF_SH, paint);
		switch (CANVASINDEX) {
		case GAME_LOGO:
			logo.render(g, paint);
			break;
		case GAME_MENU:
			game_Menu.render(g, paint);
			break;
		case GAME_HELP:
			// Help page: the body scrolls with help_y and the animated icons sit at fixed offsets
			// below it. shouji_fi 0 to 2 picks image 15 to 17, and touch_fi 0 or 1 picks image 18
			// or 19.
			g.drawBitmap(im[13], 28, 162, paint);
			g.drawBitmap(im[14], 0, help_y, paint);
			// 捷键
			g.drawBitmap(im[shouji_fi + 15], 195, help_y + 350, paint);
			g.drawBitmap(im[16], 195, help_y + 550, paint);
			// 点击
			g.drawBitmap(im[touch_fi + 18], 210, help_y + 580 + touch_y, paint);
			// 道具
			ImageTools.paintImage(g, im[20], 70, help_y + 1000, 58 * dj_fi, 0,
					58, 60, paint);
			ImageTools.paintImage(g, im[21], 75, help_y + 1060, 46 * dj_fi, 0,
					46, 47, paint);
			ImageTools.paintImage(g, im[22], 75, help_y + 1125, 46 * dj_fi1, 0,
					46, 33, paint);
			ImageTools.paintImage(g, im[23], 85, help_y + 1185, 48 * dj_fi1, 0,
					48, 25, paint);
			// Second copy of the same strip, taken 240 further along and drawn 50 px further left.
			ImageTools.paintImage(g, im[23], 35, help_y + 1185, 48 * dj_fi1
					+ 240, 0, 48, 25, paint);
			// back is true only while a move event is over the back button, which swaps in the
			// pressed image.
			if (!back) {
				g.drawBitmap(im[7], 137, 722, paint);
			} else {
				g.drawBitmap(im[8], 137, 722, paint);
			}
			g.drawBitmap(im[2], 0, 0, paint);
			break;
		case GAME_ABOUT:
			g.drawBitmap(im[0], 0, 0, paint);
			g.drawBitmap(im[1], 160, 63, paint);
			if (!back) {
				g.drawBitmap(im[7], 137, 722, paint);
			} else {
				g.drawBitmap(im[8], 137, 722, paint);
			}
			break;
		case GAME_SET:
			// back_num 0 picks image 26 and also enables the language row below; any other value
			// picks image 31.
			if (back_num == 0) {
				g.drawBitmap(im[26], 0, 0, paint);
			} else {
				g.drawBitmap(im[31], 0, 0, paint);
			}
			// The im[6] marker covers the option not in effect: music or shake when they are off,
			// and the control or language box opposite the chosen one, matching the boxes
			// onTouchEvent tests.
			if (!isPlayMusic) {
				g.drawBitmap(im[6], 91, 127, paint);
			}
			if (!SHAKE) {
				g.drawBitmap(im[6], 318, 127, paint);
			}
			if (ISTOUCH) {// 便捷
				g.drawBitmap(im[6], 318, 338, paint);
			} else {
				g.drawBitmap(im[6], 88, 338, paint);
			}
			if (back_num == 0) {// 语言
				if (GameActivity.Language) {
					g.drawBitmap(im[6], 320, 540, paint);
				} else {
					g.drawBitmap(im[6], 90, 540, paint);
				}
			}
			break;
		case GAME_LIST:
			g.drawBitmap(im[9], 0, 0, paint);
			// One row per achievement flag, 80 px apart from y 125; for example, row 3 is at y
			// 365.
			for (int i = 0; i < Backpack.cj.length; i++) {
				if (Backpack.cj[i]) {
					g.drawBitmap(im[29], 330, 125 + i * 80, paint);
				} else {
					g.drawBitmap(im[30], 330, 125 + i * 80, paint);
				}
			}
			break;
		case GAME_CHOSE_PLANE:
			g.drawBitmap(im[12], 0, 100, paint);
			zdManager.render(g, paint);
			chose_plane.render(g, paint, this);
			break;
		case GAME_QH:
			equip_intensify.render(g, paint, this);
			break;
		case GAME_LOADING_BACK:
			loading_Back.render(g, paint);
			break;
		case GAME_LOADING:
			loading.render(g, paint);
			break;
		case GAME_STORY:
			story.render(g, paint);
			break;
		case GAME_CHOSE_LEVELS:
			chose_levels.render(g, paint);
			break;
		case GAME_START:
			// Draw order sets layering, because later calls appear on top: the player and
			// background.render_kuang cover enemies and bullets, and the tutorial overlays come
			// last.
			background.render(g, paint);
			djManager.render(g, paint);
			nzdManager.render(g, paint);
			npcManager.render(g, paint);
			little_BossManager.render(g, paint);
			bossManager.render(g, paint, this);
			txManager.render(g, paint);
			zdManager.render(g, paint);
			player.render(g, paint, this);
			bs.render(g, paint);
			background.render_kuang(g, paint);
			// Tutorial overlays appear only when Backpack.Teach is false. Each skill prompt shows
			// while its teach_ flag is set and its xsteach_ flag is not, and background image 48 +
			// tx_fi cycles through images 48 to 54 beside it.
			if (!Backpack.Teach) {
				if (teach) {
					g.drawBitmap(background.background[41], 9, 153, paint);
				}
				if (teach_start) {
					if (teach_zd && !xsteach_zd) {
						g.drawBitmap(background.background[42], 0, 0, paint);
						g.drawBitmap(background.background[48 + tx_fi], -50,
								630, paint);
					}
					if (teach_jiguangdun && !xsteach_jiguangdun) {
						g.drawBitmap(background.background[43], 0, 0, paint);
						g.drawBitmap(background.background[48 + tx_fi], 49,
								630, paint);
					}
					if (teach_ceyi && !xsteach_ceyi) {
						g.drawBitmap(background.background[44], 0, 0, paint);
						g.drawBitmap(background.background[48 + tx_fi], 0,
								630, paint);
					}
					if (teach_hujia && !xsteach_hujia) {
						g.drawBitmap(background.background[45], 0, 0, paint);
						g.drawBitmap(background.background[48 + tx_fi], -10,
								670, paint);
					}
					if (teach_huanying && !xsteach_huanying) {
						g.drawBitmap(background.background[46], 0, 0, paint);
					}
					if (teach_bisha && !xsteach_bisha) {
						g.drawBitmap(background.background[47], 0, 0, paint);
						g.drawBitmap(background.background[48 + tx_fi], 324,
								640, paint);
					}
				}
			}

			break;
		case GAME_QUIT:
			// Reaching the quit id finishes the activity from the draw step of the loop thread.
			GameActivity.activity.finish();
			break;
		case GAME_Language:
			g.drawRect(0, 0, KF_SW, KF_SH, paint);
			paint.setColor(Color.WHITE);
			if (GameActivity.Language) {
				s = "加载中...";
			} else {
				s = "recording...";
			}
			paint.setTextSize(50);
			// Centres the text by hand, treating it as four characters wide: with size 50, x = 240
			// - 50*4/2 = 140.
			g.drawText(s, 240 - paint.getTextSize() * 4 / 2, 400, paint);
			break;
		default:
			break;
		}
		paint.setTextSize(30);

	}

	/** 线程循环 */
	@Override
	public void run() {
		// The loop never exits. Each pass updates, draws to buf, copies buf to the surface and
		// sleeps to a fixed frame length; any exception is printed and the next pass starts.
		while (true) {
			try {
				long st = System.currentTimeMillis();

				// The upgrade screen updates here, before the isRUN check, so it keeps running
				// even while isRUN is false.
				switch (CANVASINDEX) {
				case GAME_QH:
					equip_intensify.update(this);
					zdManager.upDate(this);
					break;
				}
				// Advances the tutorial hint animation: temp1 counts passes, and every third pass
				// bumps tx_fi, which wraps after 6 to give 7 frames. Each active prompt adds its
				// own count.
				if (!Backpack.Teach) {
					if (teach_start) {
						if (teach_zd && !xsteach_zd) {
							temp1++;
							if (temp1 > 2) {
								tx_fi++;
								if (tx_fi > 6) {
									tx_fi = 0;
									temp1 = 0;
								}
								temp1 = 0;
							}
						}
						if (teach_jiguangdun && !xsteach_jiguangdun) {
							temp1++;
							if (temp1 > 2) {
								tx_fi++;
								if (tx_fi > 6) {
									tx_fi = 0;
									temp1 = 0;
								}
								temp1 = 0;
							}
						}
						if (teach_ceyi && !xsteach_ceyi) {
							temp1++;
							if (temp1 > 2) {
								tx_fi++;
								if (tx_fi > 6) {
									tx_fi = 0;
									temp1 = 0;
								}
								temp1 = 0;
							}
						}
						if (teach_hujia && !xsteach_hujia) {
							temp1++;
							if (temp1 > 2) {
								tx_fi++;
								if (tx_fi > 6) {
									tx_fi = 0;
									temp1 = 0;
								}
								temp1 = 0;
							}
						}
						if (teach_bisha && !xsteach_bisha) {
							temp1++;
							if (temp1 > 2) {
								tx_fi++;
								if (tx_fi > 6) {
									tx_fi = 0;
									temp1 = 0;
								}
								temp1 = 0;
							}
						}
					}
				}
				// update1 runs on every screen regardless of isRUN, unlike background.update
				// further down.
				background.update1(this);
				// 成就
				if (!Backpack.cj[0]) {// 少尉
					if (Backpack.KONPC >= 100) {
						Background.cj_logo = true;
						Background.CJ_ID = 1;
						Backpack.cj[0] = true;
						Backpack.CJ_num = 1;
						configUtil.saveInt("当前成就", Backpack.CJ_num);
						configUtil.saveBoolean("少尉", true);
					}
				}
				if (!Backpack.cj[1]) {// 中尉
					if (Backpack.KONPC >= 300) {
						Background.cj_logo = true;
						Background.CJ_ID = 2;
						Backpack.cj[1] = true;
						Backpack.CJ_num = 2;
						configUtil.saveInt("当前成就", Backpack.CJ_num);
						configUtil.saveBoolean("中尉", true);
					}
				}
				if (!Backpack.cj[2]) {// 上尉
					if (Backpack.KONPC >= 500) {
						Background.cj_logo = true;
						Backpack.cj[2] = true;
						Backpack.CJ_num = 3;
						configUtil.saveInt("当前成就", Backpack.CJ_num);
						configUtil.saveBoolean("上尉", true);
					}
				}
				if (!Backpack.cj[3]) {// 少校
					if (Backpack.KONPC >= 1000) {
						Background.cj_logo = true;
						Backpack.cj[3] = true;
						Backpack.CJ_num = 4;
						configUtil.saveInt("当前成就", Backpack.CJ_num);
						configUtil.saveBoolean("少校", true);
					}
				}
				if (!Backpack.cj[4]) {// 中校
					if (Backpack.KONPC >= 3000) {
						Background.cj_logo = true;
						Backpack.cj[4] = true;
						Backpack.CJ_num = 5;
						configUtil.saveInt("当前成就", Backpack.CJ_num);
						configUtil.saveBoolean("中校", true);
					}
				}
				if (!Backpack.cj[5]) {// 上校
					if (Backpack.KONPC >= 5000) {
						Background.cj_logo = true;
						Backpack.cj[5] = true;
						Backpack.CJ_num = 6;
						configUtil.saveInt("当前成就", Backpack.CJ_num);
						configUtil.saveBoolean("上校", true);
					}
				}
				if (!Backpack.cj[6]) {// 大校
					if (Backpack.KONPC >= 10000) {
						Background.cj_logo = true;
						Backpack.cj[6] = true;
						Backpack.CJ_num = 7;
						configUtil.saveInt("当前成就", Backpack.CJ_num);
						configUtil.saveBoolean("大校", true);
					}
				}
				if (!Backpack.cj[7]) {// 将级
					if (Backpack.KONPC >= 20000) {
						Background.cj_logo = true;
						Backpack.cj[7] = true;
						Backpack.CJ_num = 8;
						configUtil.saveInt("当前成就", Backpack.CJ_num);
						configUtil.saveBoolean("将级", true);
					}
				}
				// Per-screen updates happen only while isRUN is true; otherwise only GAME_START
				// reacts, by pausing cTimer.
				if (isRUN) {
					switch (CANVASINDEX) {
					case GAME_LOGO:
						logo.update(this);
						break;
					case GAME_MENU:
						game_Menu.update();
						break;
					case GAME_START:
						cTimer.start();
						background.update();
						player.update(this);
						zdManager.upDate(this);
						npcManager.upDate(this);
						little_BossManager.upDate(this);
						txManager.update();
						djManager.upDate(this);
						nzdManager.update(this);
						bossManager.upDate(this);
						bs.upDate();
						// While Little_BossManager.teach is set and the tutorial is active,
						// teach_t counts running frames. At 150 the bisha prompt is raised and the
						// game frozen until a tap clears it in onTouchEvent.
						if (Little_BossManager.teach) {
							if (!Backpack.Teach) {
								teach_t++;
								if (teach_t >= 150 && !xsteach_bisha) {
									teach_bisha = true;
									isRUN = false;
								}
							}
						}
						break;
					case GAME_HELP:
						// Scrolls 2 px per frame from 700 to -1050, then restarts, for 875 frames
						// per cycle.
						help_y -= 2;
						if (help_y <= -1050) {
							help_y = 700;
						}
						// Each counter times one icon animation: shouji_fi steps 0 to 2 every 5
						// frames, touch_fi 0 to 1 every 6 frames with touch_y toggling 0/20 on
						// each wrap, dj_fi 0 to 3 every 6 frames, and dj_fi1 0 to 4 every 4
						// frames.
						shoujiTimer++;
						if (shoujiTimer > 4) {
							shouji_fi++;
							if (shouji_fi > 2) {
								shouji_fi = 0;
								shoujiTimer = 0;
							}
							shoujiTimer = 0;
						}
						touch_t++;
						if (touch_t > 5) {
							touch_fi++;
							if (touch_fi > 1) {
								touch_fi = 0;
								if (touch_y == 0) {
									touch_y = 20;
								} else {
									touch_y = 0;
								}
								touch_t = 0;
							}
							touch_t = 0;
						}
						dj_t++;
						if (dj_t > 5) {
							dj_fi++;
							if (dj_fi > 3) {
								dj_fi = 0;
								dj_t = 0;
							}
							dj_t = 0;
						}
						dj_t1++;
						if (dj_t1 > 3) {
							dj_fi1++;
							if (dj_fi1 > 4) {
								dj_fi1 = 0;
								dj_t1 = 0;
							}
							dj_t1 = 0;
						}
						break;
					case GAME_CHOSE_LEVELS:
						chose_levels.update();
						break;
					case GAME_CHOSE_PLANE:
						chose_plane.update(this);
						zdManager.upDate(this);
						break;
					case GAME_LOADING_BACK:
						loading_Back.update(this);
						break;
					case GAME_LOADING:
						loading.update(this);
						break;
					case GAME_STORY:
						story.update(this);
						break;
					case GAME_Language:
						// Reloads only when the language was changed with back_num 0. timer rises
						// by 5 per frame but only multiples of 10 match, so a step runs every
						// second frame: release at 10, load steps 1 to 7 at 20 to 80, and the menu
						// at 90 with timer reset.
						if (back_num == 0) {
							timer += 5;
							switch (timer) {
							case 10:
								Init_Menu_releas();
								break;
							case 20:
								LODING_NUM = 1;
								Init_Menu();
								break;
							case 30:
								LODING_NUM = 2;
								Init_Menu();
								break;
							case 40:
								LODING_NUM = 3;
								Init_Menu();
								break;
							case 50:
								LODING_NUM = 4;
								Init_Menu();
								break;
							case 60:
								LODING_NUM = 5;
								Init_Menu();
								break;
							case 70:
								LODING_NUM = 6;
								Init_Menu();
								break;
							case 80:
								LODING_NUM = 7;
								Init_Menu();
								break;
							case 90:
								CANVASINDEX = GAME_MENU;
								timer = 0;
								break;
							default:
								break;
							}
						}
						break;
					default:
						break;
					}

				} else {
					switch (CANVASINDEX) {
					case GAME_START:
						cTimer.pause();
						break;
					default:
						break;
					}

				}
				// Everything is drawn at design size into buf first.
				Panit(buf_g);

				Canvas g = null;
				// lockCanvas returns null when the surface is not available; that frame is then
				// not shown, but the loop carries on.
				g = holder.lockCanvas(null);
				if (g != null) {

					paint.reset();
					// Stretches buf over the whole device surface; paint.reset clears any leftover
					// state first.
					g.drawBitmap(buf, null, new Rect(0, 0, GameActivity.SJ_SW,
							GameActivity.SJ_SH), paint);
					holder.unlockCanvasAndPost(g);
				}
				long et = System.currentTimeMillis();
				// Larger screens get a 50 ms frame and others 30 ms; for example, a 12 ms frame on
				// a 720x1280 screen sleeps 38 ms. A frame slower than its budget does not sleep.
				if (GameActivity.SJ_SW > 481 || GameActivity.SJ_SH > 321) {
					if ((et - st) < 50) {
						Thread.sleep(50 - (et - st));
					}
				}else{
					if ((et - st) < 30) {
						Thread.sleep(30 - (et - st));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Help-screen animation state, advanced in run and read in Panit.
	 */
	int dj_fi;// 道具动画
	int dj_t;// 道具
	int dj_fi1;// 道具动画
	int dj_t1;// 道具
	int shouji_fi;// 动画
	int shoujiTimer;// 动画
	int help_y;
	int touch_t;
	int touch_fi;
	int touch_y;
	/**
	 * Step clock for the GAME_Language reload, reset to 0 when the menu is reached.
	 */
	int timer;
	/**
	 * Pass counter for the tutorial hint animation.
	 */
	int temp1;

	/** 触摸事件 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Maps device pixels to the 480x800 design space; for example, on a 720-wide screen x 360
		// becomes 360*480/720 = 240.
		float x = e.getX();
		float y = e.getY();
		x = x * KF_SW / GameActivity.SJ_SW;
		y = y * KF_SH / GameActivity.SJ_SH;
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			switch (CANVASINDEX) {
			case GAME_MENU:
				game_Menu.TochDown(x, y);
				break;
			case GAME_CHOSE_PLANE:
				chose_plane.TouchDown(x, y);
				break;
			case GAME_CHOSE_LEVELS:
				chose_levels.touchDown(x, y, this);
				break;
			case GAME_START:
				if (!Backpack.Teach) {
					if (teach) {
						// Start button of the intro image, spanning x 363 to 455 and y 552 to 597;
						// it ends the intro, starts the tutorial and resumes the game.
						if (x > 363 && y > 552 && x < 455 && y < 597) {
							teach = false;
							teach_start = true;
							isRUN = true;
						}
					}
					// Any tap dismisses whichever skill prompt is showing, marks it done and
					// resumes the game; the player still receives this tap below.
					if (teach_zd) {
						teach_zd = false;
						xsteach_zd = true;
						isRUN = true;
					}
					if (teach_jiguangdun) {
						teach_jiguangdun = false;
						xsteach_jiguangdun = true;
						isRUN = true;
					}
					if (teach_ceyi) {
						teach_ceyi = false;
						xsteach_ceyi = true;
						isRUN = true;
						// Finishing the ceyi lesson sets upgrade slot 2 to 4.
						Backpack.Intensify[2] = 4;
					}
					if (teach_hujia) {
						teach_hujia = false;
						xsteach_hujia = true;
						isRUN = true;
						Backpack.Intensify[3] = 4;
						// Finishing the hujia lesson sets slot 3 to 4 and recomputes life as 102 +
						// 4*52 = 310.
						Background.PLAYER_LIFE = 102 + Backpack.Intensify[3]
								* 52;
					}
					if (teach_huanying) {
						teach_huanying = false;
						xsteach_huanying = true;
						isRUN = true;
						// Finishing the huanying lesson sets shop flags 3 and 4.
						Backpack.BUY_SHOP4 = true;
						Backpack.BUY_SHOP3 = true;
					}
				}

				player.TochDown(x, y);
				break;
			case GAME_QH:
				if (isEnter) {
					equip_intensify.TochDown(x, y, this);
				}
				break;
			case GAME_SET:
				// The 74x74 music box at 91,127 toggles music, with the click played before
				// muting. With back_num 1, the game music on track 0 or 1 is chosen by
				// BossManager.BOSS_COMEING; while a boss is shown, muting pauses nothing and
				// unmuting plays sound 4. Any other back_num uses track 3.
				if ((x > 91 && y > 127) && (x < 91 + 74 && y < 127 + 74)) {
					if (isPlayMusic) {
						if (isPlayMusic) {
							SoundManager.player(7);
						}
						isPlayMusic = false;
						if (back_num == 1) {
							if (!BossManager.SHOWBOSS) {
								if (BossManager.BOSS_COMEING) {
									SoundManager.mp[1].pause();
								} else {
									SoundManager.mp[0].pause();
								}
							}
						} else {
							SoundManager.mp[3].pause();
						}
					} else {
						isPlayMusic = true;
						if (back_num == 1) {
							if (BossManager.SHOWBOSS) {
								SoundManager.player(4);
							} else {
								if (BossManager.BOSS_COMEING) {
									SoundManager.mp[1].start();
								} else {
									SoundManager.mp[0].start();
								}
							}
						} else {
							SoundManager.mp[3].start();
						}
					}
				}
				// Language boxes are 125x109 at x 68 (sets true) and x 291 (sets false). Only
				// tapping the box of the language not in use flips GameActivity.Language and
				// switches to GAME_Language, which reloads the menu assets.
				if (back_num == 0) {
					if ((x > 291 && y > 524) && (x < 291 + 125 && y < 524 + 109)) {
						if (GameActivity.Language == true) {
							GameActivity.Language = false;
							CANVASINDEX = GAME_Language;
						}
					}
					if ((x > 68 && y > 524) && (x < 68 + 125 && y < 524 + 109)) {
						if (GameActivity.Language == false) {
							GameActivity.Language = true;
							CANVASINDEX = GAME_Language;
						}
					}
				}

				// The shake box toggles SHAKE, and the click plays either way when music is on.
				if ((x > 318 && y > 127) && (x < 318 + 74 && y < 127 + 74)) {
					if (SHAKE) {
						if (isPlayMusic) {
							SoundManager.player(7);
						}
						SHAKE = false;
					} else {
						if (isPlayMusic) {
							SoundManager.player(7);
						}
						SHAKE = true;
					}
				}
				// The two control boxes at y 338 select ISTOUCH true on the left or false on the
				// right rather than toggling it.
				if ((x > 88 && y > 338) && (x < 88 + 74 && y < 338 + 74)) {
					if (isPlayMusic) {
						SoundManager.player(7);
					}
					ISTOUCH = true;
				}
				if ((x > 318 && y > 338) && (x < 318 + 74 && y < 338 + 74)) {
					if (isPlayMusic) {
						SoundManager.player(7);
					}
					ISTOUCH = false;
				}

				break;
			default:
				break;
			}
			isEnter = true;
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			switch (CANVASINDEX) {
			case GAME_MENU:
				game_Menu.TochUp(x, y, this);
				break;
			case GAME_STORY:
				story.TochUp(x, y, this);
				break;
			case GAME_CHOSE_PLANE:
				chose_plane.TouchUp(x, y, this);
				break;
			case GAME_CHOSE_LEVELS:
				chose_levels.touchUp(x, y, this);
				break;
			case GAME_ABOUT:
				// Releasing over the back button returns to the menu; back is set only by move
				// events.
				if (back) {
					if (isPlayMusic) {
						SoundManager.player(7);
					}
					CANVASINDEX = GAME_MENU;
					back = false;
				}
				break;
			case GAME_HELP:
				if (back) {
					if (isPlayMusic) {
						SoundManager.player(7);
					}
					CANVASINDEX = GAME_MENU;
					back = false;
				}
				break;
			case GAME_LOGO:
				logo.TochUp(x, y, this);
				break;
			case GAME_QH:
				equip_intensify.TochUp(x, y, this);
				break;
			case GAME_START:
				player.TochUp(x, y);
				background.TochUp(x, y, this);
				break;

			default:
				break;
			}
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			// Move events re-run the down handlers on the menu and plane chooser, so presses
			// follow the finger. In GAME_START the player gets the move and background gets it as
			// a down.
			switch (CANVASINDEX) {
			case GAME_MENU:
				game_Menu.TochDown(x, y);
				break;
			case GAME_CHOSE_PLANE:
				chose_plane.TouchDown(x, y);
				break;
			case GAME_START:
				player.TochMove(x, y);
				background.TochDown(x, y, this);
				break;
			case GAME_CHOSE_LEVELS:
				chose_levels.touchMove(x, y);
				break;
			case GAME_QH:
				equip_intensify.TochMove(x, y, this);
				break;
			case GAME_STORY:
				story.TochDown(x, y, this);
				break;
			case GAME_HELP:
				// Back button rect is x 105 to 389, y 700 to 771.
				if ((x > 105 && y > 700) && (x < 105 + 284 && y < 700 + 71)) {
					back = true;
				} else {
					back = false;
				}
				break;
			case GAME_ABOUT:
				if ((x > 105 && y > 700) && (x < 105 + 284 && y < 700 + 71)) {
					back = true;
				} else {
					back = false;
				}
				break;
			}

		}
		return true;
	}

	/** 滑动 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Vertical fling means under 100 px sideways and over 100 px vertically. It acts only in
		// the level chooser with no slide running: a downward drag sets down and an upward drag
		// sets up.
		if (Math.abs(e1.getX() - e2.getX()) < 100) {
			if (e1.getY() < e2.getY()) {
				if (Math.abs(e1.getY() - e2.getY()) > 100) {
					if (Chose_levels.up == false
							&& Chose_levels.down == false) {
						if (CANVASINDEX == GAME_CHOSE_LEVELS) {
							// 向下
							isEnter = false;
							Chose_levels.down = true;
						}
					}
				}
			} else {
				if (Math.abs(e1.getY() - e2.getY()) > 100) {
					if (Chose_levels.up == false
							&& Chose_levels.down == false) {
						if (CANVASINDEX == GAME_CHOSE_LEVELS) {
							// 向上
							isEnter = false;
							Chose_levels.up = true;

						}
					}
				}
			}
		}

		// Horizontal fling means under 100 px vertically and over 50 px sideways, on the plane
		// chooser. A right slide is refused while plane_x is 0, and a left slide while it is -600.
		if (Math.abs(e1.getY() - e2.getY()) < 100) {
			if (e1.getX() < e2.getX()) {
				if (Math.abs(e1.getX() - e2.getX()) > 50) {
					if (chose_plane.left == false && chose_plane.right == false) {
						if (CANVASINDEX == GAME_CHOSE_PLANE
								&& chose_plane.plane_x != 0) {
							// 向右
							isEnter = false;
							chose_plane.right = true;
						}
					}
				}
			} else {
				if (Math.abs(e1.getX() - e2.getX()) > 50) {
					if (chose_plane.left == false && chose_plane.right == false) {
						if (CANVASINDEX == GAME_CHOSE_PLANE
								&& chose_plane.plane_x != -600) {
							// 向左
							isEnter = false;
							chose_plane.left = true;
						}
					}
				}
			}
		}
		// Returns false even after acting, so the detector does not count the fling as handled.
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every gesture callback here returns false, so the detector reports events unhandled and
		// Android still delivers each one to onTouchEvent; gestures and raw touches both see every
		// event.
		return gd.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// The remaining callbacks return false or do nothing, leaving onFling as the only gesture
		// acted on.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
