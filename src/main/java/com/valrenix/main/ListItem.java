/*
 * Base state object for a screen: actionPerformed records the text and list index of the last
 * command, label or list event, and Midlet reads them back through getAction and getIndex to
 * choose the next screen. The other listener callbacks do nothing, and index reads 0 before the
 * first event.
 */
package com.valrenix.main;

import unnamed.Component;
import unnamed.CommandListener2;
import unnamed.ListView;
import unnamed.Holder;
import unnamed.ItemListener;
import unnamed.Label;
import unnamed.NamedItem;
import unnamed.PointerListener;
import unnamed.SizeListener;
import unnamed.Style;
import unnamed.StyleListener;

public class ListItem implements CommandListener2, StyleListener, SizeListener, ItemListener, PointerListener {

	protected BackgroundWorker owner;

	private String text;

	private String detail;

	private int index;

	protected ListItem() {
	}

	/**
	 * The owning worker is kept for subclasses; the no-argument constructor leaves it null.
	 */
	protected ListItem(BackgroundWorker callback) {
		this.owner = callback;
	}

	public void onShow(Component c) {
	}

	public void onHide(Component c) {
	}

	/**
	 * Marks the item seen, then records its label. Commands and labels set index -1 with no
	 * detail; only lists supply an index and detail. Any other value type leaves the previous
	 * state unchanged.
	 */
	public void actionPerformed(Holder item) {
		if (!item.isSeen()) {
			item.markSeen();
		}
		Object value = item.getValue();
		NamedItem source = null;
		if ((source = item.asEvent()) instanceof NamedItem) {
			this.text = source.getLabel();
			// -1 marks an event with no list row; several Midlet branches test for it before
			// looking up an entry.
			this.index = -1;
			this.detail = null;
		} else if (value instanceof Label) {
			this.text = ((Label) value).getText();
			this.index = -1;
			this.detail = null;
		} else if (value instanceof ListView) {
			this.text = ((ListView) value).toString();
			this.index = ((ListView) value).getSelectedIndex();
			((ListView) value).commit();
			this.detail = ((ListView) value).getDetail();
		}
	}

	public final void onSizeChanged(int w, int h) {
	}

	public final void onMessage(String action, Style style) {
	}

	public void onPointer(int currentIndex, int index2) {
	}

	public final String getAction() {
		return text;
	}

	public final int getIndex() {
		return index;
	}
}
