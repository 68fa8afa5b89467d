package com.welvafen.pr1digitalad;

import android.webkit.ValueCallback;

/**
 * Forwards the received value to {@link DigitalAd}.
 */
public final class DigitalAdValueCallback implements ValueCallback {

  @Override
  public final void onReceiveValue(Object url) {
    // The value must be a String, or the cast throws ClassCastException.
    DigitalAd.onValueReceived((String) url);
  }
}
