package rateme.config

/**
 * Provides specific config params for RateMe
 */
interface RateMeConfig {

    /**
     * Key that identifies a flag prefs which stores 'is RateMe started' param
     */
    val startedKey: String

    /**
     * Key that identifies a flag prefs which stores 'dismiss time' param
     */
    val dismissedTimeKey: String

    /**
     * Time when the Application was started
     */
    val startTime: Long
}
