/*
 * One int constant; its literal value is copied into every reader.
 */
package com.vk.superapp;

public final class SuperAppDimenIds {

    public static final int dimenRes = 2131427339;
}
