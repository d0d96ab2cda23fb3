/*
 * Immutable value holder: the constructor copies its seven arguments into final fields, one per
 * device property, and nothing changes them afterwards.
 */
package com.sylatix.mcbp.businesslogic;

/**
 * Description of the mobile device sent to the CMS.
 */
public final class MobileDeviceInfo {

    private final String mManufacturer;
    private final String mModel;
    private final String mOsName;
    private final String mOsVersion;
    private final String mOsFirmwareBuild;
    private final boolean mNfcSupported;
    private final boolean mHceSupported;

    /**
     * Arguments are stored exactly as passed, without validation, so a null string stays null in
     * the matching field.
     */
    public MobileDeviceInfo(String manufacturer, String model, String osName, String osVersion,
            String osFirmwareBuild, boolean nfcSupported, boolean hceSupported) {
        mManufacturer = manufacturer;
        mModel = model;
        mOsName = osName;
        mOsVersion = osVersion;
        mOsFirmwareBuild = osFirmwareBuild;
        mNfcSupported = nfcSupported;
        mHceSupported = hceSupported;
    }
}
