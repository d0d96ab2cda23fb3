/*
 * Single static setter that stores a UrlOpener in the webManager field of an
 * EntertainmentShowcasesActivity, assigning it as given.
 */
package ru.quasano.money.view;

import app.resources.third.UrlOpener;

public final class EntertainmentShowcasesActivityInjector {
    public static void injectWebManager(EntertainmentShowcasesActivity entertainmentShowcasesActivity,
                                        UrlOpener webManager) {
        entertainmentShowcasesActivity.webManager = webManager;
    }
}
