/*
 * Contract that returns a CharSequence whenever getText is called.
 */
package com.vk.lists

interface TextProvider {
    fun getText(): CharSequence
}
