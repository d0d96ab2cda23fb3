/*
 * Defines a callback through which the auth flow hands over the observables for sign-up and
 * sign-in results, so the receiver decides whether and how to subscribe. onSignUp also passes the
 * sid and the SignUpData. The companion holds two built-in implementations, and the public
 * noOpObserver getter returns the subscribing one, which subscribes and discards every result and
 * error.
 */
package com.vk.auth.main

import com.vk.auth.api.models.AuthResult
import io.reactivex.rxjava3.core.Observable

interface AuthFlowObserver {

    fun onSignUp(
        sid: String,
        signUpData: SignUpData,
        signUpObservable: Observable<AuthResult>
    )

    fun onAuth(authObservable: Observable<AuthResult>)

    companion object {

        // Both methods are empty, so this observer never subscribes to what it is given.
        private val NO_OP = object : AuthFlowObserver {

            override fun onSignUp(
                sid: String,
                signUpData: SignUpData,
                signUpObservable: Observable<AuthResult>
            ) {
                /** no-op **/
            }

            override fun onAuth(authObservable: Observable<AuthResult>) {
                /** no-op **/
            }

        }

        // Subscribes with empty consumers for both items and errors, so a failed auth does not
        // reach RxJava's global error handler. The returned Disposable is dropped, so these
        // subscriptions cannot be cancelled from here.
        private val SUBSCRIBING = object : AuthFlowObserver {

            override fun onSignUp(
                sid: String,
                signUpData: SignUpData,
                signUpObservable: Observable<AuthResult>
            ) {
                // Subscribe to the sign up result
                signUpObservable.subscribe(io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
            }

            override fun onAuth(authObservable: Observable<AuthResult>) {
                // Subscribe to the auth result
                authObservable.subscribe(io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
            }

        }

        // The subscribing variant is exposed so the flow runs for callers that ignore the result.
        val noOpObserver: AuthFlowObserver
            get() = SUBSCRIBING

    }

}
