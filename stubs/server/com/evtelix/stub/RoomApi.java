package com.evtelix.stub;

import static com.evtelix.stub.BackendStub.str;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Buildings and rooms: add (one by one or batch-generated), list, edit, delete, stop and resume,
 * publish and withdraw listings; the region table, the room-type and orientation dictionaries,
 * and the reverse geocoding the map screen asks for.
 */
class RoomApi {
    /** Rooms a page of 0010206 holds (the app's CommonData.pagesize). */
    private static final int PAGE = 20;

    static void register(BackendStub stub) {
        Store store = stub.store;

        stub.on("0030203", (body, session) -> dictionary("1", "单间", "2", "一室一厅", "3", "两室一厅", "4", "三室一厅"));
        stub.on("0030204", (body, session) -> dictionary("1", "朝东", "2", "朝南", "3", "朝西", "4", "朝北", "5", "南北通透"));
        stub.on("0020001", (body, session) -> {
            JsonArray provinces = new JsonArray();
            for (JsonElement p : REGIONS) {
                String id = p.getAsJsonObject().get("id").getAsString();
                if (str(body, "provinceId").isEmpty() || str(body, "provinceId").equals(id)) {
                    provinces.add(p);
                }
            }
            return provinces;
        });

        stub.on("0010202", (body, session) -> {
            Store.User owner = session.require();
            require(body, "bdName", "请输入楼栋名称");
            require(body, "bdAddress", "请输入地址");
            require(body, "floorsQuan", "请输入总楼层数");
            Store.Building b;
            if (str(body, "buildingId").isEmpty()) {
                b = new Store.Building();
                b.buildingId = store.nextId();
                b.ownerId = owner.userId;
                store.buildings.add(b);
            } else {
                b = building(store, owner, str(body, "buildingId"));
            }
            b.bdName = str(body, "bdName");
            b.bdAddress = str(body, "bdAddress");
            b.floorsQuan = (int) num(body, "floorsQuan", "总楼层数");
            b.rentType = (int) num(body, "rentType", "出租类型");
            b.provinceId = str(body, "provinceId");
            place(b, body);
            JsonObject answer = new JsonObject();
            answer.addProperty("buildingId", b.buildingId);
            answer.addProperty("bdName", b.bdName);
            answer.addProperty("bdAddress", b.bdAddress);
            if (body.has("bdRoomsRule")) {
                answer.add("bdRooms", generate(body.getAsJsonObject("bdRoomsRule")));
            }
            return answer;
        });

        stub.on("0010203", (body, session) -> {
            Store.Building b = building(store, session.require(), str(body, "buildingId"));
            List<Store.Room> made = new ArrayList<>();
            for (JsonElement f : body.getAsJsonArray("bdRooms")) {
                JsonObject floor = f.getAsJsonObject();
                for (JsonElement no : floor.getAsJsonArray("floorRooms")) {
                    Store.Room r = new Store.Room();
                    r.roomNo = no.getAsString();
                    r.floor = (int) num(floor, "floor", "楼层");
                    for (Store.Room other : made) {
                        unique(other, r.roomNo);
                    }
                    made.add(r);
                }
            }
            if (made.isEmpty()) {
                throw new BackendStub.Failure("请选择要生成的房间");
            }
            for (Store.Room r : made) {
                add(store, b, r, body);
                r.assets = assets(store, body.getAsJsonArray("rmAssets"), r.assets);
            }
            return null;
        });

        stub.on("0010206", (body, session) -> {
            Store.Building b = building(store, session.require(), str(body, "buildingId"));
            String status = str(body, "rentStatus");
            List<Store.Room> found = new ArrayList<>();
            for (Store.Room r : b.rooms) {
                boolean stopped = r.usable == 0;
                boolean rented = r.rentStatus == 1 || r.rentStatus == 4;
                if (r.roomNo.contains(str(body, "keyWords")) && (status.isEmpty()
                        || status.equals("1000") && !stopped && !rented
                        || status.equals("1001") && rented
                        || status.equals("1002") && stopped)) {
                    found.add(r);
                }
            }
            found.sort(Comparator.comparingInt((Store.Room r) -> r.floor).thenComparing(r -> r.roomNo));
            int from = Math.min(found.size(), (int) num(body, "pageNo", "页码") * PAGE);
            Map<Integer, JsonArray> floors = new LinkedHashMap<>();
            for (Store.Room r : found.subList(from, Math.min(found.size(), from + PAGE))) {
                JsonObject row = new JsonObject();
                row.addProperty("roomId", r.roomId);
                row.addProperty("roomNo", r.roomNo);
                row.addProperty("rentStatus", r.rentStatus);
                row.addProperty("rentType", r.rentType);
                row.addProperty("usable", r.usable);
                int fee = 0;
                for (Store.Bill bill : store.bills) {
                    fee = bill.roomId == r.roomId && bill.status == 1 ? Math.max(fee, TenantApi.overdue(bill) ? 2 : 1) : fee;
                }
                row.addProperty("rmFeeStatus", fee);
                floors.computeIfAbsent(r.floor, k -> new JsonArray()).add(row);
            }
            JsonArray bdRooms = new JsonArray();
            for (Map.Entry<Integer, JsonArray> e : floors.entrySet()) {
                JsonObject floor = new JsonObject();
                floor.addProperty("floor", e.getKey());
                floor.add("floorRooms", e.getValue());
                bdRooms.add(floor);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("bdRoomCount", b.rooms.size());
            answer.add("bdRooms", bdRooms);
            return answer;
        });

        stub.on("0010207", (body, session) -> {
            Store.Building b = building(store, session.require(), str(body, "buildingId"));
            require(body, "roomNo", "请输入房号");
            Store.Room r = new Store.Room();
            r.roomNo = str(body, "roomNo");
            r.floor = (int) num(body, "floor", "楼层");
            describe(r, body);
            r.assets = assets(store, body.getAsJsonArray("rmAssets"), r.assets);
            r.images = images(store, body.getAsJsonArray("rmImages"), r.images);
            add(store, b, r, body);
            return null;
        });

        stub.on("0010208", (body, session) -> {
            Store.Building b = building(store, session.require(), str(body, "buildingId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("buildingId", b.buildingId + "");
            answer.addProperty("bdName", b.bdName);
            answer.addProperty("bdAddress", b.bdAddress);
            answer.addProperty("floorsQuan", b.floorsQuan + "");
            answer.addProperty("proviceId", b.provinceId);
            answer.addProperty("cityId", b.cityId);
            answer.addProperty("districtId", b.districtId);
            answer.addProperty("streetId", b.streetId);
            answer.addProperty("locationX", b.locationX);
            answer.addProperty("locationY", b.locationY);
            answer.add("bdImages", BackendStub.array(b.images));
            return answer;
        });

        stub.on("0010209", (body, session) -> {
            Store.User owner = session.require();
            int id = (int) num(body, "id", "图片");
            for (Store.Building b : store.buildingsOf(owner)) {
                List<List<Store.Image>> lists = new ArrayList<>();
                if (str(body, "type").equals("1")) {
                    lists.add(b.images);
                } else {
                    for (Store.Room r : b.rooms) {
                        lists.add(r.images);
                    }
                }
                for (List<Store.Image> images : lists) {
                    if (images.removeIf(i -> i.id == id)) {
                        return null;
                    }
                }
            }
            throw new BackendStub.Failure("图片不存在");
        });

        stub.on("0010210", (body, session) -> {
            Store.Building b = building(store, session.require(), str(body, "buildingId"));
            require(body, "bdName", "请输入楼栋名称");
            require(body, "bdAddress", "请输入地址");
            b.bdName = str(body, "bdName");
            b.bdAddress = str(body, "bdAddress");
            b.floorsQuan = (int) num(body, "floorsQuan", "楼栋数");
            b.provinceId = str(body, "provinceId");
            place(b, body);
            b.images = images(store, body.getAsJsonArray("bdImages"), b.images);
            return null;
        });

        stub.on("0010211", (body, session) -> {
            Store.Building b = building(store, session.require(), str(body, "buildingId"));
            for (Store.Room r : b.rooms) {
                if (r.lease != null) {
                    throw new BackendStub.Failure("该楼栋下有已出租的房间，不能删除");
                }
            }
            store.buildings.remove(b);
            return null;
        });

        stub.on("0010216", (body, session) -> {
            Store.Room r = room(store, session.require(), str(body, "roomId"));
            if (!str(body, "floor").isEmpty()) {
                r.floor = (int) num(body, "floor", "楼层");
            }
            describe(r, body);
            r.lsRemark = str(body, "lsRemark");
            r.ownerPhone = str(body, "ownerPhone");
            r.assets = assets(store, body.getAsJsonArray("rmAssets"), r.assets);
            r.images = images(store, body.getAsJsonArray("rmImages"), r.images);
            return null;
        });

        stub.on("0010217", (body, session) -> {
            Store.User owner = session.require();
            Store.Room r = room(store, owner, str(body, "roomId"));
            if (r.lease != null && !r.lease.renters.isEmpty()) {
                throw new BackendStub.Failure("该房间已有租客，不能删除");
            }
            building(store, owner, r.buildingId + "").rooms.remove(r);
            return null;
        });

        stub.on("0010221", (body, session) -> {
            Store.Room r = room(store, session.require(), str(body, "roomId"));
            if (r.lease != null) {
                throw new BackendStub.Failure("该房间已出租，不能停用");
            }
            r.usable = 0;
            r.publishStatus = 0;
            return null;
        });

        stub.on("0010222", (body, session) -> {
            room(store, session.require(), str(body, "roomId")).usable = 1;
            return null;
        });

        stub.on("0010218", (body, session) -> {
            Store.Room r = room(store, session.require(), str(body, "roomId"));
            if (r.usable == 0 || r.lease != null) {
                throw new BackendStub.Failure("该房间不可出租，不能发布");
            }
            list(r, body);
            r.publishStatus = 1;
            return null;
        });

        stub.on("0010219", (body, session) -> {
            list(published(store, session, body), body);
            return null;
        });

        stub.on("0010220", (body, session) -> {
            published(store, session, body).publishStatus = 0;
            return null;
        });

        stub.on("0010302", (body, session) -> detail(store, room(store, session.require(), str(body, "roomId"))));
    }

    /** The room as RoomModel reads it, with its lease (LeaseApi, which also answers 0010313). */
    static JsonObject detail(Store store, Store.Room r) throws BackendStub.Failure {
        Store.Building b = null;
        for (Store.Building each : store.buildings) {
            b = each.buildingId == r.buildingId ? each : b;
        }
        JsonObject room = new JsonObject();
        room.addProperty("roomId", r.roomId);
        room.addProperty("roomNo", r.roomNo);
        room.addProperty("buildingId", r.buildingId);
        room.addProperty("ownerId", b.ownerId);
        room.addProperty("bdName", b.bdName);
        room.addProperty("bdAddress", b.bdAddress);
        room.addProperty("locationX", b.locationX);
        room.addProperty("locationY", b.locationY);
        room.addProperty("floor", r.floor);
        room.addProperty("size", r.size);
        room.addProperty("roomType", r.roomType);
        room.addProperty("orient", r.orient);
        room.addProperty("rentPrice", r.rentPrice);
        room.addProperty("depositPrice", r.depositPrice);
        room.addProperty("rentType", r.rentType);
        room.addProperty("rentStatus", r.rentStatus);
        room.addProperty("usable", r.usable);
        room.addProperty("publishStatus", r.publishStatus);
        room.addProperty("lsRemark", r.lsRemark);
        room.addProperty("ownerPhone", r.ownerPhone);
        JsonObject listing = new JsonObject();
        listing.addProperty("publishStatus", r.publishStatus);
        listing.addProperty("lsRemark", r.lsRemark);
        listing.addProperty("ownerPhone", r.ownerPhone);
        room.add("leaseInfo", listing);
        room.add("rmImages", BackendStub.array(r.images));
        room.add("rmAssets", BackendStub.array(r.assets));
        LeaseApi.describe(store, r, room);
        return room;
    }

    static Store.Building building(Store store, Store.User owner, String id) throws BackendStub.Failure {
        for (Store.Building b : store.buildingsOf(owner)) {
            if ((b.buildingId + "").equals(id)) {
                return b;
            }
        }
        throw new BackendStub.Failure("楼栋不存在");
    }

    static Store.Room room(Store store, Store.User owner, String id) throws BackendStub.Failure {
        for (Store.Building b : store.buildingsOf(owner)) {
            for (Store.Room r : b.rooms) {
                if ((r.roomId + "").equals(id)) {
                    return r;
                }
            }
        }
        throw new BackendStub.Failure("房间不存在");
    }

    private static Store.Room published(Store store, BackendStub.Session session, JsonObject body) throws BackendStub.Failure {
        Store.Room r = room(store, session.require(), str(body, "roomId"));
        if (r.publishStatus != 1) {
            throw new BackendStub.Failure("该房间未发布");
        }
        return r;
    }

    /** Adds a room to the building once its number is free there. */
    private static void add(Store store, Store.Building b, Store.Room r, JsonObject body) throws BackendStub.Failure {
        for (Store.Room other : b.rooms) {
            unique(other, r.roomNo);
        }
        r.roomId = store.nextId();
        r.buildingId = b.buildingId;
        r.rentType = (int) num(body, "rentType", "出租类型");
        b.rooms.add(r);
    }

    private static void unique(Store.Room other, String roomNo) throws BackendStub.Failure {
        if (other.roomNo.equals(roomNo)) {
            throw new BackendStub.Failure("房号" + roomNo + "已存在");
        }
    }

    /** Size, type, orientation, rent and deposit of a room (0010207, 0010216). */
    private static void describe(Store.Room r, JsonObject body) throws BackendStub.Failure {
        require(body, "size", "请输入面积");
        require(body, "rentPrice", "请输入租金");
        require(body, "depositPrice", "请输入押金");
        r.size = num(body, "size", "面积");
        r.roomType = (int) num(body, "roomType", "房间类型");
        r.orient = (int) num(body, "orient", "朝向");
        r.rentPrice = num(body, "rentPrice", "租金");
        r.depositPrice = num(body, "depositPrice", "押金");
    }

    /** A listing's rent, deposit, description and phone (0010218, 0010219). */
    private static void list(Store.Room r, JsonObject body) throws BackendStub.Failure {
        require(body, "rentPrice", "请输入租金");
        require(body, "depositPrice", "请输入押金");
        require(body, "lsRemark", "请输入描述");
        require(body, "ownerPhone", "请输入联系电话");
        r.rentPrice = num(body, "rentPrice", "租金");
        r.depositPrice = num(body, "depositPrice", "押金");
        r.lsRemark = str(body, "lsRemark");
        r.ownerPhone = str(body, "ownerPhone");
    }

    /** Region and map position, as sent. */
    private static void place(Store.Building b, JsonObject body) {
        b.cityId = str(body, "cityId");
        b.districtId = str(body, "districtId");
        b.streetId = str(body, "streetId");
        b.locationX = str(body, "locationX");
        b.locationY = str(body, "locationY");
    }

    /** The floors and room numbers a batch rule gives, from the start floor to the top floor. */
    private static JsonArray generate(JsonObject rule) throws BackendStub.Failure {
        int top = (int) num(rule, "rlFloorsQuan", "总楼层数");
        int perFloor = (int) num(rule, "rlRoomQuan", "每层房间数");
        int first = (int) num(rule, "rlSfloor", "起始楼层");
        int start = (int) num(rule, "rlSRoomNo", "起始房号");
        String digits = "%0" + str(rule, "rlSRoomNo").length() + "d";
        if (first > top || perFloor < 1) {
            throw new BackendStub.Failure("起始楼层不能大于总楼层数");
        }
        JsonArray floors = new JsonArray();
        for (int f = first; f <= top; f++) {
            JsonArray nos = new JsonArray();
            for (int i = 0; i < perFloor; i++) {
                nos.add(str(rule, "rlRoomPref") + f + String.format(digits, start + i));
            }
            JsonObject floor = new JsonObject();
            floor.addProperty("floor", f + "");
            floor.add("floorRooms", nos);
            floors.add(floor);
        }
        return floors;
    }

    /** The assets sent with a room: one the room holds already stays as it is (with its changes), a new one gets an id. */
    private static List<Store.RoomAsset> assets(Store store, JsonArray sent, List<Store.RoomAsset> old) {
        List<Store.RoomAsset> assets = new ArrayList<>();
        for (JsonElement e : sent == null ? new JsonArray() : sent) {
            Store.RoomAsset a = new Gson().fromJson(e, Store.RoomAsset.class);
            a.rmAssetId = a.rmAssetId == 0 ? store.nextId() : a.rmAssetId;
            for (Store.RoomAsset o : old) {
                a = o.rmAssetId == a.rmAssetId ? o : a;
            }
            assets.add(a);
        }
        return assets;
    }

    /** The photos sent (uploaded paths), keeping the ids of those already stored. */
    private static List<Store.Image> images(Store store, JsonArray sent, List<Store.Image> old) {
        List<Store.Image> images = new ArrayList<>();
        for (JsonElement e : sent == null ? new JsonArray() : sent) {
            Store.Image image = new Store.Image();
            image.path = e.getAsJsonObject().get("path").getAsString();
            image.id = store.nextId();
            for (Store.Image o : old) {
                image.id = o.path.equals(image.path) ? o.id : image.id;
            }
            images.add(image);
        }
        return images;
    }

    private static void require(JsonObject body, String key, String message) throws BackendStub.Failure {
        if (str(body, key).isEmpty()) {
            throw new BackendStub.Failure(message);
        }
    }

    /** A number field; blank reads 0, anything else that is no number is refused. */
    private static double num(JsonObject body, String key, String label) throws BackendStub.Failure {
        try {
            return str(body, key).isEmpty() ? 0 : Double.parseDouble(str(body, key));
        } catch (NumberFormatException e) {
            throw new BackendStub.Failure(label + "输入有误");
        }
    }

    private static JsonObject dictionary(String... keysAndNames) {
        JsonObject d = new JsonObject();
        for (int i = 0; i < keysAndNames.length; i += 2) {
            d.addProperty(keysAndNames[i], keysAndNames[i + 1]);
        }
        return d;
    }

    /** The regions the stand-in holds: province, city, district, street, as 0020001 answers them. */
    private static final JsonArray REGIONS = new JsonArray();

    static {
        REGIONS.add(region("440000", "广东省",
                region("440100", "广州市",
                        region("440106", "天河区", region("440106001", "五山街道"), region("440106002", "石牌街道")),
                        region("440111", "白云区", region("440111001", "三元里街道"), region("440111002", "松洲街道"))),
                region("440300", "深圳市",
                        region("440305", "南山区", region("440305001", "南头街道"), region("440305002", "粤海街道")),
                        region("440304", "福田区", region("440304001", "园岭街道")))));
    }

    private static JsonObject region(String id, String name, JsonObject... childs) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", name);
        JsonArray list = new JsonArray();
        for (JsonObject c : childs) {
            list.add(c);
        }
        r.add("childs", list);
        return r;
    }

    /** Places the reverse geocoding knows: latitude, longitude, region, street address, name. */
    private static final Object[][] PLACES = {
            {23.1375, 113.3292, "广东省广州市天河区", "天河路385号", "太古汇"},
            {23.1812, 113.2705, "广东省广州市白云区", "机场路1号", "三元里"},
            {22.5405, 113.9345, "广东省深圳市南山区", "科技园南区1号", "深圳湾科技生态园"},
    };

    /**
     * The reverse-geocoding address (GET ?l=lat,lng): the nearest place within about 5 km, as
     * GetLocation reads it; none farther off.
     */
    static void regeocoding(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        JsonArray list = new JsonArray();
        for (String param : query == null ? new String[0] : query.split("&")) {
            if (param.startsWith("l=")) {
                String[] at = URLDecoder.decode(param.substring(2), "UTF-8").split(",");
                Object[] nearest = null;
                double best = 0.05;
                for (Object[] p : PLACES) {
                    double d = Math.hypot((Double) p[0] - Double.parseDouble(at[0]), (Double) p[1] - Double.parseDouble(at[1]));
                    if (d < best) {
                        best = d;
                        nearest = p;
                    }
                }
                if (nearest != null) {
                    JsonObject addr = new JsonObject();
                    addr.addProperty("type", "poi");
                    addr.addProperty("admName", (String) nearest[2]);
                    addr.addProperty("addr", (String) nearest[3]);
                    addr.addProperty("name", (String) nearest[4]);
                    list.add(addr);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("addrList", list);
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
