package app.hosts

/**
 * Host names of the backend services, each returned without a scheme.
 */
interface HostsConfigManager {

    fun apiHost(): String

    fun cmsHost(): String

    fun ccomniDsHost(): String

    fun cardServiceHost(): String

    fun webHost(): String

    fun ccomniGateHost(): String
}
