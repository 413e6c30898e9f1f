/*
 * Opens CommentActivity for a tapped row, passing the comment id as a string and the whole bean
 * under "data"; for putExtra to accept the bean, its type must be Serializable or Parcelable.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valnonor.sdk.ui.CommentActivity;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CommentFragment fragment;

    CommentItemClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), CommentActivity.class);
        intent.putExtra("id", fragment.comments.get(position).getId() + "");
        intent.putExtra("data", fragment.comments.get(position));
        fragment.startActivity(intent);
    }
}
