package ru.quasano.money.loyalty.cards.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponent
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder
import ui.theme.BaseThemedActivity

/**
 * Hosts [LoyaltyCardInviteFragment], the invitation to keep loyalty cards in the app.
 */
class LoyaltyCardInviteActivity : BaseThemedActivity() {

    private val featureComponent: PrideRelFeatureComponent = PrideRelFeatureComponentHolder.component

    private val fragmentTag: String = LoyaltyCardInviteFragment::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featureComponent.injectInviteActivity(this)

        // After recreation the fragment manager restores the invite fragment itself.
        if (findFragmentByTag(fragmentTag) == null) {
            val isOnboardingInProgress = intent.getBooleanExtra(EXTRA_IS_ONBOARDING_IN_PROGRESS, false)
            commitFragmentTransaction { transaction ->
                transaction.add(
                    android.R.id.content,
                    LoyaltyCardInviteFragment.newInstance(isOnboardingInProgress),
                    fragmentTag
                )
            }
        }
    }

    /**
     * Builds the intents that open this screen.
     */
    companion object starter {
        private const val EXTRA_IS_ONBOARDING_IN_PROGRESS =
            "ru.quasano.money.loyalty.cards.invite.EXTRA_IS_ONBOARDING_IN_PROGRESS"

        /**
         * [isOnboardingInProgress] is handed on to the loyalty cards the invite opens.
         */
        fun createIntent(context: Context, isOnboardingInProgress: Boolean): Intent =
            Intent(context, LoyaltyCardInviteActivity::class.java)
                .putExtra(EXTRA_IS_ONBOARDING_IN_PROGRESS, isOnboardingInProgress)
    }
}
