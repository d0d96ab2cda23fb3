/*
 * Reports a bottom sheet's show, hide and button-cancel events to the registration funnel tracker.
 * A button cancel suppresses the later hidden event.
 */
package com.vk.auth.base

import com.vk.core.ui.bottomsheet.BaseModalDialogFragment
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

class RegistrationFunnelDismissTracker(
    private val screen: EventScreen,
    private val cancellableByButtonsClick: Boolean
) : BaseModalDialogFragment.VisibilityListener {

    /**
     * Cleared by the first tracked hide or by a button cancel. Nothing sets it back, so later
     * hides are not tracked.
     */
    private var pendingDismiss = true
    /**
     * Whatever trackScreenShown returns is kept and passed to the next shown, hidden or cancelled
     * call.
     */
    private var funnelState: EventScreen? = null

    override fun onShown() {
        funnelState = RegistrationFunnelsTracker.trackScreenShown(screen, funnelState, null)
    }

    override fun onHidden() {
        if (pendingDismiss) {
            RegistrationFunnelsTracker.trackScreenHidden(screen, funnelState)
            pendingDismiss = false
        }
    }

    fun onCancelByButton() {
        // When this is false, the cancel is not tracked and the hide is still reported.
        if (cancellableByButtonsClick) {
            RegistrationFunnelsTracker.trackScreenCancelled(screen, funnelState)
            pendingDismiss = false
        }
    }

}
