package com.valnonor.sdk.ui;

/**
 * The discount receiving page of the wider SDK, opened from the user centre.
 */
public class DiscountReceiveActivity extends SdkPageActivity {

  public DiscountReceiveActivity() {
    super("折扣领取");
  }
}
