import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Hunter that counts down, then closes in by shifting the scenery, and flees after being shot. Its
 * draw methods run every frame and advance its counters.
 */
public class AttackSprite implements Runnable {

	BigGameSafari_SE1 game;
	
	static Image downArrowImage;
	
	int phase = 0;
	String range;
	int baseX, targetX;

	static Image hunterNewImage;
	static Image hunterOldImage;
	static Image hunterNewFlippedImage; 
	static Image hunterOldFlippedImage;
	static boolean imagesLoaded;

	int flinchFrames = 0;
	boolean mirrored = false;
	static Image shootImage;
	int frameTick = 0;
	int blinkTick = 0;

	boolean fleeing;

	boolean striking;

	int attackCount;

	int swayOffset;

	int reserved;

	int idleFrames;

	AttackSprite(BigGameSafari_SE1 game, int baseX){
		this.game = game;
		this.baseX = baseX;
	}

	public void run(){
		try{
			// The flag is set before any image loads, and it stays true even if a load throws,
			// since the exception is swallowed.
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

	public void drawAttackAnimation(Graphics g){
		//attack animation
		if(range == "near"){

			if(striking == false){
				//draws the attack timer bar
				g.setColor(255,255,255);
				g.drawRect(baseX+game.gameState.trackX-1, 94, 27, 4);
				g.setColor(255,0,0);
				// The bar empties exactly when the strike starts: level 1 at tick 200 gives
				// 20-1*200/10 = 0, and level 2 at tick 100 gives 20-2*100/10 = 0. Later ticks give
				// a negative width, which fillRect draws as nothing.
				g.fillRect(baseX+game.gameState.trackX, 95, 20-game.gameState.levelId*blinkTick/10, 3);
			}
			else{
				if(striking == true){
					// While striking, the bar is drawn only on even ticks, so it blinks.
					if(blinkTick%2 == 0){
						g.setColor(255,255,255);
						g.drawRect(baseX+game.gameState.trackX-1, 94, 27, 4);
						g.setColor(255,0,0);
						g.fillRect(baseX+game.gameState.trackX, 95, 20-game.gameState.levelId*blinkTick/10, 3);	
					}
				}
			}

			// The strike check below and drawHunter both read targetX, so it must be set first.
			targetX = game.gameState.trackX;
		}
		else{
			//range = "far"
			if(striking == false){
				g.setColor(255,255,255);
				g.drawRect(baseX+game.gameState.backdropX-1, 79, 17, 3);
				g.setColor(255,0,0);
				// Same timing at half size: level 1 at tick 200 gives 10-1*200/20 = 0.
				g.fillRect(baseX+game.gameState.backdropX, 80, 10-game.gameState.levelId*blinkTick/20, 2);
			}
			else{
				if(striking == true){
					if(blinkTick%2 == 0){
						g.setColor(255,255,255);
						g.drawRect(baseX+game.gameState.backdropX-1, 79, 17, 3);
						g.setColor(255,0,0);
						g.fillRect(baseX+game.gameState.backdropX, 80, 10-game.gameState.levelId*blinkTick/20, 2);	
					}
				}
			}
			targetX = game.gameState.backdropX;
		}

		blinkTick++;	
		//the attack starts earlier on higher levels
		if( (game.gameState.levelId == 1 && blinkTick >= 200) || (game.gameState.levelId == 2 && blinkTick >= 100) ){
			striking = true;
			// At 75 or more the near layer moves 10 left and the far layer 8. At 50 or less they
			// move right. Only 51..74 counts as a hit.
			if(baseX+targetX >= 75){
				game.gameState.trackX-=10;
				game.gameState.backdropX-=8;
			}
			else{
				if(baseX+targetX <=50){
					game.gameState.trackX+=10;
					game.gameState.backdropX+=8;
				}			
				else{
					//hit
					attackCount++;

					// The twentieth hit ends the game, adding photoCount and shotCount to the
					// score.
					if(attackCount >= 20){
						game.gameState.score+=game.gameState.photoCount+game.gameState.shotCount;
						game.canvas.gameOver = true;
						game.canvas.screenName = "gameover";
						game.display.setCurrent(game.canvas);
					}
				}
			}
			if(range == "near"){
				g.drawImage(downArrowImage,baseX+game.gameState.trackX+10,75,Graphics.TOP|Graphics.LEFT);
			}
			else{
				g.drawImage(downArrowImage,baseX+game.gameState.backdropX+5,60,Graphics.TOP|Graphics.LEFT);
			}
		}

	}

	public void drawHunter(Graphics g){
		
		if(fleeing == false){
			g.setColor(0,0,0);
			// Uses targetX from the last drawAttackAnimation call. The arrow and board point
			// toward a hunter outside 0..128.
			if(baseX+targetX+game.gameState.scrollX < 0){
				g.drawImage(game.gameState.directionImage, 10, 35, Graphics.TOP|Graphics.LEFT);
				g.drawImage(game.gameState.helpBoardImage, 10, 20, Graphics.TOP|Graphics.LEFT);
			}
			else{
				if(baseX+targetX+game.gameState.scrollX > 128){
					g.drawImage(game.gameState.directionFocusImage, game.gameState.screenWidth-10, 35, Graphics.TOP|Graphics.RIGHT);
					g.drawImage(game.gameState.helpBoardImage, game.gameState.screenWidth-10, 20, Graphics.TOP|Graphics.RIGHT);
				}
			}
		}
		
		if(mirrored == false){
			//left to right

			if(fleeing == false){	

				// Tick 1 and tick 3 set the offset to 3 (-3 when mirrored), and the ticks after
				// them reset it to 0. So the hunter jerks twice per 30-tick cycle.
				if(frameTick%30 == 1 || frameTick%30 == 3){
					swayOffset+=3;
				}	
				else{
					swayOffset = 0;					
				}
			}

			if(range == "near"){
				if(fleeing == false){
					g.drawImage(hunterNewImage, baseX+game.gameState.trackX +swayOffset, 105, Graphics.TOP|Graphics.LEFT);
				}
				else{
					//fleeing
					if(flinchFrames%2 == 0){
						g.drawImage(hunterNewImage, baseX+game.gameState.trackX +swayOffset, 105, Graphics.TOP|Graphics.LEFT);
					}
				}
			}
			else{
				if(fleeing == false){
					g.drawImage(hunterOldImage, baseX+game.gameState.backdropX, 85, Graphics.TOP|Graphics.LEFT);
				}
			}
		}
		else{
			//right to left

			if(fleeing == false){
				if(frameTick%30 == 1 || frameTick%30 == 3){
					swayOffset-=3;
				}	
				else{
					swayOffset = 0;
				}
			}
				
			if(range == "near"){
				if(fleeing == false){
					g.drawImage(hunterNewFlippedImage, baseX+game.gameState.trackX+swayOffset, 105, Graphics.TOP|Graphics.LEFT);
				}
				else{
					//fleeing
					if(flinchFrames%2 == 0){
						g.drawImage(hunterNewFlippedImage, baseX+game.gameState.trackX+swayOffset, 105, Graphics.TOP|Graphics.LEFT);
					}
				}
			}
			else{
				if(fleeing == false){
					g.drawImage(hunterOldFlippedImage, baseX+game.gameState.backdropX, 85, Graphics.TOP|Graphics.LEFT);
				}
			}
		}

		if(fleeing == true){
			flinchFrames++;
			// Shooting stays suppressed for the whole flee.
			game.gameState.shootRequested = false;
		}

		// flinchFrames grows only while fleeing, so this fires on the 11th fleeing frame. It
		// awards 100 and restarts the countdown through blinkTick.
		if(flinchFrames > 10){
			phase = 0;
			flinchFrames = 0;
			fleeing = false;
			game.gameState.animalInView = false;
			game.gameState.unusedIndex++;
			game.gameState.shotCount+=100;
			game.gameState.score+=100;
			blinkTick = 0;

		}
	}
	public void drawShootMarker(Graphics g){

		// frameTick wraps at 30, so this means tick 0 only. While fleeing the tick is frozen, so
		// the marker shows every frame or never, depending on where it stopped.
		if(frameTick%30 == 0){
			if(range == "near"){
				if(mirrored == false){
					g.drawImage(shootImage,baseX-3+game.gameState.trackX,101, Graphics.TOP|Graphics.LEFT);
				}
				else{
					g.drawImage(shootImage,baseX+25+game.gameState.trackX,101, Graphics.TOP|Graphics.LEFT);
				}
			}
			else{
				if(range == "far"){
					if(mirrored == false){
						g.drawImage(shootImage,baseX-3+game.gameState.backdropX,85, Graphics.TOP|Graphics.LEFT);
					}
					else{
						g.drawImage(shootImage,baseX+15+game.gameState.backdropX,85, Graphics.TOP|Graphics.LEFT);
					}					
				}
			}
		}

		if(fleeing == false){
			frameTick++;
		}

		if(frameTick >= 30 ){
			frameTick = 0;
		}
	}

	/**
	 * True only when the second rectangle lies wholly inside the first. Shared edges count as
	 * inside.
	 */
	public boolean contains(Graphics g, int x, int y, int width, int height, int offX, int offY, int offwidth, int offheight){
		if(offX>=x && offX+offwidth<=x+width && offY>=y && offY+offheight<=y+height){
			return true;	
		}
		return false;
	}

}
