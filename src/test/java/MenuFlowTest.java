/*
 * Walks the menus and screens a player moves through, pressing keys through GameHarness and
 * asserting on the canvas state string, the selected index and which Displayable is current. Most
 * tests start from atMenu with the first item selected. UP from the first item wraps to the last,
 * so the bottom items are reached by counting UP presses: once for Exit, twice for About. The
 * static Scoreboard and its record stores outlive each test and GameHarness.restart, so each test
 * writes the names, scores or unlocked level it checks. The last tests call advanceLevel,
 * sortScores and finishLevel directly instead of by keys.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class MenuFlowTest {

	/** Job 2: the six items wrap round; the first reads "Play Again" after a game, "Continue" in one. */
	@Test
	public void mainMenuWrapsAndNamesTheFirstItem() {
		BigGameSafari_SE1 game = GameHarness.atMenu();
		assertEquals(6, game.canvas.mainMenuItems.length);
		// UP from index 0 wraps to 5, and DOWN from 5 wraps back to 0.
		GameHarness.press(GameHarness.UP);
		assertEquals(5, game.canvas.selectedIndex);
		GameHarness.press(GameHarness.DOWN);
		assertEquals(0, game.canvas.selectedIndex);
		game.gameState.gameStarted = 1;
		game.gameState.gameOver = 1;
		// These two assignments do not set the label themselves, so the test polls; == compares
		// references and passes when the game stores the same literal, which Java interns.
		GameHarness.waitUntil(() -> game.canvas.mainMenuItems[0] == "Play Again", 2000);
		// From "Play Again" FIRE opens the story; FIRE is only taken once progress reaches 105,
		// then picks level 1 from the list and leaves the briefing for the game canvas.
		GameHarness.press(GameHarness.FIRE);
		assertEquals("startgame", game.canvas.state);
		GameHarness.waitUntil(() -> game.canvas.progress >= 105, 5000);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.waitUntil(() -> game.canvas.state == "level", 2000);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.waitUntil(() -> game.canvas.progress >= 105, 5000);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.waitUntil(() -> GameHarness.current() == game.gameState, 2000);
		// STAR opens the submenu, and three DOWN presses reach "Menu", the fourth of its five
		// items.
		GameHarness.press(GameHarness.STAR);
		for (int i = 0; i < 3; i++) {
			GameHarness.press(GameHarness.DOWN);
		}
		GameHarness.press(GameHarness.FIRE);
		assertEquals("menu", game.canvas.state);
		// Back at the menu with a game running, item 0 reads "Continue" and FIRE returns to the
		// same game canvas.
		GameHarness.waitUntil(() -> game.canvas.mainMenuItems[0] == "Continue", 2000);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.assertShown(game.gameState);
	}

	/** Job 3: story, then the level list (a locked level refused), the briefing and the game. */
	@Test
	public void startGameLeadsThroughStoryLevelsAndBriefing() {
		BigGameSafari_SE1 game = GameHarness.atMenu();
		// Only level 1 is unlocked, so selecting level 2 must leave the list showing.
		Scoreboard.unlockedLevel = 1;
		game.canvas.mainMenuItems[0] = "Start Game";
		GameHarness.press(GameHarness.FIRE);
		assertEquals("startgame", game.canvas.state);
		GameHarness.press(GameHarness.FIRE);
		// FIRE before the bar is full is ignored and the story stays up.
		assertEquals("bar not full yet", "startgame", game.canvas.state);
		GameHarness.waitUntil(() -> game.canvas.progress >= 105, 5000);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.waitUntil(() -> game.canvas.state == "level", 2000);
		GameHarness.press(GameHarness.DOWN);
		GameHarness.press(GameHarness.FIRE);
		assertEquals("level 2 is locked", "level", game.canvas.state);
		GameHarness.press(GameHarness.UP);
		GameHarness.press(GameHarness.FIRE);
		assertEquals("loadlevel", game.canvas.state);
		assertEquals(1, game.gameState.level);
		GameHarness.waitUntil(() -> game.canvas.progress >= 105, 5000);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.waitUntil(() -> GameHarness.current() == game.gameState, 2000);
		// The clock starts at 1500; the delta of 100 allows for ticks before the assert runs.
		assertEquals(1500, game.gameState.gameTime, 100);
	}

	/** Job 8: # pauses and resumes the game; * opens the submenu and its items work. */
	@Test
	public void pauseAndSubmenu() {
		BigGameSafari_SE1 game = GameHarness.playLevel(1);
		// POUND toggles the pause; the clock must not change while paused.
		GameHarness.press(GameHarness.POUND);
		assertTrue(game.gameState.paused);
		int time = game.gameState.gameTime;
		GameHarness.sleep(300);
		assertEquals("time stands still", time, game.gameState.gameTime);
		GameHarness.press(GameHarness.POUND);
		assertFalse(game.gameState.paused);
		GameHarness.press(GameHarness.STAR);
		assertEquals("submenu", game.canvas.state);
		GameHarness.assertShown(game.canvas);
		assertArrayEquals(new String[] { "Best Photo", "Continue", "New Game", "Menu", "Exit" }, game.canvas.submenuItems);
		// FIRE on "Best Photo" opens the best photo view, and POUND goes back to the submenu.
		GameHarness.press(GameHarness.FIRE);
		assertEquals("bestview", game.canvas.state);
		GameHarness.press(GameHarness.POUND);
		assertEquals("submenu", game.canvas.state);
		// One DOWN picks "Continue", which shows the game again.
		GameHarness.press(GameHarness.DOWN);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.assertShown(game.gameState);
		GameHarness.press(GameHarness.STAR);
		// Two DOWN presses pick "New Game", which resets gameStarted and opens the story.
		GameHarness.press(GameHarness.DOWN);
		GameHarness.press(GameHarness.DOWN);
		GameHarness.press(GameHarness.FIRE);
		assertEquals("New Game", "startgame", game.canvas.state);
		assertEquals(0, game.gameState.gameStarted);
	}

	/** Job 9: best photo, score sheet, closing text, then the name form, Top Score, compete prompt. */
	@Test
	public void gameOverWithATopScore() {
		// Six zero scores let any positive score rank, so 700 must reach the name form.
		Scoreboard.saveScores(new String[] { "A", "B", "C", "D", "E", "F" }, new int[6]);
		BigGameSafari_SE1 game = GameHarness.playLevel(4);
		game.gameState.score = 700;
		game.gameState.gameTime = 1;
		GameHarness.waitUntil(() -> GameHarness.current() == game.canvas, 5000);
		assertEquals("gameover", game.canvas.state);
		assertTrue("best photo first", game.canvas.photoView);
		// Each FIRE moves one step: best photo, score sheet, closing text, then the name form.
		GameHarness.press(GameHarness.FIRE);
		assertFalse("score sheet", game.canvas.photoView);
		GameHarness.press(GameHarness.FIRE);
		assertTrue("closing text", game.canvas.gameOverShown);
		GameHarness.press(GameHarness.FIRE);
		MapData form = game.mapData;
		GameHarness.assertShown(form);
		// OK with an empty name shows an alert, after which the form comes back for another try.
		GameHarness.command(form, form.okCommand);
		GameHarness.waitUntil(() -> GameHarness.current() instanceof Alert, 3000);
		Alert alert = (Alert) GameHarness.current();
		assertEquals("Please enter your name.", alert.getString());
		GameHarness.waitUntil(() -> GameHarness.current() == form, 3000);
		form.nameField.setString("ANN");
		// A name given, OK saves the score and shows Top Score with ANN at the head of the stored
		// table.
		GameHarness.command(form, form.okCommand);
		assertEquals("topscore", game.canvas.state);
		GameHarness.assertShown(game.canvas);
		String[] names = new String[6];
		int[] scores = new int[6];
		Scoreboard.loadScores(names, scores);
		assertEquals("ANN", names[0]);
		assertEquals(700, scores[0]);
		GameHarness.press(GameHarness.FIRE);
		assertEquals("wannacompete", game.canvas.state);
	}

	/** Job 12: Instructions scroll while 8 is held, and # goes back to the menu. */
	@Test
	public void instructionsScrollAndGoBack() {
		BigGameSafari_SE1 game = GameHarness.atMenu();
		// One DOWN selects Instructions; holding DOWN for half a second scrolls the text up, so
		// scrollOffset goes negative.
		GameHarness.press(GameHarness.DOWN);
		GameHarness.press(GameHarness.FIRE);
		assertEquals("instruction", game.canvas.state);
		GameHarness.keyDown(GameHarness.DOWN);
		GameHarness.sleep(500);
		GameHarness.keyUp(GameHarness.DOWN);
		assertTrue(game.canvas.scrollOffset < 0);
		GameHarness.press(GameHarness.POUND);
		assertEquals("menu", game.canvas.state);
	}

	/** Job 13: About scrolls too, and 5 goes back to the menu. */
	@Test
	public void aboutScrollsAndGoesBack() {
		BigGameSafari_SE1 game = GameHarness.atMenu();
		// Two UP presses from the first item wrap round to About.
		GameHarness.press(GameHarness.UP);
		GameHarness.press(GameHarness.UP);
		GameHarness.press(GameHarness.FIRE);
		assertEquals("about", game.canvas.state);
		GameHarness.keyDown(GameHarness.DOWN);
		GameHarness.sleep(500);
		GameHarness.keyUp(GameHarness.DOWN);
		assertTrue(game.canvas.scrollOffset < 0);
		GameHarness.press(GameHarness.FIRE);
		assertEquals("menu", game.canvas.state);
	}

	/** Job 14: Top Score shows the five best saved names and scores. */
	@Test
	public void topScoreShowsTheSavedTable() {
		// The table is saved out of order and item 0 of the static names is then spoiled, so the
		// assertions show that opening Top Score reloads the store and sorts it, with EVE's 0
		// staying sixth.
		Scoreboard.saveScores(new String[] { "ZED", "AMY", "BOB", "CAT", "DAN", "EVE" }, new int[] { 10, 50, 40, 30, 20, 0 });
		BigGameSafari_SE1 game = GameHarness.atMenu();
		Scoreboard.playerNames[0] = "stale";
		GameHarness.press(GameHarness.DOWN);
		GameHarness.press(GameHarness.DOWN);
		GameHarness.press(GameHarness.FIRE);
		assertEquals("topscore", game.canvas.state);
		assertArrayEquals(new String[] { "AMY", "BOB", "CAT", "DAN", "ZED", "EVE" }, Scoreboard.playerNames);
		assertArrayEquals(new int[] { 50, 40, 30, 20, 10, 0 }, Scoreboard.playerScores);
		GameHarness.press(GameHarness.POUND);
		assertEquals("menu", game.canvas.state);
	}

	/** Job 15: Exit from the menu and from the game's submenu ends the MIDlet. */
	@Test
	public void exitEndsTheMidlet() {
		GameHarness.atMenu();
		// UP selects Exit; the emulator's launcher becoming the current MIDlet shows the game has
		// ended.
		GameHarness.press(GameHarness.UP);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.waitUntil(() -> MIDletBridge.getCurrentMIDlet() instanceof Launcher, 3000);
		GameHarness.restart();
		GameHarness.playLevel(1);
		GameHarness.press(GameHarness.STAR);
		// In the submenu UP from "Best Photo" wraps to "Exit".
		GameHarness.press(GameHarness.UP);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.waitUntil(() -> MIDletBridge.getCurrentMIDlet() instanceof Launcher, 3000);
		GameHarness.restart();
	}

	/** Job 16: the unlocked level and the top scores come back after a restart. */
	@Test
	public void progressSurvivesARestart() {
		BigGameSafari_SE1 game = GameHarness.atMenu();
		// The level and scores are written to the record stores before exiting, so the restart can
		// only get them back from there.
		Scoreboard.unlockedLevel = 3;
		Scoreboard.saveLevel();
		Scoreboard.saveScores(new String[] { "KIM", "LEE", "F", "F", "F", "F" }, new int[] { 90, 80, 0, 0, 0, 0 });
		GameHarness.press(GameHarness.UP);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.waitUntil(() -> MIDletBridge.getCurrentMIDlet() instanceof Launcher, 3000);
		// what a new process holds before the start loads the stores
		Scoreboard.unlockedLevel = 1;
		Scoreboard.playerNames = new String[] { "A", "B", "C", "D", "E", "F" };
		Scoreboard.playerScores = new int[6];
		BigGameSafari_SE1 again = GameHarness.restart();
		assertNotSame(game, again);
		assertEquals(3, Scoreboard.unlockedLevel);
		GameHarness.atMenu();
		GameHarness.press(GameHarness.DOWN);
		GameHarness.press(GameHarness.DOWN);
		GameHarness.press(GameHarness.FIRE);
		assertEquals("KIM", Scoreboard.playerNames[0]);
		assertEquals(80, Scoreboard.playerScores[1]);
	}

	/** advanceLevel only raises the unlocked level, saves it, and past level 4 finishes the game. */
	@Test
	public void advanceLevelRaisesAndSavesTheUnlockedLevel() {
		// From level 1 advanceLevel moves to level 2 and raises and saves the unlocked level.
		BigGameSafari_SE1 game = GameHarness.atMenu();
		game.gameState.level = 1;
		Scoreboard.unlockedLevel = 1;
		game.canvas.advanceLevel();
		assertEquals(2, game.gameState.level);
		assertEquals(2, Scoreboard.unlockedLevel);
		Scoreboard.unlockedLevel = 0;
		Scoreboard.loadLevel();
		assertEquals("saved", 2, Scoreboard.unlockedLevel);
		// With 4 unlocked, moving from level 2 to 3 leaves the unlocked level at 4.
		Scoreboard.unlockedLevel = 4;
		game.canvas.advanceLevel();
		assertEquals(3, game.gameState.level);
		assertEquals("never lowered", 4, Scoreboard.unlockedLevel);
		// From level 4 advanceLevel keeps the level, sets gameOver and returns to the menu.
		game.gameState.level = 4;
		game.gameState.score = 0;
		game.canvas.advanceLevel();
		assertEquals(4, game.gameState.level);
		assertEquals("finished", 1, game.gameState.gameOver);
		assertEquals("menu", game.canvas.state);
	}

	/** The sort moves each name with its score, highest first, and leaves equal scores in order. */
	@Test
	public void sortKeepsNamesWithTheirScores() {
		String[] names = { "A", "B", "C", "D" };
		int[] scores = { 10, 30, 20, 30 };
		// Scores 10, 30, 20, 30 sort to 30, 30, 20, 10, and the tied B and D keep their order with
		// their names moved alongside.
		Scoreboard.sortScores(names, scores);
		assertArrayEquals(new int[] { 30, 30, 20, 10 }, scores);
		assertArrayEquals(new String[] { "B", "D", "C", "A" }, names);
	}

	/** finishLevel opens the name form only for a score above one of the five shown. */
	@Test
	public void finishLevelChoosesNameFormOrComparePrompt() {
		BigGameSafari_SE1 game = GameHarness.atMenu();
		// The five shown scores are 50 down to 10, so a score of 10 only ties the fifth and gets
		// the compete prompt, while 11 beats it and gets the name form.
		Scoreboard.saveScores(new String[] { "A", "B", "C", "D", "E", "F" }, new int[] { 50, 40, 30, 20, 10, 0 });
		game.gameState.score = 10;
		game.gameState.finishLevel();
		assertEquals("wannacompete", game.canvas.state);
		GameHarness.assertShown(game.canvas);
		game.gameState.score = 11;
		game.gameState.finishLevel();
		GameHarness.assertShown(game.mapData);
	}
}
