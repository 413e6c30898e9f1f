/*
 * Moves WelfareFragment's ViewPager to the page that matches the newly checked radio button.
 */
package com.valnonor.sdk.welfare;

import android.widget.RadioGroup;

import com.valnonor.sdk.util.MResource;

class WelfareRadioListener implements RadioGroup.OnCheckedChangeListener {
    final WelfareFragment host;
    WelfareRadioListener(WelfareFragment host) { this.host = host; }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids are resolved by name on every change. rad1 to rad4 map to pages 0 to 3, and any
        // other id leaves the current page unchanged.
        if (checkedId == MResource.getIdByName(host.getActivity(), "id", "rad1")) {
            host.viewPager.setCurrentItem(0);
        }
        if (checkedId == MResource.getIdByName(host.getActivity(), "id", "rad2")) {
            host.viewPager.setCurrentItem(1);
        }
        if (checkedId == MResource.getIdByName(host.getActivity(), "id", "rad3")) {
            host.viewPager.setCurrentItem(2);
        }
        if (checkedId == MResource.getIdByName(host.getActivity(), "id", "rad4")) {
            host.viewPager.setCurrentItem(3);
        }
    }
}
