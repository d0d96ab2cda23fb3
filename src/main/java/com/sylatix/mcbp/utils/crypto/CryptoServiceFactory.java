package com.sylatix.mcbp.utils.crypto;

/**
 * Gives the crypto service shared by the SDK.
 */
public final class CryptoServiceFactory {

    private static final CryptoService DEFAULT_CRYPTO_SERVICE = new CryptoService();

    private CryptoServiceFactory() {
    }

    public static CryptoService getDefaultCryptoService() {
        return DEFAULT_CRYPTO_SERVICE;
    }
}
