/*
 * Mixes a string's hashCode with two ints, wrapping silently on int overflow.
 */
package com.vk.auth;

public final class HashCombiner {
    public static int combineHash(String current, int prime, int prod) {
        // For "a" (hashCode 97), prime 31 and prod 17: (97 + 31) × 17 = 2176. A null current
        // throws NullPointerException.
        return (current.hashCode() + prime) * prod;
    }
}
