/*
 * Holds two public final int constants that callers reference by name.
 */
package ru.evtatia.sdk.two_fa;

public final class TwoFaLayouts {

    public final static int firstId = 2130968852;
    public final static int secondId = 2130968856;
}
