// Stand-in for com.zhy.http.okhttp (okhttputils): reply parsed with Gson into the subclass's type argument T.
package com.zhy.http.okhttp.callback;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /**
     * okhttputils leaves this method abstract; this stub instead gives it a default that reads the
     * body and parses it with Gson into the resolved type argument.
     */
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), resultType());
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Follows the superclass chain from the concrete class up to Callback, binding each type variable. */
    private Type resultType() {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = getClass(); c != Callback.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                TypeVariable<?>[] vars = c.getSuperclass().getTypeParameters();
                Type[] args = ((ParameterizedType) s).getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = bound.get(args[i]);
                    bound.put(vars[i], arg != null ? arg : args[i]);
                }
            }
        }
        Type t = bound.get(Callback.class.getTypeParameters()[0]);
        return t == null || t instanceof TypeVariable ? Object.class : t;
    }
}
