package com.vk.auth.modal.base

/**
 * Runs as a plain callback and shows the service details and consent text from the given info on
 * the presenter's view.
 */
private class ConsentInfoAction<V : ModalAuthView>(
    private val presenter: ModalAuthPresenter<V>,
    private val info: ModalAuthInfo
) : () -> Unit {

    override fun invoke() {
        // When consent screen info is absent, the text passed is an empty string.
        presenter.view.showAuthDetails(
            serviceLogoUrl = info.serviceLogoUrl,
            serviceName = info.serviceName,
            serviceDescription = info.serviceDescription,
            serviceToken = info.serviceToken,
            consentText = info.consentScreenInfo?.consentText?.toString().orEmpty()
        )
    }

}
