package com.evtelix.stub;

import static com.evtelix.stub.BackendStub.required;
import static com.evtelix.stub.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maintenance and property managers: the owner's repair records, renters' repair requests and
 * how the owner handles them, and the managers an owner puts in charge of buildings.
 */
class TenementApi {
    private static final int PAGE = 20;
    /** The places a repair is done (0030213), by key. */
    static final Map<String, String> POSITIONS = new LinkedHashMap<>();

    static {
        POSITIONS.put("1", "客厅");
        POSITIONS.put("2", "卧室");
        POSITIONS.put("3", "厨房");
        POSITIONS.put("4", "卫生间");
        POSITIONS.put("5", "阳台");
        POSITIONS.put("6", "公共区域");
    }

    static void register(BackendStub stub) {
        Store store = stub.store;

        stub.on("0030213", (body, session) -> {
            JsonObject labels = new JsonObject();
            POSITIONS.forEach(labels::addProperty);
            return labels;
        });

        // Rooms to choose, grouped by building; qryType 2: every room of the owner, for repairs;
        // qryType 1: the daily rooms free for a guest's check-in.
        stub.on("0010242", (body, session) -> {
            Store.User owner = session.require();
            boolean daily = "1".equals(str(body, "qryType"));
            if (!daily && !"2".equals(str(body, "qryType"))) {
                throw new BackendStub.Failure("不支持的查询类型");
            }
            JsonArray groups = new JsonArray();
            for (Store.Building b : store.buildingsOf(owner)) {
                JsonObject group = new JsonObject();
                group.addProperty("buildingId", b.buildingId);
                group.addProperty("bdName", b.bdName);
                JsonArray rooms = new JsonArray();
                for (Store.Room r : b.rooms) {
                    if (daily && !DailyApi.free(r)) {
                        continue;
                    }
                    JsonObject room = new JsonObject();
                    room.addProperty("roomId", r.roomId);
                    room.addProperty("roomNo", r.roomNo);
                    room.addProperty("rentStatus", r.rentStatus);
                    rooms.add(room);
                }
                group.addProperty("bdRoomCount", rooms.size());
                group.add("bdRooms", rooms);
                if (!daily || rooms.size() > 0) {
                    groups.add(group);
                }
            }
            return groups;
        });

        stub.on("0010704", (body, session) -> {
            Store.User owner = session.require();
            Store.Maintenance m = new Store.Maintenance();
            m.ownerId = owner.userId;
            m.buildingId = number(body, "buildingId");
            m.roomId = number(body, "roomId");
            room(store, owner, m.buildingId, m.roomId);
            m.position = str(body, "position");
            if (!POSITIONS.containsKey(m.position)) {
                throw new BackendStub.Failure("请选择维修位置");
            }
            m.repairType = number(body, "repairType");
            m.rmAssetId = number(body, "rmAssetId");
            m.aName = str(body, "aName");
            m.fee = amount(body, "fee", "请输入金额");
            m.content = required(body, "repairContent", "请输入维修记录");
            if (m.repairType != 1 && m.repairType != 2 || m.aName.isEmpty()) {
                throw new BackendStub.Failure("请输入维修对象");
            }
            m.oldImages = strings(body, "oldImages");
            m.newImages = strings(body, "newImages");
            if (m.oldImages.isEmpty() || m.newImages.isEmpty()) {
                throw new BackendStub.Failure("请上传维修前后的照片");
            }
            m.amId = store.nextId();
            m.dateTime = now();
            store.maintenances.add(0, m);
            return null;
        });

        // The owner's repair records, filtered by type, building or room name, and object name.
        stub.on("0010703", (body, session) -> {
            Store.User owner = session.require();
            String type = str(body, "repairType");
            String where = str(body, "bdRmName");
            String what = str(body, "aName");
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Maintenance m : store.maintenances) {
                Store.Building b = building(store, m.buildingId);
                String roomNo = roomNo(b, m.roomId);
                if (m.ownerId != owner.userId || !type.isEmpty() && !type.equals(m.repairType + "")
                        || !(b.bdName + roomNo).contains(where) || !m.aName.contains(what)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("amId", m.amId);
                row.addProperty("bdName", b.bdName);
                row.addProperty("roomNo", roomNo);
                row.addProperty("aName", m.aName);
                row.addProperty("content", m.content);
                row.addProperty("dateTime", m.dateTime);
                row.addProperty("fee", m.fee);
                row.addProperty("repairType", m.repairType);
                row.addProperty("position", m.position);
                row.addProperty("oldImg", String.join(",", m.oldImages));
                row.addProperty("newImg", String.join(",", m.newImages));
                rows.add(row);
            }
            return page(rows, body);
        });

        // A renter's rooms to report a repair for: those of the leases in force.
        stub.on("0010243", (body, session) -> {
            Store.User renter = session.require();
            JsonArray rooms = new JsonArray();
            for (Store.Lease lease : store.leases) {
                if (lease.renterId == renter.userId && lease.contStatus == 1) {
                    Store.Building b = building(store, lease.buildingId);
                    JsonObject room = new JsonObject();
                    room.addProperty("contId", lease.contId);
                    room.addProperty("buildingId", b.buildingId);
                    room.addProperty("roomId", lease.roomId);
                    room.addProperty("ownerId", b.ownerId);
                    room.addProperty("bdName", b.bdName);
                    room.addProperty("bdAddress", b.bdAddress);
                    room.addProperty("roomNo", roomNo(b, lease.roomId));
                    rooms.add(room);
                }
            }
            return rooms;
        });

        // The renter saves (status 0) or submits (1) a request; a saved draft may be changed.
        stub.on("0010720", (body, session) -> {
            Store.User renter = session.require();
            Store.Repair r = new Store.Repair();
            if (body.has("amId")) {
                r = repair(store, body);
                if (r.renterId != renter.userId || r.status != 0) {
                    throw new BackendStub.Failure("该报修已提交，不能修改");
                }
            }
            String content = required(body, "content", "请输入内容");
            Store.Lease lease = lease(store, renter, number(body, "roomId"));
            if (r.amId == 0) {
                r.amId = store.nextId();
                r.renterId = renter.userId;
                store.repairs.add(0, r);
            }
            r.content = content;
            r.buildingId = lease.buildingId;
            r.roomId = lease.roomId;
            r.ownerId = building(store, lease.buildingId).ownerId;
            r.oldImages = strings(body, "oldImages");
            r.status = number(body, "status") == 1 ? 1 : 0;
            r.dateTime = now();
            return null;
        });

        // Requests: interfaceType 1 those sent to the owner (no drafts), 2 the renter's own.
        stub.on("0010718", (body, session) -> {
            Store.User user = session.require();
            boolean owner = "1".equals(str(body, "interfaceType"));
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Repair r : store.repairs) {
                if (owner ? r.ownerId == user.userId && r.status != 0 : r.renterId == user.userId) {
                    rows.add(request(store, r));
                }
            }
            return page(rows, body);
        });

