/*
 * Plays a first run from the logo to level select on a running game loop, answering each tutorial
 * lesson as a player would and recording the order in which they appear. Between lessons it moves
 * the ship: before the jiguangdun lesson it chases items, and after it, it drags the ship to (200,
 * 630). lesson, drag and chase read the game's static flags and item array to choose each step.
 */
package akdh.qwej.fhjkjnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Player.Player;

import TalvoRio.DJ;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialTest {
	@After
	public void stop() {
		Device.stopGame();
	}

	/** The lesson on screen, if any, as its flag's name. */
	static String lesson() {
		// Lessons are checked in a fixed order and the first one raised but not yet done wins;
		// null means none is on screen.
		if (GameVeiw.teach_zd && !GameVeiw.xsteach_zd) return "zd";
		if (GameVeiw.teach_jiguangdun && !GameVeiw.xsteach_jiguangdun) return "jiguangdun";
		if (GameVeiw.teach_ceyi && !GameVeiw.xsteach_ceyi) return "ceyi";
		if (GameVeiw.teach_hujia && !GameVeiw.xsteach_hujia) return "hujia";
		if (GameVeiw.teach_huanying && !GameVeiw.xsteach_huanying) return "huanying";
		if (GameVeiw.teach_bisha && !GameVeiw.xsteach_bisha) return "bisha";
		return null;
	}

	/** Drags the ship's centre to (x, y), as a player's finger would. */
	static void drag(Device d, float x, float y) {
		float sx = Player.x + Player.w, sy = Player.y + Player.h;
		d.touch(MotionEvent.ACTION_DOWN, sx, sy);
		d.touch(MotionEvent.ACTION_MOVE, x, y);
		// One frame runs while the finger is held at the target, before it lifts.
		d.frames(1);
		d.touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Chases the first item that is not a coin, as a player who sees it would. */
	static void chase(Device d) {
		DJ[] dj = ReflectionHelpers.getField(d.view.djManager, "dj");
		for (DJ i : dj) {
			// Empty slots and items with id 1 are skipped; if none is left, a frame runs so the
			// game still moves on.
			if (i != null && i.id != 1) {
				drag(d, i.x, i.y);
				return;
			}
		}
		d.frames(1);
	}

	@Test
	public void theFirstRunTeachesEachLessonInTurnThenOpensLevelSelectWithCoins() {
		Device d = Device.start();
		d.frames(3);
		d.tap(240, 400);
		assertTrue(d.until(() -> GameVeiw.CANVASINDEX == GameVeiw.GAME_MENU, 60));
		d.tap(120, 400);
		assertTrue(d.until(() -> GameVeiw.CANVASINDEX == GameVeiw.GAME_START, 100));
		d.frames(5);
		assertFalse("play waits for the lesson start", GameVeiw.isRUN);
		d.tap(400, 575);
		List<String> seen = new ArrayList<>();
		Thread loop = Device.loop();
		// The loop ends when the screen leaves GAME_START, or after 3000 rounds; each lesson gets
		// one tap, so a lesson that came back would show twice in seen.
		for (int i = 0; i < 3000 && GameVeiw.CANVASINDEX == GameVeiw.GAME_START; i++) {
			// A touch between frames can't close a lesson that a frame raises after the look.
			Device.betweenFrames(loop);
			String l = lesson();
			if (l == null && !GameVeiw.xsteach_jiguangdun) {
				chase(d);
			} else if (l == null) {
				drag(d, 200, 630);
			} else if (l.equals("bisha")) {
				seen.add(l);
				// The bisha lesson needs a charge in BS_NUM and is answered by the tap at (430,
				// 740), not by the tap near the top.
				assertTrue(Backpack.BS_NUM > 0);
				d.tap(430, 740);
				d.frames(1);
			} else {
				assertFalse("the game waits while a lesson shows", GameVeiw.isRUN);
				seen.add(l);
				d.tap(240, 100);
				d.frames(1);
			}
		}
		assertEquals(List.of("zd", "jiguangdun", "ceyi", "hujia", "huanying", "bisha"), seen);
		assertTrue(d.until(() -> GameVeiw.CANVASINDEX == GameVeiw.GAME_CHOSE_LEVELS, 100));
		assertTrue(Backpack.Teach);
		// After the lessons the player has 2000 coins, 1 life and no rank in row 2, and the lesson
		// flag is saved.
		assertEquals(2000, Backpack.MONEY);
		assertEquals(1, Backpack.LIFE);
		assertEquals(0, Backpack.Intensify[2]);
		assertTrue(GameVeiw.configUtil.loadBoolean("游戏教学"));
	}
}
