package com.sylatix.mcbp.userinterface;

/**
 * Follows the activation (registration) of the wallet with the CMS.
 */
public interface CmsActivationListener {

    /**
     * The activation request is being sent.
     */
    void onActivationStarted();

    /**
     * The CMS accepted the registration; the wallet is active.
     */
    void onWalletActivated();

    /**
     * The CMS refused the registration.
     *
     * @param errorMessage the error text reported for the failure
     */
    void onActivationError(String errorMessage);

    /**
     * The CMS could not be reached.
     */
    void onNetWorkError();
}
