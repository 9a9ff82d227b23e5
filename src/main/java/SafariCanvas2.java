/*
 * Runs the game's screens outside actual play on a single MIDP canvas: loading bar, intro picture,
 * main menu, instructions, top scores, level choice, level loading with a scrolling briefing,
 * end-of-level photo score, game over and the in-game submenu. paint dispatches on the string
 * field state and also advances timed steps, so progress bars and timers move one step per repaint
 * rather than by clock time. keyPressed and keyReleased change state or set flags such as
 * startRequested, keyHeld and scrollDirection, which the next paint acts on. The first loading
 * paint starts run on a background thread to load the intro picture, the scroll arrows and the
 * intro music. The canvas shares state with the midlet's fields, app.gameState and the static
 * fields of Scoreboard, MapData and the sprite classes.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Some branches compare state with == and others with equals; == matches here because every value
 * this class assigns to state is a string literal, and literals with the same text share one
 * instance.
 */
public class SafariCanvas2 extends Canvas implements Runnable {
	Random random = new Random();

	/**
	 * Set by the select key only once a progress bar has reached 105; paint consumes it to leave
	 * the startgame or loadlevel screen.
	 */
	boolean startRequested;
	boolean advanceRequested;
	boolean ready;
	boolean rendering;
	boolean muted;
	boolean dirty;
	boolean loaded;
	boolean introShown;
	boolean fadeDone;
	String state = "loading";
	String message = "";
	BigGameSafari_SE1 app;
	int screenWidth;
	int screenHeight;
	/**
	 * One cursor shared by the main menu, submenu and level list; each key handler wraps it using
	 * the length of the list for the current state.
	 */
	int selectedIndex = 0;
	/**
	 * Width in pixels of the progress bar, from 0 to 105, grown by 5 on each paint. A value of 0
	 * also marks the first paint of a loading state, which triggers one-time work such as starting
	 * threads.
	 */
	int progress = 0;
	int lastTime;
	int speed;
	/**
	 * Vertical shift of scrolling text in pixels; it stays at 0 or below and moves in steps of 5
	 * inside drawScrollingText.
	 */
	int scrollOffset;
	int hitCount;
	int lives;
	/**
	 * 0 means no scroll, 1 scrolls toward the top (offset back toward 0) and 2 scrolls down; a key
	 * press sets it and the matching release clears it.
	 */
	int scrollDirection = 0;
	int score;
	int fadeAlpha;
	int difficulty;
	int timer;
	/**
	 * Counts paints; drawScrollingText hides the scroll arrows on every eighth paint so that they
	 * blink.
	 */
	int frameCount = 0;
	int paused;
	int cloudPhase;
	int soundEnabled;
	/**
	 * Entry 0 is rewritten by the menu paint to "Continue" or "Play Again" and is never set back
	 * in this class; keyPressed compares it with the "Continue" literal.
	 */
	String[] mainMenuItems = { "Start Game", "Instructions", "Top Score",
			"Global Scorecard", "About Brightfern", "Exit" };
	String[] submenuItems = { "Best Photo", "Continue", "New Game", "Menu",
			"Exit" };
	/**
	 * Row i selects level i + 1; rows above Scoreboard.unlockedLevel are drawn struck through and
	 * refuse selection.
	 */
	String[] levelNames = { "Lake Nakaru", "Mount Shaba", "Posee Plains",
			"Kichwa Camp" };
	Image introImage;
	/**
	 * While true, drawPhotoScore shows the best photo instead of the score sheet. The select key
	 * in levelchange or gameover only clears it, so a press is used up closing the photo.
	 */
	boolean photoView;
	public String[] aboutLines = { "Did you know that", "Fugu is a fatal",
			"delicacy?", "Now experience the", "same heart pounding",
			"but yet deliciously", "prepared menu of", "games @",
			"www.brightfern.example.", "What r u waiting for?", "Get Hooked!" };

	public String[] hofLines = { "Retrieval of", "Global Scorecard",
			"will depend upon", "carrier networks", "and", "handset capability." };

	public String[] competeLines = { "Submit your score to",
			"compete with gamers", "all round the globe.",
			"(This feature will", "depend on carrier ",
			"networks and handset", "compatibility.)" };

	public String[] instructionLines = { "You are armed", "with a gun",
			"as well as", "a camera", "(use 0 key to", "toggle between",
			"gun and camera).", "Use the gun", "to shoot down", "poachers and",
			"use the camera", "to shoot images", "of animals.",
			"There will also", "be masai warriors", "who pop up.",
			"Do not shoot them", "either with a gun", "or a camera",
			"(they are", "camera shy)" };

	public String[] storyLines = { "At the heart", "of Africa", "lies an",
			"untouched portion", "of the Savannah,", "fiercely guarded",
			"by the rarely seen", "Masai warriors", "who hold their",
			"land as sacred", "and the animals", "that live in them",
			"creatures of God.", "Unfortunately,", "civilization",
			"has reared", "its ugly head", "and the animals", "are now exposed",
			"to gangs of", "greedy poachers.", "You have been", "sent by the",
			"nature society,", "armed with a gun", "and a camera",
			"to document", "the wildlife and", "protect it from",
			"the poachers." };
	public String[] lakeBriefing = { "A band of", "20 poachers", "have been",
			"sighted at", "Lake Nakaru.", "It is rumoured", "that they are",
			"after precious", "ivory from the", "large herd",
			"of elephants", "resident there.", "Shoot the poachers",
			"with your high", "powered rifle", "and take some",
			"photographs of the", "wildlife there." };

