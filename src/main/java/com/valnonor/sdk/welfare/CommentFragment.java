/*
 * Hosts the comment list screen: it inflates the layout, wires the input field, emotion panel,
 * sort selector and send button, and starts the AsyncTasks that load, like and submit comments.
 * Its package-private fields are shared state that the listener and task classes read and write
 * directly, chiefly comments, currentPage, noMoreData, sortType and popupWindow. Loading is page
 * based: currentPage and sortType select what LoadCommentsTask fetches, and that task sets
 * noMoreData once the last page has arrived.
 */
package com.valnonor.sdk.welfare;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnonor.sdk.domain.CommentResult;
import com.valnonor.sdk.util.MResource;
import com.valnonor.sdk.view.EmotionPanel;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends Fragment {

    TextView selectTypeView;
    FrameLayout emotionContainer;
    ImageView emotionButton;
    /**
     * Tracks whether the emotion panel is showing; initViews resets it to false whenever the views
     * are rebuilt.
     */
    boolean emotionShown = false;
    EmotionPanel emotionPanel;
    EditText commentInput;
    private ListView listView;
    /**
     * Backing list for CommentAdapter; any change to it must be followed by notifyDataSetChanged.
     */
    List<CommentResult.CBean.ListsBean> comments =  new ArrayList<CommentResult.CBean.ListsBean>();
    CommentAdapter adapter;
    boolean noMoreData = false;
    /**
     * Page number sent to the server, starting at 1; LoadCommentsTask clears comments only when
     * results for page 1 arrive.
     */
    int currentPage = 1;
    /**
     * Sort key sent with each page request; "1" is also the value HeatOptionClickListener selects,
     * so popularity order is the default.
     */
    String sortType = "1";
    /**
     * Created each time showSortPopup runs; the option listeners read it to dismiss the menu when
     * an option is tapped.
     */
    PopupWindow popupWindow;
    private TextView seedCommentButton;
    private ImageView commentRuleButton;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =  inflater.inflate(MResource.getIdByName(getActivity(),"layout","fragment_comment"),container,false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1 with an empty list and the end-of-data flag cleared,
        // so the list is reloaded from the server each time the fragment returns.
        comments.clear();
        currentPage = 1;
        noMoreData = false;
        loadComments();
    }
    /**
     * 初始化控件
     */
    private void initViews(){
        selectTypeView = rootView.findViewById(MResource.getIdByName(getActivity(),"id","select_type"));

        selectTypeView.setOnClickListener(new SelectTypeClickListener(this));

        emotionPanel = new EmotionPanel(getActivity(), new EmotionInputListener(this));

        emotionContainer = rootView.findViewById(MResource.getIdByName(getActivity(),"id","frame"));
        emotionButton = rootView.findViewById(MResource.getIdByName(getActivity(),"id","emotion_start"));
        commentRuleButton = rootView.findViewById(MResource.getIdByName(getActivity(),"id","comment_rule"));
        commentRuleButton.setOnClickListener(new CommentRuleClickListener(this));
        emotionButton.setOnClickListener(new EmotionToggleListener(this));
        emotionShown = false;

        commentInput= rootView.findViewById(MResource.getIdByName(getActivity(),"id","edit_test"));


        listView = rootView.findViewById(MResource.getIdByName(getActivity(),"id","list"));
        adapter = new CommentAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CommentItemClickListener(this));

        listView.setOnScrollListener(new LoadMoreScrollListener(this));

        seedCommentButton = rootView.findViewById(MResource.getIdByName(getActivity(),"id","seed_comment"));
        seedCommentButton.setOnClickListener(new SubmitClickListener(this));


    }

    /**
     * The position goes to LikeCommentTask so that, on success, it can update that row's bean in
     * place without reloading the list.
     */
    final void likeComment(int position,String id) {
        new LikeCommentTask(this, id, position).execute(new Void[0]);
    }

    final void submitComment(String content) {
        new SubmitCommentTask(this, content).execute(new Void[0]);
    }

    final void showSortPopup() {
        View contentView= LayoutInflater.from(getActivity()).inflate(MResource.getIdByName(getActivity(),"layout","djq_select_type"),null);
        TextView textView1=contentView.findViewById(MResource.getIdByName(getActivity(),"id","text_pop_1"));
        TextView textView2=contentView.findViewById(MResource.getIdByName(getActivity(),"id","text_pop_2"));
        TextView textView3=contentView.findViewById(MResource.getIdByName(getActivity(),"id","text_pop_3"));
        textView1.setText("热度");
        textView2.setText("时间");
        // Only two sort options are offered; the third slot in the popup layout is hidden.
        textView3.setVisibility(View.GONE);
        textView1.setOnClickListener(new HeatOptionClickListener(this, textView1));
        textView2.setOnClickListener(new TimeOptionClickListener(this, textView2));

        try {
            // Making the popup focusable and outside-touchable, together with a background
            // drawable, lets a tap outside it or the back key close it.
            popupWindow=new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(MResource.getIdByName(getActivity(),"color","tranparent")));
            popupWindow.setBackgroundDrawable(colorDrawable);
            int[] location = new int[2];
            selectTypeView.getLocationOnScreen(location);
            popupWindow.showAsDropDown(selectTypeView);
            popupWindow.setOnDismissListener(new PopupDismissListener(this));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Each call starts a new task that reads currentPage and sortType while it runs in the
     * background, so set them before calling.
     */
    final void loadComments() {
        new LoadCommentsTask(this).execute(new Void[0]);
    }
}
