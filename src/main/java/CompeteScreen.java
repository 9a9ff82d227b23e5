/*
 * Collects a nick, optional e-mail and country, then sends them with the current score to a score
 * server as an HTTP GET. commandAction runs the form: OK checks the two starred fields, copies the
 * entries into game, removes itself and starts run on a new thread. Cancel nulls the fields and
 * commands and returns to the menu canvas. run replaces the form items with a summary, sends the
 * request, checks for status 200 and goes back to the menu. run reads a null cancelCommand as the
 * sign that Cancel was pressed.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class CompeteScreen extends Form implements CommandListener, Runnable {

    // parent class
    BigGameSafari_SE1 game;

    // declare screen elements
    TextField nickField;
    TextField emailField;
    TextField countryField;

    Command okCommand;
    Command cancelCommand;

    // declare thread
    Thread submitThread;

    /**
     * Opened in run and closed in its finally block, whether or not the request succeeds.
     */
    HttpConnection connection;

    // declare screen elements error alert
    Alert errorAlert;

    CompeteScreen(BigGameSafari_SE1 game) {

        // initialise parent form
        super("Global Scorecard");

        // assign parent class reference
        this.game = game;

        this.errorAlert = new Alert("Global Scorecard");

        // The alert lasts 1000 ms and then returns to this form, because commandAction passes this
        // as the next screen.
        this.errorAlert.setString("Please enter mandatory fields marked with '*'.");
        this.errorAlert.setType(AlertType.ERROR);
        this.errorAlert.setTimeout(1000);

        // Maximum lengths are 10, 50 and 30 characters. The '*' labels mark the only two fields
        // that OK requires.
        nickField = new TextField("* Enter your nick:", "", 10, TextField.ANY);
        emailField = new TextField("Enter your e-mail address:", "", 50, TextField.EMAILADDR);
        countryField = new TextField("* Enter your Country:", "", 30, TextField.ANY);

        // allocate memory
        okCommand = new Command("OK", Command.OK, 1);
        cancelCommand = new Command("Cancel", Command.CANCEL, 2);

        // append components to screen
        this.append(nickField);
        this.append(emailField);
        this.append(countryField);

        this.addCommand(okCommand);
        this.addCommand(cancelCommand);
        this.setCommandListener(this);

    }


    public void commandAction(Command c, Displayable d) {

        if (c == okCommand) {

            // check that required fields have been completed before submitting data
            if ((nickField.getString().equals("")) || (countryField.getString().equals(""))) {

                this.game.display.setCurrent(errorAlert, this);

            } else {

                // write data
                game.nick = nickField.getString();
                game.email = emailField.getString();
                game.country = countryField.getString();

                // The request runs on its own thread, so commandAction returns at once instead of
                // waiting on the network.
                submitThread = new Thread(this);
                submitThread.start();

                // With OK gone, a second submission thread cannot be started while this one runs
                // or after it fails.
                this.removeCommand(okCommand);

            }

        } else if (c == cancelCommand) {

            // deallocate memory
            okCommand = null;
            cancelCommand = null;
            nickField = null;
            emailField = null;
            countryField = null;



            // The menu state is set before the canvas becomes current, so its first repaint shows
            // the menu with the first entry selected.
            game.canvas.state = "menu";
            game.canvas.selectedIndex = 0;

            // switch to main menu
            this.game.display.setCurrent(this.game.canvas);

        }

    }

    // percent-encode a query parameter value
    private static String encodeParam(String value) throws java.io.UnsupportedEncodingException {
        // Values are encoded as UTF-8 bytes. ASCII letters, digits and - _ . ~ pass through, and
        // each other byte becomes %XX in upper-case hex. A space becomes "%20", '&' becomes "%26",
        // and 'é' (bytes C3 A9) becomes "%C3%A9".
        byte[] bytes = value.getBytes("UTF-8");
        StringBuffer sb = new StringBuffer();
        String hex = "0123456789ABCDEF";
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed, so masking is needed: byte -61 becomes 195, and then 195 >> 4
            // = 12 gives 'C' and 195 & 0xF = 3 gives '3'.
            int c = bytes[i] & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == '~') {
                sb.append((char) c);
            } else {
                sb.append('%').append(hex.charAt(c >> 4)).append(hex.charAt(c & 0xF));
            }
        }
        return sb.toString();
    }

    // submit scores in a separate thread
    public void run() {

        try {

            System.out.println(this.size());

            // Deleting from the last index keeps the remaining indexes valid until the form is
            // empty.
            while (this.size() > 0) {

                this.delete(this.size() - 1);

            }

            this.append("\nsubmitting your score...");

            // The summary is read from the text fields, which have already been removed from the
            // form but still hold their text.
            this.append("\nNick " + nickField.getString() +
                    "\nScore " + game.gameState.score +
                    "\ne-mail Address " + emailField.getString() +
                    "\nCountry " + countryField.getString() + "\n");

            // Spaces in the nick and country become '_' before encoding, so they arrive as
            // underscores and not as %20. The e-mail is only encoded, and the score is appended as
            // a plain decimal int.
            connection = (HttpConnection) Connector.open("http://www.scores.example/backend/scoresubmission.asp?" +
                    "game=BigGameSafari&" +
                    "name=" + encodeParam(nickField.getString().replace(' ', '_')) +
                    "&score=" + game.gameState.score +
                    "&series=SE1" +
                    "&email=" + encodeParam(emailField.getString()) +
                    "&country=" + encodeParam(countryField.getString().replace(' ', '_')));

            System.out.println("Connection accepted " + this.connection);


            // Asking for the length makes the connection send the request. The response body is
            // not read, and any status but 200 is a failed submission.
            connection.getLength();
            // A non-200 status is thrown here so that it ends in the same catch block as network
            // errors.
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }

            // After Cancel the menu is shown already, and the player stays wherever they went.
            if (cancelCommand == null) {
                return;
            }

            // clear the form
            while (this.size() > 0) {

                this.delete(this.size() - 1);

            }

            // switch to scorecard
            this.removeCommand(okCommand);

            // deallocate form
            okCommand = null;
            cancelCommand = null;
            nickField = null;
            emailField = null;
            countryField = null;

            // Unlike Cancel, this path leaves selectedIndex unchanged.
            this.game.canvas.state = "menu";

            // switch to main menu
            this.game.display.setCurrent(this.game.canvas);

        } catch (Exception ex) {

            // Any failure replaces the form with a "Connection Failed" line. OK was already
            // removed, so Cancel is the only command left.
            System.out.println("Exception caught " + ex);
            ex.printStackTrace();

            while (true) {

                if (this.size() < 1) {

                    break;

                }

                this.delete(this.size() - 1);

            }

            this.append("Connection Failed\n");


        } finally {

            // close connection
            if (connection != null) try {
                // Errors from close are ignored so that they cannot replace the outcome already
                // shown.
                connection.close();
            } catch (Exception ignored) {
            }


        }

    }
}
