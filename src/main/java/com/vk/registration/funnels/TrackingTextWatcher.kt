/*
 * A TextWatcher that reports each real text edit on a registration element to
 * ElementInteractionTracker, passing the optional firstInteractionEvent along with it.
 */
package com.vk.registration.funnels

import android.text.Editable
import android.text.TextWatcher
import com.vk.stat.sak.scheme.SchemeStatSak

internal class TrackingTextWatcher(
    private val trackingElement: TrackingElement.Registration,
    private val elementsTracker: ElementInteractionTracker,
    private val firstInteractionEvent: SchemeStatSak.TypeRegistrationItem.EventType? = null
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    {
        // Fires when characters were removed (before > 0) or inserted (count > 0). A call with
        // both at zero, such as replacing empty text with empty text, is ignored.
        if (before > 0 || count > 0) {
            elementsTracker.trackInteraction(trackingElement, firstInteractionEvent)
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
