package com.vk.auth.main

import android.content.Intent

/**
 * Simple helper for picking phone from hint popup
 */
interface PhoneHintPicker {
    /**
     * Shows popup
     */
    fun requestPhoneHint(requestCode: Int, phoneSelectListener: (phone: String) -> Unit)

    /**
     * @return selected phone
     */
    fun extractPhone(data: Intent): String?
}
