/*
 * Supplies WelfareFragment's pages to its ViewPager. The count and the items come from the host
 * list on each call, so positions 0 to 3 follow the order in which the list was filled.
 */
package com.valnonor.sdk.welfare;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class WelfarePagerAdapter extends FragmentPagerAdapter {
    final WelfareFragment host;

    WelfarePagerAdapter(WelfareFragment host, FragmentManager fm) { super(fm); this.host = host; }

    @Override
    public int getCount() {
        return host.pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return host.pages.get(position);
    }
}