	public String[] gemsbokBriefing = { "Trackers have just", "informed us that",
			"the rarely seen", "Gemsbok antelope", "has been spotted",
			"in the vicinity.", "You need to get", "there at the",
			"crack of dawn and", "take photographs.", "Watch out,",
			"cause poachers", "still lurk", "in the area." };
	public String[] missionBriefing = { "Your mission is to",
			"take snaps of all", "the 'Big 4' animals",
			"in the park,", "the lion, rhino,",
			"leopard and", "elephant.",
			"The best snap", "may make it to the",
			"cover of the", "'International", "Geographic'." };
	public String[] flamingoBriefing = { "Located close to",
			"the Masai village", "is the winter",
			"breeding ground", "for the",
			"flamingoes.", "Get out there",
			"and catch images", "of these birds",
			"in flight.", "Do not take",
			"pictures of", "the Masai,",
			"they are", "extremely camera",
			"shy and can be", "dangerous",
			"when upset." };

	/**
	 * Set by a select press on the level screen and consumed by the next paint of that screen,
	 * which either moves on or, for a locked level, just clears it.
	 */
	boolean keyHeld;
	/**
	 * Becomes true after 30 levelchange paints; until then a select press cannot advance to the
	 * next level.
	 */
	boolean levelChanged;
	/**
	 * Created by run on its background thread. It is null until that finishes or if creation
	 * fails, which is why start and stop are wrapped in catch blocks that also absorb a
	 * NullPointerException.
	 */
	Player music;
	/**
	 * Splits game over into two steps: first the score sheet, then, after one select press, the
	 * closing message.
	 */
	boolean gameOverShown;

	SafariCanvas2(BigGameSafari_SE1 midlet) {
		// Keeps the midlet so paint can read its shared sprites, logo, display and gameState.
		app = midlet;
		// Layout is fixed at 128x128 rather than read from the canvas. Hard-coded
		// coordinates such as the bars at y 110 and 116 and the arrows at x 113 assume this size.
		screenWidth = 128;
		screenHeight = 128;
	}

	/***************************************************************************
	 * PAINT METHOD
	 **************************************************************************/

