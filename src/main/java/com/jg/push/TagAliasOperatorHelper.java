/*
 * Singleton that applies alias requests: handleAction sets the bean's alias through
 * JPushInterface, under the caller's sequence, only when isAliasAction is true. Any other bean is
 * ignored, and its action field is never read here.
 */
package com.jg.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 通过极光推送设置别名
 */
public class TagAliasOperatorHelper {
    /**
     * Public and static but never changed in this class; handleAction uses the sequence passed to
     * it instead.
     */
    public static int sequence = 1;
    private static TagAliasOperatorHelper mInstance;

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.isAliasAction) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        }
    }
}
