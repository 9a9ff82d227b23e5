/*
 * Builds a form that asks for a nick of up to 10 characters and handles its two commands. OK
 * replaces the form's contents with a status line plus the nick and the score read from the game
 * state. Cancel puts the canvas back in the menu state with the first entry selected and makes the
 * canvas current again.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

//=================================================================
class ScorecardForm extends Form implements CommandListener {

	BigGameSafari_SE1 game;
	TextField nickField;
	Command okCommand, cancelCommand;
	
	
	//---------------------------------------------------------
	ScorecardForm (BigGameSafari_SE1 game) {
		super ("Global Scorecard");
		this.game = game;
	
		nickField = new TextField ("Enter your nick", "", 10, TextField.ANY);
		okCommand = new Command ("OK",Command.OK, 1);
		cancelCommand = new Command ("Cancel", Command.CANCEL, 2);
		append (nickField);
		addCommand (okCommand);
		addCommand (cancelCommand);
		setCommandListener (this);
	}//|==========================================================

	//---------------------------------------------------------
	public void commandAction (Command acknowledged, Displayable activeCanvas) {
		if (acknowledged == okCommand) {
			// Deleting from the last index down keeps each remaining index valid while size()
			// shrinks.
			for (int i = size() - 1; i >= 0; --i)
				delete (i);
			append ("\nsubmitting your score...");
			append ("\nNick "+nickField.getString()+"\nScore "+game.gameState.score+"\n");
		}
		if (acknowledged == cancelCommand) {
			game.canvas.state= "menu";
			game.canvas.selectedIndex= 0;
			game.display.setCurrent (game.canvas);
		}
	}//|===============================================
}//|===============================================
