package common;

import java.util.Collections;
import java.util.Set;

/**
 * The values WhitelistChecker accepts; none are shipped.
 */
public final class Whitelist {

    public static final Set<String> allowedValues = Collections.emptySet();

    private Whitelist() {
    }
}
