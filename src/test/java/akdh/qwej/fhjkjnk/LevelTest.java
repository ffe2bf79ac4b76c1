/*
 * Tests level 1 play. level() takes a returning player with 5000 coins into the level through the
 * real menus, and with stopped set it halts the game thread so the test steps the player, bullet
 * and enemy managers itself. ship() leaves one NPC2 as the only enemy, and shootPlayer() puts one
 * enemy bullet on the player's ship, so hits, kills, drops, shield, death and revive can be
 * counted an update at a time. The tests that keep the loop running (waves, pause) wait with
 * Device.until and frames, and measure progress with the enemy manager's private counter t.
 */
package akdh.qwej.fhjkjnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Game_Background.Background;

import NPCManager.NPC;
import NPCManager.NPC10;
import NPCManager.NPC12;
import NPCManager.NPC14;
import NPCManager.NPC2;
import NPCManager.NPC5;
import NPCManager.NPC6;

import Player.Player;

import TalvoRio.DJ;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelTest {
	@After
	public void stop() {
		Device.stopGame();
	}

	/** Level 1, entered through the menus; with stopped true its frames are then the test's. */
	static Device level(boolean stopped) {
		// Device.returning writes the coins, the open levels and the tutorial flag to preferences
		// before the app starts.
		Device d = Device.returning(5000, 1);
		d.enterLevel();
		assertEquals(GameVeiw.GAME_START, GameVeiw.CANVASINDEX);
		if (stopped) {
			// Once stopped, no thread changes the level while the test calls the update methods.
			Device.stopGame();
		}
		return d;
	}

	/**
	 * The pause test compares this private counter t across frames to tell whether play is
	 * advancing.
	 */
	static int frame() {
		return ReflectionHelpers.getField(GameVeiw.npcManager, "t");
	}

	/**
	 * Counts the non-null entries of the djManager's private dj array. The kill tests read drops
	 * from this count.
	 */
	static int items(Device d) {
		int n = 0;
		for (DJ i : (DJ[]) ReflectionHelpers.getField(d.view.djManager, "dj")) {
			n += i != null ? 1 : 0;
		}
		return n;
	}

	/** A harmless ship of 50 life at (x, y), alone on screen. */
	static NPC ship(float x, float y) {
		NPC n = new NPC2(Bitmap.createBitmap(172, 106, Bitmap.Config.ARGB_8888), x, y, 0, 0);
		// Clearing the array first makes index 0 the only enemy a bullet can hit.
		java.util.Arrays.fill(GameVeiw.npcManager.npc, null);
		GameVeiw.npcManager.npc[0] = n;
		return n;
	}

	/** One enemy bullet of type 1 (power 4) right on the ship's core. */
	static void shootPlayer(Device d) {
		d.view.nzdManager.create(1, Player.x + Player.w, Player.y + Player.h, 0, 0);
		d.view.nzdManager.update(d.view);
	}

	@Test
	public void wavesComeAndTheAutoFireShootsThemDown() {
		Device d = level(false);
		int kills = Backpack.KONPC;
		// Waits at most 400 frames, about 20 s at 50 ms a frame, for more than two kills by the
		// auto fire.
		assertTrue(d.until(() -> Backpack.KONPC > kills + 2, 400));
		assertTrue(Background.SCORE >= 300);
		d.back();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// During play, Back shows the exit dialog and logs "show gameexit" as the newest line
		// under the ad tag.
		assertEquals("show gameexit", ShadowLog.getLogsForTag("ad").get(ShadowLog.getLogsForTag("ad").size() - 1).msg);
	}

	@Test
	public void pauseStopsPlayUntilContinue() {
		Device d = level(false);
		// The pause button at (443, 128) acts on a move, so press is used rather than tap.
		d.press(443, 128);
		assertTrue(GameVeiw.isPaush);
		assertEquals("show gamepause", ShadowLog.getLogsForTag("ad").get(ShadowLog.getLogsForTag("ad").size() - 1).msg);
		// Two frames let the loop reach the paused state before t is read. Ten more frames must
		// then leave t unchanged.
		d.frames(2);
		int t = frame();
		d.frames(10);
		assertEquals(t, frame());
		// (240, 184) is the continue button. Five frames after it, t must have moved.
		d.press(240, 184);
		assertFalse(GameVeiw.isPaush);
		d.frames(5);
		assertNotEquals(t, frame());
		// Pausing the activity sets isPaush as well, and frames stop again.
		d.controller.pause();
		assertTrue("the app in the background pauses play", GameVeiw.isPaush);
		d.frames(2);
		t = frame();
		d.frames(5);
		assertEquals(t, frame());
	}

	@Test
	public void hitsTakeLifeAndAKillPaysKillsScoreAndADrop() {
		Device d = level(true);
		NPC n = ship(240, 300);
		int kills = Backpack.KONPC;
		// Clears the bullets in flight so that only the ones created here can hit.
		d.view.zdManager.clear();
		// A type-6 bullet at (240, 320), just below the ship at (240, 300), takes 7 off 50 in one
		// update, leaving 43.
		d.view.zdManager.create(6, 240, 320, 0, -25, 0);
		d.view.zdManager.upDate(d.view);
		assertEquals(43, n.life);
		// Seven more hits would deal 49 against 43 life. The seventh one (43 − 6 × 7 = 1 left)
		// kills the ship, and with BUY_SHOP1 on, exactly one item drops.
		Backpack.BUY_SHOP1 = true;
		for (int i = 0; i < 7; i++) {
			d.view.zdManager.create(6, 240, 320, 0, -25, 0);
			d.view.zdManager.upDate(d.view);
		}
		assertEquals(null, GameVeiw.npcManager.npc[0]);
		assertEquals(kills + 1, Backpack.KONPC);
		assertEquals(100, Background.SCORE);
		assertEquals("百分百掉落 makes a drop certain", 1, items(d));
		// With BUY_SHOP2 on as well, killing a ship of 1 life adds 200 instead of 100, for a score
		// of 300, and two more drops, for 3.
		Backpack.BUY_SHOP2 = true;
		ship(240, 300).life = 1;
		d.view.zdManager.create(6, 240, 320, 0, -25, 0);
		d.view.zdManager.upDate(d.view);
		assertEquals("双倍奖励 doubles score and drops", 300, Background.SCORE);
		assertEquals(3, items(d));
	}

	@Test
	public void theShieldTakesHitsBeforeTheLifeBarAndTheShipShakes() {
		Device d = level(true);
		Vibrator v = (Vibrator) d.activity.getSystemService(Context.VIBRATOR_SERVICE);
		// A shield of 4 takes the whole power-4 hit: the shield falls to 0, life is unchanged, and
		// the vibrator runs. The next hit then takes 4 off life.
		Player.Player_Hood = true;
		Player.Player_HoodLife = 4;
		int life = Background.PLAYER_LIFE;
		shootPlayer(d);
		assertEquals(0, Player.Player_HoodLife);
		assertEquals(life, Background.PLAYER_LIFE);
		assertTrue(shadowOf(v).isVibrating());
		shootPlayer(d);
		assertEquals(life - 4, Background.PLAYER_LIFE);
	}

	@Test
	public void aShipAtNoLifeDiesRespawnsWhileLivesLastThenIsOfferedARevive() {
		Device d = level(true);
		assertEquals(1, Backpack.LIFE);
		// With 4 life, one power-4 hit empties it and puts the ship in state 3. A second hit while
		// it dies changes nothing.
		Background.PLAYER_LIFE = 4;
		shootPlayer(d);
		assertEquals(3, Player.state);
		shootPlayer(d);
		assertEquals("no hit while it dies", 0, Background.PLAYER_LIFE);
		// Within 25 player updates, the one spare life brings the ship back in state 0 with 102
		// life and no spare lives left.
		for (int i = 0; i < 25 && Player.state == 3; i++) {
			d.view.player.update(d.view);
		}
		assertEquals(0, Player.state);
		assertEquals(0, Backpack.LIFE);
		assertEquals(102, Background.PLAYER_LIFE);
		// With no lives left, the next death ends in REPALY, the revive offer.
		Background.PLAYER_LIFE = 1;
		shootPlayer(d);
		for (int i = 0; i < 25 && Player.state == 3; i++) {
			d.view.player.update(d.view);
		}
		assertTrue(GameVeiw.REPALY);
		// (438, 201) declines the offer.
		d.press(438, 201);
		assertTrue("declined, the game is lost", GameVeiw.GAME_LOST);
		GameVeiw.GAME_LOST = false;
		// Reopens the offer with 500 coins. The press at (400, 560) tries to buy, gets the toast
		// for too few coins, and loses the game while staying on GAME_START.
		GameVeiw.REPALY = true;
		Backpack.MONEY = 500;
		d.press(400, 560);
		assertEquals("金币不足！", ShadowToast.getTextOfLatestToast());
		assertTrue("too few coins for 12 lives, the game is lost", GameVeiw.GAME_LOST);
		assertEquals("that touch leaves the lost screen up", GameVeiw.GAME_START, GameVeiw.CANVASINDEX);
		// (394, 556) on the lost screen moves to GAME_LOADING_BACK and sets Background.replaye.
		d.press(394, 556);
		assertEquals(GameVeiw.GAME_LOADING_BACK, GameVeiw.CANVASINDEX);
		assertTrue(Background.replaye);
	}

	@Test
	public void theBombClearsEnemyBulletsAndHitsShipsHard() {
		Device d = level(true);
		NPC n = ship(240, 300);
		// This enemy bullet at (100, 100) is far from the ship, yet the update with BS on still
		// removes it.
		d.view.nzdManager.create(1, 100, 100, 0, 1);
		Player.BS = true;
		d.view.nzdManager.update(d.view);
		// Each enemy manager update with BS on takes 20 off: 50 becomes 30, then 10, then the ship
		// is gone.
		GameVeiw.npcManager.upDate(d.view);
		assertEquals(0, Device.bullets(d.view.nzdManager));
		assertEquals(30, n.life);
		GameVeiw.npcManager.upDate(d.view);
		GameVeiw.npcManager.upDate(d.view);
		assertEquals(null, GameVeiw.npcManager.npc[0]);
	}

	@Test
	public void enemiesHoldFireWhileTheBombIsOnAndFireAgainAfter() {
		Device d = level(true);
		Bitmap im = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		// The five enemy types share one spot and are updated directly, 25 times with BS on,
		// without adding a bullet to the pool.
		NPC[] ships = { new NPC5(im, 240, 100, 0, 0), new NPC6(im, 240, 100, 0, 0), new NPC10(im, 240, 100, 0, 0),
				new NPC12(im, 240, 100, 0, 0), new NPC14(im, 240, 100, 0, 0) };
		int shots = Device.bullets(d.view.nzdManager);
		Player.BS = true;
		for (int i = 0; i < 25; i++) {
			for (NPC n : ships) {
				n.upDate(d.view);
			}
		}
		assertEquals(shots, Device.bullets(d.view.nzdManager));
		// Once BS is off, 20 updates of the NPC6 alone add exactly one bullet.
		Player.BS = false;
		for (int i = 0; i < 20; i++) {
			ships[1].upDate(d.view);
		}
		assertEquals(shots + 1, Device.bullets(d.view.nzdManager));
	}

	@Test
	public void tiltSteersTheShipWhenTouchIsOff() {
		Device d = level(true);
		// With ISTOUCH off, the ship follows the accelerometer. A reading of x 2, y 3 moves it 14
		// to the left in one update and sets state 1.
		GameVeiw.ISTOUCH = false;
		d.tilt(2, 3);
		int x = Player.x;
		d.view.player.update(d.view);
		assertEquals(x - 14, Player.x);
		assertEquals(1, Player.state);
		// Releasing the level and calling Init again stand for loading it anew. Exactly one sensor
		// listener must be registered after both.
		d.view.GAME_START_release();
		d.view.player.Init();
		assertEquals("one tilt listener after the level is loaded again", 1, shadowOf(d.sensors).getListeners().size());
	}
}
