import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * run() loads the six static frames, which every instance shares.
 */
public class Fleming implements Runnable {
	
	BigGameSafari_SE1 app;
	Random random = new Random();
	boolean facingRight, fromBelow, hit, hitFront, hitTop, hitMiddle, hitLower, hitBottom;
	/**
	 * Set at the start of run(), before any image loads, so it is true while loading and also
	 * after a failed load that leaves frames null.
	 */
	static boolean loaded;
	static Image frame1, frame2, frame3, frame1Flipped, frame2Flipped, frame3Flipped;
	
	/**
	 * frame cycles 0 to 5 and state 0 to 11; direction is the random score sign, +1 or -1.
	 */
	int score, variant, direction, offsetX, y, state, frame=0;
	
	//----------------------------------------------------------------
	Fleming(BigGameSafari_SE1 app) {
		this.app = app;
	}
	
	//----------------------------------------------------------------
	public void run() {
		loaded = true;
		try {
			frame1 = Image.createImage("/fleming1.png");
			frame2 = Image.createImage("/fleming2.png");
			frame3 = Image.createImage("/fleming3.png");
			frame1Flipped = Image.createImage("/fleming1_f.png");
			frame2Flipped = Image.createImage("/fleming2_f.png");
			frame3Flipped = Image.createImage("/fleming3_f.png");
		} catch(Exception e) {
			;
		}
	}
	
	//----------------------------------------------------------------
	public void walk() {
		
		// Each call moves 5 px sideways and 3 px vertically. state steps once per 6 calls and
		// wraps at 12, so a full cycle is 72 calls.
		if (facingRight)
			offsetX += 5;
		else
			offsetX -= 5;
		
		if (fromBelow)
			y -= 3;
		else
			y += 3;
		
		frame++;
		if (frame >= 6) {
			frame = 0;
			state++;
			
			if (state >= 12)
				state = 0;
		}
	}
	
	//---------------------------------------------------------------
	public void draw(Graphics graphics, int tempOffsetX, boolean direction, int left, int top, int index) {
		// Index pairs share an image: 0-1 frame1, 2-3 frame2, 4-5 frame3. Any other index draws
		// nothing. The boolean direction hides the int field; true draws unflipped.
		switch (index) {
		case 0:
			if (direction)
				graphics.drawImage(frame1, left+tempOffsetX, top, Graphics.TOP | Graphics.LEFT);
			else
				graphics.drawImage(frame1Flipped, left+tempOffsetX, top, Graphics.TOP | Graphics.LEFT);
			break;
		case 1:
			if (direction)
				graphics.drawImage(frame1, left+tempOffsetX, top, Graphics.TOP | Graphics.LEFT);
			else
				graphics.drawImage(frame1Flipped, left+tempOffsetX, top, Graphics.TOP | Graphics.LEFT);
			break;
		case 2:
			if (direction)
				graphics.drawImage(frame2, left+tempOffsetX, top, Graphics.TOP | Graphics.LEFT);
			else
				graphics.drawImage(frame2Flipped, left+tempOffsetX, top, Graphics.TOP | Graphics.LEFT);
			break;
		case 3:
			if (direction)
				graphics.drawImage(frame2, left+tempOffsetX, top, Graphics.TOP | Graphics.LEFT);
			else
				graphics.drawImage(frame2Flipped, left+tempOffsetX, top, Graphics.TOP | Graphics.LEFT);
			break;
		case 4:
			if (direction)
				graphics.drawImage(frame3, left+tempOffsetX, top, Graphics.TOP | Graphics.LEFT);
			else
				graphics.drawImage(frame3Flipped, left+tempOffsetX, top, Graphics.TOP | Graphics.LEFT);
			break;
		case 5:
			if (direction)
				graphics.drawImage(frame3, left+tempOffsetX, top, Graphics.TOP | Graphics.LEFT);
			else
				graphics.drawImage(frame3Flipped, left+tempOffsetX, top, Graphics.TOP | Graphics.LEFT);
			break;
		}
	}
	
