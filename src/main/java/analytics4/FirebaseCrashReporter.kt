/*
 * Records each issue in Crashlytics as a non-fatal exception, with the error text also logged.
 */
package analytics4

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class FirebaseCrashReporter : CrashReporter {

    override fun recordIssue(issueName: String, issueType: String, error: String) {
        with(FirebaseCrashlytics.getInstance()) {
            log(error)
            // Key is the issue name and value the type, so a later issue with the same name
            // overwrites it.
            setCustomKey(issueName, issueType)
            recordException(IllegalStateException(error))
        }
    }

    override fun recordLogoutIssue(issueType: String, error: String) {
        // All logout issues share the key "LogoutIssue".
        recordIssue("LogoutIssue", issueType, error)
    }
}
