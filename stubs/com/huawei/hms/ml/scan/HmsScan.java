/*
 * Stand-in for the com.huawei.hms scan SDK (com.huawei.hms:scanplus): one scanned
 * barcode.
 */
package com.huawei.hms.ml.scan;

import androidx.annotation.Nullable;

public class HmsScan extends HmsScanBase {

    private final int scanType;
    @Nullable
    private final String originalValue;

    public HmsScan(int scanType, @Nullable String originalValue) {
        this.scanType = scanType;
        this.originalValue = originalValue;
    }

    /** One of the HmsScanBase type flags. */
    public int getScanType() {
        return scanType;
    }

    @Nullable
    public String getOriginalValue() {
        return originalValue;
    }
}
