package ru.quasano.money.rateme

/**
 * Boolean resources of the rate-me screens, read as `RateMeBools.name`.
 */
object RateMeBools {
    const val hasActionsBackground = R.bool.rateme_hasBackground
}
