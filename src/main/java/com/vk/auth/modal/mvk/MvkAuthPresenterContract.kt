/*
 * The presenter contract for the mvk flow, limited to MvkAuthView views.
 */
package com.vk.auth.modal.mvk

import com.vk.auth.modal.base.ModalAuthPresenterContract

internal interface MvkAuthPresenterContract<V : MvkAuthView> : ModalAuthPresenterContract<V>
