/*
 * One compile-time int constant, copied into each referencing class.
 */
package com.vk.superapp.browser;

public final class BrowserDimenIds {

    public static final int dimenRes = 2131689515;
}
