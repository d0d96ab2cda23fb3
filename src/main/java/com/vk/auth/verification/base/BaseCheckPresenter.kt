package com.vk.auth.verification.base

import android.content.Context
import android.os.Bundle
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.main.AuthStatSender

/**
 * Base of the code check presenters: keeps the state the code is awaited in (the one the screen
 * was opened with, or the one saved before the screen was recreated), shows it on the attached
 * view and moves it on when a new code is asked for. What checking a code does is up to the
 * subclass, in [useCode].
 */
abstract class BaseCheckPresenter<V : BaseCheckView>(
    initialCodeState: CodeState?,
    savedState: Bundle?,
    protected val info: CheckPresenterInfo,
) : BaseAuthPresenter<V>(), BaseCheckPresenterContract<V>, CommonApiErrorHandler {

    /**
     * The context for texts such as error messages: the library's application context.
     */
    protected val context: Context
        get() = appContext

    /**
     * How the code is awaited now; a screen opened without a state waits for a code that was
     * not received yet.
     */
    protected var codeState: CodeState =
        (savedState?.getSerializable(KEY_CODE_STATE) as? CodeState)
            ?: initialCodeState
            ?: CodeState.NotReceive(System.currentTimeMillis())
        private set

    override val errorViewDelegate: CommonApiErrorDelegate?
        get() = view?.viewDelegate

    override val statScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.UNKNOWN

    override fun attachView(view: V) {
        super.attachView(view)
        view.showCodeState(codeState)
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putSerializable(KEY_CODE_STATE, codeState)
    }

    /**
     * Makes [newState] the current code state and shows it.
     */
    protected fun updateCodeState(newState: CodeState) {
        codeState = newState
        view?.showCodeState(newState)
    }

    /**
     * A code asked for another way moves on to the next state of the current one; the subclass
     * then sends the request for it.
     */
    override fun requestCodeAgain(isConfirmAnotherWay: Boolean) {
        if (isConfirmAnotherWay) {
            updateCodeState(codeState.nextState())
        }
    }

    /**
     * The base keeps no state for an entered code; the subclass checks it.
     */
    override fun useCode(code: String) = Unit

    private companion object {
        const val KEY_CODE_STATE = "BaseCheckPresenter_codeState"
    }
}
