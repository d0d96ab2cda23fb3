/*
 * Two screen states, loading or idle, which ModalImageLoader reports to its listener.
 */
package com.vk.auth.modal.base

sealed class ModalAuthScreenState {
    object LoadingState : ModalAuthScreenState()
    object IdleState : ModalAuthScreenState()
}
