package com.fentelor.epp.codec.authtoken.v01;

import java.io.Serializable;

/**
 * <p>
 * Stands for the JWT header of an auth token, beside {@link EPPAuthTokenPayload}. It is only held
 * by the client interface and carries no data of its own.
 * </p>
 */
public class EPPAuthTokenHeader implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Empty constructor.
   */
  public EPPAuthTokenHeader() {
  }
}
