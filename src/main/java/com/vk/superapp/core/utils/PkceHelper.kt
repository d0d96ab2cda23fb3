/*
 * Produces the two values of a PKCE pair: a random code verifier and the challenge derived from
 * it. generateCodeVerifier fills 32 bytes from the caller's SecureRandom and encodes them as
 * URL-safe base64 with no padding or line breaks. toCodeChallenge hashes that verifier's bytes
 * with SHA-256 and encodes the digest the same way.
 */
package com.vk.superapp.core.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

object PkceHelper {
    private const val BYTE_ARRAY_SIZE = 32

    fun generateCodeVerifier(entropySource: SecureRandom): String {
        // A 32-byte array as input for a base 64 encoder produces a 43-character string
        // (32 * 4/3 => 42.66, with padding being discarded).
        val randomBytes = ByteArray(BYTE_ARRAY_SIZE)
        // The caller owns the SecureRandom, so the quality and seeding of the entropy are decided
        // outside this object.
        entropySource.nextBytes(randomBytes)
        return Base64.encodeToString(
            randomBytes,
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
    }

    fun toCodeChallenge(codeVerifier: String): String {
        lateinit var codeVerifierBytes: ByteArray

        try {
            // The verifier holds only base64url characters, and each maps to one byte in
            // ISO-8859-1, so these bytes equal the ASCII form the challenge formula needs.
            codeVerifierBytes = codeVerifier.toByteArray(Charset.forName("ISO_8859_1"))
        } catch (uee: UnsupportedEncodingException) {
            throw IllegalStateException("ISO_8859_1 encoding not supported", uee)
        }

        // code_challenge = BASE64URL-ENCODE(SHA256(ASCII(code_verifier)))
        // Without SHA-256 the verifier itself is returned.
        lateinit var codeChallenge: String
        lateinit var messageDigest: MessageDigest
        try {
            messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(codeVerifierBytes)
            // A SHA-256 digest is 32 bytes, so the challenge is also 43 characters, the same
            // length as a verifier from generateCodeVerifier.
            codeChallenge = Base64.encodeToString(
                messageDigest.digest(),
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            )
        } catch (nsae: NoSuchAlgorithmException) {
            codeChallenge = codeVerifier
        }
        return codeChallenge
    }
}
