/*
 * Holds one int constant, which callers compile in directly as its value.
 */
package com.vk.auth.common;

public final class AuthResIdA {
    public static final int authResIdA = 2130903055;
}
