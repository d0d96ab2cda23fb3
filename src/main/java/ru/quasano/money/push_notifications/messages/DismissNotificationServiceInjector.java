package ru.quasano.money.push_notifications.messages;

import app.push.notifications.PushMessageRepository;

import account.prefs.AppPreferences;

import app.push.integration.FlagChecker;

import account2.AccountRepository;

/**
 * Static setters that assign each dependency of DismissNotificationService directly to its
 * package-visible field, one method per field. They must run before onHandleIntent, which reads
 * notificationManager.
 */
public final class DismissNotificationServiceInjector {
    public static void injectNotificationRepository(
            DismissNotificationService member,
            FlagChecker notificationRepository) {
        member.notificationRepository = notificationRepository;
    }

    /**
     * Of these four fields, this is the only one the service's intent handling reads.
     */
    public static void injectNotificationManager(
            DismissNotificationService member,
            PushMessageRepository notificationManager) {
        member.notificationManager = notificationManager;
    }

    public static void injectValidator(
            DismissNotificationService member,
            AppPreferences validator) {
        member.validator = validator;
    }

    public static void injectAccountStore(
            DismissNotificationService member,
            AccountRepository accountStore) {
        member.accountStore = accountStore;
    }
}
