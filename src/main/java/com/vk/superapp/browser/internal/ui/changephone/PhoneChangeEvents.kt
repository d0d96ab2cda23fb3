/*
 * Shared relay that carries phone change outcomes to any subscriber.
 */
package com.vk.superapp.browser.internal.ui.changephone

import com.vk.rx.SubjectRelay

internal object PhoneChangeEvents {
    val subject = SubjectRelay<PhoneChangeEvent>()
}
