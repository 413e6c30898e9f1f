/*
 * Inflates emoji_layout and fills its gridlayout with one clickable TextView per entry of KEYS, in
 * array order. Each view gets its own EmotionClickListener. The caller places getView() wherever
 * the panel should appear.
 */
package com.valnonor.sdk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import com.valnonor.sdk.util.MResource;

/**
 * 表情面板: 点击一个表情, 把它的文字交给监听器.
 */
public class EmotionPanel {
  static final String[] KEYS = {"[微笑]", "[大笑]", "[害羞]", "[流泪]", "[点赞]", "[鼓掌]", "[握手]", "[加油]"};
  private final View view;

  public EmotionPanel(Context context, EmotionSelectListener listener) {
    view = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "emoji_layout"), null);
    ViewGroup grid = view.findViewById(MResource.getIdByName(context, "id", "gridlayout"));
    for (String key : KEYS) {
      TextView item = new TextView(context);
      item.setText(key);
      // Padding is given in pixels, so the spacing between items changes with screen density.
      item.setPadding(16, 16, 16, 16);
      item.setOnClickListener(new EmotionClickListener(listener, key));
      grid.addView(item);
    }
  }

  public View getView() {
    return view;
  }
}
