/*
 * Runs as a program through main, which hands Play to JUnit so that the Robolectric runner sets up
 * Android, and then exits with 0 or 1 according to the result. play() restores a saved preferences
 * file into the app's preferences path, starts the game with Device.start, and carries out the
 * script through Device, printing the game's state after each command. The preferences are copied
 * back at the end of the script and also from a shutdown hook. state() keeps counts of the toasts
 * and ad lines it has already printed, so each output line shows only new ones.
 */
package akdh.qwej.fhjkjnk;

import static org.robolectric.Shadows.shadowOf;

import ElreVo.ConfigUtil;

import Game_Background.Background;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: runs GameActivity under Robolectric on a 480x800 display and feeds it the
 * script named by -Dplay.script, one input a line, printing the game's state after each. The app's
 * preferences are kept in -Dplay.out between runs, as a phone keeps its storage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	/**
	 * Saved preferences and screenshots go here; the default is play-out.
	 */
	File out = new File(System.getProperty("play.out", "play-out"));
	/**
	 * Counts of the shown toasts and ad log lines already printed. They persist across state
	 * calls, so each line reports only what is new.
	 */
	int toasts, ads;

	public static void main(String[] args) {
		// Failures are printed with their traces, and the exit code is 0 only if every test
		// passed.
		Result r = JUnitCore.runClasses(Play.class);
		for (Failure f : r.getFailures()) {
			System.err.println(f.getTrace());
		}
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		out.mkdirs();
		File saved = new File(out, "LeiDian.xml");
		File prefs = RuntimeEnvironment.getApplication().getSharedPreferencesPath("LeiDian");
		// Only a file kept by an earlier run is restored. Otherwise the app starts with no saved
		// preferences.
		if (saved.exists()) {
			prefs.getParentFile().mkdirs();
			Files.copy(saved.toPath(), prefs.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// The activity's onDestroy ends the process: storage is kept on the way out too.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> keep(prefs, saved)));
		Device d = Device.start();
		List<String> script = Files.readAllLines(new File(System.getProperty("play.script")).toPath());
		for (String line : script) {
			// The line is trimmed and split on whitespace, so a blank line gives an empty first
			// word and is skipped, as is a line starting with #.
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#")) {
				continue;
			}
			// n[0] stays unused, and n[i] holds the i-th number: "tap 240 400" gives n[1] = 240
			// and n[2] = 400. "shot" and "dialog" take a word, so their arguments are not parsed.
			// A command with too few numbers fails on an index beyond n.
			float[] n = new float[w.length];
			for (int i = 1; i < w.length; i++) {
				n[i] = w[0].equals("shot") || w[0].equals("dialog") ? 0 : Float.parseFloat(w[i]);
			}
			switch (w[0]) {
			case "wait": d.frames((int) n[1]); break;
			case "down": d.touch(MotionEvent.ACTION_DOWN, n[1], n[2]); break;
			case "move": d.touch(MotionEvent.ACTION_MOVE, n[1], n[2]); break;
			case "up": d.touch(MotionEvent.ACTION_UP, n[1], n[2]); break;
			case "tap": d.tap(n[1], n[2]); break;
			case "fling": d.fling(n[1], n[2], n[3], n[4]); break;
			case "back": d.back(); break;
			case "tilt": d.tilt(n[1], n[2]); break;
			case "pause": d.controller.pause(); break;
			case "resume": d.controller.resume(); break;
			case "dialog":
				AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
				// "yes" clicks the neutral button, and any other word clicks the negative one.
				a.getButton(w[1].equals("yes") ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_NEGATIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				break;
			case "shot":
				// Copies the view's buf bitmap and writes it to out as <name>.png at quality 100.
				Bitmap b = d.view.buf.copy(Bitmap.Config.ARGB_8888, false);
				try (FileOutputStream o = new FileOutputStream(new File(out, w[1] + ".png"))) {
					b.compress(Bitmap.CompressFormat.PNG, 100, o);
				}
				break;
			// An unknown word throws, which fails the test, so main exits with 1.
			default: throw new IllegalArgumentException("unknown input: " + line);
			}
			System.out.println(line.trim() + "  ->  " + state(d));
			// Once the activity is finishing, the controller takes it through pause, stop and
			// destroy. The shutdown hook then saves the preferences.
			if (d.activity.isFinishing()) {
				System.out.println("the activity finished");
				d.controller.pause().stop().destroy();
			}
		}
		Device.stopGame();
		keep(prefs, saved);
	}

	/**
	 * Copies only when the app has written preferences. Any IO failure is rethrown unchecked.
	 */
	static void keep(File prefs, File saved) {
		try {
			if (prefs.exists()) {
				Files.copy(prefs.toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The level printed is the one saved in the config, not GUAN_NUM. The upgrades are Intensify
	 * entries 1 to 4.
	 */
	String state(Device d) {
		ConfigUtil c = GameVeiw.configUtil;
		StringBuilder s = new StringBuilder(String.format(
				"screen=%d money=%d kills=%d lives=%d bombs=%d life=%d score=%d level=%d upgrades=%d,%d,%d,%d",
				GameVeiw.CANVASINDEX, Backpack.MONEY, Backpack.KONPC, Backpack.LIFE, Backpack.BS_NUM,
				Background.PLAYER_LIFE, Background.SCORE, c.loadInt("Level"), Backpack.Intensify[1],
				Backpack.Intensify[2], Backpack.Intensify[3], Backpack.Intensify[4]));
		List<Toast> t = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toasts < t.size(); toasts++) {
			// The toast text is read from the private field text of the toast's shadow.
			s.append(" toast=\"").append((String) ReflectionHelpers.getField(Shadow.extract(t.get(toasts)), "text")).append('"');
		}
		// Drains every activity started since the last call, printing each one's action and data.
		for (Intent i; (i = shadowOf(d.activity).getNextStartedActivity()) != null;) {
			s.append(" intent=").append(i.getAction()).append(' ').append(i.getData());
		}
		List<ShadowLog.LogItem> l = ShadowLog.getLogsForTag("ad");
		for (; ads < l.size(); ads++) {
			s.append(" ad=\"").append(l.get(ads).msg).append('"');
		}
		return s.toString();
	}
}
