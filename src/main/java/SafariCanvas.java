/*
 * Runs a safari photo game on a fixed 128 x 128 MIDP canvas, where each paint call both advances
 * the game by one step and draws the result. Key handlers only set flags such as lastMove,
 * takingPhoto, firePressed, gunSelected and paused, and paint acts on them on its next call. A
 * photo freezes the animals' state into the shot fields and, when its score ties or beats
 * bestScore, into the best fields; viewFinalPhoto replays those through the same per-level scene
 * methods. Levels 1 and 2 add spawning poachers and a rifle, while levels 3 and 4 use only the
 * camera. Two parallax layers, nearScroll and farScroll, stay within ±256, and the cursor offset
 * cameraX/cameraY sits on top of them.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Works as a Runnable only to load images; all game stepping happens inside paint.
 */
public class SafariCanvas extends Canvas implements Runnable{

    /**
     * Owner object that holds the animals, poachers, the menu canvas and the display that this
     * class switches between.
     */
    BigGameSafari_SE1 game;

    /**
     * Shared source for every spawn decision. Math.abs(nextInt() % n) always lands in 0..n-1,
     * because the Java remainder keeps the dividend's sign.
     */
    Random random = new Random();
    /**
     * Fixed at 128 by the constructor. The HUD bar and message boxes also hard-code 128, so these
     * must stay in step with them.
     */
    int screenWidth;
    int screenHeight;
    int score;
    /**
     * Highest photo score in the current level. The save methods test it with <=, so a later photo
     * with an equal score replaces the stored best.
     */
    int bestScore = 0;
    /**
     * When zero, viewFinalPhoto shows "No Photos Taken", and level 3 ends in gameover instead of
     * levelchange.
     */
    int photoCount;
    int shotCount;
    int frameCount = 0;
    /**
     * Set to 1 by finishLevel.
     */
    int gameOver = 0;
    int gameStarted;
    /**
     * Counts spawnAnimal calls; every tenth call, counting from call zero, advances spawnTimer by
     * one.
     */
    int spawnTick;
    /**
     * Frames left in the level, decremented once per unpaused paint. Both 1500 at /15 for levels 1
     * to 3 and 3000 at /30 for level 4 start the HUD at 100.
     */
    int gameTime;
    /**
     * Horizontal cursor offset from screen centre, limited to ±40 with the camera and ±55 with the
     * rifle. It only changes once a scroll layer has hit its edge.
     */
    int cameraX = 0;
    /**
     * Foreground scroll. It moves 10 px per frame, against 8 px for farScroll, which gives the
     * parallax, and it is clamped to ±256.
     */
    int nearScroll = 0;
    /**
     * Vertical cursor offset, moved 4 px per frame and limited to -32..48.
     */
    int cameraY = 0;
    int farScroll;
    int level;
    /**
     * Translation applied in viewFinalPhoto so the best photo's frame appears at the screen
     * centre.
     */
    int translateX;
    int translateY;
    /**
     * Shutter frame counter. At 0 the photo is scored and saved, calls with values 3 to 5 show the
     * flash, and at 15 the shutter closes and the counter returns to 0.
     */
    int pressed;
    /**
     * Non-zero while the "protect the animals" box is shown. It counts up each frame and is
     * cleared at 40.
     */
    int warning;
    /**
     * Non-zero while the poacher hint box is shown. It counts up and is cleared at 50, and while
     * it is set the fire key and movement are ignored.
     */
    int hit;
    int spawnChoice;
    int spawnIndex;
    /**
     * Advanced by spawnAnimal; a spawn attempt happens when it reaches spawnInterval.
     */
    int spawnTimer;
    /**
     * Counts frames after gameTime has run out; the level is left when it reaches 20.
     */
    int timer;
    /**
     * Set to 15 for level 1 and 10 for level 2. With 10, spawnTimer hits 10 at spawnTick 90, then
     * after the reset at ticks 100..190, so attempts come every 100 calls.
     */
    int spawnInterval;
    // Scroll and cursor position at the moment the shutter fired
    int shotNearScroll;
    int shotFarScroll;
    int shotCameraY;
    /**
     * Per-slot animal state at the shutter. The slot order depends on the level: level 3 uses
     * rhino, lion, leopard, elephant2, and level 4 uses sprite0 to sprite4.
     */
    int shotFrame1, shotFrame2, shotFrame3, shotFrame4, shotFrame5;
    int shotOffset1, shotOffset2, shotOffset3, shotOffset4, shotOffset5;
    int shotY1, shotY2, shotY3, shotY4, shotY5;
    // State of the best photo taken so far
    int bestNearScroll;
    int bestFarScroll;
    int bestCameraY;
    int bestFrame1, bestFrame2, bestFrame3, bestFrame4, bestFrame5;
    /**
     * Cursor X of the best photo, which viewFinalPhoto undoes through translateX.
     */
    int bestCameraX = 0;
    int bestOffset1 = 0;
    int bestOffset2 = 0;
    int bestOffset3 = 0;
    int bestOffset4 = 0;
    int bestOffset5 = 0;
    int bestY1, bestY2, bestY3, bestY4, bestY5;
    /**
     * The moving and step slots are filled only for the animals of levels 2 and 3 that take them
     * in their draw calls.
     */
    int shotStep1, shotStep2, shotStep3, shotStep4;
    int bestStep1, bestStep2, bestStep3;
    /**
     * While true, paint draws only the Paused banner and no game state advances.
     */
    boolean paused = false;
    boolean sound = true;
    /**
     * Set by the fire key in camera mode when no shutter is running, and cleared when pressed
     * reaches 15.
     */
    boolean takingPhoto;
    /**
     * While true, the scene is drawn from the best fields. The fire key clears it.
     */
    boolean photoView;
    /**
     * Set when either scroll layer is clamped at ±256. Left and right then move the cursor
     * instead, and it is cleared the next time left or right is handled with cameraX back at 0.
     */
    boolean edgeReached;
    /**
     * Toggled by the 0 key, only in levels 1 and 2.
     */
    boolean gunSelected;
    /**
     * Set by the fire key in rifle mode. paint consumes and clears it, and so does releasing the
     * key.
     */
    boolean firePressed;
    /**
     * Set after the first placement in levels 1 to 3 so those animals are placed once. Level 4
     * never sets it, so idle sprites there are re-placed every frame.
     */
    boolean eleSpawned;
    boolean shotFacing1 = false;
    boolean shotFacing2 = false;
    boolean shotFacing3 = false;
    boolean shotFacing4 = false;
    boolean shotFacing5 = false;
    boolean bestFacing1 = true;
    boolean bestFacing2 = true;
    boolean bestFacing3 = true;
    boolean bestFacing4 = true;
    boolean bestFacing5 = true;
    /**
     * True when a tree box overlaps the frame. A set value makes the next fire or shutter check
     * only clear it.
     */
    boolean misPhoto;
    /**
     * True once a poacher box overlaps the frame during the shutter. It starts the hint message
     * through hit.
     */
    boolean poacherInPhoto;
    boolean idleFlag = false;
    /**
     * Once true, shootPoachers tests no more poachers and checkAnimalShot is skipped.
     */
    boolean poacherHit = false;
    boolean shotMoving1, shotMoving2, shotMoving3, shotMoving4;
    boolean bestMoving1, bestMoving2, bestMoving3, bestMoving4;
    /**
     * Holds "left", "right", "up", "down" or "". Key presses set it, key releases clear it, and
     * updateMovement reads it every frame.
     */
    String lastMove = "";
    Image helpBoard;
    Image directionImage;
    Image directionFlash;
    Image skyImage;
    Image jungleImage;
    Image landImage;
    Image treeImage;
    Image grassImage;
    Image bushImage;
    Image gunIconImage;
    Image cameraIconImage;
    Image cameraCursorImage;
    Image gunCursorImage;

    /**
     * The size is fixed at 128 x 128 here instead of being read from the canvas.
     */
    SafariCanvas(BigGameSafari_SE1 game) {

        // Keeps the owner so every later call can reach the shared game objects through it.
        this.game = game;
        screenWidth = 128;
        screenHeight = 128;
    }

