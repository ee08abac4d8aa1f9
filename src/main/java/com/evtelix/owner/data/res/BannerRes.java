/*
 * Response whose body wraps an ArrayList of ADInfo records; the getter hands out that list itself,
 * not a copy.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.view.imagecycleview.ADInfo;
import java.util.ArrayList;

public class BannerRes extends CommonRes {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private ArrayList<ADInfo> records;

        public ArrayList<ADInfo> getRecords() {
            return records;
        }
    }
}
