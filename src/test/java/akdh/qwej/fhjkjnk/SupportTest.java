/*
 * Robolectric tests build the helpers, saved state, items and effects directly, without a Device,
 * and compare each with worked numbers. Backpack is checked by saving values through ConfigUtil
 * and constructing it again. The other tests call one method, or update a few times, and check the
 * result.
 */
package akdh.qwej.fhjkjnk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ElreVo.ConfigUtil;

import TXManager.TXManager;

import TalvoRio.DJ;
import TalvoRio.DJ1;
import TalvoRio.DJ4;

import Tools.Colormatrix;
import Tools.CountdownTimer;
import Tools.Draw;
import Tools.MySprite;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The rules of the support classes, the items and the effects. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportTest {

	@Test
	public void wertvorratReadsBackEveryValueUnderTheKeyItIsSavedWith() {
		ConfigUtil c = GameVeiw.configUtil = new ConfigUtil(RuntimeEnvironment.getApplication(), "LeiDian");
		// Backpack's constructor fills its static fields from GameVeiw.configUtil, so it is built
		// once on empty storage to read the defaults and again after saving.
		new Backpack();
		assertEquals(0, Backpack.MONEY);
		assertFalse(Backpack.Teach || Backpack.cj[7] || Backpack.BUY_SHOP4);
		c.saveInt("money", 1);
		c.saveInt("杀敌个数", 2);
		c.saveInt("剩余生命", 3);
		c.saveInt("剩余必杀", 4);
		c.saveInt("当前成就", 5);
		// Every flag is saved true, so this shows that each boolean reads one of these keys but
		// not which; the distinct ints 1 to 5 and 1 to 4 do fix the int keys.
		for (String k : new String[] { "少尉", "中尉", "上尉", "少校", "中校", "上校", "大校", "将级", "游戏教学", "百分百掉落",
				"双倍奖励", "幻象飞机", "终极幻象", "子弹威力道具", "加血道具", "防护盾道具", "必杀道具" }) {
			c.saveBoolean(k, true);
		}
		c.saveInt("zidanweili", 1);
		c.saveInt("ceyizidan", 2);
		c.saveInt("jishenhujia", 3);
		c.saveInt("jiguangdun", 4);
		new Backpack();
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5 }, new int[] { Backpack.MONEY, Backpack.KONPC,
				Backpack.LIFE, Backpack.BS_NUM, Backpack.CJ_num });
		boolean[] all = new boolean[8];
		Arrays.fill(all, true);
		assertArrayEquals(all, Backpack.cj);
		assertTrue(Backpack.Teach && Backpack.BUY_SHOP1 && Backpack.BUY_SHOP2 && Backpack.BUY_SHOP3
				&& Backpack.BUY_SHOP4);
		assertTrue(Backpack.ZD_LOGO && Backpack.LIFE_LOGO && Backpack.DUN_LOGO && Backpack.BS_LOGO);
		assertArrayEquals(new int[] { 1, 2, 3, 4 }, Arrays.copyOfRange(Backpack.Intensify, 1, 5));
	}

	@Test
	public void toolsHitBoxesAreStrictChancesBoundedAndStepsHeadForTheTarget() {
		// onChick is strict: for a box at (10, 10), a point at x 10 on its edge misses, x 11 hits
		// and x 30 misses.
		assertFalse(Tools.onChick(10, 10, 20, 20, 10, 15));
		assertTrue(Tools.onChick(10, 10, 20, 20, 11, 15));
		assertFalse(Tools.onChick(10, 10, 20, 20, 30, 15));
		for (int i = 0; i < 100; i++) {
			assertFalse(Tools.getRandom(0, 3));
			assertTrue(Tools.getRandom(3, 3));
			int r = Tools.getRandom(6);
			assertTrue(r >= 0 && r < 6);
		}
		// A step of 10 along the 50-long line to (30, 40) covers a fifth of it, giving (6, 8); a
		// step of 60 stops on the target instead of passing it.
		Point p = Tools.p2p(0, 0, 30, 40, 10);
		assertEquals(new Point(6, 8), p);
		assertEquals(new Point(30, 40), Tools.p2p(0, 0, 30, 40, 60));
	}

	@Test
	public void theCountdownRunsOnlyWhileStarted() throws Exception {
		CountdownTimer t = new CountdownTimer(10000);
		t.start();
		Thread.sleep(60);
		t.pause();
		long left = t.getSurplusMillis();
		assertTrue(left <= 9940);
		Thread.sleep(60);
		// Time spent paused is not counted, and a second pause keeps the value.
		t.pause();
		assertEquals(left, t.getSurplusMillis());
		t.start();
		// A second start does not reset the timer to 10000: the time still falls at least 60 below
		// left.
		t.start();
		Thread.sleep(60);
		assertTrue(t.getSurplusMillis() <= left - 60);
	}

	@Test
	public void theDimOverlayDrawsAtItsAlphaAndGivesThePaintBack() {
		Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		Paint p = new Paint();
		p.setColor(Color.GREEN);
		// Pixel (2, 2) turns black at alpha 150 while (7, 2) stays clear, and the paint still
		// holds its green afterwards.
		Draw.drawFillRect(new Canvas(b), 0, 0, 0, 5, 10, 150, p);
		assertEquals(Color.argb(150, 0, 0, 0), b.getPixel(2, 2));
		assertEquals(0, b.getPixel(7, 2));
		assertEquals(Color.GREEN, p.getColor());
		float[] grey = Colormatrix.getChroma(0);
		assertArrayEquals(Arrays.copyOfRange(grey, 0, 3), Arrays.copyOfRange(grey, 5, 8), 0.001f);
	}

	@Test
	public void spritesPlayTheirFrameOrderAndWrap() {
		MySprite s = new MySprite(Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888), 0, 0, 0, 0,
				new int[][] { { 0, 2, 1 } }, 10, 10, 5, 5);
		int[] seen = new int[4];
		for (int i = 0; i < 4; i++) {
			seen[i] = s.fi;
			s.nextFrame();
		}
		assertArrayEquals(new int[] { 0, 2, 1, 0 }, seen);
	}

	@Test
	public void itemsBounceInsideTheScreenTheCoinFallsAndTheBulletItemTakesTurns() {
		// Placed at (470, 790) near the corner of the 480×800 screen, the shield stays within half
		// its size of the edges and moves back inward on the third update.
		DJ shield = new TalvoRio.DJ5(Bitmap.createBitmap(184, 47, Bitmap.Config.ARGB_8888), 470, 790, 5, 5);
		shield.upDate();
		shield.upDate();
		assertTrue(shield.x <= 480 - shield.w / 2 && shield.y <= 800 - shield.h / 2);
		shield.upDate();
		assertTrue("it heads back in", shield.x < 480 - shield.w / 2 && shield.y < 800 - shield.h / 2);
		DJ coin = new DJ1(Bitmap.createBitmap(120, 30, Bitmap.Config.ARGB_8888), 200, 790, 5, 5);
		coin.upDate();
		coin.upDate();
		assertEquals(200, coin.x, 0);
		// The coin falls straight down 5 per update: y 790 becomes 800 after two updates, and x
		// does not change.
		assertEquals(800, coin.y, 0);
		DJ bullets = new DJ4(Bitmap.createBitmap(480, 25, Bitmap.Config.ARGB_8888), 200, 400, 5, 5);
		int first = bullets.id;
		for (int i = 0; i < 41; i++) {
			bullets.upDate();
		}
		// Over 41 updates the bullet item's id must change to the other of 3 and 5.
		assertEquals(first == 3 ? 5 : 3, bullets.id);
	}

	@Test
	public void anEffectPlaysItsCellsOnceAndEnds() {
		GameVeiw.context = RuntimeEnvironment.getApplication();
		GameActivity.activity = org.robolectric.Robolectric.buildActivity(GameActivity.class).get();
		TXManager tx = new TXManager();
		tx.Init();
		TXManager.create(2, 100, 100);
		float[][] pool = ReflectionHelpers.getStaticField(TXManager.class, "tx");
		for (int i = 0; i < 7; i++) {
			tx.update();
		}
		// create puts the effect in slot 0 with 2 at pool[0][0]; the value is still 2 after seven
		// updates and drops to 0 on the eighth.
		assertEquals(2, pool[0][0], 0);
		tx.update();
		assertEquals("four cells, two updates each", 0, pool[0][0], 0);
		tx.release();
	}
}