	@Override
	public void paint(Graphics g) {
		// This first chain only clears or fills the background; the second chain below draws the
		// screen itself for the same state.
		if (state == "loading") {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
		} else if (state == "intro") {
			try {
				// Tried on every intro paint; any failure, including music not yet created, is
				// ignored and retried on the next paint.
				music.start();
			} catch (Exception e) {

			}
			// Drops the logo, which only the loading screen draws and which is not shown again
			// once the intro is reached.
			app.logo = null;

			// The picture is drawn once run() has loaded it.
			if (introImage != null) {
				g.drawImage(introImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			}
		} else {
			g.setColor(255, 228, 117);
			g.fillRect(0, 0, screenWidth, screenHeight);
		}
		frameCount++;

		if (state.equals("loading")) {
			if (progress == 0) {
				// Runs only on the first loading paint because progress is 0 only then, so one
				// loader thread is started.
				new Thread(this).start();

			}
			g.drawImage(app.logo, screenWidth / 2, screenHeight / 2,
					Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(0, 0, 0);
			g.fillRect(10, 110, 105, 5);
			g.setColor(255, 0, 0);
			g.fillRect(10, 110, progress, 5);
			// 21 paints (progress 0, 5, ... 100) fill the bar; the paint that raises it to 105
			// switches to the intro screen.
			progress += 5;
			if (progress >= 105) {
				state = "intro";
				progress = 0;

			}
		}

		else if (state.equals("submenu")) {
			int itemHeight = 14;
			int startY = 30;

			// Same row layout as the main menu, but starting at y 30, so the five rows span y 30
			// to 103.
			for (int i = 0; i < submenuItems.length; i++) {
				if (i == this.selectedIndex) {
					g.setColor(255, 255, 255);
				} else {
					g.setColor(249, 117, 5); // Orange for unselected items
				}
				// Rows are itemHeight (14) px tall and placed 15 px apart, leaving a 1 px gap.
				// For example, with startY 20, row 2 starts at y 50. The text sits one pixel above
				// the bar's top.
				g.fillRect(0, startY + i * itemHeight + i,
						128, itemHeight);
				g.setColor(0, 0, 0);
				g.drawString(submenuItems[i], screenWidth / 2, startY - 1
						+ (i * itemHeight) + i, Graphics.TOP | Graphics.HCENTER);
			}
		} else if (state.equals("menu")) {
			// Leaving the intro for the menu stops the intro music; the catch covers music still
			// being null.
			try {
				music.stop();
			} catch (Exception e) {

			}
			int itemHeight = 14;
			int startY = 20;
			// Frees the intro picture; it is not needed again because the intro screen cannot be
			// reached from the menu.
			if (introImage != null) {
				introImage = null;
			}
			// gameStarted and gameOver come from the game canvas; with a game in progress entry 0
			// resumes it, and after a finished game it restarts.
			if (app.gameState.gameStarted == 1 && app.gameState.gameOver == 0) {
				mainMenuItems[0] = "Continue";
			} else if (app.gameState.gameStarted == 1 && app.gameState.gameOver == 1) {
				mainMenuItems[0] = "Play Again";
			}
			for (int i = 0; i < mainMenuItems.length; i++) {
				if (i == this.selectedIndex) {
					g.setColor(255, 255, 255);
				} else {
					g.setColor(249, 117, 5); // Orange for unselected items
				}
				// Row i starts at y 20 + 15i, so the six rows span y 20 to 108.
				g.fillRect(0, startY + i * itemHeight + i,
						128, itemHeight);
				g.setColor(0, 0, 0);
				g.drawString(mainMenuItems[i], screenWidth / 2, startY - 1
						+ (i * itemHeight) + i, Graphics.TOP | Graphics.HCENTER);
			}

		} else if (state == "startgame") {
			// The filled bar is drawn first and then outlined twice, so the frame stays visible
			// over the red fill.
			g.setColor(0, 0, 0);
			g.fillRect(9, 116, 105, 5);
			g.setColor(255, 0, 0);
			g.fillRect(9, 116, progress, 5);
			g.setColor(0, 0, 0);
			g.drawRect(9, 116, 105, 5);
			g.drawRect(10, 117, 103, 3);

			drawScrollingText(storyLines, g);

			// Leaves only when the bar is full and a select press arrived after it filled, because
			// keyPressed sets startRequested only at progress 105.
			if (progress >= 105 && startRequested) {
				scrollOffset = 0;
				state = "level";
				progress = 0;
				startRequested = false;
			} else {
				// Clamped at 105 so the bar waits full until the player presses select.
				progress += 5;
				if (progress >= 105) {
					progress = 105;
				}

				// Repeated on every paint until the player moves on, releasing the previous game's
				// images and sprites before a level is loaded.
				app.gameState.skyImage = null;
				app.gameState.jungleImage = null;
				app.gameState.landImage = null;
				app.gameState.treeImage = null;
				app.gameState.grassImage = null;
				app.gameState.bushImage = null;
				app.gameState.gunIconImage = null;
				app.gameState.cameraIconImage = null;
				app.gameState.cameraCursorImage = null;
				app.gameState.gunCursorImage = null;
				app.elephant1 = null;
				app.elephant2 = null;
				app.trySprite = null;
				app.newSprite = null;
				app.rhino = null;
				app.lion = null;
				app.leopard = null;
				app.sprite0 = null;
				app.sprite1 = null;
				app.sprite2 = null;
				app.sprite3 = null;
				app.sprite4 = null;
				app.poacher1 = null;
				app.poacher2 = null;
				app.poacher3 = null;
				app.poacher4 = null;
				app.poacher5 = null;

			}
		} else if (state == "level") {

			// Rows start at y 35 and are 15 px apart, so row 1 spans y 50 to 63.
			int itemHeight = 14;
			int startY = 35;
			// Remove Images for memory purposes
			app.gameState.skyImage = null;
			app.gameState.jungleImage = null;
			app.gameState.landImage = null;
			app.gameState.treeImage = null;
			app.gameState.grassImage = null;
			app.gameState.bushImage = null;
			app.gameState.gunIconImage = null;
			app.gameState.cameraIconImage = null;
			app.gameState.cameraCursorImage = null;
			app.gameState.gunCursorImage = null;
			for (int i = 0; i < levelNames.length; i++) {
				if (i == this.selectedIndex) {
					g.setColor(255, 255, 255);
				} else {
					g.setColor(249, 117, 5); // Orange for unselected items
				}
				g.fillRect(0, startY + i * itemHeight + i,
						128, itemHeight);
				g.setColor(0, 0, 0);
				g.drawString(levelNames[i], screenWidth / 2, startY - 1
						+ (i * itemHeight) + i, Graphics.TOP | Graphics.HCENTER);
			}
			g.setColor(255, 0, 0);
			// Strike through the levels that are still locked
			if (Scoreboard.unlockedLevel < 2) {
				g.drawLine(0, startY + 22, 128, startY + 22);
				g.drawLine(0, startY + 36, 128, startY + 36);
				g.drawLine(0, startY + 50, 128, startY + 50);
			} else if (Scoreboard.unlockedLevel < 3) {
				g.drawLine(0, startY + 36, 128, startY + 36);

				g.drawLine(0, startY + 50, 128, startY + 50);
			} else if (Scoreboard.unlockedLevel < 4) {
				g.drawLine(0, startY + 50, 128, startY + 50);

			}

			if (keyHeld) {
				// Row 0 is always playable; row i needs unlockedLevel of at least i + 1. A press
				// on a locked row only clears keyHeld.
				if (selectedIndex == 0) {

					app.gameState.level = 1;
					state = "loadlevel";

				} else if (selectedIndex == 1
						&& Scoreboard.unlockedLevel >= selectedIndex + 1) {
					app.gameState.level = 2;
					state = "loadlevel";
				} else if (selectedIndex == 2
						&& Scoreboard.unlockedLevel >= selectedIndex + 1) {
					app.gameState.level = 3;
					state = "loadlevel";
				} else if (selectedIndex == 3
						&& Scoreboard.unlockedLevel >= selectedIndex + 1) {
					app.gameState.level = 4;
					state = "loadlevel";
				}
				keyHeld = false;
			}
		} else if (state == "loadlevel") {
			g.setColor(0, 0, 0);
			g.fillRect(9, 116, 105, 5);
			g.setColor(255, 0, 0);
			g.fillRect(9, 116, progress, 5);
			g.setColor(0, 0, 0);
			g.drawRect(9, 116, 105, 5);
			g.drawRect(10, 117, 103, 3);

			// First loadlevel paint: starts the game canvas thread and resets the game. resetFlags
			// runs first, so the image-loaded flags are false when this same paint builds the
			// sprites below and starts their loader threads.
			if (progress == 0) {
				new Thread(app.gameState).start();
				app.gameState.gameStarted = 1;
				resetFlags();
				app.gameState.resetGame();
			}
			// Hands the display to the game canvas; state stays "loadlevel" with progress reset to
			// 0.
			if (progress >= 105 && startRequested) {
				scrollOffset = 0;
				progress = 0;
				app.display.setCurrent(app.gameState);
			} else {
				progress += 5;
				if (progress >= 105) {
					progress = 105;
				}

				app.elephant1 = null;
				app.elephant2 = null;
				app.poacher1 = null;
				app.poacher2 = null;
				app.poacher3 = null;
				app.poacher4 = null;
				app.poacher5 = null;
				app.trySprite = null;
				app.newSprite = null;
				app.rhino = null;
				app.lion = null;
				app.leopard = null;
				app.sprite0 = null;
				app.sprite1 = null;
				app.sprite2 = null;
				app.sprite3 = null;
				app.sprite4 = null;
				// The app fields are reused per level. For level 1, elephant1 and elephant2
				// hold Poacher instances, and poacher1 through poacher5 hold AttackSprite
				// instances, each built with its own int argument. These objects are rebuilt on
				// every paint of this state.
				if (app.gameState.level == 1) {
					drawScrollingText(lakeBriefing, g);
					app.elephant1 = new Poacher(app, 75);
					app.elephant2 = new Poacher(app, 85);
					// Only the first sprite of each class starts a loader thread, and only while
					// that class's static flag is still false; the other instances share the
					// loaded images.
					if (!Poacher.imagesLoaded) {
						new Thread(app.elephant1).start();
					}
					app.poacher1 = new AttackSprite(app, -200);
					if (!AttackSprite.imagesLoaded) {
						new Thread(app.poacher1).start();
					}

					app.poacher2 = new AttackSprite(app, -80);
					app.poacher3 = new AttackSprite(app, 50);
					app.poacher4 = new AttackSprite(app, 200);
					app.poacher5 = new AttackSprite(app, 330);

				} else if (app.gameState.level == 2) {
					drawScrollingText(gemsbokBriefing, g);
					app.trySprite = new SafariAnimal(app, 84);
					app.newSprite = new SafariAnimal(app, 87);
					if (!SafariAnimal.loaded) {
						new Thread(app.trySprite).start();
					}

					app.poacher1 = new AttackSprite(app, -200);
					if (!AttackSprite.imagesLoaded) {
						new Thread(app.poacher1).start();
					}

					app.poacher2 = new AttackSprite(app, -80);
					app.poacher3 = new AttackSprite(app, 50);
					app.poacher4 = new AttackSprite(app, 200);
					app.poacher5 = new AttackSprite(app, 330);
				} else if (app.gameState.level == 3) {
					drawScrollingText(missionBriefing, g);
					app.elephant2 = new Poacher(app, 85);
					if (!Poacher.imagesLoaded) {
						new Thread(app.elephant2).start();
					}

					app.rhino = new SafariAnimal(app, 98);
					if (!SafariAnimal.loaded) {
						new Thread(app.rhino).start();
					}
					app.lion = new SafariAnimal(app, 95);
					app.leopard = new SafariAnimal(app, 100);
				} else if (app.gameState.level == 4) {
					drawScrollingText(flamingoBriefing, g);
					app.sprite0 = new Fleming(app);
					if (!Fleming.loaded) {
						new Thread(app.sprite0).start();
					}
					app.sprite1 = new Fleming(app);
					app.sprite2 = new Fleming(app);
					app.sprite3 = new Fleming(app);
					app.sprite4 = new Fleming(app);
				}
			}
		} else if (state == "levelchange") {
			// Shows the score sheet, or the best photo while photoView is set.
			drawPhotoScore(g);
			app.gameState.timer++;
			// timer counts paints. Only after 30 of them does levelChanged let the select
			// key advance; earlier presses only close the photo view.
			if (app.gameState.timer >= 30) {

				app.gameState.timer = 0;
				levelChanged = true;

			}
		} else if (state == "bestview") {
			// '*' (key 42) returns to play and '#' (key 35) goes back to the submenu; the select
			// key has no branch for this state.
			app.gameState.viewFinalPhoto(g);

			g.setColor(0, 0, 0);
			g.drawString("Continue(*)", 1, screenHeight - 14,
					Graphics.TOP | Graphics.LEFT);
			g.drawString("Back(#)", screenWidth - 1, screenHeight - 14,
					Graphics.TOP | Graphics.RIGHT);

		} else if (state == "gameover") {
			// gameOverShown is set by the first select press, so the score sheet shows until then
			// and the per-level message after it.
			if (!gameOverShown) {
				drawPhotoScore(g);
			} else if (gameOverShown) {
				app.gameState.skyImage = null;
				app.gameState.jungleImage = null;
				app.gameState.landImage = null;
				app.gameState.treeImage = null;
				app.gameState.grassImage = null;
				app.gameState.bushImage = null;
				app.gameState.gunIconImage = null;
				app.gameState.cameraIconImage = null;
				app.gameState.cameraCursorImage = null;
				app.gameState.gunCursorImage = null;
				g.setColor(0, 0, 0);

				if (app.gameState.level == 1
						|| app.gameState.level == 2) {
					g.drawString("The poachers have", screenWidth / 2, 10,
							Graphics.TOP | Graphics.HCENTER);

					g.drawString("got the better of", screenWidth / 2, 25,
							Graphics.TOP | Graphics.HCENTER);
					g.drawString("you,", screenWidth / 2, 40,
							Graphics.TOP | Graphics.HCENTER);
					g.drawString("your assignment", screenWidth / 2, 55,
							Graphics.TOP | Graphics.HCENTER);
					g.drawString("has been", screenWidth / 2, 70,
							Graphics.TOP | Graphics.HCENTER);
					g.drawString("terminated.", screenWidth / 2, 85,
							Graphics.TOP | Graphics.HCENTER);
				} else if (app.gameState.level == 3) {
					g.drawString("Your assignment", screenWidth / 2, 55,
							Graphics.TOP | Graphics.HCENTER);
					g.drawString("has been", screenWidth / 2, 70,
							Graphics.TOP | Graphics.HCENTER);
					g.drawString("terminated.", screenWidth / 2, 85,
							Graphics.TOP | Graphics.HCENTER);
				} else if (app.gameState.level == 4) {
					g.drawString("Your success has", screenWidth / 2, 10,
							Graphics.TOP | Graphics.HCENTER);

					g.drawString("brought you", screenWidth / 2, 25,
							Graphics.TOP | Graphics.HCENTER);
					g.drawString("international recognition", screenWidth / 2,
							40, Graphics.TOP | Graphics.HCENTER);
					g.drawString("and you have been", screenWidth / 2, 55,
							Graphics.TOP | Graphics.HCENTER);
					g.drawString("awarded the fellowship", screenWidth / 2, 70,
							Graphics.TOP | Graphics.HCENTER);
					g.drawString("of the International", screenWidth / 2, 85,
							Graphics.TOP | Graphics.HCENTER);
					g.drawString("Geographic Society", screenWidth / 2, 100,
							Graphics.TOP | Graphics.HCENTER);
				}
			}
			// Set on every game-over paint so that the main menu later offers "Play Again".
			app.gameState.gameStarted = 1;
			app.gameState.gameOver = 1;
		}

		else if (state.equals("instruction")) {
			int lineHeight = 5;

			int paddingTop = 25;
			int paddingBottom = 15;

			// Draw the screen title
			g.setColor(0, 0, 0);

			// Anchor 1 | 16 is HCENTER | TOP; anchor 40 below is BOTTOM | RIGHT, so "Back(#)" sits
			// in the bottom-right corner.
			g.drawString("Instructions", screenWidth / 2, 1, 1 | 16);

			// Draw scrolling text within the padded area

			drawScrollingText(instructionLines, g);

			g.drawString("Back(#)", screenWidth, screenHeight, 40);

		} else if (state.equals("topscore")) {
			int lineHeight = 17; // Height of each line
			int startY = 27;
			// Draw the screen title
			g.setColor(0, 0, 0);
			g.drawString("Top Score", screenWidth / 2, 1, 1 | 16);
			// The scores are reloaded on every paint of this screen.
			Scoreboard.loadScores(Scoreboard.playerNames, Scoreboard.playerScores);
			// With N score entries, N - 1 rows are drawn; row i text is at y 23 + 17i and the grid
			// lines are at y 22 + 17i.
			for (int i = 0; i < Scoreboard.playerScores.length - 1; i++) {
				g.drawString("" + Scoreboard.playerNames[i], 30, i * lineHeight
						+ startY - 4, Graphics.TOP | Graphics.LEFT);
				g.drawString("" + Scoreboard.playerScores[i], 90, i
						* lineHeight + startY - 4, Graphics.TOP
						| Graphics.LEFT);
			}
			for (int i = 0; i < Scoreboard.playerScores.length; i++) {
				g.drawLine(5, startY - 5 + i * lineHeight, screenWidth - 5,
						startY - 5 + i * lineHeight);
			}
			// Three vertical rules at x 5, 64 and 123 (5 + i * 59) split the table into name and
			// score columns.
			for (int i = 0; i < 3; i++) {
				g.drawLine(5 + i * (screenWidth / 2 - 5), startY - 5, 5 + i
						* (screenWidth / 2 - 5), startY - 5
						+ (Scoreboard.playerScores.length - 1) * lineHeight);
			}

			g.setColor(0, 0, 0);
			g.drawString("Back(#)", screenWidth, screenHeight - 14,
					Graphics.TOP | Graphics.RIGHT);

		} else if (state.equals("wannacompete")) {
			int startY = 1;
			int itemHeight = 14;
			// Everything a level uses is released here before a score may be submitted through
			// another screen.
			app.gameState.skyImage = null;
			app.gameState.jungleImage = null;
			app.gameState.landImage = null;
			app.gameState.treeImage = null;
			app.gameState.grassImage = null;
			app.gameState.bushImage = null;
			app.gameState.gunIconImage = null;
			app.gameState.cameraIconImage = null;
			app.gameState.cameraCursorImage = null;
			app.gameState.gunCursorImage = null;
			app.elephant1 = null;
			app.elephant2 = null;
			app.trySprite = null;
			app.newSprite = null;
			app.rhino = null;
			app.lion = null;
			app.leopard = null;
			app.sprite0 = null;
			app.sprite1 = null;
			app.sprite2 = null;
			app.sprite3 = null;
			app.sprite4 = null;
			app.poacher1 = null;
			app.poacher2 = null;
			app.poacher3 = null;
			app.poacher4 = null;
			app.poacher5 = null;

			g.setColor(0, 0, 0);
			for (int i = 0; i < competeLines.length; i++) {
				g.drawString(competeLines[i], screenWidth / 2, startY + i
						* itemHeight, Graphics.TOP | Graphics.HCENTER);
			}
			g.drawString("Yes(*)", 1, screenHeight - 14,
					Graphics.TOP | Graphics.LEFT);
			g.drawString("No(#)", screenWidth - 1, screenHeight - 14,
					Graphics.TOP | Graphics.RIGHT);
		} else if (state.equals("about")) {
			g.setColor(0, 0, 0);
			g.drawString("About Brightfern", screenWidth / 2, 1, 17);
			drawScrollingText(aboutLines, g);

			g.drawString("Back(#)", screenWidth, screenHeight, 40);

		} else if (state.equals("HOF")) {
			// Informational text only; '*' (key 42) opens the scoreboard form and '#' (key 35)
			// returns to the menu.
			int itemHeight = 14;
			int startY = 20;
			g.setColor(0, 0, 0);
			g.drawString("Global Scorecard", screenWidth / 2, 1, 17);
			g.setColor(0, 0, 0);
			for (int i = 0; i < hofLines.length; i++) {
				g.drawString("" + hofLines[i], screenWidth / 2, i * itemHeight
						+ startY, Graphics.TOP | Graphics.HCENTER);
			}

			g.drawString("Back(#)", screenWidth - 1, screenHeight - 14,
					Graphics.TOP | Graphics.RIGHT);
			g.drawString("Continue(*)", 1, screenHeight - 14, Graphics.TOP
					| Graphics.LEFT);
		}
	}

	/***********************************************************************
	 * Run method for Safari Canvas
	 **********************************************************************/

	public void run() {
		try {
			// All three images share one catch, so if intro.png fails the arrows are not attempted
			// and stay null; drawScrollingText checks for null arrows.
			introImage = Image.createImage("/intro.png");
			upArrow = Image.createImage("/up.png");
			downArrow = Image.createImage("/down.png");
		} catch (Exception e) {
			System.out.println("Exception caught " + e);
		}
		try {
			// Any IOException or MediaException leaves music null, and paint tolerates that
			// through its catch blocks.
			InputStream input = getClass().getResourceAsStream("/intro.mid");
			music = Manager.createPlayer(input, "audio/midi");
			music.prefetch();
			music.realize();
		} catch (IOException ioe) {
		} catch (MediaException me) {
		}

	}

	/***************************************************************************
	 * drawPhotoScore - draws the score sheet shown at the end of a level
	 **************************************************************************/

	public void drawPhotoScore(Graphics g) {
		// photoView is set only by the submenu's "Best Photo" and is cleared by the bestview keys
		// or by a select press here.
		if (photoView) {
			app.gameState.viewFinalPhoto(g);

		} else {
			// Besides the per-level sprites, this also clears the static image fields of each
			// sprite class, so the next level must reload them; resetFlags clears the matching
			// loaded flags.
			app.gameState.skyImage = null;
			app.gameState.jungleImage = null;
			app.gameState.landImage = null;
			app.gameState.treeImage = null;
			app.gameState.grassImage = null;
			app.gameState.bushImage = null;
			app.gameState.gunIconImage = null;
			app.gameState.cameraIconImage = null;
			app.gameState.cameraCursorImage = null;
			app.gameState.gunCursorImage = null;

			Poacher.elephantImage1 = null;
			Poacher.elephantImage2 = null;
			Poacher.elephantImage3 = null;
			app.elephant1 = null;
			app.elephant2 = null;
			SafariAnimal.deerFrame1 = null;

			SafariAnimal.deerFrame2 = null;
			SafariAnimal.rhinoImage = null;
			SafariAnimal.lionImage = null;
			SafariAnimal.leopardImage = null;
			app.trySprite = null;
			app.newSprite = null;
			app.rhino = null;
			app.lion = null;
			app.leopard = null;
			Fleming.frame1 = null;
			Fleming.frame2 = null;
			Fleming.frame3 = null;
			app.sprite0 = null;
			app.sprite1 = null;
			app.sprite2 = null;
			app.sprite3 = null;
			app.sprite4 = null;

			AttackSprite.hunterNewImage = null;
			AttackSprite.hunterOldImage = null;
			AttackSprite.shootImage = null;
			app.poacher1 = null;
			app.poacher2 = null;
			app.poacher3 = null;
			app.poacher4 = null;
			app.poacher5 = null;
			g.setColor(0, 0, 0);
			g.drawString("Photo Score:", screenWidth / 2, 20, 17);
			g.drawString("" + app.gameState.photoCount, screenWidth / 2, 35,
					17);
			// Poacher kills are scored only on levels 1 and 2.
			if (app.gameState.level == 1
					|| app.gameState.level == 2) {
				g.drawString("Poacher Score:", screenWidth / 2, 55, 17);
				g.drawString("" + app.gameState.shotCount, screenWidth / 2, 70,
						17);

			}
			// Level 4 shows the game's running score; other levels add the two counts, for example
			// photoCount 7 and shotCount 12 give TOTAL:19.
			if (app.gameState.level == 4) {

				g.drawString("TOTAL:" + app.gameState.score, screenWidth / 2, 95,
						17);
			} else {
				g.drawString("TOTAL:"
								+ (app.gameState.photoCount + app.gameState.shotCount),
						screenWidth / 2, 95, 17);
			}

			// Restores the full clip, since drawScrollingText and the photo view may have narrowed
			// it.
			g.setClip(0, 0, screenWidth, screenHeight);
		}
	}

	/**
	 * Clearing the static loaded flags makes the next level's first sprite of each class start its
	 * image loader again.
	 */
	public void resetFlags() {
		startRequested = false;
		Poacher.imagesLoaded = false;
		AttackSprite.imagesLoaded = false;
		SafariAnimal.loaded = false;
		Fleming.loaded = false;
	}

	Image upArrow;
	Image downArrow;

	public void drawScrollingText(String[] scrollingText, Graphics g) {
		int paddingLeft = 5;
		int paddingTop = 25;
		int lineHeight = 14;
		g.setColor(0, 0, 0);
		// The clip spans y 25 to 103 (height 128 - 50), so lines scrolled outside that band are
		// cut off.
		g.setClip(0, paddingTop, screenWidth, screenHeight - 2 * paddingTop);
		for (int i = 0; i < scrollingText.length; i++) {
			g.drawString(scrollingText[i], screenWidth / 2, paddingTop
					+ i * lineHeight + scrollOffset, Graphics.TOP
					| Graphics.HCENTER);
		}
		g.setClip(0, 0, screenWidth, screenHeight);
		// Draw scroll arrows if necessary
		if (paddingTop + scrollingText.length * lineHeight > screenHeight
				- paddingTop) {
			if (scrollOffset < 0) {
				if (frameCount % 8 != 0 && upArrow != null) {
					g.drawImage(upArrow, 113, 20, Graphics.TOP
							| Graphics.LEFT);
				}

			}
			if ((paddingTop + scrollingText.length * lineHeight) + scrollOffset > screenHeight
					- paddingTop) {
				if (frameCount % 8 != 0 && downArrow != null) {
					g.drawImage(downArrow, 113, 98,
							Graphics.TOP | Graphics.LEFT);
				}
			}

			// Scrolling happens inside the draw, so a held key moves the text 5 px per repaint.
			if (scrollDirection == 1) {
				if (scrollOffset < 0) {
					scrollOffset += 5;
				}

			} else if (scrollDirection == 2) {
				// Stops once the bottom reaches the clip. For the 21 instruction lines, offset
				// -215 still gives 104 > 103 and moves to -220, where 99 halts it.
				if (paddingTop + scrollingText.length * lineHeight
						+ scrollOffset > screenHeight - paddingTop) {
					scrollOffset -= 5;
				}

			}
		}
	}

	/**
	 * Increments the level. For levels up to 4 it raises the unlocked level if needed and saves
	 * it, so finishing level 2 unlocks level 3. Past 4 it clamps the level to 4 and finishes the
	 * game.
	 */
	public void advanceLevel() {
		app.gameState.level++;
		if (app.gameState.level <= 4) {
			if (Scoreboard.unlockedLevel < app.gameState.level) {
				Scoreboard.unlockedLevel = app.gameState.level;
			}
			Scoreboard.saveLevel();
			advanceRequested = true;
		} else if (app.gameState.level > 4) {
			app.gameState.level = 4;

			app.gameState.finishLevel();

			state = "menu";
		}
	}

	/*****************************************************************************
	 * Key handling
	 ****************************************************************************/
	public void keyPressed(int keyCode) {
		// Each negative code shares the branch of the key listed with it; 35 and 42 equal
		// Canvas.KEY_POUND ('#') and KEY_STAR ('*').
		switch (keyCode) {

		// The left and right keys are accepted but do nothing on these screens.
		case Canvas.KEY_NUM6:
		case -4:
			break;
		case Canvas.KEY_NUM5:
		case -5:

			if (state.equals("intro")) {
				state = "menu";
			}

			else if (this.state.equals("menu")) {
				if (this.selectedIndex == 0) {
					// Entry 0 reads "Continue" only while a game is in progress, so this resumes
					// it; otherwise a new game starts from the story screen.
					if (this.mainMenuItems[0] == "Continue") {
						app.display.setCurrent(app.gameState);
					} else {
						this.selectedIndex = 0;
						app.gameState.score = 0;
						app.gameState.gameOver = 0;
						resetFlags();
						this.state = "startgame"; // Start game
					}
				} else if (this.selectedIndex == 1) {
					scrollOffset = 0;
					state = "instruction";
				} else if (this.selectedIndex == 2) {
					state = "topscore";
				} else if (this.selectedIndex == 3) {
					state = "HOF";
				}

				else if (this.selectedIndex == 4) {
					scrollOffset = 0;
					state = "about";
				} else if (this.selectedIndex == 5) {
					this.exitGame();
				}
			} else if (this.state == "startgame" || state == "loadlevel") {

				// Presses before the bar is full are ignored.
				if (progress >= 105) {
					startRequested = true;
				}

			} else if (this.state == "levelchange") {
				// The first press closes an open photo; the level advances only after levelChanged
				// has been set by 30 paints.
				if (photoView) {
					photoView = false;
				} else if (levelChanged) {
					resetFlags();
					advanceLevel();
					// Set after advanceLevel returns, so this assignment decides the next state in
					// both of advanceLevel's branches.
					state = "loadlevel";
					levelChanged = false;
				}
			} else if (this.state == "level") {
				keyHeld = true;

			} else if (state == "gameover") {
				// Three presses in turn: close any photo, show the closing message, then finish
				// the level and return to the menu.
				if (photoView) {
					photoView = false;
				} else if (!gameOverShown) {
					// Draw Photo Score when the game is over
					gameOverShown = true;
				} else if (gameOverShown) {

					// Return to Main menu
					app.gameState.finishLevel();
					app.gameState.gameStarted = 1;
					resetFlags();
					selectedIndex = 0;
					state = "menu";
					gameOverShown = false;
				}
			} else if (this.state.equals("submenu")) {
				// The branches follow submenuItems: Best Photo, Continue, New Game, Menu, Exit.
				if (this.selectedIndex == 0) {
					photoView = true;
					state = "bestview";
				} else if (this.selectedIndex == 1) {
					app.display.setCurrent(app.gameState);
				} else if (this.selectedIndex == 2) {
					app.gameState.score = 0;
					resetFlags();
					app.gameState.resetGame();
					app.gameState.gameStarted = 0;
					app.gameState.gameOver = 0;
					this.selectedIndex = 0;
					this.state = "startgame"; // Start game
				} else if (this.selectedIndex == 3) {
					this.state = "menu";
					selectedIndex = 0;
				} else if (this.selectedIndex == 4) {
					this.exitGame();
				}
			} else if (this.state == "topscore") {
				// After a score has been submitted, the next press offers the compete screen once
				// and clears the flag.
				if (MapData.submitted) {
					this.state = "wannacompete";
					MapData.submitted = false;
				} else {
					this.state = "menu";
				}
			} else if (state == "instruction" || state == "about") {
				this.state = "menu";
			}
			break;

		case Canvas.KEY_NUM4:
		case -3:
			break;
		case Canvas.KEY_NUM8:
		case -2:
			if (this.state.equals("menu")) {
				this.selectedIndex++;
				if (this.selectedIndex > mainMenuItems.length - 1) {
					this.selectedIndex = 0;
				}
			} else if (this.state.equals("submenu")) {
				this.selectedIndex++;
				if (this.selectedIndex > submenuItems.length - 1) {
					this.selectedIndex = 0;
				}
			} else if (this.state.equals("level")) {
				this.selectedIndex++;
				if (this.selectedIndex > levelNames.length - 1) {
					this.selectedIndex = 0;
				}
			} else if (state.equals("instruction") || state.equals("about")
					|| state == "startgame" || state == "loadlevel") {
				scrollDirection = 2;
			}
			break;

		case Canvas.KEY_NUM2:

		case -1:
			if (this.state.equals("menu")) {
				this.selectedIndex--;
				if (this.selectedIndex < 0) {
					this.selectedIndex = mainMenuItems.length - 1;
				}
			} else if (this.state.equals("submenu")) {
				this.selectedIndex--;
				if (this.selectedIndex < 0) {
					this.selectedIndex = submenuItems.length - 1;
				}
			} else if (this.state.equals("level")) {
				this.selectedIndex--;
				if (this.selectedIndex < 0) {
					this.selectedIndex = levelNames.length - 1;
				}

			} else if (state.equals("instruction") || state.equals("about")
					|| state == "startgame" || state == "loadlevel") {
				scrollDirection = 1;
			}
			break;

		case -7:
		case 35:
			// '#' backs out: from the photo to the submenu, from top scores as the select key
			// does, and to the menu from any state not excluded below, resetting the scroll.
			if (this.state == "bestview") {
				this.selectedIndex = 0;
				photoView = false;
				this.state = "submenu";
			} else if (this.state == "topscore") {
				if (MapData.submitted) {
					this.state = "wannacompete";
					MapData.submitted = false;
				} else {
					this.state = "menu";
				}
			} else if (state != "loading" && state != "loadlevel"
					&& state != "startgame" && state != "levelchange"
					&& state != "gameover" && state != "submenu") {
				this.state = "menu";
				scrollOffset = 0;

			}
			break;

		case 42:
		case -6:
			// '*' resumes play from the photo view, or opens a new scoreboard or compete screen,
			// each built fresh on every press.
			if (this.state == "bestview") {
				photoView = false;
				app.display.setCurrent(app.gameState);
			} else if (state.equals("HOF")) {

				app.scoreboardForm = new ScoreboardForm(app);

				app.display.setCurrent(app.scoreboardForm);
			} else if (state.equals("wannacompete")) {

				app.competeScreen = new CompeteScreen(app);

				app.display.setCurrent(app.competeScreen);
			}

			break;

		}
	}

	/*****************************************************************************
	 * Key Release
	 ****************************************************************************/
	public void keyReleased(int keyCode) {
		// A release ends the matching effect: a held select on the level screen or an active
		// scroll.
		switch (keyCode) {
		case Canvas.KEY_NUM5:
		case -5:
			if (state == "level") {
				keyHeld = false;
			}

			break;
		case Canvas.KEY_NUM8:
		case -2:

			if (state.equals("instruction") || state.equals("about")
					|| state == "startgame" || state == "loadlevel") {
				scrollDirection = 0;
			}

			break;

		case Canvas.KEY_NUM2:

		case -1:

			if (state.equals("instruction") || state.equals("about")
					|| state == "startgame" || state == "loadlevel") {
				scrollDirection = 0;
			}
			break;

		}
	}

	void exitGame() {
		// destroyApp is called first because notifyDestroyed only reports the midlet as destroyed
		// and does not run its cleanup.
		app.destroyApp(false);
		app.notifyDestroyed();
	}

}
