/*
 * Hands out one Glide key per package name, built from the app's versionCode and kept in a
 * process-wide map. c checks the map and otherwise builds through d, where a looks up PackageInfo
 * and b turns it into a string; a failed lookup yields a random UUID string instead.
 */
package c1;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Provides a key from the package version, or a unique identifier when the version cannot be obtained.
 */
public final class b_2 {
    /**
     * Entries are never removed, so a key lives for the rest of the process.
     */
    private static final ConcurrentMap<String, Key> a = new ConcurrentHashMap<>();

    @Nullable
    private static PackageInfo a(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature",
                    "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    @NonNull
    private static String b(@Nullable PackageInfo info) {
        // A UUID differs on each call, so after a failed lookup only the map in c keeps the key
        // fixed for the process.
        return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    @NonNull
    public static Key c(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key signature = a.get(packageName);
        if (signature == null) {
            signature = d(context);
            // Two threads may both build a key; putIfAbsent keeps the first one stored, and every
            // caller returns that one.
            Key existing = a.putIfAbsent(packageName, signature);
            if (existing != null) {
                signature = existing;
            }
        }
        return signature;
    }

    @NonNull
    private static Key d(@NonNull Context context) {
        String version = b(a(context));
        return new ObjectKey(version);
    }

}
