/*
 * Lets callers fetch string resources by id, plain or with format arguments.
 */
package app.checkout;

import androidx.annotation.StringRes;

public interface ResourceProvider {
    String getString(@StringRes int id);
    String getFormattedString(@StringRes int id, Object... formatArgs);
}
