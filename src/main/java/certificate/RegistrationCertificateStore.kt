/*
 * Contract to load a map of stored certificates asynchronously and remove one.
 */
package certificate

import rx.Single

interface RegistrationCertificateStore {

    fun getAll(): Single<Map<String?, String?>?>
    fun remove(registrationCertificate: String?)
}
