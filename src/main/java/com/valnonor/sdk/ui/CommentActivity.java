/*
 * Shows one comment passed as the serialized CommentResult row in the Intent extra "data": its
 * author's name, its time and its text, each in its view of the activity_comment layout.
 */
package com.valnonor.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.valnonor.sdk.domain.CommentResult;
import com.valnonor.sdk.util.MResource;

/**
 * 点评详情: 显示传入的那条点评.
 */
public class CommentActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(MResource.getIdByName(this, "layout", "activity_comment"));
    // The extra must be present. Without it, comment is null and the next line throws.
    CommentResult.CBean.ListsBean comment = (CommentResult.CBean.ListsBean) getIntent().getSerializableExtra("data");
    ((TextView) findViewById(MResource.getIdByName(this, "id", "user_name"))).setText(comment.getFull_name());
    ((TextView) findViewById(MResource.getIdByName(this, "id", "time"))).setText(comment.getCreatetime());
    ((TextView) findViewById(MResource.getIdByName(this, "id", "comment_content"))).setText(comment.getContent());
  }
}
