/*
 * Models one animal that walks left and right across the scene, paints its sprite and grades how
 * well a camera shot framed it. Each tick a caller runs moveAnimal, which switches between walking
 * and pausing phases of random length and bobs frame up and down. draw paints the sprite chosen by
 * a species number at a position the caller passes in. checkShot tests whether a small crosshair
 * square sits strictly inside the animal box, while drawResult places a larger viewfinder box at
 * the same screen point, asks overlapsHitZone for a grade through the five zone flags, adds a
 * jittered award to the shared game state and clears the flags. run must have loaded the sprites
 * for the current level before draw paints that species.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One animal on the safari backdrop. Its x is offsetX + step and its y is baseY + frame.
 * The game's farScroll is added when testing against the view. The sprite images are static, so
 * every instance draws the same loaded set.
 */
public class SafariAnimal
implements Runnable {
    /**
     * Shared game state read for level, camera offsets, screen size, farScroll and the photo
     * flags, and written when an award is added.
     */
    BigGameSafari_SE1 game;
    /**
     * Per-animal generator for walk and pause lengths and for the award jitter; nextInt can return
     * negative values, so every use wraps the remainder in Math.abs.
     */
    Random random = new Random();
    /**
     * Static sprite slots filled by run: the deer has two unflipped and two flipped walk frames,
     * the other species one image per facing. Each stays null until run loads it for a level.
     */
    static Image deerFrame1;
    static Image deerFrame2;
    static Image deerFlippedFrame1;
    static Image deerFlippedFrame2;
    static Image rhinoImage;
    static Image rhinoFlippedImage;
    static Image lionImage;
    static Image lionFlippedImage;
    static Image leopardImage;
    static Image leopardFlippedImage;
    /**
     * Holds the last award computed by drawResult, even when that award was not added to the score.
     */
    int score;
    /**
     * Award spread from 0 to 2, each unit moving the award by 5 points. It is rolled again only
     * when a hit lands while the animal is paused, so a walking animal reuses the last roll, which
     * starts at 0.
     */
    int jitter;
    /**
     * Sign of the jitter, +1 or -1. With jitter 2 and direction -1 a base of 100 becomes 100 + 2 *
     * -1 * 5 = 90, so every award lies between base - 10 and base + 10.
     */
    int direction;
    /**
     * Vertical anchor set by the constructor; the animal box top used in the shot tests is baseY +
     * frame.
     */
    int baseY;
    /**
     * Horizontal anchor; moveAnimal changes only step, so the box left edge is offsetX + step.
     */
    int offsetX;
    /**
     * Vertical bob offset, changed by one pixel at a time in moveAnimal.
     */
    int frame;
    /**
     * Signed walk distance accumulated by moveAnimal and added to offsetX.
     */
    int step;
    /**
     * Ticks left in the walking phase; 0 means a new length is drawn on the next walking tick.
     */
    int moveTimer;
    /**
     * Counts walking ticks only, so the bob holds still while the animal is paused.
     */
    int frameCounter;
    /**
     * Ticks left in the paused phase; 0 means a new length is drawn on the next paused tick.
     */
    int pauseTimer;
    /**
     * True while walking; it starts true, so the first tick of a new animal walks.
     */
    boolean moving;
    /**
     * Walk direction; it also picks which edge overlapsHitZone grades first and shifts the n == 3
     * box in drawResult. It starts false, so the animal first walks left.
     */
    boolean facingRight;
    /**
     * Result of the last overlapsHitZone call made by drawResult; it keeps its previous value when
     * drawResult gets an n outside 0 to 4.
     */
    boolean hitResult;
    /**
     * Result of the last checkShot test, true when the crosshair lay strictly inside the animal
     * box.
     */
    boolean failHit;
    /**
     * Zone flags set by overlapsHitZone, at most one per call, read by drawResult to pick the base
     * award and cleared at the end of every drawResult call. hitWhole means the whole animal box
     * lay inside the viewfinder.
     */
    boolean hitWhole;
    boolean hitLowerZone;
    boolean hitMidZone;
    boolean hitUpperZone;
    boolean hitTopZone;
    /**
     * Set by run before any image is created, so it reads true even when a load throws and the
     * exception is caught and ignored.
     */
    static boolean loaded;

    /**
     * Places the animal at vertical anchor n with offsetX, step and frame at 0; jitter 0 and
     * direction 1 mean awards before the first paused hit get no spread.
     */
    SafariAnimal(BigGameSafari_SE1 game, int n) {
        this.moving = true;
        this.game = game;
        this.baseY = n;
        this.jitter = 0;
        this.direction = 1;
    }

    /**
     * Loads the sprites for the current level into the static fields, so every instance sees the
     * new images. Level 2 loads only the deer frames, level 3 only the other three species, and
     * any other level loads nothing.
     */
    @Override
    public void run() {
        try {
            loaded = true;
            // Images loaded for an earlier level stay in the static fields, since loading one
            // level's species leaves the other fields untouched.
            if (this.game.gameState.level == 2) {
                deerFrame1 = Image.createImage("/deer1.png");
                deerFrame2 = Image.createImage("/deer2.png");
                deerFlippedFrame1 = Image.createImage("/deer1_f.png");
                deerFlippedFrame2 = Image.createImage("/deer2_f.png");
            } else if (this.game.gameState.level == 3) {
                rhinoImage = Image.createImage("/rhino.png");
                lionImage = Image.createImage("/lion.png");
                leopardImage = Image.createImage("/leopard.png");
                rhinoFlippedImage = Image.createImage("/rhino_f.png");
                lionFlippedImage = Image.createImage("/lion_f.png");
                leopardFlippedImage = Image.createImage("/leopard_f.png");
            }
        }
        catch (Exception exception) {
            // empty catch block
        }
    }

    /**
     * Advances one tick. n and n2 are the right and left limits for offsetX + step, n3 is
     * the step per tick, n4 is the bob period in moving ticks and n5 bounds the pause length. n4
     * and n5 must be nonzero, or the % operations throw ArithmeticException.
     */
    public void moveAnimal(int n, int n2, int n3, int n4, int n5) {
        // Only one timer runs per tick: moveTimer while walking, pauseTimer while paused.
        if (this.moving) {
            // A fresh walk length from 0 to 99 is drawn only when the timer is 0. Because the
            // timer is decremented before the test, a roll of 37 gives 37 walking ticks and a roll
            // of 0 still gives one.
            if (this.moveTimer == 0) {
                this.moveTimer = Math.abs(this.random.nextInt() % 100);
            }
            --this.moveTimer;
            if (this.moveTimer <= 0) {
                this.moving = false;
                // Reset to 0 rather than left at -1 after a roll of 0, so the next walking phase
                // draws a new length instead of ending after a single tick.
                this.moveTimer = 0;
            }
            // The step is still taken on the tick that ends the walk. The turn comes after the
            // step, so the position can pass a limit by less than n3: with offsetX 10, step 88 and
            // n3 3 against n 100, the next tick moves the position from 98 to 101 and only then
            // clears facingRight.
            if (this.facingRight) {
                this.step += n3;
                if (this.offsetX + this.step >= n) {
                    this.facingRight = false;
                }
            } else {
                // Mirror of the rightward case, turning once the position reaches or passes the
                // left limit n2.
                this.step -= n3;
                if (this.offsetX + this.step <= n2) {
                    this.facingRight = true;
                }
            }
            // Up one pixel at the start of each period and down one at its middle, so the net
            // change per period is zero. With n4 = 8, frame goes up on counts 0, 8, 16 and
            // down on counts 4, 12, 20. With n4 = 1, n4 / 2 is 0, so only the increment fires and
            // frame climbs every tick.
            if (this.frameCounter % n4 == 0) {
                ++this.frame;
            } else if (this.frameCounter % n4 == n4 / 2) {
                --this.frame;
            }
            ++this.frameCounter;
        } else {
            // Pause length is drawn from 0 to |n5| - 1 with the same decrement-then-test count, so
            // a pause lasts at least one tick; neither step nor frame changes while paused.
            if (this.pauseTimer == 0) {
                this.pauseTimer = Math.abs(this.random.nextInt() % n5);
            }
            --this.pauseTimer;
            if (this.pauseTimer <= 0) {
                this.moving = true;
                // Reset for the same reason as moveTimer, so the next pause draws a fresh length.
                this.pauseTimer = 0;
            }
        }
    }

    /**
     * Paints one sprite with its top-left at x = n2 + n4 + n and y = baseY + n3; the caller passes
     * every offset, so offsetX, step and frame are not read here. n5 picks the species, 1 deer, 2
     * rhino, 3 lion, 4 leopard, and any other value draws nothing. For the deer, bl true picks the
     * unflipped set and bl2 true picks frame 1. A species whose images run has not loaded leaves a
     * null field, and MIDP's drawImage throws NullPointerException for a null image.
     */
    public void draw(Graphics graphics, int n, boolean bl, int n2, int n3, boolean bl2, int n4, int n5) {
        if (n5 == 1) {
            if (bl) {
                if (bl2) {
                    graphics.drawImage(deerFrame1, (n2 + n4 + n), this.baseY + n3, Graphics.TOP | Graphics.LEFT);
                } else {
                    graphics.drawImage(deerFrame2, (n2 + n4 + n), this.baseY + n3, Graphics.TOP | Graphics.LEFT);
                }
            } else if (bl2) {
                graphics.drawImage(deerFlippedFrame1, n2 + n4 + n, this.baseY + n3, Graphics.TOP | Graphics.LEFT);
            } else {
                graphics.drawImage(deerFlippedFrame2, n2 + n4 + n, this.baseY + n3, Graphics.TOP | Graphics.LEFT);
            }
        } else if (n5 == 2) {
            // Unlike the deer branch, bl true here selects the _f image.
            if (bl) {
                graphics.drawImage(rhinoFlippedImage, (n2 + n4 + n), this.baseY + n3, Graphics.TOP | Graphics.LEFT);
            } else {
                graphics.drawImage(rhinoImage, (n2 + n4 + n), this.baseY + n3, Graphics.TOP | Graphics.LEFT);
            }
        } else if (n5 == 3) {
            if (bl) {
                graphics.drawImage(lionFlippedImage, (n2 + n4 + n), this.baseY + n3, Graphics.TOP | Graphics.LEFT);
            } else {
                graphics.drawImage(lionImage, (n2 + n4 + n), this.baseY + n3, Graphics.TOP | Graphics.LEFT);
            }
        } else if (n5 == 4) {
            if (bl) {
                graphics.drawImage(leopardFlippedImage, (n2 + n4 + n), this.baseY + n3, Graphics.TOP | Graphics.LEFT);
            } else {
                graphics.drawImage(leopardImage, (n2 + n4 + n), this.baseY + n3, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    /**
     * Sets failHit when the crosshair square lies inside the animal box. The square is centred on
     * the screen centre shifted by cameraX and cameraY. Nothing is tested once a photo is taken or
     * an animal is already in frame, and any n other than 0 or 1 leaves failHit unchanged.
     */
    public void checkShot(Graphics graphics, int n) {
        if (!this.game.gameState.misPhoto && !this.game.gameState.poacherInPhoto) {
            if (n == 0) {
                // Animal box 59 x 25 and crosshair 16 x 16. For example, with screenWidth 176 and
                // cameraX 0, the square's left edge is 176 / 2 - 8 = 80.
                this.failHit = this.isContained(graphics, this.offsetX + this.step + this.game.gameState.farScroll, this.baseY + this.frame, 59, 25, this.game.gameState.screenWidth / 2 + this.game.gameState.cameraX - 8, this.game.gameState.screenHeight / 2 + this.game.gameState.cameraY - 8, 16, 16);
            } else if (n == 1) {
                // For n == 1 the animal box narrows to 43 wide and the crosshair shrinks to 12 x
                // 12, offset by 6 so it stays centred; with screenWidth 176 and cameraX 0 it spans
                // x 82 to 94.
                this.failHit = this.isContained(graphics, this.offsetX + this.step + this.game.gameState.farScroll, this.baseY + this.frame, 43, 25, this.game.gameState.screenWidth / 2 + this.game.gameState.cameraX - 6, this.game.gameState.screenHeight / 2 + this.game.gameState.cameraY - 6, 12, 12);
            }
        }
    }

    /**
     * True when rectangle (n5, n6, n7, n8) lies strictly inside rectangle (n, n2, n3, n4), each
     * given as x, y, width, height. Touching edges fail: an animal box at x 70 with width 59 spans
     * 70 to 129, so a crosshair from 80 to 96 passes horizontally, but one starting at 70 does
     * not.
     */
    public boolean isContained(Graphics graphics, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        return n5 > n && n5 + n7 < n + n3 && n6 > n2 && n6 + n8 < n2 + n4;
    }

    /**
     * Grades the current shot for body type n and, on a hit, adds an award to photoCount and
     * score. The viewfinder is centred on the screen centre shifted by cameraX and cameraY, 60 x
     * 40 for n == 0 and 42 x 28 for the other values, and each n fits its own animal box. When
     * misPhoto or poacherInPhoto is set nothing is graded, but the zone flags are still cleared.
     */
    public void drawResult(Graphics graphics, int n) {
        if (!this.game.gameState.misPhoto && !this.game.gameState.poacherInPhoto) {
            if (n == 0) {
                // With screenWidth 176 and cameraX 0 this viewfinder spans x 176 / 2 - 30 = 58 to
                // 118.
                this.hitResult = this.overlapsHitZone(graphics, this.game.gameState.screenWidth / 2 + this.game.gameState.cameraX - 30, this.game.gameState.screenHeight / 2 + this.game.gameState.cameraY - 20, 60, 40, this.offsetX + this.step + this.game.gameState.farScroll, this.baseY + this.frame, 59, 25);
            } else if (n == 1) {
                // n == 1 grades a 42 x 25 box that starts 10 pixels below baseY + frame.
                this.hitResult = this.overlapsHitZone(graphics, this.game.gameState.screenWidth / 2 + this.game.gameState.cameraX - 21, this.game.gameState.screenHeight / 2 + this.game.gameState.cameraY - 14, 42, 28, this.offsetX + this.step + this.game.gameState.farScroll, this.baseY + 10 + this.frame, 42, 25);
            } else if (n == 2) {
                // n == 2 grades a box only 12 pixels tall at the plain animal position.
                this.hitResult = this.overlapsHitZone(graphics, this.game.gameState.screenWidth / 2 + this.game.gameState.cameraX - 21, this.game.gameState.screenHeight / 2 + this.game.gameState.cameraY - 14, 42, 28, this.offsetX + this.step + this.game.gameState.farScroll, this.baseY + this.frame, 42, 12);
            } else if (n == 3) {
                // The n == 3 box moves 9 pixels right while facingRight is true, so the same
                // position grades differently for each facing.
                if (this.facingRight) {
                    this.hitResult = this.overlapsHitZone(graphics, this.game.gameState.screenWidth / 2 + this.game.gameState.cameraX - 21, this.game.gameState.screenHeight / 2 + this.game.gameState.cameraY - 14, 42, 28, this.offsetX + this.step + this.game.gameState.farScroll + 9, this.baseY + this.frame, 40, 15);
                } else {
                    this.hitResult = this.overlapsHitZone(graphics, this.game.gameState.screenWidth / 2 + this.game.gameState.cameraX - 21, this.game.gameState.screenHeight / 2 + this.game.gameState.cameraY - 14, 42, 28, this.offsetX + this.step + this.game.gameState.farScroll, this.baseY + this.frame, 40, 15);
                }
            } else if (n == 4) {
                // n == 4 grades a 35 x 18 box at the plain animal position.
                this.hitResult = this.overlapsHitZone(graphics, this.game.gameState.screenWidth / 2 + this.game.gameState.cameraX - 21, this.game.gameState.screenHeight / 2 + this.game.gameState.cameraY - 14, 42, 28, this.offsetX + this.step + this.game.gameState.farScroll, this.baseY + this.frame, 35, 18);
            }
            // When overlapsHitZone ran in this call, hitResult is true exactly when it set a zone
            // flag, so one of the branches below fires.
            if (this.hitResult) {
                // A paused animal rerolls jitter from 0 to 2 and direction as +1 or -1 on each
                // graded hit, before the award uses them; a walking animal keeps the previous
                // values.
                if (!this.moving) {
                    this.jitter = Math.abs(this.random.nextInt() % 3);
                    this.direction = Math.abs(this.random.nextInt() % 2) == 0 ? 1 : -1;
                }
                if (this.hitWhole) {
                    // Base award by zone: whole 100, lower 75, mid 50, upper 25, top 10. For n ==
                    // 1 a paused animal gets 25 more in the whole, lower and mid zones, so a
                    // whole-frame shot of a still n == 1 animal with jitter 1 and direction 1
                    // scores 125 + 5 = 130.
                    this.score = n == 1 ? (this.moving ? 100 + this.jitter * this.direction * 5 : 125 + this.jitter * this.direction * 5) : 100 + this.jitter * this.direction * 5;
                    // score is always recomputed, but it is added to the totals only while
                    // pressed is 0.
                    if (this.game.gameState.pressed == 0) {
                        // photoCount and score get the same award, so both rise together on every
                        // counted hit.
                        this.game.gameState.photoCount += this.score;
                        this.game.gameState.score += this.score;
                    }
                } else if (this.hitLowerZone) {
                    this.score = n == 1 ? (this.moving ? 75 + this.jitter * this.direction * 5 : 100 + this.jitter * this.direction * 5) : 75 + this.jitter * this.direction * 5;
                    if (this.game.gameState.pressed == 0) {
                        this.game.gameState.photoCount += this.score;
                        this.game.gameState.score += this.score;
                    }
                } else if (this.hitMidZone) {
                    this.score = n == 1 ? (this.moving ? 50 + this.jitter * this.direction * 5 : 75 + this.jitter * this.direction * 5) : 50 + this.jitter * this.direction * 5;
                    if (this.game.gameState.pressed == 0) {
                        this.game.gameState.photoCount += this.score;
                        this.game.gameState.score += this.score;
                    }
                } else if (this.hitUpperZone) {
                    // The upper and top zones give the same base for every n, since both sides of
                    // the n == 1 test are equal.
                    this.score = n == 1 ? 25 + this.jitter * this.direction * 5 : 25 + this.jitter * this.direction * 5;
                    if (this.game.gameState.pressed == 0) {
                        this.game.gameState.photoCount += this.score;
                        this.game.gameState.score += this.score;
                    }
                } else if (this.hitTopZone) {
                    this.score = n == 1 ? 10 + this.jitter * this.direction * 5 : 10 + this.jitter * this.direction * 5;
                    if (this.game.gameState.pressed == 0) {
                        this.game.gameState.photoCount += this.score;
                        this.game.gameState.score += this.score;
                    }
                }
            }
        }
        // Clearing runs even when grading was skipped, so no zone flag carries into the next call;
        // overlapsHitZone only ever sets flags and never clears them.
        this.hitWhole = false;
        this.hitLowerZone = false;
        this.hitMidZone = false;
        this.hitUpperZone = false;
        this.hitTopZone = false;
    }

    // Grades how well the viewfinder box (n..n4) frames the animal box (n5..n8) and sets one zone flag.
    public boolean overlapsHitZone(Graphics graphics, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        // Branches are tested in order and the first match wins, so at most one flag is set and bl
        // mirrors whether one was. Comparisons are inclusive and quarter marks use integer
        // division, so adjacent bands share a boundary and the earlier branch takes it: with n6
        // 100 and n8 25 the marks are 106, 112 and 118, and a viewfinder bottom at exactly 118 is
        // graded lower, not mid.
        boolean bl = false;
        // Whole frame: the animal box lies inside the viewfinder with edges allowed to touch,
        // unlike the strict test in isContained.
        if (n5 >= n && n5 + n7 <= n + n3 && n6 >= n2 && n6 + n8 <= n2 + n4) {
            this.hitWhole = true;
            bl = true;
        } else if (n5 >= n && n5 + n7 <= n + n3 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
            this.hitLowerZone = true;
            bl = true;
        } else if (n5 >= n && n5 + n7 <= n + n3 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
            this.hitMidZone = true;
            bl = true;
        } else if (n5 >= n && n5 + n7 <= n + n3 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
            this.hitUpperZone = true;
            bl = true;
        } else if (n5 >= n && n5 + n7 <= n + n3 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
            this.hitTopZone = true;
            bl = true;
        } else if (this.facingRight) {
            // With the viewfinder at x 80 and width 42 the marks are 90, 101, 111 and 122. An
            // animal at x 75 with width 40 ends at 115, between 111 and 122, so with its height
            // inside the viewfinder this branch grades it lower; its left edge at 75, outside the
            // viewfinder, is not checked here.
            if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 <= n5 + n7 && n + n3 + 5 >= n5 + n7 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n + n3 <= n5 + n7 && n + n3 + 5 >= n5 + n7 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n + n3 <= n5 + n7 && n + n3 + 5 >= n5 + n7 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 <= n5 + n7 && n + n3 + 5 >= n5 + n7 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 <= n5 + n7 && n + n3 + 5 >= n5 + n7 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + 3 * n3 / 4 >= n5 + n7 && n + n3 / 2 <= n5 + n7 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 / 2 >= n5 + n7 && n + n3 / 4 <= n5 + n7 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + 3 * n3 / 4 >= n5 + n7 && n + n3 / 2 <= n5 + n7 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 / 2 >= n5 + n7 && n + n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + 3 * n3 / 4 >= n5 + n7 && n + n3 / 2 <= n5 + n7 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 / 2 >= n5 + n7 && n + n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + 3 * n3 / 4 >= n5 + n7 && n + n3 / 2 <= n5 + n7 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 2 >= n5 + n7 && n + n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + 3 * n3 / 4 >= n5 + n7 && n + n3 / 2 <= n5 + n7 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 <= n5 + n7 && n + n3 + 5 >= n5 + n7 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 <= n5 + n7 && n + n3 + 5 >= n5 + n7 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 <= n5 + n7 && n + n3 + 5 >= n5 + n7 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 <= n5 + n7 && n + n3 + 5 >= n5 + n7 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 <= n5 + n7 && n + n3 + 5 >= n5 + n7 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + 3 * n3 / 4 >= n5 + n7 && n + n3 / 2 <= n5 + n7 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 / 2 >= n5 + n7 && n + n3 / 4 <= n5 + n7 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + 3 * n3 / 4 >= n5 + n7 && n + n3 / 2 <= n5 + n7 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 / 2 >= n5 + n7 && n + n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n + 3 * n3 / 4 >= n5 + n7 && n + n3 / 2 <= n5 + n7 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 / 2 >= n5 + n7 && n + n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + 3 * n3 / 4 >= n5 + n7 && n + n3 / 2 <= n5 + n7 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 2 >= n5 + n7 && n + n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + 3 * n3 / 4 >= n5 + n7 && n + n3 / 2 <= n5 + n7 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 2 >= n5 + n7 && n + n3 / 4 <= n5 + n7 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 >= n5 + n7 && n + 3 * n3 / 4 <= n5 + n7 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 <= n5 + n7 && n + n3 + 5 >= n5 + n7 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + 3 * n3 / 4 >= n5 + n7 && n + n3 / 2 <= n5 + n7 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 / 2 >= n5 + n7 && n + n3 / 4 <= n5 + n7 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + n7 / 4 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 4 && n <= n5 + n7 / 2 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 2 && n <= n5 + 3 * n7 / 4 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n5 <= n && n <= n5 + n7 / 4 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n5 <= n && n <= n5 + n7 / 4 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 4 && n <= n5 + n7 / 2 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 4 && n <= n5 + n7 / 2 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 2 && n <= n5 + 3 * n7 / 4 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 2 && n <= n5 + 3 * n7 / 4 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + n7 / 4 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 4 && n <= n5 + n7 / 2 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitMidZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 2 && n <= n5 + 3 * n7 / 4 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n5 <= n && n <= n5 + n7 / 4 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitMidZone = true;
                bl = true;
            } else if (n5 <= n && n <= n5 + n7 / 4 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitMidZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 4 && n <= n5 + n7 / 2 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 4 && n <= n5 + n7 / 2 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 2 && n <= n5 + 3 * n7 / 4 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitTopZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 2 && n <= n5 + 3 * n7 / 4 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitTopZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + n7 / 4 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 4 && n <= n5 + n7 / 2 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 2 && n <= n5 + 3 * n7 / 4 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + n7 / 4 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 4 && n <= n5 + n7 / 2 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 2 && n <= n5 + 3 * n7 / 4 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + n7 / 4 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 4 && n <= n5 + n7 / 2 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n >= n5 + n7 / 2 && n <= n5 + 3 * n7 / 4 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            }
        } else if (!this.facingRight) {
            // With the viewfinder at x 80 and width 42 the marks are 90, 101 and 111. An animal at
            // x 85 with width 40 and its height inside grades lower here; one at x 78 pokes out by
            // 2 pixels, misses this test, and grades lower at the 5-pixel band below.
            if (n <= n5 && n + n3 / 4 >= n5 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n <= n5 && n + n3 / 4 >= n5 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n >= n5 && n <= n5 + 5 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitMidZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 4 <= n5 && n + n3 / 2 >= n5 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n + n3 / 2 <= n5 && n + 3 * n3 / 4 >= n5 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n5 + n7 >= n + n3 && n + n3 >= n5 + 3 * n7 / 4 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n5 + 3 * n7 / 4 >= n + n3 && n + n3 >= n5 + n7 / 2 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n5 + n7 / 2 >= n + n3 && n + n3 >= n5 + n7 / 4 && n6 >= n2 && n6 + n8 <= n2 + n4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n5 + n7 >= n + n3 && n + n3 >= n5 + 3 * n7 / 4 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n5 + n7 >= n + n3 && n + n3 >= n5 + 3 * n7 / 4 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n5 + 3 * n7 / 4 >= n + n3 && n + n3 >= n5 + n7 / 2 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n5 + 3 * n7 / 4 >= n + n3 && n + n3 >= n5 + n7 / 2 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n5 + n7 / 2 >= n + n3 && n + n3 >= n5 + n7 / 4 && n2 >= n6 && n2 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n5 + n7 / 2 >= n + n3 && n + n3 >= n5 + n7 / 4 && n6 >= n2 && n6 <= n2 + n4 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n5 + n7 >= n + n3 && n + n3 >= n5 + 3 * n7 / 4 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitLowerZone = true;
                bl = true;
            } else if (n5 + 3 * n7 / 4 >= n + n3 && n + n3 >= n5 + n7 / 2 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitMidZone = true;
                bl = true;
            } else if (n5 + n7 / 2 >= n + n3 && n + n3 >= n5 + n7 / 4 && n2 + n4 >= n6 + 3 * n8 / 4 && n2 + n4 <= n6 + n8) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n5 + n7 >= n + n3 && n + n3 >= n5 + 3 * n7 / 4 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitMidZone = true;
                bl = true;
            } else if (n5 + 3 * n7 / 4 >= n + n3 && n + n3 >= n5 + n7 / 2 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n5 + n7 / 2 >= n + n3 && n + n3 >= n5 + n7 / 4 && n2 + n4 >= n6 + n8 / 2 && n2 + n4 <= n6 + 3 * n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n5 + n7 >= n + n3 && n + n3 >= n5 + 3 * n7 / 4 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n5 + 3 * n7 / 4 >= n + n3 && n + n3 >= n5 + n7 / 2 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n5 + n7 / 2 >= n + n3 && n + n3 >= n5 + n7 / 4 && n2 + n4 >= n6 + n8 / 4 && n2 + n4 <= n6 + n8 / 2) {
                this.hitTopZone = true;
                bl = true;
            } else if (n5 + n7 >= n + n3 && n + n3 >= n5 + 3 * n7 / 4 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitUpperZone = true;
                bl = true;
            } else if (n5 + 3 * n7 / 4 >= n + n3 && n + n3 >= n5 + n7 / 2 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            } else if (n5 + n7 / 2 >= n + n3 && n + n3 >= n5 + n7 / 4 && n2 + n4 >= n6 && n2 + n4 <= n6 + n8 / 4) {
                this.hitTopZone = true;
                bl = true;
            }
        }
        // False when no band matched; no flag was set, so drawResult makes no award for this call.
        return bl;
    }
}
