/*
 * Signs bytes with a named JCA signature algorithm and private key. sign covers the whole array by
 * calling signRange with bounds 0 and data.length, and signRange feeds only that slice into a new
 * Signature object.
 */
package app.crypto;

import androidx.annotation.Nullable;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;

import app.datetime.format.Preconditions;

public final class Signer {
    @Nullable
    public static byte[] sign(@Nullable String algorithm, @Nullable PrivateKey privateKey,
                              @Nullable byte[] data) throws NoSuchAlgorithmException,
            InvalidKeyException, SignatureException {
        // data passes through Preconditions.requireNonNull before its length is read.
        return signRange(algorithm, privateKey, data, 0, Preconditions.requireNonNull(data, "data").length);
    }

    /**
     * end is exclusive, so start 2 and end 10 sign the 8 bytes at indices 2 through 9. Each call
     * creates its own Signature, so calls share no signing state.
     */
    @Nullable
    public static byte[] signRange(@Nullable String algorithm, @Nullable PrivateKey privateKey,
                                   @Nullable byte[] data, int start, int end)
            throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        Signature signature = Signature.getInstance(algorithm);

        signature.initSign(privateKey);
        // The third argument of update is a byte count, so the length end - start is passed.
        signature.update(data, start, end - start);

        return signature.sign();
    }
}
