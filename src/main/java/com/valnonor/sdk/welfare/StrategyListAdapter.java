/*
 * For each row it inflates a strategy_item view, fills the title and publish time from host.items,
 * and loads the item's picture with Glide right away. The picture gets 30 px rounded corners and a
 * fallback drawable on error. Unlike the activity list, it neither resizes the image nor waits for
 * layout.
 */
package com.valnonor.sdk.welfare;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valnonor.sdk.util.MResource;

class StrategyListAdapter extends BaseAdapter {
    final StrategyListFragment host;
    StrategyListAdapter(StrategyListFragment host){ this.host = host; }

    @Override
    public int getCount() {
        return host.items.size();
    }

    @Override
    public Object getItem(int position) {
        return host.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        convertView = View.inflate(host.getActivity(), MResource.getIdByName(host.getActivity(), "layout", "strategy_item"), null);
        ((TextView) convertView.findViewById(MResource.getIdByName(host.getActivity(), "id", "title"))).setText(host.items.get(position).getPost_title());
        ((TextView) convertView.findViewById(MResource.getIdByName(host.getActivity(), "id", "time"))).setText("发布时间:" + host.items.get(position).getPost_date());
        RequestOptions options = new RequestOptions();
        // The error drawable is found by name through MResource, and RoundedCorners(30) rounds
        // each corner of the loaded image with a 30 px radius.
        options.error(MResource.getIdByName(host.getActivity(), "drawable", "valnonor_deta"))
                . transform(new RoundedCorners(30));
        ImageView img = convertView.findViewById(MResource.getIdByName(host.getActivity(), "id", "image"));
        Glide.with(host.getActivity()).load(host.items.get(position).getPic1()).apply(options).into(img);
        return convertView;
    }
}
