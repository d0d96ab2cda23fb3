/*
 * Defines the profile screen as its presenter sees it: Rx streams of first name, last name and
 * birthday input, plus calls that mark required fields, fill in data, lock input and show birthday
 * errors.
 */
package com.vk.auth.entername

import com.vk.auth.base.AuthView
import com.vk.auth.entername.EnterProfileContract.FieldTypes
import io.reactivex.rxjava3.core.Observable

internal interface EnterProfileView : AuthView {
    fun setRequiredFields(fields: Set<FieldTypes>)
    override fun setInputLocked(lock: Boolean)
    fun observeFirstName(): Observable<String>
    fun observeLastName(): Observable<String>
    fun observeBirthday(): Observable<SimpleDate>
    fun setProfileData(profileData: ProfileData)
    fun setBirthday(date: SimpleDate)
    fun showRequiredField(fields: FieldTypes)
    fun showBirthdayError(errorType: BirthdayError)
}
