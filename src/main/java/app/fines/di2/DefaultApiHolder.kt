package app.fines.di2

import ru.quasano.sdk.fines.data.network.api.DefaultAPI

/**
 * Lazily wraps the shared API client in one DefaultAPI; not synchronized, so concurrent first
 * calls may each create one.
 */
internal object DefaultApiHolder {

    private var api: DefaultAPI? = null

    @JvmStatic
    fun getApi(): DefaultAPI {
        if (api == null) {
            api = DefaultAPI(FinesApiClientProvider.getClient())
        }
        return api!!
    }

    /**
     * Drops the instance, so the next call wraps the client built for the current hosts.
     */
    @JvmStatic
    fun reset() {
        api = null
    }
}
