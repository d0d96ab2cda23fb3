/*
 * Listens for the result of an external OAuth connect started by ClientAuthFlowRouter, then
 * unwinds the router's pending screen. If nothing is left to pop, it finishes the activity.
 */
package com.vk.auth.main

import com.vk.auth.oauth.OAuthServiceAction

class ClientAuthCallbacks internal constructor(private val owner: ClientAuthFlowRouter) :
    AuthListener {

    override fun onOAuthConnectResult(result: OAuthServiceAction) {
        // Removes itself from AuthLib before any fragment work, so this instance handles one
        // result.
        AuthLib.removeCallback(this)
        val fragment = ClientAuthFlowRouter.getTopFragment(owner)
        if (fragment != null) {
            if (ClientAuthFlowRouter.popFragment(
                    owner,
                    owner.fragmentManager,
                    fragment
                )
            ) {
                // A successful pop is followed by one more immediate back stack pop. If the stack
                // is already empty, the activity is closed.
                if (owner.fragmentManager.backStackEntryCount > 0) {
                    owner.fragmentManager.popBackStackImmediate()
                } else {
                    owner.requireActivity().finish()
                }
            }
        }
    }
}
