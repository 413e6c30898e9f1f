/*
 * Shows the host fragment's serverLists with one inflated row per entry. A row marked isOver hides
 * its divider and content. Any other row shows an opened or not-opened badge, the day and hour,
 * and the server name with a zone suffix. Every read goes straight to host.serverLists, so the
 * adapter holds no copy.
 */
package com.valnonor.sdk.welfare;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonor.sdk.util.MResource;

class ServerListAdapter extends BaseAdapter{
    final ServerListFragment host;
    ServerListAdapter(ServerListFragment host) { this.host = host; }

    @Override
    public int getCount() {
        return host.serverLists.size();
    }

    @Override
    public Object getItem(int position) {
        return host.serverLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 根据不同条件，判断列表展示内容
     * isOver->隐藏分隔线和内容区域
     * getStatus->显示开服状态和颜色
     * getHour->时间展示
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call inflates a new row, with ids looked up by resource
        // name.
        convertView = View.inflate(host.getContext(), MResource.getIdByName(host.getActivity(), "layout", "valnonor_server_item"), null);
        TextView item_server_btn = convertView.findViewById(MResource.getIdByName(host.getActivity(), "id", "item_server_btn"));
        TextView item_time_hour = convertView.findViewById(MResource.getIdByName(host.getActivity(), "id", "item_time_hour"));
        TextView item_server_number = convertView.findViewById(MResource.getIdByName(host.getActivity(), "id", "item_server_number"));
        TextView item_server_xian = convertView.findViewById(MResource.getIdByName(host.getActivity(), "id", "item_server_xian"));
        LinearLayout item_server_li = convertView.findViewById(MResource.getIdByName(host.getActivity(), "id", "item_server_li1"));


        // For isOver rows the divider and content block are set GONE, so only the rest of the
        // layout stays visible.
        if(host.serverLists.get(position).isOver){
            item_server_xian.setVisibility(View.GONE);
            item_server_li.setVisibility(View.GONE);
        }else{
            // Only the exact string "1" counts as opened, and any other value gets the not-opened
            // badge. A null status would throw NullPointerException here.
            if (host.serverLists.get(position).getStatus().equals("1")){
                item_server_btn.setText("已开服");
                item_server_btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#BFBFBF")));
            } else {
                item_server_btn.setText("未开服");
                item_server_btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#6137E7")));
            }
            // The day is shown only together with the hour, joined by a space. When the hour is
            // null, the time field keeps the layout's own text.
            if(host.serverLists.get(position).getHour()!=null){
                item_time_hour.setText(host.serverLists.get(position).getDay() + " " + host.serverLists.get(position).getHour());
            }
            if(host.serverLists.get(position).getServername()!=null){
                // A servername of "3" shows as "3区".
                item_server_number.setText(host.serverLists.get(position).getServername() + "区");
            }
        }
        return convertView;
    }
}
