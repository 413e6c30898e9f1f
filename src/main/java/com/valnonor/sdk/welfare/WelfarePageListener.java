/*
 * Keeps the welfare tab radio group in step with its ViewPager. Selecting pages 0 to 3 checks rad1
 * to rad4, and any other position leaves the checked button unchanged. Button ids are looked up by
 * name through MResource on each change.
 */
package com.valnonor.sdk.welfare;

import android.support.v4.view.ViewPager;

import com.valnonor.sdk.util.MResource;

class WelfarePageListener implements ViewPager.OnPageChangeListener {
    final WelfareFragment host;
    WelfarePageListener(WelfareFragment host) { this.host = host; }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // These are separate ifs rather than else-if, but at most one matches because position
        // holds a single value.
        if(position == 0){
            host.radioGroup.check(MResource.getIdByName(host.getActivity(), "id", "rad1"));
        }
        if(position == 1){
            host.radioGroup.check(MResource.getIdByName(host.getActivity(), "id", "rad2"));
        }
        if(position == 2){
            host.radioGroup.check(MResource.getIdByName(host.getActivity(), "id", "rad3"));
        }
        if(position == 3){
            host.radioGroup.check(MResource.getIdByName(host.getActivity(), "id", "rad4"));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
