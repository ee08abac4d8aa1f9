package com.evtelix.stub;

import static com.evtelix.stub.BackendStub.str;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

/**
 * The owner's bills (issue 8): lists, a bill's lines, checking and confirming, water and
 * electricity corrections, sending, reminders, cash payments, ad-hoc bills and reminder settings.
 * A bill's lines are Store.Fee by group: "10" rent and deposit, "20" water and electricity (used
 * quantity times unit price), "21" their public shares, "30" other costs, "40" reductions; its
 * total is the first four less the reductions.
 */
class BillApi {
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

        // A corrected water or electricity line of a bill, and its public share.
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
        List<Store.Fee> lines = new java.util.ArrayList<>();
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

    private static String figure(double value) {
        return value == (long) value ? (long) value + "" : String.format(Locale.US, "%.2f", value);
    }
}
