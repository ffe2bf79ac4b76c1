/*
 * Drives level 1's mini-boss and boss stages by hand. Each test enters the level through the menus
 * with LevelTest.level(true), which stops the game thread, and then calls the managers' update
 * methods itself, so frame counts and damage are exact. bringBoss and shoot are shared by the
 * tests, and all of them read and write static flags on BossManager, GameVeiw, Backpack and
 * Background. The win test starts the loop thread again, and the @After stops it before the next
 * test.
 */
package akdh.qwej.fhjkjnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import BossManager.BossManager;

import ElreVo.Chose_levels;
import ElreVo.Levels;

import Game_Background.Background;

import Little_Boss.Little_BossManager;

import NPCManager.NPC;

import Player.Player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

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
public class BossTest {
	/**
	 * Stops any loop thread a test left running, such as the one the win test restarts, so the
	 * next Device.start finds none.
	 */
	@After
	public void stop() {
		Device.stopGame();
	}

	/**
	 * The boss, brought on as the level brings it (waves over, warning, backdrop up to speed),
	 * once it has come down into place.
	 */
	static NPC bringBoss(Device d) {
		// Setting end is what lets the boss start coming once no mini-boss is left, as the first
		// test shows. The background is then stepped at most 200 times until SHOWBOSS turns on, so
		// a boss that never shows cannot hang the test.
		GameVeiw.npcManager.end = true;
		d.view.bossManager.upDate(d.view);
		for (int i = 0; i < 200 && !BossManager.SHOWBOSS; i++) {
			d.view.background.update();
		}
		// Eighty more boss updates give the boss its time to come down. The caller gets whatever
		// boss is at that point, which the first test checks is not null.
		for (int i = 0; i < 80; i++) {
			d.view.bossManager.upDate(d.view);
		}
		return d.view.bossManager.boss;
	}

	/** A player bullet of the given type right on an enemy, then one frame of bullets. */
	static void shoot(Device d, int type, NPC n) {
		// The bullet starts 20 below the enemy's position, so a single zdManager update finds it
		// on the target. The damage per type is what the tests assert: type 5 takes 10 off the
		// boss, and type 6 takes 7 off a mini-boss.
		d.view.zdManager.create(type, n.x, n.y + 20, 0, -1, 0);
		d.view.zdManager.upDate(d.view);
	}

	@Test
	public void theBossComesAfterTheWavesAndTheMiniBossesWithAWarning() {
		Device d = LevelTest.level(true);
		d.view.bossManager.upDate(d.view);
		assertFalse(BossManager.BOSS_COMEING);
		GameVeiw.npcManager.end = true;
		// Three hundred mini-boss updates are enough for one to be alive, as the next assertion
		// checks.
		for (int i = 0; i < 300; i++) {
			d.view.little_BossManager.upDate(d.view);
		}
		assertTrue(d.view.little_BossManager.alive());
		d.view.bossManager.upDate(d.view);
		assertFalse("not while a mini-boss is left", BossManager.BOSS_COMEING);
		// Emptying the mini-boss array by hand removes the only thing that held the boss back.
		java.util.Arrays.fill(Little_BossManager.little_Boss, null);
		assertNotNull(bringBoss(d));
		assertTrue(BossManager.BOSS_COMEING);
		// The boss entry starts track mp[1]. Pausing and resuming the activity controller must
		// stop it and start it again.
		assertTrue(SoundManager.mp[1].isPlaying());
		d.controller.pause();
		assertFalse("the boss track stops in the background", SoundManager.mp[1].isPlaying());
		d.controller.resume();
		assertTrue(SoundManager.mp[1].isPlaying());
	}