	//----------------------------------------------------------------
	
	public void drawResult(Graphics graphics) {
		
		// Scoring runs only while misPhoto is false and state is 0 to 6. The hit flags are
		// cleared at the end on every call, so none carries to the next call.
		if (app.gameState.misPhoto != true) {
			
			if (state < 7) {
				// Fleming's box depends on frame: 27x17 for ticks 0-1, 27x13 for ticks 2-3, both 5
				// px down, and 32x18 at y for ticks 4-5. Facing left moves the first two
				// boxes 5 px right.
				if (frame == 0 || frame == 1) {
					if (facingRight) {
						// The centre box is 42x28 around the screen centre; with screenWidth 176
						// it spans x 67 to 109, plus cameraX.
						hit = checkHit(graphics,
								(app.gameState.screenWidth/2 + app.gameState.cameraX - 21),  //Screen-centre box top-left
								(app.gameState.screenHeight/2 + app.gameState.cameraY - 14), //Screen-centre box top-left
								42,28, //Width & Height of screen-centre box
								offsetX + app.gameState.farScroll, //Fleming top-left X
								y + 5, //Fleming top-left Y
								27,17);	//Width & Height of Fleming
					}
					else {
						hit = checkHit(graphics,
								(app.gameState.screenWidth/2 + app.gameState.cameraX - 21),  //Screen-centre box top-left
								(app.gameState.screenHeight/2 + app.gameState.cameraY - 14), //Screen-centre box top-left
								42,28, //Width & Height of screen-centre box
								offsetX + app.gameState.farScroll + 5, //Fleming top-left X
								y + 5, //Fleming top-left Y
								27,17);	//Width & Height of Fleming
					}
				}
				else if (frame == 2 || frame == 3) {
					if (facingRight) {
						hit = checkHit(graphics,
								(app.gameState.screenWidth/2 + app.gameState.cameraX - 21),  //Screen-centre box top-left
								(app.gameState.screenHeight/2 + app.gameState.cameraY - 14), //Screen-centre box top-left
								42,28, //Width & Height of screen-centre box
								offsetX + app.gameState.farScroll, //Fleming top-left X
								y + 5, //Fleming top-left Y
								27,13);	//Width & Height of Fleming
					}
					else {
						hit = checkHit(graphics,
								(app.gameState.screenWidth/2 + app.gameState.cameraX - 21),  //Screen-centre box top-left
								(app.gameState.screenHeight/2 + app.gameState.cameraY - 14), //Screen-centre box top-left
								42,28, //Width & Height of screen-centre box
								offsetX + app.gameState.farScroll + 5, //Fleming top-left X
								y + 5, //Fleming top-left Y
								27,13);	//Width & Height of Fleming
					}
				}
				else if (frame == 4 || frame == 5) {
					hit = checkHit(graphics,
							(app.gameState.screenWidth/2 + app.gameState.cameraX - 21),  //Screen-centre box top-left
							(app.gameState.screenHeight/2 + app.gameState.cameraY - 14), //Screen-centre box top-left
							42,28, //Width & Height of screen-centre box
							offsetX + app.gameState.farScroll, //Fleming top-left X
							y, //Fleming top-left Y
							32,18);	//Width & Height of Fleming
				}
				
				if (hit) {
					 // variant is 0 to 2 and direction is +1 or -1, so a hit moves the base score
					 // by -10 to +10 in steps of 5.
					 variant = Math.abs(random.nextInt()%3);
					
					 if (Math.abs(random.nextInt()%2) == 0)
						 direction = 1;
					 else
						 direction = -1;
					 
					 if (hitFront) {
						 // A front hit with variant 2 and direction -1 scores 100 - 10 = 90.
						 // Points are credited only while pressed is 0; otherwise they are
						 // worked out and dropped.
						 score = 100 + (variant*direction*5);
						 if (app.gameState.pressed == 0) {
							 app.gameState.photoCount +=  score;
							 app.gameState.score += score;
						 }
					 }
					 else if (hitTop) {
						 score = 75 + (variant*direction*5);
						 if (app.gameState.pressed == 0) {
							 app.gameState.photoCount +=  score;
							 app.gameState.score += score;
						 }
					 }
					 else if (hitMiddle) {
						 score = 50 + (variant*direction*5);
						 if (app.gameState.pressed == 0) {
							 app.gameState.photoCount +=  score;
							 app.gameState.score += score;
						 }
					 }
					 else if (hitLower) {
						 score = 25 + (variant*direction*5);
						 if (app.gameState.pressed == 0) {
							 app.gameState.photoCount +=  score;
							 app.gameState.score += score;
						 }
					 }
					 else if (hitBottom) {
						 score = 10 + (variant*direction*5);
						 if (app.gameState.pressed == 0) {
							 app.gameState.photoCount +=  score;
							 app.gameState.score += score;	
						 }
					 }
				}
			} //End the ScoreCheck

		}
		
		// checkHit only sets flags, so they must be cleared here or two could be true after the
		// next hit.
		hitFront = false;
		hitTop = false;
		hitMiddle = false;
		hitLower = false;
		hitBottom = false;
	}
	
