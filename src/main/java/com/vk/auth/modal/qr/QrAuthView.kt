/*
 * A marker view type for the QR flow; it adds nothing to ModalAuthView.
 */
package com.vk.auth.modal.qr

import com.vk.auth.modal.base.ModalAuthView

internal interface QrAuthView : ModalAuthView
