/*
 * Serves as the MIDlet entry point and as the object the other game classes receive as their app
 * reference. The display, canvas, loop and game-state fields are built when the MIDlet is created,
 * and each gets this instance. startApp loads the logo, starts the loop, shows the canvas and then
 * loads the level.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class BigGameSafari_SE1 extends MIDlet {

	Display display = Display.getDisplay(this);	
	
	SafariCanvas2 canvas = new SafariCanvas2(this);
	GameLoop gameLoop = new GameLoop(this);
	SafariCanvas gameState = new SafariCanvas(this);
	
	Poacher elephant1, elephant2;
	
	SafariAnimal trySprite, newSprite, rhino, lion, leopard;
	Fleming sprite0, sprite1, sprite2, sprite3, sprite4;
	
	AttackSprite poacher1, poacher2, poacher3, poacher4, poacher5;
	CompeteScreen competeScreen;
	ScoreboardForm scoreboardForm;
	
	
	MapData mapData;
	String nick, email, country;
	
	Image logo;
  
	
	//----------------------------------------------------------------
	public void startApp() {
		try
		{
			// If the logo image fails to load, the exception is swallowed and logo stays null, so
			// startup carries on.
			logo = Image.createImage ("/fuguLogo.png");
		}
		catch (Exception e)
		{;}
		gameLoop.start();
		display.setCurrent (canvas);
		Scoreboard.loadLevel ();
	}
	
	
	
	//----------------------------------------------------------------
	public void pauseApp() {
	}
	//----------------------------------------------------------------
	public void destroyApp(boolean unconditional) {
	}
	
}
