/*
 * On every click, hands its fixed key to the listener. EmotionPanel makes one of these per emotion
 * text.
 */
package com.valnonor.sdk.view;

import android.view.View;

class EmotionClickListener implements View.OnClickListener {
  final EmotionSelectListener listener;
  final String key;

  EmotionClickListener(EmotionSelectListener listener, String key) {
    this.listener = listener;
    this.key = key;
  }

  @Override
  public void onClick(View v) {
    listener.onEmotionSelected(key);
  }
}
