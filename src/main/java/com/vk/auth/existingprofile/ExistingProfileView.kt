package com.vk.auth.existingprofile

import com.vk.auth.base.LoginAuthView

/**
 * Both methods default to no-ops, so implementations may ignore errors.
 */
internal interface ExistingProfileView : LoginAuthView {

    /**
     * Show specific error message
     */
    fun showError(errorMessage: String) {}

    /**
     * Clear error message
     */
    fun clearError() {}
}
