/*
 * Static helpers that write a PartnerCashbacksLauncherFragment's injected fields, the cashback
 * navigation and the view model factory, directly. Each call sets one field, so both must run
 * before the fragment reads them.
 */
package belsator.injection;

import app.cashback.web.CashbackNavigation;

import ru.quasano.money.cashback.launcher.partnerCahbacks.impl.PartnerCashbacksLauncherViewModelFactory;
import ru.quasano.money.cashback.launcher.partnerCahbacks.presentation.PartnerCashbacksLauncherFragment;

public final class PartnerCashbacksLauncherFragmentInjector {

	public static void injectCashbackIntegration(PartnerCashbacksLauncherFragment fragment, CashbackNavigation integration) {
		fragment.cashbackIntegration = integration;
	}

	public static void injectFactory(PartnerCashbacksLauncherFragment fragment, PartnerCashbacksLauncherViewModelFactory factory) {
		fragment.factory = factory;
	}

}
