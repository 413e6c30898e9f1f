/*
 * AsyncTask that submits real-name data. In the background it builds a JSON body and sends it
 * through ApiClient.realNameAuth. On the UI thread it applies the returned ResultCode. Success
 * copies the nrz, frz and lmit values into ValnonorSDKAppService and closes the dialog. Any other
 * code keeps the dialog open and toasts the server's message.
 */
package com.valnonor.sdk.welfare;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.widget.Toast;

import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.domain.ResultCode;
import com.valnonor.sdk.util.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

class RealNameSubmitTask extends AsyncTask {
  final RealNameSubmitCallback callback;
  final String realName;
  final String idCard;

  RealNameSubmitTask(RealNameSubmitCallback callback, String realName, String idCard) {
    this.callback = callback;
    this.realName = realName;
    this.idCard = idCard;
  }

  @SuppressLint({"WrongThread"})
  protected ResultCode submitRealName(Void... voids)
  {
    JSONObject json = new JSONObject();
    try
    {
      // Body keys: "i" holds the username, "r" the real name, "id" the ID card number and "g" the
      // game id.
      json.put("i", ValnonorSDKAppService.userInfo.username);
      json.put("r", realName);
      json.put("id", idCard);
      json.put("g", ValnonorSDKAppService.gameId);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return ApiClient.getInstance(callback.parentListener.fragment.getActivity()).realNameAuth(json.toString());
  }

  protected void applyResult(ResultCode result)
  {
    super.onPostExecute(result);
    if (result.code == 1)
    {
      ValnonorSDKAppService.nrz = result.nrz;
      ValnonorSDKAppService.frz = result.frz;
      ValnonorSDKAppService.lmit = result.lmit;
      callback.dialog.dismiss();
      return;
    }
    Toast.makeText(callback.parentListener.fragment.getActivity(), "" + result.data, Toast.LENGTH_SHORT).show();
  }

  @Override
  @SuppressLint({"WrongThread"})
  protected Object doInBackground(Object[] objects)
  {
    return submitRealName((Void[])objects);
  }

  @Override
  protected void onPostExecute(Object result)
  {
    applyResult((ResultCode)result);
  }
}
