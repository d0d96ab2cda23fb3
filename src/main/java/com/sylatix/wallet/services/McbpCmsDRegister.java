package com.sylatix.wallet.services;

import com.sylatix.mobile_api.utils.exceptions.http.HttpException;
import com.sylatix.wallet.models.McbpCmsDRegisterInput;
import com.sylatix.wallet.models.McbpCmsDRegisterOutput;

/**
 * Sends the registration of the payment app to the CMS-D.
 */
public interface McbpCmsDRegister {

    McbpCmsDRegisterOutput executeRegisterRequest(McbpCmsDRegisterInput input, String url) throws HttpException;
}
