/*
 * Exposes an instance identifier as a non-null string.
 */
package app.auth

interface InstanceIdProvider {
    val instanceId: String
}
