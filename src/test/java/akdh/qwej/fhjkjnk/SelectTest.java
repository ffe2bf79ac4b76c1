/*
 * Tests level select and plane select by touch. The levels open follow the saved Level value,
 * vertical drags scroll the tile list within limits read from Chose_levels.touch_y, and flings
 * move the plane carousel in steps of 300 between 0 and -600, with a locked plane offered for
 * coins. drag() moves a finger at x 20 straight between two heights. slide() flings horizontally
 * at y 450 and lets 18 frames pass before positions are read.
 */
package akdh.qwej.fhjkjnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ElreVo.Chose_levels;
import ElreVo.Levels;

import MainInterface.Chose_plane;

import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Level select, then plane select. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectTest {
	@After
	public void stop() {
		Device.stopGame();
	}

	static void drag(Device d, float y1, float y2) {
		d.touch(MotionEvent.ACTION_DOWN, 20, y1);
		d.touch(MotionEvent.ACTION_MOVE, 20, y2);
		d.touch(MotionEvent.ACTION_UP, 20, y2);
	}

	@Test
	public void savedLevelsOpenTilesThatScrollSelectAndStart() {
		// A saved Level of 3 opens tiles 0 to 2 and leaves tile 3 locked. Tapping (240, 600)
		// chooses level 3.
		Device d = Device.returning(0, 3);
		d.tap(120, 400);
		Levels[][] l = ReflectionHelpers.getStaticField(Chose_levels.class, "levels");
		assertFalse(l[2][0].isLock);
		assertTrue(l[3][0].isLock);
		d.tap(240, 600);
		assertEquals(3, GameVeiw.GUAN_NUM);
		// A drag from 700 to 100 scrolls by 600, to -600, so the tap at (240, 250) lands on a
		// locked tile and GUAN_NUM stays 3.
		drag(d, 700, 100);
		assertEquals(-600, Chose_levels.touch_y, 0);
		d.tap(240, 250);
		assertEquals("a locked level can't be chosen", 3, GameVeiw.GUAN_NUM);
		// A further 700 would reach -1300, but scrolling stops at -1108. Two drags of +700 then
		// stop at 0.
		drag(d, 700, 0);
		assertEquals(-1108, Chose_levels.touch_y, 0);
		drag(d, 0, 700);
		drag(d, 0, 700);
		assertEquals(0, Chose_levels.touch_y, 0);
		d.frames(1);
		d.tap(249, 715);
		assertEquals(GameVeiw.GAME_CHOSE_PLANE, GameVeiw.CANVASINDEX);
	}

	static void slide(Device d, float x1, float x2) {
		d.fling(x1, 450, x2, 450);
		d.frames(18);
	}

	@Test
	public void planesSlideWithinBoundsAndALockedOneIsBoughtWithCoins() {
		// 2000 coins are enough for plane 1 and too few for plane 2, as the purchases below show.
		Device d = Device.returning(2000, 1);
		d.tap(120, 400);
		d.frames(1);
		d.tap(249, 270);
		Chose_plane c = d.view.chose_plane;
		// A slide to the right at the first plane stays at 0. Each slide to the left moves 300,
		// and a third slide still leaves the carousel at -600 and plane 2.
		slide(d, 100, 400);
		assertEquals(0, c.plane_x);
		slide(d, 400, 100);
		assertEquals(-300, c.plane_x);
		assertEquals(1, GameVeiw.NOW_PLANE);
		slide(d, 400, 100);
		slide(d, 400, 100);
		assertEquals(-600, c.plane_x);
		assertEquals(2, GameVeiw.NOW_PLANE);
		// On a locked plane, (240, 745) opens the buy prompt, and (399, 436) confirms. With too
		// few coins, the money and the screen are unchanged.
		d.tap(240, 745);
		assertTrue(Chose_plane.buy);
		d.tap(399, 436);
		assertEquals("金币不足！", ShadowToast.getTextOfLatestToast());
		assertEquals(2000, Backpack.MONEY);
		assertEquals(GameVeiw.GAME_CHOSE_PLANE, GameVeiw.CANVASINDEX);
		// Back on plane 1, Back closes the open prompt before it leaves the screen. The purchase
		// then costs all 2000 coins, and the config saves both the coins and plane1.
		slide(d, 100, 400);
		d.tap(240, 745);
		d.back();
		assertFalse("Back closes the prompt first", Chose_plane.buy);
		assertEquals(GameVeiw.GAME_CHOSE_PLANE, GameVeiw.CANVASINDEX);
		d.tap(240, 745);
		d.tap(399, 436);
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Backpack.MONEY);
		assertEquals(0, GameVeiw.configUtil.loadInt("money"));
		assertTrue(GameVeiw.configUtil.loadBoolean("plane1"));
		// With plane 1 bought, the same button goes on to the story.
		d.tap(240, 745);
		assertEquals(GameVeiw.GAME_STORY, GameVeiw.CANVASINDEX);
		assertEquals(1, GameVeiw.NOW_PLANE);
		// Back, a tile tap and Back lead to the menu. Leaving resets plane_x and NOW_PLANE to 0.
		d.back();
		d.frames(1);
		d.tap(249, 270);
		d.back();
		assertEquals(GameVeiw.GAME_MENU, GameVeiw.CANVASINDEX);
		assertEquals(0, c.plane_x);
		assertEquals(0, GameVeiw.NOW_PLANE);
	}
}
