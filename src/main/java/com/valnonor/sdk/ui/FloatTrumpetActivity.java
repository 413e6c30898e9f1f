package com.valnonor.sdk.ui;

/**
 * The trumpet (announcements) page of the wider SDK, opened from the user centre.
 */
public class FloatTrumpetActivity extends SdkPageActivity {

  public FloatTrumpetActivity() {
    super("小喇叭");
  }
}
