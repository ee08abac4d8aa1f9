/*
 * Holds a reply whose body lists notices, each with a creation time, a link, a short content
 * string and a title.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class NoticeRes extends CommonRes {
    private NoticeRes.BodyBean body;

    public NoticeRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<NoticeRes.BodyBean.NoticeBean> records;

        public List<NoticeRes.BodyBean.NoticeBean> getRecords() {
            return records;
        }

        public static class NoticeBean {
            /**
             * createTime is a string and is null when absent.
             */
            private String createTime;
            /**
             * link is the raw string the server sent; nothing here checks or resolves it.
             */
            private String link;
            private String shortContent;
            private String title;

            public String getCreateTime() {
                return createTime;
            }

            public String getLink() {
                return link;
            }

            public String getShortContent() {
                return shortContent;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
