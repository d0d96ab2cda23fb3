/*
 * Declares the dependency graph that hands out the phone call, SMS, email confirmation and entry
 * point interactors. Its Builder takes a Config and an Android Context and then calls build() to
 * produce the component.
 */
package ru.evtatia.sdk.two_fa.di

import android.content.Context
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor

internal interface TwoFaComponent2 {
    fun phoneCallInteractor(): PhoneCallInteractor
    fun smsConfirmInteractor(): SmsConfirmInteractor
    fun emailConfirmInteractor(): EmailConfirmInteractor
    fun entryPointInteractor(): EntryPointInteractor

    interface Builder {
        fun config(config: Config): Builder
        fun context(context: Context): Builder
        fun build(): TwoFaComponent2
    }
}
