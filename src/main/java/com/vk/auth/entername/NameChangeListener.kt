/*
 * Adapts a text-change callback to the fragment's onNameChanged and ignores the text itself.
 */
package com.vk.auth.entername

private class NameChangeListener(private val fragment: EnterProfileFragment) : Function1<CharSequence, Unit> {
    override fun invoke(text: CharSequence) {
        fragment.onNameChanged()
    }

}
