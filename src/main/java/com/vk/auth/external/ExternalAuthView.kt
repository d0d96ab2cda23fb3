package com.vk.auth.external

import com.vk.auth.commonerror.ErrorViewDelegateProvider
import io.reactivex.rxjava3.core.Single

/**
 * Views used by VkExternalAuthDelegate to report errors and show progress.
 */
internal interface ExternalAuthView : ErrorViewDelegateProvider {

    /**
     * Show specific error message
     */
    fun showError(error: String)

    /**
     * Wrap a request with progress indicator
     */
    fun <T : Any> wrapProgress(single: Single<T>): Single<T>

}
