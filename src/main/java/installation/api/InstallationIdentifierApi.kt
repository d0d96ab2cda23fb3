package installation.api

import app.annotations.f_2
import rx.Single

/**
 * Retrieves the installation identifier from the fixed relative endpoint.
 */
internal interface InstallationIdentifierApi {

    @f_2("api/yooid/v1/installation-identifier")
    fun getInstallationIdentifier(): Single<InstallationIdentifierResponse>
}
