/*
 * Exposes string resource ids for active and passive button text and for cancel.
 */
package com.vk.core.ui;

// button strings
public final class ModalStrings {
    public static final int primaryStyle = R.string.active_button_text;
    public static final int secondaryStyle = R.string.passive_button_text;
    public static final int cancel = R.string.cancel;
}
