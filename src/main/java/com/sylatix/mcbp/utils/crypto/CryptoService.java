package com.sylatix.mcbp.utils.crypto;

import com.sylatix.mcbp.utils.exceptions.crypto.McbpCryptoException;
import com.sylatix.mobile_api.bytes.ByteArray;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cryptographic operations of the remote management, done with the platform's JCA providers.
 */
public class CryptoService {

    private final SecureRandom mSecureRandom = new SecureRandom();

    /**
     * The three mobile keys of a key set, in clear.
     */
    public static class MobileKeys {
        private final byte[] mTransportKey;
        private final byte[] mMacKey;
        private final byte[] mDataEncryptionKey;

        public MobileKeys(byte[] transportKey, byte[] macKey, byte[] dataEncryptionKey) {
            mTransportKey = transportKey;
            mMacKey = macKey;
            mDataEncryptionKey = dataEncryptionKey;
        }

        public byte[] getTransportKey() {
            return mTransportKey;
        }

        public byte[] getMacKey() {
            return mMacKey;
        }

        public byte[] getDataEncryptionKey() {
            return mDataEncryptionKey;
        }
    }

    /**
     * @return the given number of bytes from a secure random generator
     */
    public ByteArray getRandomByteArray(int length) {
        byte[] bytes = new byte[length];
        mSecureRandom.nextBytes(bytes);
        return ByteArray.q(bytes);
    }

    /**
     * Encrypts the randomly generated key with the CMS public key (X.509 encoded) using RSA-OAEP
     * with SHA-256.
     */
    public ByteArray encryptRandomGeneratedKey(ByteArray rgk, ByteArray publicKey) throws McbpCryptoException {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(publicKey.h()));
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new OAEPParameterSpec("SHA-256", "MGF1",
                    MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            return ByteArray.q(cipher.doFinal(rgk.h()));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new McbpCryptoException("Unable to encrypt the random generated key: " + e.getMessage());
        }
    }

    /**
     * Decrypts the three mobile keys, each encrypted with the randomly generated key (AES, ECB,
     * no padding).
     */
    public MobileKeys decryptMobileKeys(byte[] encryptedTransportKey, byte[] encryptedMacKey,
            byte[] encryptedDataEncryptionKey, byte[] rgk) throws McbpCryptoException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(rgk, "AES"));
            return new MobileKeys(cipher.doFinal(encryptedTransportKey),
                    cipher.doFinal(encryptedMacKey),
                    cipher.doFinal(encryptedDataEncryptionKey));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new McbpCryptoException("Unable to decrypt the mobile keys: " + e.getMessage());
        }
    }
}
