/*
 * Runs the global scorecard screens against a score server started as a separate Java process for
 * each test. The JVM's HTTP proxy properties are pointed at that server's port, so HTTP requests
 * that use those settings reach it whatever host they name. startStandIn picks a free port,
 * launches the server and blocks on its first output line; stopStandIn kills it. Tests seed scores
 * with submitted, check what was stored with ask, and read the scorecard form's text through
 * lines. The slow-server test points the proxy at its own ServerSocket instead and answers by hand
 * to control the timing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Jobs 10 and 11 against the score server stand-in, started as the README starts it. */
public class ScorecardTest {

	Process server;
	int port;

	@Before
	public void startStandIn() throws IOException {
		// Port 0 gets a free port, and the socket is closed before the server process binds it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ScoreServer.java", String.valueOf(port))
				.redirectErrorStream(true).start();
		// The first line of output is taken as the signal that the server is up; its text is
		// ignored.
		new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@After
	public void stopStandIn() {
		server.destroy();
	}

	String ask(String pathAndQuery) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + pathAndQuery).openConnection();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
			String line = in.readLine();
			// An empty body comes back as "" rather than null.
			return line == null ? "" : line;
		}
	}

	void submitted(String name, int score) throws IOException {
		ask("/backend/scoresubmission.asp?game=BigGameSafari&series=SE1&name=" + URLEncoder.encode(name, "UTF-8")
				+ "&score=" + score + "&email=&country=X");
	}

	/** Takes the game's next request on a server of the test's own, which answers it by hand. */
	static Socket nextRequest(ServerSocket byHand) throws IOException {
		Socket request = byHand.accept();
		BufferedReader head = new BufferedReader(new InputStreamReader(request.getInputStream()));
		// Header lines are read up to the blank line that ends the request head; the socket stays
		// open for answer.
		while (!head.readLine().isEmpty()) {
		}
		return request;
	}

	/** Answers 200 with the body, sent in two parts when split is true. */
	static void answer(Socket request, String body, boolean split) throws IOException {
		// Content-Length gives the full body, but only the first half goes out before a 300 ms
		// pause; for "Ann~~900~~Bob~~800" that is "Ann~~900~" and then "~Bob~~800".
		int half = split ? body.length() / 2 : body.length();
		request.getOutputStream().write(("HTTP/1.0 200 OK\r\nContent-Length: " + body.length() + "\r\n\r\n" + body.substring(0, half)).getBytes());
		request.getOutputStream().flush();
		GameHarness.sleep(300);
		request.getOutputStream().write(body.substring(half).getBytes());
		request.close();
	}

	static String lines(javax.microedition.lcdui.Form form) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < form.size(); i++) {
			// The form is expected to hold only StringItems.
			text.append(((StringItem) form.get(i)).getText());
		}
		return text.toString();
	}

	/** Job 10: the compete form wants a nick and a country, then sends the score and goes to the menu. */
	@Test
	public void submitToTheGlobalScorecard() throws IOException {
		BigGameSafari_SE1 game = GameHarness.atMenu();
		game.canvas.state = "wannacompete";
		game.gameState.score = 420;
		GameHarness.press(GameHarness.STAR);
		CompeteScreen form = game.competeScreen;
		GameHarness.assertShown(form);
		// OK with both mandatory fields empty shows the alert, and after it the form comes back.
		GameHarness.command(form, form.okCommand);
		GameHarness.waitUntil(() -> GameHarness.current() instanceof Alert, 3000);
		assertEquals("Please enter mandatory fields marked with '*'.", ((Alert) GameHarness.current()).getString());
		GameHarness.assertShown(form);
		// A nick alone still raises an alert; with a country as well the score is sent and the
		// menu shows.
		form.nickField.setString("Jo \u00e9");
		GameHarness.command(form, form.okCommand);
		GameHarness.waitUntil(() -> GameHarness.current() instanceof Alert, 3000);
		GameHarness.assertShown(form);
		form.countryField.setString("New Zealand");
		GameHarness.command(form, form.okCommand);
		GameHarness.assertShown(game.canvas);
		assertEquals("menu", game.canvas.state);
		// The server is then expected to hold the nick with its space turned to an underscore, the
		// accented letter unchanged, and 420 after the separator.
		assertEquals("Jo_\u00e9~~420", ask("/backend/globalhighscore.asp?game=BigGameSafari&series=SE1&top=10"));
	}

	/** Job 11: the scorecard lists the top scores in rank order; an empty row keeps its number. */
	@Test
	public void viewTheGlobalScorecard() throws IOException {
		submitted("Bob", 800);
		submitted("Ann", 900);
		// The empty name at 850 ranks second, so the form skips that row but keeps its number,
		// leaving Ann as 1 and Bob as 3.
		submitted("", 850);
		BigGameSafari_SE1 game = GameHarness.atMenu();
		// Three UP presses wrap round from item 0 to the scorecard item.
		GameHarness.press(GameHarness.UP);
		GameHarness.press(GameHarness.UP);
		GameHarness.press(GameHarness.UP);
		GameHarness.press(GameHarness.FIRE);
		assertEquals("HOF", game.canvas.state);
		GameHarness.press(GameHarness.STAR);
		ScoreboardForm form = game.scoreboardForm;
		GameHarness.assertShown(form);
		GameHarness.waitUntil(() -> lines(form).startsWith("Top 10 scores"), 5000);
		assertEquals("Top 10 scores\n1. Ann - 900\n3. Bob - 800\n", lines(form));
		GameHarness.command(form, form.backCommand);
		GameHarness.assertShown(game.canvas);
		assertEquals("menu", game.canvas.state);
	}

	/** Job 11, no server: the error alert, then the form holds only the Back hint. */
	@Test
	public void scorecardWithoutAServer() throws InterruptedException {
		// The server is killed and awaited before the scorecard opens, so the request fails.
		server.destroy();
		server.waitFor();
		BigGameSafari_SE1 game = GameHarness.atMenu();
		game.canvas.state = "HOF";
		GameHarness.press(GameHarness.STAR);
		ScoreboardForm form = game.scoreboardForm;
		GameHarness.waitUntil(() -> GameHarness.current() instanceof Alert, 5000);
		assertEquals("Couldn't retrieve data from the server.", ((Alert) GameHarness.current()).getString());
		GameHarness.assertShown(form);
		assertEquals("Press \"Back\" to go back to the Main Menu.", lines(form));
		GameHarness.command(form, form.backCommand);
		GameHarness.assertShown(game.canvas);
		assertEquals("menu", game.canvas.state);
	}

	/** Job 11, a slow server: a body that comes in two parts is read whole; after Cancel a late answer leaves the menu alone. */
	@Test
	public void scorecardFromASlowServer() throws Exception {
		try (ServerSocket byHand = new ServerSocket(0)) {
			// Pointing the proxy at this socket sends the game's scorecard request here.
			System.setProperty("http.proxyPort", String.valueOf(byHand.getLocalPort()));
			BigGameSafari_SE1 game = GameHarness.atMenu();
			game.canvas.state = "HOF";
			GameHarness.press(GameHarness.STAR);
			ScoreboardForm form = game.scoreboardForm;
			// The body arrives in two parts, and the form must show both rows, proving it reads to
			// the end.
			answer(nextRequest(byHand), "Ann~~900~~Bob~~800", true);
			GameHarness.waitUntil(() -> lines(form).startsWith("Top 10 scores"), 5000);
			assertEquals("Top 10 scores\n1. Ann - 900\n2. Bob - 800\n", lines(form));
			GameHarness.command(form, form.backCommand);
			GameHarness.assertShown(game.canvas);

			game.canvas.state = "HOF";
			GameHarness.press(GameHarness.STAR);
			ScoreboardForm cancelled = game.scoreboardForm;
			// The request is taken but not answered, so Cancel acts while the loader is still
			// waiting.
			Socket held = nextRequest(byHand);
			GameHarness.command(cancelled, cancelled.cancelCommand);
			GameHarness.assertShown(game.canvas);
			// The late answer arrives after Cancel; joining the loader thread gives it time to
			// finish before checking that the canvas is still shown at the menu.
			answer(held, "Ann~~900", false);
			cancelled.loaderThread.join(3000);
			assertSame(game.canvas, GameHarness.current());
			assertEquals("menu", game.canvas.state);
		}
	}
}
