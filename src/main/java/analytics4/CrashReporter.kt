/*
 * Crash reporting contract whose factory always returns the Firebase Crashlytics implementation;
 * logout issues have their own entry.
 */
package analytics4

interface CrashReporter {

    fun recordIssue(issueName: String, issueType: String, error: String)

    fun recordLogoutIssue(issueType: String, error: String)

    companion object CrashReporterFactory {
        fun create(): CrashReporter {
            return FirebaseCrashReporter()
        }
    }
}
