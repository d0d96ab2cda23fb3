/*
 * Stand-in for the com.my.tracker analytics SDK: the user ids the tracker tags its
 * events with.
 */
package com.my.tracker;

import androidx.annotation.Nullable;

public final class MyTrackerParams {

    @Nullable
    private String[] customUserIds;
    @Nullable
    private String vkId;

    MyTrackerParams() {
    }

    @Nullable
    public synchronized String[] getCustomUserIds() {
        return customUserIds == null ? null : customUserIds.clone();
    }

    public synchronized void setCustomUserIds(@Nullable String[] customUserIds) {
        this.customUserIds = customUserIds == null ? null : customUserIds.clone();
    }

    @Nullable
    public synchronized String getVkId() {
        return vkId;
    }

    public synchronized void setVkId(@Nullable String vkId) {
        this.vkId = vkId;
    }
}
