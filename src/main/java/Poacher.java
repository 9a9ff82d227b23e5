import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One walking target with its own movement, pause and scoring state. run() loads the six images
 * that all instances share.
 */
public class Poacher implements Runnable {

    // parent midlet
    BigGameSafari_SE1 game;

    /***************************************************
     * declare variables
     ***************************************************/
    // declare variables for target
    int score = 0;
    /**
     * Set in drawResult: variant is 0 to 2 and direction is 1 or -1.
     */
    int variant;
    int direction;

    int frame = 0;
    int offsetX = 0;              // X display offset of target
    int baseY = 0;
    /**
     * Counts down while the target stands still after a hit; any non-zero value stops movement.
     */
    int pauseTicks = 0;
    /**
     * Negative during the recoil period and counts up to 0.
     */
    int recoilTimer = 0;

    boolean hitBullseye;
    boolean hitOuterLeft;
    boolean hitMidZone;
    boolean hitInnerZone;
    boolean hitOuterRight;

    boolean hit = false;
    boolean facingRight;
    boolean inTarget;
    boolean failHit;

    // declare variables for target images
    static boolean imagesLoaded;
    static Image elephantImage1;
    static Image elephantImage2;
    static Image elephantImage3;
    static Image elephantImage1Flipped;
    static Image elephantImage2Flipped;
    static Image elephantImage3Flipped;

    // declare variable for random numbers generation
    Random random = new Random();


    /**
     * Constructor.
     */
    Poacher(BigGameSafari_SE1 game, int baseY) {

        // reference parent class
        this.game = game;

        // position target on screen
        this.baseY = baseY;

    }

    /**
     * When an object implementing interface Runnable is used to create a
     * thread, starting the thread causes the object's run method to be called
     * in that separately executing thread.
     */
    public void run() {

        // load images
        try {

            // The flag is set before any image is created, so it reads true even when a load
            // throws. Images after the failing one stay null, and drawing a null image throws
            // NullPointerException.
            imagesLoaded = true;

            // load images
            elephantImage1 = Image.createImage("/elephant1.png");
            elephantImage2 = Image.createImage("/elephant2.png");
            elephantImage3 = Image.createImage("/elephant3.png");

            elephantImage1Flipped = Image.createImage("/elephant1_f.png");
            elephantImage2Flipped = Image.createImage("/elephant2_f.png");
            elephantImage3Flipped = Image.createImage("/elephant3_f.png");

        } catch (Exception ex) {

        }

    }

