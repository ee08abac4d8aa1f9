package com.evtelix.stub;

import static com.evtelix.stub.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Tenant lists and check-out: the owner's tenants, rented, vacant and expiring rooms, the expiry
 * setting, this month's bills and overdue bills with reminders, and a room's check-out statement
 * (a bill of type 2) from its preparation to the landlord's confirmation, which ends the lease.
 */
class TenantApi {
    private static final int PAGE = 20;
    /** The line of a check-out statement that gives the deposit back. */
    private static final String DEPOSIT = "应退押金";

    static void register(BackendStub stub) {
        Store store = stub.store;

        stub.on("0010227", (body, session) -> {
            Store.User owner = session.require();
            String key = str(body, "keyWords");
            JsonArray groups = new JsonArray();
            for (Store.Building b : store.buildingsOf(owner)) {
                JsonArray rows = new JsonArray();
                for (Store.Room r : b.rooms) {
                    if (r.rentStatus == 1 && matches(r, key)) {
                        rows.add(str(body, "searchType").equals("0") ? tenantRow(r) : roomRow(r));
                    }
                }
                // The bill and loss screens pick from this list too: the buildings with rented rooms.
                if (rows.size() > 0) {
                    groups.add(group(b, rows));
                }
            }
            return groups;
        });

        stub.on("0010223", (body, session) -> {
            Store.User owner = session.require();
            return rooms(store, owner, r -> vacant(r) && matches(r, str(body, "keyWords"))
                    && (str(body, "roomType").isEmpty() || str(body, "roomType").equals(r.roomType + ""))
                    && (str(body, "publishStatus").isEmpty() || str(body, "publishStatus").equals(r.publishStatus + "")));
        });

        stub.on("0010228", (body, session) -> {
            Store.User owner = session.require();
            int days = expireDays(store, owner);
            return rooms(store, owner, r -> expiring(r, days) && matches(r, str(body, "keyWords")));
        });

        stub.on("0010916", (body, session) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("days", expireDays(store, session.require()));
            return answer;
        });

        stub.on("0010917", (body, session) -> {
            Store.User owner = session.require();
            try {
                int days = Integer.parseInt(str(body, "days"));
                if (days < 1 || days > 365) {
                    throw new NumberFormatException();
                }
                store.expireDays.put(owner.userId, days);
            } catch (NumberFormatException e) {
                throw new BackendStub.Failure("天数须为1到365之间的整数");
            }
            return null;
        });

        stub.on("0010415", (body, session) -> bills(store, session.require(), body,
                bill -> bill.status >= 0 && bill.type != 2));

        stub.on("0010416", (body, session) -> bills(store, session.require(), body, TenantApi::overdue));

        stub.on("0010425", (body, session) -> {
            Store.User owner = session.require();
            JsonArray ids = body.has("billPeriodIds") ? body.getAsJsonArray("billPeriodIds") : new JsonArray();
            if (ids.size() == 0) {
                throw new BackendStub.Failure("没有需要催缴的账单");
            }
            List<Store.Bill> bills = new ArrayList<>();
            for (JsonElement id : ids) {
                Store.Bill bill = bill(store, owner, id.getAsString());
                if (!overdue(bill)) {
                    throw new BackendStub.Failure("账单未逾期");
                }
                bills.add(bill);
            }
            for (Store.Bill bill : bills) {
                bill.sent.add("催缴");
            }
            return null;
        });

        stub.on("0010501", (body, session) -> {
            Store.User owner = session.require();
            Store.Room r = RoomApi.room(store, owner, str(body, "roomId"));
            Store.Lease l = checkable(store, r);
            Store.Bill statement = open(store, l);
            if (statement == null) {
                statement = prepare(store, r, l);
            }
            JsonObject answer = statement(store, statement);
            answer.addProperty("type", unpaid(store, l).isEmpty() ? 0 : 1);
            return answer;
        });

