package com.vk.auth.main

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity

/**
 * Contains essentials for sign up flow
 */
open class SignUpSession protected constructor(
    val dataHolder: SignUpDataHolder,
    val router: SignUpRouter,
    val strategy: SignUpStrategy
) {
    /**
     * Restores the data holder from saved state, so a recreated activity keeps the data already
     * entered.
     */
    open class SignUpSessionBuilder(private val activity: FragmentActivity, savedState: Bundle?) {
        /**
         * Must be set through withRouter before build, or build throws because the property is
         * uninitialized.
         */
        protected lateinit var router: SignUpRouter


        private var dataHolder: SignUpDataHolder =
            savedState?.getParcelable("___VkAuthLib_SignUpDataHolder___") ?: SignUpDataHolder()
        private var strategy: SignUpStrategy? = null
        private var strategyInfo: SignUpConfig = SignUpConfig.defaultConfig

        fun withRouter(router: SignUpRouter) = apply { this.router = router }

        /**
         * Set data about ordering or sign up screens and [SignUpConfig.allowSkip] behaviour
         */
        fun withStrategyInfo(strategyInfo: SignUpConfig) = apply { this.strategyInfo = strategyInfo }

        open fun build(): SignUpSession {
            // strategy is never assigned here, so a new SignUpStrategy is always built from the
            // current values.
            val strategy = this.strategy ?: SignUpStrategy(activity, dataHolder, router, strategyInfo)

            return SignUpSession(
                dataHolder,
                router,
                strategy
            )
        }
    }

    /**
     * Taken from elapsedRealtimeNanos, so the age of the session stays correct across wall-clock
     * changes and deep sleep.
     */
    val createdNanos: Long = SystemClock.elapsedRealtimeNanos()

    /**
     * Whether this session still offers sign-up; the auth-method screen turns it off before it starts sign-up itself.
     */
    var allowSignUp: Boolean = true
}
