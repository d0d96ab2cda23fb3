/*
 * Gson-mapped response handling: an optional format, the required success case, a list of error
 * cases, and an optional processing status rule.
 */
package fines.di2

import com.google.gson.annotations.SerializedName
import ru.quasano.sdk.fines.data.photo.Format

data class ResponseRules(
        @SerializedName("format") val format: Format?,
        @SerializedName("success") val success: Success,
        @SerializedName("errors") val errors: List<Error>,
        @SerializedName("processing") val processing: Processing?
)
