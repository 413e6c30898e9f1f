/*
 * Moves the strategy ViewPager to page 0 or 1 when rad1 or rad2 is checked. Together with
 * StrategyPageListener, this keeps tabs and pages matched.
 */
package com.valnonor.sdk.welfare;

import android.widget.RadioGroup;

import com.valnonor.sdk.util.MResource;

class StrategyRadioListener implements RadioGroup.OnCheckedChangeListener {
    final StrategyFragment host;
    StrategyRadioListener(StrategyFragment host){ this.host = host; }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids are resolved by name on each change, and a checked id that matches neither button
        // leaves the page as it is.
        if (checkedId == MResource.getIdByName(host.getActivity(), "id", "rad1")) {
            host.viewPager.setCurrentItem(0);
        }
        if (checkedId == MResource.getIdByName(host.getActivity(), "id", "rad2")) {
            host.viewPager.setCurrentItem(1);
        }
    }
}