	//----------------------------------------------------------------
	
	// Sets one hit flag by how far box 2 (a2,b2,c2,d2) overlaps box 1 (a1,b1,c1,d1)
	public boolean checkHit(Graphics g, int a1, int b1, int c1, int d1, int a2, int b2, int c2, int d2) {
		// Box 1 is the centre box and box 2 is Fleming. Branches are tried in order, and the first
		// match sets its one flag, so a value on a shared boundary goes to the earlier, higher
		// tier. Overlaps that fit no listed band return false.
		boolean hit = false; 
		
		// Box 2 wholly inside box 1 counts as a front hit.
		if (a2 >= a1 && a2+c2 <= a1+c1 && b2 >= b1 && b2+d2 <= b1+d1) { 
			hit = true;
			hitFront = true;
		}
		else if (a2 >= a1 && a2+c2 <= a1+c1 && b2+d2 >= b1+d1 && b2+3*d2/4 <= b1+d1) {
			hit = true;
			hitTop = true;
		}
		else if (a2 >= a1 && a2+c2 <= a1+c1 && b2+3*d2/4 >= b1+d1 && b2+d2/2 <= b1+d1) {
			hit = true;
			hitMiddle = true;
		}
		else if (a2 >= a1 && a2+c2 <= a1+c1 && b2+d2/2 >= b1+d1 && b2+d2/4 <= b1+d1) {
			hit = true;
			hitLower = true;
		}
		else if (a2 >= a1 && a2+c2 <= a1+c1 && b2+d2/4 >= b1+d1 && b2 <= b1+d1) {
			hit = true;
			hitBottom = true;
		}
		else if (a2 >= a1 && a2+c2 <= a1+c1 && b1 >= b2 && b1 <= b2+d2/4) {
			hit = true;
			hitTop = true;
		}
		else if (a2 >= a1 && a2+c2 <= a1+c1 && b1 >= b2+d2/4 && b1 <= b2+d2/2) {
			hit = true;
			hitMiddle = true;
		}
		else if (a2 >= a1 && a2+c2 <= a1+c1 && b1 >= b2+d2/2 && b1 <= b2+3*d2/4) {
			hit = true;
			hitLower = true;
		}
		else if (a2 >= a1 && a2+c2 <= a1+c1 && b1 >= b2+3*d2/4 && b1 <= b2+d2) {
			hit = true;
			hitBottom = true;
		}
		else if ( (facingRight) ) { //Fleming moving right
			if (a1 >= a2 && a1 <= a2+c2/4 && b2 >= b1 && b2+d2 <= b1+d1) {
				hit = true;
				hitTop = true;
			}
			else if (a1 >= a2+c2/4 && a1 <= a2+c2/2 && b2 >= b1 && b2+d2 <= b1+d1) {
				hit = true;
				hitMiddle = true;
			}
			else if (a1 >= a2+c2/2 && a1 <= a2+3*c2/4 && b2 >= b1 && b2+d2 <= b1+d1) {
				hit = true;
				hitLower = true;
			}
			else if (a1 >= a2+3*c2/4 && a1 <= a2+c2 && b2 >= b1 && b2+d2 <= b1+d1) {
				hit = true;
				hitBottom = true;
			}
			else if (a1+c1 <= a2+c2 && a1+c1 >= a2+3*c2/4 && b2 >= b1 && b2+d2 <= b1+d1) {
				hit = true;
				hitTop = true;
			}
			else if (a1 >= a2 && a1 <= a2+c2/4 && b2 >= b1+3*d1/4 && b2 <= b1+d1) {
				hit = true;
				hitMiddle = true;
			}
			else if (a1 >= a2+c2/4 && a1 <= a2+c2/2 && b2 >= b1+3*d1/4 && b2 <= b1+d1) {
				hit = true;
				hitLower= true;
			}
			else if (a1 >= a2 && a1 <= a2+c2/4 && b2+d2/4 <= b1+d1/4 && b2+d2/4 >= b1) {
				hit = true;
				hitMiddle = true;
			}
			else if (a1 >= a2+c2/4 && a1 <= a2+c2/2 && b2+d2/4 <= b1+d1/4 && b2+d2/4 >= b1) {
				hit = true;
				hitLower = true;
			}
			else if (a1 >= a2+c2/2 && a1 <= a2+3*c2/4 && b2+d2/4 <= b1+d1/4 && b2+d2/4 >= b1) {
				hit = true;
				hitBottom = true;
			}
			else if (a1+c1 <= a2+c2 && a1+c1 >= a2+3*c2/4 && b2+d2/4 <= b1+d1/4 && b2+d2/4 >= b1) {
				hit = true;
				hitMiddle = true;
			}
			else if (a1 >= a2 && a1 <= a2+c2/4 && b2+3*d2/4 >= b1+3*d1/4 && b2+3*d2/4 <= b1+d1) {
				hit = true;
				hitMiddle = true;
			}
			else if (a1 >= a2+c2/4 && a1 <= a2+c2/2 && b2+3*d2/4 >= b1+3*d1/4 && b2+3*d2/4 <= b1+d1) {
				hit = true;
				hitLower = true;
			}
			else if (a1 >= a2+c2/2 && a1 <= a2+3*c2/4 && b2+3*d2/4 >= b1+3*d1/4 && b2+3*d2/4 <= b1+d1) {
				hit = true;
				hitBottom = true;
			}
			else if (a1+c1 <= a2+c2 && a1+c1 >= a2+3*c2/4 && b2+3*d2/4 >= b1+3*d1/4 && b2+3*d2/4 <= b1+d1) {
				hit = true;
				hitMiddle = true;
			}
			else if (a1 >= a2 && a1 <= a2+c2/4 && b2 >= b1+d1/2 && b2 <= b1+3*d1/4) {
				hit = true;
				hitMiddle = true;
			}
			else if (a1 >= a2+c2/4 && a1 <= a2+c2/2 && b2 >= b1+d1/2 && b2 <= b1+3*d1/4) {
				hit = true;
				hitLower = true;
			}
			else if (a1 >= a2+c2/2 && a1 <= a2+3*c2/4 && b2 >= b1+d1/2 && b2 <= b1+3*d1/4) {
				hit = true;
				hitBottom = true;
			}
			else if (a1+c1 <= a2+c2 && a1+c1 >= a2+3*c2/4 && b2 >= b1+d1/2 && b2 <= b1+3*d1/4) {
				hit = true;
				hitLower = true;
			}

		} 
		else if (!(facingRight)) { //Fleming moving left
			// This mirrors the right-facing bands, measured from box 1's right edge against
			// Fleming's last quarter.
			if (a1+c1 >= a2+3*c2/4 && a1+c1 <= a2+c2 && b2 >= b1 && b2+d2 <= b1+d1) {
				hit = true;
				hitTop = true;
			}
			else if (a1+c1 >= a2+c2/2 && a1+c1 <= a2+3*c2/4 && b2 >= b1 && b2+d2 <= b1+d1) {
				hit = true;
				hitMiddle = true;
			}
			else if (a1+c1 >= a2+c2/4 && a1+c1 <= a2+c2/2 && b2 >= b1 && b2+d2 <= b1+d1) {
				hit = true;
				hitLower = true;
			}
			else if (a1+c1 >= a2 && a1+c1 <= a2+c2/4 && b2 >= b1 && b2+d2 <= b1+d1) {
				hit = true;
				hitBottom = true;
			}
			else if (a1 >= a2 && a1 <= a2+c2/4 && b2 >= b1 && b2+d2 <= b1+d1) {
				hit = true;
				hitMiddle = true;
			}
			else if (a1+c1 >= a2+3*c2/4 && a1+c1 <= a2+c2 && b2 >= b1+3*d1/4 && b2 <= b1+d1) {
				hit = true;
				hitMiddle = true;
			}
			else if (a1+c1 >= a2+c2/2 && a1+c1 <= a2+3*c2/4 && b2 >= b1+3*d1/4 && b2 <= b1+d1) {
				hit = true;
				hitLower = true;
			}
			else if (a1+c1 >= a2+3*c2/4 && a1+c1 <= a2+c2 && b2+d2/4 <= b1+d1/4 && b2+d2/4 >= b1) {
				hit = true;
				hitMiddle = true;
			}
			else if (a1+c1 >= a2+c2/2 && a1+c1 <= a2+3*c2/4 && b2+d2/4 <= b1+d1/4 && b2+d2/4 >= b1) {
				hit = true;
				hitLower = true;
			}
			else if (a1+c1 >= a2+c2/4 && a1+c1 <= a2+c2/2 && b2+d2/4 <= b1+d1/4 && b2+d2/4 >= b1) {
				hit = true;
				hitBottom = true;
			}
			else if (a1 >= a2 && a1 <= a2+c2/4 && b2+d2/4 <= b1+d1/4 && b2+d2/4 >= b1) {
				hit = true;
				hitLower = true;
			}
			else if (a1+c1 >= a2+3*c2/4 && a1+c1 <= a2+c2 && b2+3*d2/4 >= b1+3*d1/4 && b2+3*d2/4 <= b1+d1) {
				hit = true;
				hitMiddle = true;
			}
			else if (a1+c1 >= a2+c2/2 && a1+c1 <= a2+3*c2/4 && b2+3*d2/4 >= b1+3*d1/4 && b2+3*d2/4 <= b1+d1) {
				hit = true;
				hitLower = true;
			}
			else if (a1+c1 >= a2+c2/4 && a1+c1 <= a2+c2/2 && b2+3*d2/4 >= b1+3*d1/4 && b2+3*d2/4 <= b1+d1) {
				hit = true;
				hitBottom = true;
			}
			else if (a1 >= a2 && a1 <= a2+c2/4 && b2+3*d2/4 >= b1+3*d1/4 && b2+3*d2/4 <= b1+d1) {
				hit = true;
				hitLower = true;
			}
			else if (a1+c1 >= a2+3*c2/4 && a1+c1 <= a2+c2 && b2 >= b1+d1/2 && b2 <= b1+3*d1/4) {
				hit = true;
				hitMiddle = true;
			}
			else if (a1+c1 >= a2+c2/2 && a1+c1 <= a2+3*c2/4 && b2 >= b1+d1/2 && b2 <= b1+3*d1/4) {
				hit = true;
				hitLower = true;
			}
			else if (a1+c1 >= a2+c2/4 && a1+c1 <= a2+c2/2 && b2 >= b1+d1/2 && b2 <= b1+3*d1/4) {
				hit = true;
				hitBottom = true;
			}
			else if (a1 >= a2 && a1 <= a2+c2/4 && b2 >= b1+d1/2 && b2 <= b1+3*d1/4) {
				hit = true;
				hitMiddle = true;
			}
		}
		else {
			hit = false;
		}
		return hit;
	}

	
}
