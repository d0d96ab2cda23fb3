package app.logging

/**
 * Logging facade of the app: forwards every call to a [Logger2] delegate, the [JulLogger]
 * singleton until [setDelegate] installs another one.
 *
 * A missing tag is replaced by [DEFAULT_TAG]; a missing message is logged as "null".
 */
object YooLogger {

    private const val DEFAULT_TAG = "Example.Pay"

    @Volatile
    private var delegate: Logger2? = null

    /**
     * Use an alternative logging delegate; null restores the [JulLogger] fallback.
     */
    @JvmStatic
    fun setDelegate(delegateLogger: Logger2?) {
        delegate = delegateLogger
    }

    private fun logger(): Logger2 = delegate ?: JulLogger.getInstance()!!

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String?, message: String?, t: Throwable? = null) {
        if (t == null) {
            logger().debug(tag ?: DEFAULT_TAG, message.toString())
        } else {
            logger().debug(tag ?: DEFAULT_TAG, message.toString(), t)
        }
    }

    @JvmStatic
    fun info(tag: String?, message: String?) {
        logger().info(tag ?: DEFAULT_TAG, message.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String?, message: String?, t: Throwable? = null) {
        if (t == null) {
            logger().warn(tag ?: DEFAULT_TAG, message.toString())
        } else {
            logger().warn(tag ?: DEFAULT_TAG, message.toString(), t)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String?, message: String?, t: Throwable? = null) {
        if (t == null) {
            logger().error(tag ?: DEFAULT_TAG, message.toString())
        } else {
            logger().error(tag ?: DEFAULT_TAG, message.toString(), t)
        }
    }

    /**
     * Logs [t] with its message under [DEFAULT_TAG].
     */
    @JvmStatic
    fun error(message: String?, t: Throwable?) {
        error(DEFAULT_TAG, message, t)
    }
}
