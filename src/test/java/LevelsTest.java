/*
 * Drives each of the four levels through GameHarness and checks photo and rifle scoring by
 * asserting on fields of the shared MIDlet, its SafariCanvas and the sprites it holds. Each level
 * test enters a level by the menus and waits for the animals to move. It then uses photograph to
 * pause, set positions so a known animal fills the viewfinder, and take the shot, and timeOut to
 * run the clock out and check which end screen comes up. The other tests call the scoring methods
 * directly with fresh sprites and a scratch Graphics, so they rely on atMenu leaving the game
 * idle. Every test shares one booted MIDlet and the static Scoreboard, so each sets the fields it
 * reads.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class LevelsTest {

	/** Pauses the game, places what the test needs, takes a photo and waits for the shutter. */
	static void photograph(Runnable place) {
		// POUND pauses first, so the positions place sets stay where they are until the shutter
		// runs; FIRE is pressed while paused and the second POUND resumes.
		GameHarness.press(GameHarness.POUND);
		place.run();
		GameHarness.press(GameHarness.FIRE);
		GameHarness.press(GameHarness.POUND);
		SafariCanvas screen = GameHarness.game().gameState;
		// takingPhoto clearing is the sign that the shot has been scored, so photoCount can be
		// read after this returns.
		GameHarness.waitUntil(() -> !screen.takingPhoto, 3000);
	}

	static void assertBetween(int low, int high, int value) {
		// Both ends are inclusive, so "100 give or take 10" is checked as 90..110.
		assertTrue(value + " not in " + low + ".." + high, value >= low && value <= high);
	}

	/** Runs the level out: time-out shows the best photo, then 5 the score sheet. */
	static void timeOut(BigGameSafari_SE1 game, String expected) {
		// One tick left on the clock makes the level end on the game's next update; assertShown
		// then waits for the menu canvas to become current.
		game.gameState.gameTime = 1;
		GameHarness.assertShown(game.canvas);
		// "levelchange" is expected when the level was passed and "gameover" when it was not.
		assertEquals(expected, game.canvas.state);
		assertTrue("best photo first", game.canvas.photoView);
	}

	/** Job 4: elephants walk, the camera scores, the rifle drives off a poacher, the level ends. */
	@Test
	public void levelOneLakeNakaru() {
		BigGameSafari_SE1 game = GameHarness.playLevel(1);
		SafariCanvas screen = game.gameState;
		int first = game.elephant1.offsetX, second = game.elephant2.offsetX;
		// Both elephants must have moved from their starting offsets before the photo, proving
		// they walk.
		GameHarness.waitUntil(() -> game.elephant1.offsetX != first && game.elephant2.offsetX != second, 8000);

		// Facing left at offset 48 with the camera at 25 is the framing that photoPointsByZone
		// scores 65..85; elephant2 at -300 is kept out of the frame.
		photograph(() -> {
			screen.cameraY = 25;
			game.elephant1.facingRight = false;
			game.elephant1.offsetX = 48;
			game.elephant2.offsetX = -300;
		});
		assertBetween(65, 85, screen.photoCount);
		// No shot has been fired yet, so the whole score is the photo score.
		assertEquals(screen.photoCount, screen.score);

		// ZERO switches from the camera to the rifle on this level.
		GameHarness.press(GameHarness.ZERO);
		assertTrue(screen.gunSelected);
		// Camera height 45 aims at the near track where poacher3 is set live with state 1.
		screen.cameraY = 45;
		game.poacher3.track = "near";
		game.poacher3.state = 1;
		GameHarness.press(GameHarness.FIRE);
		// shotCount reaching 100 shows the hit paid 100, after which poacher3 is back at state 0
		// and the score is photos plus 100.
		GameHarness.waitUntil(() -> screen.shotCount == 100, 3000);
		assertEquals(0, game.poacher3.state);
		assertEquals(screen.photoCount + 100, screen.score);

		// Moving elephant1 to 30 puts it in the rifle's aim, so this shot is expected to raise a
		// warning that counts down to 0 without setting failHit.
		game.elephant1.offsetX = 30;
		GameHarness.press(GameHarness.FIRE);
		assertTrue("Careful", screen.warning > 0);
		GameHarness.waitUntil(() -> screen.warning == 0, 5000);
		assertFalse(game.elephant1.failHit);

		// Starting from 1 makes the level change raise it; it is then cleared and reloaded from
		// the record store to prove 2 was saved, not only set.
		Scoreboard.unlockedLevel = 1;
		timeOut(game, "levelchange");
		// The first FIRE leaves the best photo for the score sheet; once levelChanged is set the
		// next FIRE opens level 2's loading screen.
		GameHarness.press(GameHarness.FIRE);
		assertFalse("score sheet", game.canvas.photoView);
		GameHarness.waitUntil(() -> game.canvas.levelChanged, 5000);
		GameHarness.press(GameHarness.FIRE);
		assertEquals("loadlevel", game.canvas.state);
		assertEquals(2, screen.level);
		Scoreboard.unlockedLevel = 0;
		Scoreboard.loadLevel();
		assertEquals("unlocked and saved", 2, Scoreboard.unlockedLevel);
	}

	/** Job 5: two deer walk and pose; a standing deer photographed whole scores 125 give or take 10. */
	@Test
	public void levelTwoMountShaba() {
		BigGameSafari_SE1 game = GameHarness.playLevel(2);
		SafariCanvas screen = game.gameState;
		int first = game.trySprite.step, second = game.newSprite.step;
		// step changing on both deer shows each has taken a walking step before the shot.
		GameHarness.waitUntil(() -> game.trySprite.step != first && game.newSprite.step != second, 8000);

		// moving false with a long pauseTimer keeps the deer standing through the shutter;
		// standing whole scores 115..135, against 100 for a walking deer in photoPointsByZone.
		photograph(() -> {
			screen.cameraY = 44;
			game.trySprite.moving = false;
			game.trySprite.pauseTimer = 1000;
			game.trySprite.offsetX = 43;
			game.trySprite.step = 0;
			game.trySprite.frame = 0;
			game.newSprite.offsetX = -300;
		});
		assertBetween(115, 135, screen.photoCount);
		timeOut(game, "levelchange");
	}

	/** Job 6: elephant, rhino, lion and leopard, camera only; a photo lets the level go on. */
	@Test
	public void levelThreePoseePlains() {
		BigGameSafari_SE1 game = GameHarness.playLevel(3);
		SafariCanvas screen = game.gameState;
		// On level 3 ZERO does not select the rifle.
		GameHarness.press(GameHarness.ZERO);
		assertFalse("no rifle here", screen.gunSelected);
		photograph(() -> {
			game.rhino.moving = false;
			game.rhino.pauseTimer = 1000;
			game.rhino.offsetX = 43;
			game.rhino.step = 0;
			// The camera height follows the rhino's current frame, starting from 40, the height
			// that frames a rhino at offset 43; the other three animals are moved off to -300.
			screen.cameraY = 40 + game.rhino.frame;
			game.elephant2.offsetX = -300;
			game.lion.offsetX = -300;
			game.leopard.offsetX = -300;
		});
		assertBetween(90, 110, screen.photoCount);
		timeOut(game, "levelchange");
	}

	/** Level 3 without a photo ends the game at time-out. */
	@Test
	public void levelThreeWithoutAPhotoEndsTheGame() {
		BigGameSafari_SE1 game = GameHarness.playLevel(3);
		// With no photo taken, level 3's time-out goes to "gameover" instead of "levelchange".
		timeOut(game, "gameover");
	}

	/** Job 7: five flamingoes fly in from above or below; a framed one scores; time-out ends it. */
	@Test
	public void levelFourKichwaCamp() {
		BigGameSafari_SE1 game = GameHarness.playLevel(4);
		SafariCanvas screen = game.gameState;
		Fleming[] birds = { game.sprite0, game.sprite1, game.sprite2, game.sprite3, game.sprite4 };
		// Pausing holds the birds still while each y is checked against the distance it has flown.
		GameHarness.press(GameHarness.POUND);
		for (Fleming bird : birds) {
			// each flight starts at y 150 (below) or -25 (above) and moves 3 a call, 72 calls long
			int flown = 3 * (bird.state * 6 + bird.frame);
			if (flown > 0) {
				// For example, state 2 and frame 3 give 3 * (12 + 3) = 45, so a bird from below
				// must sit at 150 - 45 = 105 and one from above at -25 + 45 = 20.
				assertEquals(bird.fromBelow ? 150 - flown : -25 + flown, bird.y);
			}
		}
		GameHarness.press(GameHarness.POUND);

		// sprite0 is placed facing right at 43, 58 on its first frame; the other four birds go to
		// offset 400, out of the frame.
		photograph(() -> {
			game.sprite0.facingRight = true;
			game.sprite0.fromBelow = true;
			game.sprite0.offsetX = 43;
			game.sprite0.y = 58;
			game.sprite0.frame = 1;
			game.sprite0.state = 0;
			for (int i = 1; i < 5; i++) {
				birds[i].offsetX = 400;
			}
		});
		assertBetween(90, 110, screen.photoCount);
		// Level 4 ends the game at time-out even after a scoring photo, and the level stays at 4.
		timeOut(game, "gameover");
		assertEquals("fellowship text", 4, screen.level);
	}

	/** What one shot adds to the photo score. */
	static int credited(SafariCanvas screen, Runnable shot) {
		// Measures the difference in photoCount around one call, because drawResult adds its
		// points there directly.
		int before = screen.photoCount;
		shot.run();
		return screen.photoCount - before;
	}

	/** A photo's points by how the viewfinder frames each kind of animal. */
	@Test
	public void photoPointsByZone() {
		BigGameSafari_SE1 game = GameHarness.atMenu();
		SafariCanvas screen = game.gameState;
		Graphics g = GameHarness.scratch();
		// Scroll and camera at 0 with no tree or poacher flags set keep the spoil checks from
		// zeroing the score; pressed 0 marks the shutter's first call.
		screen.farScroll = 0;
		screen.cameraX = 0;
		screen.misPhoto = false;
		screen.poacherInPhoto = false;
		screen.pressed = 0;

		// A Poacher is the type the game's elephant1 and elephant2 fields hold; offset 43 is
		// centred and pays 90..110, while 48 pays 65..85.
		Poacher elephant = new Poacher(game, 75);
		screen.cameraY = 25;
		elephant.offsetX = 43;
		assertBetween(90, 110, credited(screen, () -> elephant.drawResult(g)));
		elephant.offsetX = 48;
		assertBetween(65, 85, credited(screen, () -> elephant.drawResult(g)));
		screen.pressed = 1;
		// elephant.score keeps the last credited value, 65..85, even though this call pays
		// nothing.
		assertEquals("only the shutter's first call pays", 0, credited(screen, () -> elephant.drawResult(g)));
		assertBetween(65, 85, elephant.score);
		screen.pressed = 0;

		// drawResult's second argument picks the animal's kind: 1 for deer, 2 rhino, 3 lion, 4
		// leopard, each with its own camera height and offset; lowering the camera to 39 cuts the
		// deer and pays 65..85.
		SafariAnimal deer = new SafariAnimal(game, 84);
		screen.cameraY = 44;
		deer.offsetX = 43;
		assertEquals("walking, whole", 100, credited(screen, () -> deer.drawResult(g, 1)));
		deer.moving = false;
		assertBetween(115, 135, credited(screen, () -> deer.drawResult(g, 1)));
		deer.moving = true;
		screen.cameraY = 39;
		assertBetween(65, 85, credited(screen, () -> deer.drawResult(g, 1)));

		SafariAnimal rhino = new SafariAnimal(game, 98);
		screen.cameraY = 40;
		rhino.offsetX = 43;
		assertEquals(100, credited(screen, () -> rhino.drawResult(g, 2)));
		SafariAnimal lion = new SafariAnimal(game, 95);
		screen.cameraY = 35;
		lion.facingRight = true;
		lion.offsetX = 35;
		assertEquals(100, credited(screen, () -> lion.drawResult(g, 3)));
		SafariAnimal leopard = new SafariAnimal(game, 100);
		screen.cameraY = 45;
		leopard.offsetX = 45;
		assertEquals(100, credited(screen, () -> leopard.drawResult(g, 4)));

		// A bird on frame 4 at 48, 55 with the camera at 0 pays 90..110; the same bird in state 7
		// pays nothing.
		Fleming bird = new Fleming(game);
		screen.cameraY = 0;
		bird.facingRight = true;
		bird.frame = 4;
		bird.offsetX = 48;
		bird.y = 55;
		assertBetween(90, 110, credited(screen, () -> bird.drawResult(g)));
		bird.state = 7;
		assertEquals(0, credited(screen, () -> bird.drawResult(g)));
	}

	/** A tree or a poacher in the viewfinder spoils the photo; a poacher starts the rifle hint. */
	@Test
	public void treeOrPoacherSpoilsThePhoto() {
		BigGameSafari_SE1 game = GameHarness.atMenu();
		SafariCanvas screen = game.gameState;
		Graphics g = GameHarness.scratch();
		screen.misPhoto = false;
		screen.poacherInPhoto = false;
		screen.pressed = 0;
		screen.hit = 0;
		screen.cameraX = 0;

		Poacher elephant = new Poacher(game, 75);
		// farScroll 80 with the elephant at -37 and the camera at 25 brings a tree into the
		// viewfinder: checkPhotoOverlap sets misPhoto, and misPhoto makes drawResult pay 0.
		screen.farScroll = 80;
		screen.cameraY = 25;
		elephant.offsetX = -37;
		screen.checkPhotoOverlap(g);
		assertTrue(screen.misPhoto);
		assertEquals(0, credited(screen, () -> elephant.drawResult(g)));

		screen.misPhoto = false;
		screen.farScroll = 0;
		screen.nearScroll = 250;
		screen.cameraY = 48;
		// All five poacher fields are replaced with known offsets so only poacher1, the one set
		// live, can be in the shot at nearScroll 250 and camera 48.
		game.poacher1 = new AttackSprite(game, -200);
		game.poacher2 = new AttackSprite(game, -80);
		game.poacher3 = new AttackSprite(game, 50);
		game.poacher4 = new AttackSprite(game, 200);
		game.poacher5 = new AttackSprite(game, 330);
		game.poacher1.state = 1;
		screen.checkPoachersInPhoto(g);
		assertTrue(screen.poacherInPhoto);
		assertEquals("rifle hint", 1, screen.hit);
		// A deer framed as in photoPointsByZone pays 0 while poacherInPhoto is set.
		SafariAnimal deer = new SafariAnimal(game, 84);
		deer.offsetX = 43;
		deer.frame = 4;
		assertEquals(0, credited(screen, () -> deer.drawResult(g, 1)));
	}

	/** A poacher whose bar runs out strikes, pulls the scene to it, and its 20th hit ends the game. */
	@Test
	public void poacherStrikes() {
		BigGameSafari_SE1 game = GameHarness.atMenu();
		SafariCanvas screen = game.gameState;
		Graphics g = GameHarness.scratch();
		new AttackSprite(game, 0).run();
		screen.level = 1;
		screen.nearScroll = 100;
		screen.farScroll = 0;
		AttackSprite right = new AttackSprite(game, 50);
		right.track = "near";
		// On level 1 the bar lasts 199 draws and the 200th starts the attack, which pulls
		// nearScroll from 100 to 90 and farScroll from 0 to -8.
		for (int i = 1; i < 200; i++) {
			right.drawOverlay(g);
		}
		assertFalse(right.attacking);
		right.drawOverlay(g);
		assertTrue(right.attacking);
		assertEquals("pulled left", 90, screen.nearScroll);
		assertEquals(-8, screen.farScroll);

		// On level 2 the bar runs out within 100 draws, and a poacher with nearScroll -20 pulls it
		// the other way, to -10.
		screen.level = 2;
		screen.nearScroll = -20;
		screen.score = 230;
		screen.photoCount = 30;
		screen.shotCount = 200;
		AttackSprite left = new AttackSprite(game, 50);
		left.track = "near";
		for (int i = 0; i < 100; i++) {
			left.drawOverlay(g);
		}
		assertTrue(left.attacking);
		assertEquals("pulled right", -10, screen.nearScroll);
		// Draws go on until the 20th hit, capped at 100, which must end the game with the best
		// photo first; the score set here equals photoCount plus shotCount, and the test expects
		// 460 at the end.
		for (int i = 0; i < 100 && left.attackCount < 20; i++) {
			left.drawOverlay(g);
		}
		assertEquals("gameover", game.canvas.state);
		assertTrue("best photo first", game.canvas.photoView);
		assertEquals(460, screen.score);
	}

	/** The best photo is replaced by one that scores as much or more, and kept against less. */
	@Test
	public void bestPhotoReplacedOnEqualOrHigherScore() {
		BigGameSafari_SE1 game = GameHarness.atMenu();
		SafariCanvas screen = game.gameState;
		game.elephant1 = new Poacher(game, 75);
		game.elephant2 = new Poacher(game, 85);
		screen.pressed = 0;
		screen.bestScore = 100;
		game.elephant1.score = 60;
		game.elephant2.score = 40;
		screen.cameraX = 7;
		// The two elephant scores are summed and compared with bestScore: 60 + 40 = 100 ties 100
		// and replaces; 60 + 0 = 60 keeps camera 7; 60 + 50 = 110 replaces and becomes the new
		// best.
		screen.saveFinalPhotoLevel1();
		assertEquals("equal", 7, screen.bestCameraX);
		game.elephant2.score = 0;
		screen.cameraX = 9;
		screen.saveFinalPhotoLevel1();
		assertEquals("lower", 7, screen.bestCameraX);
		assertEquals(100, screen.bestScore);
		game.elephant2.score = 50;
		screen.saveFinalPhotoLevel1();
		assertEquals("higher", 9, screen.bestCameraX);
		assertEquals(110, screen.bestScore);
	}
}
