/*
 * Click handler that sends the user to the game box. If the box package is installed, it launches
 * the app through GameBoxLauncher with a bundle holding an action id and the logged-in username.
 * Otherwise it opens a download page in a browser.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.util.GameBoxLauncher;

class GameBoxClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  GameBoxClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    if (GameBoxLauncher.isAppInstalled(fragment.getActivity(), "com.mily.gamebox"))
    {
      Bundle bundle = new Bundle();
      bundle.putString("actionId", "8");
      bundle.putString("username", ValnonorSDKAppService.userInfo.username);
      GameBoxLauncher.launch(fragment.getActivity(), bundle);
      return;
    }
    // Fallback when the package is missing: an ACTION_VIEW intent on a web page, with the SDK
    // agent value appended as the "ag" query parameter.
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("http://sdk-host.example/cdcloud/welcome/box?ag=" + ValnonorSDKAppService.agent));
    fragment.startActivity(intent);
  }
}
