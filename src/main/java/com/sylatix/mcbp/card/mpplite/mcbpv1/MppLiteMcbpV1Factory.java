package com.sylatix.mcbp.card.mpplite.mcbpv1;

import com.sylatix.mcbp.card.mpplite.MppLite;

/**
 * Builds the MPP Lite kernel of MCBP v1 card profiles.
 */
public final class MppLiteMcbpV1Factory {

    private MppLiteMcbpV1Factory() {
    }

    /**
     * @return a new kernel written in Java, to be initialized with the card profile
     */
    public static MppLite buildJavaVersion() {
        return new MppLite();
    }
}
