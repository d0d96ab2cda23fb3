/*
 * Holds one process-wide logger factory and a version string in static fields. Callers must
 * register a concrete factory with setInstance; until then getInstance returns null.
 */
package com.sylatix.mcbp.utils.logs;

public abstract class McbpLoggerFactory {

    private static String sVersion = null;
    private static McbpLoggerFactory INSTANCE = null;

    public abstract McbpLogger getLogger(Object clazz);

    public static String getVersion() {
        return sVersion;
    }

    public static void setVersion(String version) {
        sVersion = version;
    }
    public static McbpLoggerFactory getInstance() {
        return INSTANCE;
    }

    public static void setInstance(McbpLoggerFactory aMcbpLoggerFactory) {
        INSTANCE = aMcbpLoggerFactory;
    }
}
