package com.vk.superapp.browser.internal.utils.share

/**
 * Outcome of a sharing flow published on the relay that SharingController listens to.
 */
internal sealed class ShareResult {
    class Completed : ShareResult()
    class Failed : ShareResult()
}
