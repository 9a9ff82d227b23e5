import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Fetches the global top scores on its own thread. Cancel becomes Back once loading ends, on
 * success or failure.
 */
class ScoreboardForm extends Form implements CommandListener,Runnable{

	BigGameSafari_SE1 game;
	Command cancelCommand;
	Command backCommand;
	Thread loaderThread;

	private String[][] scoreTable;
	private String responseBody;
	private Alert errorAlert;	

	HttpConnection connection;

	public static final int TOP_SCORE_COUNT = 10;
	public static final int DISPLAY_COUNT = 10;
	public static final int FIELD_COUNT = 2;

	ScoreboardForm(BigGameSafari_SE1 game){
		super("Global Scorecard");
		this.game = game;
		cancelCommand = new Command("Cancel",Command.CANCEL,2);
		backCommand = new Command("Back",Command.BACK,2);

		this.append("Retrieving top "+TOP_SCORE_COUNT+" scores ... ");
		this.addCommand(cancelCommand);
		this.setCommandListener(this);
		errorAlert = new Alert("Connection Error");
		errorAlert.setString("Couldn't retrieve data from the server.");
		errorAlert.setType(AlertType.ERROR);
		errorAlert.setTimeout(1000);
		loaderThread = new Thread(this);
		// Started last so run() finds the commands and alert already built.
		loaderThread.start();
	}

	public void commandAction(Command c,Displayable d){
		if(c ==cancelCommand || c ==backCommand){
			cancelCommand = null;
			errorAlert = null;
			backCommand = null;
			game.canvas.state = "menu";
			game.canvas.selectedIndex = 0;
			game.display.setCurrent(game.canvas);
		}
	}

	public void run(){
		InputStream input = null;
		try{
			try{

				scoreTable = null;
				// The spare row is needed because a "~~" after the 10th score opens row index 10
				// before the loop ends.
				scoreTable = new String[TOP_SCORE_COUNT + 1][FIELD_COUNT];
				responseBody = "";
				connection = (HttpConnection)Connector.open("http://scores.example/backend/globalhighscore.asp?game=BigGameSafari&series=SE1&top=10");
				System.out.println("Connection established "+connection);
				input = connection.openInputStream();
				System.out.println("line executed ");
				String contentType = connection.getType();
				int contentLength = (int)connection.getLength();
				int rc = connection.getResponseCode();
				// An error status is a failed load, so its page is not read as scores.
				if(rc != HttpConnection.HTTP_OK){
					throw new java.io.IOException("HTTP " + rc);
				}
				//reads the response body
				if(contentLength > 0){
					// Each byte becomes one char, so only single-byte text comes through intact.
					byte data[] = new byte[contentLength];
					// One read may return fewer bytes than the length, so all of them are waited for.
					new java.io.DataInputStream(input).readFully(data);
					for(int i = 0;i<data.length;i++){
						responseBody += ((char)data[i]);
					}
				}
				else{
					int ch;
					while((ch = input.read())	!= -1){
						responseBody += ((char)ch);
					}
				}

				// Cancel has nulled the commands and shown the menu, so nothing more is shown here.
				if(backCommand == null){
					return;
				}
				parseScores();
				//closes the stream and releases it to the garbage collector
				input.close();
				input = null;
				//swap Cancel for Back
				this.removeCommand(cancelCommand);
				this.addCommand(backCommand);
			}
			catch(Exception e){
				// After Cancel the menu is shown already, and the alert and commands are gone.
				if(backCommand == null){
					return;
				}
				game.canvas.state = "menu";
				// The alert shows first, then this form returns holding only the Back hint.
				game.display.setCurrent(errorAlert,this);
				for(;this.size() > 0;)
					this.delete(this.size()-1);
				e.printStackTrace();
				this.removeCommand(cancelCommand);
				this.addCommand(backCommand);
				this.append("Press \"Back\" to go back to the Main Menu.");
			}
		}
		finally{
			// Runs on both success and failure. A stream still open after a failure is closed first.
			if(connection != null){
				try{
					if(input != null){
						input.close();
					}
					connection.close();
				}
				catch(Exception e){
				}
			}
		}
	}

	private void parseScores(){
		try{
			// Removes the "Retrieving" line added in the constructor.
			this.delete(0);
			int i=0,j=0,k=0;
			scoreTable[i][j]="";
			// Fields are split by "~~", two per row: "Ann~~500~~Bob~~420" gives {Ann,500} and
			// {Bob,420}.
			while(k < responseBody.length()){
				//if a field delimiter is detected
				if(responseBody.charAt(k)=='~' &&
						responseBody.charAt(k+1)=='~'){
					if(j==FIELD_COUNT-1){
						i++;
						j=0;
					}
					else
						j++;
					scoreTable[i][j]="";
					//skip one character
					k++;
				}
				else{
					scoreTable[i][j] += responseBody.charAt(k);
				}
				k++;
			}
			//Delete everything on the screen
			try{
				for(;this.size() > 0;)
					this.delete(this.size()-1);
			}
			catch(Exception e){//for safety only
			}
			//Display Header
			this.append("Top "+String.valueOf(DISPLAY_COUNT)+" scores\n");
			//Display scores
			for(i = 0; i < DISPLAY_COUNT; i++){
				// Rows that are empty or read "null" are skipped, but numbering follows the row
				// index, so a skipped row leaves a gap.
				if(scoreTable[i][0] != null && scoreTable[i][0].length() != 0 && !scoreTable[i][0].equals("null") ){
					this.append(""+(i+1)+". "+scoreTable[i][0]+" - "+scoreTable[i][1]+"\n");
				}
			}
		}
		catch(Exception e){
			System.out.println("cud not format");
		}
	}
}
