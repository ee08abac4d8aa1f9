package com.evtelix.stub;

import static com.evtelix.stub.BackendStub.str;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The owner's bills: lists, a bill's lines, checking and confirming, water and
 * electricity corrections, sending, reminders, cash payments, ad-hoc bills and reminder settings.
 * A bill's lines are Store.Fee by group: "10" rent and deposit, "20" water and electricity (used
 * quantity times unit price), "21" their public shares, "30" other costs, "40" reductions; its
 * total is the first four less the reductions.
 */
public class BillApi {
    private static final int WATER = 3;

    static void register(BackendStub stub) {
        Store store = stub.store;

        // The latest reading of a room's water (3) or electricity (4) meter, and the one before.
        stub.on("0010909", (body, session) -> {
            Store.Room r = LeaseApi.ownRoom(store, session.require(), str(body, "roomId"));
            Store.Reading last = null;
            for (Store.Reading m : store.readings) {
                last = m.roomId == r.roomId && str(body, "feeId").equals(m.type + "") ? m : last;
            }
            if (last == null) {
                throw new BackendStub.Failure("暂无抄表记录");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("prevDigit", figure(last.oldDigit));
            answer.addProperty("digit", figure(last.digit));
            return answer;
        });

        // A corrected water or electricity line of a bill, its public share, and the reading it came from.
        stub.on("0010408", (body, session) -> {
            Store.User owner = session.require();
            for (Store.Bill bill : all(store)) {
                List<Store.Fee> meters = group(bill, "20");
                for (Store.Fee line : meters) {
                    if (bill.ownerId == owner.userId && line.id.equals(str(body, "billItemId"))) {
                        editable(bill);
                        double used = number(body, "usedQua", "用量");
                        line.currentDigit = number(body, "currentDigit", "本期读数");
                        line.prevDigit = line.currentDigit - used;
                        line.quanPrice = number(body, "quanPrice", "单价");
                        if (used < 0) {
                            throw new BackendStub.Failure("本期读数不能小于上期");
                        }
                        Store.Reading read = MeterApi.last(store, bill.roomId, line.id.startsWith("water") ? WATER : WATER + 1);
                        if (read != null) {
                            read.oldDigit = line.prevDigit;
                            read.digit = line.currentDigit;
                        }
                        line.price = figure(round(used * line.quanPrice));
                        List<Store.Fee> shares = group(bill, "21");
                        if (meters.indexOf(line) < shares.size()) {
                            shares.get(meters.indexOf(line)).price = figure(number(body, "sharedAmt", "公摊"));
                        }
                        bill.toPayTotal = total(bill);
                        return null;
                    }
                }
            }
            throw new BackendStub.Failure("账单不存在");
        });

        // The bill sent to the renter by SMS or WeChat; no gateway is reached, the sending is kept.
        stub.on("0010426", (body, session) -> {
            Store.Bill bill = bill(store, session.require(), str(body, "billPeriodId"));
            bill.sent.add("true".equals(str(body, "isWxMsg")) ? "微信账单" : "短信账单");
            return null;
        });

        // The owner's bills of a month: building ("" all), keyword, status (4 all, 5 issued).
        stub.on("0010401", (body, session) -> {
            Store.User owner = session.require();
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Bill bill : rows(store, owner, body)) {
                if (bill.month.equals(str(body, "yearMonth"))
                        && (str(body, "buildingId").isEmpty() || str(body, "buildingId").equals(bill.buildingId + ""))) {
                    rows.add(row(store, bill));
                }
            }
            return page(rows, body);
        });

        // One room's bills, by status.
        stub.on("0010409", (body, session) -> {
            Store.Room r = LeaseApi.ownRoom(store, session.require(), str(body, "roomId"));
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Bill bill : rows(store, session.require(), body)) {
                if (bill.roomId == r.roomId) {
                    rows.add(row(store, bill));
                }
            }
            return page(rows, body);
        });

        stub.on("0010402", (body, session) -> detail(store, bill(store, session.require(), str(body, "billPeriodId"))));

