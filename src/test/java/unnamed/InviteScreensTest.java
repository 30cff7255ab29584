package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

/**
 * The new invitation, the owner's and the member's view, run from the main menu as Ann,
 * registered through the program. Ann owns 101 (Bob voted option 1 with a note), 102 and 105; Bob
 * owns 103 (he voted option 3) and 104, and Ann is a member of both.
 */
public class InviteScreensTest {
	private static Phone phone;
	private static String ann;
	private static String bob;

	@BeforeClass
	public static void start() throws Exception {
		phone = Phone.start();
		assertTrue(phone.waitFor(WelcomeScreen.class, 20000));
		phone.key(Canvas.FIRE);
		phone.type("Ann");
		phone.softLeft();
		assertTrue(phone.waitFor(MainScreen.class, 20000));
		Midlet midlet = MainScreen.getMidlet((MainScreen) phone.current());
		ann = "user_id=" + midlet.getUseridRecord() + "&user_pwd=" + midlet.getPasswordRecord();
		String[] b = Phone.post("createuser", "username=Bob").split("\\|");
		bob = "user_id=" + b[3] + "&user_pwd=" + b[4];
		String pwd101 = Phone.post("manageinvite", ann + invite(1)).split("\\|")[2];
		Phone.post("manageinvite", ann + invite(2));
		String pwd103 = Phone.post("manageinvite", bob + invite(3)).split("\\|")[2];
		String pwd104 = Phone.post("manageinvite", bob + invite(4)).split("\\|")[2];
		Phone.post("managevote", bob + "&op_id=1&inv_id=101&inv_pwd=" + pwd101);
		Phone.post("managevote", bob + "&op_id=2&inv_id=101&inv_pwd=" + pwd101 + "&inv_votes=1&inv_note=Bafana");
		Phone.post("managevote", ann + "&op_id=1&inv_id=103&inv_pwd=" + pwd103);
		Phone.post("managevote", bob + "&op_id=2&inv_id=103&inv_pwd=" + pwd103 + "&inv_votes=4");
		Phone.post("managevote", ann + "&op_id=1&inv_id=104&inv_pwd=" + pwd104);
		Phone.post("manageinvite", ann + invite(5));
	}

	/** Back to the menu, should an earlier test have stopped elsewhere. */
	@Before
	public void toMenu() {
		menu();
	}

	private static void menu() {
		for (int i = 0; i < 4 && !(phone.current() instanceof MainScreen); i++) {
			phone.softRight();
			phone.waitFor(MainScreen.class, 1000);
		}
	}

	@AfterClass
	public static void stop() {
		phone.stop();
	}

	private static String invite(int game) {
		return "&op_id=1&inv_name=Match+" + game + "&inv_desc=Bet&inv_extid=" + game
				+ "&inv_type=10&inv_actopt=3&inv_votelock=0&inv_sec=pass&inv_opt1name=A&inv_opt2name=D&inv_opt3name=B";
	}

	/** Field i of the invitation's detail reply, as Ann gets it. */
	private static String detail(String id, int i) throws Exception {
		return Phone.post("invitedetail", ann + "&inv_id=" + id).split("\\|", -1)[i];
	}

	/** Selects row i of the list, then presses FIRE on the button. */
	private static void choose(ListView list, int i, Button button) {
		phone.onEdt(() -> list.setSelectedIndex(i));
		phone.fire(button);
	}

