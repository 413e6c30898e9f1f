/*
 * Click handler that finishes the activity hosting the welfare fragment.
 */
package com.valnonor.sdk.welfare;

import android.view.View;

class WelfareBackClickListener implements View.OnClickListener {
    final WelfareFragment host;
    WelfareBackClickListener(WelfareFragment host) { this.host = host; }
    @Override
    public void onClick(View v) {
        host.getActivity().finish();
    }
}
