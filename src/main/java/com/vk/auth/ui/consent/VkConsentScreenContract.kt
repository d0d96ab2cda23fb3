package com.vk.auth.ui.consent

import com.vk.auth.main.TermsLink
import com.vk.superapp.api.dto.auth.VkAuthAppScope
import io.reactivex.rxjava3.core.Observable

/**
 * What the consent screen shows: the service asking for access and the apps whose access scopes
 * the user agrees to.
 */
object VkConsentScreenContract {

    /**
     * The service, its legal links and the apps of the consent. [customLinkProvider], when set,
     * gives the links shown instead of the default terms and privacy texts.
     */
    data class Data(
        val serviceName: String,
        val serviceIcon: ServiceIcon,
        val apps: List<ConsentApp>,
        val termsUrl: String?,
        val privacyUrl: String?,
        val miniApp: Boolean,
        val customLinkProvider: (() -> List<TermsLink>)?
    ) {

        /**
         * One app of the consent: its description and the request of the scopes it asks for.
         */
        data class ConsentApp(
            val description: String,
            val scopesProvider: () -> Observable<List<VkAuthAppScope>>
        )

        companion object {

            /**
             * Data of a service that is not known yet: no name, the default icon and no apps.
             */
            fun empty(): Data = create(serviceName = "", serviceIcon = ServiceIcon.defaultIcon)

            fun create(
                serviceName: String,
                serviceIcon: ServiceIcon,
                apps: List<ConsentApp> = emptyList(),
                termsUrl: String? = null,
                privacyUrl: String? = null,
                miniApp: Boolean = false,
                customLinkProvider: (() -> List<TermsLink>)? = null
            ): Data = Data(serviceName, serviceIcon, apps, termsUrl, privacyUrl, miniApp, customLinkProvider)
        }
    }
}
