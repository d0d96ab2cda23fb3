/*
 * Returns FunnelsObservableTracker.observe(flag) for its stored flag on every call.
 */
package com.vk.registration.funnels

private class BooleanResultLambda(private val flag: Boolean) : () -> Boolean? {
    override fun invoke(): Boolean {
        return FunnelsObservableTracker.observe(flag)
    }
}
