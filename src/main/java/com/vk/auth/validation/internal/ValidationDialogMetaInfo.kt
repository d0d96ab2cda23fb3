/*
 * Bundles the sid, phone mask, auth flag and skip behaviour passed to validation screens.
 */
package com.vk.auth.validation.internal

data class ValidationDialogMetaInfo(
    val sid: String,
    val phoneMask: String,
    val isAuth: Boolean,
    val skipBehaviour: PhoneValidationContract.SkipBehaviour
)
