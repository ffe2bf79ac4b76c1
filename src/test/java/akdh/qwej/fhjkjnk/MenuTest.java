/*
 * Tests the main menu of a returning player. Buttons are tapped at their screen positions, and the
 * test checks the screen index, the started intents and the messages logged under the "ad" tag.
 * ads() gathers those messages in order. openAndBack pairs an opening tap with Back, expecting the
 * banner closed on the screen it opens and shown again after one frame back on the menu. Further
 * tests cover the quit dialog, the settings toggles, ranks unlocked by kills, and the menu music
 * across pause and resume.
 */
package akdh.qwej.fhjkjnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
	@After
	public void stop() {
		Device.stopGame();
	}

	/**
	 * The tests read the newest entry from the end of this list.
	 */
	static List<String> ads() {
		List<String> l = new ArrayList<>();
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("ad")) {
			l.add(i.msg);
		}
		return l;
	}

	/** Taps a menu button and checks the screen it opens, then Back returns to the menu. */
	static void openAndBack(Device d, float x, float y, int screen) {
		d.tap(x, y);
		assertEquals(screen, GameVeiw.CANVASINDEX);
		// Two frames pass on the opened screen before Back, and one frame passes on the menu
		// before "banner show" is expected.
		assertEquals("banner close", ads().get(ads().size() - 1));
		d.frames(2);
		d.back();
		assertEquals(GameVeiw.GAME_MENU, GameVeiw.CANVASINDEX);
		d.frames(1);
		assertEquals("banner show", ads().get(ads().size() - 1));
	}

	@Test
	public void menuButtonsOpenTheirScreensAndBackComesHome() {
		Device d = Device.returning(0, 1);
		// Reaching the menu has logged both the banner and the game-start ad.
		assertTrue(ads().containsAll(List.of("banner show", "show gamestart")));
		openAndBack(d, 166, 475, GameVeiw.GAME_QH);
		openAndBack(d, 40, 769, GameVeiw.GAME_SET);
		openAndBack(d, 300, 772, GameVeiw.GAME_LIST);
		openAndBack(d, 120, 400, GameVeiw.GAME_CHOSE_LEVELS);
		// (314, 588) and (358, 671) each start an ACTION_VIEW intent and leave the menu on screen.
		d.tap(314, 588);
		Intent more = shadowOf(d.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		d.tap(358, 671);
		assertEquals(Intent.ACTION_VIEW, shadowOf(d.activity).getNextStartedActivity().getAction());
		assertEquals(GameVeiw.GAME_MENU, GameVeiw.CANVASINDEX);
	}

	@Test
	public void backOnTheMenuAsksBeforeQuitting() {
		Device d = Device.returning(0, 1);
		d.back();
		AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(a.isShowing());
		assertEquals("show gameexit", ads().get(ads().size() - 1));
		// The negative button keeps the app on the menu. The neutral button, on a second Back,
		// finishes the activity within 10 frames.
		a.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		d.frames(2);
		assertEquals(GameVeiw.GAME_MENU, GameVeiw.CANVASINDEX);
		assertFalse(d.activity.isFinishing());
		d.back();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertTrue(d.until(() -> d.activity.isFinishing(), 10));
	}

	@Test
	public void settingsToggleMusicVibrationSteeringAndLanguage() {
		Device d = Device.returning(0, 1);
		// (40, 769) opens the settings, where track mp[3] plays. Tapping (128, 164) twice turns
		// the music off and then on again.
		d.tap(40, 769);
		assertTrue(SoundManager.mp[3].isPlaying());
		d.tap(128, 164);
		assertFalse(GameVeiw.isPlayMusic);
		assertFalse(SoundManager.mp[3].isPlaying());
		d.tap(128, 164);
		assertTrue(GameVeiw.isPlayMusic);
		assertTrue(SoundManager.mp[3].isPlaying());
		// (355, 164) turns SHAKE off. (355, 375) and (125, 375) turn ISTOUCH off and on.
		d.tap(355, 164);
		assertFalse(GameVeiw.SHAKE);
		d.tap(355, 375);
		assertFalse(GameVeiw.ISTOUCH);
		d.tap(125, 375);
		assertTrue(GameVeiw.ISTOUCH);
		assertFalse(GameActivity.Language);
		// The language tap sets Language and shows the GAME_Language screen, which returns to the
		// menu by itself within 40 frames.
		d.tap(130, 578);
		assertTrue(GameActivity.Language);
		assertEquals(GameVeiw.GAME_Language, GameVeiw.CANVASINDEX);
		assertTrue(d.until(() -> GameVeiw.CANVASINDEX == GameVeiw.GAME_MENU, 40));
	}

	@Test
	public void killsUnlockRanksThatAreSaved() {
		Device d = Device.returning(0, 1);
		// With 300 kills, two frames pass and the test then waits for the loop to sit between
		// frames, so nothing is read halfway through a frame.
		Backpack.KONPC = 300;
		d.frames(2);
		Device.betweenFrames(Device.loop());
		// The first two ranks unlock and the third does not. The config saves a current rank of 2,
		// true for 中尉 and false for 上尉.
		assertTrue(Backpack.cj[0] && Backpack.cj[1]);
		assertFalse(Backpack.cj[2]);
		assertEquals(2, GameVeiw.configUtil.loadInt("当前成就"));
		assertTrue(GameVeiw.configUtil.loadBoolean("中尉"));
		assertFalse(GameVeiw.configUtil.loadBoolean("上尉"));
	}

	@Test
	public void musicPausesInTheBackgroundAndResumes() {
		Device d = Device.returning(0, 1);
		assertTrue(SoundManager.mp[3].isPlaying());
		d.controller.pause();
		assertFalse(SoundManager.mp[3].isPlaying());
		d.controller.resume();
		assertTrue(SoundManager.mp[3].isPlaying());
	}
}
