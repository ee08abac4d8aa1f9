package com.evtelix.owner.util;

import com.evtelix.owner.data.model.UserInfoModel;
import com.evtelix.owner.data.res.VersionInfoRes;

/** Values shared by the whole app while it runs. */
public class CommonData {
    public static String device = "android";
    public static String version = "1.0";
    /** Rows per page of every paged list. */
    public static int pagesize = 20;
    public static String provinceId = "";
    public static UserInfoModel userInfoModel = new UserInfoModel();
    public static VersionInfoRes.VersionInfo versionInfo;
}