        stub.on("0010719", (body, session) -> {
            Store.User user = session.require();
            Store.Repair r = visible(repair(store, body), user);
            Store.User renter = user(store, r.renterId);
            JsonObject detail = request(store, r);
            detail.addProperty("ownerId", r.ownerId);
            detail.addProperty("tenantName", renter.nickName);
            detail.addProperty("phone", renter.phone);
            detail.addProperty("fee", r.fee);
            detail.addProperty("repairContent", r.repairContent);
            detail.addProperty("repairTime", r.repairTime);
            detail.add("oldImages", BackendStub.array(r.oldImages));
            return detail;
        });

        // The owner handles a submitted request: status 2 still being handled, 3 done.
        stub.on("0010717", (body, session) -> {
            Store.User owner = session.require();
            Store.Repair r = repair(store, body);
            if (r.ownerId != owner.userId || r.status == 0) {
                throw new BackendStub.Failure("报修记录不存在");
            }
            String fee = amount(body, "fee", "请输入报修费用");
            r.repairContent = required(body, "repairContent", "请输入维修结果");
            r.fee = Float.parseFloat(fee);
            r.status = number(body, "status") == 3 ? 3 : 2;
            r.repairTime = now();
            return null;
        });

        // The renter deletes a draft; the owner deletes a finished request.
        stub.on("0010721", (body, session) -> {
            Store.User user = session.require();
            Store.Repair r = repair(store, body);
            if (!(r.renterId == user.userId && r.status == 0 || r.ownerId == user.userId && r.status == 3)) {
                throw new BackendStub.Failure("只能删除草稿或已完成的报修");
            }
            store.repairs.remove(r);
            return null;
        });

