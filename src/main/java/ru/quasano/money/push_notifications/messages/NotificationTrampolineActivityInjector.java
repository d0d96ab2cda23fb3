/*
 * Static setters that assign each dependency of NotificationTrampolineActivity straight to its
 * field, one method per field, with no checks.
 */
package ru.quasano.money.push_notifications.messages;

import account.prefs.AppPreferences;

import app.push.integration.FlagChecker;

import account2.AccountRepository;

public final class NotificationTrampolineActivityInjector {
    public static void injectAccountManagerIntegration(
            NotificationTrampolineActivity member,
            AccountRepository accountManagerIntegration) {
        member.accountManagerIntegration = accountManagerIntegration;
    }

    public static void injectCredentialsIntegration(
            NotificationTrampolineActivity member,
            FlagChecker credentialsIntegration) {
        member.credentialsIntegration = credentialsIntegration;
    }

    public static void injectPrefs(
            NotificationTrampolineActivity member,
            AppPreferences accountManagerIntegrationHolder) {
        // The parameter named accountManagerIntegrationHolder is an AppPreferences, and it is
        // stored in prefs.
        member.prefs = accountManagerIntegrationHolder;
    }
}
