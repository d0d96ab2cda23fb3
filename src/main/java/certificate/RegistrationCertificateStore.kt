package certificate

import rx.d_2

interface RegistrationCertificateStore {

    /**
     * Both keys and values of the returned map may be null.
     */
    fun getAll(): d_2<Map<String?, String?>?>
    fun remove(registrationCertificate: String?)
}
