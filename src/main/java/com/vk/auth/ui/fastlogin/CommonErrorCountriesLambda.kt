/*
 * Handles a failed country load by logging the cause under the fast-login tag, leaving country
 * choice enabled despite the failure, and then dismissing the error.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.commonerror.error.common.CommonError
import com.vk.superapp.core.utils.VKCLogger

internal class CommonErrorCountriesLambda(
    private val presenter: VkFastLoginPresenter,
) : Function1<CommonError, Unit> {

    override fun invoke(it: CommonError) {
        VKCLogger.logErrorWithCause("[FastLoginPresenter]", it.throwable)
        presenter.view.setChooseCountryEnable(true)

        it.dismiss()
    }

}
