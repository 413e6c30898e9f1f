/*
 * Collects a name and an ID-card number but leaves all checking and closing to its
 * RealNameListener. The sure button passes both trimmed texts to onSubmit, and any other click
 * calls onClose. The dialog never dismisses itself. The listener must be set before the user can
 * click, because each click calls it without a null check.
 */
package com.valnonor.sdk.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.valnonor.sdk.util.MResource;

/**
 * Asks for the player's real name and ID-card number; its listener checks and submits them.
 */
public class RealNameDialog extends AlertDialog implements View.OnClickListener {

  private RealNameListener listener;
  private EditText nameText;
  private EditText idCardText;

  public RealNameDialog(Context context) {
    super(context);
  }

  public void setListener(RealNameListener listener) {
    this.listener = listener;
  }

  private int id(String name) {
    return MResource.getIdByName(getContext(), "id", name);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(MResource.getIdByName(getContext(), "layout", "real_name_dialog"));
    nameText = findViewById(id("et_username"));
    idCardText = findViewById(id("et_identify"));
    findViewById(id("btn_sure")).setOnClickListener(this);
    findViewById(id("btn_cancel")).setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == id("btn_sure")) {
      listener.onSubmit(nameText.getText().toString().trim(), idCardText.getText().toString().trim());
      return;
    }
    listener.onClose();
  }
}
