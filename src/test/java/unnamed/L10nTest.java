/*
 * Builds PickGameScreen and ConfigSettings with the L10N table of each of the first three language
 * codes from the theme, then checks the static labels they set. It also checks that each table has
 * as many entries as the English one, and that English is the default code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.valrenix.main.LocalizedStrings;

import org.junit.Test;

public class L10nTest {

	/** Each language the settings screen offers has its own texts in the theme. */
	@Test
	public void eachLanguageHasItsTable() {
		Theme theme = Theme.load("/res/lwuit.res");
		String[] back = {"Back", "Zur\u00fcck", "Retour"};
		String[] title = {"Pick Game", "Spiel w\u00e4hlen", "Choisir un match"};
		String[] remember = {"Remember login", "Anmeldung merken", "Se souvenir de moi"};
		for (int i = 0; i < 3; i++) {
			// Construction assigns the static label fields, so the assertions after it read the
			// texts of language i.
			new PickGameScreen(theme.getTable("L10N", ConfigSettings.languageCodes[i]));
			assertEquals(back[i], LocalizedStrings.labelBack);
			assertEquals(title[i], PickGameScreen.titleText);
			new ConfigSettings(theme.getTable("L10N", ConfigSettings.languageCodes[i]));
			assertEquals(remember[i], ConfigSettings.passwordLabel);
			// Equal sizes show that no table has fewer or more entries than English. They do not
			// show that the keys are the same.
			assertEquals(theme.getTable("L10N", "en").size(), theme.getTable("L10N", ConfigSettings.languageCodes[i]).size());
		}
		assertEquals("en", ConfigSettings.defaultLanguageCode);
	}
}
