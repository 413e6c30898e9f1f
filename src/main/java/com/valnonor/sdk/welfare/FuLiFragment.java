/*
 * Builds a welfare screen whose views are all looked up by name through MResource, then starts
 * WelfareLoadTask with this fragment. When showFuLi runs, the first four rows of welfareViewList
 * go into vipLayout below its top row, each sized to that row's height. Clicking showLayout adds
 * or removes the remaining rows, and clicking fuliShowLayout switches fuliContent between 3 and
 * 100 lines. The expanded and fuliExpanded flags hold the state of each toggle, and the row toggle
 * relies on showFuLi having already placed the first four rows and measured topHeight.
 */
package com.valnonor.sdk.welfare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonor.sdk.domain.FuLiResult;
import com.valnonor.sdk.ui.WelfareViewList;
import com.valnonor.sdk.util.MResource;

public class FuLiFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    LinearLayout vipLayout, showLayout, fuliShowLayout;
    TextView allText;
    private TextView fuliAllText;
    ImageView statusImage;
    private ImageView fuliStatusImage;
    TextView fanliContent;
    TextView fuliContent;
    WelfareViewList welfareViewList;

    /**
     * Height of the lin_top row, copied onto every inserted row. It stays 0 until showFuLi runs,
     * and getHeight also gives 0 if that row has not been laid out yet.
     */
    private int topHeight = 0;
    /**
     * True while the rows past the fourth are attached to vipLayout. This decides whether the next
     * click adds them or removes them.
     */
    private boolean expanded = false;
    private boolean fuliExpanded = false;





    /**
     * Called once from onCreateView, so each new view starts a new load.
     */
    private void loadFuLi() {
        new WelfareLoadTask(this).execute();
    }



    final void showFuLi(final FuLiResult result) {
        // Returns when the fragment is detached, because the resource lookup below needs the
        // activity.
        if (getActivity() == null) return;
        View topView = vipLayout.findViewById(MResource.getIdByName(getActivity(), "id", "lin_top"));
        topHeight = topView.getHeight();
        // Only the first four rows are shown until the list is expanded
        for (int i = 0; i < welfareViewList.getViews().size(); i++) {
            if (i < 4) {
                // The offset keeps index 0 for the top row. For example, view 0 goes to index 1
                // and view 3 goes to index 4.
                vipLayout.addView(welfareViewList.getViews().get(i), i + 1);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) welfareViewList.getViews().get(i).getLayoutParams();
                params.height = topHeight;
                welfareViewList.getViews().get(i).setLayoutParams(params);
            }
        }




    }


    @Override
    public void onClick(View v) {
        // The two checks are independent, so one click is tested against both toggle targets.
        if (v.getId() == showLayout.getId()) {
            if (expanded) {
                allText.setText("查看全部");
                statusImage.setRotation(90);
                expanded = false;
                // Index 0 holds the top row, so the first hidden row sits at index 5
                for (int i = 4; i < welfareViewList.getViews().size();i++) {

                    // Each removal shifts the next row down into index 5. With seven views the
                    // loop runs for i = 4, 5 and 6 and removes index 5 three times, which clears
                    // views 4 to 6.
                    vipLayout.removeViewAt(5);
                }
            } else {
                statusImage.setRotation(270);
                allText.setText("收起");
                for (int i = 4; i < welfareViewList.getViews().size(); i++) {
                    // View 4 lands at index 5, right after the fourth visible row, so the order
                    // matches the list.
                    vipLayout.addView(welfareViewList.getViews().get(i), i + 1);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) welfareViewList.getViews().get(i).getLayoutParams();
                    params.height = topHeight;
                    welfareViewList.getViews().get(i).setLayoutParams(params);
                }
                expanded = true;
            }
        }
        if (v.getId() == fuliShowLayout.getId()) {
            if (fuliExpanded) {
                fuliAllText.setText("查看全部");
                fuliStatusImage.setRotation(90);
                fuliExpanded = false;
                // Collapsed text is capped at three lines, and 100 is used as the expanded limit.
                fuliContent.setMaxLines(3);
            } else {
                fuliStatusImage.setRotation(270);
                fuliAllText.setText("收起");
                fuliContent.setMaxLines(100);
                fuliExpanded = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(MResource.getIdByName(this.getContext(), "layout", "fragment_fu_li"),container, false);
        statusImage = rootView.findViewById(MResource.getIdByName(this.getActivity(), "id", "status_image"));
        allText = rootView.findViewById(MResource.getIdByName(this.getActivity(), "id", "all_text"));
        showLayout = rootView.findViewById(MResource.getIdByName(this.getActivity(), "id", "show_lin"));
        vipLayout = rootView.findViewById(MResource.getIdByName(this.getContext(), "id", "lin_vip"));
        fanliContent = rootView.findViewById(MResource.getIdByName(this.getActivity(), "id", "fanli_content"));
        fuliShowLayout = rootView.findViewById(MResource.getIdByName(this.getActivity(), "id", "fuli_show_lin"));
        fuliAllText = rootView.findViewById(MResource.getIdByName(this.getActivity(), "id", "fuli_all_text"));
        fuliStatusImage = rootView.findViewById(MResource.getIdByName(this.getActivity(), "id", "fuli_status_image"));
        fuliContent = rootView.findViewById(MResource.getIdByName(this.getActivity(), "id", "fuli_content"));
        // The jump view's listener receives this fragment rather than a separate callback.
        View jumpView = rootView.findViewById(MResource.getIdByName(this.getActivity(), "id", "fuli_jump"));
        jumpView.setOnClickListener(new WelfareJumpClickListener(this));
        // Both flags are reset because a fragment can get a new view without a new instance, and
        // the new layout starts collapsed.
        expanded = false;
        fuliExpanded = false;
        //更新信息
        loadFuLi();
        return rootView;
    }
}
