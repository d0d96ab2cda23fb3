/*
 * Function object that profiles a description as a TRANSACTION_OTHER event through YooProfiler and
 * returns the resulting string.
 */
package app.payment

import api.result.Outcome
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler

class ProfilerDataProvider(
    private val profiler: YooProfiler
) : (String) -> Outcome<String> {

    override fun invoke(description: String): Outcome<String> {
        val result = profiler.profile(ProfileEventType.TRANSACTION_OTHER, description)
        val iuid = when (result) {
            is YooProfiler.Result.Success -> result.sessionId
            is YooProfiler.Result.Fail -> result.description
        }

        // A profiler failure still returns Success, carrying the failure description in place of a
        // session id.
        return Outcome.Success(iuid)
    }
}
