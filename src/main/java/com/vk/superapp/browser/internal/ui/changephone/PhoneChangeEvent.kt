/*
 * The possible outcomes of the phone change screen: a new phone mask, or dismissal.
 */
package com.vk.superapp.browser.internal.ui.changephone

internal sealed interface PhoneChangeEvent {
    class PhoneMaskChanged(val phoneMask: String) : PhoneChangeEvent
    object Dismissed : PhoneChangeEvent
}
