/*
 * Appends each emoticon key chosen in the emoticon panel to the fragment's comment input.
 */
package com.valnonor.sdk.welfare;

import com.valnonor.sdk.view.EmotionSelectListener;

class EmotionInputListener implements EmotionSelectListener {
    final CommentFragment fragment;

    EmotionInputListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmotionSelected(String key) {
        // The key always goes at the end of the text, not at the cursor, because the whole string
        // is rebuilt and set again.
        fragment.commentInput.setText(fragment.commentInput.getText().toString() + key);
    }
}
