package com.evtelix.stub;

import static com.evtelix.stub.BackendStub.required;
import static com.evtelix.stub.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Daily rental: guests checked in to daily rooms (rentType 1), extensions, check-out with its
 * settlement, the month's statistics, and the online payment orders taken for a stay. No payment
 * service is reached: an order keeps its code URL and stays unpaid.
 */
class DailyApi {
    private static final int PAGE = 20;
    private static final long DAY = 24L * 3600 * 1000;

    static void register(BackendStub stub) {
        Store store = stub.store;

        stub.on("0010330", (body, session) -> {
            Store.User owner = session.require();
            List<Store.Building> building = store.buildingsOf(owner);
            building.removeIf(b -> b.buildingId != number(body, "buildingId"));
            Store.Room room = room(building, number(body, "roomId"));
            if (room.rentType != 1) {
                throw new BackendStub.Failure("该房间不是日租房间");
            }
            if (staying(store, room.roomId) != null) {
                throw new BackendStub.Failure("该房间已有客人入住");
            }
            Store.Stay s = new Store.Stay();
            s.tenantSDate = str(body, "tenantSDate");
            s.tenantEDate = str(body, "tenantEDate");
            if (days(s.tenantSDate, s.tenantEDate) < 1) {
                throw new BackendStub.Failure("离店日期须晚于入住日期");
            }
            s.rentPrice = amount(body, "rentPrice", "请输入房费");
            s.depositPrice = amount(body, "depositPrice", "请输入押金");
            JsonArray users = body.has("rmUsers") ? body.getAsJsonArray("rmUsers") : new JsonArray();
            if (users.size() == 0) {
                throw new BackendStub.Failure("请输入姓名");
            }
            JsonObject guest = users.get(0).getAsJsonObject();
            s.name = required(guest, "name", "请输入姓名");
            s.idCard = required(guest, "idCard", "请输入身份证号");
            s.phone = required(guest, "phone", "请输入电话号码");
            s.race = str(guest, "race");
            s.birthday = str(guest, "birthday");
            s.address = str(guest, "address");
            s.gender = number(guest, "gender");
            s.certFace = required(guest, "certFace", "请选择身份证正面照");
            s.certBack = required(guest, "certBack", "请选择身份证反面照");
            s.headPic = str(guest, "headPic");
            s.contId = store.nextId();
            s.ownerId = owner.userId;
            s.buildingId = number(body, "buildingId");
            s.roomId = room.roomId;
            pay(s, number(body, "payWay"), s.rentPrice, s.depositPrice);
            store.stays.add(0, s);
            room.rentStatus = 1;
            room.renterCount = 1;
            JsonObject answer = new JsonObject();
            answer.addProperty("contId", s.contId + "");
            return answer;
        });

        // An extension: the new end date and the rent for the added days.
        stub.on("0010331", (body, session) -> {
            Store.Stay s = stay(store, session.require(), number(body, "contId"));
            if (s.contStatus != 1) {
                throw new BackendStub.Failure("该客人已退房");
            }
            String end = str(body, "tenantEDate");
            if (days(s.tenantEDate, end) < 1) {
                throw new BackendStub.Failure("续租结束日期须晚于原结束日期");
            }
            pay(s, number(body, "payWay"), amount(body, "rentPrice", "请输入续租费用"), 0);
            s.tenantEDate = end;
            return null;
        });

        stub.on("0010339", (body, session) -> {
            Store.User owner = session.require();
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Building b : store.buildingsOf(owner)) {
                int dailyRooms = 0;
                for (Store.Room r : b.rooms) {
                    dailyRooms += r.rentType == 1 ? 1 : 0;
                }
                List<JsonObject> stays = stays(store, owner, b, body);
                if (dailyRooms == 0 && stays.isEmpty()) {
                    continue;
                }
                int in = 0;
                for (Store.Stay s : store.stays) {
                    in += s.buildingId == b.buildingId && s.contStatus == 1 ? 1 : 0;
                }
                JsonObject row = new JsonObject();
                row.addProperty("buildingId", b.buildingId);
                row.addProperty("bdName", b.bdName);
                row.addProperty("roomCount", dailyRooms + "");
                row.addProperty("inCount", in + "");
                row.add("bdRooms", BackendStub.array(stays.subList(0, Math.min(PAGE, stays.size()))));
                rows.add(row);
            }
            return page(rows, number(body, "pageNo"));
        });

