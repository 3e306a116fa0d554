/*
 * Checks the server for a newer version and offers it. The constructor starts the task, which
 * shows an optional progress dialog, fetches the update URL in the background and parses a Wappper
 * of Version back on the main thread. If the server's versionCode is higher than the installed one
 * and the type is 1, a dialog offers the update. Confirming starts DownloadTask, which saves the
 * package to the external cache and opens it for install through a FileProvider URI. Any failure
 * is only logged, and the user sees nothing.
 */
package com.jg.update;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jg.beam.Version;
import com.jg.beam.Wappper;
import com.jg.utils.HttpUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 向服务器查询最新版本（Wappper<Version>），版本号比本机新时弹出更新对话框（type 1），
 * “立即更新”下载安装包后打开安装
 */
public class CheckUpdateTask extends AsyncTask<Void, Void, String> {
    /**
     * The only type compared; any other type runs the check but never shows a dialog.
     */
    private static final int TYPE_DIALOG = 1;

    private final Context mContext;
    private final int mType;
    private final boolean mShowProgressDialog;
    private ProgressDialog dialog;

    CheckUpdateTask(Context context, int type, boolean showProgressDialog) {
        mContext = context;
        mType = type;
        mShowProgressDialog = showProgressDialog;
        // Each construction runs the check once; an AsyncTask can't be executed twice, so a new
        // check needs a new instance.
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
        // The dialog exists only when mShowProgressDialog was true, hence the null check.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Both a null and an empty reply end here without notice.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            Wappper<Version> reply = new Gson().fromJson(result, new TypeToken<Wappper<Version>>() {
            }.getType());
            // A reply that fails dataNonull ends here, before any version is compared.
            if (!reply.dataNonull()) {
                return;
            }
            int current = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
            // Example: installed versionCode 12 and server 13 with type 1 shows the dialog; a
            // server value of 12 or less shows nothing.
            if (reply.data.versionCode > current && mType == TYPE_DIALOG) {
                showDialog(reply.data.updateMessage, reply.data.url);
            }
        } catch (Exception e) {
            // Parse and package lookup errors are only logged; the user gets no message.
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
                        // The download runs as its own task and shows no progress.
                        new DownloadTask().execute(url);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /** 下载安装包到缓存目录，完成后打开安装 */
    private class DownloadTask extends AsyncTask<String, Void, File> {
        @Override
        protected File doInBackground(String... url) {
            // The file is named after the URL's last path segment in the external cache directory;
            // an existing file with that name is overwritten.
            File apk = new File(mContext.getExternalCacheDir(), Uri.parse(url[0]).getLastPathSegment());
            HttpURLConnection con = null;
            try {
                con = (HttpURLConnection) new URL(url[0]).openConnection();
                // try-with-resources closes both streams before apk is returned, so the file is
                // complete when the installer opens it.
                try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                return apk;
            } catch (Exception e) {
                Log.e("UpdateChecker", "download error", e);
                // Null tells onPostExecute to skip the install.
                return null;
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(File apk) {
            if (apk != null) {
                // The authority must match the FileProvider declared for the app; the read grant
                // lets the installer open a file that sits in this app's cache.
                Uri uri = FileProvider.getUriForFile(mContext, "com.jg.fileprovider", apk);
                mContext.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
        }
    }
}
