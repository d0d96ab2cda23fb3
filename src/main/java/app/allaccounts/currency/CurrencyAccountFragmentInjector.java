/*
 * Writes three dependencies straight into fields of CurrencyAccountFragment, one static setter per
 * field, with no checks; a repeated call overwrites the earlier value.
 */
package app.allaccounts.currency;

import analytics4.AnalyticsListener;

import identification.data.PersonalDataRepository;

import ru.quasano.money.allAccounts.renreMex.CurrencyAccountFragment;

import repository.CurrencyAccountsInfoRepository;

public final class CurrencyAccountFragmentInjector {

    public static void injectAnalyticsSender(CurrencyAccountFragment CurrencyAccountFragment, AnalyticsListener analyticsListener) {
        CurrencyAccountFragment.analyticsSender = analyticsListener;
    }

    /**
     * The CurrencyAccountsInfoRepository is stored under the field name renreMexInfoRepository.
     */
    public static void injectRenreMexInfoRepository(CurrencyAccountFragment CurrencyAccountFragment, CurrencyAccountsInfoRepository renreMexInfoRepository) {
        CurrencyAccountFragment.renreMexInfoRepository = renreMexInfoRepository;
    }

    /**
     * The PersonalDataRepository argument lands in the walletIdentificationRepository field.
     */
    public static void injectWalletIdentificationRepository(CurrencyAccountFragment CurrencyAccountFragment, PersonalDataRepository identificationStateStorage) {
        CurrencyAccountFragment.walletIdentificationRepository = identificationStateStorage;
    }
}
