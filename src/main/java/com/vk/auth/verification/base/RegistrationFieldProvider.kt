package com.vk.auth.verification.base

import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

/**
 * Supplies one field for the registration statistics of a verification screen.
 */
interface RegistrationFieldProvider {
    fun toRegistrationField(): RegistrationFieldItem
}
