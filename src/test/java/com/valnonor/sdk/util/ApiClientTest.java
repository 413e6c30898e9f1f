package com.valnonor.sdk.util;

import android.content.Context;

import com.valnonor.sdk.SdkTestBase;
import com.valnonor.sdk.domain.CommentResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends SdkTestBase {

  @Test
  public void commentPagesComeParsedAndSortedByLikesAndAFailedCallGivesNull() {
    ApiClient client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
    CommentResult first = client.getCommentList(1, "1");
    assertEquals(1, first.getC().getNow_page());
    assertEquals(2, first.getC().getTotal_page());
    List<CommentResult.CBean.ListsBean> comments = first.getC().getLists();
    assertEquals(10, comments.size());
    for (int i = 1; i < comments.size(); i++) {
      assertTrue(comments.get(i - 1).getGood() >= comments.get(i).getGood());
    }
    CommentResult second = client.getCommentList(2, "1");
    assertEquals(2, second.getC().getNow_page());
    assertTrue(second.getC().getLists().get(0).getGood() <= comments.get(9).getGood());

    server.stop();
    assertNull(client.getCommentList(1, "1"));
  }

  @Test
  public void md5IsLowerCaseHexAndResourcesResolveByName() {
    assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
    Context app = RuntimeEnvironment.getApplication();
    assertNotEquals(0, MResource.getIdByName(app, "layout", "fragment_welfare"));
    assertEquals(0, MResource.getIdByName(app, "layout", "no_such_layout"));
  }
}
