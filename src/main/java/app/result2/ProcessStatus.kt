/*
 * Process end state: finished with URIs, or failed with a Failure2.
 */
package app.result2

import android.net.Uri
import api.error.Failure2

sealed class ProcessStatus {
    data class Finish(val uris: List<Uri>) : ProcessStatus()
    data class Error(val failure: Failure2) : ProcessStatus()
}
