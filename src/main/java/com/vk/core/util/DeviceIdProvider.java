package com.vk.core.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

/**
 * The id of this app install, sent with API requests: read from the storage given to
 * {@link #initialize}, and made up (a random UUID) and stored on first use.
 */
public final class DeviceIdProvider {

    /**
     * Where the device id is kept; an empty id means none was stored yet.
     */
    public interface DeviceIdStorage {
        @NonNull
        String getDeviceId();

        void setDeviceId(@NonNull String deviceId);
    }

    @Nullable
    private static volatile DeviceIdStorage storage;

    @Nullable
    private static volatile String cachedId;

    private DeviceIdProvider() {
    }

    /**
     * Reads and keeps the device id in {@code deviceIdStorage} from now on.
     */
    public static synchronized void initialize(@NonNull DeviceIdStorage deviceIdStorage) {
        storage = deviceIdStorage;
        cachedId = null;
    }

    /**
     * The device id: the stored one, or a new one that is stored.
     *
     * @throws IllegalStateException before {@link #initialize}
     */
    @NonNull
    public static synchronized String getDeviceId(@NonNull Context context) {
        String id = cachedId;
        if (id != null) {
            return id;
        }
        DeviceIdStorage current = storage;
        if (current == null) {
            throw new IllegalStateException("DeviceIdProvider.initialize was not called");
        }
        id = current.getDeviceId();
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            current.setDeviceId(id);
        }
        cachedId = id;
        return id;
    }
}