    /**
     * Loads every image that paint draws, so this must finish before the first scene is painted.
     * If one load throws, the exception is swallowed and that image and all later ones stay null.
     */
    public void run() {
        try{
            skyImage = Image.createImage("/sky.png");
            jungleImage = Image.createImage("/bgjungle.png");
            landImage = Image.createImage("/land.png");
            treeImage = Image.createImage("/tree1.png");
            grassImage = Image.createImage("/grass.png");
            bushImage = Image.createImage("/bush1.png");
            gunIconImage = Image.createImage("/gunicon.png");
            cameraIconImage = Image.createImage("/camicon.png");
            cameraCursorImage = Image.createImage("/cameracursor.png");
            gunCursorImage = Image.createImage("/guncursor.png");
            directionImage = Image.createImage("/direction.png");
            directionFlash = Image.createImage("/direction_f.png");
            helpBoard = Image.createImage("/helpboard.png");
        }catch(Exception e){}

    }
    /**
     * One call is one frame. It checks the level end, spawns, moves, handles a rifle shot or
     * shutter, draws the scene (clipped during the shutter), then draws the HUD and any message
     * boxes. The order matters: scores are computed by drawResult before the save methods read
     * them, and the clip is reset before the HUD.
     */
    public void paint(Graphics g) {

        if(!paused) {

            // The timer keeps counting after time runs out, so the end screen comes 20 frames
            // later. Levels 1 and 2 always go to levelchange, level 3 only with at least one
            // photo, and level 4 goes to gameover.
            if(gameTime<=0) {
                timer++;
                if ( timer >= 20) {
                    if(level ==1 ||level ==2){
                        game.canvas.state = "levelchange";
                    }
                    else if(level==3){
                        if(photoCount>0) {
                            game.canvas.state = "levelchange";
                        }
                        else {
                            game.canvas.state = "gameover";
                        }
                    }
                    else if(level ==4) {
                        game.canvas.state = "gameover";
                    }
                    game.canvas.photoView = true;
                    game.display.setCurrent(game.canvas);
                }

            }

            // Runs every unpaused frame, so gameTime keeps dropping below zero during the 20
            // closing frames.
            gameTime--;

            // Poachers spawn only in levels 1 and 2, and never while a photo is being viewed.
            if (!photoView && !game.canvas.photoView && (level==1 || level==2 )) {
                spawnAnimal();
            }

            // In levels 1 to 3 this runs only on the first frame after resetGame. In level 4 it
            // runs every frame to re-place finished sprites.
            if (!eleSpawned) {
                eleSpawnAnimal();
            }

            // Camera movement freezes during the shutter, the photo view and both message boxes.
            if (!takingPhoto && !photoView && hit == 0 && warning == 0) {
                updateMovement();
            }

            if(!photoView && !game.canvas.photoView) {
                updateWalkAndRemove(g);
            }

            // A rifle shot tests poachers only while no animal is marked as wrongly shot, so no
            // new hit registers while the warning is pending.
            if (firePressed) {

                if (level == 1) {
                    if (!game.elephant1.failHit && !game.elephant2.failHit) {
                        shootPoachers(g);
                    }
                }
                else if(level == 2 && !game.trySprite.failHit && !game.newSprite.failHit){
                    shootPoachers(g);
                }
                // The tree test runs for the rifle too. checkAnimalShot is skipped once a poacher
                // has been hit, so one shot can't both hit a poacher and count as shooting an
                // animal.
                if (!misPhoto) {
                    checkPhotoOverlap(g);
                    if(!poacherHit){
                        checkAnimalShot(g);
                    }
                }
                else {
                    misPhoto = false;
                }
                // Cleared here so one press fires once, even if the key is still held.
                firePressed = false;
            }

            // Shutter sequence, running over 15 frames once the fire key starts it.
            if ( takingPhoto && !photoView ) {

                if(!misPhoto) {
                    // Level 4 draws no trees (see drawGrass), so the tree test is skipped there.
                    if (level!=4) {
                        checkPhotoOverlap(g);
                    }
                }
                else {
                    misPhoto = false;
                }
                // Only levels 1 and 2 have poachers to spoil a photo.
                if(level==1){
                    checkPoachersInPhoto(g);
                }
                else if(level==2){
                    checkPoachersInPhoto(g);
                }

                // Runs only on the shutter's first frame. drawResult must come before the save
                // method, because the save reads the score fields to decide whether this photo
                // becomes the best.
                if (pressed == 0) {

                    if (level==1) {
                        game.elephant1.drawResult(g);
                        game.elephant2.drawResult(g);
                        saveFinalPhotoLevel1();
                    }
                    else if(level==2) {
                        game.trySprite.drawResult(g, 1);
                        game.newSprite.drawResult(g, 1);
                        saveFinalPhotoImg();
                    }
                    else if(level==3){
                        game.elephant2.drawResult(g);
                        game.rhino.drawResult(g, 2);
                        game.lion.drawResult(g, 3);
                        game.leopard.drawResult(g, 4);
                        saveFinalPhotoLevel3();
                    }else if(level==4){
                        game.sprite0.drawResult(g);
                        game.sprite1.drawResult(g);
                        game.sprite2.drawResult(g);
                        game.sprite3.drawResult(g);
                        game.sprite4.drawResult(g);
                        saveFinalPhotoLevel4();
                    }
                    // These are the frozen scroll values used by the takingPhoto redraw below.
                    shotCameraY = cameraY;
                    shotNearScroll = nearScroll;
                    shotFarScroll = farScroll;
                }

                // After 15 frames the shutter closes and each animal's score is zeroed, so the
                // next photo starts from nothing.
                pressed+=1;

                if (pressed >= 15) {
                    pressed = 0;
                    takingPhoto = false;
                    misPhoto = false;
                    poacherInPhoto = false;
                    if(level==1){
                        game.elephant1.score = 0;
                        game.elephant2.score = 0;
                    }
                    else if(level==2) {
                        game.trySprite.score = 0;
                        game.newSprite.score = 0;
                    }
                    else if(level ==3){
                        game.elephant2.score =0;
                        game.rhino.score = 0;
                        game.lion.score = 0;
                        game.leopard.score = 0;
                    }else if(level ==4){
                        game.sprite0.score =0;
                        game.sprite1.score =0;
                        game.sprite2.score =0;
                        game.sprite3.score =0;
                        game.sprite4.score =0;
                    }
                }

            }

            // The 46 x 32 rectangle leaves a 2 px border round the 42 x 28 clip set below, so
            // during the shutter only the frame interior shows the scene. Calls with pressed 3 to
            // 5 swap the colours to give the flash. Outside takingPhoto the scene is drawn unclipped
            // over these fills.
            if (!photoView) {
                // Frames 3 to 5 swap to a white screen with a black frame for the flash; every
                // other frame uses a black screen with a white frame.
                if (pressed >= 3 && pressed <= 5) {
                    if (pressed < 6) {
                        g.setColor(255, 255, 255);
                        g.fillRect(0, 0, screenWidth, screenHeight);

                        g.setColor(0, 0, 0);
                        g.fillRect(screenWidth/2 - 23 +cameraX, screenHeight/2 - 16+cameraY, 46, 32);
                    }
                }
                else {
                    g.setColor(0, 0, 0);
                    g.fillRect(0, 0, screenWidth, screenHeight);

                    g.setColor(255, 255, 255);
                    g.fillRect(screenWidth/2 - 23 +cameraX, screenHeight/2 - 16+cameraY, 46, 32);
                }
            }

            if (takingPhoto) {
                // Limits drawing to the frame interior, so only what the photo contains shows
                // during the shutter.
                g.setClip(screenWidth/2 - 21+cameraX, screenHeight/2 -14+cameraY, 42, 28);
            }

            // Picks the scene source: the best photo, the frozen shot fields while the shutter
            // runs, or the live animal state.
            if(photoView) {

                viewFinalPhoto(g);

            }
            else if(takingPhoto){
                if(level==1) {
                    // The shot fields keep the scene frozen at the moment of capture for all 15
                    // shutter frames.
                    drawLevel1Scene(g, shotNearScroll, shotFarScroll, shotFacing1, shotFacing2, shotOffset1, shotOffset2, shotFrame1, shotFrame2);
                }else if(level==2) {
                    drawLevel2Scene(g, shotNearScroll, shotFarScroll, shotFacing1, shotFacing2, shotOffset1, shotOffset2, shotFrame1, shotFrame2, shotMoving1, shotMoving2, shotStep1, shotStep2);
                }
                else if(level==3) {
                    drawLevel3Scene(g, shotNearScroll, shotFarScroll, shotFacing1, shotFacing2, shotFacing3, shotFacing4, shotOffset1, shotOffset2, shotOffset3, shotOffset4, shotFrame1, shotFrame2, shotFrame3, shotFrame4, shotMoving1, shotMoving2, shotMoving3, shotStep1, shotStep2, shotStep3);
                }else if(level==4) {
                    drawLevel4Scene(g, shotNearScroll, shotFarScroll, shotFacing1, shotFacing2, shotFacing3, shotFacing4, shotFacing5, shotOffset1, shotOffset2, shotOffset3, shotOffset4, shotOffset5, shotY1, shotY2, shotY3, shotY4, shotY5,
                            shotFrame1, shotFrame2, shotFrame3, shotFrame4, shotFrame5);
                }

            }else if(level==1){
                // Live scene for level 1, drawn unclipped over the black-and-white fills.
                drawLevel1Scene(g, nearScroll, farScroll, game.elephant1.facingRight, game.elephant2.facingRight, game.elephant1.offsetX, game.elephant2.offsetX, game.elephant1.frame, game.elephant2.frame);

            }else if(level==2){
                drawLevel2Scene(g, nearScroll, farScroll, game.trySprite.facingRight, game.newSprite.facingRight, game.trySprite.offsetX, game.newSprite.offsetX, game.trySprite.frame, game.newSprite.frame,
                        game.trySprite.moving, game.newSprite.moving, game.trySprite.step, game.newSprite.step);

            }
            else if(level==3){
                // elephant2 goes in the fourth animal position, the same slot that
                // saveFinalPhotoLevel3 stores it in.
                drawLevel3Scene(g, nearScroll, farScroll, game.rhino.facingRight, game.lion.facingRight, game.leopard.facingRight, game.elephant2.facingRight, game.rhino.offsetX, game.lion.offsetX, game.leopard.offsetX, game.elephant2.offsetX,
                        game.rhino.frame, game.lion.frame, game.leopard.frame, game.elephant2.frame, game.rhino.moving, game.lion.moving, game.leopard.moving,
                        game.rhino.step, game.lion.step, game.leopard.step);

            }else if(level==4){
                drawLevel4Scene(g, nearScroll, farScroll, game.sprite0.facingRight, game.sprite1.facingRight, game.sprite2.facingRight, game.sprite3.facingRight, game.sprite4.facingRight,
                        game.sprite0.offsetX, game.sprite1.offsetX, game.sprite2.offsetX, game.sprite3.offsetX, game.sprite4.offsetX,
                        game.sprite0.y, game.sprite1.y, game.sprite2.y, game.sprite3.y, game.sprite4.y,
                        game.sprite0.frame, game.sprite1.frame, game.sprite2.frame, game.sprite3.frame, game.sprite4.frame);
            }

            // The clip must be reset before the HUD, because takingPhoto and viewFinalPhoto leave it
            // narrowed.
            g.setClip(0,0,screenWidth,screenHeight);

            // HUD text colour.
            g.setColor(255,228,117);

            if(takingPhoto){
                // The condition reduces to cameraY > 0, which puts the label above the frame when
                // the cursor is low and below it otherwise. With cameraY 40 the label sits at y
                // 71, above the frame at 88..120. With cameraY -32 it sits at y 49, just under the
                // frame at 16..48.
                if(screenHeight/2 + cameraY > screenHeight/2){
                    if(level == 1){
                        g.drawString(""  + (game.elephant1.score + game.elephant2.score) + " points", screenWidth/2 + cameraX, screenHeight/2 - 30 + cameraY - 3, Graphics.TOP | Graphics.HCENTER);
                    }
                    else if(level == 2){
                        g.drawString("" + (game.trySprite.score + game.newSprite.score) + " points", screenWidth/2 + cameraX, screenHeight/2 - 30 + cameraY - 3, Graphics.TOP | Graphics.HCENTER);
                    }
                    else if(level==3){
                        g.drawString(""+(game.elephant2.score + game.rhino.score+game.lion.score+ game.leopard.score) + " points", screenWidth/2 + cameraX, screenHeight/2-30 + cameraY - 3, Graphics.TOP | Graphics.HCENTER);
                    }
                    else if(level==4){
                        g.drawString(""+(game.sprite0.score + game.sprite1.score+game.sprite2.score+ game.sprite3.score+ game.sprite4.score) + " points", screenWidth/2 + cameraX, screenHeight/2-30 + cameraY - 3, Graphics.TOP | Graphics.HCENTER);
                    }
                }
                else if(level == 1){
                    g.drawString(""  + (game.elephant1.score + game.elephant2.score) + " points", screenWidth/2 + cameraX, screenHeight/2 + 20 + cameraY - 3, Graphics.TOP | Graphics.HCENTER);
                }
                else if(level == 2){
                    g.drawString("" + (game.trySprite.score + game.newSprite.score) + " points", screenWidth/2 + cameraX, screenHeight/2 + 20 + cameraY - 3, Graphics.TOP | Graphics.HCENTER);
                }
                else if(level==3){
                    g.drawString(""+(game.elephant2.score + game.rhino.score+game.lion.score+ game.leopard.score) + " points", screenWidth/2 + cameraX, screenHeight/2 + 20 +cameraY - 3, Graphics.TOP | Graphics.HCENTER);
                }
                else if(level==4){
                    g.drawString(""+(game.sprite0.score + game.sprite1.score+game.sprite2.score+ game.sprite3.score+ game.sprite4.score) + " points", screenWidth/2 + cameraX, screenHeight/2 + 20 +cameraY - 3, Graphics.TOP | Graphics.HCENTER);
                }
            }

            // Brown top bar, 17 px tall, behind the score, timer and tool icon.
            g.setColor(133,46,0);

            g.fillRect(0,0,128,17);

            g.setColor(255,228,117);

            //Score
            g.drawString(""+score, 10, 2, Graphics.TOP | Graphics.LEFT);

            // Level 4 divides by 30 because it starts at 3000 frames, so every level shows 100 at
            // the start.
            if(level ==1  || level ==2 || level ==3) {
                //general timer for levels 1 to 3
                g.drawString("" + gameTime / 15, screenWidth - 30, 2, Graphics.TOP | Graphics.LEFT);
            }else if(level==4) {
                g.drawString(""+gameTime/30, screenWidth-30, 2, Graphics.TOP |Graphics.LEFT);
            }

            // The rifle icon is drawn 10 px right of centre and the camera icon at the centre.
            if(gunSelected){
                g.drawImage(gunIconImage, screenWidth/2 + 10, 6, Graphics.TOP | Graphics.HCENTER);
            }
            else {
                g.drawImage(cameraIconImage, screenWidth/2 , 6, Graphics.TOP | Graphics.HCENTER);
            }

            // The rifle cursor is always drawn. The camera cursor is hidden during the shutter and
            // the photo view, where the frame itself shows.
            if(gunSelected){
                g.drawImage(gunCursorImage, screenWidth/2 + cameraX, screenHeight/2 + cameraY, Graphics.VCENTER | Graphics.HCENTER);

            }else if(!photoView && !takingPhoto) {
                g.drawImage(cameraCursorImage, screenWidth / 2 + cameraX, screenHeight / 2 + cameraY, Graphics.VCENTER | Graphics.HCENTER);
            }

            // The hint waits until the shutter has closed (pressed back at 0). It then stays for
            // up to 50 frames counted in hit, after which poacherInPhoto is cleared.
            if(hit!=0 && pressed == 0){
                g.setColor(255,228,117);
                g.fillRect(0,18,128,59);

                g.setColor(0,0,0);

                g.drawString("Use the gun to get", screenWidth/2, 19, Graphics.TOP | Graphics.HCENTER);
                g.drawString("rid of the poachers.", screenWidth/2, 33, Graphics.TOP | Graphics.HCENTER);
                g.drawString("Press 0 to", screenWidth/2, 47, Graphics.TOP | Graphics.HCENTER);
                g.drawString("shift to the rifle", screenWidth/2, 61, Graphics.TOP | Graphics.HCENTER);
                g.setClip(0,0,screenWidth,screenHeight);

                // hit may already be above 1 here, because checkPoachersInPhoto raises it on every
                // shutter frame while a poacher is flagged.
                hit+=1;
                if(hit >=50) {
                    poacherInPhoto =false;
                    hit = 0;
                }
            }

            // Shows for 40 frames counted in warning. Only levels 1 and 2 raise warning, and only
            // they clear their animals' failHit here.
            if(warning!=0){

                g.setColor(255,228,117);
                g.fillRect(0,18,128,59);

                g.setColor(0,0,0);

                g.drawString("Careful", screenWidth/2, 19, Graphics.TOP | Graphics.HCENTER);
                g.drawString("you have to", screenWidth/2, 33, Graphics.TOP | Graphics.HCENTER);
                g.drawString("protect the animals", screenWidth/2, 47, Graphics.TOP | Graphics.HCENTER);
                g.drawString("not shoot them", screenWidth/2, 61, Graphics.TOP | Graphics.HCENTER);
                warning+=1;

                if(warning >= 40) {
                    if(level==1) {
                        game.elephant1.failHit = false;
                        game.elephant2.failHit = false;
                        warning = 0;
                    }
                    else if(level ==2) {
                        game.trySprite.failHit = false;
                        game.newSprite.failHit = false;
                        warning = 0;
                    }
                }

            }
        }

        else {

            // Paused frames draw only this banner over the existing screen and advance nothing.
            g.setColor(255,228,117);
            g.fillRect(0,screenHeight/2 - 7,128,16);

            g.setColor(156,112,92);
            g.drawString("Paused", screenWidth/2, screenHeight/2 - 6, Graphics.TOP | Graphics.HCENTER);

        }

    }

