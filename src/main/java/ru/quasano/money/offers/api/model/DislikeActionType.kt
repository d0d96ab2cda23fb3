package ru.quasano.money.offers.api.model

import g3.c_2

/**
 * Lower-case wire values, unlike the other enums here; keep them as written.
 */
enum class DislikeActionType {
    @c_2("submit")
    SUBMIT,
    @c_2("cancel")
    CANCEL;
}
