package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextField;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

/**
 * The events list, joining, picking a match, attendees, inviting friends and the text editor, run
 * from the main menu as Bob, registered through the program. Ann owns invitations 101, 102 and
 * 104 and voted for option 1 of 101; Bob owns 103 and is a member of 101 and 104.
 */
public class EventScreensTest {
	private static Phone phone;
	private static String bobId;
	private static String pwd101;
	private static String pwd102;

	@BeforeClass
	public static void start() throws Exception {
		phone = Phone.start();
		assertTrue(phone.waitFor(WelcomeScreen.class, 20000));
		phone.key(Canvas.FIRE);
		phone.type("Bob");
		phone.softLeft();
		assertTrue(phone.waitFor(MainScreen.class, 20000));
		Midlet midlet = MainScreen.getMidlet((MainScreen) phone.current());
		bobId = midlet.getUseridRecord();
		String bob = "user_id=" + bobId + "&user_pwd=" + midlet.getPasswordRecord();
		String[] ann = Phone.post("createuser", "username=Ann").split("\\|");
		String annLogin = "user_id=" + ann[3] + "&user_pwd=" + ann[4];
		pwd101 = Phone.post("manageinvite", annLogin + invite("South+Africa", "Mexico", 1, "pass")).split("\\|")[2];
		pwd102 = Phone.post("manageinvite", annLogin + invite("Uruguay", "France", 2, "pass")).split("\\|")[2];
		Phone.post("manageinvite", bob + invite("Argentina", "Nigeria", 5, "0"));
		String pwd104 = Phone.post("manageinvite", annLogin + invite("Brazil", "Portugal", 3, "pass")).split("\\|")[2];
		Phone.post("managevote", bob + "&op_id=1&inv_id=101&inv_pwd=" + pwd101);
		Phone.post("managevote", bob + "&op_id=1&inv_id=104&inv_pwd=" + pwd104);
		Phone.post("managevote", annLogin + "&op_id=2&inv_id=101&inv_pwd=" + pwd101 + "&inv_votes=1&inv_note=Bafana");
	}

	/** Back to the menu, should an earlier test have stopped elsewhere. */
	@Before
	public void toMenu() {
		for (int i = 0; i < 4 && !(phone.current() instanceof MainScreen); i++) {
			phone.softRight();
			phone.waitFor(MainScreen.class, 1000);
		}
	}

	@AfterClass
	public static void stop() {
		phone.stop();
	}

	private static String invite(String team1, String team2, int game, String sec) {
		return "&op_id=1&inv_name=" + team1 + "+vs+" + team2 + "&inv_desc=Bet&inv_extid=" + game
				+ "&inv_type=10&inv_actopt=3&inv_votelock=0&inv_sec=" + sec + "&inv_opt1name=" + team1
				+ "+wins&inv_opt2name=Draw&inv_opt3name=" + team2 + "+wins";
	}

