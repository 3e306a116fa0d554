/*
 * Persists Java-serializable objects in one private SharedPreferences file by writing them with
 * ObjectOutputStream and storing the bytes as a Base64 string under a key; readObject reverses
 * that. The preferences handle and a single editor are created in the constructor and reused by
 * every save. The two hex helpers do not touch the preferences: they convert between byte arrays
 * and upper-case, two-digit-per-byte hex text.
 */
package com.jg.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 
 * 此类描述的是：SharePreference操作工具类
 */
public class SharePreferenceTools {

    private SharedPreferences sp;
    /**
     * One editor is obtained once and shared by every saveObject call, and each save commits
     * through it.
     */
    private SharedPreferences.Editor editor;
    private String name = "jiaoxiao";
    private int mode = Context.MODE_PRIVATE;

    public SharePreferenceTools(Context context) {
        sp = context.getSharedPreferences(name, mode);
        editor = sp.edit();
    }

    /**
     * Only Serializable objects can be written. For any other object, writeObject throws an
     * IOException, which is logged, and nothing is stored under the key. commit writes
     * synchronously, so the value is on disk when the method returns.
     */
    public void saveObject(String key, Object object) {

        ObjectOutputStream objectOutputStream = null;
        try {
            // 创建byte数组输出流
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // 创建对象输出流
            objectOutputStream = new ObjectOutputStream(out);
            // 写入对象
            objectOutputStream.writeObject(object);
            // 将序列化后的数据转为Base64字符串保存
            String bjStr = Base64.encodeToString(out.toByteArray(),
                    Base64.DEFAULT);
            editor.putString(key, bjStr);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("", "保存obj失败");
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.flush();
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * byte2hex
     * 
     * @return String
     */
    public String bytesToHexString(byte[] bArray) {

        if (bArray == null) {
            return null;
        }

        if (bArray.length == 0) {
            return "";
        }

        StringBuffer sb = new StringBuffer(bArray.length);

        String sTemp;

        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255, so -1 becomes 255 and prints as
            // "ff" rather than "ffffffff".
            sTemp = Integer.toHexString(0xFF & bArray[i]);

            // Pads single-digit values: byte 5 gives "5" and becomes "05", so every byte takes
            // exactly two characters.
            if (sTemp.length() < 2) {
                sb.append(0);
            }

            sb.append(sTemp.toUpperCase());
        }

        return sb.toString();
    }

    /**
     * Returns null when the key is absent or the stored string is empty. It also returns null when
     * reading the stream throws a StreamCorruptedException, another IOException or a
     * ClassNotFoundException, since those are only printed.
     */
    public Object readObject(String key) {
        ObjectInputStream ois = null;
        Object obj = null;
        /*
         * 将存在的对象进行反序列化得到该对象
         */
        try {
            if (sp.contains(key)) {
                String bjStr = sp.getString(key, ""); // 得到存储的byte
                if (TextUtils.isEmpty(bjStr)) {
                    return obj;
                }
                byte[] buf = Base64.decode(bjStr, Base64.DEFAULT);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                        buf);
                ois = new ObjectInputStream(byteArrayInputStream);
                obj = ois.readObject();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException ei) {
                    ei.printStackTrace();
                }
            }
        }
        
        return obj;
    }

    /**
     * 字符串转换成10进制字节数组
     * 
     * @param str
     *            hex字符串
     */
    public byte[] stringToBytes(String str) {

        byte[] retData;

        str = str.toUpperCase().trim();

        // An odd length cannot form whole bytes, so the method returns null. Upper-casing first
        // lets lower-case hex digits pass the checks below.
        if (str.length() % 2 != 0) {
            return null;
        } else {
            retData = new byte[str.length() / 2];

            for (int i = 0; i < str.length(); i++) {
                int intCh1;
                int intCh2;
                int intCh;
                char cbyte = str.charAt(i);
                if (cbyte >= '0' && cbyte <= '9') {
                    intCh1 = (cbyte - 48) * 16;
                } else if (cbyte >= 'A' && cbyte <= 'F') {
                    // Subtracting 55 maps 'A'..'F' to 10..15, because 'A' is 65; any other
                    // character makes the method return null.
                    intCh1 = (cbyte - 55) * 16;
                } else {
                    return null;
                }

                i++;
                cbyte = str.charAt(i);

                if (cbyte >= '0' && cbyte <= '9') {
                    intCh2 = cbyte - 48;
                } else if (cbyte >= 'A' && cbyte <= 'F') {
                    intCh2 = cbyte - 55;
                } else {
                    return null;
                }

                intCh = intCh1 + intCh2;

                // The index advances twice per byte, so i is odd here and i / 2 is the pair's
                // index. For "0A": '0' gives 0*16, 'A' gives 10, and 10 is stored at 1/2 = 0.
                retData[i / 2] = (byte) intCh;
            }
        }

        return retData;
    }
}
