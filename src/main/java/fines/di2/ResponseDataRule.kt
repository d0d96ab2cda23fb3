package fines.di2

import g3.c_2
import ru.quasano.sdk.fines.data.photo.DataFormat

/**
 * dataFieldType is matched as a plain string, so spelling must match the consumer exactly.
 */
data class ResponseDataRule(
        @c_2("dataFieldType") val dataFieldType: String,
        @c_2("dataFieldPath") val dataFieldPath: DataFieldPath,
        @c_2("format") val format: DataFormat
)
