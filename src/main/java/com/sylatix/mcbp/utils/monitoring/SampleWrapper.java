/*
 * Public-field copy of a Sample's name, time and value, with placeholder defaults when the
 * no-argument constructor is used.
 */
package com.sylatix.mcbp.utils.monitoring;

@SuppressWarnings("unused")
public class SampleWrapper {
  public String name = "NOTHING";
  public String time ="0";
  public String val = "NOTHING";
  public SampleWrapper(){

  }

  public SampleWrapper(Sample sample){
    name = sample.getName();
    time = sample.getNanoTime();
    val = sample.getVal();
  }
}
