package com.evtelix.stub;

import static com.evtelix.stub.BackendStub.required;
import static com.evtelix.stub.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Meter reading: a room's water (type 3) and electricity (type 4) readings, one room at a time or
 * a whole building's meters of one type, meter changes and corrected readings, and their records.
 * Each record's figure is where the next reading starts; a change restarts from the new meter's.
 */
class MeterApi {
    private static final int WATER = 3, ELECTRICITY = 4;

    static void register(BackendStub stub) {
        Store store = stub.store;

        stub.on("0010241", stub.handler("0010204"));

        stub.on("0010229", (body, session) -> {
            Store.Room r = RoomApi.room(store, session.require(), str(body, "roomId"));
            JsonObject groups = new JsonObject();
            for (int type = WATER; type <= ELECTRICITY; type++) {
                JsonArray rows = new JsonArray();
                // Newest first.
                for (int i = store.readings.size() - 1; i >= 0; i--) {
                    Store.Reading m = store.readings.get(i);
                    if (m.roomId == r.roomId && m.type == type) {
                        JsonObject row = new JsonObject();
                        row.addProperty("recordId", m.recordId);
                        row.addProperty("createTime", m.createTime);
                        row.addProperty("digit", m.digit);
                        row.addProperty("oldDigit", m.oldDigit);
                        row.addProperty("optType", m.optType);
                        rows.add(row);
                    }
                }
                groups.add(type + "", rows);
            }
            return answer("meterRecords", groups);
        });

        stub.on("0010230", (body, session) -> {
            Store.Room r = RoomApi.room(store, session.require(), str(body, "roomId"));
            JsonArray records = new JsonArray();
            for (int type = WATER; type <= ELECTRICITY; type++) {
                Store.Reading last = last(store, r.roomId, type);
                JsonObject row = new JsonObject();
                row.addProperty("preDigit", figure(last));
                row.addProperty("digit", figure(last));
                row.addProperty("recordId", last == null ? 0 : last.recordId);
                records.add(row);
            }
            return answer("metersRecords", records);
        });

        stub.on("0010231", (body, session) -> {
            Store.User owner = session.require();
            Store.Room r = RoomApi.room(store, owner, str(body, "roomId"));
            for (JsonElement e : body.getAsJsonArray("metersDigits")) {
                JsonObject entry = e.getAsJsonObject();
                int type = (int) digit(entry, "type", "抄表类型有误");
                double digit = digit(entry, "digit", type == WATER ? "请输入水表读数" : "请输入电表读数");
                Store.Reading after = last(store, r.roomId, type);
                if (!str(entry, "recordId").equals("0") && !str(entry, "recordId").isEmpty()) {
                    after = record(store, owner, str(entry, "recordId"));
                    if (after.roomId != r.roomId || after.type != type) {
                        throw new BackendStub.Failure("抄表记录不存在");
                    }
                }
                read(store, r.roomId, type, figure(after), digit, owner);
            }
            return null;
        });

        stub.on("0010233", (body, session) -> {
            Store.Building b = RoomApi.building(store, session.require(), str(body, "buildingId"));
            int type = str(body, "type").equals(WATER + "") ? WATER : ELECTRICITY;
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Room r : b.rooms) {
                Store.Reading read = readThisMonth(store, r.roomId, type);
                JsonObject row = new JsonObject();
                row.addProperty("roomId", r.roomId);
                row.addProperty("roomNo", r.roomNo);
                row.addProperty("prevDigit", read != null ? read.oldDigit : figure(last(store, r.roomId, type)));
                row.addProperty("digit", read != null ? read.digit : figure(last(store, r.roomId, type)));
                row.addProperty("readMeter", read != null);
                rows.add(row);
            }
            return answer("meterRecords", BackendStub.page(rows, body));
        });

        stub.on("0010234", (body, session) -> {
            Store.User owner = session.require();
            Store.Building b = RoomApi.building(store, owner, str(body, "buildingId"));
            int type = (int) digit(body, "type", "抄表类型有误");
            for (JsonElement e : body.getAsJsonArray("meterDigits")) {
                JsonObject entry = e.getAsJsonObject();
                Store.Room r = RoomApi.room(store, owner, str(entry, "roomId"));
                if (r.buildingId != b.buildingId) {
                    throw new BackendStub.Failure("房间不存在");
                }
                if (readThisMonth(store, r.roomId, type) == null) {
                    double digit = digit(entry, "digit", "请输入" + r.roomNo + "的读数");
                    read(store, r.roomId, type, figure(last(store, r.roomId, type)), digit, owner);
                }
            }
            return null;
        });

