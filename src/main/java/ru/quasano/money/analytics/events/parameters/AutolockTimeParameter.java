/*
 * Analytics parameter carrying an autolock time in milliseconds; it adds one map entry and is
 * parceled as a single long.
 */
package ru.quasano.money.analytics.events.parameters;

import android.os.Parcel;

import androidx.annotation.NonNull;

import java.util.Map;

public final class AutolockTimeParameter implements EventParameter {

    public static final Creator<AutolockTimeParameter> CREATOR = new Creator<AutolockTimeParameter>() {
        @Override
        public AutolockTimeParameter createFromParcel(Parcel parcel) {
            return new AutolockTimeParameter(parcel);
        }

        @Override
        public AutolockTimeParameter[] newArray(int size) {
            return new AutolockTimeParameter[size];
        }
    };

    private final long timeInMsecs;

    public AutolockTimeParameter(long timeInMsecs) {
        this.timeInMsecs = timeInMsecs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void addToMap(@NonNull Map<String, Object> result) {
        // Stored under "AutolockTimeInMsecs" as a boxed Long, for example 30000 for a
        // thirty-second timeout.
        result.put("AutolockTimeInMsecs", timeInMsecs);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(timeInMsecs);
    }

    /**
     * Reads back the single long written by writeToParcel; CREATOR calls this constructor to
     * rebuild the parameter.
     */
    AutolockTimeParameter(Parcel src) {
        this.timeInMsecs = src.readLong();
    }
}
