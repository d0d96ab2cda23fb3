package app.chat2

import app.preferences.SettingsStore

/**
 * Addresses of the support chat backend. [ENDPOINT] is the fixed root of the chat's JSON API;
 * [apiUrl] is the root of the chat's own methods and files, chosen by [configure] from the debug
 * settings and the host set in use, so it reads the production host until then.
 */
object ChatUrls : ChatUrlSource {

    const val ENDPOINT = "https://chat.paysite.example/api/"

    private const val PRODUCTION_API_URL = "https://chat.paysite.example/api/v1/"

    private const val TEST_API_URL = "https://chat-test.paysite.example/api/v1/"

    @Volatile
    var apiUrl: String = PRODUCTION_API_URL
        private set

    override val filesUrl: String
        get() = "${apiUrl}files"

    /**
     * Switches to the test chat backend when the chat test scheme is set or a non-default host set
     * is in use (a non-empty [appKey]); otherwise the production backend is used.
     */
    @JvmStatic
    fun configure(settings: SettingsStore, appKey: String) {
        apiUrl = if (settings.isChatTestScheme || appKey.isNotEmpty()) TEST_API_URL else PRODUCTION_API_URL
    }
}
