package fines.di2

import g3.c_2

/**
 * Maps a response field type onto the request field name it fills.
 */
data class ResponseDataField(
        @c_2("dataFieldType") val dataFieldType: String,
        @c_2("requestFieldName") val requestFieldName: String
)
