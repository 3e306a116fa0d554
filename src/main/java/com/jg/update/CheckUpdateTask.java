package com.jg.update;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.jg.utils.HttpUrl;

import org.json.JSONObject;

/**
 * 向服务器查询最新版本，版本号比本机新时弹出更新对话框（type 1）
 * 服务器返回 {"code":0,"data":{"versionCode":2,"url":"...","updateMessage":"..."}}
 */
public class CheckUpdateTask extends AsyncTask<Void, Void, String> {
    private static final int TYPE_DIALOG = 1;

    private final Context mContext;
    private final int mType;
    private final boolean mShowProgressDialog;
    private ProgressDialog dialog;

    CheckUpdateTask(Context context, int type, boolean showProgressDialog) {
        mContext = context;
        mType = type;
        mShowProgressDialog = showProgressDialog;
        execute();
    }

    @Override
    protected void onPreExecute() {
        if (mShowProgressDialog) {
            dialog = new ProgressDialog(mContext);
            dialog.setMessage("正在检查新版本...");
            dialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... args) {
        return HttpUtils.get(HttpUrl.BYC_UPDATE_URL);
    }

    @Override
    protected void onPostExecute(String result) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject("data");
            if (json.optInt("code", -1) != 0 || data == null) {
                return;
            }
            int versionCode = data.getInt("versionCode");
            String url = data.getString("url");
            String updateMessage = data.optString("updateMessage");
            int current = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
            if (versionCode > current && mType == TYPE_DIALOG) {
                showDialog(updateMessage, url);
            }
        } catch (Exception e) {
            Log.e("UpdateChecker", "parse version error", e);
        }
    }

    private void showDialog(String content, final String url) {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage(content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
