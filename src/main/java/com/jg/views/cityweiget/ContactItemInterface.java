/*
 * Contract for list items that provide a sort index string and display text.
 */
package com.jg.views.cityweiget;

public interface ContactItemInterface {
    /**
     * 获取数据索引
     */
    public String getItemForIndex();

    /**
     * 获取需要展示的名称
     */
    public String getDisplayInfo();
}
