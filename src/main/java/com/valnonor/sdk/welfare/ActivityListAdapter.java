/*
 * Builds one row per entry of the host fragment's items list, filling the status badge, title and
 * publish time, and hands image loading to an ActivityImageLoader. Count, item lookup and each row
 * all read host.items directly, so the adapter keeps no copy of its own.
 */
package com.valnonor.sdk.welfare;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.valnonor.sdk.util.MResource;

class ActivityListAdapter extends BaseAdapter {
    final WelfareSecondTabFragment host;
    ActivityListAdapter(WelfareSecondTabFragment host) { this.host = host; }
    @Override
    public int getCount() { return host.items.size(); }
    @Override
    public Object getItem(int position) { return host.items.get(position); }
    @Override
    public long getItemId(int position) {return position; }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused; the layout and view
        // ids are found by name at runtime through MResource.
        convertView = View.inflate(host.getActivity(), MResource.getIdByName(host.getActivity(), "layout", "activity_item"), null);
        TextView status = convertView.findViewById(MResource.getIdByName(host.getActivity(), "id", "status"));
        status.setText(host.items.get(position).getFlag());
        // The flag colour string goes to Color.parseColor, which accepts a value such as "#FF5722"
        // and throws IllegalArgumentException for text it cannot parse.
        status.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(host.items.get(position).getFlag_color())));
        ((TextView) convertView.findViewById(MResource.getIdByName(host.getActivity(), "id", "title"))).setText(host.items.get(position).getPost_title());
        ((TextView) convertView.findViewById(MResource.getIdByName(host.getActivity(), "id", "time"))).setText("发布时间:" + host.items.get(position).getPost_date());
        RequestOptions options = new RequestOptions();
        // Shown in place of the picture when loading fails.
        options.error(MResource.getIdByName(host.getActivity(), "drawable", "valnonor_deta"));
        final ImageView img = convertView.findViewById(MResource.getIdByName(host.getActivity(), "id", "image"));
        // The half-second delay gives the ImageView time to be measured, so ActivityImageLoader
        // reads a nonzero width.
        img.postDelayed(new ActivityImageLoader(this, img, position, options), 500L);
        return convertView;
    }
}
