/*
 * The two protocol strings the auto-configuration accepts; the private constructor prevents
 * instances.
 */
package com.taltetor.bpm.client.autoconfigure;

public class ProtocolConstant {
  public static final String HTTP = "http";
  public static final String HTTPS = "https";

  private ProtocolConstant() {
  }
}
