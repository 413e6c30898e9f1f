/*
 * Hosts the user centre's three pages in one container. Each tab click builds a new fragment and
 * replaces whatever the frame held, so a page is built anew every time its tab is chosen, and the
 * my tab reloads its data.
 */
package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.valnonor.sdk.util.MResource;
import com.valnonor.sdk.welfare.StrategyFragment;
import com.valnonor.sdk.welfare.UserCenterFragment;
import com.valnonor.sdk.welfare.WelfareFragment;

/**
 * The user centre: a row of three tabs (我的, 福利, 攻略) over the container that shows the chosen page.
 */
public class UserCenterActivity extends FragmentActivity implements View.OnClickListener {

  private int id(String name) {
    return MResource.getIdByName(this, "id", name);
  }

  private void showTab(Fragment fragment) {
    getSupportFragmentManager().beginTransaction().replace(id("frame"), fragment).commit();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == id("tab_welfare")) {
      showTab(new WelfareFragment());
    } else if (view.getId() == id("tab_strategy")) {
      showTab(new StrategyFragment());
    } else {
      showTab(new UserCenterFragment());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(MResource.getIdByName(this, "layout", "activity_user_cencer"));
    findViewById(id("tab_my")).setOnClickListener(this);
    findViewById(id("tab_welfare")).setOnClickListener(this);
    findViewById(id("tab_strategy")).setOnClickListener(this);
    // Only a fresh start adds the first page. After recreation the fragment manager restores the
    // fragment that was shown, and adding one here would replace it.
    if (savedInstanceState == null) {
      showTab(new UserCenterFragment());
    }
  }
}
