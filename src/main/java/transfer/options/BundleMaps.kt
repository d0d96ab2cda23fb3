/*
 * Converts a nullable Bundle to a string map, returning an empty map when the bundle or its
 * conversion is null.
 */
package transfer.options

import android.os.Bundle
import extensions.toMap as toStringMapOrNull

fun Bundle?.toStringMap(): Map<String, String> {
    return toMap()
}

private fun Bundle?.toMap(): Map<String, String> {
    return this?.toStringMapOrNull() ?: emptyMap()
}
