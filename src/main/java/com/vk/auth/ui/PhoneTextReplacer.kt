/*
 * Replaces part of the phone field's text with leading digits, run later as a no-argument
 * callback.
 */
package com.vk.auth.ui

internal class PhoneTextReplacer(
    private val phoneView: VkAuthPhoneView,
    private val start: Int,
    private val length: Int,
    private val digits: String,
    private val endIndex: Int
) : () -> Unit {

    override fun invoke() {
        // Deletion runs first, so start still marks where the removed span began when the
        // insertion happens.
        VkAuthPhoneView.getPhoneEditText(phoneView).text.delete(start, start + length)
        VkAuthPhoneView.getPhoneEditText(phoneView).text.insert(start, digits.substring(0, endIndex))
    }
}
