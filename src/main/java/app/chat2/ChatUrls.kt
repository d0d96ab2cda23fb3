package app.chat2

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
}