        stub.on("0010502", (body, session) -> {
            Store.User owner = session.require();
            Store.Room r = RoomApi.room(store, owner, str(body, "roomId"));
            Store.Lease l = checkable(store, r);
            Store.Bill statement = open(store, l);
            if (statement == null || !str(body, "id").equals(statement.billPeriodId + "")) {
                throw new BackendStub.Failure("退房单不存在");
            }
            List<Store.Fee> fees = new ArrayList<>();
            for (String key : new String[]{"incrFees", "reduFees"}) {
                for (JsonElement e : body.has(key) ? body.getAsJsonArray(key) : new JsonArray()) {
                    JsonObject sent = e.getAsJsonObject();
                    Store.Fee f = line(statement, str(sent, "id"));
                    if (f == null) {
                        f = new Store.Fee();
                        f.group = key.equals("incrFees") ? "30" : "40";
                        f.id = "fee" + store.nextId();
                        f.name = str(sent, "name");
                        f.remark = str(sent, "remark");
                    }
                    f.price = BillApi.figure(amount(sent, f.name));
                    fees.add(f);
                }
            }
            store.bills.removeAll(unpaid(store, l));
            statement.fees = fees;
            statement.toPayTotal = BillApi.total(statement);
            if (store.billDrafts.remove(statement)) {
                store.bills.add(statement);
            }
            statement.payReMark = str(body, "payReMark");
            statement.checkOutType = str(body, "type").equals("1") ? 1 : 0;
            statement.status = 1;
            JsonObject answer = new JsonObject();
            answer.addProperty("id", statement.billPeriodId);
            return answer;
        });

        stub.on("0010503", (body, session) -> {
            Store.Bill statement = statementOf(store, session.require(), str(body, "id"));
            JsonObject answer = statement(store, statement);
            answer.addProperty("type", statement.checkOutType);
            return answer;
        });

