package com.valnonor.sdk.ui;

/**
 * The system messages page of the wider SDK, opened from the user centre.
 */
public class SystemMessageActivity extends SdkPageActivity {

  public SystemMessageActivity() {
    super("系统消息");
  }
}
