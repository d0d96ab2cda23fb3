package rateme.config

import app.remoteconfig.RemoteConfigProvider

/**
 * Specific [RateMeConfig] implementation that takes the start time from [RemoteConfigProvider]
 */
internal class ApplicationRateMeConfig(
    private val applicationConfig: RemoteConfigProvider
) : RateMeConfig {

    override val startedKey: String
        get() = "rateMeIsStarted"

    override val dismissedTimeKey: String
        get() = "rateMeDismissedTime"

    /**
     * The start time is taken from the remote config version value rather than a clock.
     */
    override val startTime: Long
        get() = applicationConfig.version
}
