package com.vk.auth

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Shows the auth screens of one activity as fragments in its [fragmentContainerId] container. A
 * screen is described by an [AuthScreen]; dialog screens (bottom sheets) are added over the
 * container instead of replacing its content.
 */
open class AuthScreenRouter(
    private val hostActivity: FragmentActivity,
    val fragmentManager: FragmentManager,
    @IdRes private val fragmentContainerId: Int
) {

    /**
     * One screen to show: the fragment, the tag it is added under, its arguments, and whether
     * going back returns to the screen shown before it.
     */
    class AuthScreen(
        val screen: Fragment,
        val tag: String,
        val args: Bundle? = null,
        val addToBackStack: Boolean = true
    ) {
        /** True when every earlier screen is dropped before this one is shown. */
        var clearsBackStack: Boolean = false
            private set

        fun setClearBackStack(clearBackStack: Boolean): AuthScreen {
            clearsBackStack = clearBackStack
            return this
        }
    }

    fun requireActivity(): FragmentActivity = hostActivity

    /**
     * Shows [authScreen]: its arguments are set on the fragment, the back stack is cleared first
     * when the screen asks for it, and the transaction is committed even after the state was saved
     * (a screen opened from a late network answer must not be lost).
     */
    fun replaceFragment(authScreen: AuthScreen) {
        val fragment = authScreen.screen
        authScreen.args?.let { fragment.arguments = it }
        if (authScreen.clearsBackStack && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val transaction = fragmentManager.beginTransaction()
        if (fragment is DialogFragment) {
            transaction.add(fragment, authScreen.tag)
        } else {
            transaction.replace(fragmentContainerId, fragment, authScreen.tag)
        }
        if (authScreen.addToBackStack) {
            transaction.addToBackStack(authScreen.tag)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * The screen on top: the last dialog screen still shown, else the content of the container.
     */
    protected fun pendingAuthScreen(): Fragment? {
        val dialog = fragmentManager.fragments.lastOrNull { it is DialogFragment && it.isAdded }
        return dialog ?: fragmentManager.findFragmentById(fragmentContainerId)
    }

    /**
     * Takes [fragment] off the screen: through the back stack when it was added with its tag as
     * the top entry, else by removing it. False when the fragment is not shown.
     */
    protected fun popFragment(fragmentManager: FragmentManager, fragment: Fragment): Boolean {
        if (!fragment.isAdded) return false
        val count = fragmentManager.backStackEntryCount
        val topEntryName = if (count > 0) fragmentManager.getBackStackEntryAt(count - 1).name else null
        if (topEntryName != null && topEntryName == fragment.tag) {
            fragmentManager.popBackStackImmediate()
        } else {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
        return true
    }

    /**
     * Goes back one screen; with no earlier screen the activity closes.
     */
    fun goBack() {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            hostActivity.finish()
        }
    }
}
