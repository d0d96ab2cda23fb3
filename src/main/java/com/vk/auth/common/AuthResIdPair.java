/*
 * Holds two int constants one apart: authResIdPairB is authResIdPairA plus one.
 */
package com.vk.auth.common;

public final class AuthResIdPair {
    public static final int authResIdPairA = 2131166240;
    public static final int authResIdPairB = 2131166241;
}
