/*
 * Builds one User-Agent string in the constructor by joining platform, client, user and view-type
 * segments with slashes after an Evtatia prefix, and returns it unchanged from getName. The nested
 * ViewType supplies the last segment through its toString.
 */
package ru.quasano.money.client.api.net;

import androidx.annotation.NonNull;

import app.datetime.format.Preconditions;

import network.converter.UserAgent;

public class EvtaTiaUserAgent implements UserAgent {

	/**
	 * 'User-Agent' header value MUST be as follows
	 * (use only latin chars):
	 * Evtatia/<string-that-identifies-client-platform>/<string-that-identifies-version-of-this-client-on-his-platform>/<unique-identification-string-for-current-user-on-current-client-across-all-his-devices>/<string-that-identifies-view-type-of-this-client-on-current-device>
	 *
	 * <string-that-identifies-view-type-of-this-client-on-current-device> can have next value:
	 * smartphone
	 * tablet
	 * desktop
	 * unknown
	 */
	private final String value;

	public EvtaTiaUserAgent(
			@NonNull String clientPlatformId,
			@NonNull String clientId,
			@NonNull String userId,
			@NonNull ViewType viewType
	) {
		// All checks run before the builder, so value is set only after every argument passes; the
		// second arguments are labels for the checks and differ from the parameter names.
		Preconditions.requireNonEmptyString(clientPlatformId, "platform");
		Preconditions.requireNonEmptyString(clientId, "version");
		Preconditions.requireNonEmptyString(userId, "deviceId");
		Preconditions.requireNonNull(viewType, "viewType");

		// Example: platform "android", version "5.0", user "abc", tablet gives
		// "Evtatia/android/5.0/abc/tablet".
		StringBuilder builder = new StringBuilder("Evtatia");
		builder.append('/');
		builder.append(clientPlatformId);
		builder.append('/');
		builder.append(clientId);
		builder.append('/');
		builder.append(userId);
		builder.append('/');
		// append(Object) calls toString, which ViewType overrides with its lowercase token, so
		// TABLET adds tablet.
		builder.append(viewType);

		value = builder.toString();
	}

	@Override
	@NonNull
	public String getName() {
		return value;
	}

	public enum ViewType {

		SMARTPHONE("smartphone"),

		TABLET("tablet"),

		DESKTOP("desktop"),

		UNKNOWN("unknown");

		private final String name;

		ViewType(@NonNull String name) {
			this.name = name;
		}

		@NonNull
		@Override
		public String toString() {
			// Returns the header token; name() still returns the constant name, for example
			// SMARTPHONE.
			return name;
		}
	}
}
