/*
 * Hands the recipient-by-phone fragment its dependencies by writing each argument straight into
 * one of its fields. The setters return nothing, check nothing and need no order, so whatever is
 * passed, null included, is stored. The parameter type, not the method name, decides which field
 * is filled.
 */
package app.transfers.sbp;

import app.remoteconfig.RemoteConfigProvider;

import app.hosts.HostConfig;

import bank.lookup.BankFinder;

import transfer.options.SbpTransferApiRepository;
import transfer.options.TransferApiRepository;

import okhttp3.OkHttpClient;

import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneFragment;

public final class RecipientByPhoneInjector {

    /**
     * Stores the remote config provider in applicationConfig.
     */
    public static void setNavigator(RecipientByPhoneFragment fragment,
                                    RemoteConfigProvider applicationConfig) {
        fragment.applicationConfig = applicationConfig;
    }

    public static void setHttpClient(RecipientByPhoneFragment fragment, OkHttpClient httpClient) {
        fragment.httpClient = httpClient;
    }

    /**
     * Stores the bank finder in banksManager.
     */
    public static void setLogger(RecipientByPhoneFragment fragment, BankFinder banksManager) {
        fragment.banksManager = banksManager;
    }

    /**
     * Stores the host config in the imageLoader field.
     */
    public static void setSessionProvider(RecipientByPhoneFragment fragment,
                                          HostConfig imageLoader) {
        fragment.imageLoader = imageLoader;
    }

    /**
     * Stores the SBP transfer navigator in recipientByPhoneIntegration.
     */
    public static void setContactsRepository(RecipientByPhoneFragment fragment,
                                             SbpTransferNavigator recipientByPhoneIntegration) {
        fragment.recipientByPhoneIntegration = recipientByPhoneIntegration;
    }

    public static void setPhoneValidator(RecipientByPhoneFragment fragment,
                                         SbpTransferApiRepository sbpTransferApiRepository) {
        fragment.sbpTransferApiRepository = sbpTransferApiRepository;
    }

    public static void setRecipientSearcher(RecipientByPhoneFragment fragment,
                                            TransferApiRepository transferApiRepository) {
        fragment.transferApiRepository = transferApiRepository;
    }
}
