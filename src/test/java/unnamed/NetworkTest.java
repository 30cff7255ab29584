package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.valrenix.main.Midlet;
import com.valrenix.main.HttpUtil;

/** The HTTP and SMS transports against the stand-in server and the recording sms: connection. */
public class NetworkTest {

	static final String BASE = "www.worldcup-server.example/worldcup/";

	static Phone phone;

	@BeforeClass
	public static void start() {
		phone = Phone.start();
	}

	@AfterClass
	public static void stop() {
		phone.stop();
	}

	/** A GET (no body) returns the reply text and leaves the connection closed. */
	@Test
	public void getReachesServer() {
		ConnectionWrapper connection = HttpUtil.open(BASE + "serverpath");
		assertEquals("OK|" + BASE, HttpUtil.get(connection));
		assertNull(connection.connection);
	}

	/** A POST sends its form body; the worker's later destroy after the transfer does no harm. */
	@Test
	public void postReachesServer() throws Exception {
		ConnectionWrapper connection = HttpUtil.open(BASE + "createuser");
		String reply = HttpUtil.post("username=Ann", connection);
		assertTrue(reply, reply.startsWith("OK|Ann||"));
		connection.destroy();
	}

	/** An unanswered request gives null, which the workers show as a failure. */
	@Test
	public void failedRequestGivesNull() {
		assertNull(HttpUtil.get(HttpUtil.open(BASE + "nosuchpath")));
	}

	/** A URL that cannot be opened leaves the server URL as it was. */
	@Test
	public void switchUrlKeepsUrlThatWorks() {
		Midlet midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
		assertEquals(BASE, midlet.switchURL("bad:port/"));
	}

	/** Replies shorter than the fields the parsers read are refused. */
	@Test
	public void shortRepliesAreRefused() {
		LoginListener login = new LoginListener(null);
		assertFalse(login.parseServerResponse("OK"));
		assertFalse(login.parseCreateUserResponse("Ann", "OK|Ann||7"));
		assertFalse(new GameListController(null).handleUrlResponse("OK"));
	}

	/** One text message per number, to sms://number. */
	@Test
	public void smsIsSent() {
		ConnectionWrapper connection = new SmsTransport("+15550001").getConnection();
		assertTrue(new SmsTransport().adaptConnection(connection).sendMessage("Join me"));
		String[] sent = (String[]) org.microemu.cldc.sms.Connection.SENT.lastElement();
		assertEquals("+15550001", sent[0]);
		assertEquals("Join me", sent[1]);
	}
}
