/*
 * Builds AuthParams for a process id: ofPrivateKey stores a required private key, and
 * buildAuthParams signs the process id's bytes with SHA256withRSA, Base64-encodes the signature
 * and returns it as a SIGNATURE value. Failures in signing surface as GeneralSecurityException.
 */
package ru.quasano.money.auth.model.v2;

import androidx.annotation.NonNull;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;

import app.crypto.Base64Encoder;
import app.crypto.Signer;
import app.datetime.format.Preconditions;

public final class AuthParamsSigner {

    private final String secretValue;
    private final PrivateKey privateKey;

    private AuthParamsSigner(String secretValue, PrivateKey privateKey) {
        this.secretValue = secretValue;
        this.privateKey = privateKey;
    }

    @NonNull
    public static AuthParamsSigner ofPrivateKey(@NonNull PrivateKey privateKey) {
        return new AuthParamsSigner(
                null,
                Preconditions.requireNonNull(privateKey, "privateKey")
        );
    }

    @NonNull
    public AuthParams buildAuthParams(@NonNull String processId) throws GeneralSecurityException {
        if (privateKey == null) {
            return new AuthParams(AuthParams.Type.SECRET, secretValue);
        }

        // getBytes() with no charset uses the platform default encoding, so for non-ASCII ids the
        // signed bytes depend on that default.
        byte[] signature = Signer.sign("SHA256withRSA", privateKey, processId.getBytes());
        byte[] signatureBase64 = Base64Encoder.encode(signature, 0, signature.length, true);
        return new AuthParams(AuthParams.Type.SIGNATURE, new String(signatureBase64));
    }

}
