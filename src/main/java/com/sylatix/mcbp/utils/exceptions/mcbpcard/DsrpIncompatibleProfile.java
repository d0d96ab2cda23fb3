package com.sylatix.mcbp.utils.exceptions.mcbpcard;

import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidInput;

/**
 * The card profile does not support remote (DSRP) payments.
 */
public class DsrpIncompatibleProfile extends InvalidInput {

    public DsrpIncompatibleProfile(String message) {
        super(message);
    }
}
