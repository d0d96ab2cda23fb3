/*
 * One static final int literal, inlined into each class using it.
 */
package com.vk.superapp.api;

public final class SuperAppApiStringIds {

    public static final int apiStringRes = 2132020818;
}
