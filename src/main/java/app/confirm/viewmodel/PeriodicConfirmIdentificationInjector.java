/*
 * Static setters that write three dependencies into fields of a
 * PeriodicConfirmIdentificationShowcaseActivity, without checks; a null is stored as is.
 */
package app.confirm.viewmodel;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import identification.data.PersonalDataRepository;

import ru.quasano.money.account.periodicIdentification.confirm.presentation.PeriodicConfirmIdentificationShowcaseActivity;

public final class PeriodicConfirmIdentificationInjector {
    /**
     * An AccountProvider goes into the field named confirmationComponent.
     */
    public static void injectConfirmationComponent(PeriodicConfirmIdentificationShowcaseActivity instance, AccountProvider target) {
        instance.confirmationComponent = target;
    }

    public static void injectAnalyticsSender(PeriodicConfirmIdentificationShowcaseActivity instance, AnalyticsListener target) {
        instance.analyticsSender = target;
    }

    /**
     * A PersonalDataRepository goes into walletIdentificationRepository.
     */
    public static void injectWalletIdentificationRepository(PeriodicConfirmIdentificationShowcaseActivity instance, PersonalDataRepository target) {
        instance.walletIdentificationRepository = target;
    }
}
