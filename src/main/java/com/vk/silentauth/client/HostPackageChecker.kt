package com.vk.silentauth.client

/**
 * Tells whether an app that offers silent auth (the host package) can take the auth flow.
 */
interface HostPackageChecker {

    fun isHostPackageSupported(hostPackage: String): Boolean

    companion object {
        /**
         * A checker that supports no package.
         */
        fun empty(): HostPackageChecker = object : HostPackageChecker {
            override fun isHostPackageSupported(hostPackage: String): Boolean = false
        }
    }
}
