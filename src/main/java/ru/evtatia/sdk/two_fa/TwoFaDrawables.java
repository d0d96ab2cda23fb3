/*
 * Holds two public final int constants, read by name from other code.
 */
package ru.evtatia.sdk.two_fa;

public final class TwoFaDrawables {

    public final static int firstId = 2131231517;
    public final static int secondId = 2131231604;
}
