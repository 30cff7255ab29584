package unnamed;

/**
 * Copies stored records into the settings, then fills the widgets from those settings. The writes
 * must come before the reads.
 */
final class SettingsSaver implements Runnable {

    private final ConfigScreen host;

    SettingsSaver(ConfigScreen host) {
        this.host = host;
    }

    public final void run() {
        ((ConfigSettings) ConfigScreen.getFacade(host)).setUserName(ConfigScreen.getMidlet(host).getUsernameRecord());
        ((ConfigSettings) ConfigScreen.getFacade(host)).setLanguageCode(ConfigScreen.getMidlet(host).getLanguageRecord());
        ((ConfigSettings) ConfigScreen.getFacade(host)).setRememberLoginText(ConfigScreen.getMidlet(host).getPassRecord());
        ConfigScreen.getFirstToggle(host).setSelected(((ConfigSettings) ConfigScreen.getFacade(host)).isRememberLogin());
        ConfigScreen.getInputLabel(host).setText(((ConfigSettings) ConfigScreen.getFacade(host)).getUserName());
        String lang = ((ConfigSettings) ConfigScreen.getFacade(host)).getLanguageCode();
        // Selects at most one of the three items. An unmatched value selects none, and earlier
        // selections are not cleared here.
        if (ConfigSettings.languageCodes[0].equals(lang)) {
            ConfigScreen.getBoxArea(host).setSelected(true);
        } else if (ConfigSettings.languageCodes[1].equals(lang)) {
            ConfigScreen.getItemTwo(host).setSelected(true);
        } else if (ConfigSettings.languageCodes[2].equals(lang)) {
            ConfigScreen.getItemThree(host).setSelected(true);
        }
        // Runs last so the refreshed display shows the values set above.
        ConfigScreen.getCancelButton(host).refreshDisplay();
    }
}
