package ru.quasano.money.vallaNex.processState

/**
 * Process state of Marketing Push module.
 */
enum class VallaNexProcessState {
    /**
     * Only SKIPPED is documented; the order of the other states is not enforced here.
     */
    IDLE,
    INITIALIZED,
    STARTED,

    /**
     * Marketing module was skipped.
     */
    SKIPPED
}
