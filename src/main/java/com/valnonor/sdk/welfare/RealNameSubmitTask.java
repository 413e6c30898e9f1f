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
  protected ResultCode submitRealName(Void... paramVarArgs)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put("i", ValnonorSDKAppService.userInfo.username);
      localJSONObject.put("r", realName);
      localJSONObject.put("id", idCard);
      localJSONObject.put("g", ValnonorSDKAppService.gameId);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return ApiClient.getInstance(callback.parentListener.fragment.getActivity()).realNameAuth(localJSONObject.toString());
  }

  protected void applyResult(ResultCode paramResultCode)
  {
    super.onPostExecute(paramResultCode);
    if (paramResultCode.code == 1)
    {
      ValnonorSDKAppService.nrz = Integer.valueOf(paramResultCode.nrz);
      ValnonorSDKAppService.frz = Integer.valueOf(paramResultCode.frz);
      ValnonorSDKAppService.lmit = Double.valueOf(paramResultCode.lmit);
      callback.dialog.dismiss();
      return;
    }
    Toast.makeText(callback.parentListener.fragment.getActivity(), "" + paramResultCode.data, 0).show();
  }

  @Override
  @SuppressLint({"WrongThread"})
  protected Object doInBackground(Object[] paramVarArgs)
  {
    return submitRealName((Void[])paramVarArgs);
  }

  @Override
  protected void onPostExecute(Object paramObject)
  {
    applyResult((ResultCode)paramObject);
  }
}
