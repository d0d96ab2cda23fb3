/*
 * Time provider whose current time is taken from the remote config's version value.
 */
package clock

import app.clock.TimeProvider
import app.remoteconfig.RemoteConfigProvider

internal class ConfigTimeSource constructor(private val applicationConfig: RemoteConfigProvider) : TimeProvider {

    override fun currentTimeMillis(): Long = applicationConfig.version
}
