package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.valrenix.main.StyleUtil;

import standin.Server;

/**
 * Each request kind as the workers send it (paths from /res/properties.cfg, bodies as the workers
 * build them, over StyleUtil), answered from the server's stored state and read with the app's
 * own parsing pieces. Two users: Ann creates an invitation on match 1, Bob joins and votes.
 */
public class ProtocolTest {

	static final String BASE = "www.worldcup-server.example/worldcup/";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Server server;
	PropertyTable cfg = new PropertyTable();
	String[] ann, bob, invite;

	@Before
	public void setUp() throws Exception {
		start();
		cfg.load(getClass().getResourceAsStream("/res/properties.cfg"));
		ann = fields(post("CREATEUSER_DELIVER", "username=Ann"));
		bob = fields(post("CREATEUSER_DELIVER", "username=Bob"));
		invite = fields(post("MANAGEINVITE_DELIVER", login(ann) + "&op_id=1&inv_name=South+Africa+vs+Mexico&inv_desc=Opener"
				+ "&inv_extid=1&inv_type=10&inv_actopt=3&inv_votelock=0&inv_sec=pass"
				+ "&inv_opt1name=South+Africa+wins&inv_opt2name=Draw&inv_opt3name=Mexico+wins"));
	}

	void start() {
		server = Server.start(0, folder.getRoot());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** R1 gives the base URL in field 1, and the switchURL probe of that URL is answered. */
	@Test
	public void serverPath() {
		String base = fields(get("SERVERPATH_RETRIEVER"))[1];
		assertEquals(BASE, base);
		assertEquals("OK", StyleUtil.formatStyle(StyleUtil.parseStyle(base)));
	}

	/** R3: field 3 is the new user id, field 4 its password; a wrong password is refused. */
	@Test
	public void createUser() {
		assertEquals("Ann", ann[1]);
		assertEquals("BAS-ERR:Bad user or password", post("INVITELIST_RETRIEVER", "user_id=" + ann[3] + "&user_pwd=x"));
	}

	/** R4: a text header line, then the PNG. */
	@Test
	public void advertisement() {
		String reply = post("ADVERTISEMENT_RETRIEVER", login(ann) + "&res_id=12");
		assertTrue(reply, reply.startsWith("OK|Hello Ann|1 invitations\n\uFFFDPNG"));
	}

	/** R5 + R6: Bob joins with the invitation's password and then lists it, Ann as owner. */
	@Test
	public void joinAndList() {
		assertTrue(post("MANAGEVOTE_DELIVER", login(bob) + "&op_id=1&inv_id=" + invite[1] + "&inv_pwd=0").startsWith("BAS-ERR:"));
		assertEquals("OK", join(bob));
		String[] list = ColorParser.split(post("INVITELIST_RETRIEVER", login(bob)), "INVITE|".toCharArray());
		assertEquals(2, list.length);
		EventRecord record = new EventRecord(fields(list[1]));
		assertArrayEquals(new String[] { invite[1], ann[3], "South Africa vs Mexico", "Opener", "0" }, new String[] {
				record.getTitle(), record.getStatus(), record.getSubtitle(), record.getDescription(), record.getAnswers() });
	}

	/** R7 + R9: Bob votes with a comment, Ann without; Ann's detail shows her vote and the tally. */
	@Test
	public void votesAndTally() {
		join(bob);
		String vote = "&inv_id=" + invite[1] + "&inv_pwd=" + invite[2] + "&inv_votes=" + ColorParser.encodeBits("001");
		assertEquals("OK", post("MANAGEVOTE_DELIVER", login(bob) + "&op_id=2" + vote + "&inv_note=Mexico!"));
		assertEquals("OK", post("MANAGEVOTE_DELIVER", login(ann) + "&op_id=2" + vote));
		String[] detail = fields(post("GETINVITE_DETAIL_RETRIEVER", login(ann) + "&inv_id=" + invite[1]));
		assertEquals(29, detail.length);
		assertArrayEquals(new String[] { "South Africa vs Mexico", invite[2], "001", "Opener", "1", "3" },
				new String[] { detail[3], detail[4], ColorParser.encodeBits(detail[8]), detail[11], detail[13], detail[16] });
		assertArrayEquals(new String[] { "South Africa wins", "0", "Draw", "0", "Mexico wins", "2" },
				new String[] { detail[20], detail[21], detail[23], detail[24], detail[26], detail[27] });
	}

	/** R8 + R12: the match record at offset 2 of the detail, and the matches grouped. */
	@Test
	public void games() {
		String[] game = fields(post("GETSOCCERGAME_DETAIL_RETRIEVER", login(bob) + "&game_id=1"));
		assertArrayEquals(new String[] { "28", "South Africa", "19", "Mexico" }, new String[] { game[3], game[4], game[7], game[8] });
		String[] list = ColorParser.split(post("GAMELIST_RETRIEVER", login(bob)), "GAME|".toCharArray());
		assertEquals("1", fields(list[0])[2]);
		ItemGroup.clearAll();
		for (int i = 1; i < list.length; i++) {
			new ConfigRecord(fields(list[i]));
		}
		ItemGroup[] groups = ItemGroup.getAllSorted();
		assertEquals(2, groups.length);
		assertEquals("Group B", groups[1].getName());
		assertEquals("Argentina", groups[1].getItems()[0].getUrl());
	}

	/** R13: the members who chose the asked option, with note and date. */
	@Test
	public void attendees() {
		join(bob);
		post("MANAGEVOTE_DELIVER", login(bob) + "&op_id=2&inv_id=" + invite[1] + "&inv_pwd=" + invite[2] + "&inv_note=Sure&inv_votes=2");
		String[] records = ColorParser.split(post("ATTENDEESLIST_RETRIEVER", login(ann) + "&inv_id=" + invite[1] + "&inv_votes=2"),
				"ATT|".toCharArray());
		assertEquals(2, records.length);
		AttendeeItem item = new AttendeeItem(fields(records[1]));
		assertEquals("Bob Sure", item.getUser() + " " + item.getNote());
	}

	/** R11 + R11b: only the owner locks (then votes are refused), describes and deletes. */
	@Test
	public void ownerChanges() {
		join(bob);
		String inv = "&inv_id=" + invite[1];
		assertTrue(post("MANAGEINVITE_DELIVER", login(bob) + "&op_id=4" + inv).startsWith("BAS-ERR:"));
		assertEquals("OK", post("MANAGEINVITE_DELIVER", login(ann) + "&op_id=3" + inv));
		assertTrue(post("MANAGEVOTE_DELIVER", login(bob) + "&op_id=2" + inv + "&inv_pwd=" + invite[2] + "&inv_votes=1").startsWith("BAS-ERR:"));
		assertEquals("OK", post("MANAGEINVITE_DELIVER", login(ann) + "&op_id=2" + inv + "&inv_desc=Final"));
		assertEquals("Final", fields(post("GETINVITE_DETAIL_RETRIEVER", login(bob) + inv))[11]);
		assertEquals("OK", post("MANAGEINVITE_DELIVER", login(ann) + "&op_id=4" + inv));
		assertEquals("OK|0|1", post("INVITELIST_RETRIEVER", login(bob)));
	}

	/** R14: the new name is what others see, also after a server restart. */
	@Test
	public void renameUser() {
		assertEquals("OK", post("MANAGEUSER_DELIVER", login(ann) + "&op_id=2&username=Anna"));
		server.stop();
		start();
		assertEquals("Anna", fields(post("GETINVITE_DETAIL_RETRIEVER", login(ann) + "&inv_id=" + invite[1]))[9]);
	}

	String join(String[] user) {
		return post("MANAGEVOTE_DELIVER", login(user) + "&op_id=1&inv_id=" + invite[1] + "&inv_pwd=" + invite[2]);
	}

	static String login(String[] user) {
		return "user_id=" + user[3] + "&user_pwd=" + user[4];
	}

	static String[] fields(String reply) {
		return ColorParser.split(reply, '|');
	}

	String get(String key) {
		return StyleUtil.formatStyle(StyleUtil.parseStyle(BASE + cfg.getWithDefault(key)));
	}

	String post(String key, String body) {
		return StyleUtil.getStyleValue(body, StyleUtil.parseStyle(BASE + cfg.getWithDefault(key)));
	}
}
