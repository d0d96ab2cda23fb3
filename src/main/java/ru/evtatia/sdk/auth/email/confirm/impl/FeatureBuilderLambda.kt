/*
 * Function1 over a scope on the Invalid state; its invoke runs the scope's f block and, inside it,
 * passes the scope's c() result to feature.b().
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.h_2

internal class FeatureBuilderLambda(
    private val feature: h_2<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>
) : Function1<ru.evtatia.sdk.march.f_2.a_2<EmailConfirm.State.Invalid, EmailConfirm.Action>, Unit> {
    /**
     * The parameter has the same name as the method, so invoke.f and invoke.c() refer to the
     * argument.
     */
    override fun invoke(invoke: ru.evtatia.sdk.march.f_2.a_2<EmailConfirm.State.Invalid, EmailConfirm.Action>) {
        invoke.f {
            feature.b().invoke(invoke.c())
        }
    }
}
