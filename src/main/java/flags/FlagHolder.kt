package flags

/**
 * Two process-wide flags for the app-entry analytics: [firstFlag] is set once the start-app event
 * has been sent, [secondFlag] once the login-app event has been sent, so each is sent only once.
 */
interface FlagHolder {

    val firstFlag: Boolean

    val secondFlag: Boolean

    fun setFirstFlag(value: Boolean)

    fun setSecondFlag(value: Boolean)
}
