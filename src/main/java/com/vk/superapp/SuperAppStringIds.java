/*
 * Two distinct int constants, so both can label one switch.
 */
package com.vk.superapp;

public final class SuperAppStringIds {

    public static final int firstStringRes = 2132020579;
    public static final int secondStringRes = 2132020876;
}
