/*
 * Robolectric tests buy upgrades in the shop screen through taps on a Device, then check
 * Backpack's static fields and the values saved through GameVeiw.configUtil. Each test opens the
 * shop with tap(166, 475) and uses buy to open a row's dialog and confirm it. A second
 * Device.start checks that a purchase is kept.
 */
package akdh.qwej.fhjkjnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Game_Background.Background;

import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {
	/**
	 * Game state lives in static fields such as Backpack.MONEY and GameVeiw.CANVASINDEX, so the
	 * game is stopped after every test.
	 */
	@After
	public void stop() {
		Device.stopGame();
	}

	/** Row i's buy button, then the dialog's confirm button. */
	static void buy(Device d, int row) {
		// Buttons sit 90 apart from y 29, so row 1's is at (385, 119) and row 3's at (385, 299);
		// the assertion checks that the dialog opened before the confirm tap.
		d.tap(385, row * 90 + 29);
		assertTrue(d.view.equip_intensify.BUY);
		d.tap(399, 436);
	}

	@Test
	public void anUpgradeBoughtWithCoinsSurvivesARestart() {
		Device d = Device.returning(2000, 1);
		d.tap(166, 475);
		assertTrue(d.until(() -> Device.bullets(d.view.zdManager) > 0, 20));
		buy(d, 1);
		assertFalse(d.view.equip_intensify.BUY);
		assertEquals(1, Backpack.Intensify[1]);
		// Starting from 2000 coins, the first rank in row 1 costs 100 here.
		assertEquals(1900, Backpack.MONEY);
		Device.start();
		assertEquals(1, Backpack.Intensify[1]);
		assertEquals(1900, Backpack.MONEY);
	}

	@Test
	public void shortOfCoinsTheLostDialogOffersToMaxOneOrAll() {
		Device d = Device.returning(1100, 1);
		d.tap(166, 475);
		d.tap(186, 191);
		buy(d, 2);
		assertTrue("side guns need the first rank", d.view.equip_intensify.Lost);
		d.frames(2);
		// With 1100 coins this button raises row 2 to rank 4 for 1000, leaving 100, and both
		// values are already saved.
		d.tap(416, 367);
		assertEquals(4, Backpack.Intensify[2]);
		assertEquals(100, Backpack.MONEY);
		assertEquals(4, GameVeiw.configUtil.loadInt("ceyizidan"));
		assertEquals(100, GameVeiw.configUtil.loadInt("money"));
		d.tap(186, 281);
		Background.PLAYER_LIFE = 50;
		buy(d, 3);
		assertTrue(d.view.equip_intensify.Lost);
		assertEquals("a failed armour purchase gives no life", 50, Background.PLAYER_LIFE);
		d.frames(2);
		// With 100 coins the button at y 426 only shows a toast and closes the dialog; with 2500
		// it sets row 3 to rank 4 and leaves 500, so that costs 2000.
		d.tap(416, 426);
		assertEquals("金币不足！", ShadowToast.getTextOfLatestToast());
		assertFalse(d.view.equip_intensify.BUY);
		assertEquals(0, Backpack.Intensify[3]);
		Backpack.MONEY = 2500;
		buy(d, 3);
		d.frames(2);
		d.tap(416, 426);
		assertEquals(4, Backpack.Intensify[3]);
		assertEquals(500, GameVeiw.configUtil.loadInt("money"));
	}

	@Test
	public void theListScrollsWithinItsRowsAndBackClosesTheDialogFirst() {
		Device d = Device.returning(0, 1);
		d.tap(166, 475);
		d.touch(MotionEvent.ACTION_DOWN, 430, 390);
		d.touch(MotionEvent.ACTION_MOVE, 430, 10);
		d.touch(MotionEvent.ACTION_UP, 430, 10);
		// A 380 px drag up stops the list at -360 and a 380 px drag back down stops it at 0, so
		// the offset stays within -360 to 0.
		assertEquals(-360, (int) ReflectionHelpers.getField(d.view.equip_intensify, "touch_y"));
		d.touch(MotionEvent.ACTION_DOWN, 430, 10);
		d.touch(MotionEvent.ACTION_MOVE, 430, 390);
		d.touch(MotionEvent.ACTION_UP, 430, 390);
		assertEquals(0, (int) ReflectionHelpers.getField(d.view.equip_intensify, "touch_y"));
		buy(d, 1);
		assertTrue("too few coins", d.view.equip_intensify.Lost);
		// The first back closes only the dialog and keeps the shop screen; the second returns to
		// the menu.
		d.back();
		assertFalse(d.view.equip_intensify.BUY);
		assertEquals(GameVeiw.GAME_QH, GameVeiw.CANVASINDEX);
		d.back();
		assertEquals(GameVeiw.GAME_MENU, GameVeiw.CANVASINDEX);
	}
}
