package identification.status;

import account.AccountProvider;

import app.remoteconfig.RemoteConfigProvider;

import app.resources.third.UrlOpener;

import identification.data.CitizenshipRepository;

import identification.welradex.WelradexMethodsProvider;

import ru.quasano.money.identification.status.IdentificationStatusesFragment;

/**
 * Injects dependencies to {@link IdentificationStatusesFragment IdentificationStatusesFragment's} members.
 *
 * @see IdentificationStatusesFragment
 */
public final class IdentificationStatusesInjector {

    /**
     * Injects {@link IdentificationStatusesFragment IdentificationStatusesFragment's} {@code identificationInfoRepository}
     */
    public static void injectIdentificationInfoRepository(
            final IdentificationStatusesFragment target,
            final CitizenshipRepository citizenshipRepository) {
        target.identificationInfoRepository = citizenshipRepository;
    }

    /**
     * Injects {@link IdentificationStatusesFragment IdentificationStatusesFragment's} {@code welradexResourceManager}
     */
    public static void injectWelradexResourceManager(
            final IdentificationStatusesFragment target,
            final WelradexMethodsProvider welradexMethodsProvider) {
        // Assigns the methods provider to the field the fragment reads as its welradex
        // resource manager.
        target.welradexResourceManager = welradexMethodsProvider;
    }

    /**
     * Injects {@link IdentificationStatusesFragment IdentificationStatusesFragment's} {@code webManager}
     */
    public static void injectWebManager(
            final IdentificationStatusesFragment target,
            final UrlOpener urlOpener) {
        // Any previously assigned opener is replaced; the same target may be injected again.
        target.webManager  = urlOpener;
    }

    /**
     * Injects {@link IdentificationStatusesFragment IdentificationStatusesFragment's} {@code accountProvider}
     */
    public static void injectAccountProvider(
            final IdentificationStatusesFragment target,
            final AccountProvider accountProvider) {
        // Stores the provider as given; a null argument leaves the fragment without an account
        // provider.
        target.accountProvider = accountProvider;
    }

    /**
     * Injects {@link IdentificationStatusesFragment IdentificationStatusesFragment's} {@code applicationConfig}
     */
    public static void injectApplicationConfig(
            final IdentificationStatusesFragment target,
            final RemoteConfigProvider remoteConfigProvider) {
        // The fragment reads remote configuration through this field, so it must be set before the
        // fragment uses it.
        target.applicationConfig = remoteConfigProvider;
    }
}
