/*
 * Holds a single public final int constant that callers reference by name.
 */
package ru.evtatia.sdk.two_fa;

public final class TwoFaStrings {

    public final static int firstId = 2131034129;
}
