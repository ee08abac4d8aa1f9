package com.evtelix.owner.util;

import android.content.Context;

import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.sp.SpRoomType;

import java.util.ArrayList;
import java.util.List;

/** Room-type labels from the type dictionary stored under "room_type". */
public class RoomUtil {

    /** The label of one type key, or "" when it is not known. */
    public String getRoomType(Context context, String key) {
        SpRoomType types = ShareUtil.getInfo(context, "room_type");
        if (types != null && types.getRoomType() != null) {
            for (KeyValueData data : types.getRoomType()) {
                if (data.getKey().equals(key)) {
                    return data.getValue();
                }
            }
        }
        return "";
    }

    /** The labels of comma-separated type keys, in order, leaving out unknown ones. */
    public List<String> getRoomTypeList(Context context, String keys) {
        List<String> labels = new ArrayList<>();
        if (!StringUtil.isBlank(keys)) {
            for (String key : keys.split(",")) {
                String label = getRoomType(context, key.trim());
                if (!label.equals("")) {
                    labels.add(label);
                }
            }
        }
        return labels;
    }
}
