/*
 * Sets a PersonalDataRepository into PrepareConfirmationFragment's walletIdentificationRepository
 * field; the fragment has no repository until this static method runs.
 */
package identification3;

import identification.data.PersonalDataRepository;

import ru.quasano.money.identification.identificationConfirmation.PrepareConfirmationFragment;

public final class PrepareConfirmationFragmentInjector {
    public static void injectWalletIdentificationRepository(
            PrepareConfirmationFragment instance, PersonalDataRepository state) {
        instance.walletIdentificationRepository = state;
    }
}
