package com.vk.auth.base

/**
 * An abstract authentication view extends [AuthView] interface with Login features
 */
interface LoginAuthView : AuthView {

    /**
     * Fill login and password on the screen.
     * @param login User's login to fill.
     * @param password User's password to fill.
     */
    fun fillCredentials(login: String, password: String?)

    /**
     * Locks visual elements.
     * @param lock True if we should lock elements.
     */
    fun setLocked(lock: Boolean)
}
