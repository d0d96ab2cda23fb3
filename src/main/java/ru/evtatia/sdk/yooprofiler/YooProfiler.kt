package ru.evtatia.sdk.yooprofiler

/**
 * Device profiling before a sensitive operation. Each profiling gives a session id that the caller sends with the
 * operation's request, so that the backend can match the operation to the profiled device.
 *
 * When profiling fails, [Result.Fail] tells why; callers then send its description in place of a session id.
 */
interface YooProfiler {

    /**
     * Profiles the device for [profileType] on behalf of [currentUserAccount] and returns the result. Blocks the
     * calling thread until the result is ready.
     */
    fun profile(profileType: ProfileEventType, currentUserAccount: String): Result

    /**
     * Profiles the device like [profile] and hands the result to [listener].
     */
    fun profile(profileType: ProfileEventType, currentUserAccount: String, listener: (Result) -> Unit)

    /**
     * Outcome of one profiling.
     */
    sealed class Result {

        /** The device was profiled under [sessionId]. */
        data class Success(val sessionId: String) : Result()

        /** Profiling failed; [description] tells why. */
        data class Fail(val description: String) : Result()
    }
}
