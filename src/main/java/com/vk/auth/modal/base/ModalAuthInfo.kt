package com.vk.auth.modal.base

import android.os.Parcelable
import com.vk.auth.ui.consent.ConsentScreenInfo
import kotlinx.parcelize.Parcelize

/**
 * Everything a modal auth sheet (QR code or entry confirmation) shows and sends, passed to the sheet
 * under the "info" argument.
 *
 * [authCode] is the code the confirmation is sent for and [authId] the id of that auth request.
 * The service asking for the login: [serviceName], [serviceDomain], [serviceLogoUrl],
 * [serviceDescription], its [serviceToken], [container] and [appId]. Where the login comes from:
 * [deviceName], [browserName], [ipAddress], [locationName] and a map of it at [locationMapUrl].
 * The account that confirms: [userName], [userAvatar], [userPhone]. [consentScreenInfo], when
 * present, is what the consent screen opened by "continue" shows.
 */
@Parcelize
data class ModalAuthInfo(
    val authCode: String,
    val authId: String,
    val serviceName: String?,
    val serviceDomain: String?,
    val serviceLogoUrl: String?,
    val serviceDescription: String?,
    val serviceToken: String?,
    val container: String?,
    val appId: Int?,
    val deviceName: String?,
    val browserName: String?,
    val ipAddress: String?,
    val locationName: String?,
    val locationMapUrl: String?,
    val userName: String?,
    val userAvatar: String?,
    val userPhone: String,
    val consentScreenInfo: ConsentScreenInfo?
) : Parcelable
