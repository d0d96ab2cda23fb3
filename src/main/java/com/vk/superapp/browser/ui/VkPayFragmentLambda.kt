/*
 * Each call returns the current state of the fragment's view model.
 */
package com.vk.superapp.browser.ui

internal class VkPayFragmentLambda(
    private val fragment: VKPaySuperAppFragment
) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.viewModel.state()
    }
}
