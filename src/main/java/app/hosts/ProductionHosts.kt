/*
 * Fixed production host names for the HostsConfigManager getters; each call returns a constant
 * string, and the service hosts are subdomains of the web host.
 */
package app.hosts

class ProductionHosts : HostsConfigManager {

    override fun apiHost(): String = "payment.paysite.example"

    override fun cmsHost(): String = "cms.paysite.example"

    override fun ccomniDsHost(): String = "ccomni-ds.paysite.example"

    override fun cardServiceHost(): String = "cardservice.paysite.example"

    override fun webHost(): String = "paysite.example"

    override fun ccomniGateHost(): String = "ccomni-gate.paysite.example"
}
