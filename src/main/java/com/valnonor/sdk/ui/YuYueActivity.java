package com.valnonor.sdk.ui;

/**
 * The appointments page of the wider SDK, opened from the user centre.
 */
public class YuYueActivity extends SdkPageActivity {

  public YuYueActivity() {
    super("我的预约");
  }
}
