package com.vk.auth.oauth.ui

import android.view.View
import android.view.ViewGroup

/**
 * The interface for provide a custom view for the oauth screen.
 */
interface CustomOauthViewProvider {

    /**
     * Holds only the button count; it is private, so implementations cannot read it from outside
     * this class.
     */
    class Params(
        /**
         * The number of oauth buttons on the screen.
         */
        private val oauthCount: Int
    )

    /**
     * Here you should define your condition for presents the view at the bottom side.
     */
    fun shouldShow(params: Params): Boolean

    /**
     * Create the own view. It will be added to the bottom side of oauth screen.
     *
     * @param parent The view [parent] its params should be used to construct the LayoutParams for the root view you create,
     * but can not be used to add the view to inflated view.
     *
     * @return The created or inflated view.
     */
    fun createView(parent: ViewGroup): View
}
