package com.valnonor.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * A page of the wider SDK that these screens only open: it shows its name.
 */
abstract class SdkPageActivity extends Activity {

  private final String title;

  SdkPageActivity(String title) {
    this.title = title;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView titleView = new TextView(this);
    titleView.setText(title);
    setContentView(titleView);
  }
}
