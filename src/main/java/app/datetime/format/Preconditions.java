/*
 * Argument checks that throw with the variable name in the message and return the checked value,
 * so they can be used inline.
 */
package app.datetime.format;

import java.util.Collection;

public final class Preconditions {

    /**
     * Null is checked first, so null gives NullPointerException and only an empty string gives
     * IllegalArgumentException.
     */
    public static String requireNonEmptyString(String str, String varName) {
        requireNonNull(str, varName);
        if (str.isEmpty()) {
            throw new IllegalArgumentException(varName + " is empty");
        }
        return str;
    }

    public static <V, T extends Collection<V>> T requireNonEmptyCollection(T collection, String varName) {
        requireNonNull(collection, varName);
        if (collection.isEmpty()) {
            throw new IllegalArgumentException(varName + " is empty");
        }
        return collection;
    }

    public static <T> T requireNonNull(T obj, String varName) {
        if (obj == null) {
            throw new NullPointerException(varName + " is null");
        }
        return obj;
    }
}
