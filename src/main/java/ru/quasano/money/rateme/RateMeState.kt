/*
 * Prepared carries the triggering location; Idle and Started are singletons.
 */
package ru.quasano.money.rateme

sealed class RateMeState {
    data class Prepared(
        val location: RateMeLocation
    ) : RateMeState()

    object Idle : RateMeState()
    
    object Started : RateMeState()
}
