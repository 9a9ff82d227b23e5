import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

	/** Job 1: loading screen with its bar, the intro picture, then 5 gives the main menu. */
	@Test
	public void loadingThenIntroThenMenu() {
		BigGameSafari_SE1 game = GameHarness.game();
		assertSame(game.canvas, game.display.getCurrent());
		GameHarness.waitUntil(() -> game.canvas.state.equals("intro"), 10000);
		assertNotNull("intro picture loaded", game.canvas.introImage);
		GameHarness.press(GameHarness.FIRE);
		assertEquals("menu", game.canvas.state);
		assertEquals(0, game.canvas.selectedIndex);
		assertEquals("Start Game", game.canvas.mainMenuItems[0]);
		assertTrue(game.canvas.frameCount > 21);
	}

	/** Job 1, a slow loader: the intro and a scrolling text paint before run() has loaded their images. */
	@Test
	public void screensPaintBeforeTheirImagesAreLoaded() {
		SafariCanvas2 canvas = new SafariCanvas2(GameHarness.game());
		canvas.state = "intro";
		canvas.paint(GameHarness.scratch());
		canvas.state = "instruction";
		canvas.scrollOffset = -5;
		canvas.paint(GameHarness.scratch());
		assertEquals(2, canvas.frameCount);
	}
}
