import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class BigGameSafari_SE1 extends MIDlet {

	Display display = Display.getDisplay(this);	
	
	SafariCanvas2 canvas = new SafariCanvas2(this);
	GameLoop gameLoop = new GameLoop(this);
	SafariCanvas gameState = new SafariCanvas(this);
	
	Poacher settingsScreen, helpScreen;
	
	SafariAnimal firstAnimal, secondAnimal, thirdAnimal, fourthAnimal, fifthAnimal;
	Fleming flemingSprite, sprite1, sprite2, sprite3, sprite4;
	
	AttackSprite menuItems, cancelCommand, okCommand, startCommand, exitCommand;
	CompeteScreen loopThread;
	ScoreboardForm renderer;
	
	
	MapData mapData;
	String nick, title, version;
	
	Image logo;
  
	
	//----------------------------------------------------------------
	public void startApp() {
		try
		{
			// A missing or unreadable logo is swallowed here and leaves logo null, so anything
			// drawing it must allow for that.
			logo = Image.createImage ("/fuguLogo.png");
		}
		catch (Exception e)
		{;}
		gameLoop.start();
		display.setCurrent (canvas);
		// State is loaded only after the loop starts and the canvas is shown, so the first frames
		// may see state from before the load.
		StateStore.loadState ();
	}
	
	
	
	//----------------------------------------------------------------
	public void pauseApp() {
	}
	//----------------------------------------------------------------
	public void destroyApp(boolean unconditional) {
	}
	
}