	@Test
	public void bulletsWearTheBossDownAndItsDeathWinsAndOpensTheNextLevel() {
		Device d = LevelTest.level(true);
		NPC boss = bringBoss(d);
		int life = boss.life;
		shoot(d, 5, boss);
		assertEquals(life - 10, boss.life);
		int kills = Backpack.KONPC, score = Background.SCORE;
		// With life at 1, the next type-5 hit is fatal, so the whole kill path runs in one frame:
		// the boss is gone, there is one more kill, the score rises by 2000, and at least 10
		// entries are in the djManager pool.
		boss.life = 1;
		shoot(d, 5, boss);
		assertNull(d.view.bossManager.boss);
		assertEquals(kills + 1, Backpack.KONPC);
		assertEquals(score + 2000, Background.SCORE);
		assertTrue(LevelTest.items(d) >= 10);
		assertFalse(BossManager.SHOWBOSS || BossManager.BOSS_COMEING || BossManager.BJ_JIASU);
		assertTrue(BossManager.player_move);
		// The player updates carry the ship through the exit that follows the boss, for at most
		// 100 frames until GAME_WIN turns on.
		for (int i = 0; i < 100 && !GameVeiw.GAME_WIN; i++) {
			d.view.player.update(d.view);
		}
		assertTrue(GameVeiw.GAME_WIN);
		// The loop runs again so that the press on the win screen at (394, 556) is handled, and it
		// leads to the story of level 2.
		new Thread(d.view).start();
		d.press(394, 556);
		assertTrue(d.until(() -> GameVeiw.CANVASINDEX == GameVeiw.GAME_STORY, 100));
		assertEquals(2, GameVeiw.GUAN_NUM);
		// The loop is stopped again so that only this thread steps the story, until its private
		// show field turns true.
		Device.stopGame();
		for (int i = 0; i < 1000 && !(boolean) ReflectionHelpers.getField(d.view.story, "show"); i++) {
			d.view.story.update(d.view);
		}
		List<Bitmap> done = new ArrayList<>();
		// The Canvas subclass records only the bitmaps drawn at (70, 590). Exactly one, im[2],
		// must be drawn there.
		d.view.story.render(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap b, float x, float y, Paint p) {
				if (x == 70 && y == 590) {
					done.add(b);
				}
			}
		}, new Paint());
		Bitmap[] im = ReflectionHelpers.getField(d.view.story, "im");
		assertEquals("the story of level 2 marks level 1 done", List.of(im[2]), done);
		// The win saved the level, the coins and the kill count to the config.
		assertEquals(2, GameVeiw.configUtil.loadInt("Level"));
		assertEquals(Backpack.MONEY, GameVeiw.configUtil.loadInt("money"));
		assertEquals(Backpack.KONPC, GameVeiw.configUtil.loadInt("杀敌个数"));
		// A fresh start followed by a tap through the logo stands for a restart. The level table
		// read by reflection must show level 2 (index 1) open and level 3 locked.
		Device again = Device.start();
		again.frames(2);
		again.tap(240, 400);
		again.until(() -> GameVeiw.CANVASINDEX == GameVeiw.GAME_MENU, 60);
		Levels[][] l = ReflectionHelpers.getStaticField(Chose_levels.class, "levels");
		assertFalse("after a restart level 2 is still open", l[1][0].isLock);
		assertTrue(l[2][0].isLock);
	}

	@Test
	public void aMiniBossFiresTakesHitsAndPaysOnDeath() {
		Device d = LevelTest.level(true);
		// After 360 updates, mini-boss 0 is present and has already fired, since the enemy bullet
		// pool holds at least one bullet.
		for (int i = 0; i < 360; i++) {
			d.view.little_BossManager.upDate(d.view);
		}
		NPC b = Little_BossManager.little_Boss[0];
		assertTrue(Device.bullets(d.view.nzdManager) > 0);
		int life = b.life, kills = Backpack.KONPC;
		shoot(d, 6, b);
		assertEquals(life - 7, b.life);
		b.life = 1;
		shoot(d, 6, b);
		assertNull(Little_BossManager.little_Boss[0]);
		assertEquals(kills + 1, Backpack.KONPC);
		// Exactly 1000 is expected, with this kill the only one in the test.
		assertEquals(1000, Background.SCORE);
	}

	@Test
	public void theBombHitsMiniBossesAndTheBoss() {
		Device d = LevelTest.level(true);
		for (int i = 0; i < 300; i++) {
			d.view.little_BossManager.upDate(d.view);
		}
		NPC b = Little_BossManager.little_Boss[0];
		// With Player.BS on, one mini-boss manager update takes 20 off the mini-boss. BS is turned
		// off again before the boss is brought in, and on only for the single boss update
		// measured, which takes 10 off.
		Player.BS = true;
		int life = b.life;
		d.view.little_BossManager.upDate(d.view);
		assertEquals(life - 20, b.life);
		Player.BS = false;
		java.util.Arrays.fill(Little_BossManager.little_Boss, null);
		NPC boss = bringBoss(d);
		life = boss.life;
		Player.BS = true;
		d.view.bossManager.upDate(d.view);
		assertEquals(life - 10, boss.life);
	}
}
