/*
 * User agent whose name is a fixed prefix followed by the platform string, which is checked to be
 * non-empty at construction.
 */
package app.sdk.useragent;

import androidx.annotation.NonNull;

import app.datetime.format.Preconditions;

import network.converter.UserAgent;

/**
 * A user-agent that names the SDK platform.
 */
public class PlatformUserAgent implements UserAgent {

    private final String platform;

    public PlatformUserAgent(@NonNull String platform) {
        this.platform = Preconditions.requireNonEmptyString(platform, "platform");
    }

    @NonNull
    @Override
    public String getName() {
        // For platform "android" this yields "Examplepay.SDK/android".
        return "Examplepay.SDK/" + platform;
    }
}
