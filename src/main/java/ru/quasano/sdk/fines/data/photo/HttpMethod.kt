package ru.quasano.sdk.fines.data.photo

import g3.c_2

/**
 * Only GET and POST are handled by the request builder.
 */
internal enum class HttpMethod {
    @c_2("Get") GET,
    @c_2("Post") POST,
    @c_2("Put") PUT,
    @c_2("Delete") DELETE
}
