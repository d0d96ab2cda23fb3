/*
 * Reports whether a value is contained in Whitelist.allowedValues, with the result boxed as a
 * Boolean.
 */
package app.validation2;

import common.Whitelist;

public final class WhitelistChecker {
    public static Boolean isAllowed(String value) {
        return Whitelist.allowedValues.contains(value);
    }
}
