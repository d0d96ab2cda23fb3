/*
 * Lifecycle contract for a modal auth presenter: start, bind auth info and destroy.
 */
package com.vk.auth.modal.base

interface ModalAuthPresenterContract<V : ModalAuthView> {
    fun start()
    fun bindInfo(info: ModalAuthInfo)
    fun onDestroy()
}
