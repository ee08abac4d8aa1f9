/*
 * Response whose body is a list of tables, each with a title row and data rows of strings.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class AssertSummaryRes extends CommonRes {
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * Each inner list is one row; nothing here checks its length against title.
         */
        private List<List<String>> data;
        private List<String> title;

        public List<List<String>> getData() {
            return data;
        }

        public List<String> getTitle() {
            return title;
        }
    }
}
