/*
 * Maps an Outcome to a LoadResult. Success carries the CalraTecContent forward, while failure
 * becomes FailedLoading and drops the error.
 */
package app.response

import api.result.Outcome
import app.loadstate.LoadResult
import pfm.models.CalraTecContent

fun toResult(response: Outcome<CalraTecContent>): LoadResult {
    return when (response) {
        is Outcome.Success -> LoadResult.SuccessLoading(response.value)
        is Outcome.Failure -> LoadResult.FailedLoading
    }
}
