/*
 * Feeds the fragment's comment list into a ListView: each row is built from one comment bean and
 * shows the avatar, name, time, text, like state and count, a reward badge for levels 1 and 2, and
 * two optional badge images. The adapter keeps no data of its own and reads the fragment's
 * comments list on every call, so whoever changes that list must call notifyDataSetChanged
 * afterwards, as LikeCommentTask and LoadCommentsTask do. Each row gets click handlers for reply,
 * like and the two badge images; each receives this adapter, and the reply and like handlers also
 * receive the row position.
 */
package com.valnonor.sdk.welfare;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnonor.sdk.util.MResource;

class CommentAdapter extends BaseAdapter {
    /**
     * Owner of the comments list; the click listeners reach the fragment through this field.
     */
    final CommentFragment fragment;

    CommentAdapter(CommentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.comments.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as item ids; the beans' own ids are not used here.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row view is inflated on every call, so state set below, such as the red like tint
        // or a hidden badge, never carries over from another row.
        View v = ViewGroup.inflate(fragment.getActivity(), MResource.getIdByName(fragment.getActivity(),"layout","comment_item"), null);

        ImageView imageView = v.findViewById(MResource.getIdByName(fragment.getActivity(),"id","user_icon"));

        RequestOptions requestOptions = new RequestOptions();
        // The avatar is cropped to a circle, and the default user logo is shown if loading fails.
        requestOptions.error(MResource.getIdByName(fragment.getActivity(),"drawable","mily_user_logo")).circleCrop();

        Glide.with(fragment.getActivity()).load(fragment.comments.get(position).getAvatar()).apply(requestOptions).into(imageView);


        TextView tvUserName = v.findViewById(MResource.getIdByName(fragment.getActivity(),"id","user_name"));
        tvUserName.setText(fragment.comments.get(position).getFull_name());

        TextView tvTime = v.findViewById(MResource.getIdByName(fragment.getActivity(),"id","time"));
        tvTime.setText(fragment.comments.get(position).getCreatetime());

        TextView tvCommentContent = v.findViewById(MResource.getIdByName(fragment.getActivity(),"id","comment_content"));
        tvCommentContent.setText(fragment.comments.get(position).getContent());

        ImageView imageViewGood = v.findViewById(MResource.getIdByName(fragment.getActivity(),"id","comment_good"));
        // Only an isgood value of 1 tints the like icon red; setImageTintList exists from API 21,
        // so older devices keep the untinted icon.
        if (fragment.comments.get(position).getIsgood() == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageViewGood.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));
            }
        }
        TextView tvCommentGoodNumber = v.findViewById(MResource.getIdByName(fragment.getActivity(),"id","comment_good_number"));
        // Appending an empty string turns the numeric like count into text; passing an int to
        // setText directly would be read as a string resource id.
        tvCommentGoodNumber.setText(fragment.comments.get(position).getGood() + "");

        View tvCommentNumber = v.findViewById(MResource.getIdByName(fragment.getActivity(),"id","comment_reply_number"));

        // Reply and like clicks go to separate listener classes that are given this adapter and
        // the row position.
        tvCommentNumber.setOnClickListener(new ReplyClickListener(this, position));
        imageViewGood.setOnClickListener(new LikeClickListener(this, position));

        final ImageView vipImage = v.findViewById(MResource.getIdByName(fragment.getActivity(),"id","vip_image"));
        TextView tvCommentGoodImage = v.findViewById(MResource.getIdByName(fragment.getActivity(),"id","comment_good_image"));

        // Levels 1 and 2 pick different badge backgrounds but the same text, for example a
        // goldcoin of 50 gives 奖励50平台币; any other level leaves the badge as the layout inflates
        // it.
        if (fragment.comments.get(position).getLevel() == 1) {
            tvCommentGoodImage.setBackgroundResource(MResource.getIdByName(fragment.getActivity(), "drawable", "pic_reward_1_level"));
            tvCommentGoodImage.setVisibility(View.VISIBLE);
            tvCommentGoodImage.setText("奖励"+fragment.comments.get(position).getGoldcoin()+"平台币");
        }
        if (fragment.comments.get(position).getLevel() == 2) {
            tvCommentGoodImage.setBackgroundResource(MResource.getIdByName(fragment.getActivity(), "drawable", "pic_reward_2_level"));
            tvCommentGoodImage.setVisibility(View.VISIBLE);
            tvCommentGoodImage.setText("奖励"+fragment.comments.get(position).getGoldcoin()+"平台币");

        }
        final ImageView vipImage2 = v.findViewById(MResource.getIdByName(fragment.getActivity(),"id","vip_image2"));
        vipImage.setOnClickListener(new VipImageClickListener(this));
        vipImage2.setOnClickListener(new VipImage2ClickListener(this));


        // The VIP picture goes into vipImage2, which is set to GONE when the value is null or
        // empty so it takes no space in the row.
        if (fragment.comments.get(position).getVippic() != null && !fragment.comments.get(position).getVippic().equals("")) {
            Glide.with(fragment.getActivity()).load(fragment.comments.get(position).getVippic()).into(vipImage2);
        } else {
            vipImage2.setVisibility(View.GONE);
        }
        // The pay picture is loaded into vipImage only when both the paypic object and its pic
        // string are present and non-empty; otherwise that view is removed from the layout too.
        if (fragment.comments.get(position).getPaypic() != null && fragment.comments.get(position).getPaypic().getPic() != null && !fragment.comments.get(position).getPaypic().getPic().equals("")) {
            Glide.with(fragment.getActivity()).load(fragment.comments.get(position).getPaypic().getPic()).into(vipImage);
        } else {
            vipImage.setVisibility(View.GONE);
        }

        return v;
    }
}