        stub.on("0010333", (body, session) -> {
            Store.User owner = session.require();
            for (Store.Building b : store.buildingsOf(owner)) {
                if (b.buildingId == number(body, "buildingId")) {
                    return page(stays(store, owner, b, body), number(body, "pageNo"));
                }
            }
            throw new BackendStub.Failure("楼栋不存在");
        });

        stub.on("0010337", (body, session) -> {
            Store.User owner = session.require();
            return detail(store, stay(store, owner, number(body, "contId")));
        });

        stub.on("0010340", (body, session) -> {
            Store.User owner = session.require();
            Store.Stay s = staying(store, room(store.buildingsOf(owner), number(body, "roomId")).roomId);
            if (s == null) {
                throw new BackendStub.Failure("该房间没有在住的客人");
            }
            return detail(store, s);
        });

        // The settlement: the rent of the paid days not yet used comes back; nothing is deducted.
        stub.on("0010335", (body, session) -> {
            Store.Stay s = stay(store, session.require(), number(body, "contId"));
            if (s.contStatus != 1) {
                throw new BackendStub.Failure("该客人已退房");
            }
            int paidDays = days(s.tenantSDate, s.tenantEDate);
            int usedDays = Math.min(paidDays, Math.max(1, days(s.tenantSDate, today())));
            JsonObject answer = new JsonObject();
            answer.addProperty("deductPrice", money(0));
            answer.addProperty("backPrice", money(rent(s) * (paidDays - usedDays) / paidDays));
            return answer;
        });

        stub.on("0010336", (body, session) -> {
            Store.User owner = session.require();
            Store.Stay s = stay(store, owner, number(body, "contId"));
            if (s.contStatus != 1) {
                throw new BackendStub.Failure("该客人已退房");
            }
            s.deductPrice = amount(body, "deductPrice", "请输入扣除金额");
            s.backPrice = amount(body, "backPrice", "请输入应退房费");
            if (s.deductPrice > s.depositPrice || s.backPrice > rent(s)) {
                throw new BackendStub.Failure("退还金额超过已收金额");
            }
            s.contStatus = 2;
            s.leaveDate = today();
            Store.Room room = room(store.buildingsOf(owner), s.roomId);
            room.rentStatus = 0;
            room.renterCount = 0;
            return null;
        });

        // The month's figures: what was taken by pay way (online once its order is paid), what went
        // back, and each day's movements.
        stub.on("0010334", (body, session) -> {
            Store.User owner = session.require();
            String month = str(body, "yearMonth").isEmpty() ? today().substring(0, 7) : str(body, "yearMonth");
            TreeMap<String, double[]> days = new TreeMap<>();
            double mobile = 0, cash = 0, back = 0;
            for (Store.Stay s : store.stays) {
                if (s.ownerId != owner.userId) {
                    continue;
                }
                if (s.tenantSDate.startsWith(month)) {
                    day(days, s.tenantSDate)[0]++;
                }
                if (s.leaveDate.startsWith(month)) {
                    double refund = s.depositPrice - s.deductPrice + s.backPrice;
                    day(days, s.leaveDate)[1]++;
                    day(days, s.leaveDate)[4] += refund;
                    back += refund;
                }
                for (Store.StayPay p : s.pays) {
                    if (p.payTime.startsWith(month) && (p.payWay == 3 || p.order != null && p.order.paid)) {
                        day(days, p.payTime)[2] += p.rentFee;
                        day(days, p.payTime)[3] += p.depositFee;
                        if (p.payWay == 3) {
                            cash += p.rentFee + p.depositFee;
                        } else {
                            mobile += p.rentFee + p.depositFee;
                        }
                    }
                }
            }
            JsonArray fees = new JsonArray();
            days.forEach((ymd, d) -> {
                JsonObject row = new JsonObject();
                row.addProperty("ymd", ymd);
                row.addProperty("inCount", (int) d[0]);
                row.addProperty("leaveCount", (int) d[1]);
                row.addProperty("rentFee", d[2]);
                row.addProperty("depositFee", d[3]);
                row.addProperty("backFee", d[4]);
                fees.add(row);
            });
            JsonObject answer = new JsonObject();
            answer.addProperty("totalFees", mobile + cash);
            answer.addProperty("mobilePayFees", mobile);
            answer.addProperty("cashPayFees", cash);
            answer.addProperty("reduFees", back);
            answer.add("fees", fees);
            return answer;
        });

