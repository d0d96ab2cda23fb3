package com.sylatix.mcbp.utils.logs;

import android.util.Log;

/**
 * McbpLogger writing to the Android log, tagged with the simple class name of the object it was
 * created for (or the text of the object when it is a String).
 */
public class AndroidMcbpLogger implements McbpLogger {

    /**
     * Android refuses tags longer than 23 characters before API 26.
     */
    private static final int MAX_TAG_LENGTH = 23;

    private final String mTag;

    public AndroidMcbpLogger(Object clazz) {
        String tag;
        if (clazz instanceof String) {
            tag = (String) clazz;
        } else if (clazz instanceof Class) {
            tag = ((Class<?>) clazz).getSimpleName();
        } else if (clazz != null) {
            tag = clazz.getClass().getSimpleName();
        } else {
            tag = "MCBP";
        }
        mTag = tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    @Override
    public void d(String message) {
        if (isEnabled()) {
            Log.d(mTag, message);
        }
    }

    @Override
    public void e(String message) {
        Log.e(mTag, message);
    }

    @Override
    public void i(String message) {
        if (isEnabled()) {
            Log.i(mTag, message);
        }
    }

    /**
     * Debug and info output follow the log level set for the tag on the device.
     */
    @Override
    public boolean isEnabled() {
        return Log.isLoggable(mTag, Log.DEBUG);
    }
}
