package fines.di2

import g3.c_2

/**
 * The data rule and callback are optional for an error.
 */
data class Error(@c_2("statusRule") val statusRule: ResponseStatusRule,
                 @c_2("errorDataRule") val dataRule: ResponseDataRule?,
                 @c_2("callback") val callback: ResultCallbackRequest?)
