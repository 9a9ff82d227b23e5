import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuFlowTest {

	/** Job 2: the six items wrap round; the first reads "Play Again" after a game, "Continue" in one. */
	@Test
	public void mainMenuWrapsAndNamesTheFirstItem() {
		BigGameSafari_SE1 game = GameHarness.atMenu();
		assertEquals(6, game.canvas.mainMenuItems.length);
		GameHarness.press(GameHarness.UP);
		assertEquals(5, game.canvas.selectedIndex);
		GameHarness.press(GameHarness.DOWN);
		assertEquals(0, game.canvas.selectedIndex);
		game.gameState.gameStarted = 1;
		game.gameState.gameOver = 1;
		GameHarness.waitUntil(() -> game.canvas.mainMenuItems[0] == "Play Again", 2000);
		GameHarness.press(GameHarness.FIRE);
		assertEquals("startgame", game.canvas.state);
		GameHarness.waitUntil(() -> game.canvas.progress >= 105, 5000);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.waitUntil(() -> game.canvas.state == "level", 2000);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.waitUntil(() -> game.canvas.progress >= 105, 5000);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.waitUntil(() -> GameHarness.current() == game.gameState, 2000);
		GameHarness.press(GameHarness.STAR);
		for (int i = 0; i < 3; i++) {
			GameHarness.press(GameHarness.DOWN);
		}
		GameHarness.press(GameHarness.FIRE);
		assertEquals("menu", game.canvas.state);
		GameHarness.waitUntil(() -> game.canvas.mainMenuItems[0] == "Continue", 2000);
		GameHarness.press(GameHarness.FIRE);
		assertSame(game.gameState, GameHarness.current());
	}

	/** Job 3: story, then the level list (a locked level refused), the briefing and the game. */
	@Test
	public void startGameLeadsThroughStoryLevelsAndBriefing() {
		BigGameSafari_SE1 game = GameHarness.atMenu();
		Scoreboard.unlockedLevel = 1;
		game.canvas.mainMenuItems[0] = "Start Game";
		GameHarness.press(GameHarness.FIRE);
		assertEquals("startgame", game.canvas.state);
		GameHarness.press(GameHarness.FIRE);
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
		assertEquals(1500, game.gameState.gameTime, 100);
	}
}
