/*
 * Builds its page in code instead of from a layout. The page is a vertical LinearLayout holding
 * the title text and a 120 by 120 pixel ImageView.
 */
package com.valnonor.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The platform-coin records page: the player's avatar (extra heatimage) under its name.
 */
public class PtbRecordActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout page = new LinearLayout(this);
    page.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(this);
    title.setText("平台币记录");
    page.addView(title);
    ImageView avatar = new ImageView(this);
    page.addView(avatar, 120, 120);
    setContentView(page);
    // Glide ties this load to the activity, so the load stops when the activity is destroyed.
    Glide.with(this).load(getIntent().getStringExtra("heatimage")).into(avatar);
  }
}
