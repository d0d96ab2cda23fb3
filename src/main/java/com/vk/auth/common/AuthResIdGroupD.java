/*
 * Holds four int constants whose values ascend from A to D; as constant variables they are copied
 * into callers at compile time.
 */
package com.vk.auth.common;

public final class AuthResIdGroupD {
    public static final int authResIdGroupDA = 2131100630;
    public static final int authResIdGroupDB = 2131100638;
    public static final int authResIdGroupDC = 2131100652;
    public static final int authResIdGroupDD = 2131100744;
}
