/*
 * Opens the sort popup from the sort selector and swaps the selector's right icon to
 * ttw_gift_mark. PopupDismissListener changes it back to ttw_gift_mark1 when the popup closes.
 */
package com.valnonor.sdk.welfare;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.valnonor.sdk.util.MResource;

class SelectTypeClickListener implements View.OnClickListener {
    final CommentFragment fragment;

    SelectTypeClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showSortPopup();
        Drawable drawable = fragment.getResources().getDrawable(MResource.getIdByName(fragment.getActivity(), "drawable", "ttw_gift_mark"));
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Passing null for the other three slots clears any left, top or bottom icon.
        fragment.selectTypeView.setCompoundDrawables(null, null, drawable, null); //设置右图标
    }
}
