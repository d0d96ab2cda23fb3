package com.sylatix.mcbp.utils.exceptions.mcbpcard;

import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidInput;

/**
 * The card profile does not support contactless payments.
 */
public class ContactlessIncompatibleProfile extends InvalidInput {

    public ContactlessIncompatibleProfile(String message) {
        super(message);
    }
}