    /**
     * Update animation frame
     */
    public void updateWalk(Graphics g, int walkSpeed, int walkIncrement) {

        // While paused, neither the animation frame nor the position advances.
        if (pauseTicks == 0) {

            frame++;

            // Frame cycles from 0 to 29, and draw picks one image per block of ten frames.
            if (frame >= 30) {
                frame = 0;
            }


            if (facingRight) {
                // Position changes only on frames divisible by walkSpeed, so walkSpeed must not be
                // zero. With walkSpeed 3 and walkIncrement 2, the target makes 10 steps, or 20
                // pixels, per 30-frame cycle.
                if (frame % walkSpeed == 0) {
                    offsetX = offsetX + walkIncrement;
                }
                // The offset is clamped to the range -326 to 454, and the direction flips at
                // either end.
                if (offsetX >= 454) {
                    facingRight = false;
                    offsetX = 454;
                }

            } else {

                if (frame % walkSpeed == 0) {
                    offsetX = offsetX - walkIncrement;
                }
                if (offsetX <= -326) {
                    facingRight = true;
                    offsetX = -326;
                }

            }

        }


        // Zone checks are skipped during recoil. Once hit is true, the later checks are skipped as
        // well, so hit stays true until recoil ends.
        if (recoilTimer == 0) {

            if (!hit) {

                // Each zone is 90x66 at y 60, at x -70, 150 and 300 from the backdrop. The 70x50
                // elephant box must lie strictly inside one of them.
                hit = isContained(g, -70 + game.gameState.farScroll, 60, 90, 66,           // zone
                        game.gameState.farScroll + offsetX, baseY, 70, 50);    // elephant position and size
            }

            if (!hit) {

                hit = isContained(g, 150 + game.gameState.farScroll, 60, 90, 66,           // zone
                        game.gameState.farScroll + offsetX, baseY, 70, 50);    // elephant position and size
            }

            if (!hit) {

                hit = isContained(g, 300 + game.gameState.farScroll, 60, 90, 66,           // zone
                        game.gameState.farScroll + offsetX, baseY, 70, 50);    // elephant position and size
            }
        }


        // remain paused after being hit for a random period of time
        if (hit) {

            // A new pause starts only from the idle state, with a 1-in-10 chance per call.
            // pauseTicks becomes 0 to 59, and a 0 means no pause, so the chance repeats on the
            // next call.
            if ((pauseTicks == 0) && (recoilTimer == 0)) {

                if ((Math.abs(random.nextInt() % 10) == 0)) {
                    pauseTicks = Math.abs(random.nextInt() % 60);
                }

            }

        }

        // decrement pause counter
        if (pauseTicks > 0) {

            pauseTicks--;

            // if counter has expired, start the recoil timeout
            if (pauseTicks == 0) {
                // The recoil timer is set here and then incremented in the same call, so it lasts
                // 90 calls in total. During recoil, hit stays true and zone checks are skipped,
                // which blocks a new pause.
                recoilTimer = -90;
            }
        }

        // increment recoil timeout
        if (recoilTimer < 0) {

            recoilTimer++;

            // when recoil timeout has reached zero, set hit to false
            if (recoilTimer == 0) {
                // This is the only place hit is cleared, and clearing it re-enables the zone
                // checks above.
                hit = false;
            }

        }

    }


    /**
     * Hovered is updated only while no photo is taken and no animal is framed; otherwise it keeps
     * its last value. The 12x12 crosshair box is centred by subtracting 6.
     */
    public void checkShot(Graphics g) {
        if (!game.gameState.misPhoto) {
            if (!game.gameState.poacherInPhoto) {
                failHit = isWithin(g,
                        (game.gameState.farScroll) + offsetX,                    // elephant X position
                        baseY,
                        70,                                                   // elephant width
                        50,                                                   // elephant height
                        game.gameState.screenWidth / 2 + game.gameState.cameraX - 6,          // crosshair X position
                        game.gameState.screenHeight / 2 + game.gameState.cameraY - 6,         // crosshair Y position
                        12, 12);                                                                  // crosshair dimensions
            }
        }
    }


    /**
     * Checks to see if object is within boundary or not
     */
    public boolean isWithin(Graphics g, int z1, int z2, int length1, int length2, int x, int y, int height, int width) {

        // The inequalities are strict, so a box touching an edge counts as outside. Height extends
        // x and width extends y.
        boolean inside = false;

        // left
        if ((x > z1) && ((x + height) < (z1 + length1))) {

            // top and bottom
            if ((y > z2) && ((y + width) < (z2 + length2))) {

                inside = true;

            }

        }

        return inside;

    }


