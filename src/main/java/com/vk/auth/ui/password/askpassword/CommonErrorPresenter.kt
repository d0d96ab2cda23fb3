package com.vk.auth.ui.password.askpassword

import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.commonerror.helper.CommonErrorHelper
import com.vk.auth.internal.AuthLibBridge
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A presenter whose request failures are shown through [errorDelegate]: a failure becomes a
 * [CommonError] for the presenter's own handling, unless the screen's [CommonErrorHelper] shows it
 * itself.
 */
interface CommonErrorPresenter : CommonApiErrorHandler {

    /** Where the errors are shown; null means they are only logged. */
    val errorDelegate: CommonApiErrorDelegate?

    override val errorViewDelegate: CommonApiErrorDelegate?
        get() = errorDelegate

    /**
     * Subscribes with [onNext] for the values; a failure goes to [errorHelper] first and, when the
     * helper leaves it, to [onError] as a [CommonError]. The returned Disposable is the caller's to
     * dispose.
     */
    fun <T : Any> Observable<T>.subscribeSafely(
        onNext: (T) -> Unit,
        onError: (CommonError) -> Unit,
        errorHelper: CommonErrorHelper? = null,
    ): Disposable {
        return subscribe(
            { onNext(it) },
            {
                if (errorHelper?.dispatch(AuthLibBridge.context, it) != true) {
                    handleCommonError(it, null, onError)
                }
            }
        )
    }
}
