/*
 * Carries a single constant variable, which is inlined into any class that reads it.
 */
package com.vk.auth.common;

public final class AuthResIdC {
    public static final int authResIdC = 2131034143;
}
