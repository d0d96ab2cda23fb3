/*
 * Supplies the SDK's installation uuid and caches it in preferences. A stored non-empty uuid is
 * returned as is. Otherwise the uuid is fetched from the installation identifier API and saved on
 * success, except for the Navigator application type, which throws instead.
 */
package ru.quasano.sdk.fines.data.uuid

import javax.inject.Provider
import app.checkout.SdkPreferences
import ru.quasano.sdk.fines.YooFinesSDK
import rx.Single
import installation.api.InstallationIdentifierApi
import string.source.StringSource

internal class UuidRepositoryImpl(
    private val preference: SdkPreferences,
    private val uuidApiProvider: Provider<InstallationIdentifierApi>
) : StringSource {

    /**
     * Created lazily, so the provider is asked for the API only on first need, and the same Single
     * is reused by later calls.
     */
    private val uuidSingle: Single<String> by lazy {
        uuidApiProvider.get().getInstallationIdentifier().map {
            it.uuid
        }
    }

    override fun getValue(): Single<String> =
        with(preference.finesSdkUuid.orEmpty()) {
            if (isEmpty()) {
                if (YooFinesSDK.applicationType == YooFinesSDK.ApplicationType.Navigator) {
                    // Thrown synchronously from getValue, not delivered through the Single.
                    throw IllegalStateException("start with empty token")
                }
                uuidSingle.doOnSuccess {
                    preference.finesSdkUuid = it
                }
            } else {
                Single.just(this)
            }
        }

}
