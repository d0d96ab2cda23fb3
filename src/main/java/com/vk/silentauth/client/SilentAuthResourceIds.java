/*
 * Holds one compile-time int constant, copied into each class reading it.
 */
package com.vk.silentauth.client;

public final class SilentAuthResourceIds {

    public static final int layoutRes = 2131427339;
}
