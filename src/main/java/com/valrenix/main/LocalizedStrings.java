/*
 * Holds the user-interface text as static strings with English defaults and lets a key table
 * replace them. The table constructor first runs the subclass hook applyOverrides, then looks up
 * one fixed key per field and assigns the value when present, otherwise keeping the field as it
 * was. Because the fields are static, every construction changes the text seen by all code, and
 * the most recent table wins for each key it contains.
 */
package com.valrenix.main;

import java.util.Hashtable;

/**
 * Fields are public and mutable, so any code may also reassign them directly; the constructor uses
 * each field's current value as its fallback, not the literal default.
 */
public abstract class LocalizedStrings {

    /**
     * Private labels are set from the table like the public ones but can be read only inside this
     * class.
     */
    private static String labelWait = "Wait";

    public static String labelAbout = "About";
    public static String labelError = "Error";
    public static String labelSuccess = "Success";
    public static String labelInfo = "Info";
    public static String labelHelp = "Help";

    /**
     * The default carries two spaces on each side; a CMD_OK value from the table is used exactly
     * as given, with no padding added.
     */
    public static String labelOk = "  OK  ";
    public static String labelDone = "Done";
    public static String labelApply = "Apply";
    public static String labelCancel = "Cancel";
    public static String labelNew = "New";
    public static String labelBack = "Back";
    private static String labelSelect = "Select";
    public static String labelSend = "Send";
    public static String labelPhonebook = "Phonebook";
    public static String labelJoin = "Join";
    public static String labelSubmit = "Submit";
    public static String labelVote = "Vote";
    private static String labelChoice = "Choice";
    public static String labelMyChoice = "My Choice";
    private static String labelMyVote = "My Vote";

    public static String labelAddFriend = "+ Friend";

    public static String labelLock = "Lock";
    public static String labelClose = "Close";
    public static String labelDelete = "Delete";

    public static String labelEvent = "Event";
    public static String labelSubevent = "Subevent";
    public static String labelOption = "Option";

    /**
     * Each hint default spans two lines, a title and an indented <empty> marker, split by the
     * newline.
     */
    public static String hintGameEvent = "Game event\n <empty>";
    public static String hintGameDescription = "Game description\n <empty>";
    public static String hintPhoneNumber = "Phone number\n <empty>";
    public static String hintVoteComment = "Vote comment\n <empty>";

    /**
     * Shares its default with labelOption but is read from LIST_OPTION rather than CMD_OPTION, so
     * the two can differ.
     */
    public static String labelOptionList = "Option";

    private static String labelPlace = "Place";
    public static String labelDate = "Date";
    public static String labelTime = "Time";
    public static String labelStadium = "Stadium";
    public static String labelResult = "Result";
    public static String labelTeam1Wins = "Team 1 wins";
    public static String labelTeam2Wins = "Team 2 wins";
    public static String labelNullGame = "Null game";
    public static String labelTeam1 = "Team 1";
    public static String labelTeam2 = "Team 2";

    /**
     * These fragments keep their leading spaces; a replacement is used without trimming or adding
     * spaces.
     */
    public static String labelWinsSuffix = " wins";
    public static String labelVersus = " vs ";
    public static String labelPluralSuffix = "s";

    /**
     * Both default to the text 0 and are replaced from LIST_ID and LIST_NUMBER.
     */
    public static String labelId = "0";
    public static String labelNumber = "0";

    /**
     * Leaves every static field unchanged and does not call applyOverrides.
     */
    public LocalizedStrings() {
    }

