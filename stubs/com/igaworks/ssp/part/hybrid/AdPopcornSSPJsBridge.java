// Stand-in for AdPopcorn SSP's AdPopcornSSPJsBridge (com.igaworks.ssp.part.hybrid), which no registry serves: the
// JavaScript interface that ad pages reach as `apssp`. No ad service is reachable here, so it offers the page no
// calls.
package com.igaworks.ssp.part.hybrid;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public final class AdPopcornSSPJsBridge {
  private final Context context;
  private final WebView webView;

  public AdPopcornSSPJsBridge(@NonNull Context context, @NonNull WebView webView) {
    this.context = context;
    this.webView = webView;
  }
}
