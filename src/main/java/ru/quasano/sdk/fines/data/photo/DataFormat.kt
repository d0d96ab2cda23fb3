package ru.quasano.sdk.fines.data.photo

import g3.c_2

/**
 * Annotation values are the serialized names; they differ in case from the constants.
 */
internal enum class DataFormat {
    @c_2("Base64") BASE64,
    @c_2("Hex") HEX,
    @c_2("Binary") BINARY,
    @c_2("Noop") NOOP
}
