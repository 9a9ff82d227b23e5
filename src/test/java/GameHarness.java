import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Boots the MIDlet once per test run, as the program boots it, and drives it with the key codes
 * the canvases read.
 */
class GameHarness {

	static final int UP = -1, DOWN = -2, FIRE = 53, ZERO = 48, STAR = 42, POUND = 35;

	private static boolean booted;

	static synchronized BigGameSafari_SE1 game() {
		if (!booted) {
			booted = true;
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "BigGameSafari_SE1" });
		}
		waitUntil(() -> MIDletBridge.getCurrentMIDlet() instanceof BigGameSafari_SE1
				&& ((BigGameSafari_SE1) MIDletBridge.getCurrentMIDlet()).display.getCurrent() != null, 10000);
		return (BigGameSafari_SE1) MIDletBridge.getCurrentMIDlet();
	}

	/** Starts the MIDlet again in the same emulator, whose record stores stay. */
	static BigGameSafari_SE1 restart() {
		MIDlet old = MIDletBridge.getCurrentMIDlet();
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		waitUntil(() -> MIDletBridge.getCurrentMIDlet() != old, 10000);
		return game();
	}

	static void keyDown(int key) {
		display().keyPressed(key);
	}

	static void keyUp(int key) {
		display().keyReleased(key);
	}

	/** The emulator's side of the running MIDlet's display, where the phone's keys arrive. */
	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet()).getDisplayAccess();
	}

	/** A press held long enough for a paint to see it, as a player's press is. */
	static void press(int key) {
		keyDown(key);
		sleep(200);
		keyUp(key);
		sleep(100);
	}

	static void command(Displayable screen, Command c) {
		display().commandAction(c, screen);
	}

	static Displayable current() {
		return game().display.getCurrent();
	}

	/** Waits for the display to show a screen, as setCurrent takes effect on the event thread. */
	static void assertShown(Displayable screen) {
		waitUntil(() -> current() == screen, 3000);
	}

	/** Shows the main menu with its first item selected, from whatever the last test left. */
	static BigGameSafari_SE1 atMenu() {
		BigGameSafari_SE1 game = game();
		waitUntil(() -> !game.canvas.state.equals("loading"), 10000);
		game.canvas.state = "menu";
		game.canvas.selectedIndex = 0;
		game.canvas.photoView = false;
		game.display.setCurrent(game.canvas);
		assertShown(game.canvas);
		return game;
	}

	/** Enters a level by the menus: Start Game, the story, the level list and the briefing. */
	static BigGameSafari_SE1 playLevel(int level) {
		BigGameSafari_SE1 game = atMenu();
		game.gameState.gameStarted = 0;
		game.canvas.mainMenuItems[0] = "Start Game";
		Scoreboard.unlockedLevel = Math.max(Scoreboard.unlockedLevel, level);
		press(FIRE);
		waitUntil(() -> game.canvas.state == "startgame" && game.canvas.progress >= 105, 10000);
		press(FIRE);
		waitUntil(() -> game.canvas.state == "level", 5000);
		for (int i = 1; i < level; i++) {
			press(DOWN);
		}
		press(FIRE);
		waitUntil(() -> game.canvas.state == "loadlevel" && game.canvas.progress >= 105, 10000);
		press(FIRE);
		waitUntil(() -> current() == game.gameState, 5000);
		return game;
	}

	/** A graphics to hand the game's own methods when a test calls them directly. */
	static Graphics scratch() {
		return Image.createImage(128, 128).getGraphics();
	}

	static void waitUntil(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			sleep(20);
		}
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
