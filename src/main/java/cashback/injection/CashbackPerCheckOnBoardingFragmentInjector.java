/*
 * Sets the analytics listener on the onboarding fragment by writing its field directly, with no
 * checks.
 */
package cashback.injection;

import analytics4.AnalyticsListener;

import ru.quasano.money.cashback.cashbackForCheckOnBoarding.CashbackPerCheckOnBoardingFragment;

public final class CashbackPerCheckOnBoardingFragmentInjector {

	public static void injectAnalyticsSender(CashbackPerCheckOnBoardingFragment fragment, AnalyticsListener sender) {
		fragment.analyticsSender = sender;
	}

}