    // Checks whether a poacher is inside the photo frame
    public void checkPoachersInPhoto(Graphics g){

        // Each poacher is tested only while none has been found yet, so the first overlap stops
        // the search. The frame is the first rectangle passed and the poacher box the second.
        // Near-track boxes are 25 x 23 at y 105 and follow nearScroll plus offsetX; far-track
        // boxes are 15 x 15 at y 85 and follow farScroll only.
        if(!poacherInPhoto && game.poacher1.state==1){
            poacherInPhoto = deadZone (g, screenWidth/2 + cameraX - 21,screenHeight/2 + cameraY - 14, 42, 28,game.poacher1.x + nearScroll + game.poacher1.offsetX, 105, 25, 23);
        }

        if(!poacherInPhoto && game.poacher2.state==1){
            if(game.poacher2.track == "near"){
                poacherInPhoto = deadZone (g, screenWidth/2 + cameraX - 21,screenHeight/2 + cameraY - 14, 42, 28, game.poacher2.x + nearScroll + game.poacher2.offsetX, 105, 25, 23);
            }else {
                poacherInPhoto = deadZone (g, screenWidth/2 + cameraX - 21,screenHeight/2 + cameraY - 14, 42, 28, game.poacher2.x + farScroll, 85, 15, 15);
            }
        }

        if(!poacherInPhoto && game.poacher3.state==1){
            if(game.poacher3.track == "near"){
                poacherInPhoto = deadZone (g, screenWidth/2 + cameraX - 21,screenHeight/2 + cameraY - 14, 42, 28, game.poacher3.x + nearScroll + game.poacher3.offsetX, 105, 25, 23);
            }else {
                poacherInPhoto = deadZone (g, screenWidth/2 + cameraX - 21,screenHeight/2 + cameraY - 14, 42, 28, game.poacher3.x + farScroll, 85, 15, 15);
            }
        }

        if(!poacherInPhoto && game.poacher4.state==1){
            if(game.poacher4.track == "near"){
                poacherInPhoto = deadZone (g, screenWidth/2 + cameraX - 21,screenHeight/2 + cameraY - 14, 42, 28, game.poacher4.x + nearScroll + game.poacher4.offsetX, 105, 25, 23);
            }else {
                poacherInPhoto = deadZone (g, screenWidth/2 + cameraX - 21,screenHeight/2 + cameraY - 14, 42, 28, game.poacher4.x + farScroll, 85, 15, 15);
            }
        }

        // Poachers 1 and 5 are always spawned on the near track, so they get no far branch.
        if(!poacherInPhoto && game.poacher5.state==1){
            poacherInPhoto = deadZone (g, screenWidth/2 + cameraX - 21,screenHeight/2 + cameraY - 14, 42, 28, game.poacher5.x + nearScroll + game.poacher5.offsetX, 105, 25, 23);
        }

        // A non-zero hit starts the hint message and blocks the fire key and movement until it
        // clears.
        if(poacherInPhoto) {
            hit +=1;
        }

    }