        // A bill checked, edited or written: its lines as sent, saved (ok 0) or confirmed (ok 1).
        stub.on("0010403", (body, session) -> {
            Store.Bill bill = bill(store, session.require(), str(body, "billPeriodId"));
            editable(bill);
            List<Store.Fee> lines = new ArrayList<>();
            for (JsonElement e : list(body, "incrFees")) {
                lines.add(line(store, bill, e.getAsJsonObject(), "30"));
            }
            for (JsonElement e : list(body, "reduFees")) {
                lines.add(line(store, bill, e.getAsJsonObject(), "40"));
            }
            Store.Bill checked = new Store.Bill();
            checked.fees = lines;
            if (total(checked) < 0) {
                throw new BackendStub.Failure("账单总金额必须大于等于0");
            }
            bill.fees = lines;
            bill.toPayTotal = total(bill);
            bill.payReMark = body.has("payReMark") ? str(body, "payReMark") : bill.payReMark;
            if ("1".equals(str(body, "ok")) && bill.status != 1) {
                bill.status = 1;
                if (store.billDrafts.remove(bill)) {
                    store.bills.add(bill);
                }
            }
            return null;
        });

        // Every pending bill the list sent is confirmed (issued to the renter).
        stub.on("0010404", (body, session) -> {
            Store.User owner = session.require();
            List<Store.Bill> pending = new ArrayList<>();
            for (JsonElement e : list(body, "list")) {
                Store.Bill bill = bill(store, owner, str(e.getAsJsonObject(), "billPeriodId"));
                if (bill.status == 0) {
                    pending.add(bill);
                }
            }
            if (pending.isEmpty()) {
                throw new BackendStub.Failure("没有待确认的账单");
            }
            for (Store.Bill bill : pending) {
                bill.status = 1;
            }
            return null;
        });

        // A payment reminder to the renter of an unpaid bill.
        stub.on("0010421", (body, session) -> {
            Store.Bill bill = unpaid(bill(store, session.require(), str(body, "billPeriodId")));
            bill.sent.add("催缴");
            return null;
        });

        stub.on("0010910", (body, session) -> {
            Store.Bill bill = bill(store, session.require(), str(body, "id"));
            if (bill.status == 2) {
                throw new BackendStub.Failure("已缴费的账单不能删除");
            }
            store.bills.remove(bill);
            return null;
        });

        // What a cash payment is for: the unpaid bill, its room and the renter who pays.
        stub.on("0010410", (body, session) -> {
            Store.Bill bill = unpaid(bill(store, session.require(), str(body, "billPeriodId")));
            JsonObject answer = row(store, bill);
            Store.Lease l = lease(store, bill.contId);
            Store.Renter payer = l == null || l.renters.isEmpty() ? new Store.Renter() : l.renters.get(0);
            answer.addProperty("payee", payer.name);
            answer.addProperty("phone", payer.phone);
            answer.addProperty("userId", payer.renterId);
            return answer;
        });

        // The renter paid the bill in cash: paid in full, today.
        stub.on("0010411", (body, session) -> {
            Store.Bill bill = unpaid(bill(store, session.require(), str(body, "billPeriodId")));
            bill.status = 2;
            bill.payWay = 3;
            bill.paidAmt = bill.toPayTotal;
            bill.paidDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            return null;
        });

