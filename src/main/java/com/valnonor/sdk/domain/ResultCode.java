package com.valnonor.sdk.domain;

/**
 * The real-name check's answer: code 1 with the player's limits, else the message in data.
 */
public class ResultCode {
  public int code;
  public int nrz;
  public int frz;
  public double lmit;
  public String data;
}
