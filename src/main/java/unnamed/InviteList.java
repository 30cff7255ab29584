package unnamed;

import com.valrenix.main.LocalizedStrings;

/**
 * The phone-number rows of the invite screen. Its action name is labelOption, which opens the
 * editor for the selected row.
 */
final class InviteList extends ListView {
	InviteList(InviteScreen owner) {
	}

	public final String toString() {
		return LocalizedStrings.labelOption;
	}
}
