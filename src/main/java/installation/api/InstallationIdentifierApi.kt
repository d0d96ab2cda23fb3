/*
 * Retrofit GET for the installation identifier, returned as an RxJava Single.
 */
package installation.api

import retrofit2.http.GET
import rx.Single

internal interface InstallationIdentifierApi {

    @GET("api/yooid/v1/installation-identifier")
    fun getInstallationIdentifier(): Single<InstallationIdentifierResponse>
}
