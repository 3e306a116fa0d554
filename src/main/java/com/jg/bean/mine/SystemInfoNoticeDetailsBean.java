/*
 * Holds the parsed system-message list reply: a code, then a data block with the unread marker and
 * the message rows. Fields have only getters, so they are filled by reflection. The rows are
 * Serializable, so a single row can be put whole into an Intent or Bundle extra.
 */
package com.jg.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * 系统消息 list reply: code "0" is success; not_is_see lists the unread ids.
 */
public class SystemInfoNoticeDetailsBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single string, not a list, even though per the class comment it stands for the unread
         * ids.
         */
        private String not_is_see;
        private List<ListBean> list;

        public String getNot_is_see() {
            return not_is_see;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field is a String, so marking the row Serializable is enough for it to be
         * serialized whole.
         */
        public static class ListBean implements Serializable {

            private String news_id;
            private String title;
            private String content_details;
            private String img_title_path;
            private String url;
            private String create_time;
            private String is_see;
            private String jump_type;

            public String getNews_id() {
                return news_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent_details() {
                return content_details;
            }

            public String getImg_title_path() {
                return img_title_path;
            }

            public String getUrl() {
                return url;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getIs_see() {
                return is_see;
            }

            public String getJump_type() {
                return jump_type;
            }
        }
    }
}