        stub.on("0010902", (body, session) -> {
            session.require();
            JsonArray types = new JsonArray();
            types.add(payType("微信支付", "1"));
            types.add(payType("支付宝", "2"));
            return types;
        });

        // An order for the amount and the stay (its last payment); its code URL is this stand-in's
        // page of the order.
        stub.on("0010906", (body, session) -> {
            Store.User owner = session.require();
            Store.PayOrder o = new Store.PayOrder();
            Store.Stay s = stay(store, owner, number(body, "contId"));
            o.contId = s.contId;
            o.prodCode = required(body, "prodCode", "请选择支付方式");
            o.totalFee = amount(body, "totalFee", "支付金额不正确");
            o.tradeNo = "DR" + store.nextId();
            o.codeUrl = stub.url() + "/pay/" + o.tradeNo;
            store.payOrders.add(o);
            s.pays.get(s.pays.size() - 1).order = o;
            JsonObject answer = new JsonObject();
            answer.addProperty("codeUrl", o.codeUrl);
            answer.addProperty("tradeNo", o.tradeNo);
            return answer;
        });

        stub.onGet("/pay/", tradeNo -> {
            for (Store.PayOrder o : store.payOrders) {
                if (o.tradeNo.equals(tradeNo)) {
                    return ("订单 " + o.tradeNo + " 金额 " + money(o.totalFee) + (o.paid ? " 已支付" : " 未支付"))
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
            return null;
        });
    }

    /** Whether a room may take a daily guest now (0010242 qryType 1). */
    static boolean free(Store.Room r) {
        return r.rentType == 1 && r.rentStatus != 1 && r.usable == 1;
    }

    private static void pay(Store.Stay s, int payWay, double rent, double deposit) {
        Store.StayPay p = new Store.StayPay();
        p.payWay = payWay;
        p.rentFee = rent;
        p.depositFee = deposit;
        p.payTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        s.pays.add(p);
    }

    private static double rent(Store.Stay s) {
        double sum = 0;
        for (Store.StayPay p : s.pays) {
            sum += p.rentFee;
        }
        return sum;
    }

    /** The building's stays as list rows, filtered by the list's status, month and keyword. */
    private static List<JsonObject> stays(Store store, Store.User owner, Store.Building b, JsonObject body) {
        String status = str(body, "contStatus");
        String month = str(body, "yearMonth");
        String key = str(body, "keyWords");
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Stay s : store.stays) {
            String roomNo = TenementApi.roomNo(b, s.roomId);
            if (s.ownerId != owner.userId || s.buildingId != b.buildingId
                    || !status.isEmpty() && !status.equals(s.contStatus + "")
                    || !month.isEmpty() && (s.tenantSDate.substring(0, 7).compareTo(month) > 0
                            || s.tenantEDate.substring(0, 7).compareTo(month) < 0)
                    || !(s.name.contains(key) || s.phone.contains(key) || roomNo.contains(key))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("contId", s.contId);
            row.addProperty("roomNo", roomNo);
            row.addProperty("name", s.name);
            row.addProperty("gender", s.gender);
            row.addProperty("idCard", s.idCard);
            row.addProperty("address", s.address);
            row.addProperty("phone", s.phone);
            row.addProperty("tenantSDate", s.tenantSDate);
            row.addProperty("tenantEDate", s.tenantEDate);
            row.addProperty("contStatus", s.contStatus);
            row.addProperty("icon", s.headPic);
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject detail(Store store, Store.Stay s) throws BackendStub.Failure {
        Store.Building b = null;
        for (Store.Building x : store.buildings) {
            b = x.buildingId == s.buildingId ? x : b;
        }
        JsonObject d = new JsonObject();
        d.addProperty("contId", s.contId + "");
        d.addProperty("bdName", b == null ? "" : b.bdName);
        d.addProperty("roomNo", b == null ? "" : TenementApi.roomNo(b, s.roomId));
        d.addProperty("name", s.name);
        d.addProperty("idCard", s.idCard);
        d.addProperty("race", s.race);
        d.addProperty("address", s.address);
        d.addProperty("phone", s.phone);
        d.addProperty("gender", s.gender);
        d.addProperty("startDate", chinese(s.tenantSDate));
        d.addProperty("endDate", chinese(s.tenantEDate));
        d.addProperty("rentPrice", Math.round(s.rentPrice));
        d.addProperty("depositPrice", money(s.depositPrice));
        JsonArray bills = new JsonArray();
        for (Store.StayPay p : s.pays) {
            JsonObject bill = new JsonObject();
            bill.addProperty("payWay", p.payWay);
            bill.addProperty("payPrice", money(p.rentFee + p.depositFee));
            bill.addProperty("payTime", p.payTime);
            bills.add(bill);
        }
        d.add("bills", bills);
        return d;
    }

    private static Store.Stay stay(Store store, Store.User owner, int contId) throws BackendStub.Failure {
        for (Store.Stay s : store.stays) {
            if (s.contId == contId && s.ownerId == owner.userId) {
                return s;
            }
        }
        throw new BackendStub.Failure("入住记录不存在");
    }

    private static Store.Stay staying(Store store, int roomId) {
        for (Store.Stay s : store.stays) {
            if (s.roomId == roomId && s.contStatus == 1) {
                return s;
            }
        }
        return null;
    }

    private static Store.Room room(List<Store.Building> buildings, int roomId) throws BackendStub.Failure {
        for (Store.Building b : buildings) {
            for (Store.Room r : b.rooms) {
                if (r.roomId == roomId) {
                    return r;
                }
            }
        }
        throw new BackendStub.Failure("请选择入住房间");
    }

    private static JsonObject payType(String name, String prodCode) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("prodCode", prodCode);
        return t;
    }

    private static double[] day(TreeMap<String, double[]> days, String time) {
        return days.computeIfAbsent(time.substring(0, 10), k -> new double[5]);
    }

    /** Whole days from one yyyy-MM-dd date to another; a date that does not parse counts as none. */
    private static int days(String from, String to) throws BackendStub.Failure {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            f.setLenient(false);
            return (int) Math.round((f.parse(to).getTime() - f.parse(from).getTime()) / (double) DAY);
        } catch (ParseException e) {
            throw new BackendStub.Failure("日期格式不正确");
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static String chinese(String date) {
        return date.substring(0, 4) + "年" + date.substring(5, 7) + "月" + date.substring(8, 10) + "日";
    }

    private static JsonElement page(List<JsonObject> rows, int pageNo) {
        int from = Math.min(rows.size(), pageNo * PAGE);
        return BackendStub.array(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    private static double amount(JsonObject body, String key, String message) throws BackendStub.Failure {
        try {
            double value = Double.parseDouble(required(body, key, message));
            if (value < 0) {
                throw new NumberFormatException();
            }
            return value;
        } catch (NumberFormatException e) {
            throw new BackendStub.Failure("金额格式不正确");
        }
    }

    private static int number(JsonObject body, String key) {
        return str(body, key).isEmpty() ? 0 : (int) Double.parseDouble(str(body, key));
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
