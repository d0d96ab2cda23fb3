/*
 * Holds three ascending int constants, with JA and JB consecutive, inlined wherever they are read.
 */
package com.vk.auth.common;

public final class AuthResIdJ {
    public static final int authResIdJA = 2131886118;
    public static final int authResIdJB = 2131886119;
    public static final int authResIdJC = 2131886126;
}
