/*
 * Accepts strings up to maxLength characters, so a length of 5 with a limit of 5 passes.
 */
package com.vk.stat.sak.scheme

internal class LengthFilter(private val maxLength: Int) : Validator<String> {

    override fun validate(value: String): Boolean {
        return value.length <= maxLength
    }
}
