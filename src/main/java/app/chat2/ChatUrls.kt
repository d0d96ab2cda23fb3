package app.chat2

import app.preferences.SettingsStore
import ru.quasano.money.di.CommonFeatureComponentHolder

/**
 * Addresses of the support chat backend, under the money API of the hosts in use (a stored host
 * set, else the configured hosts), read on every access: [ENDPOINT] is the root of the chat's JSON
 * API, [apiUrl] the root of the chat's own methods and files, its socket among them.
 */
object ChatUrls : ChatUrlSource {

    val ENDPOINT: String
        get() = "${CommonFeatureComponentHolder.getComponent().provideHostsProvider().moneyApi}/chat"

    val apiUrl: String
        get() = "$ENDPOINT/v1/"

    override val filesUrl: String
        get() = "${apiUrl}files"

    /**
     * Called at the app's start with the chat's test scheme and the key of a non-default host set ([appKey]): the
     * addresses follow the host set in use, whichever it is, so neither switches them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun configure(settings: SettingsStore, appKey: String) = Unit
}
