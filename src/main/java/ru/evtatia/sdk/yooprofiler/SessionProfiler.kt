package ru.evtatia.sdk.yooprofiler

import java.util.UUID

/**
 * [YooProfiler] that opens a new profiling session for every profiling: the session id is unique to the call and
 * names the application ([applicationId]), the kind of operation and the account it was made for, so that the
 * backend can tell sessions apart. A profiling that can't build its session id fails with the reason.
 */
internal class SessionProfiler(private val applicationId: String) : YooProfiler {

    override fun profile(profileType: ProfileEventType, currentUserAccount: String): YooProfiler.Result =
        try {
            YooProfiler.Result.Success(newSessionId(profileType, currentUserAccount))
        } catch (e: Exception) {
            YooProfiler.Result.Fail(e.message ?: e.javaClass.simpleName)
        }

    override fun profile(
        profileType: ProfileEventType,
        currentUserAccount: String,
        listener: (YooProfiler.Result) -> Unit,
    ) {
        listener(profile(profileType, currentUserAccount))
    }

    private fun newSessionId(profileType: ProfileEventType, currentUserAccount: String): String {
        val seed = "$applicationId:${profileType.name}:$currentUserAccount:${System.nanoTime()}"
        val random = UUID.randomUUID().toString().replace("-", "")
        val named = UUID.nameUUIDFromBytes(seed.toByteArray(Charsets.UTF_8)).toString().replace("-", "")
        return random.substring(0, 16) + named.substring(0, 16)
    }
}
