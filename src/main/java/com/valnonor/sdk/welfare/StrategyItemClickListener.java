/*
 * Opens the tapped strategy item's openurl in WebActivity with a blank title. The row position
 * indexes host.items directly, so list positions must match item indexes.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valnonor.sdk.ui.WebActivity;

class StrategyItemClickListener implements AdapterView.OnItemClickListener {
    final StrategyListFragment host;
    StrategyItemClickListener(StrategyListFragment host) { this.host = host; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(host.getActivity(), WebActivity.class);
        // The title extra is two spaces rather than an empty string.
        intent.putExtra("title", "  ");
        intent.putExtra("url", host.items.get(position).getOpenurl());
        host.startActivity(intent);
    }
}
