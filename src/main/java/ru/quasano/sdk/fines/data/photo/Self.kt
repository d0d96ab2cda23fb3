package ru.quasano.sdk.fines.data.photo

import g3.c_2

@Suppress("EnumEntryName")
internal enum class Self {

    /**
     * Serialized name for the single SELF value.
     */
    @c_2("SELF")
    SELF
}
