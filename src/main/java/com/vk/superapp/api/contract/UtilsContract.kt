/*
 * Declares name checks on first and last name or on a full name, and a sex guess from first and
 * last name, as Observables.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.core.api.models.VkGender
import io.reactivex.rxjava3.core.Observable

interface UtilsContract {
    fun checkFullNameAvailable(fullName: String): Observable<Boolean>
    fun checkNameAvailable(firstName: String, lastName: String): Observable<Boolean>
    fun guessUserSex(firstName: String, lastName: String): Observable<VkGender>
}
