package com.valnonor.sdk.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnonor.sdk.domain.FuLiResult;
import com.valnonor.sdk.util.MResource;

import java.util.ArrayList;
import java.util.List;

/**
 * One vip_item row per VIP level of the welfare data; the rows are made once so that they can be shown and hidden.
 */
public class WelfareViewList {
  private final List<View> views = new ArrayList<>();

  public WelfareViewList(Context context, FuLiResult result) {
    if (result.getC().getVip() == null) {
      return;
    }
    for (FuLiResult.VipBean vip : result.getC().getVip()) {
      View row = View.inflate(context, MResource.getIdByName(context, "layout", "vip_item"), null);
      ((TextView) row.findViewById(MResource.getIdByName(context, "id", "fuli1"))).setText(vip.getLevel());
      ((TextView) row.findViewById(MResource.getIdByName(context, "id", "fuli2"))).setText(vip.getMoney());
      ((TextView) row.findViewById(MResource.getIdByName(context, "id", "fuli3"))).setText(vip.getReward());
      views.add(row);
    }
  }

  public List<View> getViews() {
    return views;
  }
}