    // Fires the rifle at the cursor and marks the first poacher hit
    public void shootPoachers(Graphics g){

        // The cursor centre is tested as a 1 x 1 box. Near boxes are 25 x 20 at y 105 and far
        // boxes 15 x 15 at y 85. Any poacher with state not 0 is tested, and testing stops after
        // the first hit.
        if(!poacherHit && game.poacher1.state!=0) {
            game.poacher1.shot = game.poacher1.hitTest(g, game.poacher1.x + nearScroll + game.poacher1.offsetX, 105, 25, 20, screenWidth/2 + cameraX, screenHeight/2+ cameraY, 1,1);
            if(game.poacher1.shot) {
                poacherHit = true;
            }
        }
        if(!poacherHit && game.poacher2.state!=0) {
            if(game.poacher2.track == "near") {
                game.poacher2.shot = game.poacher2.hitTest(g, game.poacher2.x + nearScroll + game.poacher2.offsetX, 105, 25, 20, screenWidth/2 + cameraX, screenHeight/2+ cameraY, 1,1);
            }else {
                game.poacher2.shot = game.poacher2.hitTest(g, game.poacher2.x + farScroll, 85, 15, 15, screenWidth/2 + cameraX, screenHeight/2+ cameraY, 1,1);
            }
            if(game.poacher2.shot) {
                poacherHit = true;
            }
        }
        if(!poacherHit && game.poacher3.state!=0) {
            if(game.poacher3.track == "near") {
                game.poacher3.shot = game.poacher3.hitTest(g, game.poacher3.x + nearScroll + game.poacher3.offsetX, 105, 25, 20, screenWidth/2 + cameraX, screenHeight/2+ cameraY, 1,1);
            }else {
                game.poacher3.shot = game.poacher3.hitTest(g, game.poacher3.x + farScroll, 85, 15, 15, screenWidth/2 + cameraX, screenHeight/2+ cameraY, 1,1);
            }
            if(game.poacher3.shot) {
                poacherHit = true;
            }
        }
        if(!poacherHit && game.poacher4.state!=0) {
            if(game.poacher4.track == "near") {
                game.poacher4.shot = game.poacher4.hitTest(g, game.poacher4.x + nearScroll + game.poacher4.offsetX, 105, 25, 20, screenWidth/2 + cameraX, screenHeight/2+ cameraY, 1,1);
            }else {
                game.poacher4.shot = game.poacher4.hitTest(g, game.poacher4.x + farScroll, 85, 15, 15, screenWidth/2 + cameraX, screenHeight/2+ cameraY, 1,1);
            }
            if(game.poacher4.shot) {
                poacherHit = true;
            }
        }
        if(!poacherHit && game.poacher5.state!=0) {
            game.poacher5.shot = game.poacher5.hitTest(g, game.poacher5.x + nearScroll + game.poacher5.offsetX, 105, 25, 20, screenWidth/2 + cameraX, screenHeight/2+ cameraY, 1,1);
            if(game.poacher5.shot) {
                poacherHit = true;
            }
        }
    }

    /**
     * Tries to spawn a poacher once every spawnInterval counts of spawnTimer. Each poacher has a
     * fixed base x on its layer: -200, -80, 50, 200 or 330.
     */
    public void spawnAnimal() {
        if(spawnTick % 10 ==0){
            spawnTimer +=1;
        }

        if (spawnTimer >= spawnInterval) {
            spawnTimer = 0;

            // Picks one of the five poachers at random, 0 to 4.
            spawnChoice = Math.abs(random.nextInt()%5);

            switch (spawnChoice) {
                case 0:
                    if (game.poacher1.state == 0) {
                        // only spawn outside the visible area
                        if (-200 + nearScroll + cameraX >= -25 && -200 + nearScroll + cameraX <= 153) {
                            break;
                        }
                        game.poacher1.state = 1;
                        // Records the layer's scroll at spawn time.
                        game.poacher1.originX = nearScroll;
                        if (Math.abs(random.nextInt()%2)==0) {
                            game.poacher1.mirrored = true;
                        } else {
                            game.poacher1.mirrored = false;
                        }
                        game.poacher1.track = "near";
                        break;
                    }
                    // When the chosen poacher is already active, spawnTimer is set back to the
                    // limit, so the next call draws again instead of waiting.
                    spawnTimer = spawnInterval;
                    break;

                case 1:
                    if (game.poacher2.state == 0) {
                        // The track is chosen before the visibility test, so a skipped spawn can
                        // still change track and originX while state stays 0.
                        if (Math.abs(random.nextInt()%2)==0){
                            game.poacher2.track = "near";
                        } else {
                            game.poacher2.track = "far";
                        }
                        if (game.poacher2.track == "near") {
                            game.poacher2.originX = nearScroll;
                        } else {
                            game.poacher2.originX = farScroll;
                        }
                        if (-80 + game.poacher2.originX + cameraX >= -25 && -80 + game.poacher2.originX + cameraX <= 153) {
                            break;
                        }
                        game.poacher2.state = 1;
                        if (Math.abs(random.nextInt()%2)==0) {
                            game.poacher2.mirrored = true;
                            break;
                        }
                        game.poacher2.mirrored = false;
                        break;
                    }
                    spawnTimer = spawnInterval;
                    break;

                case 2:
                    if (game.poacher3.state == 0) {
                        if (Math.abs(random.nextInt()%2)==0){
                            game.poacher3.track = "near";
                        } else {
                            game.poacher3.track = "far";
                        }
                        if (game.poacher3.track == "near") {
                            game.poacher3.originX = nearScroll;
                        } else {
                            game.poacher3.originX = farScroll;
                        }
                        if (50 + game.poacher3.originX + cameraX >= -25 && 50 + game.poacher3.originX + cameraX <= 153) {
                            break;
                        }
                        game.poacher3.state = 1;
                        if (Math.abs(random.nextInt()%2)==0) {
                            game.poacher3.mirrored = true;
                            break;
                        }
                        game.poacher3.mirrored = false;
                        break;
                    }
                    spawnTimer = spawnInterval;
                    break;

                case 3:
                    if (game.poacher4.state == 0) {
                        if (200 + nearScroll + cameraX >= -25 && 200 + nearScroll + cameraX <= 153) {
                            break;
                        }
                        game.poacher4.state = 1;
                        if (Math.abs(random.nextInt()%2)==0) {
                            game.poacher4.mirrored = true;
                        } else {
                            game.poacher4.mirrored = false;
                        }
                        game.poacher4.originX = nearScroll;
                        game.poacher4.track = "near";
                        break;
                    }
                    spawnTimer = spawnInterval;
                    break;

                case 4:
                    if (game.poacher5.state == 0) {
                        if (330 + nearScroll + cameraX >= -25 && 330 + nearScroll + cameraX <= 153) {
                            break;
                        }
                        game.poacher5.state = 1;
                        game.poacher5.originX = nearScroll;
                        if (Math.abs(random.nextInt()%2)==0) {
                            game.poacher5.mirrored = true;
                        } else {
                            game.poacher5.mirrored = false;
                        }
                        game.poacher5.track = "near";
                        break;
                    }
                    spawnTimer = spawnInterval;
                    break;

                default:
                    break;
            }
        }

        spawnTick++;
    }

    // Checks whether the rifle hit one of the protected animals
    public void checkAnimalShot(Graphics g) {

        // checkShot may set failHit on an animal, and any failHit starts the warning box through
        // warning. Only levels 1 and 2 are checked.
        if(level==1){
            game.elephant1.checkShot(g);
            game.elephant2.checkShot(g);

            if(game.elephant1.failHit || game.elephant2.failHit) {
                warning+=1;
            }
        }
        else if(level ==2){
            game.trySprite.checkShot(g, 1);
            game.newSprite.checkShot(g, 1);
            if(game.trySprite.failHit || game.newSprite.failHit) {
                warning+=1;
            }
        }

    }

    // Marks the photo as spoiled when a tree covers the frame
    public void checkPhotoOverlap(Graphics g){

        // Tree boxes are 75 x 66 at y 60, placed 10 px right of and 1 px below where drawGrass
        // draws treeImage, and they follow farScroll. Example with farScroll 80 and a centred cursor:
        // the tree spans x 20..95 and the frame spans x 43..85, y 50..78. The frame is inside the
        // tree horizontally and the tree top (60) falls within the frame's height, so the photo is
        // spoiled.
        if(!misPhoto){
            misPhoto = deadZone(g, -60 + farScroll, 60, 75, 66, screenWidth / 2 + cameraX - 21, screenHeight / 2 + cameraY - 14, 42, 28);
        }
        if (!misPhoto) {
            // The other two tree boxes sit at 160 and 310, again 10 px right of drawGrass's trees.
            // Each is tested only while no earlier one matched.
            misPhoto = deadZone(g, 160 + farScroll, 60, 75, 66, screenWidth / 2 + cameraX - 21, screenHeight / 2 + cameraY - 14, 42, 28);
        }
        if (!misPhoto) {
            misPhoto = deadZone(g, 310 + farScroll, 60, 75, 66, screenWidth / 2 + cameraX - 21, screenHeight / 2 + cameraY - 14, 42, 28);
        }
    }

    /**
     * Returns true when the two rectangles overlap, with touching edges counting. The nine
     * branches are each combination of the second rectangle being inside the first horizontally,
     * across its left edge or across its right edge, with being inside vertically, across its top
     * or across its bottom. Example: (0,0,10,10) and (10,0,5,10) give 10 <= 10 and 15 >= 10 while
     * vertically inside, so the result is true.
     */
    public boolean deadZone(Graphics g, int photoX, int photoY,int photoWidth, int photoHeight, int newPhotoX, int newPhotoY, int newPhotoWidth,int newPhotoHeight) {

        boolean findWhite;

        if(newPhotoX >= photoX && newPhotoX + newPhotoWidth <= photoX + photoWidth && newPhotoY >= photoY && newPhotoY + newPhotoHeight <= photoY + photoHeight){
            findWhite = true;
        }
        else if(newPhotoX <= photoX && newPhotoX + newPhotoWidth >= photoX && newPhotoY >= photoY && newPhotoY + newPhotoHeight <= photoY + photoHeight){
            findWhite = true;
        }
        else if(newPhotoX <= photoX + photoWidth && newPhotoX + newPhotoWidth >= photoX + photoWidth && newPhotoY >= photoY && newPhotoY + newPhotoHeight <= photoY + photoHeight){
            findWhite = true;
        }
        else if(newPhotoX >= photoX && newPhotoX + newPhotoWidth <= photoX + photoWidth && photoY >= newPhotoY && photoY <= newPhotoY + newPhotoHeight){
            findWhite = true;
        }
        else if(newPhotoX >= photoX && newPhotoX + newPhotoWidth <= photoX + photoWidth && photoY + photoHeight >= newPhotoY && photoY + photoHeight <= newPhotoY + newPhotoHeight){
            findWhite = true;
        }
        else if(newPhotoX <= photoX && newPhotoX + newPhotoWidth >= photoX && photoY >= newPhotoY && photoY <= newPhotoY + newPhotoHeight){
            findWhite = true;
        }
        else if(newPhotoX <= photoX && newPhotoX + newPhotoWidth >= photoX && photoY + photoHeight >= newPhotoY && photoY + photoHeight <= newPhotoY + newPhotoHeight){
            findWhite = true;
        }
        else if(newPhotoX <= photoX + photoWidth && newPhotoX + newPhotoWidth >= photoX + photoWidth && photoY >= newPhotoY && photoY <= newPhotoY + newPhotoHeight){
            findWhite = true;
        }
        else if(newPhotoX <= photoX + photoWidth && newPhotoX + newPhotoWidth >= photoX + photoWidth && photoY + photoHeight >= newPhotoY && photoY + photoHeight <= newPhotoY + newPhotoHeight){
            findWhite = true;
        }
        else {
            findWhite = false;
        }
        return findWhite;
    }

