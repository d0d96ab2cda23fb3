/*
 * Splits URIs into a list of strings and a list of failures.
 */
package app.validation3

import android.net.Uri
import api.error.GenericFailure

interface UriPartitioner {
    fun partition(uris: List<Uri>): Pair<List<String>, List<GenericFailure>>
}
