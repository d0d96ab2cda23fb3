/*
 * Holds an account's id, with status, type and registration date that may be null.
 */
package analytics5

import datetime.DateTime

data class AnalyticsAccountInfo(
        val accountId: String,
        val accountStatus: String?,
        val accountType: String?,
        val regDate: DateTime?
)
