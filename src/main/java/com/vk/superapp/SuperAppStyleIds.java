/*
 * One int constant; editing it needs recompiling every class that reads it.
 */
package com.vk.superapp;

public final class SuperAppStyleIds {

    public static final int styleRes = 2132279309;
}
