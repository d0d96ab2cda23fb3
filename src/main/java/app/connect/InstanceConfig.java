/*
 * Exposes an instance's app ID, region, context and string values by argument.
 */
package app.connect;

import android.content.Context;

public interface InstanceConfig {
    String getAppId();

    Region getRegion();

    Context getContext();

    String getValue(final String locale);
}