    /**
     * Draws the best photo centred on screen whatever its cursor offset was. The white 46 x 32
     * border is drawn at the centre first, then the scene is translated by the negated best
     * offsets. Example: with bestCameraX 30 and bestCameraY -20, the clip at (73, 30) lands on
     * screen at (43, 50), 2 px inside the border at (41, 48).
     */
    public void viewFinalPhoto(Graphics g){
        translateX = -bestCameraX;
        translateY = -bestCameraY;
        g.setColor(255,255,255);
        g.fillRect(screenWidth/2 -23, screenHeight/2 - 16, 46, 32);
        g.translate(translateX, translateY);
        g.setClip(screenWidth/2 - 21+bestCameraX, screenHeight/2 - 14 + bestCameraY, 42, 28);
        g.setColor(0,0,0);

        // Inside this branch the translation is still active, so bestCameraX and bestCameraY are
        // added back to keep the text centred. The points line prints photoCount, which is 0 here.
        if(photoCount == 0) {
            g.setClip(0,0,screenWidth,screenHeight);
            g.drawString("No Photos Taken", screenWidth/2 + bestCameraX, screenHeight/2 - 40 +bestCameraY,  Graphics.TOP | Graphics.HCENTER);
            g.drawString(""+ photoCount + " points", screenWidth/2 + bestCameraX, screenHeight/2 + 25 +bestCameraY,  Graphics.TOP | Graphics.HCENTER);
            g.translate(-translateX, -translateY);

        }else {

            if(level ==1){
                drawLevel1Scene(g, bestNearScroll, bestFarScroll, bestFacing1, bestFacing2, bestOffset1, bestOffset2, bestFrame1, bestFrame2);
            }
            else if(level ==2) {
                drawLevel2Scene(g, bestNearScroll, bestFarScroll, bestFacing1, bestFacing2, bestOffset1, bestOffset2, bestFrame1, bestFrame2, bestMoving1, bestMoving2, bestStep1, bestStep2);
            }
            else if(level ==3) {
                drawLevel3Scene(g, bestNearScroll, bestFarScroll, bestFacing1, bestFacing2, bestFacing3, bestFacing4, bestOffset1, bestOffset2, bestOffset3, bestOffset4, bestFrame1, bestFrame2, bestFrame3, bestFrame4,
                        bestMoving1, bestMoving2, bestMoving3, bestStep1, bestStep2, bestStep3);
            }
            else if(level ==4) {
                drawLevel4Scene(g, bestNearScroll, bestFarScroll, bestFacing1, bestFacing2, bestFacing3, bestFacing4, bestFacing5, bestOffset1, bestOffset2, bestOffset3, bestOffset4, bestOffset5,
                        bestY1, bestY2, bestY3, bestY4, bestY5, bestFrame1, bestFrame2, bestFrame3, bestFrame4, bestFrame5);
            }
            // The translation and clip are undone before the captions, so these use plain screen
            // coordinates.
            g.translate(-translateX, -translateY);
            g.setClip(0,0,screenWidth,screenHeight);
            g.drawString("Your Best Photo", screenWidth/2, screenHeight/2 - 40,  Graphics.TOP | Graphics.HCENTER);
            g.drawString(""+ bestScore + " points", screenWidth/2, screenHeight/2 + 18,  Graphics.TOP | Graphics.HCENTER);

        }

    }

    /**
     * Always copies the five level 4 sprites into the shot fields for the shutter redraw. It also
     * copies them into the best fields when their summed score is at least bestScore. bestScore
     * starts at 0, so the first photo of a level always becomes the best, even with 0 points.
     */
    public void saveFinalPhotoLevel4(){
        shotOffset1 = game.sprite0.offsetX;
        shotFacing1 = game.sprite0.facingRight;
        shotY1 = game.sprite0.y;
        shotFrame1 = game.sprite0.frame;
        shotOffset2 = game.sprite1.offsetX;
        shotFacing2 = game.sprite1.facingRight;
        shotY2 = game.sprite1.y;
        shotFrame2 = game.sprite1.frame;
        shotOffset3 = game.sprite2.offsetX;
        shotFacing3 = game.sprite2.facingRight;
        shotY3 = game.sprite2.y;
        shotFrame3 = game.sprite2.frame;
        shotOffset4 = game.sprite3.offsetX;
        shotFacing4 = game.sprite3.facingRight;
        shotY4 = game.sprite3.y;
        shotFrame4 = game.sprite3.frame;
        shotOffset5 = game.sprite4.offsetX;
        shotFacing5 = game.sprite4.facingRight;
        shotY5 = game.sprite4.y;
        shotFrame5 = game.sprite4.frame;

        // paint calls this only when pressed is 0, so the pressed test always passes from there.
        if(bestScore<=game.sprite0.score +game.sprite1.score+ game.sprite2.score+game.sprite3.score+game.sprite4.score && pressed ==0){

            bestScore = game.sprite0.score +game.sprite1.score+ game.sprite2.score+game.sprite3.score+game.sprite4.score;
            bestCameraY = cameraY;
            bestNearScroll = nearScroll;
            bestFarScroll = farScroll;
            bestOffset1 = game.sprite0.offsetX;
            bestY1 = game.sprite0.y;
            bestFacing1 = game.sprite0.facingRight;
            bestFrame1 = game.sprite0.frame;
            bestOffset2 = game.sprite1.offsetX;
            bestY2 = game.sprite1.y;
            bestFacing2 = game.sprite1.facingRight;
            bestFrame2 = game.sprite1.frame;
            bestOffset3 = game.sprite2.offsetX;
            bestY3 = game.sprite2.y;
            bestFacing3 = game.sprite2.facingRight;
            bestFrame3 = game.sprite2.frame;
            bestOffset4 = game.sprite3.offsetX;
            bestY4 = game.sprite3.y;
            bestFacing4 = game.sprite3.facingRight;
            bestFrame4 = game.sprite3.frame;
            bestOffset5 = game.sprite4.offsetX;
            bestY5 = game.sprite4.y;
            bestFacing5 = game.sprite4.facingRight;
            bestFrame5 = game.sprite4.frame;
            bestCameraX = cameraX;
        }

    }


    /**
     * Slots 1 to 3 take rhino, lion and leopard with their moving flags and steps.
     * elephant2 fills slot 4 without them, matching drawLevel3Scene.
     */
    public void saveFinalPhotoLevel3(){
        // Same pattern as saveFinalPhotoLevel4 for level 3's four animals.
        shotOffset1 = game.rhino.offsetX;
        shotFacing1 = game.rhino.facingRight;
        shotFrame1 = game.rhino.frame;
        shotMoving1 = game.rhino.moving;
        shotStep1 = game.rhino.step;
        shotOffset2 = game.lion.offsetX;
        shotFacing2 = game.lion.facingRight;
        shotFrame2 = game.lion.frame;
        shotMoving2 = game.lion.moving;
        shotStep2 = game.lion.step;
        shotOffset3 = game.leopard.offsetX;
        shotFacing3 = game.leopard.facingRight;
        shotFrame3 = game.leopard.frame;
        shotMoving3 = game.leopard.moving;
        shotStep3 = game.leopard.step;
        shotOffset4 = game.elephant2.offsetX;
        shotFacing4 = game.elephant2.facingRight;
        shotFrame4 = game.elephant2.frame;

        if(bestScore<=game.elephant2.score + game.rhino.score+ game.lion.score+game.leopard.score && pressed ==0){

            bestScore = game.elephant2.score + game.rhino.score+ game.lion.score+game.leopard.score;
            bestCameraY = cameraY;
            bestNearScroll = nearScroll;
            bestFarScroll = farScroll;
            bestOffset1 = game.rhino.offsetX;
            bestFacing1 = game.rhino.facingRight;
            bestFrame1 = game.rhino.frame;
            bestMoving1 = game.rhino.moving;
            bestStep1 = game.rhino.step;
            bestOffset2 = game.lion.offsetX;
            bestFacing2 = game.lion.facingRight;
            bestFrame2 = game.lion.frame;
            bestMoving2 = game.lion.moving;
            bestStep2 = game.lion.step;
            bestOffset3 = game.leopard.offsetX;
            bestFacing3 = game.leopard.facingRight;
            bestFrame3 = game.leopard.frame;
            bestMoving3 = game.leopard.moving;
            bestStep3 = game.leopard.step;
            bestOffset4 = game.elephant2.offsetX;
            bestFacing4 = game.elephant2.facingRight;
            bestFrame4 = game.elephant2.frame;
            bestCameraX = cameraX;
        }

    }



