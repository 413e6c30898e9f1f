/*
 * Drives the 攻略 tab of UserCenterActivity against the SdkServer: the strategy list with its paging
 * and empty state, the sync between sub-tabs and pager, and a return from the back stack. It also
 * covers the comment page: sorting, paging, likes, emotions, sending and opening a comment. Tests
 * read fragment fields directly, on SdkTestBase's fresh server with synchronous AsyncTasks.
 */
package com.valnonor.sdk.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.valnonor.sdk.SdkTestBase;
import com.valnonor.sdk.domain.CommentResult;
import com.valnonor.sdk.ui.CommentActivity;
import com.valnonor.sdk.ui.UserCenterActivity;
import com.valnonor.sdk.util.ApiClient;
import com.valnonor.sdk.util.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StrategyCommentTest extends SdkTestBase {

  private UserCenterActivity activity;

  /** Starts the user centre and clicks its 攻略 tab. */
  private StrategyFragment openStrategies() {
    activity = startUserCenter();
    activity.findViewById(MResource.getIdByName(activity, "id", "tab_strategy")).performClick();
    idle();
    return (StrategyFragment) activity.getSupportFragmentManager()
        .findFragmentById(MResource.getIdByName(activity, "id", "frame"));
  }

  /** Opens the 点评 sub-tab of the 攻略 tab. */
  private CommentFragment openComments() {
    StrategyFragment strategy = openStrategies();
    byId(strategy.getView(), "rad2").performClick();
    idle();
    // pages is indexed by pager position, so index 1 is the page behind rad2.
    return (CommentFragment) strategy.pages.get(1);
  }

  /** Scrolls the list to its end and lets it come to rest, as the ListView tells its listener. */
  private static void scrollToEnd(ListView list) {
    AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
    int count = list.getAdapter().getCount();
    // A first visible row of 0, with visible and total both equal to count, tells the listener the
    // last row is on screen; with 10 rows this is onScroll(list, 0, 10, 10).
    listener.onScroll(list, 0, count, count);
    // The list reports that scrolling has stopped, which is what asks for the next page. idle()
    // then delivers the load's result.
    listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    idle();
  }

  private void chooseSort(CommentFragment comments, String option) {
    // Opens the sort popup, picks the option by its label and lets the reload finish.
    comments.selectTypeView.performClick();
    byText(comments.popupWindow.getContentView(), option).performClick();
    idle();
  }

  @Test
  public void strategiesFollowSubTabsAndPageOnScroll() {
    StrategyFragment strategy = openStrategies();
    View page = strategy.pages.get(0).getView();
    ListView list = byId(page, "list");
    // The first page holds 10 strategies; while items are present the empty tag stays GONE.
    assertEquals(10, list.getAdapter().getCount());
    assertEquals("新手入门：前七天升级路线", text(list.getChildAt(0), "title"));
    assertEquals("发布时间:2024-03-12", text(list.getChildAt(0), "time"));
    assertEquals(View.GONE, byId(page, "tag_text").getVisibility());

    ViewPager pager = byId(strategy.getView(), "viewPager");
    // Pager and radio buttons follow each other both ways: rad2 moves the pager to 1, and moving
    // the pager back checks rad1.
    byId(strategy.getView(), "rad2").performClick();
    assertEquals(1, pager.getCurrentItem());
    pager.setCurrentItem(0);
    assertTrue(((CompoundButton) byId(strategy.getView(), "rad1")).isChecked());

    // Each scroll to the end asks for one more page. The second page adds 2 rows, taking 10 to 12;
    // the third finds none, toasts and leaves 12.
    scrollToEnd(list);
    assertEquals(12, list.getAdapter().getCount());
    assertEquals("挂机设置：离线收益最大化", ((StrategyListFragment) strategy.pages.get(0)).items.get(11).getPost_title());
    scrollToEnd(list);
    assertEquals("沒有更多数据", ShadowToast.getTextOfLatestToast());
    assertEquals(12, list.getAdapter().getCount());
  }

  @Test
  public void returningFromBackStackKeepsTwoPagesAndShowsEachListOnce() {
    StrategyFragment strategy = openStrategies();
    StrategyListFragment strategies = (StrategyListFragment) strategy.pages.get(0);
    scrollToEnd(byId(strategies.getView(), "list"));
    byId(strategy.getView(), "rad2").performClick();
    idle();
    CommentFragment comments = (CommentFragment) strategy.pages.get(1);
    byId(comments.getView(), "emotion_start").performClick();
    // The test leaves with the list paged to 12 rows and the 点评 page and its emotion panel open,
    // then comes back to a rebuilt view.
    returnFromBackStack(activity);
    // The rebuilt view must still have exactly two pages. Its first list is reloaded from page one
    // at 10 rows and pages to 12 again, the comments stay at 10, and the emotion panel opens with
    // a single child.
    assertEquals(2, strategy.viewPager.getAdapter().getCount());
    ListView list = byId(strategies.getView(), "list");
    assertEquals(10, list.getAdapter().getCount());
    assertEquals("新手入门：前七天升级路线", text(list.getChildAt(0), "title"));
    scrollToEnd(list);
    assertEquals(12, list.getAdapter().getCount());
    assertEquals(10, comments.comments.size());
    byId(comments.getView(), "emotion_start").performClick();
    assertEquals(1, comments.emotionContainer.getChildCount());
  }

  @Test
  public void emptyFirstPageShowsTag() {
    // An empty strategies array in the server data makes the first page load empty, which shows
    // both tag views.
    server.data().add("strategies", new JsonArray());
    View page = openStrategies().pages.get(0).getView();
    assertEquals(0, ((ListView) byId(page, "list")).getAdapter().getCount());
    assertEquals(View.VISIBLE, byId(page, "tag_image").getVisibility());
    assertEquals(View.VISIBLE, byId(page, "tag_text").getVisibility());
  }

  @Test
  public void commentsLoadShowRewardsSortAndPage() {
    CommentFragment comments = openComments();
    ListView list = byId(comments.getView(), "list");
    // The default order puts id 103 on top, the same row that 热度 (sortType "1") puts first later
    // on. Rewarded comments show their reward text in comment_good_image.
    assertEquals(10, comments.comments.size());
    View top = list.getChildAt(0);
    assertEquals("一剑封喉", text(top, "user_name"));
    assertEquals("奖励50平台币", text(top, "comment_good_image"));
    assertEquals(View.VISIBLE, byId(top, "comment_good_image").getVisibility());
    // Builds the third row straight from the adapter, so the check does not depend on how many
    // rows were laid out.
    View third = list.getAdapter().getView(2, null, list);
    assertEquals("风中追风", text(third, "user_name"));
    assertEquals("奖励20平台币", text(third, "comment_good_image"));

    // Sorting by 时间 sets sortType "0", relabels the selector and reloads from page one at 10 rows,
    // with an unrewarded comment on top. Paging then gives 13 rows with id 101 last, and one more
    // page gives only a toast.
    chooseSort(comments, "时间");
    assertEquals("0", comments.sortType);
    assertEquals("按时间", comments.selectTypeView.getText().toString());
    assertEquals("铁血丹心", text(list.getChildAt(0), "user_name"));
    assertEquals(View.GONE, byId(list.getChildAt(0), "comment_good_image").getVisibility());
    assertEquals(10, comments.comments.size());
    scrollToEnd(list);
    assertEquals(13, comments.comments.size());
    assertEquals(101, comments.comments.get(12).getId());
    scrollToEnd(list);
    assertEquals("沒有更多数据", ShadowToast.getTextOfLatestToast());
    assertEquals(13, comments.comments.size());

    // Switching to 热度 restarts at page one: 10 rows, with id 103 first.
    chooseSort(comments, "热度");
    assertEquals("1", comments.sortType);
    assertEquals(103, comments.comments.get(0).getId());
    assertEquals(10, comments.comments.size());
  }

  @Test
  public void likeRaisesCountOnce() {
    CommentFragment comments = openComments();
    ListView list = byId(comments.getView(), "list");
    // The first like is accepted and shown as 98. A second like is refused with its own toast and
    // the count stays, and the server's 热度 list agrees at 98.
    byId(list.getChildAt(0), "comment_good").performClick();
    idle();
    assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
    assertEquals("98", text(list.getChildAt(0), "comment_good_number"));
    byId(list.getChildAt(0), "comment_good").performClick();
    idle();
    assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());
    assertEquals("98", text(list.getChildAt(0), "comment_good_number"));
    assertEquals(98, ApiClient.getInstance(activity).getCommentList(1, "1").getC().getLists().get(0).getGood());
  }

  @Test
  public void commentTakesEmotionAndIsSent() {
    CommentFragment comments = openComments();
    View send = byId(comments.getView(), "seed_comment");
    send.performClick();
    assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

    comments.commentInput.setText("好玩");
    byId(comments.getView(), "emotion_start").performClick();
    // Picking an emotion appends its code to the input, so "好玩" becomes "好玩[微笑]". A second
    // emotion_start click empties the panel.
    byText(comments.emotionContainer, "[微笑]").performClick();
    assertEquals("好玩[微笑]", comments.commentInput.getText().toString());
    byId(comments.getView(), "emotion_start").performClick();
    assertEquals(0, comments.emotionContainer.getChildCount());

    // A successful send toasts and clears the input, and the comment then comes first in the
    // server's time-ordered list under the logged-in user's name.
    send.performClick();
    idle();
    assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    assertEquals("", comments.commentInput.getText().toString());
    CommentResult.CBean.ListsBean sent = ApiClient.getInstance(activity).getCommentList(1, "0").getC().getLists().get(0);
    assertEquals("好玩[微笑]", sent.getContent());
    assertEquals(USERNAME, sent.getFull_name());
  }

  @Test
  public void commentAndReplyOpenTheCommentPage() {
    CommentFragment comments = openComments();
    ListView list = byId(comments.getView(), "list");
    // Clicking a row opens CommentActivity with the comment id as a string extra. A page built
    // from the same intent shows that comment, with emotion codes left as text.
    list.performItemClick(list.getChildAt(0), 0, 0);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(CommentActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("103", intent.getStringExtra("id"));
    CommentActivity page = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    View root = page.getWindow().getDecorView();
    assertEquals("一剑封喉", text(root, "user_name"));
    assertEquals("2024-03-03 13:30", text(root, "time"));
    assertEquals("帮派战太热闹了，每晚八点准时上线[哈哈]", text(root, "comment_content"));

    // The reply count on the second row also opens the page, with id 109 plus a serializable
    // "data" extra.
    byId(list.getChildAt(1), "comment_reply_number").performClick();
    intent = shadowOf(activity).getNextStartedActivity();
    assertEquals("109", intent.getStringExtra("id"));
    assertNotNull(intent.getSerializableExtra("data"));
  }
}
