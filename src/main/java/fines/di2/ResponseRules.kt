package fines.di2

import g3.c_2
import ru.quasano.sdk.fines.data.photo.Format

/**
 * Errors is a non-null list, while format and processing may be absent.
 */
data class ResponseRules(
        @c_2("format") val format: Format?,
        @c_2("success") val success: Success,
        @c_2("errors") val errors: List<Error>,
        @c_2("processing") val processing: Processing?
)
