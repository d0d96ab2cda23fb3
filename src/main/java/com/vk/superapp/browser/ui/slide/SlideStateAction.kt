/*
 * Callable action that, when invoked, marks the given offers search state as no longer in progress
 * and completed.
 */
package com.vk.superapp.browser.ui.slide

internal class SlideStateAction(private val state: OffersSearchState) : () -> Unit {
    override fun invoke() {
        with(state) {
            setInProgress(false)
            setCompleted(true)
        }
    }
}
