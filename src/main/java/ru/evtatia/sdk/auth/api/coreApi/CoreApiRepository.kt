package ru.evtatia.sdk.auth.api.coreApi

/**
 * The auth SDK's core API calls the host app reads directly.
 */
interface CoreApiRepository {

    /**
     * The identifier the server gives this installation of the app; a failed result holds a
     * [ru.evtatia.sdk.auth.api.model.Failure]. Reading it makes a blocking call, so it is read off the main thread.
     */
    val installationIdentifier: Result<String>
}
