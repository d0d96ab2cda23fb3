/*
 * The presenter contract for the QR flow, limited to QrAuthView views.
 */
package com.vk.auth.modal.qr

import com.vk.auth.modal.base.ModalAuthPresenterContract

internal interface QrAuthPresenterContract<V : QrAuthView> : ModalAuthPresenterContract<V>