    /**
     * Level 2 version, saving the two animals with their moving flags and steps.
     */
    public void saveFinalPhotoImg(){
        shotOffset1 = game.trySprite.offsetX;
        shotFacing1 = game.trySprite.facingRight;
        shotFrame1 = game.trySprite.frame;
        shotMoving1 = game.trySprite.moving;
        shotStep1 = game.trySprite.step;
        shotOffset2 = game.newSprite.offsetX;
        shotFacing2 = game.newSprite.facingRight;
        shotFrame2 = game.newSprite.frame;
        shotMoving2 = game.newSprite.moving;
        shotStep2 = game.newSprite.step;

        if(bestScore<=game.trySprite.score + game.newSprite.score && pressed ==0){

            bestScore = game.trySprite.score + game.newSprite.score;
            bestCameraY = cameraY;
            bestNearScroll = nearScroll;
            bestFarScroll = farScroll;
            bestOffset1 = game.trySprite.offsetX;
            bestFacing1 = game.trySprite.facingRight;
            bestFrame1 = game.trySprite.frame;
            bestMoving1 = game.trySprite.moving;
            bestStep1 = game.trySprite.step;
            bestOffset2 = game.newSprite.offsetX;
            bestFacing2 = game.newSprite.facingRight;
            bestFrame2 = game.newSprite.frame;
            bestMoving2 = game.newSprite.moving;
            bestStep2 = game.newSprite.step;
            bestCameraX = cameraX;
        }

    }

    /**
     * Level 1 version, saving only offsets, facings and frames, which are all that drawLevel1Scene
     * takes.
     */
    public void saveFinalPhotoLevel1(){
        shotOffset1 = game.elephant1.offsetX;
        shotOffset2 = game.elephant2.offsetX;
        shotFacing1 = game.elephant1.facingRight;
        shotFacing2 = game.elephant2.facingRight;
        shotFrame1 = game.elephant1.frame;
        shotFrame2 = game.elephant2.frame;

        if(bestScore<=game.elephant1.score + game.elephant2.score && pressed ==0){

            bestScore = game.elephant1.score + game.elephant2.score;
            bestCameraY = cameraY;
            bestNearScroll = nearScroll;
            bestFarScroll = farScroll;
            bestCameraX = cameraX;
            bestOffset1 = game.elephant1.offsetX;
            bestOffset2 = game.elephant2.offsetX;
            bestFacing1 = game.elephant1.facingRight;
            bestFacing2 = game.elephant2.facingRight;
            bestFrame1 = game.elephant1.frame;
            bestFrame2 = game.elephant2.frame;
        }

    }

    /**
     * Advances each animal of the current level by one step. The animals of level 3 each get their
     * own argument set.
     */
    public void updateWalkAndRemove(Graphics g){
        if(level==1){
            game.elephant1.updateWalk(g, 2, 1);
            game.elephant2.updateWalk(g, 2, 1);
        }
        else if(level==2){
            game.trySprite.moveAnimal(430, -300, 2, 4, 60);
            game.newSprite.moveAnimal(430, -300, 2, 4, 60);
        }
        else if(level==3){
            game.elephant2.updateWalk(g, 2, 1);
            game.rhino.moveAnimal( 430, -300, 1, 8, 80);
            game.lion.moveAnimal( 440, -310, 2, 6, 70);
            game.leopard.moveAnimal(420, -295, 2, 6, 5);
        }
        else if(level==4){
            game.sprite0.walk();
            game.sprite1.walk();
            game.sprite2.walk();
            game.sprite3.walk();
            game.sprite4.walk();
        }

    }

