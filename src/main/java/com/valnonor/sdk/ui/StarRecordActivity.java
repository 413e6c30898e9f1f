package com.valnonor.sdk.ui;

/**
 * The star-coin records page of the wider SDK, opened from the user centre.
 */
public class StarRecordActivity extends SdkPageActivity {

  public StarRecordActivity() {
    super("星币记录");
  }
}
