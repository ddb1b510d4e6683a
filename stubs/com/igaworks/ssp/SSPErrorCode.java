// Stand-in for AdPopcorn SSP's SSPErrorCode (com.igaworks.ssp), which no registry serves: why an ad did not load.
package com.igaworks.ssp;

import androidx.annotation.NonNull;

public final class SSPErrorCode {
  /** No ad was served for the request. */
  public static final int NO_AD = 1;

  private final int errorCode;
  private final String errorMessage;

  public SSPErrorCode(int errorCode, @NonNull String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  @NonNull
  @Override
  public String toString() {
    return "SSPErrorCode{" + errorCode + ": " + errorMessage + "}";
  }
}
