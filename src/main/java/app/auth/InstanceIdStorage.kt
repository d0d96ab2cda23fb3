package app.auth

/**
 * Source of the instance id sent with auth requests; null while none has been issued yet. App
 * supplies it as a method reference when it initialises AuthDependencies.
 */
fun interface InstanceIdStorage {
    fun getInstanceId(): String?
}
