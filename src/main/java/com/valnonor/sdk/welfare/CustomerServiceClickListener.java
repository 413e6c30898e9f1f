/*
 * Click handler that opens WebActivity on the smart customer-service chat page. It passes a
 * Chinese page title under "title" and the chat address under "url".
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;

import com.valnonor.sdk.ui.WebActivity;

class CustomerServiceClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  CustomerServiceClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
    intent.putExtra("title", "智能客服");
    intent.putExtra("url", "https://demo5.faqrobot.cn/webchatbot/h5chat.html?sysNum=YOUR_SYS_NUM&sourceId=YOUR_SOURCE_ID&lang=zh_CN");
    fragment.startActivity(intent);
  }
}
