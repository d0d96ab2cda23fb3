package identification.ui

/**
 * A fragment that gets the integration of its screen (router, analytics) from
 * [IntegrationFragmentCallbacks] before its onCreate.
 */
interface IntegrationAware<T> {
    var integration: T
}
