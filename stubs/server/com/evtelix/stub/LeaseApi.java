package com.evtelix.stub;

import static com.evtelix.stub.BackendStub.required;
import static com.evtelix.stub.BackendStub.str;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Leases and renters: the persons an owner registers, registering, amending, renewing,
 * terminating and withdrawing a room's lease, co-residents moving in and out, the lease's first
 * bill, and a room's past renters and bills.
 */
class LeaseApi {
    private static final int PAGE = 20;
    /** The fee lines every lease has, by group: id and name. */
    private static final String[][] FIXED = {
            {"10", "rent", "租金"}, {"10", "deposit", "押金"}, {"20", "water", "水费"}, {"20", "power", "电费"},
            {"21", "waterShare", "水公摊"}, {"21", "powerShare", "电公摊"}};

    static void register(BackendStub stub) {
        Store store = stub.store;

        stub.on("0010104", (body, session) -> {
            Store.User owner = session.require();
            for (Store.Person p : store.persons) {
                if (p.ownerId == owner.userId && p.phone.equals(str(body, "phone"))) {
                    return person(p);
                }
            }
            return new JsonObject();
        });

        stub.on("0010115", (body, session) -> {
            Store.User owner = session.require();
            Store.Person p = str(body, "personId").isEmpty() || str(body, "personId").equals("0")
                    ? new Store.Person() : person(store, owner, str(body, "personId"));
            describe(p, body);
            if (p.personId == 0) {
                add(store, owner, p);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("personId", p.personId);
            return answer;
        });

        stub.on("0010116", (body, session) -> person(person(store, session.require(), str(body, "personId"))));

        stub.on("0010313", (body, session) -> {
            Store.User user = session.require();
            Store.Room r = room(store, str(body, "roomId"));
            Store.Lease l = r.lease;
            boolean renter = false;
            for (Store.Renter each : l == null ? new ArrayList<Store.Renter>() : l.renters) {
                renter |= phone(store, each).equals(user.phone);
            }
            if (owner(store, r) != user.userId && !renter) {
                throw new BackendStub.Failure("房间不存在");
            }
            return RoomApi.detail(store, r);
        });

        stub.on("0010303", (body, session) -> {
            Store.User owner = session.require();
            Store.Room r = ownRoom(store, owner, str(body, "roomId"));
            if (r.lease != null && r.lease.renterOkStatus != 4) {
                throw new BackendStub.Failure("该房间已有租赁信息");
            }
            if (r.usable == 0) {
                throw new BackendStub.Failure("该房间已停用，不能出租");
            }
            Store.Lease l = new Store.Lease();
            terms(store, owner, l, body);
            l.renters = renters(store, owner, r, body, new ArrayList<>());
            store.leases.remove(r.lease);
            l.contId = store.nextId();
            l.ownerId = owner.userId;
            l.roomId = r.roomId;
            l.buildingId = r.buildingId;
            l.isLROkValidate = (int) number(body, "isLROkValidate", "签约方式");
            l.renterOkStatus = l.isLROkValidate == 1 ? 1 : 0;
            l.contStatus = l.renterOkStatus == 0 ? 1 : 0;
            store.leases.add(l);
            r.lease = l;
            settle(store, r);
            JsonObject answer = new JsonObject();
            answer.addProperty("contId", l.contId);
            return answer;
        });

        stub.on("0010306", (body, session) -> {
            Store.User owner = session.require();
            Store.Lease l = lease(store, owner, str(body, "contId"));
            Store.Room r = ownRoom(store, owner, l.roomId + "");
            boolean change = str(body, "optType").equals("2");
            if (change && (!body.has("alterRecord") || str(body.getAsJsonObject("alterRecord"), "alterContent").isEmpty())) {
                throw new BackendStub.Failure("请填写备注");
            }
            terms(store, owner, l, body);
            l.renters = renters(store, owner, r, body, l.renters);
            if (change) {
                Store.Alteration a = new Store.Alteration();
                a.optUserId = owner.userId;
                a.optName = owner.nickName;
                a.alterContent = str(body.getAsJsonObject("alterRecord"), "alterContent");
                a.alterTime = now();
                l.alterRecords.add(a);
            } else if (l.contStatus != 1) {
                // A lease not yet in force is sent to the renter again, or takes effect at once.
                l.isLROkValidate = (int) number(body, "isLROkValidate", "签约方式");
                l.renterOkStatus = l.isLROkValidate == 1 ? 1 : 0;
                l.contStatus = l.renterOkStatus == 0 ? 1 : 0;
            }
            settle(store, r);
            return null;
        });

        stub.on("0010307", (body, session) -> {
            Store.Lease l = lease(store, session.require(), str(body, "contId"));
            String end = str(body, "tenantEDate");
            if (end.isEmpty()) {
                throw new BackendStub.Failure("请选择续租到期时间");
            }
            if (l.contStatus != 1 || !date(end).isAfter(date(l.tenantEDate))) {
                throw new BackendStub.Failure(l.contStatus != 1 ? "合同未生效，不能续租" : "续租到期时间须晚于原到期时间");
            }
            l.validTime = l.tenantEDate;
            l.tenantEDate = end;
            return null;
        });

        stub.on("0010305", (body, session) -> {
            Store.User owner = session.require();
            Store.Lease l = lease(store, owner, str(body, "contId"));
            if (l.contStatus == 1) {
                throw new BackendStub.Failure("合同已生效，不能终止");
            }
            l.contStatus = 4;
            Store.Room r = ownRoom(store, owner, l.roomId + "");
            r.lease = null;
            settle(store, r);
            return null;
        });

        stub.on("0010309", (body, session) -> {
            Store.Lease l = lease(store, session.require(), str(body, "contId"));
            if (l.renterOkStatus != 1 && l.renterOkStatus != 3) {
                throw new BackendStub.Failure("该合同不能撤回");
            }
            l.renterOkStatus = 4;
            return null;
        });

        stub.on("0010310", (body, session) -> {
            Store.User owner = session.require();
            Store.Lease l = lease(store, owner, str(body, "contId"));
            if (l.contStatus != 1) {
                throw new BackendStub.Failure("合同未生效，不能添加入住人");
            }
            Store.Person p;
            if (str(body, "renterId").isEmpty()) {
                p = new Store.Person();
                describe(p, body);
                add(store, owner, p);
            } else {
                p = person(store, owner, str(body, "renterId"));
            }
            for (Store.Renter each : l.renters) {
                if (each.renterId == p.personId) {
                    throw new BackendStub.Failure("该租客已入住");
                }
            }
            l.renters.add(renter(store, p, l.roomId));
            l.renters.get(l.renters.size() - 1).coResident = true;
            settle(store, ownRoom(store, owner, l.roomId + ""));
            JsonObject answer = new JsonObject();
            answer.addProperty("personId", p.personId);
            return answer;
        });

        stub.on("0010316", (body, session) -> {
            Store.User owner = session.require();
            for (Store.Lease l : store.leases) {
                for (Store.Renter each : l.renters) {
                    if (l.ownerId == owner.userId && l.contStatus == 1 && (each.id + "").equals(str(body, "id"))) {
                        l.renters.remove(each);
                        each.leaveTime = today();
                        store.pastRenters.add(0, each);
                        settle(store, ownRoom(store, owner, l.roomId + ""));
                        return null;
                    }
                }
            }
            throw new BackendStub.Failure("入住人不存在");
        });

        // A renter taken off a lease that is not in force yet (the registration form's delete).
        stub.on("0010908", (body, session) -> {
            Store.User owner = session.require();
            Store.Lease l = lease(store, owner, str(body, "conId"));
            if (l.contStatus == 1) {
                throw new BackendStub.Failure("合同已生效，请办理搬离");
            }
            l.renters.removeIf(each -> (each.renterId + "").equals(str(body, "roomUserId")));
            settle(store, ownRoom(store, owner, l.roomId + ""));
            return null;
        });

        stub.on("0010314", (body, session) -> {
            Store.User owner = session.require();
            Store.Lease l = billable(store, owner, str(body, "contId"));
            Store.Building b = building(store, l.buildingId);
            JsonObject answer = new JsonObject();
            answer.addProperty("contId", l.contId);
            answer.addProperty("ownerId", l.ownerId);
            answer.addProperty("bdRmName", b.bdName + ownRoom(store, owner, l.roomId + "").roomNo);
            answer.addProperty("startDate", l.tenantSDate);
            answer.addProperty("endDate", date(l.tenantSDate).plusMonths(1).minusDays(1).toString());
            answer.addProperty("balanceDate", l.balanceDate + "");
            JsonObject feeUis = new JsonObject();
            feeUis.add("10", fees(l.fees, "10"));
            feeUis.add("30", fees(l.fees, "30"));
            answer.add("feeUis", feeUis);
            return answer;
        });

        stub.on("0010315", (body, session) -> {
            Store.User owner = session.require();
            Store.Lease l = billable(store, owner, str(body, "contId"));
            Store.Bill bill = new Store.Bill();
            bill.startDate = str(body, "startDate");
            bill.endDate = str(body, "endDate");
            if (bill.startDate.isEmpty() || bill.endDate.isEmpty() || date(bill.endDate).isBefore(date(bill.startDate))) {
                throw new BackendStub.Failure("请选择账单的起止日期");
            }
            for (JsonElement e : body.has("fees") ? body.getAsJsonArray("fees") : new JsonArray()) {
                Store.Fee fee = new Gson().fromJson(e, Store.Fee.class);
                bill.toPayTotal += number(e.getAsJsonObject(), "price", fee.name);
                bill.fees.add(fee);
            }
            // Without the lease's rent line (自定义首期账单 sends only other costs), the period's rent and the deposit come from the lease.
            boolean rentSent = false;
            for (Store.Fee f : bill.fees) {
                rentSent |= l.fees.get(0).id.equals(f.id);
            }
            long months = Math.max(1, ChronoUnit.MONTHS.between(date(bill.startDate), date(bill.endDate).plusDays(1)));
            for (int i = 0; i < 2 && !rentSent; i++) {
                double price = BillApi.value(l.fees.get(i).price) * (i == 0 ? months : 1);
                bill.fees.add(fee("10", l.fees.get(i).id, l.fees.get(i).name, price(price)));
                bill.toPayTotal += price;
            }
            bill.billPeriodId = store.nextId();
            bill.contId = l.contId;
            bill.roomId = l.roomId;
            bill.buildingId = l.buildingId;
            bill.ownerId = owner.userId;
            bill.type = 1;
            bill.status = 1;
            bill.hadCheckIn = body.has("hadCheckIn") && body.get("hadCheckIn").getAsBoolean();
            bill.createDate = today();
            bill.month = bill.startDate.substring(0, 7);
            store.bills.add(bill);
            // A lease the renter agreed to takes effect with its first bill.
            l.contStatus = 1;
            settle(store, ownRoom(store, owner, l.roomId + ""));
            return null;
        });

        stub.on("0010236", (body, session) -> {
            Store.Room r = ownRoom(store, session.require(), str(body, "roomId"));
            List<Store.Renter> rows = new ArrayList<>();
            for (Store.Renter each : store.pastRenters) {
                if (each.roomId == r.roomId) {
                    rows.add(each);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("roomHistory", page(rows, body));
            return answer;
        });

        stub.on("0010427", (body, session) -> {
            Store.User owner = session.require();
            Store.Room r = ownRoom(store, owner, str(body, "roomId"));
            List<JsonObject> rows = new ArrayList<>();
            for (int i = store.bills.size() - 1; i >= 0; i--) {
                Store.Bill bill = store.bills.get(i);
                if (bill.roomId == r.roomId) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", bill.billPeriodId);
                    row.addProperty("billPeriodId", bill.billPeriodId);
                    row.addProperty("bdRmName", building(store, r.buildingId).bdName + r.roomNo);
                    row.addProperty("startDate", bill.startDate);
                    row.addProperty("endDate", bill.endDate);
                    row.addProperty("status", bill.status);
                    row.addProperty("type", bill.type);
                    row.addProperty("toPayTotal", bill.toPayTotal);
                    rows.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("records", page(rows, body));
            return answer;
        });
    }

    /**
     * What a room's detail (0010302, 0010313) says of its lease: the lease, owner, fee lines,
     * meter readings and renters; a room without one answers the owner and the room's own rent
     * and deposit for a new registration.
     */
    static void describe(Store store, Store.Room r, JsonObject room) {
        Store.Lease l = r.lease;
        Store.User owner = null;
        for (Store.User u : store.usersByPhone.values()) {
            owner = u.userId == owner(store, r) ? u : owner;
        }
        JsonObject ownerInfo = new JsonObject();
        ownerInfo.addProperty("name", l != null ? l.ownerName : owner == null ? "" : owner.nickName);
        ownerInfo.addProperty("idCard", l != null ? l.ownerIdCard : "");
        ownerInfo.addProperty("phone", l != null ? l.ownerPhone : owner == null ? "" : owner.phone);
        room.add("ownerInfo", ownerInfo);
        List<Store.Fee> fees = l != null ? l.fees : new ArrayList<>();
        if (l == null) {
            for (String[] f : FIXED) {
                fees.add(fee(f[0], f[1], f[2], f[1].equals("rent") ? price(r.rentPrice) : f[1].equals("deposit") ? price(r.depositPrice) : ""));
            }
        }
        JsonObject feeUis = new JsonObject();
        for (String group : new String[]{"10", "20", "21", "30"}) {
            feeUis.add(group, fees(fees, group));
        }
        room.add("feeUis", feeUis);
        if (l == null) {
            return;
        }
        JsonObject cont = new JsonObject();
        cont.addProperty("contId", l.contId);
        cont.addProperty("contHtml", l.contHtml);
        cont.addProperty("contStatus", l.contStatus);
        cont.addProperty("renterOkStatus", l.renterOkStatus);
        cont.addProperty("renterOkReason", l.renterOkReason);
        cont.addProperty("renterOkTime", l.renterOkTime);
        cont.addProperty("tenantSDate", l.tenantSDate);
        cont.addProperty("tenantEDate", l.tenantEDate);
        cont.addProperty("validTime", l.validTime);
        cont.addProperty("balanceDate", l.balanceDate);
        room.add("contInfo", cont);
        room.addProperty("contId", l.contId);
        room.addProperty("isLROkValidate", l.isLROkValidate);
        room.addProperty("tenantSDate", l.tenantSDate);
        room.addProperty("tenantEDate", l.tenantEDate);
        room.addProperty("water", l.water);
        room.addProperty("power", l.power);
        JsonArray renters = new JsonArray();
        for (Store.Renter each : l.renters) {
            Store.Person p = person(store, each.renterId);
            JsonObject row = p == null ? new Gson().toJsonTree(each).getAsJsonObject() : person(p);
            row.addProperty("id", each.id);
            row.addProperty("renterId", each.renterId);
            row.addProperty("haveCont", l.contStatus == 1 && !each.coResident ? "1" : "0");
            renters.add(row);
        }
        room.add("renters", renters);
        room.add("alterRecords", BackendStub.array(l.alterRecords));
    }

    /** The landlord's details, dates, rent day, contract text, readings and fees of 0010303/0010306. */
    private static void terms(Store store, Store.User owner, Store.Lease l, JsonObject body) throws BackendStub.Failure {
        required(body, "name", "请输入出租人姓名");
        required(body, "balanceDate", "请输入交租日");
        required(body, "tenantSDate", "请选择租期起始时间");
        required(body, "tenantEDate", "请选择租期结束时间");
        int day = (int) number(body, "balanceDate", "交租日");
        if (day < 1 || day > 31) {
            throw new BackendStub.Failure("交租日输入有误");
        }
        if (!date(str(body, "tenantEDate")).isAfter(date(str(body, "tenantSDate")))) {
            throw new BackendStub.Failure("租期结束时间须晚于起始时间");
        }
        List<Store.Fee> fees = new ArrayList<>();
        JsonArray sent = body.has("contFees") ? body.getAsJsonArray("contFees") : new JsonArray();
        for (int i = 0; i < sent.size(); i++) {
            Store.Fee f = new Gson().fromJson(sent.get(i), Store.Fee.class);
            number(sent.get(i).getAsJsonObject(), "price", f.name);
            f.group = i < FIXED.length ? FIXED[i][0] : "30";
            f.id = f.id == null ? "fee" + store.nextId() : f.id;
            fees.add(f);
        }
        if (fees.size() < FIXED.length) {
            throw new BackendStub.Failure("请输入租金");
        }
        l.fees = fees;
        l.ownerName = str(body, "name");
        l.ownerIdCard = str(body, "idCard");
        l.ownerPhone = str(body, "phone");
        l.tenantSDate = str(body, "tenantSDate");
        l.tenantEDate = str(body, "tenantEDate");
        l.balanceDate = day;
        l.contHtml = str(body, "contHtml");
        l.haveEcont = (int) number(body, "haveEcont", "签署方式");
        l.water = str(body, "water");
        l.power = str(body, "power");
    }

    /** The renters sent (renterId each), keeping the link records of those already on the lease. */
    private static List<Store.Renter> renters(Store store, Store.User owner, Store.Room r, JsonObject body, List<Store.Renter> old)
            throws BackendStub.Failure {
        List<Store.Renter> renters = new ArrayList<>();
        for (JsonElement e : body.has("renters") ? body.getAsJsonArray("renters") : new JsonArray()) {
            Store.Person p = person(store, owner, str(e.getAsJsonObject(), "renterId"));
            Store.Renter link = null;
            for (Store.Renter each : old) {
                link = each.renterId == p.personId ? each : link;
            }
            renters.add(link != null ? link : renter(store, p, r.roomId));
        }
        if (renters.isEmpty()) {
            throw new BackendStub.Failure("请添加承租人");
        }
        return renters;
    }

    private static Store.Renter renter(Store store, Store.Person p, int roomId) {
        Store.Renter link = new Store.Renter();
        link.id = store.nextId();
        link.renterId = p.personId;
        link.roomId = roomId;
        link.name = p.name;
        link.phone = p.phone;
        link.gender = p.gender;
        link.inTime = today();
        return link;
    }

    /**
     * The room's state after its lease changed: rented once in force, awaiting the renter (4)
     * before, vacant without one; the renter count and the renter (a user) the lease serves.
     */
    static void settle(Store store, Store.Room r) {
        Store.Lease l = r.lease;
        r.rentStatus = l == null ? 0 : l.contStatus == 1 ? 1 : 4;
        r.renterCount = l == null ? 0 : l.renters.size();
        for (Store.User u : l == null || l.renters.isEmpty() ? new ArrayList<Store.User>() : store.usersByPhone.values()) {
            l.renterId = u.phone.equals(phone(store, l.renters.get(0))) ? u.userId : l.renterId;
        }
    }

    private static void describe(Store.Person p, JsonObject body) throws BackendStub.Failure {
        p.name = required(body, "name", "请输入姓名");
        p.idCard = required(body, "idCard", "请输入身份证号");
        if (!p.idCard.matches("\\d{17}[\\dXx]|\\d{15}")) {
            throw new BackendStub.Failure("身份证号输入有误");
        }
        p.phone = required(body, "phone", "请输入电话号码");
        p.gender = (int) number(body, "gender", "性别");
        p.birthday = str(body, "birthday");
        p.race = str(body, "race");
        p.address = str(body, "address");
        p.certFace = str(body, "certFace");
        p.certBack = str(body, "certBack");
        p.headPic = str(body, "headPic");
    }

    /** Stores a new person once its phone is free among the owner's persons. */
    private static void add(Store store, Store.User owner, Store.Person p) throws BackendStub.Failure {
        for (Store.Person other : store.persons) {
            if (other.ownerId == owner.userId && other.phone.equals(p.phone)) {
                throw new BackendStub.Failure("该手机号已登记，请查询后添加");
            }
        }
        p.personId = store.nextId();
        p.ownerId = owner.userId;
        store.persons.add(p);
    }

    /** A person as UserInfoData and RentersModel read it. */
    private static JsonObject person(Store.Person p) {
        JsonObject row = new Gson().toJsonTree(p).getAsJsonObject();
        row.addProperty("id", p.personId);
        row.addProperty("renterId", p.personId + "");
        row.addProperty("ownerId", p.ownerId + "");
        return row;
    }

    private static Store.Person person(Store store, Store.User owner, String id) throws BackendStub.Failure {
        Store.Person p = person(store, Integer.parseInt("0" + id.replaceAll("\\D", "")));
        if (p == null || p.ownerId != owner.userId) {
            throw new BackendStub.Failure("租客不存在");
        }
        return p;
    }

    private static Store.Person person(Store store, int id) {
        for (Store.Person p : store.persons) {
            if (p.personId == id) {
                return p;
            }
        }
        return null;
    }

    private static String phone(Store store, Store.Renter each) {
        Store.Person p = person(store, each.renterId);
        return p == null ? "" : p.phone;
    }

    private static Store.Lease lease(Store store, Store.User owner, String contId) throws BackendStub.Failure {
        for (Store.Lease l : store.leases) {
            if ((l.contId + "").equals(contId) && l.ownerId == owner.userId && l.contStatus != 4) {
                return l;
            }
        }
        throw new BackendStub.Failure("合同不存在");
    }

    /** A lease whose first bill may be issued: in force or agreed by the renter, with none yet. */
    private static Store.Lease billable(Store store, Store.User owner, String contId) throws BackendStub.Failure {
        Store.Lease l = lease(store, owner, contId);
        if (l.renterOkStatus != 0 && l.renterOkStatus != 2) {
            throw new BackendStub.Failure("租客尚未确认合同");
        }
        for (Store.Bill bill : store.bills) {
            if (bill.contId == l.contId && bill.type == 1) {
                throw new BackendStub.Failure("首期账单已生成");
            }
        }
        return l;
    }

    private static Store.Room room(Store store, String roomId) throws BackendStub.Failure {
        for (Store.Building b : store.buildings) {
            for (Store.Room r : b.rooms) {
                if ((r.roomId + "").equals(roomId)) {
                    return r;
                }
            }
        }
        throw new BackendStub.Failure("房间不存在");
    }

    static Store.Room ownRoom(Store store, Store.User owner, String roomId) throws BackendStub.Failure {
        Store.Room r = room(store, roomId);
        if (owner(store, r) != owner.userId) {
            throw new BackendStub.Failure("房间不存在");
        }
        return r;
    }

    private static int owner(Store store, Store.Room r) {
        Store.Building b = building(store, r.buildingId);
        return b == null ? 0 : b.ownerId;
    }

    static Store.Building building(Store store, int buildingId) {
        for (Store.Building b : store.buildings) {
            if (b.buildingId == buildingId) {
                return b;
            }
        }
        return null;
    }

    private static Store.Fee fee(String group, String id, String name, String price) {
        Store.Fee f = new Store.Fee();
        f.group = group;
        f.id = id;
        f.name = name;
        f.price = price;
        return f;
    }

    /** A group's fee lines as FeeUisModel reads them. */
    private static JsonArray fees(List<Store.Fee> fees, String group) {
        JsonArray list = new JsonArray();
        for (Store.Fee f : fees) {
            if (f.group.equals(group)) {
                JsonObject row = new JsonObject();
                row.addProperty("fieldName", f.id);
                row.addProperty("fieldDesc", f.name);
                row.addProperty("value", f.price);
                list.add(row);
            }
        }
        return list;
    }

    private static String price(double value) {
        return value == (long) value ? (long) value + "" : value + "";
    }

    /** A number field; blank reads 0, anything else that is no number is refused. */
    private static double number(JsonObject body, String key, String label) throws BackendStub.Failure {
        try {
            return str(body, key).isEmpty() ? 0 : Double.parseDouble(str(body, key));
        } catch (NumberFormatException e) {
            throw new BackendStub.Failure(label + "输入有误");
        }
    }

    private static LocalDate date(String value) throws BackendStub.Failure {
        try {
            return LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            throw new BackendStub.Failure("日期输入有误");
        }
    }

    private static JsonArray page(List<?> rows, JsonObject body) throws BackendStub.Failure {
        int from = Math.min(rows.size(), (int) number(body, "pageNo", "页码") * PAGE);
        return BackendStub.array(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
