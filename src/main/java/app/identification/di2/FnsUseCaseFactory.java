package app.identification.di2;

import identification.api.ConfirmationApi;

import identification.data.PersonalDataRepository;

/**
 * Static helper only: wraps the confirmation API into the repository.
 */
public final class FnsUseCaseFactory implements e5.c_2<PersonalDataRepository> {
    public static PersonalDataRepository create(WalletModule walletModule, ConfirmationApi confirmationApi) {
        return e5.f_2.f(walletModule.provideWalletRepository(confirmationApi));
    }
}