        // A user to make a property manager, found by phone.
        stub.on("0010111", (body, session) -> {
            session.require();
            Store.User agent = store.usersByPhone.get(str(body, "keyWords"));
            if (agent == null) {
                throw new BackendStub.Failure("未找到该手机号的用户");
            }
            return admin(agent);
        });

        // The owner's property managers: users in charge of at least one of the owner's buildings.
        stub.on("0010246", (body, session) -> {
            Store.User owner = session.require();
            List<JsonObject> rows = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (Store.Agency a : store.agencies) {
                if (a.ownerId == owner.userId && !seen.contains(a.agentId)) {
                    seen.add(a.agentId);
                    rows.add(admin(user(store, a.agentId)));
                }
            }
            return page(rows, body);
        });

        // The owner's buildings, checked where the manager is in charge of them.
        stub.on("0010247", (body, session) -> {
            Store.User owner = session.require();
            int agentId = number(body, "agentId");
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Building b : store.buildingsOf(owner)) {
                Store.Agency a = agency(store, owner, agentId, b.buildingId);
                JsonObject row = new JsonObject();
                row.addProperty("id", a == null ? null : a.id + "");
                row.addProperty("buildingId", b.buildingId + "");
                row.addProperty("bdName", b.bdName);
                row.addProperty("selectStatus", a == null ? 0 : 1);
                rows.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("resources", page(rows, body));
            return answer;
        });

        // Saves the manager's buildings: selectStatus 1 adds one, -1 removes one, 0 keeps it.
        stub.on("0010248", (body, session) -> {
            Store.User owner = session.require();
            Store.User agent = user(store, number(body, "agentId"));
            for (JsonElement e : body.getAsJsonArray("resources")) {
                JsonObject res = e.getAsJsonObject();
                int buildingId = number(res, "buildingId");
                Store.Building b = building(store, buildingId);
                if (b.ownerId != owner.userId) {
                    throw new BackendStub.Failure("楼栋不存在");
                }
                Store.Agency a = agency(store, owner, agent.userId, buildingId);
                int change = number(res, "selectStatus");
                if (change == 1 && a == null) {
                    a = new Store.Agency();
                    a.id = store.nextId();
                    a.ownerId = owner.userId;
                    a.agentId = agent.userId;
                    a.buildingId = buildingId;
                    store.agencies.add(a);
                } else if (change == -1 && a != null) {
                    store.agencies.remove(a);
                }
            }
            role(store, agent);
            return null;
        });

