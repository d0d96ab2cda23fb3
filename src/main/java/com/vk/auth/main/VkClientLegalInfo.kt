/*
 * Holds the client's legal and support links, plus a replaceable provider of terms links.
 */
package com.vk.auth.main

open class VkClientLegalInfo(
    clientUserAgreementLink: String,
    clientPrivacyPolicyLink: String,
    clientSupportServiceLink: String?
) {
    open val userAgreementLink: String = clientUserAgreementLink
    open val privacyPolicyLink: String = clientPrivacyPolicyLink
    open val supportServiceLink: String? = clientSupportServiceLink
    /**
     * Mutable, and defaults to a provider that returns no links.
     */
    var termsProvider: () -> List<TermsLink> = { emptyList() }
}
