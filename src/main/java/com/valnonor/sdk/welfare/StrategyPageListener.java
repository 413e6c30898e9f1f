/*
 * Keeps the strategy tab radio buttons in step with the ViewPager. When a page is selected, rad1
 * is checked for page 0 and rad2 for any other page. StrategyRadioListener handles the opposite
 * direction.
 */
package com.valnonor.sdk.welfare;

import android.support.v4.view.ViewPager;

import com.valnonor.sdk.util.MResource;

class StrategyPageListener implements ViewPager.OnPageChangeListener {
    final StrategyFragment host;
    StrategyPageListener(StrategyFragment host) { this.host = host; }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0, not only 1, checks rad2.
        if(position == 0){
            host.radioGroup.check(MResource.getIdByName(host.getActivity(), "id", "rad1"));
        }else{
            host.radioGroup.check(MResource.getIdByName(host.getActivity(), "id", "rad2"));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