    public void drawResult(Graphics g) {

        // The target box is 42x28. The crosshair box is the same size
        // and is centred on screen centre plus scroll by subtracting half of each side, 21 and 14.

        if (!game.gameState.misPhoto) {
            if (!game.gameState.poacherInPhoto) {

                if (facingRight) {

                    // When moving right, the target box starts 28 pixels into the sprite.
                    inTarget = classifyHit(g,
                            28 + game.gameState.farScroll + offsetX,                   // elephant X position
                            baseY,
                            42, 28,                                                   // elephant dimensions
                            game.gameState.screenWidth / 2 + game.gameState.cameraX - 21,          // crosshair X position
                            game.gameState.screenHeight / 2 + game.gameState.cameraY - 14,         // crosshair Y position
                            42, 28);                                                  // crosshair dimensions

                } else {

                    inTarget = classifyHit(g,
                            game.gameState.farScroll + offsetX,                   // elephant X position
                            baseY,
                            42, 28,                                                   // elephant dimensions
                            game.gameState.screenWidth / 2 + game.gameState.cameraX - 21,          // crosshair X position
                            game.gameState.screenHeight / 2 + game.gameState.cameraY - 14,         // crosshair Y position
                            42, 28);                                                  // crosshair dimensions

                }

                // Points are a base value plus or minus 0, 5 or 10. For a bullseye, 100 becomes 90
                // to 110; for the outer right zone, 10 becomes 0 to 20. The remainder lies in -2
                // to 2, so Math.abs always gives a variant of 0 to 2.
                if (inTarget) {

                    // random variation of the awarded points
                    variant = Math.abs(random.nextInt() % 3);

                    // random sign of the variation (1 or -1)
                    if ((Math.abs(random.nextInt() % 2) == 0)) {
                        direction = 1;
                    } else {
                        direction = -1;
                    }

                    // award bonus points
                    if (hitBullseye) {
                        score = 100 + (variant * direction * 5);

                        // award points for successful shot
                        if (game.gameState.pressed == 0) {
                            game.gameState.photoCount += score;
                            game.gameState.score += score;
                        }
                    } else if (hitOuterLeft) {
                        score = 75 + (variant * direction * 5);

                        // award points for successful shot
                        if (game.gameState.pressed == 0) {
                            game.gameState.photoCount += score;
                            game.gameState.score += score;
                        }
                    } else if (hitMidZone) {
                        score = 50 + (variant * direction * 5);

                        // award points for successful shot
                        if (game.gameState.pressed == 0) {
                            game.gameState.photoCount += score;
                            game.gameState.score += score;
                        }
                    } else if (hitInnerZone) {
                        score = 25 + (variant * direction * 5);

                        // award points for successful shot
                        if (game.gameState.pressed == 0) {
                            game.gameState.photoCount += score;
                            game.gameState.score += score;
                        }
                    } else if (hitOuterRight) {
                        score = 10 + (variant * direction * 5);

                        // award points for successful shot
                        if (game.gameState.pressed == 0) {
                            game.gameState.photoCount += score;
                            game.gameState.score += score;
                        }
                    }

                }

            }
        }

        // The reset runs on every call, even when nothing was scored, because classifyHit only
        // ever sets these flags and a stale zone would otherwise score the next shot.
        hitBullseye = false;
        hitOuterLeft = false;
        hitMidZone = false;
        hitInnerZone = false;
        hitOuterRight = false;


    }


    /**
     * Draw elephant
     */
    public void draw(Graphics g, int xPosition, boolean faceLeft, int offsetX, int frame) {

        // faceLeft selects the unflipped images. The offsetX and frame parameters shadow the
        // fields, so the values passed in are what get drawn. A frame of 30 or more draws nothing.
        if (faceLeft == true) {

            if (frame < 10) {
                g.drawImage(elephantImage1, xPosition + offsetX, baseY, Graphics.LEFT | Graphics.TOP);
            } else if (frame < 20) {
                g.drawImage(elephantImage2, xPosition + offsetX, baseY, Graphics.LEFT | Graphics.TOP);
            } else if (frame < 30) {
                g.drawImage(elephantImage3, xPosition + offsetX, baseY, Graphics.LEFT | Graphics.TOP);
            }

        } else {

            if (frame < 10) {
                g.drawImage(elephantImage1Flipped, xPosition + offsetX, baseY, Graphics.LEFT | Graphics.TOP);
            } else if (frame < 20) {
                g.drawImage(elephantImage2Flipped, xPosition + offsetX, baseY, Graphics.LEFT | Graphics.TOP);
            } else if (frame < 30) {
                g.drawImage(elephantImage3Flipped, xPosition + offsetX, baseY, Graphics.LEFT | Graphics.TOP);
            }

        }

    }


