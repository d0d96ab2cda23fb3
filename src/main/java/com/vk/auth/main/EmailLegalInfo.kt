/*
 * Subclasses VkClientLegalInfo, passing all three links through unchanged, and overrides only the
 * user agreement link.
 */
package com.vk.auth.main

import com.vk.auth.utils.VkMailUtils

class EmailLegalInfo(
    clientUserAgreementLink: String,
    clientPrivacyPolicyLink: String,
    clientSupportServiceLink: String?
) : VkClientLegalInfo(
    clientUserAgreementLink = clientUserAgreementLink,
    clientPrivacyPolicyLink = clientPrivacyPolicyLink,
    clientSupportServiceLink = clientSupportServiceLink
) {
    /**
     * Converts the inherited link through VkMailUtils on every read, so the result is never
     * cached.
     */
    override val userAgreementLink: String
        get() = VkMailUtils.convertLink(super.userAgreementLink)
}
