/*
 * Runs one hunter on a near or far scrolling track. run loads the shared images into static
 * fields. drawOverlay draws a shrinking timer bar, and once the timer runs out it drags the scroll
 * offsets until the hunter sits in the strike window, counting hits until the game ends. draw
 * shows the hunter, or an edge arrow when it is off screen, and handles the blink-and-reset after
 * it is shot. animate flashes the shot image and advances the frame counter that draw's jitter
 * reads.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AttackSprite implements Runnable {

	BigGameSafari_SE1 game;
	
	static Image downArrowImage;
	
	int state = 0;
	String track;
	int x, originX;

	static Image hunterNewImage;
	static Image hunterOldImage;
	static Image hunterNewFlippedImage; 
	static Image hunterOldFlippedImage;
	/**
	 * Set to true at the start of run, before any image is created.
	 */
	static boolean imagesLoaded;

	/**
	 * Counts draw calls since the hunter was shot. Past 10, the hunter resets.
	 */
	int flinchFrames = 0;
	boolean mirrored = false;
	static Image shootImage;
	/**
	 * Cycles 0..29 in animate and is frozen while shot. Tick 0 shows the shot image, and ticks 1
	 * and 3 jitter the hunter.
	 */
	int frameTick = 0;
	/**
	 * Counts drawOverlay calls since the last reset. It shrinks the bar, decides when the attack
	 * starts, and its parity blinks the bar during the attack.
	 */
	int blinkTick = 0;

	boolean shot;

	boolean attacking;

	/**
	 * Strike frames spent in the window. It is never reset here, and 20 ends the game.
	 */
	int attackCount;

	int offsetX;

	int reserved;

	int idleFrames;

	AttackSprite(BigGameSafari_SE1 game, int x){
		this.game = game;
		this.x = x;
	}

	/**
	 * An exception stops loading at that image, and the images after it stay null.
	 */
	public void run(){
		try{
			imagesLoaded = true;
			hunterNewImage = Image.createImage("/poacernew.png");
			hunterOldImage = Image.createImage("/poacer3.png");
			hunterNewFlippedImage = Image.createImage("/poacernew_f.png");
			hunterOldFlippedImage = Image.createImage("/poacer3_f.png");
			shootImage = Image.createImage("/shoot.png");
			downArrowImage = Image.createImage("/adown.png");
		}
		catch(Exception e){

		}
	}

	public void drawOverlay(Graphics g){
		//attack animation
		if(track == "near"){

			if(attacking == false){
				//draws the attack timer bar
				g.setColor(255,255,255);
				g.drawRect(x+game.gameState.nearScroll-1, 94, 27, 4);
				g.setColor(255,0,0);
				// Width is 20-level*blinkTick/10. Level 1 at tick 100 gives 10, and it reaches 0
				// at tick 200, when the attack starts. Level 2 reaches 0 at tick 100.
				g.fillRect(x+game.gameState.nearScroll, 95, 20-game.gameState.level*blinkTick/10, 3);
			}
			else{
				if(attacking == true){
					// While attacking, the bar is drawn on even ticks only, so it blinks.
					if(blinkTick%2 == 0){
						g.setColor(255,255,255);
						g.drawRect(x+game.gameState.nearScroll-1, 94, 27, 4);
						g.setColor(255,0,0);
						g.fillRect(x+game.gameState.nearScroll, 95, 20-game.gameState.level*blinkTick/10, 3);	
					}
				}
			}

			// The strike check below and draw both read originX, so it must be set first.
			originX = game.gameState.nearScroll;
		}
		else{
			//track = "far"
			if(attacking == false){
				g.setColor(255,255,255);
				g.drawRect(x+game.gameState.farScroll-1, 79, 17, 3);
				g.setColor(255,0,0);
				// Far bar: level 1 at tick 200 gives 10-200/20=0, and level 2 at tick 100 gives 0.
				g.fillRect(x+game.gameState.farScroll, 80, 10-game.gameState.level*blinkTick/20, 2);
			}
			else{
				if(attacking == true){
					if(blinkTick%2 == 0){
						g.setColor(255,255,255);
						g.drawRect(x+game.gameState.farScroll-1, 79, 17, 3);
						g.setColor(255,0,0);
						g.fillRect(x+game.gameState.farScroll, 80, 10-game.gameState.level*blinkTick/20, 2);	
					}
				}
			}
			originX = game.gameState.farScroll;
		}

		blinkTick++;	
		//the attack starts earlier on higher levels
		if( (game.gameState.level == 1 && blinkTick >= 200) || (game.gameState.level == 2 && blinkTick >= 100) ){
			attacking = true;
			// The window is positions 51..74. Outside it, the scroll moves 10 near and 8 far per
			// frame. For example, a near hunter at 80 moves to 70 next frame.
			if(x+originX >= 75){
				game.gameState.nearScroll-=10;
				game.gameState.farScroll-=8;
			}
			else{
				if(x+originX <=50){
					game.gameState.nearScroll+=10;
					game.gameState.farScroll+=8;
				}			
				else{
					//hit
					attackCount++;

					if(attackCount >= 20){
						// Game over adds photoCount and shotCount into score.
						game.gameState.score+=game.gameState.photoCount+game.gameState.shotCount;
						game.canvas.photoView = true;
						game.canvas.state = "gameover";
						game.display.setCurrent(game.canvas);
					}
				}
			}
			if(track == "near"){
				g.drawImage(downArrowImage,x+game.gameState.nearScroll+10,75,Graphics.TOP|Graphics.LEFT);
			}
			else{
				g.drawImage(downArrowImage,x+game.gameState.farScroll+5,60,Graphics.TOP|Graphics.LEFT);
			}
		}

	}

	public void draw(Graphics g){
		
		if(shot == false){
			g.setColor(0,0,0);
			// Uses originX from the last drawOverlay call. The arrow and board point
			// toward a hunter outside 0..128.
			if(x+originX+game.gameState.cameraX < 0){
				g.drawImage(game.gameState.directionImage, 10, 35, Graphics.TOP|Graphics.LEFT);
				g.drawImage(game.gameState.helpBoard, 10, 20, Graphics.TOP|Graphics.LEFT);
			}
			else{
				// The right limit is a fixed 128, while the arrow is placed from screenWidth.
				if(x+originX+game.gameState.cameraX > 128){
					g.drawImage(game.gameState.directionFlash, game.gameState.screenWidth-10, 35, Graphics.TOP|Graphics.RIGHT);
					g.drawImage(game.gameState.helpBoard, game.gameState.screenWidth-10, 20, Graphics.TOP|Graphics.RIGHT);
				}
			}
		}
		
		if(mirrored == false){
			//left to right

			if(shot == false){	

				// With one draw per tick, offsetX is 3 on ticks 1 and 3 and 0 otherwise, which
				// makes a twitch.
				if(frameTick%30 == 1 || frameTick%30 == 3){
					offsetX+=3;
				}	
				else{
					offsetX = 0;					
				}
			}

			if(track == "near"){
				if(shot == false){
					g.drawImage(hunterNewImage, x+game.gameState.nearScroll +offsetX, 105, Graphics.TOP|Graphics.LEFT);
				}
				else{
					//fleeing
					if(flinchFrames%2 == 0){
						g.drawImage(hunterNewImage, x+game.gameState.nearScroll +offsetX, 105, Graphics.TOP|Graphics.LEFT);
					}
				}
			}
			else{
				if(shot == false){
					g.drawImage(hunterOldImage, x+game.gameState.farScroll, 85, Graphics.TOP|Graphics.LEFT);
				}
			}
		}
		else{
			//right to left

			if(shot == false){
				if(frameTick%30 == 1 || frameTick%30 == 3){
					offsetX-=3;
				}	
				else{
					offsetX = 0;
				}
			}
				
			if(track == "near"){
				if(shot == false){
					g.drawImage(hunterNewFlippedImage, x+game.gameState.nearScroll+offsetX, 105, Graphics.TOP|Graphics.LEFT);
				}
				else{
					//fleeing
					if(flinchFrames%2 == 0){
						g.drawImage(hunterNewFlippedImage, x+game.gameState.nearScroll+offsetX, 105, Graphics.TOP|Graphics.LEFT);
					}
				}
			}
			else{
				if(shot == false){
					g.drawImage(hunterOldFlippedImage, x+game.gameState.farScroll, 85, Graphics.TOP|Graphics.LEFT);
				}
			}
		}

		if(shot == true){
			flinchFrames++;
			game.gameState.firePressed = false;
		}

		// After 11 shot frames, score and shotCount each gain 100, spawnIndex advances, and
		// blinkTick restarts the attack timer.
		if(flinchFrames > 10){
			state = 0;
			flinchFrames = 0;
			shot = false;
			game.gameState.poacherHit = false;
			game.gameState.spawnIndex++;
			game.gameState.shotCount+=100;
			game.gameState.score+=100;
			blinkTick = 0;

		}
	}
	public void animate(Graphics g){

		// Mirrored hunters show the shot image to their right: 25 pixels near, 15 far.
		if(frameTick%30 == 0){
			if(track == "near"){
				if(mirrored == false){
					g.drawImage(shootImage,x-3+game.gameState.nearScroll,101, Graphics.TOP|Graphics.LEFT);
				}
				else{
					g.drawImage(shootImage,x+25+game.gameState.nearScroll,101, Graphics.TOP|Graphics.LEFT);
				}
			}
			else{
				if(track == "far"){
					if(mirrored == false){
						g.drawImage(shootImage,x-3+game.gameState.farScroll,85, Graphics.TOP|Graphics.LEFT);
					}
					else{
						g.drawImage(shootImage,x+15+game.gameState.farScroll,85, Graphics.TOP|Graphics.LEFT);
					}					
				}
			}
		}

		if(shot == false){
			frameTick++;
		}

		if(frameTick >= 30 ){
			frameTick = 0;
		}
	}

	public boolean hitTest(Graphics g, int x, int y, int width, int height, int offX, int offY, int offwidth, int offheight){
		// True only when the second rectangle lies wholly inside the first. Shared edges count as
		// inside.
		if(offX>=x && offX+offwidth<=x+width && offY>=y && offY+offheight<=y+height){
			return true;	
		}
		return false;
	}

}