        stub.on("0010239", (body, session) -> {
            Store.Room r = RoomApi.room(store, session.require(), str(body, "roomId"));
            Store.Reading last = last(store, r.roomId, (int) digit(body, "type", "抄表类型有误"));
            if (last == null) {
                throw new BackendStub.Failure("该房间还没有抄表记录，请先抄表");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("oldDigit", last.digit);
            answer.addProperty("recordId", last.recordId);
            return answer;
        });

        stub.on("0010232", (body, session) -> {
            Store.User owner = session.require();
            Store.Reading before = record(store, owner, str(body, "recordId"));
            double oldDigit = digit(body, "oldDigit", "请输入旧表读数");
            double digit = digit(body, "digit", "请输入新表读数");
            String remark = required(body, "remark", "请输入备注信息");
            String oldImage = required(body, "oldImage", "请拍摄旧表照片");
            String image = required(body, "image", "请拍摄新表照片");
            Store.Reading m = read(store, before.roomId, before.type, oldDigit, digit, owner);
            m.optType = str(body, "optType").equals("1") ? 1 : 2;
            m.result = m.optType == 1 ? "换表" : "读数更正";
            m.remark = remark;
            m.oldImage = oldImage;
            m.image = image;
            return null;
        });

        stub.on("0010235", (body, session) -> {
            Store.User user = session.require();
            Store.Reading m = find(store, str(body, "recordId"));
            if (!rents(store, user, m.roomId)) {
                RoomApi.room(store, user, m.roomId + "");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("oldDigit", m.oldDigit);
            answer.addProperty("digit", m.digit);
            answer.addProperty("remark", m.remark);
            answer.addProperty("result", m.result);
            answer.addProperty("createTime", m.createTime);
            answer.addProperty("image", m.image);
            answer.addProperty("oldImage", m.oldImage);
            return answer;
        });
    }

    private static JsonObject answer(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add(key, value);
        return answer;
    }

    /** Stores a reading of a room's meter, from the figure before to the one read now. */
    private static Store.Reading read(Store store, int roomId, int type, double oldDigit, double digit, Store.User by) {
        Store.Reading m = new Store.Reading();
        m.recordId = store.nextId();
        m.roomId = roomId;
        m.type = type;
        m.oldDigit = oldDigit;
        m.digit = digit;
        m.optUserId = by.userId;
        m.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        store.readings.add(m);
        return m;
    }

    /** The room's latest record of this meter, or null. */
    static Store.Reading last(Store store, int roomId, int type) {
        Store.Reading last = null;
        for (Store.Reading m : store.readings) {
            last = m.roomId == roomId && m.type == type ? m : last;
        }
        return last;
    }

    /** The meter's figure now: that of its latest record, 0 for a meter never read. */
    private static double figure(Store.Reading last) {
        return last == null ? 0 : last.digit;
    }

    /** This month's reading of the meter in a whole-building round, or null while it is unread. */
    private static Store.Reading readThisMonth(Store store, int roomId, int type) {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        Store.Reading read = null;
        for (Store.Reading m : store.readings) {
            read = m.roomId == roomId && m.type == type && m.optType == 0 && m.createTime.startsWith(month) ? m : read;
        }
        return read;
    }

    private static Store.Reading find(Store store, String recordId) throws BackendStub.Failure {
        for (Store.Reading m : store.readings) {
            if ((m.recordId + "").equals(recordId)) {
                return m;
            }
        }
        throw new BackendStub.Failure("抄表记录不存在");
    }

    /** A record of one of the owner's rooms. */
    private static Store.Reading record(Store store, Store.User owner, String recordId) throws BackendStub.Failure {
        Store.Reading m = find(store, recordId);
        RoomApi.room(store, owner, m.roomId + "");
        return m;
    }

    /** Whether the user rents the room under a lease in force. */
    private static boolean rents(Store store, Store.User user, int roomId) {
        for (Store.Lease l : store.leases) {
            if (l.roomId == roomId && l.renterId == user.userId && l.contStatus == 1) {
                return true;
            }
        }
        return false;
    }

    /** A meter figure (or type) of the request: refused when blank, negative or no number. */
    private static double digit(JsonObject body, String key, String message) throws BackendStub.Failure {
        try {
            double value = Double.parseDouble(required(body, key, message));
            if (value < 0) {
                throw new NumberFormatException();
            }
            return value;
        } catch (NumberFormatException e) {
            throw new BackendStub.Failure(message);
        }
    }
}
