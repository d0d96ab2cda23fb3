package validation;

import androidx.annotation.Nullable;

/**
 * Checks the keys of analytics event properties.
 */
public final class AnalyticsKeyValidator {

    private AnalyticsKeyValidator() {
    }

    /**
     * Whether the key holds at least one character.
     */
    public static boolean isNotEmpty(@Nullable String key) {
        return key != null && !key.isEmpty();
    }
}
