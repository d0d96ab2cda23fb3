package ru.quasano.money.auth.external

/**
 * Card issuing states, each paired with a lowercase string code.
 */
enum class ContactlessCardState(val code: String) {
    ISSUING_IN_PROGRESS("issuing_in_progress"),
    NOT_READY("not_ready"),
    READY("ready")
}
