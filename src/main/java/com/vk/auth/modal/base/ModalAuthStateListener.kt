/*
 * Receives loading and idle screen state changes, such as those ModalImageLoader sends around each
 * image load.
 */
package com.vk.auth.modal.base

interface ModalAuthStateListener {
    fun onStateChanged(state: ModalAuthScreenState)
}
