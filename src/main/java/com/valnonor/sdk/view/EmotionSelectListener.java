/*
 * Receives the bracketed text of the emotion clicked in EmotionPanel.
 */
package com.valnonor.sdk.view;

public interface EmotionSelectListener {
  void onEmotionSelected(String key);
}
