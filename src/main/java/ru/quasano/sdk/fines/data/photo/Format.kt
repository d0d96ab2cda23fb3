package ru.quasano.sdk.fines.data.photo

import g3.c_2

internal enum class Format {
    @c_2("xml") XML,
    /**
     * Serialized as "Json" with a capital J, unlike the other lowercase names.
     */
    @c_2("Json") JSON,
    @c_2("binary") BINARY,
    @c_2("noop") NOOP
}
