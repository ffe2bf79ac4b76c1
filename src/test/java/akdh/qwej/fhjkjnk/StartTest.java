/*
 * Checks on a 480×800 screen that a fresh start shows the logo screen, and that a tap after five
 * frames reaches the menu within until's bound of 60.
 */
package akdh.qwej.fhjkjnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@After
	public void stop() {
		Device.stopGame();
	}

	@Test
	public void theLogoPlaysAndATapOpensTheMenu() {
		Device d = Device.start();
		assertEquals(GameVeiw.GAME_LOGO, GameVeiw.CANVASINDEX);
		d.frames(5);
		d.tap(240, 400);
		assertTrue(d.until(() -> GameVeiw.CANVASINDEX == GameVeiw.GAME_MENU, 60));
	}
}
