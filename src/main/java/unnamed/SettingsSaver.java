/*
 * Loads the stored user name, language and remember-login text into the config form, then copies
 * the form's values into the screen's check box, name field and language buttons, and finally
 * refreshes the cancel button.
 */
package unnamed;

final class SettingsSaver implements Runnable {

    private final ConfigScreen host;

    SettingsSaver(ConfigScreen host) {
        this.host = host;
    }

    public final void run() {
        ((ConfigSettings) ConfigScreen.getForm(host)).setUserName(ConfigScreen.getMidlet(host).getUsernameRecord());
        ((ConfigSettings) ConfigScreen.getForm(host)).setLanguageCode(ConfigScreen.getMidlet(host).getLanguageRecord());
        ((ConfigSettings) ConfigScreen.getForm(host)).setRememberLoginText(ConfigScreen.getMidlet(host).getPassRecord());
        // The check box reflects the form's own reading of the stored text, not the raw record.
        ConfigScreen.getPasswordCheckBox(host).setSelected(((ConfigSettings) ConfigScreen.getForm(host)).isRememberLogin());
        ConfigScreen.getNameField(host).setText(((ConfigSettings) ConfigScreen.getForm(host)).getUserName());
        String lang = ((ConfigSettings) ConfigScreen.getForm(host)).getLanguageCode();
        // Selects the button whose code matches the stored language. If the language matches none
        // of the first three codes, no button is selected.
        if (ConfigSettings.languageCodes[0].equals(lang)) {
            ConfigScreen.getLanguageButton0(host).setSelected(true);
        } else if (ConfigSettings.languageCodes[1].equals(lang)) {
            ConfigScreen.getLanguageButton1(host).setSelected(true);
        } else if (ConfigSettings.languageCodes[2].equals(lang)) {
            ConfigScreen.getLanguageButton2(host).setSelected(true);
        }
        ConfigScreen.getCancelButton(host).refreshDisplay();
    }
}
