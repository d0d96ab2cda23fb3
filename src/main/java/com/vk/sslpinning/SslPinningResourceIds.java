/*
 * One int constant; static final, so callers inline its literal value.
 */
package com.vk.sslpinning;

public final class SslPinningResourceIds {

    static public final int stringRes = 2131951628;
}
