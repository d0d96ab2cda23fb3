package ru.quasano.sdk.fines.data.barcode

import g3.c_2

/**
 * Each constant is written and read as the lowercase string given in its annotation, not as its
 * Kotlin name.
 */
enum class Status {
    @c_2("success")
    SUCCESS,
    @c_2("refused")
    REFUSED
}
