/*
 * Base screen whose subclass supplies a controller, a localized form and a state listener through
 * three abstract factories, which the constructor calls in that order before adding the two
 * command items. When the state is not null it is also registered as the command listener, and
 * Midlet later reads its action and index together with the form to route to the next screen. The
 * constructor and onShow copy the midlet's previousScreen into previous, and markReturning makes
 * the next onShow keep the old value. Images from loadImage are cached per screen by key.
 */
package com.valrenix.main;

import java.util.Hashtable;

import unnamed.BaseForm;
import unnamed.CommandListener2;
import unnamed.Image;
import unnamed.Label;
import unnamed.NamedItem;
import unnamed.Theme;

public abstract class AppScreen extends BaseForm {

    protected BackgroundWorker controller;

    protected ListItem state;

    protected LocalizedStrings form;

    private AppScreen previous;

    protected Midlet midlet;

    private Hashtable imageCache;

    /**
     * Set by markReturning and cleared by every onShow, so it protects previous for a single show
     * only.
     */
    private boolean returning;

    protected NamedItem leftCommand;

    protected NamedItem rightCommand;

    public AppScreen(Midlet midlet, Hashtable table) {
        super();
        this.imageCache = new Hashtable();
        this.returning = false;
        this.midlet = midlet;
        if (midlet != null) {
            this.previous = midlet.previousScreen;
        }
        // These overrides run from the super constructor, before any subclass field initializers
        // or constructor body, so they must not rely on subclass fields.
        this.controller = this.createController();
        this.form = this.createForm(table);
        this.state = this.createState();
        // getLeftLabel and getRightLabel can be overridden and are also called from the
        // constructor, so the same rule holds for them.
        this.leftCommand = new NamedItem(this.getLeftLabel());
        this.rightCommand = new NamedItem(this.getRightLabel());
        this.addComponent(this.leftCommand);
        this.addComponent(this.rightCommand);
        if (this.state != null) {
            this.addCommandListener((CommandListener2) this.state);
        }
        // clear text and image of the first two labels; failures are ignored
        try {
            Label firstLabel = this.getComponent(0);
            firstLabel.setText(new String());
            firstLabel.setImage(null);
            Label secondLabel = this.getComponent(1);
            secondLabel.setText(new String());
            secondLabel.setImage(null);
        } catch (Exception exception) {
        }
    }

    protected final ListItem getState() {
        return this.state;
    }

    protected final LocalizedStrings getForm() {
        return this.form;
    }

    protected final AppScreen getPrevious() {
        return this.previous;
    }

    protected final void markReturning() {
        this.returning = true;
    }

    public final void handleKeyPress(int keyCode) {
        super.handleKeyPress(keyCode);
    }

    public final void handleKeyRelease(int keyCode) {
        super.handleKeyRelease(keyCode);
    }

    public final void onScrollChanged(int deltaX) {
    }

    // returns the cached image for the key, loading it from the theme on first use
    protected final Image loadImage(final Theme theme, final String key) {
        Image cachedImage = (Image) this.imageCache.get(key);
        // A null theme serves only cached images. Null results are not cached, so a key the theme
        // lacks is looked up again on each call.
        if (theme != null && cachedImage == null) {
            cachedImage = theme.getImage(key);
            final Image image = cachedImage;
            if (key != null && image != null) {
                this.imageCache.put(key, image);
            }
        }
        return cachedImage;
    }

    protected String getLeftLabel() {
        return LocalizedStrings.labelOk;
    }

    protected String getRightLabel() {
        return LocalizedStrings.labelCancel;
    }

    public final synchronized void onShow() {
        if (this.midlet != null && !this.returning) {
            this.previous = this.midlet.previousScreen;
        }
        this.returning = false;
        super.onShow();
    }

    public synchronized void reset() {
    }

    public synchronized void reload() {
    }

    public synchronized void refresh() {
    }

    public synchronized void dispose() {
    }

    public abstract BackgroundWorker createController();

    public abstract ListItem createState();

    public abstract LocalizedStrings createForm(final Hashtable p0);
}
