package com.sylatix.mcbp.lde.services;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.sylatix.mcbp.lde.McbpDataBase;
import com.sylatix.mcbp.lde.containers.EnvContainer;
import com.sylatix.mcbp.remotemanagement.WalletState;
import com.sylatix.mcbp.remotemanagement.mcbpV1.actions.MpaActionBase;
import com.sylatix.mcbp.utils.exceptions.crypto.McbpCryptoException;
import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidInput;
import com.sylatix.mobile_api.bytes.ByteArray;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Access of the remote management to the LDE: pending MPA actions, token unique references,
 * environment values, the wallet state and the mobile keys.
 */
public class LdeRemoteManagementService {

    private static final String ENV_MPA_SUK_THRESHOLD = "mpa_suk_threshold";
    private static final String ENV_MPA_FINGER_PRINT = "mpa_finger_print";
    private static final String ENV_WALLET_STATE = "wallet_state";
    private static final String ENV_REMOTE_MANAGEMENT_URL = "remote_management_url";
    private static final String ENV_CMS_MPA_ID = "cms_mpa_id";

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String MOBILE_KEY_ALIAS = "mcbp_lde_mobile_keys";
    private static final int FINGER_PRINT_LENGTH = 32;

    private final McbpDataBase mMcbpDataBase;

    public LdeRemoteManagementService(McbpDataBase mcbpDataBase) {
        mMcbpDataBase = mcbpDataBase;
    }

    /**
     * @return a new list of the stored actions, oldest first; changing it does not change the store
     */
    public List<MpaActionBase> getAllMpaActionBase() {
        return mMcbpDataBase.getAllMpaActions();
    }

    public void insertMpaAction(MpaActionBase action) {
        mMcbpDataBase.insertMpaAction(action);
    }

    public void deleteMpaAction(MpaActionBase action) {
        mMcbpDataBase.deleteMpaAction(action);
    }

    /**
     * @throws InvalidInput when the id is null or no reference is stored for the card
     */
    public String getTokenUniqueReferenceFromCardId(String digitizedCardId) throws InvalidInput {
        if (digitizedCardId == null) {
            throw new InvalidInput("Digitized card id is null");
        }
        String tokenUniqueReference = mMcbpDataBase.getTokenUniqueReference(digitizedCardId);
        if (tokenUniqueReference == null) {
            throw new InvalidInput("No token unique reference for card " + digitizedCardId);
        }
        return tokenUniqueReference;
    }

    /**
     * Reads the environment values; the fingerprint of the installation is made from secure random
     * bytes the first time and kept.
     */
    public synchronized EnvContainer getEnvContainer() {
        String threshold = mMcbpDataBase.getEnvironmentValue(ENV_MPA_SUK_THRESHOLD);
        String fingerPrint = mMcbpDataBase.getEnvironmentValue(ENV_MPA_FINGER_PRINT);
        if (fingerPrint == null) {
            byte[] bytes = new byte[FINGER_PRINT_LENGTH];
            new SecureRandom().nextBytes(bytes);
            fingerPrint = ByteArray.q(bytes).v();
            mMcbpDataBase.setEnvironmentValue(ENV_MPA_FINGER_PRINT, fingerPrint);
        }
        return new EnvContainer(threshold == null ? null : Integer.valueOf(threshold),
                ByteArray.o(fingerPrint));
    }

    public void updateWalletState(WalletState walletState) {
        mMcbpDataBase.setEnvironmentValue(ENV_WALLET_STATE, walletState.name());
    }

    /**
     * @return the stored wallet state, {@link WalletState#NOT_REGISTERED} when none is stored
     */
    public WalletState getWalletState() {
        String walletState = mMcbpDataBase.getEnvironmentValue(ENV_WALLET_STATE);
        return walletState == null ? WalletState.NOT_REGISTERED : WalletState.valueOf(walletState);
    }

    /**
     * @return the id the CMS gave the wallet at its activation, or null
     */
    public String getCmsMpaId() {
        return mMcbpDataBase.getEnvironmentValue(ENV_CMS_MPA_ID);
    }

    public void updateCmsMpaId(String cmsMpaId) {
        mMcbpDataBase.setEnvironmentValue(ENV_CMS_MPA_ID, cmsMpaId);
    }

    public void updateRemoteManagementUrl(String remoteManagementUrl) {
        mMcbpDataBase.setEnvironmentValue(ENV_REMOTE_MANAGEMENT_URL, remoteManagementUrl);
    }

    /**
     * Stores a mobile key encrypted (AES-GCM) with a key of the platform key store; the stored
     * value is the IV followed by the cipher text.
     *
     * @throws InvalidInput        when the key, the key set id or the key type is missing
     * @throws McbpCryptoException when the key cannot be encrypted
     */
    public void insertMobileKey(ByteArray mobileKey, String mobileKeySetId, String digitizedCardId,
            String keyType) throws McbpCryptoException, InvalidInput {
        if (mobileKey == null || mobileKeySetId == null || digitizedCardId == null || keyType == null) {
            throw new InvalidInput("Mobile key, key set id, card id and key type are required");
        }
        byte[] encryptedKey;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, getMobileKeyStorageKey());
            byte[] iv = cipher.getIV();
            byte[] cipherText = cipher.doFinal(mobileKey.h());
            encryptedKey = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, encryptedKey, 0, iv.length);
            System.arraycopy(cipherText, 0, encryptedKey, iv.length, cipherText.length);
        } catch (GeneralSecurityException | IOException e) {
            throw new McbpCryptoException("Unable to protect the mobile key: " + e.getMessage());
        }
        mMcbpDataBase.insertMobileKey(mobileKeySetId, digitizedCardId, keyType, encryptedKey);
    }

    private static SecretKey getMobileKeyStorageKey() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);
        if (keyStore.containsAlias(MOBILE_KEY_ALIAS)) {
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(MOBILE_KEY_ALIAS, null)).getSecretKey();
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
        keyGenerator.init(new KeyGenParameterSpec.Builder(MOBILE_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return keyGenerator.generateKey();
    }
}
