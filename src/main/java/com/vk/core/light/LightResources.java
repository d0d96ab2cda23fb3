package com.vk.core.light;

// light resource ids
public final class LightResources {
    /**
     * Raw id literal; it does not follow changes to the generated R ids.
     */
    public static final int lightTheme = 2132019937;
}
