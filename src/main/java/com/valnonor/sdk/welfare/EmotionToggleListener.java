/*
 * Toggles the emoticon panel under the comment input on each tap. The fragment's emotionShown flag
 * is the shared state that decides whether to attach or detach the panel view, recolour the toggle
 * button and hide the soft keyboard.
 */
package com.valnonor.sdk.welfare;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class EmotionToggleListener implements View.OnClickListener {
    final CommentFragment fragment;

    EmotionToggleListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // emotionShown has to match whether the panel is attached, since addView fails if the
        // panel view still has a parent.
        if (fragment.emotionShown) {
            fragment.emotionShown = false;
            fragment.emotionContainer.removeAllViews();

            // setImageTintList exists only from API 21, so older devices keep the untinted icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.emotionButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#686868")));
            }
        } else {
            fragment.emotionContainer.addView(fragment.emotionPanel.getView());
            fragment.emotionShown = true;

            // 改變顏色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.emotionButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#7048F1")));
            }

            // hide input method 隱藏輸入法
            if (fragment.getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }


        }
    }
}
