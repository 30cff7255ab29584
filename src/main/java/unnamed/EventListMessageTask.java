package unnamed;

/**
 * Task that sets the texts of an event screen's boxes and positions its panel.
 */
final class EventListMessageTask implements Runnable {
    private final String text;
    private final String subtitle;
    private final EventScreen screen;

    EventListMessageTask(EventScreen screen, String text, String subtitle) {
        this.screen = screen;
        this.text = text;
        this.subtitle = subtitle;
    }

    /**
     * Sets the texts and places the panel depending on the display dimensions.
     */
    public final void run() {
        int width = EventScreen.getMidletAlt(screen).getDisplay().getWidth();
        int height = EventScreen.getMidletSecond(screen).getDisplay().getHeight();
        // Both texts are set before the bounds are applied. The box area starts hidden.
        EventScreen.getBoxArea(screen).setText(text);
        EventScreen.getBoxArea(screen).setVisible(true);
        EventScreen.getBoxPanel(screen).setText(subtitle);
        // When the display is wider than tall, the panel goes to width/4 on both axes, e.g.
        // 320x240 gives 80,80. Otherwise it goes to 10,10.
        EventScreen.getBoxPanel(screen).show(width - height > 0 ? width / 4 : 10, width - height > 0 ? width / 4 : 10, 10, 10, true);
    }
}
