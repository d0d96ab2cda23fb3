/*
 * One int constant; callers hold its literal and must recompile on change.
 */
package com.vk.superapp.browser;

public final class BrowserStringIds {

    public static final int stringRes = 2132083996;
}
