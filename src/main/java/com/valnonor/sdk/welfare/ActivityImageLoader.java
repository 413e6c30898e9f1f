/*
 * Deferred task that sizes an activity list image to half its measured width and then loads that
 * item's picture with Glide. ActivityListAdapter posts it with a delay so the view has been laid
 * out before getWidth is read, and it reads the shared item list through the adapter's fragment.
 */
package com.valnonor.sdk.welfare;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

class ActivityImageLoader implements Runnable{
    final ActivityListAdapter host;
    final ImageView image;
    final int position;
    final RequestOptions options;
    ActivityImageLoader(ActivityListAdapter host, ImageView image, int position, RequestOptions options){
        this.host = host;
        this.image = image;
        this.position = position;
        this.options = options;
    }

    @Override
    public void run() {
        // If the fragment is detached by the time the delayed task runs, it stops, because
        // Glide.with needs a live activity.
        if (host.host.getActivity() == null){
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();
        // A 600 px wide image gets height 300, a 2:1 banner. The cast needs the image's parent to
        // be a LinearLayout.
        layoutParams.height = image.getWidth() / 2;
        image.setLayoutParams(layoutParams);
        Glide.with(host.host.getActivity()).load(host.host.items.get(position).getPic1()).apply(options).into(image);
    }
}
