/*
 * Turns a failure from the modal auth flow into one funnel tracking event and one alert built from
 * string resources. API execution errors are split into a few numeric cases, and any other
 * throwable takes the unknown-error path. Every alert is passed as the block to
 * commonError.handle, which by default is an UnknownCommonError wrapping the same throwable.
 */
package com.vk.auth.modal.base

import android.content.Context
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.common.AuthStrings
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.commonerror.error.common.UnknownCommonError
import com.vk.auth.utils.AlertDialogUtils
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak

internal object ModalAuthErrorHandler {

    /**
     * authId may be null and becomes an empty string before tracking; currentScreen and appId are
     * optional and forwarded only to the tracker calls that accept them.
     */
    fun handle(
        context: Context,
        throwable: Throwable,
        authId: String?,
        currentScreen: SchemeStatSak.EventScreen? = null,
        appId: String? = null,
        commonError: CommonError = UnknownCommonError(throwable)
    ) {
        val reqId = authId.orEmpty()
        if (throwable is VKApiExecutionException) {
            when (throwable.h()) {
                -1 -> {
                    RegistrationFunnel.trackAuthNetworkErrorAlert(reqId, currentScreen, appId)
                    commonError.handle {
                        AlertDialogUtils.showAlertFromResources(
                            context, AuthStrings.modal_auth_error_title, AuthStrings.modal_auth_network_error, AuthStrings.modal_auth_ok
                        )
                    }
                }

                9 -> {
                    RegistrationFunnel
                        .trackAuthFloodControlErrorAlert(reqId, currentScreen, appId)
                    commonError.handle {
                        AlertDialogUtils.showAlertFromResources(
                            context, AuthStrings.modal_auth_error_title, AuthStrings.modal_auth_flood_control_error, AuthStrings.modal_auth_ok
                        )
                    }
                }

                // Case 15 is the only one with its own title, and its tracker call takes no
                // screen.
                15 -> {
                    RegistrationFunnel.trackUnsafeAuthShowAlert(reqId, appId)
                    commonError.handle {
                        AlertDialogUtils.showAlertFromResources(
                            context, AuthStrings.modal_auth_unsafe_auth_title, AuthStrings.modal_auth_unsafe_auth_message, AuthStrings.modal_auth_ok
                        )
                    }
                }

                // Case 104 logs a refresh-error event but shows the same unknown-error text as the
                // fallback branch.
                104 -> {
                    RegistrationFunnel.trackAlertRefreshError(reqId, appId)
                    commonError.handle {
                        AlertDialogUtils.showAlertFromResources(
                            context, AuthStrings.modal_auth_error_title, AuthStrings.modal_auth_unknown_error, AuthStrings.modal_auth_ok
                        )
                    }
                }

                else -> {
                    // Any other code falls back to the unknown-error event with the given screen
                    // and appId.
                    RegistrationFunnel
                        .trackAuthUnknownErrorAlert(reqId, currentScreen, appId)
                    commonError.handle {
                        AlertDialogUtils.showAlertFromResources(
                            context, AuthStrings.modal_auth_error_title, AuthStrings.modal_auth_unknown_error, AuthStrings.modal_auth_ok
                        )
                    }
                }
            }
        } else {
            // Non-API throwables are also tracked as unknown, but they pass a null appId even when
            // one was given.
            RegistrationFunnel
                .trackAuthUnknownErrorAlert(reqId, currentScreen, null)
            commonError.handle {
                AlertDialogUtils.showAlertFromResources(
                    context, AuthStrings.modal_auth_error_title, AuthStrings.modal_auth_unknown_error, AuthStrings.modal_auth_ok
                )
            }
        }
    }
}
