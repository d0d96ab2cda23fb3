package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.delegates.data.VkUiCloseData
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to VkBrowserActivity.onClose, calling it on the receiver given at construction.
 */
internal class VkBrowserActivityOnCloseRef(p0: Any) : FunctionReferenceImpl(
    1,
    p0,
    VkBrowserActivity::class.java,
    "onClose",
    "onClose(Lcom/vk/superapp/browser/internal/delegates/data/VkUiCloseData;)V",
    0
), Function1<VkUiCloseData, Unit> {
    override fun invoke(p0: VkUiCloseData) {
        (this.receiver as VkBrowserActivity).onClose(p0)
    }
}