	/** The component of the form showing the text, or null. */
	private static Component find(Panel panel, String text) {
		for (int i = 0; i < panel.getComponentCount(); i++) {
			Component c = panel.getComponentAt(i);
			if (c instanceof Label && text.equals(((Label) c).getText())) {
				return c;
			}
			Component inner = c instanceof Panel ? find((Panel) c, text) : null;
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	private static void menu(String label) {
		assertTrue(phone.waitFor(MainScreen.class, 5000));
		phone.fire(find(phone.current(), label));
	}

	/** The events list, opened from the menu and loaded. */
	private static EventScreen openList() {
		menu(MainForm.matchesTitle);
		assertTrue(phone.waitFor(EventScreen.class, 5000));
		EventScreen list = (EventScreen) phone.current();
		assertTrue(phone.waitUntil(() -> EventScreen.getCommandBar(list).size() >= 2, 5000));
		return list;
	}

	private static int row(EventScreen list, String id) {
		EventsList events = (EventsList) EventScreen.getScreenParams(list);
		for (int i = 0; i < events.size(); i++) {
			if (id.equals(events.getItemTitle(i))) {
				return i;
			}
		}
		return -1;
	}

	/** Job 1: owner and guest rows with their answer counts; a row opens the owner's or member's view. */
	@Test
	public void myEventsList() {
		EventScreen list = openList();
		ListView bar = EventScreen.getCommandBar(list);
		int own = row(list, "103");
		int guest = row(list, "101");
		Panel ownRow = (Panel) new EventRowRenderer(list).createComponent(bar, bar.getModel().elementAt(own), own, false);
		assertSame(EventScreen.getOwnerImage(list), ((Label) ownRow.getComponentAt(0)).getImage());
		assertEquals("0 answers", ((Label) ((Panel) ownRow.getComponentAt(1)).getComponentAt(2)).getText());
		Panel guestRow = (Panel) new EventRowRenderer(list).createComponent(bar, bar.getModel().elementAt(guest), guest, false);
		assertSame(EventScreen.getGuestImage(list), ((Label) guestRow.getComponentAt(0)).getImage());
		assertEquals("1 answer", ((Label) ((Panel) guestRow.getComponentAt(1)).getComponentAt(2)).getText());

		phone.onEdt(() -> bar.setSelectedIndex(own));
		phone.fire(bar);
		assertTrue(phone.waitFor(UpdateInviteScreen.class, 5000));
		phone.softRight();
		assertTrue(phone.waitFor(EventScreen.class, 5000));
		phone.onEdt(() -> bar.setSelectedIndex(guest));
		phone.fire(bar);
		assertTrue(phone.waitFor(UpdateScreen3.class, 5000));
		phone.softRight();
		assertTrue(phone.waitFor(EventScreen.class, 5000));
		// LEFT on the list only moves the focus to Back; FIRE on it returns to the menu.
		phone.onEdt(() -> bar.requestFocus());
		phone.key(Canvas.LEFT);
		assertSame(list, phone.current());
		assertSame(EventScreen.getRightButton(list), ((BaseForm) list).getFocused());
		phone.key(Canvas.FIRE);
		assertTrue(phone.waitFor(MainScreen.class, 5000));
	}

	private static void join(EventScreen list, String id, String password) {
		phone.fire(EventScreen.getMiddleButton(list));
		assertTrue(phone.waitUntil(() -> phone.current() == EventScreen.getPopupDialog(list), 5000));
		phone.fire(EventScreen.getPopupTextField(list));
		phone.type(id);
		phone.fire(EventScreen.getPopupListField(list));
		phone.type(password);
		phone.fire(EventScreen.getPopupPrevButton(list));
	}

	/** Job 2: a wrong password shows the server's error; the right one joins and reloads the list. */
	@Test
	public void joinByIdAndPassword() {
		EventScreen list = openList();
		join(list, "102", "0000");
		assertTrue(phone.waitUntil(() -> phone.current() == EventScreen.getBoxPanel(list), 5000));
		assertEquals("Wrong invitation password", EventScreen.getBoxArea(list).getText());
		phone.fire(EventScreen.getBoxRightButton(list));
		assertTrue(phone.waitFor(EventScreen.class, 5000));
		join(list, "102", pwd102);
		assertTrue(phone.waitUntil(() -> row(list, "102") >= 0 && EventScreen.getCommandBar(list).size() == 4, 5000));
		assertEquals("", EventScreen.getPopupTextField(list).getVisibleText());
		// A request of the list that keeps it shown leaves its next action, New, working.
		phone.onEdt(() -> EventScreen.getMidlet(list).switchApp(list));
		phone.softLeft();
		assertTrue(phone.waitFor(GameListScreen.class, 5000));
		phone.softRight();
		assertTrue(phone.waitFor(EventScreen.class, 5000));
		phone.softRight();
		assertTrue(phone.waitFor(MainScreen.class, 5000));
	}

	/** Job 3: New lists the matches under their group names; picking one opens the new invitation. */
	@Test
	public void pickMatch() {
		openList();
		phone.softLeft();
		assertTrue(phone.waitFor(GameListScreen.class, 5000));
		GameListScreen games = (GameListScreen) phone.current();
		ListView rows = GameListScreen.getGameList(games);
		assertTrue(phone.waitUntil(() -> rows.size() > 2, 5000));
		assertEquals("Group A", rows.getModel().elementAt(0));
		assertEquals("South Africa", ((GameEntry) rows.getModel().elementAt(1)).getHomeTeam());
		phone.softRight();
		assertTrue(phone.waitFor(EventScreen.class, 5000));
		phone.softLeft();
		assertTrue(phone.waitFor(GameListScreen.class, 5000));
		assertTrue(phone.waitUntil(() -> rows.size() > 2, 5000));
		phone.onEdt(() -> rows.setSelectedIndex(1));
		phone.fire(rows);
		assertTrue(phone.waitFor(UpdateScreen7.class, 5000));
		phone.softRight();
		assertTrue(phone.waitFor(EventScreen.class, 5000));
		phone.softRight();
		assertTrue(phone.waitFor(MainScreen.class, 5000));
	}

	/** The member's view of an invitation, opened from the list, with its options loaded. */
	private static UpdateScreen3 openMember(String id) {
		EventScreen list = openList();
		ListView bar = EventScreen.getCommandBar(list);
		phone.onEdt(() -> bar.setSelectedIndex(row(list, id)));
		phone.fire(bar);
		assertTrue(phone.waitFor(UpdateScreen3.class, 5000));
		UpdateScreen3 member = (UpdateScreen3) phone.current();
		// The rows stand from the start with placeholder outcomes; the match detail comes last.
		AnswerInviteForm form = (AnswerInviteForm) UpdateScreen3.getForm(member);
		assertTrue(phone.waitUntil(() -> UpdateScreen3.getBackItem(member).getItemCount() == 3 && form.optionList != null
				&& !LocalizedStrings.labelTeam1.equals(form.optionList.getWest()), 5000));
		return member;
	}

	/** Job 4: an option lists the members who voted it; Back returns to the member's view. */
	@Test
	public void attendees() {
		UpdateScreen3 member = openMember("101");
		phone.onEdt(() -> UpdateScreen3.getBackItem(member).setSelectedIndex(0));
		phone.fire(UpdateScreen3.getBackItem(member));
		assertTrue(phone.waitFor(AttendeeScreen.class, 5000));
		ListView rows = AttendeeScreen.getEventText((AttendeeScreen) phone.current());
		assertTrue(phone.waitUntil(() -> rows.size() == 1, 5000));
		AttendeeItem ann = (AttendeeItem) rows.getModel().elementAt(0);
		assertEquals("Ann", ann.getUser());
		assertEquals("Bafana", ann.getNote());
		phone.softRight();
		assertTrue(phone.waitUntil(() -> phone.current() == member, 5000));
		phone.softRight();
		assertTrue(phone.waitFor(EventScreen.class, 5000));
		phone.softRight();
		assertTrue(phone.waitFor(MainScreen.class, 5000));
	}

	/** Job 6: a changed vote opens the editor for a comment; Done sends vote and comment. */
	@Test
	public void voteComment() throws Exception {
		UpdateScreen3 member = openMember("104");
		phone.onEdt(() -> UpdateScreen3.getBackItem(member).setSelectedIndex(1));
		phone.fire(UpdateScreen3.getVoteButton(member));
		phone.fire(UpdateScreen3.getSubmitButton(member));
		assertTrue(phone.waitFor(InputScreen.class, 5000));
		phone.fire(InputScreen.getInputLabel((InputScreen) phone.current()));
		phone.type("Draw it is & fine");
		phone.softLeft();
		assertTrue(phone.waitFor(EventScreen.class, 5000));
		phone.softRight();
		assertTrue(phone.waitFor(MainScreen.class, 5000));
		Midlet midlet = MainScreen.getMidlet((MainScreen) phone.current());
		String voters = Phone.post("attendees", "user_id=" + bobId + "&user_pwd=" + midlet.getPasswordRecord() + "&inv_id=104&inv_votes=2");
		assertTrue(voters, voters.indexOf("|ATT|Bob|Draw it is & fine|") >= 0);
	}

	/** Edits row i of the invite screen in the text editor. */
	private static void number(InviteScreen invite, int i, String text) {
		phone.onEdt(() -> invite.getInviteList().setSelectedIndex(i));
		phone.fire(invite.getInviteList());
		assertTrue(phone.waitFor(InputScreen.class, 5000));
		phone.fire(InputScreen.getInputLabel((InputScreen) phone.current()));
		assertEquals(TextField.NUMERIC, phone.editor().getConstraints() & TextField.CONSTRAINT_MASK);
		phone.type(text);
		phone.softLeft();
		assertTrue(phone.waitFor(InviteScreen.class, 5000));
	}

	/**
	 * Jobs 5 and 6: numbers typed in the editor (digits only), one text message per number; the
	 * editor takes text again after them, for a new invitation's description.
	 */
	@Test
	public void inviteFriends() {
		menu(MainForm.joinCommand);
		assertTrue(phone.waitFor(InviteScreen.class, 5000));
		InviteScreen invite = (InviteScreen) phone.current();
		number(invite, 0, "5550001");
		assertTrue(phone.waitUntil(() -> invite.getInviteList().size() == 2, 5000));
		number(invite, 1, "5550002");
		assertTrue(phone.waitUntil(() -> invite.getInviteList().size() == 3, 5000));
		int sent = Connection.SENT.size();
		phone.softLeft();
		assertTrue(phone.waitFor(MainScreen.class, 5000));
		assertEquals(sent + 2, Connection.SENT.size());
		String[] first = (String[]) Connection.SENT.elementAt(sent);
		assertEquals("5550001", first[0]);
		assertTrue(first[1].indexOf("www.app.example") >= 0);
		assertEquals("5550002", ((String[]) Connection.SENT.elementAt(sent + 1))[0]);
		// Back leaves without sending.
		menu(MainForm.joinCommand);
		assertTrue(phone.waitFor(InviteScreen.class, 5000));
		phone.softRight();
		assertTrue(phone.waitFor(MainScreen.class, 5000));
		assertEquals(sent + 2, Connection.SENT.size());
		openList();
		phone.softLeft();
		assertTrue(phone.waitFor(GameListScreen.class, 5000));
		ListView rows = GameListScreen.getGameList((GameListScreen) phone.current());
		assertTrue(phone.waitUntil(() -> rows.size() > 2, 5000));
		phone.onEdt(() -> rows.setSelectedIndex(1));
		phone.fire(rows);
		assertTrue(phone.waitFor(UpdateScreen7.class, 5000));
		UpdateScreen7 picker = (UpdateScreen7) phone.current();
		phone.fire(UpdateScreen7.getCancelPanel(picker));
		assertTrue(phone.waitFor(InputScreen.class, 5000));
		phone.fire(InputScreen.getInputLabel((InputScreen) phone.current()));
		assertEquals(TextField.ANY, phone.editor().getConstraints() & TextField.CONSTRAINT_MASK);
		phone.type("derby 2 teams");
		phone.softLeft();
		assertTrue(phone.waitUntil(() -> phone.current() == picker, 5000));
		assertEquals("derby 2 teams", ((InviteForm) UpdateScreen7.getModel2(picker)).getTitle());
	}
}
