/*
 * Supplies an instance id as a Single. It reuses the id stored in SdkPreferences when one exists;
 * otherwise it requests a new one with the stored passport token. The network call runs only on
 * subscription, inside Single.fromCallable. A successful result is saved through InstanceIdSaver,
 * so later subscriptions read it from preferences instead. Failures reach the subscriber as errors
 * of the Single.
 */
package ru.quasano.sdk.fines.data.instance

import async.strings.AsyncStringSupplier
import com.yandex.money.api.methods.Instance
import com.yandex.money.api.model.ErrorCode
import app.fines.di2.FinesApiClientProvider
import app.checkout.SdkPreferences
import ru.quasano.sdk.fines.domain.IllegalTimeException
import rx.Single

internal class InstanceRepositoryImpl : AsyncStringSupplier {
    override fun fetchString(): Single<String> {
        // Deferred so preferences are read at subscription time, not when fetchString() is called.
        return Single.defer {
            if (SdkPreferences.getInstance().hasInstanceId()) {
                val instanceId = SdkPreferences.getInstance().instanceId!!
                Single.just(instanceId)
            } else {
                fetchInstanceIdObservable(SdkPreferences.getInstance().passportToken)
                    .doOnSuccess(InstanceIdSaver)
            }
        }
    }

    private fun fetchInstanceIdObservable(token: String): Single<String> = Single.fromCallable {
        requestInstanceId(token)
    }

    companion object {

        private fun requestInstanceId(token: String): String {
            val request = Instance.Request()
            // The token is set on the shared client before executing, because Instance.Request is
            // built without one.
            FinesApiClientProvider.getClient().setAccessToken(token)
            val response = FinesApiClientProvider.getClient().execute(request)
            if (response.isSuccessful) {
                return (response.data as Instance).instanceId
            } else {
                val error = response.error
                // A failed response with no error object becomes a GetInstanceError with code "0"
                // and a generic description.
                if (error == null) {
                    throw GetInstanceError("0", "Unknown error")
                } else {
                    // An ILLEGAL_HEADER error on the "iat" parameter is raised as
                    // IllegalTimeException; any other error becomes a GetInstanceError with its
                    // code and description.
                    if (error.errorCode == ErrorCode.ILLEGAL_HEADER && "iat" == error.parameterName) {
                        throw IllegalTimeException()
                    }
                    throw GetInstanceError(error.errorCode.code, error.errorDescription)
                }
            }
        }
    }
}