        stub.on("0010249", (body, session) -> {
            Store.User owner = session.require();
            Store.User agent = user(store, number(body, "agentId"));
            if (!store.agencies.removeIf(a -> a.ownerId == owner.userId && a.agentId == agent.userId)) {
                throw new BackendStub.Failure("该物管不存在");
            }
            role(store, agent);
            return null;
        });
    }

    /** A user in charge of any building holds the PROPERTY role, which login answers. */
    private static void role(Store store, Store.User agent) {
        agent.enables.remove("PROPERTY");
        for (Store.Agency a : store.agencies) {
            if (a.agentId == agent.userId) {
                agent.enables.add("PROPERTY");
                return;
            }
        }
    }

    private static JsonObject admin(Store.User user) {
        JsonObject admin = new JsonObject();
        admin.addProperty("agentId", user.userId);
        admin.addProperty("name", user.nickName);
        admin.addProperty("phone", user.phone);
        return admin;
    }

    private static Store.Agency agency(Store store, Store.User owner, int agentId, int buildingId) {
        for (Store.Agency a : store.agencies) {
            if (a.ownerId == owner.userId && a.agentId == agentId && a.buildingId == buildingId) {
                return a;
            }
        }
        return null;
    }

    private static Store.User user(Store store, int userId) throws BackendStub.Failure {
        for (Store.User u : store.usersByPhone.values()) {
            if (u.userId == userId) {
                return u;
            }
        }
        throw new BackendStub.Failure("用户不存在");
    }

    private static Store.Building building(Store store, int buildingId) throws BackendStub.Failure {
        for (Store.Building b : store.buildings) {
            if (b.buildingId == buildingId) {
                return b;
            }
        }
        throw new BackendStub.Failure("楼栋不存在");
    }

    /** The owner's room, or the refusal the room picker's check shows. */
    private static Store.Room room(Store store, Store.User owner, int buildingId, int roomId) throws BackendStub.Failure {
        for (Store.Building b : store.buildingsOf(owner)) {
            for (Store.Room r : b.rooms) {
                if (b.buildingId == buildingId && r.roomId == roomId) {
                    return r;
                }
            }
        }
        throw new BackendStub.Failure("请选择房间");
    }

    /** The renter's lease in force on the room, or the refusal the room picker's check shows. */
    private static Store.Lease lease(Store store, Store.User renter, int roomId) throws BackendStub.Failure {
        for (Store.Lease l : store.leases) {
            if (l.renterId == renter.userId && l.roomId == roomId && l.contStatus == 1) {
                return l;
            }
        }
        throw new BackendStub.Failure("请选择房间");
    }

    static String roomNo(Store.Building b, int roomId) {
        for (Store.Room r : b.rooms) {
            if (r.roomId == roomId) {
                return r.roomNo;
            }
        }
        return "";
    }

    private static Store.Repair repair(Store store, JsonObject body) throws BackendStub.Failure {
        int amId = number(body, "amId");
        for (Store.Repair r : store.repairs) {
            if (r.amId == amId) {
                return r;
            }
        }
        throw new BackendStub.Failure("报修记录不存在");
    }

    /** What the request list and the request's detail both answer. */
    private static JsonObject request(Store store, Store.Repair r) throws BackendStub.Failure {
        Store.Building b = building(store, r.buildingId);
        JsonObject row = new JsonObject();
        row.addProperty("amId", r.amId);
        row.addProperty("buildingId", r.buildingId);
        row.addProperty("roomId", r.roomId);
        row.addProperty("bdName", b.bdName);
        row.addProperty("roomNo", roomNo(b, r.roomId));
        row.addProperty("dateTime", r.dateTime);
        row.addProperty("content", r.content);
        row.addProperty("status", r.status);
        return row;
    }

    /** The renter sees their own requests, the owner the submitted ones about their rooms. */
    private static Store.Repair visible(Store.Repair r, Store.User user) throws BackendStub.Failure {
        if (r.renterId == user.userId || r.ownerId == user.userId && r.status != 0) {
            return r;
        }
        throw new BackendStub.Failure("报修记录不存在");
    }

    private static String amount(JsonObject body, String key, String message) throws BackendStub.Failure {
        String value = required(body, key, message);
        try {
            if (Double.parseDouble(value) < 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new BackendStub.Failure("金额格式不正确");
        }
        return value;
    }

    private static int number(JsonObject body, String key) {
        String value = str(body, key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static List<String> strings(JsonObject body, String key) {
        List<String> list = new ArrayList<>();
        if (body.has(key) && body.get(key).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(key)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    private static JsonArray page(List<JsonObject> rows, JsonObject body) {
        int from = Math.min(rows.size(), number(body, "pageNo") * PAGE);
        return BackendStub.array(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
