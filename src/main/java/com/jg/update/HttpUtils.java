/*
 * Performs a blocking HTTP GET on the given URL and returns the whole response body as one string,
 * or null when any step throws. The connection, stream and reader are opened in order inside the
 * try and released in the finally block whether or not reading succeeded.
 */
package com.jg.update;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    public static String get(String url) {
        String result = null;


        HttpURLConnection con = null;
        InputStream inputStream = null;
        BufferedReader br = null;

        try {
            URL urlObj = new URL(url);
            con = (HttpURLConnection) urlObj.openConnection();
            con.setRequestMethod("GET");
            inputStream = con.getInputStream();
            br = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String s;
            // readLine strips line terminators, so a multi-line body comes back joined with no
            // separators between lines.
            while ((s = br.readLine()) != null) {
                sb.append(s);
            }
            result = sb.toString();
        } catch (Exception e) {
            // Every exception, including the IOException that getInputStream raises for an error
            // status, is logged and swallowed, which leaves result null for the caller.
            Log.e("UpdateChecker", "http post error");
        } finally {
            // Closing the reader also closes the wrapped stream, so the second close below finds
            // it already closed; each close is guarded by its own null check because an early
            // failure can leave any of the three unset.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }

            if (con != null) {
                con.disconnect();
            }
        }
        return result;
    }
}
