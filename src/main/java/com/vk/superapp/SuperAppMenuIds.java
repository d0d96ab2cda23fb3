/*
 * One compile-time int constant, usable as a switch case label.
 */
package com.vk.superapp;

public final class SuperAppMenuIds {

    public static final int menuRes = 2131559149;
}
