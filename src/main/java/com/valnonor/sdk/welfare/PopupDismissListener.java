/*
 * Runs when the sort popup closes. It clears the fragment's popupWindow reference and restores the
 * ttw_gift_mark1 arrow on the sort selector, undoing the icon swap that SelectTypeClickListener
 * makes when the popup opens.
 */
package com.valnonor.sdk.welfare;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.valnonor.sdk.util.MResource;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CommentFragment fragment;

    PopupDismissListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.popupWindow = null;
        Drawable drawable = fragment.getResources().getDrawable(MResource.getIdByName(fragment.getActivity(), "drawable", "ttw_gift_mark1"));
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Passing null for the other three slots clears any left, top or bottom icon.
        fragment.selectTypeView.setCompoundDrawables(null, null, drawable, null); //设置右图标
    }
}
