package com.vk.api.sdk

/**
 * The domain every SDK address is built on (the API host, the id and oauth pages, app links). It
 * starts at [DEFAULT_HOST] and can be moved to another domain at run time.
 */
object ApiHostConfig {

    const val DEFAULT_HOST = "vk.com"

    @Volatile
    private var host: String = DEFAULT_HOST

    /**
     * The current domain.
     */
    @JvmStatic
    fun getHost(): String = host

    /**
     * Moves every address to [newHost]; a blank value is ignored.
     */
    @JvmStatic
    fun setHost(newHost: String) {
        if (newHost.isNotBlank()) host = newHost
    }

    /**
     * The API host of the current domain; a domain set with its scheme is the address itself, as for [getUrl].
     */
    @JvmStatic
    fun getApiHost(): String = if ("://" in host) host else "api.$host"

    /**
     * The address of [subdomain] of the current domain. A domain set with its scheme (one server that serves every
     * subdomain, such as a local replacement of the servers) is the address itself.
     */
    @JvmStatic
    fun getUrl(subdomain: String): String = if ("://" in host) host else "https://$subdomain.$host"
}
