import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Form for entering the player's name for the ranked scoreboard.
 */
class MapData extends Form implements CommandListener {

    // reference to parent class
    BigGameSafari_SE1 game;

    // text fields, commands and alerts
    TextField nameField;
    Command okCommand;
    Command cancelCommand;
    Alert errorAlert;

    // submitted flag
    static boolean submitted;

    MapData(BigGameSafari_SE1 game) {

        super("Top Score");

        // assign parent class reference
        this.game = game;

        // allocate memory
        errorAlert = new Alert("Top Score");

        // intialise error alert
        this.errorAlert.setString("Please enter your name.");
        this.errorAlert.setType(AlertType.ERROR);
        this.errorAlert.setTimeout(1000);

        // allocate memory
        nameField = new TextField("Enter your name", "", 8, TextField.ANY);

        // allocate memory
        okCommand = new Command("OK", Command.OK, 1);
        cancelCommand = new Command("Cancel", Command.CANCEL, 1);

        // append components to screen
        this.append(nameField);

        // add game menu commands
        this.addCommand(okCommand);
        this.addCommand(cancelCommand);

        this.setCommandListener(this);

    }


    public void commandAction(Command c, Displayable d) {

        if (c == okCommand) {

            // check that required fields have been completed before submitting data
            if (nameField.getString().equals("")) {

                // display error alert
                this.game.display.setCurrent(errorAlert, this);

            } else {

                // The new score replaces slot 5, the lowest entry after the last sort, whatever
                // its size. saveScores then sorts it into rank.
                Scoreboard.playerScores[5] = this.game.gameState.score;
                Scoreboard.playerNames[5] = nameField.getString();
                submitted = true;

                Scoreboard.saveScores(Scoreboard.playerNames, Scoreboard.playerScores);

                // deallocate memory
                nameField = null;
                // The fields are cleared after a save, so this form is single-use and a new one is
                // needed for another entry.
                okCommand = null;

                // switch to top score screen
                this.game.display.setCurrent(this.game.canvas);
                this.game.canvas.state = "topscore";
                this.game.canvas.selectedIndex = 0;

            }

        } else if (c == cancelCommand) {

            // deallocate memory
            okCommand = null;
            cancelCommand = null;
            nameField = null;

            // Cancel leaves the score table unchanged.
            this.game.canvas.state = "wannacompete";
            this.game.canvas.selectedIndex = 0;

            // switch back to the canvas
            this.game.display.setCurrent(this.game.canvas);


        }

    }


}
