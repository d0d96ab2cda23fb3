/*
 * Holds one session's device, browser, IP address and time, all as strings.
 */
package app.res.ids

sealed class SessionInfo {

    data class Content(
        val device: String,
        val browser: String,
        val ip: String,
        val time: String
    ) : SessionInfo()

}
