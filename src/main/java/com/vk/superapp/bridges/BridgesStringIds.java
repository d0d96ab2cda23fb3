/*
 * One int constant, inlined as a literal wherever code reads it.
 */
package com.vk.superapp.bridges;

public final class BridgesStringIds {

    public static final int bridgeStringRes = 2132020911;
}
