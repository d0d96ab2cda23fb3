/*
 * Counts clicks on a view and, once a threshold is reached, passes the click to the UI router's
 * repeated-click handler.
 */
package com.vk.auth

import android.view.View
import com.vk.superapp.bridges.SuperappBridges
import kotlin.jvm.internal.Ref

class ClickReactionHelper {
    fun attachClickCounter(view: View?, clickCountToReaction: Int = 5) {
        val clickCounter = Ref.IntRef()
        view?.setOnClickListener {
            ++clickCounter.element
            // The counter never resets, so with the default of 5, clicks 5, 6, 7 and on each
            // trigger the handler.
            if (clickCounter.element >= clickCountToReaction) {
                SuperappBridges.uiRouter.handleRepeatedClicks(it.context)
            }
        }
    }

    companion object
}
