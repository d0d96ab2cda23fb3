/*
 * Factory whose getLogger builds a fresh AndroidMcbpLogger for each requested object.
 */
package com.sylatix.mcbp.utils.logs;

public class AndroidMcbpLoggerFactory extends McbpLoggerFactory {

  @Override
  public McbpLogger getLogger(Object clazz) {
    return new AndroidMcbpLogger(clazz);
  }
}