    /**
     * This method is used to test if the second rectangle is completely
     * within the first one.
     */
    public boolean isContained(Graphics g, int z1, int z2, int length1, int length2, int x, int y, int height, int width) {

        // This is the same strict containment test as isWithin.
        boolean inside = false;

        // left
        if ((x > z1) && ((x + height) < (z1 + length1))) {

            // top and bottom
            if ((y > z2) && ((y + width) < (z2 + length2))) {

                inside = true;

            }

        }

        return inside;

    }


    /**
     * Checks which zone of the target the cross hairs are in and sets
     * the matching hit flag
     */
    public boolean classifyHit(Graphics g, int z1, int z2, int length1, int length2, int x, int y, int height, int width) {

        // Only the first matching branch runs, and it sets exactly one hit flag. Flags are never
        // cleared here, so drawResult resets them after each call. With the 42x28 boxes that
        // drawResult passes, the integer fractions are length1/10 = 4, length1/4 = 10, length1/2 =
        // 21, 3*length1/4 = 31, 9*length1/10 = 37 and length2/4 = 7.
        boolean inside = false;


        // bullseye
        if ((x == z1) && (x + height == (z1 + length1)) && (y == z2) && (y + width == (z2 + length2))) {

            hitBullseye = true;

            inside = true;

        }


        // moving right
        else if (facingRight) {

            // The ranges overlap, so the order of the tests decides the zone. With exact vertical
            // alignment, x = z1 + 5 lands here as outer left, while x = z1 + 15 fails this test
            // and falls through to the mid zone below.
            if ((x >= z1) && (x <= (z1 + length1 / 4)) && (y == z2) && (y + width == (z2 + length2))) {

                inside = true;

                hitOuterLeft = true;

            } else if ((x >= z1) && (x <= (z1 + length1 / 2)) && (y == z2) && (y + width == (z2 + length2))) {

                inside = true;

                hitMidZone = true;

            } else if (((x + height) <= (z1 + length1)) && ((x + height) >= (z1 + ((3 * length1) / 4))) && (y <= z2) && ((y + 16) >= z2)) {

                inside = true;

                hitMidZone = true;

            } else if (((x >= z1) && (x <= (z1 + (length1 / 4)))) && ((y >= z2) && ((y + 16) <= (z2 + (length2 / 4))))) {

                inside = true;

                hitMidZone = true;

            } else if (((x >= z1) && (x <= (z1 + (length1 / 4)))) && ((y <= z2) && ((y + 16) >= z2))) {

                inside = true;

                hitMidZone = true;

            } else if ((((x + height) <= (z1 + length1)) && ((x + height) >= (z1 + ((9 * length1) / 10)))) && ((y >= z2) && (y <= (z2 + 8)))) {

                inside = true;

                hitMidZone = true;

            } else if (((x >= z1) && (x <= (z1 + (length1 / 10)))) && ((y >= z2) && (y <= (z2 + 8)))) {

                inside = true;

                hitOuterLeft = true;

            } else if (((x <= (z1 + length1)) && (x >= (z1 + (length1 / 2)))) && (y == z2) && (y + width == (z2 + length2))) {

                inside = true;

                hitInnerZone = true;

            } else if (((x >= z1) && (x <= (z1 + (length1 / 2)))) && ((y >= z2) && ((y + 16) <= (z2 + (length2 / 4))))) {

                inside = true;

                hitInnerZone = true;

            } else if (((x >= z1) && (x <= (z1 + (length1 / 2)))) && ((y <= z2) && ((y + 16) >= z2))) {

                inside = true;

                hitInnerZone = true;

            } else if (((x <= (z1 + length1)) && (x >= (z1 + (length1 / 2)))) && ((y >= z2) && ((y + 16) <= (z2 + (length2 / 4))))) {

                inside = true;

                hitOuterRight = true;

            } else if (((x <= (z1 + length1)) && (x >= (z1 + (length1 / 2)))) && ((y <= z2) && ((y + 16) >= z2))) {

                inside = true;

                hitOuterRight = true;

            } else if (((x >= z1) && (x <= (z1 + (length1 / 2)))) && ((y >= z2) && (y <= (z2 + 8)))) {

                inside = true;

                hitMidZone = true;

            } else if (((x <= (z1 + length1)) && (x >= (z1 + (length1 / 2)))) && ((y >= z2) && (y <= (z2 + 8)))) {

                inside = true;

                hitInnerZone = true;

            } else {

                inside = false;

            }

        }


        // moving left
        else if ((facingRight == false)) {

            // Mirrors the right-moving tests by measuring the crosshair's right edge, x + height,
            // against fractions of the target width instead of its left edge.
            if ((x <= z1) && ((x + height) >= (z1 + ((3 * length1) / 4))) && (y == z2) && (y + width == (z2 + length2))) {

                inside = true;

                hitOuterLeft = true;

            } else if (((x + height) >= (z1 + (length1 / 2))) && (x <= z1) && (y == z2) && (y + width == (z2 + length2))) {

                inside = true;

                hitMidZone = true;

            } else if (((x <= z1) && ((x + height) >= (z1 + ((3 * length1) / 4)))) && ((y >= z2) && ((y + 16) <= (z2 + (length2 / 4))))) {

                inside = true;

                hitMidZone = true;

            } else if (((x >= z1) && (x <= (z1 + (length1 / 4)))) && ((y <= z2) && ((y + 16) >= z2))) {

                inside = true;

                hitMidZone = true;

            } else if (((x <= z1) && ((x + height) >= (z1 + ((3 * length1) / 4)))) && ((y <= z2) && ((y + 16) >= z2))) {

                inside = true;

                hitMidZone = true;

            } else if (((x <= z1) && ((x + height) >= (z1 + ((9 * length1) / 10)))) && ((y >= z2) && (y <= (z2 + 8)))) {

                inside = true;

                hitOuterLeft = true;

            } else if (((x >= z1) && (x <= (z1 + (length1 / 10)))) && ((y >= z2) && (y <= (z2 + 8)))) {

                inside = true;

                hitMidZone = true;

            } else if (((x + height) <= (z1 + (length1 / 2))) && (x + height) >= z1 && (y == z2) && (y + width == (z2 + length2))) {

                inside = true;

                hitInnerZone = true;

            } else if (((x + height) >= (z1 + (length1 / 2))) && (x <= z1) && ((y >= z2) && ((y + 16) <= (z2 + (length2 / 4))))) {

                inside = true;

                hitInnerZone = true;

            } else if (((x + height) >= (z1 + (length1 / 2))) && (x <= z1) && ((y <= z2) && ((y + 16) >= z2))) {

                inside = true;

                hitInnerZone = true;

            } else if (((x + height) <= (z1 + (length1 / 2))) && (x + height) >= z1 && ((y >= z2) && ((y + 16) <= (z2 + (length2 / 4))))) {

                inside = true;

                hitOuterRight = true;

            } else if (((x + height) <= (z1 + (length1 / 2))) && (x + height) >= z1 && ((y <= z2) && ((y + 16) >= z2))) {

                inside = true;

                hitOuterRight = true;

            } else if (((x + height) >= (z1 + (length1 / 2))) && (x <= z1) && ((y >= z2) && ((y) <= (z2 + 8)))) {

                inside = true;

                hitMidZone = true;

            } else if (((x + height) <= (z1 + (length1 / 2))) && (x + height) >= z1 && ((y >= z2) && (y <= (z2 + 8)))) {

                inside = true;

                hitInnerZone = true;

            } else {

                inside = false;

            }

        }


        return inside;

    }

}
