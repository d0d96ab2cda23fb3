/*
 * Three distinct int constants, ascending from first to third, inlined by callers.
 */
package com.vk.superapp.browser;

public final class BrowserColorIds {

    public static final int firstColorRes = 2131100640;
    public static final int secondColorRes = 2131100690;
    public static final int thirdColorRes = 2131100707;
}
