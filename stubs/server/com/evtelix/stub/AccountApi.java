package com.evtelix.stub;

import static com.evtelix.stub.BackendStub.page;
import static com.evtelix.stub.BackendStub.str;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The owner's money: account balance, bank cards, trade password, withdrawals, account movements,
 * the online-payment fee split, and the account book (sums of the month's bills per building).
 */
class AccountApi {

    /** The total online-payment fee rate the owner and renter share (the app's own default). */
    static final double TOTAL_FEE = 0.003;

    /** Card number prefixes this stand-in knows: prefix, bank, card type, bank code. */
    private static final String[][] BANKS = {
            {"622202", "中国工商银行", "借记卡", "ICBC"},
            {"622848", "中国农业银行", "借记卡", "ABC"},
            {"621700", "中国建设银行", "借记卡", "CCB"},
            {"621661", "中国银行", "借记卡", "BOC"},
            {"622588", "招商银行", "借记卡", "CMB"},
            {"622260", "交通银行", "借记卡", "COMM"},
    };

    static void register(BackendStub stub) {
        Store store = stub.store;

        stub.on("0010140", (body, session) -> {
            Store.User user = session.require();
            double freeze = 0;
            for (Store.Withdrawal w : store.withdrawals) {
                freeze += w.userId == user.userId && "审核中".equals(w.status) ? w.amt : 0;
            }
            JsonObject account = new JsonObject();
            account.addProperty("balance", money(store.accountOf(user).balance));
            account.addProperty("freeze", money(freeze));
            return account;
        });

        stub.on("0010130", (body, session) -> {
            Store.User user = session.require();
            JsonObject holder = new JsonObject();
            String name = "";
            for (Store.Card card : store.cards) {
                name = card.userId == user.userId ? card.name : name;
            }
            holder.addProperty("name", name);
            holder.addProperty("phone", user.phone);
            return holder;
        });

        stub.on("0010133", (body, session) -> {
            String cardNo = str(body, "cardno");
            for (String[] bank : BANKS) {
                if (cardNo.matches("\\d{16,19}") && cardNo.startsWith(bank[0])) {
                    JsonObject info = new JsonObject();
                    info.addProperty("bankName", bank[1]);
                    info.addProperty("cardType", bank[2]);
                    info.addProperty("bankCode", bank[3]);
                    return info;
                }
            }
            throw new BackendStub.Failure("暂无银行卡信息");
        });

        stub.on("0010131", (body, session) -> {
            Store.User user = session.require();
            UserApi.checkCode(store, str(body, "mobile"), str(body, "checkCode"));
            Store.Card card = new Store.Card();
            card.cardNo = str(body, "cardNo");
            card.name = str(body, "name");
            card.bankName = str(body, "bankName");
            card.bankDeposit = str(body, "bankDeposit");
            if (card.name.isEmpty() || card.bankName.isEmpty() || card.bankDeposit.isEmpty()) {
                throw new BackendStub.Failure("请填写完整的银行卡信息");
            }
            if (!card.cardNo.matches("\\d{12,19}")) {
                throw new BackendStub.Failure("卡号格式不正确");
            }
            card.cardId = store.nextId();
            card.userId = user.userId;
            card.cardType = str(body, "cardType");
            card.bankCode = str(body, "bankCode");
            card.phone = str(body, "phone");
            store.cards.add(card);
            return null;
        });

        stub.on("0010128", (body, session) -> {
            Store.User user = session.require();
            List<Store.Card> mine = new ArrayList<>();
            for (Store.Card card : store.cards) {
                if (card.userId == user.userId) {
                    mine.add(card);
                }
            }
            return BackendStub.array(mine);
        });

        stub.on("0010132", (body, session) -> {
            store.cards.remove(card(store, session.require(), str(body, "cardId")));
            return null;
        });

        stub.on("0010127", (body, session) -> {
            if (!session.require().passwd.equals(str(body, "passwd"))) {
                throw new BackendStub.Failure("登录密码错误");
            }
            return null;
        });

        stub.on("0010914", (body, session) -> {
            Store.User user = session.require();
            if (!str(body, "mobile").equals(user.phone)) {
                throw new BackendStub.Failure("手机号与账号不符");
            }
            UserApi.checkCode(store, user.phone, str(body, "checkCode"));
            if (!str(body, "tradePwd").matches("\\d{6}")) {
                throw new BackendStub.Failure("交易密码为6位数字");
            }
            store.accountOf(user).tradePwd = str(body, "tradePwd");
            return null;
        });

        stub.on("0010419", (body, session) -> {
            Store.User user = session.require();
            Store.Account account = store.accountOf(user);
            if (account.tradePwd == null) {
                throw new BackendStub.Failure("请先设置交易密码");
            }
            for (Store.Card card : store.cards) {
                if (card.userId == user.userId) {
                    JsonObject page = new JsonObject();
                    page.addProperty("bankName", card.bankName);
                    page.addProperty("cardNo", card.cardNo);
                    page.addProperty("logo", card.logo);
                    page.addProperty("cardId", card.cardId);
                    page.addProperty("amt", account.balance);
                    return page;
                }
            }
            throw new BackendStub.Failure("491", "请先绑定银行卡");
        });

        stub.on("0010915", (body, session) -> {
            Store.User user = session.require();
            Store.Account account = store.accountOf(user);
            if (account.tradePwd == null) {
                throw new BackendStub.Failure("请先设置交易密码");
            }
            if (!account.tradePwd.equals(str(body, "tradePwd"))) {
                throw new BackendStub.Failure("交易密码错误");
            }
            Store.Card card = card(store, user, str(body, "cardId"));
            double amt = Double.parseDouble(str(body, "amt"));
            if (amt <= 0 || amt > account.balance) {
                throw new BackendStub.Failure("转出金额超限");
            }
            Store.Withdrawal w = new Store.Withdrawal();
            w.userId = user.userId;
            w.cardId = card.cardId;
            w.payType = Integer.parseInt(str(body, "payType"));
            w.amt = amt;
            w.createTime = now();
            store.withdrawals.add(w);
            account.balance -= amt;
            user.bankAcc = money(account.balance);
            Store.Trade trade = new Store.Trade();
            trade.userId = user.userId;
            trade.type = 2;
            trade.amount = -amt;
            trade.balance = account.balance;
            trade.ctime = w.createTime;
            store.trades.add(trade);
            return null;
        });

        stub.on("0010418", (body, session) -> {
            Store.User user = session.require();
            List<JsonObject> records = new ArrayList<>();
            for (Store.Withdrawal w : store.withdrawals) {
                if (w.userId == user.userId) {
                    JsonObject row = new JsonObject();
                    row.addProperty("amt", money(w.amt));
                    row.addProperty("createTime", w.createTime);
                    row.addProperty("status", w.status);
                    records.add(0, row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("records", BackendStub.array(records));
            return answer;
        });

        stub.on("0010424", (body, session) -> {
            Store.User user = session.require();
            int type = Integer.parseInt(str(body, "type"));
            String[] labels = {"收入", "支出", "提现", "全部", "手续费"};
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Trade t : store.trades) {
                if (t.userId == user.userId && t.ctime.startsWith(str(body, "yearMonth")) && (type == 3 || t.type == type)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("tradeType", labels[t.type]);
                    row.addProperty("amount", money(t.amount));
                    row.addProperty("balance", money(t.balance));
                    row.addProperty("ctime", t.ctime);
                    rows.add(0, row);
                }
            }
            return page(rows, body);
        });

        stub.on("0010911", (body, session) -> {
            Store.User user = session.require();
            double share = Double.parseDouble(str(body, "amt"));
            if (share < 0 || share > TOTAL_FEE + 1e-9) {
                throw new BackendStub.Failure("超出总费率，请重新输入");
            }
            user.amt = str(body, "amt");
            return null;
        });

        // The account book: what the owner's bills of the month come to, per owner and building.
        stub.on("0010412", (body, session) -> {
            Store.User owner = session.require();
            return sums(billsOf(store, owner, -1, str(body, "yearMonth")));
        });

        stub.on("0010413", (body, session) -> {
            Store.User owner = session.require();
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Building b : store.buildingsOf(owner)) {
                JsonObject row = sums(billsOf(store, owner, b.buildingId, str(body, "yearMonth")));
                row.addProperty("buildingId", b.buildingId);
                row.addProperty("bdName", b.bdName);
                rows.add(row);
            }
            return page(rows, body);
        });

        stub.on("0010414", (body, session) -> {
            Store.User owner = session.require();
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Building b : store.buildingsOf(owner)) {
                double[] channels = new double[4];
                for (Store.Bill bill : billsOf(store, owner, b.buildingId, str(body, "yearMonth"))) {
                    channels[bill.payWay] += bill.paidAmt;
                }
                JsonObject pays = new JsonObject();
                for (int way = 1; way <= 3; way++) {
                    pays.addProperty(String.valueOf(way), money(channels[way]));
                }
                JsonObject row = new JsonObject();
                row.addProperty("buildingId", b.buildingId);
                row.addProperty("bdName", b.bdName);
                row.addProperty("totalAmt", money(channels[1] + channels[2] + channels[3]));
                row.add("channelPays", pays);
                rows.add(row);
            }
            return page(rows, body);
        });

        stub.on("0010265", (body, session) -> {
            Store.User owner = session.require();
            Store.Building building = building(store, owner, str(body, "buildingId"));
            String month = str(body, "yearMonth");
            JsonObject stats = sums(billsOf(store, owner, building.buildingId, month));
            int let = 0;
            int overdue = 0;
            int back = 0;
            for (Store.Room room : building.rooms) {
                let += room.rentStatus == 1 ? 1 : 0;
                int status = roomStatus(store, room, month);
                overdue += status == 5 ? 1 : 0;
                back += status == 6 ? 1 : 0;
            }
            stats.addProperty("bdRoomCount", building.rooms.size());
            stats.addProperty("letRoomCount", let);
            stats.addProperty("waitRoomCount", building.rooms.size() - let);
            stats.addProperty("overduecnt", overdue);
            stats.addProperty("backcnt", back);
            return stats;
        });

        stub.on("0010266", (body, session) -> {
            Store.User owner = session.require();
            Store.Building building = building(store, owner, str(body, "buildingId"));
            String month = str(body, "yearMonth");
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Room room : building.rooms) {
                List<Store.Bill> bills = new ArrayList<>();
                for (Store.Bill bill : billsOf(store, owner, building.buildingId, month)) {
                    if (bill.roomId == room.roomId) {
                        bills.add(bill);
                    }
                }
                JsonObject row = sums(bills);
                row.addProperty("id", room.roomId);
                row.addProperty("bdRmName", building.bdName + room.roomNo);
                row.addProperty("status", roomStatus(store, room, month));
                rows.add(row);
            }
            return page(rows, body);
        });

        // J3: the month's receipts of one building, as a table a spreadsheet opens.
        stub.onGet("/redict/downloadReport/", path -> {
            String[] part = path.split("/");
            Store.User owner = null;
            for (Store.User user : store.usersByPhone.values()) {
                owner = String.valueOf(user.userId).equals(part[0]) ? user : owner;
            }
            if (owner == null || part.length != 4) {
                return null;
            }
            Store.Building building = building(store, owner, part[1]);
            StringBuilder table = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><table border=\"1\">"
                    + "<tr><th colspan=\"4\">" + building.bdName + part[2] + "年" + part[3] + "月收款合计</th></tr>"
                    + "<tr><th>房间</th><th>收款日期</th><th>收款方式</th><th>金额</th></tr>");
            String[] ways = {"", "微信", "支付宝", "现金"};
            double total = 0;
            for (Store.Bill bill : billsOf(store, owner, building.buildingId, part[2] + "-" + part[3])) {
                if (bill.status == 2) {
                    table.append("<tr><td>").append(building.bdName).append(roomNo(building, bill.roomId))
                            .append("</td><td>").append(bill.paidDate).append("</td><td>").append(ways[bill.payWay])
                            .append("</td><td>").append(money(bill.paidAmt)).append("</td></tr>");
                    total += bill.paidAmt;
                }
            }
            table.append("<tr><td colspan=\"3\">合计</td><td>").append(money(total)).append("</td></tr></table></body></html>");
            return table.toString().getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The caller's card of that id, or a refusal. */
    private static Store.Card card(Store store, Store.User user, String cardId) throws BackendStub.Failure {
        for (Store.Card card : store.cards) {
            if (String.valueOf(card.cardId).equals(cardId) && card.userId == user.userId) {
                return card;
            }
        }
        throw new BackendStub.Failure("银行卡不存在");
    }

    /** The owner's building of that id, or a refusal. */
    private static Store.Building building(Store store, Store.User owner, String buildingId) throws BackendStub.Failure {
        for (Store.Building b : store.buildingsOf(owner)) {
            if (String.valueOf(b.buildingId).equals(buildingId)) {
                return b;
            }
        }
        throw new BackendStub.Failure("楼栋不存在");
    }

    private static String roomNo(Store.Building building, int roomId) {
        for (Store.Room room : building.rooms) {
            if (room.roomId == roomId) {
                return room.roomNo;
            }
        }
        return "";
    }

    /** The owner's issued bills of the month (those confirmed: unpaid or paid), of one building or all (-1). */
    static List<Store.Bill> billsOf(Store store, Store.User owner, int buildingId, String month) {
        List<Store.Bill> bills = new ArrayList<>();
        for (Store.Bill bill : store.bills) {
            if (bill.ownerId == owner.userId && (buildingId < 0 || bill.buildingId == buildingId)
                    && bill.month.equals(month) && (bill.status == 1 || bill.status == 2)) {
                bills.add(bill);
            }
        }
        return bills;
    }

    /** Amounts due, received and still waiting, and how many bills are paid and waiting. */
    static JsonObject sums(List<Store.Bill> bills) {
        double need = 0;
        double received = 0;
        int paid = 0;
        for (Store.Bill bill : bills) {
            need += bill.toPayTotal;
            received += bill.paidAmt;
            paid += bill.status == 2 ? 1 : 0;
        }
        JsonObject sums = new JsonObject();
        sums.addProperty("needReceAmt", need);
        sums.addProperty("receAmt", received);
        sums.addProperty("waitAmt", need - received);
        sums.addProperty("receQty", paid);
        sums.addProperty("waitQty", bills.size() - paid);
        return sums;
    }

    /**
     * A room's state for the month: 0 no bill issued, 1 due, 2 paid, 5 overdue (unpaid after its
     * month), 6 paid late (after its month).
     */
    private static int roomStatus(Store store, Store.Room room, String month) {
        int status = 0;
        for (Store.Bill bill : store.bills) {
            if (bill.roomId == room.roomId && bill.month.equals(month) && (bill.status == 1 || bill.status == 2)) {
                boolean late = bill.status == 2 ? bill.paidDate.compareTo(month + "-32") > 0
                        : month.compareTo(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date())) < 0;
                status = bill.status == 2 ? (late ? 6 : 2) : (late ? 5 : 1);
            }
        }
        return status;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
