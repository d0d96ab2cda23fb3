/*
 * One response field: where to read it, its format, and a type string. AdditionalInfoProcessor
 * uses only NOOP-format rules and dispatches on the type, such as "latitude".
 */
package fines.di2

import com.google.gson.annotations.SerializedName
import ru.quasano.sdk.fines.data.photo.DataFormat

data class ResponseDataRule(
        @SerializedName("dataFieldType") val dataFieldType: String,
        @SerializedName("dataFieldPath") val dataFieldPath: DataFieldPath,
        @SerializedName("format") val format: DataFormat
)
