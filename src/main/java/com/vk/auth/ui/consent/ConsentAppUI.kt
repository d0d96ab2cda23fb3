/*
 * Pairs a consent app with whether it is currently selected in the list.
 */
package com.vk.auth.ui.consent

internal data class ConsentAppUI(
        val consentApp: VkConsentScreenContract.Data.ConsentApp,
        val isSelected: Boolean
)
