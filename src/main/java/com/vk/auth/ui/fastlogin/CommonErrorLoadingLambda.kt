/*
 * Handles a loading error by logging its throwable, switching the view's loading state off so the
 * screen does not stay busy, and dismissing the error.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.commonerror.error.common.CommonError
import com.vk.superapp.core.utils.VKCLogger

internal class CommonErrorLoadingLambda(
    private val presenter: VkFastLoginPresenter,
) : Function1<CommonError, Unit> {

    override fun invoke(it: CommonError) {
        VKCLogger.logError(it.throwable)
        presenter.view.setLoading(false)

        it.dismiss()
    }

}
