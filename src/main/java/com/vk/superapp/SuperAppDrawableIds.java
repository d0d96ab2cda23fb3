/*
 * Single compile-time int constant; readers must recompile to see changes.
 */
package com.vk.superapp;

public final class SuperAppDrawableIds {

    public static final int drawableRes = 2131034144;
}
