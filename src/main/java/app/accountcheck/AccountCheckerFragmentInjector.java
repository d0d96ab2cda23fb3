/*
 * Gives each dependency of AccountCheckerFragment its own static setter that writes straight into
 * the matching fragment field, with no null check and no return value. Each setter touches a
 * different field, so they can run in any order, and calling one again replaces the earlier value.
 * The fields must be visible to this class, since they are assigned directly rather than through
 * setters on the fragment.
 */
package app.accountcheck;

import app.push.notifications.PushMessageRepository;

import account.prefs.AccountPrefsManager;

import analytics4.AnalyticsListener;

import app.remoteconfig.RemoteConfigProvider;

import ru.quasano.money.account.AccountCheckerFragment;

import ui.theme.ThemeRepository;

import account.AccountProvider;

/**
 * Sets the fragment's fields directly.
 */
public final class AccountCheckerFragmentInjector {

	public static void injectMessageStorage(AccountCheckerFragment accountCheckerFragment, PushMessageRepository messageRepository) {
		accountCheckerFragment.messageStorage = messageRepository;
	}

	public static void injectAccountProvider(AccountCheckerFragment accountCheckerFragment, AccountProvider accountProvider) {
		accountCheckerFragment.accountProvider = accountProvider;
	}

	public static void injectAnalyticsSender(AccountCheckerFragment accountCheckerFragment, AnalyticsListener analyticsListener) {
		accountCheckerFragment.analyticsSender = analyticsListener;
	}

	/**
	 * The sessionStore field receives a RemoteConfigProvider, so that field's declared type must
	 * accept this provider.
	 */
	public static void injectSessionStore(AccountCheckerFragment accountCheckerFragment, RemoteConfigProvider remoteConfigProvider) {
		accountCheckerFragment.sessionStore = remoteConfigProvider;
	}

	public static void injectAccountPrefsResolver(AccountCheckerFragment accountCheckerFragment, AccountPrefsManager prefsManager) {
		accountCheckerFragment.accountPrefsResolver = prefsManager;
	}

	public static void injectThemeResolver(AccountCheckerFragment accountCheckerFragment, ThemeRepository themeRepository) {
		accountCheckerFragment.themeResolver = themeRepository;
	}
}