        stub.on("0010504", (body, session) -> {
            Store.User owner = session.require();
            Store.Bill statement = statementOf(store, owner, str(body, "id"));
            if (statement.status != 1) {
                throw new BackendStub.Failure(statement.status == 2 ? "该退房单已确认" : "退房单未提交");
            }
            statement.status = 2;
            statement.payWay = 3;
            statement.paidAmt = statement.toPayTotal;
            statement.paidDate = LocalDate.now().toString();
            for (Store.Lease l : store.leases) {
                if (l.contId == statement.contId) {
                    l.contStatus = 4;
                    for (Store.Renter each : l.renters) {
                        each.leaveTime = statement.paidDate;
                        store.pastRenters.add(0, each);
                    }
                }
            }
            Store.Room r = RoomApi.room(store, owner, statement.roomId + "");
            r.lease = null;
            LeaseApi.settle(store, r);
            return null;
        });
    }

    // --- The counts the home dashboard (0010240) shows: the rows of the lists its figures open. ---

    static int tenants(Store store, Store.User owner) {
        int count = 0;
        for (Store.Building b : store.buildingsOf(owner)) {
            for (Store.Room r : b.rooms) {
                count += r.rentStatus == 1 ? r.renterCount : 0;
            }
        }
        return count;
    }

    static int rooms(Store store, Store.User owner, int expireOrVacant) {
        int count = 0;
        int days = expireDays(store, owner);
        for (Store.Building b : store.buildingsOf(owner)) {
            for (Store.Room r : b.rooms) {
                count += (expireOrVacant == 0 ? vacant(r) : expiring(r, days)) ? 1 : 0;
            }
        }
        return count;
    }

    /** This month's bills still to issue (status 0 or 3), or overdue. */
    static int bills(Store store, Store.User owner, boolean overdue) {
        int count = 0;
        String month = LocalDate.now().toString().substring(0, 7);
        for (Store.Bill bill : store.bills) {
            if (bill.ownerId == owner.userId && month.equals(bill.month)) {
                count += (overdue ? overdue(bill) : bill.type != 2 && (bill.status == 0 || bill.status == 3)) ? 1 : 0;
            }
        }
        return count;
    }

    private static boolean vacant(Store.Room r) {
        return r.rentStatus != 1 && r.rentStatus != 4 && r.usable == 1;
    }

    private static boolean expiring(Store.Room r, int days) {
        return r.rentStatus == 1 && r.lease != null && !r.lease.tenantEDate.isEmpty() && diffDay(r.lease) <= days;
    }

    /** An issued bill (not a check-out statement) still unpaid after the day its period began. */
    static boolean overdue(Store.Bill bill) {
        return bill.status == 1 && bill.type != 2 && bill.startDate != null && LocalDate.parse(bill.startDate).isBefore(LocalDate.now());
    }

    private static long diffDay(Store.Lease l) {
        return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(l.tenantEDate));
    }

    private static int expireDays(Store store, Store.User owner) {
        return store.expireDays.getOrDefault(owner.userId, 30);
    }

    /** A room's number, or a renter's name or phone, holds the keyword. */
    private static boolean matches(Store.Room r, String key) {
        boolean match = key.isEmpty() || r.roomNo.contains(key);
        for (Store.Renter each : r.lease == null ? new ArrayList<Store.Renter>() : r.lease.renters) {
            match |= each.name.contains(key) || each.phone.contains(key);
        }
        return match;
    }

    /** The owner's rooms that pass, grouped by building as WaitRentRoomRes reads them. */
    private static JsonArray rooms(Store store, Store.User owner, Predicate<Store.Room> pass) {
        JsonArray groups = new JsonArray();
        for (Store.Building b : store.buildingsOf(owner)) {
            JsonArray rows = new JsonArray();
            for (Store.Room r : b.rooms) {
                if (pass.test(r)) {
                    rows.add(roomRow(r));
                }
            }
            if (rows.size() > 0) {
                groups.add(group(b, rows));
            }
        }
        return groups;
    }

    private static JsonObject group(Store.Building b, JsonArray rows) {
        JsonObject group = new JsonObject();
        group.addProperty("buildingId", b.buildingId);
        group.addProperty("bdName", b.bdName);
        group.addProperty("bdRoomCount", rows.size() + "");
        group.add("bdRooms", rows);
        return group;
    }

    private static JsonObject roomRow(Store.Room r) {
        JsonObject row = new JsonObject();
        row.addProperty("roomId", r.roomId);
        row.addProperty("roomNo", r.roomNo);
        row.addProperty("rentStatus", r.rentStatus);
        row.addProperty("publishStatus", r.publishStatus);
        row.addProperty("rentPrice", BillApi.figure(r.rentPrice));
        row.addProperty("roomType", r.roomType + "");
        JsonArray renters = new JsonArray();
        if (r.lease != null) {
            row.addProperty("tenantEDate", r.lease.tenantEDate);
            row.addProperty("diffDay", r.lease.tenantEDate.isEmpty() ? 0 : diffDay(r.lease));
            for (Store.Renter each : r.lease.renters) {
                renters.add(each.name);
            }
        }
        row.add("renters", renters);
        return row;
    }

    /** A rented room with its renters' names and phones (RoomRenterRes). */
    private static JsonObject tenantRow(Store.Room r) {
        JsonObject row = new JsonObject();
        row.addProperty("roomId", r.roomId + "");
        row.addProperty("roomNo", r.roomNo);
        row.addProperty("rentStatus", r.rentStatus);
        JsonArray renters = new JsonArray();
        for (Store.Renter each : r.lease == null ? new ArrayList<Store.Renter>() : r.lease.renters) {
            JsonObject renter = new JsonObject();
            renter.addProperty("name", each.name);
            renter.addProperty("phone", each.phone);
            renters.add(renter);
        }
        row.add("renters", renters);
        return row;
    }

    /** The owner's bills of the month that pass, named by renter or room (name), grouped by building (ForLeaseRes). */
    private static JsonArray bills(Store store, Store.User owner, JsonObject body, Predicate<Store.Bill> pass) {
        JsonArray groups = new JsonArray();
        for (Store.Building b : store.buildingsOf(owner)) {
            JsonArray rows = new JsonArray();
            for (Store.Room r : b.rooms) {
                for (Store.Bill bill : store.bills) {
                    Store.Renter renter = renter(store, bill.contId);
                    if (bill.roomId == r.roomId && str(body, "yearMonth").equals(bill.month) && pass.test(bill)
                            && (r.roomNo.contains(str(body, "name")) || renter != null && renter.name.contains(str(body, "name")))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("billPeriodId", bill.billPeriodId);
                        row.addProperty("roomNo", r.roomNo);
                        row.addProperty("startDate", bill.startDate);
                        row.addProperty("endDate", bill.endDate);
                        row.addProperty("status", bill.status);
                        row.addProperty("type", bill.type);
                        row.addProperty("toPayTotal", bill.toPayTotal);
                        row.addProperty("needRead", bill.status == 3 ? 1 : 0);
                        row.addProperty("overdueDay", overdue(bill)
                                ? ChronoUnit.DAYS.between(LocalDate.parse(bill.startDate), LocalDate.now()) : 0);
                        row.addProperty("renter", renter == null ? "" : renter.name);
                        row.addProperty("phone", renter == null ? "" : renter.phone);
                        rows.add(row);
                    }
                }
            }
            if (rows.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("bdName", b.bdName);
                group.addProperty("count", rows.size() + "");
                group.add("rooms", rows);
                groups.add(group);
            }
        }
        int from = Math.min(groups.size(), Integer.parseInt("0" + str(body, "pageNo")) * PAGE);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(groups.size(), from + PAGE); i++) {
            page.add(groups.get(i));
        }
        return page;
    }

    /** The first renter of a lease, or null. */
    private static Store.Renter renter(Store store, int contId) {
        for (Store.Lease l : store.leases) {
            if (l.contId == contId && !l.renters.isEmpty()) {
                return l.renters.get(0);
            }
        }
        return null;
    }

    private static Store.Bill bill(Store store, Store.User owner, String id) throws BackendStub.Failure {
        for (Store.Bill bill : store.bills) {
            if ((bill.billPeriodId + "").equals(id) && bill.ownerId == owner.userId) {
                return bill;
            }
        }
        throw new BackendStub.Failure("账单不存在");
    }

    private static Store.Bill statementOf(Store store, Store.User owner, String id) throws BackendStub.Failure {
        Store.Bill statement = bill(store, owner, id);
        if (statement.type != 2) {
            throw new BackendStub.Failure("退房单不存在");
        }
        return statement;
    }

    /** The lease in force of a room to check out, once no bill of it waits to be confirmed or read. */
    private static Store.Lease checkable(Store store, Store.Room r) throws BackendStub.Failure {
        if (r.lease == null || r.lease.contStatus != 1) {
            throw new BackendStub.Failure("该房间没有在租的合同");
        }
        for (Store.Bill bill : store.bills) {
            if (bill.contId == r.lease.contId && bill.type != 2 && (bill.status == 0 || bill.status == 3)) {
                throw new BackendStub.Failure("有未结算的账单");
            }
        }
        return r.lease;
    }

    /** The lease's issued bills still unpaid: a check-out deletes them. */
    private static List<Store.Bill> unpaid(Store store, Store.Lease l) {
        List<Store.Bill> unpaid = new ArrayList<>();
        for (Store.Bill bill : store.bills) {
            if (bill.contId == l.contId && bill.type != 2 && bill.status == 1) {
                unpaid.add(bill);
            }
        }
        return unpaid;
    }

    /**
     * A new check-out statement, a draft until sent: the deposit to give back, water and power
     * from the lease's first figures to the meters' latest readings at the lease's prices, and
     * the lease's shares; the renter pays the difference.
     */
    private static Store.Bill prepare(Store store, Store.Room r, Store.Lease l) {
        Store.Bill statement = new Store.Bill();
        statement.billPeriodId = store.nextId();
        statement.contId = l.contId;
        statement.roomId = r.roomId;
        statement.buildingId = r.buildingId;
        statement.ownerId = l.ownerId;
        statement.type = 2;
        statement.startDate = l.tenantSDate;
        statement.endDate = LocalDate.now().toString();
        statement.createDate = statement.endDate;
        statement.month = statement.endDate.substring(0, 7);
        int meters = 0;
        for (Store.Fee f : l.fees) {
            Store.Fee line = new Store.Fee();
            line.id = f.id + store.nextId();
            line.name = f.name;
            line.price = f.price;
            line.group = f.group;
            if (f.group.equals("20")) {
                boolean water = meters++ == 0;
                Store.Reading last = MeterApi.last(store, r.roomId, water ? 3 : 4);
                line.unit = water ? "吨" : "度";
                line.quanPrice = BillApi.value(f.price);
                line.prevDigit = BillApi.value(water ? l.water : l.power);
                line.currentDigit = last == null ? line.prevDigit : last.digit;
                line.price = BillApi.figure((line.currentDigit - line.prevDigit) * line.quanPrice);
            } else if (f.group.equals("10") && f.name.equals("押金")) {
                line.group = "40";
                line.name = DEPOSIT;
            } else if (!f.group.equals("21")) {
                continue;
            }
            statement.fees.add(line);
        }
        statement.toPayTotal = BillApi.total(statement);
        store.billDrafts.add(statement);
        return statement;
    }

    /** A check-out statement as CheckoutRes reads it. */
    private static JsonObject statement(Store store, Store.Bill statement) throws BackendStub.Failure {
        Store.Room r = null;
        String bdName = "";
        for (Store.Building b : store.buildings) {
            for (Store.Room each : b.rooms) {
                if (each.roomId == statement.roomId) {
                    r = each;
                    bdName = b.bdName;
                }
            }
        }
        Store.Renter renter = renter(store, statement.contId);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", statement.billPeriodId + "");
        answer.addProperty("billId", statement.billPeriodId + "");
        answer.addProperty("billPeriodId", statement.billPeriodId);
        answer.addProperty("bdRmName", bdName + (r == null ? "" : r.roomNo));
        answer.addProperty("startDate", statement.startDate);
        answer.addProperty("endDate", statement.endDate);
        answer.addProperty("createDate", statement.createDate);
        answer.addProperty("renter", renter == null ? "" : renter.name);
        answer.addProperty("phone", renter == null ? "" : renter.phone);
        answer.addProperty("payReMark", statement.payReMark);
        answer.addProperty("toPayTotal", statement.toPayTotal);
        answer.addProperty("payStatus", statement.status == 2 ? 1 : 0);
        answer.addProperty("payWay", statement.payWay);
        answer.addProperty("actPayTime", statement.paidDate == null ? "" : statement.paidDate);
        answer.addProperty("tradeNo", "");
        JsonObject feeUis = new JsonObject();
        for (String group : new String[]{"11", "20", "21", "30", "40"}) {
            JsonArray lines = new JsonArray();
            for (Store.Fee f : statement.fees) {
                if (f.group.equals(group) || group.equals("11") && f.group.equals("40") && f.name.equals(DEPOSIT)) {
                    lines.add(BillApi.line(f));
                }
            }
            feeUis.add(group, lines);
        }
        answer.add("feeUis", feeUis);
        return answer;
    }

    /** The lease's check-out statement not yet confirmed: a draft, or one sent to the renter. */
    private static Store.Bill open(Store store, Store.Lease l) {
        List<Store.Bill> all = new ArrayList<>(store.billDrafts);
        all.addAll(store.bills);
        for (Store.Bill bill : all) {
            if (bill.contId == l.contId && bill.type == 2 && bill.status < 2) {
                return bill;
            }
        }
        return null;
    }

    private static Store.Fee line(Store.Bill statement, String id) {
        for (Store.Fee f : statement.fees) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        return null;
    }

    private static double amount(JsonObject sent, String name) throws BackendStub.Failure {
        try {
            return Double.parseDouble(str(sent, "price"));
        } catch (NumberFormatException e) {
            throw new BackendStub.Failure(name + "金额输入有误");
        }
    }
}
