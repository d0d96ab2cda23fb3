/*
 * Bottom sheet that hosts the account switcher view. From onCreate to onDestroy it listens for
 * auth results and dismisses itself on each one. It also updates its cancelability whenever the
 * switcher view reports a new state.
 */
package com.vk.auth.multiaccount

import android.os.Bundle
import android.view.View
import com.vk.auth.api.models.AuthResult
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthStyleRes
import com.vk.auth.common.R
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthListener
import com.vk.auth.ui.VkAuthBottomSheetFragment

internal open class MultiAccountSwitcherFragment : VkAuthBottomSheetFragment() {

    override val layoutId: Int
        get() = AuthLayouts.multi_account_switcher

    override fun getTheme(): Int = AuthStyleRes.bottom_sheet_theme

    /**
     * Held in a field so that the same instance can be removed in onDestroy.
     */
    private val switcherAuthListener = object : AuthListener {
        override fun onAuth(authResult: AuthResult) {
            MultiAccountSwitcherFragment.dismissSwitcher(this@MultiAccountSwitcherFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AuthLib.addCallback(switcherAuthListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        AuthLib.removeCallback(switcherAuthListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MultiAccountSwitcherView>(R.id.switcher).setStateObserver {
            // Only BLOCKING_LOADING stops the user from dismissing the sheet; LOADING leaves it
            // cancelable.
            isCancelable = it.loading != MultiAccountSwitcherContract.StateLoading.BLOCKING_LOADING
        }
    }

    companion object {

        /**
         * Once the manager's state is saved, dismiss() would throw IllegalStateException, so
         * dismissAllowingStateLoss is used instead and the dismissal may not be restored.
         */
        fun dismissSwitcher(fragment: MultiAccountSwitcherFragment) {
            if (!fragment.parentFragmentManager.isStateSaved)
                fragment.dismiss()
            else fragment.dismissAllowingStateLoss()
        }
    }
}
