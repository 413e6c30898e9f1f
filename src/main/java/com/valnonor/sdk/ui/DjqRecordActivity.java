package com.valnonor.sdk.ui;

/**
 * The voucher records page of the wider SDK, opened from the user centre.
 */
public class DjqRecordActivity extends SdkPageActivity {

  public DjqRecordActivity() {
    super("代金券记录");
  }
}