        // A new bill for a rented room, written from its lease and meters until 0010403 issues it.
        stub.on("0010407", (body, session) -> {
            Store.User owner = session.require();
            Store.Room r = LeaseApi.ownRoom(store, owner, str(body, "roomId"));
            if (r.lease == null || r.lease.contStatus != 1) {
                throw new BackendStub.Failure("房间未出租，不能新增账单");
            }
            store.billDrafts.removeIf(each -> each.roomId == r.roomId);
            Store.Bill draft = monthBill(store, r.lease, new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()));
            store.billDrafts.add(draft);
            return stub.handler("0010402").handle(idOf(draft), session);
        });

        stub.on("0010124", (body, session) -> new Gson().toJsonTree(remind(store, session.require())));

        stub.on("0010125", (body, session) -> {
            Store.BillRemind remind = remind(store, session.require());
            int aheadDay = (int) number(body, "aheadDay", "提前天数");
            int rvalDay = (int) number(body, "rvalDay", "间隔小时");
            int urgeCount = (int) number(body, "urgeCount", "催缴次数");
            remind.sms = "true".equals(str(body, "sms"));
            remind.app = "true".equals(str(body, "app"));
            remind.wx = "true".equals(str(body, "wx"));
            remind.aheadDay = aheadDay;
            remind.rvalDay = rvalDay;
            remind.urgeCount = urgeCount;
            return null;
        });
    }

    /**
     * A lease's bill of a month as the month's billing writes it, to be checked (status 0): rent,
     * water and electricity from the room's latest readings at the lease's unit prices, the
     * public shares and other costs of the lease.
     */
    public static Store.Bill monthBill(Store store, Store.Lease l, String month) {
        Store.Bill bill = new Store.Bill();
        bill.billPeriodId = store.nextId();
        bill.contId = l.contId;
        bill.roomId = l.roomId;
        bill.buildingId = l.buildingId;
        bill.ownerId = l.ownerId;
        bill.month = month;
        bill.startDate = month + "-01";
        bill.endDate = YearMonth.parse(month).atEndOfMonth().toString();
        bill.createDate = LocalDate.now().toString();
        for (Store.Fee f : l.fees) {
            if (!f.id.equals("deposit") && !"20".equals(f.group)) {
                bill.fees.add(copy(store, f, f.price));
            }
            if ("20".equals(f.group)) {
                Store.Fee meter = copy(store, f, "");
                meter.quanPrice = value(f.price);
                meter.unit = meter.id.equals("water") ? "吨" : "度";
                Store.Reading last = null;
                for (Store.Reading m : store.readings) {
                    last = m.roomId == l.roomId && m.type == (f.id.equals("water") ? WATER : WATER + 1) ? m : last;
                }
                meter.prevDigit = last == null ? 0 : last.oldDigit;
                meter.currentDigit = last == null ? 0 : last.digit;
                meter.price = figure(round((meter.currentDigit - meter.prevDigit) * meter.quanPrice));
                bill.fees.add(meter);
            }
        }
        bill.toPayTotal = total(bill);
        return bill;
    }

    /** A lease line on a bill, with an id of its own (0010408 and 0010403 find lines by it). */
    private static Store.Fee copy(Store store, Store.Fee f, String price) {
        Store.Fee line = new Store.Fee();
        line.group = f.group;
        line.id = f.id + store.nextId();
        line.name = f.name;
        line.price = price;
        return line;
    }

    /** A line as 0010403 sent it: the bill's line of that id with the price sent, else a new one of the group. */
    private static Store.Fee line(Store store, Store.Bill bill, JsonObject sent, String group) throws BackendStub.Failure {
        Store.Fee line = null;
        for (Store.Fee f : bill.fees) {
            line = line == null && !str(sent, "id").isEmpty() && f.id.equals(str(sent, "id")) && !"40".equals(f.group) == "30".equals(group) ? f : line;
        }
        if (line == null) {
            line = new Store.Fee();
            line.group = group;
            line.id = "fee" + store.nextId();
            line.name = str(sent, "name");
        }
        line.price = figure(number(sent, "price", line.name + "金额"));
        line.remark = str(sent, "remark");
        return line;
    }

    /** The bills of a list (0010401, 0010409), newest first, by status (4 all, 5 issued) and keyword; none in preparation (-1). */
    private static List<Store.Bill> rows(Store store, Store.User owner, JsonObject body) {
        List<Store.Bill> rows = new ArrayList<>();
        String status = str(body, "status");
        for (int i = store.bills.size() - 1; i >= 0; i--) {
            Store.Bill bill = store.bills.get(i);
            if (bill.ownerId == owner.userId && bill.status >= 0 && (status.isEmpty() || status.equals("4") || status.equals(bill.status + "")
                    || status.equals("5") && (bill.status == 1 || bill.status == 2))
                    && name(store, bill).contains(str(body, "name"))) {
                rows.add(bill);
            }
        }
        return rows;
    }

    /** A bill's fee line as FeeUisModel reads it. */
    static JsonObject line(Store.Fee f) {
        JsonObject line = new JsonObject();
        line.addProperty("fieldName", f.id);
        line.addProperty("fieldDesc", f.name);
        line.addProperty("value", figure(value(f.price)));
        line.addProperty("prevDigit", f.prevDigit);
        line.addProperty("currentDigit", f.currentDigit);
        line.addProperty("usedQua", f.currentDigit - f.prevDigit);
        line.addProperty("quanPrice", f.quanPrice);
        line.addProperty("unit", f.unit);
        line.addProperty("remark", f.remark);
        return line;
    }

    /** A bill with its lines as BillDetailRes reads it. */
    static JsonObject detail(Store store, Store.Bill bill) {
        JsonObject answer = row(store, bill);
        answer.addProperty("roomId", bill.roomId);
        answer.addProperty("createDate", bill.createDate);
        answer.addProperty("shouldPayTime", bill.startDate);
        answer.addProperty("payStatus", bill.status == 2 ? 1 : 0);
        answer.addProperty("payWay", bill.payWay);
        answer.addProperty("actPayTime", bill.paidDate == null ? "" : bill.paidDate);
        answer.addProperty("realPayTotal", figure(bill.paidAmt));
        answer.addProperty("payReMark", bill.payReMark);
        JsonObject feeUis = new JsonObject();
        for (String group : new String[]{"10", "20", "21", "30", "40"}) {
            JsonArray lines = new JsonArray();
            for (Store.Fee f : group(bill, group)) {
                lines.add(line(f));
            }
            feeUis.add(group, lines);
        }
        answer.add("feeUis", feeUis);
        return answer;
    }

    /** A bill as the lists read it (BillInfoModel). */
    private static JsonObject row(Store store, Store.Bill bill) {
        JsonObject row = new JsonObject();
        row.addProperty("billId", bill.billPeriodId);
        row.addProperty("billPeriodId", bill.billPeriodId);
        row.addProperty("bdRmName", name(store, bill));
        row.addProperty("startDate", bill.startDate);
        row.addProperty("endDate", bill.endDate);
        row.addProperty("status", bill.status);
        row.addProperty("type", bill.type);
        row.addProperty("checkOutId", bill.billPeriodId); // a check-out statement is opened by its bill's id
        row.addProperty("toPayTotal", bill.toPayTotal);
        return row;
    }

    private static String name(Store store, Store.Bill bill) {
        Store.Building b = LeaseApi.building(store, bill.buildingId);
        for (Store.Room r : b == null ? new ArrayList<Store.Room>() : b.rooms) {
            if (r.roomId == bill.roomId) {
                return b.bdName + r.roomNo;
            }
        }
        return "";
    }

    private static Store.Lease lease(Store store, int contId) {
        for (Store.Lease l : store.leases) {
            if (l.contId == contId) {
                return l;
            }
        }
        return null;
    }

    private static Store.BillRemind remind(Store store, Store.User owner) {
        return store.billReminds.computeIfAbsent(owner.userId, id -> {
            Store.BillRemind remind = new Store.BillRemind();
            remind.ownerId = id;
            return remind;
        });
    }

    private static Store.Bill unpaid(Store.Bill bill) throws BackendStub.Failure {
        if (bill.status != 1) {
            throw new BackendStub.Failure(bill.status == 2 ? "账单已缴费" : "账单尚未确认");
        }
        return bill;
    }

    private static JsonObject idOf(Store.Bill bill) {
        JsonObject id = new JsonObject();
        id.addProperty("billPeriodId", bill.billPeriodId);
        return id;
    }

    private static JsonArray list(JsonObject body, String key) {
        return body.has(key) && body.get(key).isJsonArray() ? body.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonArray page(List<JsonObject> rows, JsonObject body) throws BackendStub.Failure {
        int from = Math.min(rows.size(), (int) number(body, "pageNo", "页码") * 20);
        return BackendStub.array(rows.subList(from, Math.min(rows.size(), from + 20)));
    }

    /** The caller's bill by billPeriodId, issued or being written. */
    static Store.Bill bill(Store store, Store.User owner, String billPeriodId) throws BackendStub.Failure {
        for (Store.Bill bill : all(store)) {
            if ((bill.billPeriodId + "").equals(billPeriodId) && bill.ownerId == owner.userId) {
                return bill;
            }
        }
        throw new BackendStub.Failure("账单不存在");
    }

    private static List<Store.Bill> all(Store store) {
        List<Store.Bill> all = new java.util.ArrayList<>(store.bills);
        all.addAll(store.billDrafts);
        return all;
    }

    private static void editable(Store.Bill bill) throws BackendStub.Failure {
        if (bill.status == 2) {
            throw new BackendStub.Failure("账单已支付，不能修改");
        }
    }

    static List<Store.Fee> group(Store.Bill bill, String group) {
        List<Store.Fee> lines = new ArrayList<>();
        for (Store.Fee f : bill.fees) {
            if (group.equals(f.group)) {
                lines.add(f);
            }
        }
        return lines;
    }

    /** Rent, deposit, water and electricity, shares and other costs, less the reductions. */
    static double total(Store.Bill bill) {
        double total = 0;
        for (Store.Fee f : bill.fees) {
            total += ("40".equals(f.group) ? -1 : 1) * value(f.price);
        }
        return round(total);
    }

    static double value(String price) {
        try {
            return price == null || price.trim().isEmpty() ? 0 : Double.parseDouble(price.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double number(JsonObject body, String key, String label) throws BackendStub.Failure {
        try {
            return str(body, key).isEmpty() ? 0 : Double.parseDouble(str(body, key));
        } catch (NumberFormatException e) {
            throw new BackendStub.Failure(label + "输入有误");
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String figure(double value) {
        return value == (long) value ? (long) value + "" : String.format(Locale.US, "%.2f", value);
    }
}
