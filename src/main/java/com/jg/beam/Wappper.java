/*
 * Generic envelope around a payload of type T: successful and dataNonull accept code 0 only,
 * loseToken reports code 2, and msg is never examined.
 */
package com.jg.beam;

public class Wappper<T> {
    public int code;
    public String msg;
    public T data;

    public boolean successful() {
        return code == 0;
    }

    public boolean dataNonull() {
        return code == 0 && data != null;
    }

    public boolean loseToken() {
        return code == 2;
    }


    @Override
    public String toString() {
        return "Wappper{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }


}
