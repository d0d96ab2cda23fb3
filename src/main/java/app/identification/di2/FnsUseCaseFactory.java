/*
 * Offers one static method that turns a ConfirmationApi, the type FnsGatewayFactory supplies, into
 * a PersonalDataRepository through WalletModule.provideWalletRepository, and rejects a null
 * result.
 */
package app.identification.di2;

import identification.api.ConfirmationApi;

import identification.data.PersonalDataRepository;

public final class FnsUseCaseFactory {
    public static PersonalDataRepository create(WalletModule walletModule, ConfirmationApi confirmationApi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(walletModule.provideWalletRepository(confirmationApi));
    }
}