	/** The events list, opened from the menu and loaded. */
	private static EventScreen openList() {
		menu();
		assertTrue(phone.waitFor(MainScreen.class, 5000));
		phone.fire(MainScreen.getMenuButton1((MainScreen) phone.current()));
		assertTrue(phone.waitFor(EventScreen.class, 5000));
		EventScreen list = (EventScreen) phone.current();
		// The list reloads on every visit; its busy image shows until the new rows are in.
		phone.waitUntil(() -> EventScreen.getTitleLabel(list).getImage() != null, 1000);
		assertTrue(phone.waitUntil(() -> EventScreen.getTitleLabel(list).getImage() == null && row(list, "103") >= 0, 5000));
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

	/** Opens the invitation from the list and returns the screen that shows it. */
	private static BaseForm open(String id, Class screen) {
		EventScreen list = openList();
		ListView bar = EventScreen.getCommandBar(list);
		phone.onEdt(() -> bar.setSelectedIndex(row(list, id)));
		phone.fire(bar);
		assertTrue(phone.waitFor(screen, 5000));
		return phone.current();
	}

	/** Types the comment in the text editor that a changed vote opens, and confirms it. */
	private static void comment(String text) {
		assertTrue(phone.waitFor(InputScreen.class, 5000));
		phone.fire(InputScreen.getInputLabel((InputScreen) phone.current()));
		phone.type(text);
		phone.softLeft();
		phone.waitFor(EventScreen.class, 5000);
		assertTrue(phone.waitFor(EventScreen.class, 5000));
	}

	/** The new invitation on the match of row i of New's list. */
	private static UpdateScreen7 pick(int i) {
		openList();
		phone.softLeft();
		assertTrue(phone.waitFor(GameListScreen.class, 5000));
		ListView games = GameListScreen.getGameList((GameListScreen) phone.current());
		assertTrue(phone.waitUntil(() -> games.size() > i, 5000));
		phone.onEdt(() -> games.setSelectedIndex(i));
		phone.fire(games);
		assertTrue(phone.waitFor(UpdateScreen7.class, 5000));
		return (UpdateScreen7) phone.current();
	}

	/**
	 * Job 1: the picked match, a description typed in the editor and the own vote on the draw;
	 * Submit creates the invitation and opens the invite-friends form for it. The next one starts
	 * over, with its own match and no own vote.
	 */
	@Test
	public void newInvite() throws Exception {
		UpdateScreen7 picker = pick(2);
		InviteForm form = (InviteForm) UpdateScreen7.getModel2(picker);
		assertEquals("Uruguay vs France", form.getPrimary() + " vs " + form.getTertiary());
		assertEquals("Uruguay wins", form.entries[0].getLabel());
		// From the match, DOWN goes to the outcomes and UP from their first row to the description.
		phone.onEdt(() -> UpdateScreen7.getSubmitPanel(picker).requestFocus());
		phone.key(Canvas.DOWN);
		phone.key(Canvas.UP);
		phone.key(Canvas.FIRE);
		assertTrue(phone.waitFor(InputScreen.class, 5000));
		phone.fire(InputScreen.getInputLabel((InputScreen) phone.current()));
		phone.type("Loser pays");
		phone.softLeft();
		assertTrue(phone.waitUntil(() -> phone.current() == picker, 5000));
		assertEquals("Loser pays", form.getTitle());
		choose(UpdateScreen7.getVotePanel(picker), 1, UpdateScreen7.getVoteButton(picker));
		phone.fire(UpdateScreen7.getSubmitButton(picker));
		assertTrue(phone.waitFor(InviteScreen.class, 5000));
		String id = form.getUserName();
		assertEquals("Uruguay vs France", detail(id, 3));
		assertEquals("Loser pays", detail(id, 11));
		assertEquals("2", detail(id, 8));
		assertEquals(form.getMessageText(), detail(id, 4));
		phone.fire(UpdateScreen7.getSubmitButton(pick(1)));
		assertTrue(phone.waitUntil(() -> phone.current() instanceof InviteScreen && !id.equals(form.getUserName()), 5000));
		assertEquals("South Africa vs Mexico", detail(form.getUserName(), 3));
		assertEquals("0", detail(form.getUserName(), 8));
	}

	/** The owner's view, loaded: three outcomes with their tallies. */
	private static UpdateInviteScreen owner(String id) {
		UpdateInviteScreen view = (UpdateInviteScreen) open(id, UpdateInviteScreen.class);
		UpdateInviteForm form = (UpdateInviteForm) UpdateInviteScreen.getForm(view);
		// Until the match detail arrives, the match row holds the placeholder team name.
		assertTrue(phone.waitUntil(() -> UpdateInviteScreen.getOption3(view).size() == 3 && !LocalizedStrings.labelTeam1.equals(form.optionList.getScoreA()), 5000));
		return view;
	}

	/**
	 * Job 2: the owner sees description, tallies and the match; a changed vote is sent with the
	 * comment typed after Submit, and a description edited in the editor with it. While the view
	 * loads, its match row draws the placeholders ("Date / Time").
	 */
	@Test
	public void ownerVotesWithComment() throws Exception {
		UpdateInviteScreen view = owner("101");
		UpdateInviteForm form = (UpdateInviteForm) UpdateInviteScreen.getForm(view);
		assertEquals("Bet", form.getSelectedValue());
		assertEquals("South Africa", form.optionList.getScoreA());
		assertEquals("1", form.options[0].getDescription());
		assertEquals("0", form.options[2].getDescription());
		phone.fire(UpdateInviteScreen.getOption2(view));
		assertTrue(phone.waitFor(InputScreen.class, 5000));
		phone.fire(InputScreen.getInputLabel((InputScreen) phone.current()));
		phone.type("Winner buys");
		phone.softLeft();
		assertTrue(phone.waitUntil(() -> phone.current() == view, 5000));
		choose(UpdateInviteScreen.getOption3(view), 2, UpdateInviteScreen.getVoteButton(view));
		assertTrue(form.options[2].isSelected());
		phone.fire(UpdateInviteScreen.getSubmitButton(view));
		comment("Mexico!");
		assertEquals("Winner buys", detail("101", 11));
		assertEquals("4", detail("101", 8));
		assertEquals("Mexico!", detail("101", 12));
		phone.onEdt(view::reload);
		phone.onEdt(() -> new UpdateInviteMatchRenderer(view).createComponent(UpdateInviteScreen.getOption1(view), form.optionList, 0, false));
	}

	/** Job 2: an outcome lists its voters; Lock locks the voting and Delete drops the invitation. */
	@Test
	public void ownerAttendeesLockAndDelete() throws Exception {
		UpdateInviteScreen view = owner("101");
		phone.onEdt(() -> UpdateInviteScreen.getOption3(view).setSelectedIndex(0));
		phone.fire(UpdateInviteScreen.getOption3(view));
		assertTrue(phone.waitFor(AttendeeScreen.class, 5000));
		ListView rows = AttendeeScreen.getEventText((AttendeeScreen) phone.current());
		assertTrue(phone.waitUntil(() -> rows.size() == 1, 5000));
		assertEquals("Bob", ((AttendeeItem) rows.getModel().elementAt(0)).getUser());
		phone.softRight();
		assertTrue(phone.waitUntil(() -> phone.current() == view, 5000));
		phone.fire(UpdateInviteScreen.getLockButton(owner("102")));
		assertTrue(phone.waitFor(EventScreen.class, 5000));
		assertEquals("1", detail("102", 7));
		phone.fire(UpdateInviteScreen.getDeleteButton(owner("105")));
		assertTrue(phone.waitFor(EventScreen.class, 5000));
		EventScreen list = (EventScreen) phone.current();
		assertTrue(phone.waitUntil(() -> row(list, "102") >= 0 && row(list, "105") < 0, 5000));
	}

	/**
	 * Job 3: the member sees the invitation with the owner's vote counted; a vote sent with the
	 * left soft key asks for a comment and is stored with it. While the view loads, its match row
	 * draws the placeholders.
	 */
	@Test
	public void memberVotesWithComment() throws Exception {
		UpdateScreen3 view = (UpdateScreen3) open("103", UpdateScreen3.class);
		AnswerInviteForm form = (AnswerInviteForm) UpdateScreen3.getForm(view);
		// The invitation's detail gives the tallies and its own outcome names; the match detail after it, the teams' names.
		assertTrue(phone.waitUntil(() -> UpdateScreen3.getBackItem(view).getItemCount() == 3 && form.options[2].getHint().equals("1")
				&& form.options[0].getLabel().endsWith(LocalizedStrings.labelWinsSuffix), 5000));
		assertEquals("Bet", form.getSelectedValue());
		assertEquals("South Africa wins", form.options[0].getLabel());
		choose(UpdateScreen3.getBackItem(view), 0, UpdateScreen3.getVoteButton(view));
		phone.softLeft();
		comment("Samba");
		assertEquals("1", detail("103", 8));
		assertEquals("Samba", detail("103", 12));
		phone.onEdt(view::reload);
		phone.onEdt(() -> new AnswerInviteMatchRenderer(view).createComponent(UpdateScreen3.getSubmitItem(view), form.optionList, 0, false));
	}

	/** Job 4: an invitation deleted on the server since the list was loaded shows the server's error. */
	@Test
	public void serverErrorInBox() throws Exception {
		EventScreen list = openList();
		Phone.post("manageinvite", bob + "&op_id=4&inv_id=104");
		ListView bar = EventScreen.getCommandBar(list);
		phone.onEdt(() -> bar.setSelectedIndex(row(list, "104")));
		phone.fire(bar);
		assertTrue(phone.waitFor(UpdateScreen3.class, 5000));
		UpdateScreen3 view = (UpdateScreen3) phone.current();
		assertTrue(phone.waitUntil(() -> phone.current() == UpdateScreen3.getBoxPanel(view), 5000));
		assertEquals("Unknown invitation", UpdateScreen3.getBoxArea(view).getText());
		phone.fire(UpdateScreen3.getRightBoxButton(view));
		assertTrue(phone.waitUntil(() -> phone.current() == view, 5000));
	}
}
