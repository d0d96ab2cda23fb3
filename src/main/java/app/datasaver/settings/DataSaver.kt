/*
 * Mutable settings holder: nullable client ID and channel, personalization off by default.
 */
package app.datasaver.settings

data class DataSaver(
    var clientID: String? = null,
    var channel: String? = null,
    var isPersonalization: Boolean = false,
)
