/*
 * Copies the copyTextView text to the system clipboard after dropping a four-character prefix,
 * then shows a long toast. For "ID: abc" the clipboard gets "abc". Text shorter than four
 * characters makes substring throw.
 */
package com.valnonor.sdk.welfare;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyTextClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  CopyTextClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    // Copies the shown text without its first 4 characters
    ((ClipboardManager)fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("simple text", fragment.copyTextView.getText().toString().substring(4, fragment.copyTextView.getText().toString().length())));
    Toast.makeText(fragment.getActivity(), "已复制", Toast.LENGTH_LONG).show();
  }
}
