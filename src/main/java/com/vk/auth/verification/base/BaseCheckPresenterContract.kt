package com.vk.auth.verification.base

import com.vk.auth.base.AuthPresenter

/**
 * The presenter of a code check screen [V].
 */
interface BaseCheckPresenterContract<V : BaseCheckView> : AuthPresenter<V> {

    override fun attachView(view: V)

    /**
     * The user entered [code] and asks to check it.
     */
    fun useCode(code: String)

    /**
     * The user asks for a new code; [isConfirmAnotherWay] when the next code comes another way
     * (the code state's next state differs from the current one).
     */
    fun requestCodeAgain(isConfirmAnotherWay: Boolean)
}
