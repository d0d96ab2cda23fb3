/*
 * Makes each salt as a 32-character string from RandomUtils.nextString. Hashes by passing the
 * value followed by the salt to AesCrypto.sha256Encoded, whose output HashedPreference stores and
 * compares.
 */
package account.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.common.base.RandomUtils;

import app.datetime.format.AesCrypto;

final class HashedStringPreference extends HashedPreference {

    HashedStringPreference(@NonNull SharedPreferences preferences, @NonNull String key) {
        super(preferences, key);
    }

    @NonNull
    @Override
    String newSalt() {
        return RandomUtils.nextString(32);
    }

    @NonNull
    @Override
    String hash(@NonNull String value, @NonNull String salt) {
        return AesCrypto.sha256Encoded(value + salt);
    }

}
