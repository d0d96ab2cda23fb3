/*
 * Two int constants, both inlined as literals into the classes reading them.
 */
package com.vk.superapp;

public final class SuperAppLayoutIds {

    public static final int firstRes = 2131362743;
    public static final int secondRes = 2131362932;
}
