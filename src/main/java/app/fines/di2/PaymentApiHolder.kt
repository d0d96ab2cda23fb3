package app.fines.di2

import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.api.PaymentApi

/**
 * Lazily builds one PaymentApi on the shared API client with the SDK auth config, which must be
 * set before the first call.
 */
internal object PaymentApiHolder {

    private var api: PaymentApi? = null

    @JvmStatic
    fun getApi(): PaymentApi {
        if (api == null) {
            api = PaymentApi(FinesApiClientProvider.getClient(), YooFinesSDK.getAuthConfig())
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
