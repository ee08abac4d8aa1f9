package com.evtelix.stub;

import static com.evtelix.stub.BackendStub.required;
import static com.evtelix.stub.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The renter's app: addresses, the leases an owner sent to the renter's phone (confirm or refuse),
 * the rooms owners published (search, a building's rooms, a listing, booking a viewing), the
 * water and electricity records of the renter's rooms, the renter's bills and their payment.
 */
class RenterApi {
    private static final int PAGE = 20;
    /** The rent bands of the search filter (0010251) and the bounds 0010250 applies for each. */
    private static final String[][] PRICES = {{"1", "1000元以下", "0", "1000"}, {"2", "1000-2000元", "1000", "2000"},
            {"3", "2000-3000元", "2000", "3000"}, {"4", "3000元以上", "3000", "1e9"}};

    static void register(BackendStub stub) {
        Store store = stub.store;

        stub.on("0010117", (body, session) -> {
            Store.User user = session.require();
            JsonArray list = new JsonArray();
            for (Store.Address a : store.addresses) {
                if (a.userId == user.userId) {
                    list.add(new com.google.gson.Gson().toJsonTree(a));
                }
            }
            return list;
        });

        stub.on("0010119", (body, session) -> {
            Store.User user = session.require();
            Store.Address a = str(body, "id").isEmpty() ? new Store.Address() : address(store, user, str(body, "id"));
            a.linkman = required(body, "linkman", "请输入收件人");
            a.phone = required(body, "phone", "请输入联系电话");
            a.address = required(body, "address", "请输入详细地址");
            a.province = str(body, "province");
            a.city = str(body, "city");
            a.area = str(body, "area");
            a.twon = str(body, "twon");
            if (a.id == 0) {
                a.id = store.nextId();
                a.userId = user.userId;
                store.addresses.add(a);
            }
            if (str(body, "isDefault").equals("true")) {
                makeDefault(store, a);
            }
            return null;
        });

        stub.on("0010120", (body, session) -> {
            makeDefault(store, address(store, session.require(), str(body, "id")));
            return null;
        });

        stub.on("0010121", (body, session) -> {
            store.addresses.remove(address(store, session.require(), str(body, "id")));
            return null;
        });

        stub.on("0010237", (body, session) -> {
            Store.User user = session.require();
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Lease l : store.leases) {
                if (mine(store, user, l) && (l.contStatus == 1 || l.renterOkStatus == 1)) {
                    Store.Room r = room(store, l.roomId);
                    Store.Building b = building(store, l.buildingId);
                    JsonObject row = new JsonObject();
                    row.addProperty("bdName", b.bdName);
                    row.addProperty("bdAddress", b.bdAddress);
                    row.addProperty("roomNo", r.roomNo);
                    row.addProperty("tenantSDate", l.tenantSDate);
                    row.addProperty("tenantEDate", l.tenantEDate);
                    row.addProperty("ownerId", l.ownerId);
                    row.addProperty("contId", l.contId);
                    row.addProperty("buildingId", l.buildingId);
                    row.addProperty("roomId", l.roomId);
                    row.addProperty("roomType", r.roomType);
                    row.addProperty("contStatus", l.contStatus == 1 ? 1 : 0);
                    row.addProperty("rentStatus", r.rentStatus);
                    row.addProperty("renterOkStatus", l.renterOkStatus);
                    rows.add(row);
                }
            }
            return page(rows, body);
        });

        stub.on("0010311", (body, session) -> {
            Store.User user = session.require();
            Store.Lease l = awaiting(store, user, str(body, "contId"));
            l.renterOkStatus = 2;
            l.contStatus = 1;
            l.renterOkTime = now();
            l.renterId = user.userId;
            room(store, l.roomId).rentStatus = 1;
            return null;
        });

        stub.on("0010312", (body, session) -> {
            Store.User user = session.require();
            Store.Lease l = awaiting(store, user, str(body, "contId"));
            l.renterOkReason = required(body, "renterOkReason", "请输入原因");
            l.renterOkStatus = 3;
            l.renterOkTime = now();
            return null;
        });

        // The owner's room detail, and for a renter the room of a lease sent to them.
        BackendStub.Handler owners = stub.handler("0010302");
        stub.on("0010302", (body, session) -> {
            Store.User user = session.require();
            for (Store.Lease l : store.leases) {
                if (mine(store, user, l) && str(body, "roomId").equals(l.roomId + "") && l.ownerId != user.userId) {
                    return RoomApi.detail(store, room(store, l.roomId));
                }
            }
            return owners.handle(body, session);
        });

        // The owner's bill, and for a renter a bill of a lease made out to them, to pay what is left of it.
        BackendStub.Handler ownersBill = stub.handler("0010402");
        stub.on("0010402", (body, session) -> {
            try {
                return ownersBill.handle(body, session);
            } catch (BackendStub.Failure notTheOwners) {
                Store.Bill bill = bill(store, session.require(), str(body, "billPeriodId"));
                JsonObject answer = BillApi.detail(store, bill);
                if (bill.status == 1) {
                    answer.addProperty("realPayTotal", money(bill.toPayTotal - bill.paidAmt));
                }
                return answer;
            }
        });

        stub.on("0010251", (body, session) -> {
            session.require();
            JsonObject districts = new JsonObject();
            for (Store.Building b : store.buildings) {
                if (!listed(b).isEmpty() && !b.districtId.isEmpty()) {
                    districts.addProperty(b.districtId, name(stub.handler("0020001").handle(new JsonObject(), session), b.districtId));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("districts", districts);
            answer.add("roomTypes", stub.handler("0030203").handle(body, session));
            JsonObject prices = new JsonObject();
            for (String[] p : PRICES) {
                prices.addProperty(p[0], p[1]);
            }
            answer.add("rentPriceScopes", prices);
            JsonObject types = new JsonObject();
            types.addProperty("0", "长租");
            types.addProperty("1", "日租");
            answer.add("assets", types);
            return answer;
        });

        stub.on("0010250", (body, session) -> {
            Store.User user = session.require();
            List<String> districts = strings(body, "districtIds"), types = strings(body, "roomTypes"), kinds = strings(body, "typeIds");
            double[] band = {0, Double.MAX_VALUE};
            for (String[] p : PRICES) {
                if (p[0].equals(str(body, "rentPriceScope"))) {
                    band = new double[]{Double.parseDouble(p[2]), Double.parseDouble(p[3])};
                }
            }
            List<Store.Building> found = new ArrayList<>();
            List<double[]> prices = new ArrayList<>();
            for (Store.Building b : store.buildings) {
                double[] range = {Double.MAX_VALUE, 0};
                for (Store.Room r : listed(b)) {
                    if ((types.isEmpty() || types.contains(r.roomType + "")) && (kinds.isEmpty() || kinds.contains(r.rentType + ""))
                            && r.rentPrice >= band[0] && r.rentPrice < band[1]) {
                        range = new double[]{Math.min(range[0], r.rentPrice), Math.max(range[1], r.rentPrice)};
                    }
                }
                if (range[1] > 0 && (districts.isEmpty() || districts.contains(b.districtId))) {
                    found.add(b);
                    prices.add(range);
                }
            }
            String sort = str(body, "sortType");
            double[] from = home(store, user, found);
            List<Store.Building> sorted = new ArrayList<>(found);
            Comparator<Store.Building> order = sort.startsWith("0") || sort.startsWith("1")
                    ? Comparator.comparingDouble(b -> prices.get(found.indexOf(b))[0])
                    : Comparator.comparingDouble(b -> Math.hypot(coord(b.locationX) - from[0], coord(b.locationY) - from[1]));
            if (!sort.isEmpty()) {
                sorted.sort(sort.equals("1") || sort.equals("3") ? order.reversed() : order);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Building b : sorted) {
                List<String> roomTypes = new ArrayList<>();
                for (Store.Room r : listed(b)) {
                    if (!roomTypes.contains(r.roomType + "")) {
                        roomTypes.add(r.roomType + "");
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("buildingId", b.buildingId);
                row.addProperty("bdName", b.bdName);
                row.addProperty("bdAddress", b.bdAddress);
                row.addProperty("locationX", coord(b.locationX));
                row.addProperty("locationY", coord(b.locationY));
                row.addProperty("path", b.images.isEmpty() ? "" : b.images.get(0).path);
                double[] range = prices.get(found.indexOf(b));
                row.addProperty("priceScope", range[0] == range[1] ? money(range[0]) : money(range[0]) + "-" + money(range[1]));
                row.addProperty("roomTypes", String.join(",", roomTypes));
                rows.add(row);
            }
            return page(rows, body);
        });

        stub.on("0010252", (body, session) -> {
            session.require();
            Store.Building b = building(store, (int) Double.parseDouble(str(body, "buildingId").isEmpty() ? "0" : str(body, "buildingId")));
            if (b == null) {
                throw new BackendStub.Failure("楼栋不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Room r : listed(b)) {
                if (str(body, "roomType").isEmpty() || str(body, "roomType").equals("0") || str(body, "roomType").equals(r.roomType + "")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("leaseId", r.roomId);
                    row.addProperty("roomId", r.roomId);
                    row.addProperty("roomNo", r.roomNo);
                    row.addProperty("floor", r.floor);
                    row.addProperty("roomType", r.roomType);
                    row.addProperty("orient", r.orient);
                    row.addProperty("size", r.size);
                    row.addProperty("rentPrice", r.rentPrice);
                    row.addProperty("depositPrice", r.depositPrice);
                    row.addProperty("lsRemark", r.lsRemark);
                    row.addProperty("ownerPhone", r.ownerPhone);
                    row.addProperty("chiefPath", r.images.isEmpty() ? "" : r.images.get(0).path);
                    rows.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("roomCount", rows.size() + "");
            answer.add("bdRooms", page(rows, body));
            return answer;
        });

        stub.on("0010253", (body, session) -> {
            session.require();
            Store.Room r = listing(store, str(body, "leaseId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("roomNo", r.roomNo);
            answer.addProperty("floor", r.floor + "");
            answer.addProperty("orient", r.orient);
            answer.addProperty("roomType", r.roomType + "");
            answer.addProperty("size", r.size + "");
            answer.addProperty("rentPrice", money(r.rentPrice));
            answer.addProperty("depositPrice", money(r.depositPrice));
            answer.addProperty("remark", r.lsRemark);
            answer.addProperty("ownerId", building(store, r.buildingId).ownerId);
            JsonArray images = new JsonArray();
            for (Store.Image i : r.images) {
                images.add(i.path);
            }
            answer.add("rmImages", images);
            answer.add("rmAssets", BackendStub.array(r.assets));
            return answer;
        });

        stub.on("0010254", (body, session) -> {
            Store.User user = session.require();
            Store.Room r = listing(store, str(body, "leaseId"));
            Store.Booking k = new Store.Booking();
            k.reserver = required(body, "reserver", "请输入姓名");
            k.reservePhone = required(body, "reservePhone", "请输入电话");
            k.reserveTime = required(body, "reserveTime", "请选择预约时间");
            k.reserveId = store.nextId();
            k.ownerId = building(store, r.buildingId).ownerId;
            k.leaseId = r.roomId;
            k.roomId = r.roomId;
            k.buildingId = r.buildingId;
            k.renterId = user.userId;
            store.bookings.add(k);
            return null;
        });

        stub.on("0010260", (body, session) -> {
            Store.User user = session.require();
            int type = (int) Double.parseDouble(str(body, "type").isEmpty() ? "3" : str(body, "type"));
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Lease l : store.leases) {
                if (mine(store, user, l) && l.contStatus == 1) {
                    Store.Room r = room(store, l.roomId);
                    JsonArray records = new JsonArray();
                    for (int i = store.readings.size() - 1; i >= 0; i--) {
                        Store.Reading m = store.readings.get(i);
                        if (m.roomId == r.roomId && m.type == type) {
                            JsonObject row = new JsonObject();
                            row.addProperty("recordId", m.recordId);
                            row.addProperty("createTime", m.createTime);
                            row.addProperty("digit", money(m.digit));
                            row.addProperty("oldDigit", money(m.oldDigit));
                            row.addProperty("optType", m.optType);
                            records.add(row);
                        }
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("bdName", building(store, r.buildingId).bdName);
                    row.addProperty("roomNo", r.roomNo);
                    row.add("meterRecords", records);
                    rows.add(row);
                }
            }
            return page(rows, body);
        });

        stub.on("0010417", (body, session) -> {
            Store.User user = session.require();
            List<JsonObject> rows = new ArrayList<>();
            for (int i = store.bills.size() - 1; i >= 0; i--) {
                Store.Bill bill = store.bills.get(i);
                Store.Lease l = lease(store, bill.contId);
                String status = str(body, "status");
                if (l != null && mine(store, user, l) && (status.isEmpty() || status.equals("4") || status.equals(bill.status + ""))
                        && (str(body, "yearMonth").isEmpty() || str(body, "yearMonth").equals(bill.month))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("billPeriodId", bill.billPeriodId);
                    row.addProperty("bdRmName", building(store, bill.buildingId).bdName + room(store, bill.roomId).roomNo);
                    row.addProperty("startDate", bill.startDate);
                    row.addProperty("endDate", bill.endDate);
                    row.addProperty("status", bill.status);
                    row.addProperty("toPayTotal", money(bill.toPayTotal));
                    rows.add(row);
                }
            }
            return page(rows, body);
        });

        // A renter's order for a bill; the daily rental's orders for a stay answer as before.
        BackendStub.Handler stays = stub.handler("0010906");
        stub.on("0010906", (body, session) -> {
            if (str(body, "billPeriodId").isEmpty()) {
                return stays.handle(body, session);
            }
            Store.User user = session.require();
            Store.Bill bill = bill(store, user, str(body, "billPeriodId"));
            if (bill.status != 1) {
                throw new BackendStub.Failure("该账单无需支付");
            }
            Store.PayOrder o = new Store.PayOrder();
            o.prodCode = required(body, "prodCode", "请选择支付方式");
            o.totalFee = Double.parseDouble(required(body, "totalFee", "支付金额不正确"));
            o.billPeriodId = bill.billPeriodId;
            o.userId = user.userId;
            o.tradeNo = "BL" + store.nextId();
            o.codeUrl = stub.url() + "/pay/" + o.tradeNo;
            store.payOrders.add(o);
            JsonObject answer = new JsonObject();
            answer.addProperty("codeUrl", o.codeUrl);
            answer.addProperty("tradeNo", o.tradeNo);
            // What WeChat's pay request needs, signed as the merchant signs it (MD5 with its key).
            String nonce = java.util.UUID.randomUUID().toString().replace("-", ""), time = System.currentTimeMillis() / 1000 + "";
            answer.addProperty("partnerId", "1900000109");
            // A real WeChat prepayId is issued by WeChat's unified order call. This stub makes one
            // up from the trade number instead. It also signs with a fixed partner id, app id and
            // key rather than a merchant's own, so WeChat would not accept this request.
            answer.addProperty("prepayId", "wx" + o.tradeNo);
            answer.addProperty("packageValue", "Sign=WXPay");
            answer.addProperty("nonceStr", nonce);
            answer.addProperty("timeStamp", time);
            answer.addProperty("sign", okio.ByteString.encodeUtf8("appid=YOUR_WECHAT_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay"
                    + "&partnerid=1900000109&prepayid=wx" + o.tradeNo + "&timestamp=" + time + "&key=stand-in").md5().hex().toUpperCase());
            return answer;
        });

        // What WeChat told the app is recorded; the bill is paid only once the billing service says so.
        stub.on("0010903", (body, session) -> {
            Store.PayOrder o = order(store, session.require(), str(body, "tradeNo"));
            o.reported = str(body, "success").equals("true") ? "success" : "fail " + str(body, "returnCode");
            settle(store, o);
            return null;
        });

        stub.on("0010904", (body, session) -> {
            Store.PayOrder o = order(store, session.require(), str(body, "tradeNo"));
            settle(store, o);
            JsonObject answer = new JsonObject();
            answer.addProperty("tradeNo", o.tradeNo);
            answer.addProperty("state", o.paid ? "SUCCESS" : "NOTPAY");
            return answer;
        });
    }

    /** Marks the order's bill paid when the billing service has the order paid. */
    private static void settle(Store store, Store.PayOrder o) {
        for (Store.Bill bill : store.bills) {
            if (o.paid && bill.billPeriodId == o.billPeriodId && bill.status == 1) {
                bill.status = 2;
                bill.payWay = 1;
                bill.paidAmt = bill.toPayTotal;
                bill.paidDate = now();
            }
        }
    }

    private static Store.PayOrder order(Store store, Store.User user, String tradeNo) throws BackendStub.Failure {
        for (Store.PayOrder o : store.payOrders) {
            if (o.tradeNo.equals(tradeNo) && o.userId == user.userId) {
                return o;
            }
        }
        throw new BackendStub.Failure("订单不存在");
    }

    /** A bill of one of the renter's leases. */
    static Store.Bill bill(Store store, Store.User user, String billPeriodId) throws BackendStub.Failure {
        for (Store.Bill bill : store.bills) {
            Store.Lease l = lease(store, bill.contId);
            if ((bill.billPeriodId + "").equals(billPeriodId) && l != null && mine(store, user, l)) {
                return bill;
            }
        }
        throw new BackendStub.Failure("账单不存在");
    }

    /** Whether the lease was made out to this user: the renter confirmed it, or a renter on it has the user's phone. */
    static boolean mine(Store store, Store.User user, Store.Lease l) {
        if (l.renterId == user.userId && l.renterOkStatus == 2) {
            return true;
        }
        for (Store.Renter each : l.renters) {
            for (Store.Person p : store.persons) {
                if (p.personId == each.renterId && user.phone.equals(p.phone)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A lease sent to this user and still awaiting the answer. */
    private static Store.Lease awaiting(Store store, Store.User user, String contId) throws BackendStub.Failure {
        Store.Lease l = lease(store, (int) Double.parseDouble(contId.isEmpty() ? "0" : contId));
        if (l == null || !mine(store, user, l)) {
            throw new BackendStub.Failure("合同不存在");
        }
        if (l.renterOkStatus != 1) {
            throw new BackendStub.Failure("该合同已处理");
        }
        return l;
    }

    private static Store.Lease lease(Store store, int contId) {
        for (Store.Lease l : store.leases) {
            if (l.contId == contId) {
                return l;
            }
        }
        return null;
    }

    /** The rooms of a building that are published and not let. */
    private static List<Store.Room> listed(Store.Building b) {
        List<Store.Room> rooms = new ArrayList<>();
        for (Store.Room r : b.rooms) {
            if (r.publishStatus == 1 && r.rentStatus != 1 && r.usable == 1) {
                rooms.add(r);
            }
        }
        return rooms;
    }

    /** A published room by its listing id (the room's id). */
    private static Store.Room listing(Store store, String leaseId) throws BackendStub.Failure {
        for (Store.Building b : store.buildings) {
            for (Store.Room r : listed(b)) {
                if ((r.roomId + "").equals(leaseId)) {
                    return r;
                }
            }
        }
        throw new BackendStub.Failure("房源不存在");
    }

    /**
     * Where distances are measured from: the building the renter lives in under a lease in force,
     * else the middle of the buildings found (the app sends no position of its own).
     */
    private static double[] home(Store store, Store.User user, List<Store.Building> found) {
        for (Store.Lease l : store.leases) {
            Store.Building b = building(store, l.buildingId);
            if (mine(store, user, l) && l.contStatus == 1 && b != null && !b.locationX.isEmpty()) {
                return new double[]{coord(b.locationX), coord(b.locationY)};
            }
        }
        double x = 0, y = 0;
        for (Store.Building b : found) {
            x += coord(b.locationX) / found.size();
            y += coord(b.locationY) / found.size();
        }
        return new double[]{x, y};
    }

    /** The name of a region in the tree 0020001 answers. */
    private static String name(JsonElement regions, String id) {
        for (JsonElement e : regions == null ? new JsonArray() : regions.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            String found = str(r, "id").equals(id) ? str(r, "name") : name(r.get("childs"), id);
            if (!found.isEmpty()) {
                return found;
            }
        }
        return "";
    }

    private static Store.Address address(Store store, Store.User user, String id) throws BackendStub.Failure {
        for (Store.Address a : store.addresses) {
            if ((a.id + "").equals(id) && a.userId == user.userId) {
                return a;
            }
        }
        throw new BackendStub.Failure("地址不存在");
    }

    private static void makeDefault(Store store, Store.Address chosen) {
        for (Store.Address a : store.addresses) {
            if (a.userId == chosen.userId) {
                a.defaultX = a == chosen;
            }
        }
    }

    private static Store.Room room(Store store, int roomId) {
        for (Store.Building b : store.buildings) {
            for (Store.Room r : b.rooms) {
                if (r.roomId == roomId) {
                    return r;
                }
            }
        }
        return null;
    }

    private static Store.Building building(Store store, int buildingId) {
        for (Store.Building b : store.buildings) {
            if (b.buildingId == buildingId) {
                return b;
            }
        }
        return null;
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
        int pageNo = (int) Double.parseDouble(str(body, "pageNo").isEmpty() ? "0" : str(body, "pageNo"));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(Math.min(rows.size(), pageNo * PAGE), Math.min(rows.size(), (pageNo + 1) * PAGE))) {
            list.add(row);
        }
        return list;
    }

    private static double coord(String value) {
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static String money(double value) {
        return value == Math.rint(value) ? (long) value + "" : String.format("%.2f", value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