    /**
     * Expects every value to be a String: any other type throws ClassCastException at its cast,
     * and a null table fails no later than the first get after applyOverrides returns.
     */
    public LocalizedStrings(Hashtable res) {

        // Runs before the lookups below, so a field the hook sets is overwritten when the table
        // also holds that field's key. As part of the superclass constructor, it runs before the
        // subclass's own field initializers.
        applyOverrides(res);

        // Each line looks the key up twice; Hashtable holds no null values, so a present key
        // always replaces the field.
        labelWait = (String) res.get("DIALOG_WAIT") != null ? (String) res.get("DIALOG_WAIT") : labelWait;

        labelAbout = (String) res.get("DIALOG_ABOUT") != null ? (String) res.get("DIALOG_ABOUT") : labelAbout;
        labelError = (String) res.get("DIALOG_ERROR") != null ? (String) res.get("DIALOG_ERROR") : labelError;
        labelSuccess = (String) res.get("DIALOG_SUCCESS") != null ? (String) res.get("DIALOG_SUCCESS") : labelSuccess;
        labelInfo = (String) res.get("DIALOG_INFO") != null ? (String) res.get("DIALOG_INFO") : labelInfo;
        labelHelp = (String) res.get("DIALOG_HELP") != null ? (String) res.get("DIALOG_HELP") : labelHelp;

        // Example: a table mapping CMD_OK to Accept and lacking CMD_BACK sets labelOk to Accept
        // and leaves labelBack at its current value.
        labelOk = (String) res.get("CMD_OK") != null ? (String) res.get("CMD_OK") : labelOk;
        labelDone = (String) res.get("CMD_DONE") != null ? (String) res.get("CMD_DONE") : labelDone;
        labelApply = (String) res.get("CMD_APPLY") != null ? (String) res.get("CMD_APPLY") : labelApply;
        labelCancel = (String) res.get("CMD_CANCEL") != null ? (String) res.get("CMD_CANCEL") : labelCancel;
        labelNew = (String) res.get("CMD_NEW") != null ? (String) res.get("CMD_NEW") : labelNew;
        labelBack = (String) res.get("CMD_BACK") != null ? (String) res.get("CMD_BACK") : labelBack;
        labelSelect = (String) res.get("CMD_SELECT") != null ? (String) res.get("CMD_SELECT") : labelSelect;
        labelSend = (String) res.get("CMD_SEND") != null ? (String) res.get("CMD_SEND") : labelSend;
        labelPhonebook = (String) res.get("CMD_PHONE") != null ? (String) res.get("CMD_PHONE") : labelPhonebook;
        labelJoin = (String) res.get("CMD_JOIN") != null ? (String) res.get("CMD_JOIN") : labelJoin;
        labelSubmit = (String) res.get("CMD_SUBMIT") != null ? (String) res.get("CMD_SUBMIT") : labelSubmit;
        labelVote = (String) res.get("CMD_VOTE") != null ? (String) res.get("CMD_VOTE") : labelVote;
        labelChoice = (String) res.get("CMD_CHOICE") != null ? (String) res.get("CMD_CHOICE") : labelChoice;
        labelMyChoice = (String) res.get("CMD_MYCHOICE") != null ? (String) res.get("CMD_MYCHOICE") : labelMyChoice;
        labelMyVote = (String) res.get("CMD_MYVOTE") != null ? (String) res.get("CMD_MYVOTE") : labelMyVote;

        // Key names do not always match field names: labelAddFriend reads CMD_INVITE, and
        // labelPhonebook above reads CMD_PHONE.
        labelAddFriend = (String) res.get("CMD_INVITE") != null ? (String) res.get("CMD_INVITE") : labelAddFriend;

        labelLock = (String) res.get("CMD_LOCK") != null ? (String) res.get("CMD_LOCK") : labelLock;
        labelClose = (String) res.get("CMD_CLOSE") != null ? (String) res.get("CMD_CLOSE") : labelClose;
        labelDelete = (String) res.get("CMD_DELETE") != null ? (String) res.get("CMD_DELETE") : labelDelete;

        labelEvent = (String) res.get("CMD_EVENT") != null ? (String) res.get("CMD_EVENT") : labelEvent;
        labelSubevent = (String) res.get("CMD_SUBEVENT") != null ? (String) res.get("CMD_SUBEVENT") : labelSubevent;
        labelOption = (String) res.get("CMD_OPTION") != null ? (String) res.get("CMD_OPTION") : labelOption;

        // The four hints read LIST_EVENT, LIST_SUBEVENT, LIST_PHONE and LIST_NOTE, in that order.
        hintGameEvent = (String) res.get("LIST_EVENT") != null ? (String) res.get("LIST_EVENT") : hintGameEvent;
        hintGameDescription = (String) res.get("LIST_SUBEVENT") != null ? (String) res.get("LIST_SUBEVENT") : hintGameDescription;
        hintPhoneNumber = (String) res.get("LIST_PHONE") != null ? (String) res.get("LIST_PHONE") : hintPhoneNumber;
        hintVoteComment = (String) res.get("LIST_NOTE") != null ? (String) res.get("LIST_NOTE") : hintVoteComment;
        labelOptionList = (String) res.get("LIST_OPTION") != null ? (String) res.get("LIST_OPTION") : labelOptionList;

        labelPlace = (String) res.get("LIST_PLACE") != null ? (String) res.get("LIST_PLACE") : labelPlace;
        labelDate = (String) res.get("LIST_DATE") != null ? (String) res.get("LIST_DATE") : labelDate;
        labelTime = (String) res.get("LIST_TIME") != null ? (String) res.get("LIST_TIME") : labelTime;
        labelStadium = (String) res.get("LIST_STADIUM") != null ? (String) res.get("LIST_STADIUM") : labelStadium;
        labelResult = (String) res.get("LIST_RESULT") != null ? (String) res.get("LIST_RESULT") : labelResult;
        // LIST_TEAM1 and LIST_TEAM2 fill the wins labels, LIST_TEAM12 fills labelNullGame, and the
        // short LIST_T1 and LIST_T2 keys fill the plain team names.
        labelTeam1Wins = (String) res.get("LIST_TEAM1") != null ? (String) res.get("LIST_TEAM1") : labelTeam1Wins;
        labelTeam2Wins = (String) res.get("LIST_TEAM2") != null ? (String) res.get("LIST_TEAM2") : labelTeam2Wins;
        labelNullGame = (String) res.get("LIST_TEAM12") != null ? (String) res.get("LIST_TEAM12") : labelNullGame;
        labelTeam1 = (String) res.get("LIST_T1") != null ? (String) res.get("LIST_T1") : labelTeam1;
        labelTeam2 = (String) res.get("LIST_T2") != null ? (String) res.get("LIST_T2") : labelTeam2;

        labelWinsSuffix = (String) res.get("LIST_WIN") != null ? (String) res.get("LIST_WIN") : labelWinsSuffix;
        labelVersus = (String) res.get("LIST_VS") != null ? (String) res.get("LIST_VS") : labelVersus;
        labelPluralSuffix = (String) res.get("LIST_S") != null ? (String) res.get("LIST_S") : labelPluralSuffix;

        labelNumber = (String) res.get("LIST_NUMBER") != null ? (String) res.get("LIST_NUMBER") : labelNumber;
        labelId = (String) res.get("LIST_ID") != null ? (String) res.get("LIST_ID") : labelId;
    }

    /**
     * Receives the same table the constructor reads next, which may hold none of the keys above.
     */
    protected abstract void applyOverrides(Hashtable res) ;

}
