package com.vk.superapp.browser.internal.utils.share

/**
 * Outcome of a sharing flow published on the relay the sharing controller listens to.
 */
internal sealed class ShareResult {
    class Completed : ShareResult()
    class Failed : ShareResult()
}