    // Places the level's animals at random positions and directions
    public void eleSpawnAnimal(){
        // Places the level's animals. In levels 1 and 2 the second animal mirrors the first: an
        // offset of 120 gives the other -120, facing the opposite way. In level 3 each animal gets
        // its own random offset in 0..299 and a random facing.
        if(level==1){
            game.elephant1.offsetX = Math.abs(random.nextInt()%250);
            if (Math.abs(random.nextInt()%2)==0) {
                game.elephant1.facingRight = false;
            } else {
                game.elephant1.facingRight = true;
            }
            game.elephant2.offsetX = -game.elephant1.offsetX;
            game.elephant2.facingRight = !game.elephant1.facingRight;
        }
        else if(level==2){
            game.trySprite.offsetX = Math.abs(random.nextInt()%300);
            if (Math.abs(random.nextInt()%2)==0) {
                game.trySprite.facingRight = false;
            } else {
                game.trySprite.facingRight = true;
            }
            game.newSprite.offsetX = -game.trySprite.offsetX;
            game.newSprite.facingRight = !game.trySprite.facingRight;
        }
        else if(level==3){
            game.elephant2.offsetX = Math.abs(random.nextInt()%300);
            if (Math.abs(random.nextInt()%2)==0) {
                game.elephant2.facingRight = false;
            } else {
                game.elephant2.facingRight = true;
            }
            game.rhino.offsetX = Math.abs(random.nextInt()%300);
            if (Math.abs(random.nextInt()%2)==0) {
                game.rhino.facingRight = false;
            } else {
                game.rhino.facingRight = true;
            }
            game.lion.offsetX = Math.abs(random.nextInt()%300);
            if (Math.abs(random.nextInt()%2)==0) {
                game.lion.facingRight = false;
            } else {
                game.lion.facingRight = true;
            }
            game.leopard.offsetX = Math.abs(random.nextInt()%300);
            if (Math.abs(random.nextInt()%2)==0) {
                game.leopard.facingRight = false;
            } else {
                game.leopard.facingRight = true;
            }
        }
        else if(level==4){
            // A level 4 sprite is re-placed only when idle at frame 0. It gets a random facing, an
            // offset in -299..299, and a start at y 150 below the screen or y -25 above it.
            if (game.sprite0.state == 0 && game.sprite0.frame == 0) {
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite0.facingRight = false;
                } else {
                    game.sprite0.facingRight = true;
                }
                game.sprite0.offsetX = Math.abs(random.nextInt()%300);
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite0.offsetX = -game.sprite0.offsetX;
                }
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite0.fromBelow = true;
                } else {
                    game.sprite0.fromBelow = false;
                }
                if (game.sprite0.fromBelow) {
                    game.sprite0.y = 150;
                } else {
                    game.sprite0.y = -25;
                }
            }
            if (game.sprite1.state == 0 && game.sprite1.frame == 0) {
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite1.facingRight = false;
                } else {
                    game.sprite1.facingRight = true;
                }
                game.sprite1.offsetX = Math.abs(random.nextInt()%300);
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite1.offsetX = -game.sprite1.offsetX;
                }
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite1.fromBelow = true;
                } else {
                    game.sprite1.fromBelow = false;
                }
                if (game.sprite1.fromBelow) {
                    game.sprite1.y = 150;
                } else {
                    game.sprite1.y = -25;
                }
            }
            if (game.sprite2.state == 0 && game.sprite2.frame == 0) {
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite2.facingRight = false;
                } else {
                    game.sprite2.facingRight = true;
                }
                game.sprite2.offsetX = Math.abs(random.nextInt()%300);
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite2.offsetX = -game.sprite2.offsetX;
                }
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite2.fromBelow = true;
                } else {
                    game.sprite2.fromBelow = false;
                }
                if (game.sprite2.fromBelow) {
                    game.sprite2.y = 150;
                } else {
                    game.sprite2.y = -25;
                }
            }
            if (game.sprite3.state == 0 && game.sprite3.frame == 0) {
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite3.facingRight = false;
                } else {
                    game.sprite3.facingRight = true;
                }
                game.sprite3.offsetX = Math.abs(random.nextInt()%300);
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite3.offsetX = -game.sprite3.offsetX;
                }
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite3.fromBelow = true;
                } else {
                    game.sprite3.fromBelow = false;
                }
                if (game.sprite3.fromBelow) {
                    game.sprite3.y = 150;
                } else {
                    game.sprite3.y = -25;
                }
            }
            if (game.sprite4.state == 0 && game.sprite4.frame == 0) {
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite4.facingRight = false;
                } else {
                    game.sprite4.facingRight = true;
                }
                game.sprite4.offsetX = Math.abs(random.nextInt()%300);
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite4.offsetX = -game.sprite4.offsetX;
                }
                if (Math.abs(random.nextInt()%2)==0) {
                    game.sprite4.fromBelow = true;
                } else {
                    game.sprite4.fromBelow = false;
                }
                if (game.sprite4.fromBelow) {
                    game.sprite4.y = 150;
                } else {
                    game.sprite4.y = -25;
                }
            }
        }
        // Level 4 leaves the flag unset so this keeps running every frame for that level.
        if(level!=4){
            eleSpawned = true;
        }
    }

    // Bushes in the foreground
    public void  drawTree(Graphics g, int nearScroll) {
        // Ten groups of four bushes, 159 px apart, starting at -256 on the near layer. Being drawn
        // last, they cover everything behind them.
        for (int i = 0; i < 10; i++) {
            g.drawImage(bushImage, -256 + nearScroll + (i * 159), 110, Graphics.TOP | Graphics.LEFT);
            g.drawImage(bushImage, -200 + nearScroll + (i * 159), 110, Graphics.TOP | Graphics.LEFT);
            g.drawImage(bushImage, -165 + nearScroll + (i * 159), 115, Graphics.TOP | Graphics.LEFT);
            g.drawImage(bushImage, -125 + nearScroll + (i * 159), 115, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void drawGrass(Graphics g, int nearScroll,int farScroll){

        // Level 4 has no trees, which matches the tree test being skipped for that level.
        if(level!=4){
            g.drawImage(treeImage, -70+farScroll, 59, Graphics.TOP | Graphics.LEFT);
            g.drawImage(treeImage, 150+farScroll, 59, Graphics.TOP | Graphics.LEFT);
            g.drawImage(treeImage, 300+farScroll, 59, Graphics.TOP | Graphics.LEFT);
        }

        // Six grass tiles 128 px apart cover -384..384 relative to nearScroll. At either clamp of
        // ±256 the 0..128 screen stays covered.
        for(int i  = 0 ; i < 6 ;  i++) {
            g.drawImage(grassImage, -384 + nearScroll + (i * 128), 100, Graphics.TOP | Graphics.LEFT);
        }

    }

    /**
     * Five jungle tiles and five land tiles, 128 px apart from -256, all on the far layer. At
     * farScroll 256 they start at 0, and at -256 they end at 128, so the screen is covered across
     * the whole scroll range.
     */
    public void drawBackground(Graphics g, int farScroll) {
        g.drawImage(jungleImage, -256 + farScroll, 30, Graphics.TOP | Graphics.LEFT);
        g.drawImage(jungleImage, -128 + farScroll, 30, Graphics.TOP | Graphics.LEFT);
        g.drawImage(jungleImage, farScroll, 30, Graphics.TOP | Graphics.LEFT);
        g.drawImage(jungleImage, 128 + farScroll, 30, Graphics.TOP | Graphics.LEFT);
        g.drawImage(jungleImage, 256 + farScroll, 30, Graphics.TOP | Graphics.LEFT);
        g.drawImage(landImage, -256 + farScroll, 98, Graphics.TOP | Graphics.LEFT);
        g.drawImage(landImage, -128 + farScroll, 98, Graphics.TOP | Graphics.LEFT);
        g.drawImage(landImage, farScroll, 98, Graphics.TOP | Graphics.LEFT);
        g.drawImage(landImage, 128 + farScroll, 98, Graphics.TOP | Graphics.LEFT);
        g.drawImage(landImage, 256 + farScroll, 98, Graphics.TOP | Graphics.LEFT);
    }

    public void updateMovement() {

        // Left scrolls the scene right, and only while the cursor is centred. Holding left from 0,
        // nearScroll reaches 260 on frame 26 and is clamped to 256, setting edgeReached while
        // farScroll is at 208.
        if(lastMove == "left"){
            if(cameraX == 0){
                edgeReached = false;
                farScroll += 8;
                nearScroll += 10;
                if(nearScroll >= 256){
                    nearScroll = 256;
                    edgeReached = true;
                }
                if(farScroll >= 256){
                    farScroll = 256;
                    edgeReached = true;
                }
            }
        }
        else if(lastMove == "right"){
            if(cameraX == 0){
                edgeReached = false;
                farScroll -= 8;
                nearScroll -= 10;
                if(nearScroll <= -256){
                    nearScroll = -256;
                    edgeReached = true;
                }
                if(farScroll <= -256){
                    farScroll = -256;
                    edgeReached = true;
                }
            }
        }
        else if(lastMove == "up"){
            // Stepping 4 px within -32..48 keeps the 46 x 32 frame between y 16, just under the
            // top bar, and the bottom edge at 128.
            cameraY -= 4;
            if(cameraY <= -32){
                cameraY = -32;
            }
        }
        else if(lastMove == "down"){
            cameraY += 4;
            if(cameraY >= 48){
                cameraY = 48;
            }
        }

        // once the scenery stops scrolling the cursor moves instead
        if(edgeReached){
            if(lastMove == "left"){
                cameraX -= 5;
            }
            if(lastMove == "right"){
                cameraX += 5;
            }
        }

        // Camera limits of ±40 keep the frame's border on screen (x 1..87 at -40). The rifle
        // cursor may go further. The limits apply on every call, so switching from rifle to camera
        // pulls a cursor at 55 back to 40.
        if((!gunSelected)&&(cameraX <=-40)){
            cameraX =-40;
        }else if((gunSelected)&&(cameraX <=-55)){
            cameraX = -55;
        }

        if((!gunSelected)&&(cameraX >=40)){
            cameraX = 40;
        }else if((gunSelected)&&(cameraX >=55)){
            cameraX = 55;
        }

    }

    /**
     * Draws back to front: the fixed sky, the far background, far-track poachers, elephants, trees
     * and grass, near-track poachers, then bushes. Poachers 1 and 5 are always near. Poachers are
     * skipped while either photoView flag is set, so a replayed best photo never contains them.
     */
    public void drawLevel1Scene(Graphics g, int near, int far, boolean facing1, boolean facing2, int offset1, int offset2, int frame1, int frame2) {
        int farShow1 = 0;
        int farShow2;
        if (game.poacher2.track == "far") {
            farShow2 = 1;
        } else {
            farShow2 = 0;
        }
        int farShow3;
        if (game.poacher3.track == "far") {
            farShow3 = 1;
        } else {
            farShow3 = 0;
        }
        int farShow4;
        if (game.poacher4.track == "far") {
            farShow4 = 1;
        } else {
            farShow4 = 0;
        }
        int farShow5 = 0;
        for (int i = 0; i < 19; i++) {
            g.drawImage(skyImage, -256 + i * 34, 0, Graphics.TOP | Graphics.LEFT);
        }
        drawBackground(g, far);
        if (!photoView && !game.canvas.photoView) {
            drawPoachers(g, farShow1, farShow2, farShow3, farShow4, farShow5);
        }
        game.elephant1.draw(g, far, facing1, offset1, frame1);
        game.elephant2.draw(g, far, facing2, offset2, frame2);
        drawGrass(g, near, far);
        int nearShow1 = 1;
        int nearShow2;
        if (game.poacher2.track == "near") {
            nearShow2 = 1;
        } else {
            nearShow2 = 0;
        }
        int nearShow3;
        if (game.poacher3.track == "near") {
            nearShow3 = 1;
        } else {
            nearShow3 = 0;
        }
        int nearShow4;
        if (game.poacher4.track == "near") {
            nearShow4 = 1;
        } else {
            nearShow4 = 0;
        }
        int nearShow5 = 1;
        if (!photoView && !game.canvas.photoView) {
            drawPoachers(g, nearShow1, nearShow2, nearShow3, nearShow4, nearShow5);
        }
        drawTree(g, near);
    }

    /**
     * Same layering as level 1 for the two level 2 animals, which also take moving flags and
     * steps.
     */
    public void drawLevel2Scene(Graphics g, int near, int far, boolean facing1, boolean facing2, int offset1, int offset2, int frame1, int frame2, boolean moving1,
            boolean moving2, int step1, int step2) {
        int farShow1 = 0;
        int farShow2;
        if (game.poacher2.track == "far") {
            farShow2 = 1;
        } else {
            farShow2 = 0;
        }
        int farShow3;
        if (game.poacher3.track == "far") {
            farShow3 = 1;
        } else {
            farShow3 = 0;
        }
        int farShow4;
        if (game.poacher4.track == "far") {
            farShow4 = 1;
        } else {
            farShow4 = 0;
        }
        int farShow5 = 0;
        for (int i = 0; i < 19; i++) {
            g.drawImage(skyImage, -256 + i * 34, 0, Graphics.TOP | Graphics.LEFT);
        }
        drawBackground(g, far);
        if (!photoView && !game.canvas.photoView) {
            drawPoachers(g, farShow1, farShow2, farShow3, farShow4, farShow5);
        }
        game.trySprite.draw(g, far, facing1, offset1, frame1, moving1, step1, 1);
        game.newSprite.draw(g, far, facing2, offset2, frame2, moving2, step2, 1);
        drawGrass(g, near, far);
        int nearShow1 = 1;
        int nearShow2;
        if (game.poacher2.track == "near") {
            nearShow2 = 1;
        } else {
            nearShow2 = 0;
        }
        int nearShow3;
        if (game.poacher3.track == "near") {
            nearShow3 = 1;
        } else {
            nearShow3 = 0;
        }
        int nearShow4;
        if (game.poacher4.track == "near") {
            nearShow4 = 1;
        } else {
            nearShow4 = 0;
        }
        int nearShow5 = 1;
        if (!photoView && !game.canvas.photoView) {
            drawPoachers(g, nearShow1, nearShow2, nearShow3, nearShow4, nearShow5);
        }
        drawTree(g, near);
    }

    /**
     * No poachers in level 3. elephant2 is drawn first, so the other three animals overlap it.
     */
    public void drawLevel3Scene(Graphics g, int near, int far, boolean facing1, boolean facing2, boolean facing3, boolean facing4, int offset1, int offset2,
            int offset3, int offset4, int frame1, int frame2, int frame3, int frame4, boolean moving1, boolean moving2, boolean moving3, int step1, int step2,
            int step3) {
        for (int i = 0; i < 19; i++) {
            g.drawImage(skyImage, -256 + i * 34, 0, Graphics.TOP | Graphics.LEFT);
        }
        drawBackground(g, far);
        game.elephant2.draw(g, far, facing4, offset4, frame4);
        game.rhino.draw(g, far, facing1, offset1, frame1, moving1, step1, 2);
        game.lion.draw(g, far, facing2, offset2, frame2, moving2, step2, 3);
        game.leopard.draw(g, far, facing3, offset3, frame3, moving3, step3, 4);
        drawGrass(g, near, far);
        drawTree(g, near);
    }

    /**
     * Each level 4 sprite also takes its own y, and drawGrass adds no trees in this level.
     */
    public void drawLevel4Scene(Graphics g, int near, int far, boolean facing1, boolean facing2, boolean facing3, boolean facing4, boolean facing5, int offset1,
            int offset2, int offset3, int offset4, int offset5, int y1, int y2, int y3, int y4, int y5, int frame1, int frame2,
            int frame3, int frame4, int frame5) {
        for (int i = 0; i < 19; i++) {
            g.drawImage(skyImage, -256 + i * 34, 0, Graphics.TOP | Graphics.LEFT);
        }
        drawBackground(g, far);
        game.sprite0.draw(g, far, facing1, offset1, y1, frame1);
        game.sprite1.draw(g, far, facing2, offset2, y2, frame2);
        game.sprite2.draw(g, far, facing3, offset3, y3, frame3);
        game.sprite3.draw(g, far, facing4, offset4, y4, frame4);
        game.sprite4.draw(g, far, facing5, offset5, y5, frame5);
        drawGrass(g, near, far);
        drawTree(g, near);
    }

    // Draws the active poachers whose show flag is 1
    public void drawPoachers(Graphics g, int show1, int show2, int show3, int show4, int show5) {
        // A shot poacher is drawn with its base image only; an unshot one also gets its overlay
        // and animation step.
        if (game.poacher1.state != 0 && show1 == 1) {
            if (!game.poacher1.shot) {
                game.poacher1.draw(g);
                game.poacher1.drawOverlay(g);
                game.poacher1.animate(g);
            } else if (game.poacher1.shot) {
                game.poacher1.draw(g);
            }
        }
        if (game.poacher2.state != 0 && show2 == 1) {
            if (!game.poacher2.shot) {
                game.poacher2.draw(g);
                game.poacher2.drawOverlay(g);
                game.poacher2.animate(g);
            } else if (game.poacher2.shot) {
                game.poacher2.draw(g);
            }
        }
        if (game.poacher3.state != 0 && show3 == 1) {
            if (!game.poacher3.shot) {
                game.poacher3.draw(g);
                game.poacher3.drawOverlay(g);
                game.poacher3.animate(g);
            } else if (game.poacher3.shot) {
                game.poacher3.draw(g);
            }
        }
        if (game.poacher4.state != 0 && show4 == 1) {
            if (!game.poacher4.shot) {
                game.poacher4.draw(g);
                game.poacher4.drawOverlay(g);
                game.poacher4.animate(g);
            } else if (game.poacher4.shot) {
                game.poacher4.draw(g);
            }
        }
        if (game.poacher5.state != 0 && show5 == 1) {
            if (!game.poacher5.shot) {
                game.poacher5.draw(g);
                game.poacher5.drawOverlay(g);
                game.poacher5.animate(g);
            } else if (game.poacher5.shot) {
                game.poacher5.draw(g);
            }
        }
    }


    /**
     * Must run before a level's first frame, because it sets gameTime, spawnInterval (levels 1 and
     * 2 only), the scrolls, the shutter and the best photo. eleSpawned is cleared so the animals
     * are placed again on the first frame, and timer is cleared so the end-of-level countdown
     * restarts.
     */
    public void resetGame() {
        // Reset all game variables to initial state
        shotCount = 0;
        photoCount = 0;
        bestScore =0;
        spawnTick = 0;
        if(level==1){
            spawnInterval = 15;
            gameTime = 1500;
        }
        else if(level ==2) {
            spawnInterval = 10;
            gameTime = 1500;
        }
        else if(level==3) {
            gameTime = 1500;
        }
        else if(level ==4) {
            gameTime = 3000;
        }

        nearScroll = 0;
        cameraY = 0;
        farScroll = 0;
        pressed = 0;
        shotNearScroll = 0;
        shotFarScroll = 0;
        shotCameraY = 0;
        shotFrame1 = 0;
        shotFrame2 = 0;
        shotFrame3 = 0;
        shotOffset1 = 0;
        shotOffset2 = 0;
        shotOffset3 = 0;
        bestNearScroll = 0;
        bestFarScroll = 0;
        bestCameraY = 0;
        bestFrame1 = 0;
        bestFrame2 = 0;
        bestFrame3 = 0;
        cameraX = 0;
        bestCameraX = 0;
        bestOffset1 = 0;
        bestOffset2 = 0;
        bestOffset3 = 0;
        spawnChoice = 0;
        spawnIndex = 0;
        warning = 0;
        hit = 0;
        spawnTimer = 0;
        timer = 0;
        translateX = 0;
        translateY = 0;
        shotStep1 = 0;
        shotStep2 = 0;
        shotStep3 = 0;
        bestStep1 = 0;
        bestStep2 = 0;
        translateX = 0;
        translateY = 0;

        paused = false;
        gunSelected = false;
        firePressed = false;
        eleSpawned = false;
        takingPhoto = false;
        photoView = false;
        shotFacing1 = false;
        shotFacing2 = false;
        shotFacing3 = false;
        bestFacing1 = true;
        bestFacing2 = true;
        bestFacing3 = true;
        edgeReached = false;
        misPhoto = false;
        poacherInPhoto = false;
        idleFlag = false;
        poacherHit = false;
        shotMoving1 = false;
        bestMoving1 = false;
        shotMoving2 = false;
        bestMoving2 = false;

        // Clear string
        lastMove = "";

    }

    /**
     * Loads the five stored scores. A score at or below all five sets the menu state to
     * wannacompete; a score above any one opens a new MapData screen. Example: with stored scores
     * 50, 40, 30, 20, 10, a score of 10 gives wannacompete and 11 gives MapData.
     */
    public void finishLevel() {
        gameOver = 1;
        Scoreboard.loadScores(Scoreboard.playerNames , Scoreboard.playerScores);
        if(score <= Scoreboard.playerScores[0] && score <= Scoreboard.playerScores[1] && score <= Scoreboard.playerScores[2] && score <= Scoreboard.playerScores[3] && score <= Scoreboard.playerScores[4]){
            game.canvas.state = "wannacompete";
            game.display.setCurrent(game.canvas);
        }
        else {
            game.mapData = new MapData(game);
            game.display.setCurrent(game.mapData);
        }
    }

    /**
     * Only records intent, and paint acts on it next frame. The shared test is true in levels 3
     * and 4, or in levels 1 and 2 while any poacher is attacking; the inner check then ignores the
     * key for levels 1 and 2. So during an attack the fire and direction keys do nothing, while in
     * levels 3 and 4 the fire key always works the camera.
     */
    public void keyPressed(int keyCode) {

        switch (keyCode) {
            case -5:
            case 53: // fire / 5
                // Fire is ignored while either message box is shown.
                if(hit ==0 && warning==0) {
                    if(level!=1 && level!=2 || game.poacher1.attacking || game.poacher2.attacking || game.poacher3.attacking || game.poacher4.attacking || game.poacher5.attacking) {
                        if(level!=3 && level!=4) {
                            break;
                        }
                        if(!takingPhoto && !photoView && pressed==0) {
                            takingPhoto = true;
                        }
                        else if(photoView) {
                            photoView = false;
                        }
                        // Clearing lastMove stops the cursor, so the photo is taken where it
                        // stands.
                        lastMove = "";
                        break;
                    }
                    // With the rifle this queues a shot. With the camera it starts the shutter
                    // only when none is running, and in the photo view it closes the view.
                    if(gunSelected) {
                        firePressed = true;
                    }
                    else if(!takingPhoto && !photoView && pressed==0) {
                        takingPhoto = true;
                    }
                    else if(photoView) {
                        photoView = false;
                    }
                    lastMove = "";
                }
                break;
            case -4:
            case 54: // Right arrow / 6
                // Direction keys are ignored during the shutter and the photo view.
                if (!takingPhoto && !photoView) {
                    if(level!=1 && level!=2 || game.poacher1.attacking || game.poacher2.attacking || game.poacher3.attacking || game.poacher4.attacking || game.poacher5.attacking) {
                        if(level!=3 && level!=4) {
                            break;
                        }
                        lastMove = "right";
                        break;
                    }
                    lastMove = "right";
                }
                break;
            case -3:
            case 52: // Left arrow / 4
                if (!takingPhoto && !photoView) {
                    if(level!=1 && level!=2 || game.poacher1.attacking || game.poacher2.attacking || game.poacher3.attacking || game.poacher4.attacking || game.poacher5.attacking) {
                        if(level!=3 && level!=4) {
                            break;
                        }
                        lastMove = "left";
                        break;
                    }
                    lastMove = "left";
                }
                break;
            case -2:
            case 56: // Down arrow / 8
                if (!takingPhoto && !photoView) {
                    if(level!=1 && level!=2 || game.poacher1.attacking || game.poacher2.attacking || game.poacher3.attacking || game.poacher4.attacking || game.poacher5.attacking) {
                        if(level!=3 && level!=4) {
                            break;
                        }
                        lastMove = "down";
                        break;
                    }
                    lastMove = "down";
                }
                break;
            case -1:
            case 50: // Up arrow / 2
                if (!takingPhoto && !photoView) {
                    if(level!=1 && level!=2 || game.poacher1.attacking || game.poacher2.attacking || game.poacher3.attacking || game.poacher4.attacking || game.poacher5.attacking) {
                        if(level!=3 && level!=4) {
                            break;
                        }
                        lastMove = "up";
                        break;
                    }
                    lastMove = "up";
                }
                break;
            case 48: // 0 switches between camera and rifle
                // The tool can't be switched during the photo view, during the shutter, outside
                // levels 1 and 2, or while any poacher attacks.
                if(!photoView && (level==1 || level==2) && pressed==0 && !game.poacher1.attacking && !game.poacher2.attacking && !game.poacher3.attacking && !game.poacher4.attacking && !game.poacher5.attacking) {
                    if(gunSelected) {
                        gunSelected = false;
                        break;
                    }
                    gunSelected = true;
                }
                break;
            default:
                // -6 or '*' (key 42) opens the submenu unless paused. -7 or '#' (key 35) toggles
                // pause. Any other key is ignored.
                if(keyCode != -6 && keyCode != 42) {
                    if(keyCode != -7 && keyCode != 35) {
                        break;
                    }
                    if(paused) {
                        paused = false;
                        break;
                    }
                    if(!paused) {
                        paused = true;
                    }
                    break;
                }
                if(!paused) {
                    game.canvas.selectedIndex = 0;
                    game.canvas.state = "submenu";
                    game.display.setCurrent(game.canvas);
                }
                break;
        }
    }

    /**
     * Releasing any direction key stops movement. A shot registers only if paint runs while the
     * fire key is still held, because releasing it clears firePressed.
     */
    public void keyReleased(int keyCode) {
        switch (keyCode) {
            case -5:
            case 53:
                if(firePressed){
                    firePressed = false;
                }
                break;
            case -4:
            case 54: //Right arrow
                lastMove = "";
                break;
            case -3:
            case 52: //Left arrow
                lastMove = "";
                break;
            case -2:
            case 56: //Down arrow
                lastMove = "";
                break;
            case -1:
            case 50: // Up arrow
                lastMove = "";
                break;
            default:
                break;
        }
    }


}
