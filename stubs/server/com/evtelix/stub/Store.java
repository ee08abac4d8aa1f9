package com.evtelix.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** What the backend stand-in keeps, in memory: users and sessions, SMS codes, content, buildings. */
public class Store {

    public static class User {
        public int userId;
        public String phone;
        public String passwd;
        public List<String> enables = new ArrayList<>();
        public String nickName;
        public String icon = "";
        public int gender;
        public int verify;
        public int approve;
        public String gradeName = "普通会员";
        public String amt = "0";
        public String bankAcc = "0.00";
        /** The WeChat account bound to this user (0010137), if any. */
        public String weixin;
        /** What the user sent to verify the real name (0010103) and to certify as landlord (0010114); not in the profile. */
        public transient Certification realName;
        public transient Certification landlord;
    }

    /** Identity papers sent for review; `approve` (real name) and `verify` (landlord) on User say how far it got. */
    public static class Certification {
        public String name, idCard, phone, birthday, race, address, certFace, certBack, headPic, bdName, bdAddress;
        public int gender;
        public List<String> images = new ArrayList<>();
    }

    /** A feedback text a user sent (0010912). */
    public static class Feedback {
        public int userId;
        public String content;
    }

    /** The newest release offered to the app (0010810); a blank versionName offers none. */
    public static class Release {
        public String versionName = "";
        public String appName = "Owner";
        public String message = "";
        public String appUrl = "";
        public int updateSpot;
    }

    public static class Building {
        public int buildingId;
        public int ownerId;
        public String bdName;
        public String bdAddress;
        public int floorsQuan;
        public int rentType;
        public List<Room> rooms = new ArrayList<>();
        /** Region ids as the app sends them (0010202, 0010210), the map pick, and photos. */
        public String provinceId = "", cityId = "", districtId = "", streetId = "";
        public String locationX = "", locationY = "";
        public List<Image> images = new ArrayList<>();
    }

    public static class Room {
        public int roomId;
        public String roomNo;
        public int floor;
        /** 0 vacant, 1 rented, 2 and 3 vacant again, 4 awaiting the renter's confirmation. */
        public int rentStatus;
        public int renterCount;
        /** What 0010207/0010216 store: 1 let normally, 0 stopped (0010221/0010222). */
        public int buildingId, rentType, roomType, orient, usable = 1;
        public double size, rentPrice, depositPrice;
        /** The listing (0010218-0010220): 1 published, 0 not. */
        public int publishStatus;
        public String lsRemark = "", ownerPhone = "";
        public List<Image> images = new ArrayList<>();
        public List<RoomAsset> assets = new ArrayList<>();
        /** The lease of a rented room or one awaiting confirmation (status 4), if any. */
        public Lease lease;
    }

    /** A stored photo of a building or room: its id (0010209 deletes by it) and served path. */
    public static class Image {
        public int id;
        public String path;
    }

    /** An asset placed in a room, from the owner's library (assetId) or typed in. */
    public static class RoomAsset {
        public long rmAssetId;
        public int assetId;
        public String aName;
        /** As the room holds it once changed (0010713); blank until then, read from the library asset. */
        public String aBrand, aModel, aPrice, aQty;
        public List<String> aImages;
        /** The last change's kind (0 repair, 1 change, 2 lost) and reason, and every change made. */
        public int status;
        public String remark;
        public transient List<AssetChange> changes = new ArrayList<>();
    }

    /** A person living in a room under a lease: id is the room-renter link, renterId the Person. */
    public static class Renter {
        public int id, renterId, gender;
        public String name = "", phone = "";
        /** The room lived in and the move-in and move-out days (0010236). */
        public int roomId;
        public String inTime = "", leaveTime = "";
        /** A co-resident added through 0010310, not a renter of the lease itself (haveCont "0"). */
        public boolean coResident;
    }

    /** A notice or banner entry as the app lists it. */
    public static class Content {
        public int id;
        public String title;
        public String link;
        public String path;
        public String shortContent;
        public String createTime;
    }

    // Maintenance and property managers:
    /** A lease of a room to a renter. */
    public static class Lease {
        public int contId, roomId, buildingId, renterId;
        /** 1 in force. */
        public int contStatus;
        public String tenantSDate = "", tenantEDate = "";
        public List<Renter> renters = new ArrayList<>();
        // Leases and renters: the lease as 0010303/0010306 send it, 0010313 answers it.
        public int ownerId, isLROkValidate, haveEcont, balanceDate;
        /** 0 no confirmation needed, 1 awaiting the renter, 2 agreed, 3 refused, 4 withdrawn. */
        public int renterOkStatus;
        public String ownerName = "", ownerIdCard = "", ownerPhone = "", contHtml = "", water = "", power = "";
        public String renterOkReason = "", renterOkTime = "", validTime = "";
        /** Rent, deposit ("10"), water and power prices ("20"), their shares ("21"), others ("30"). */
        public List<Fee> fees = new ArrayList<>();
        public List<Alteration> alterRecords = new ArrayList<>();
    }

    /** A fee line of a lease or bill: its group ("10", "20", "21", "30"), id (fieldName), name, price. */
    public static class Fee {
        public String group, id, name, price;
        // Bills: a meter line's readings, unit price and unit ("20"), a reduction's remark ("40").
        public double prevDigit, currentDigit, quanPrice;
        public String unit = "", remark = "";
    }

    /** A change the owner made to a lease in force (0010306 optType 2). */
    public static class Alteration {
        public int optUserId;
        public String optName, alterContent, alterTime;
    }

    /** A person an owner registered for leases (0010115, 0010310); renterId = personId. */
    public static class Person {
        public int personId, ownerId, gender;
        public String name, idCard, phone, birthday, race, address, certFace, certBack, headPic;
    }

    /**
     * A bill period of a room's lease for one month ("yyyy-MM"), the first bill being type 1
     * (0010315); status 0 to confirm, 1 unpaid, 2 paid, 3 meter not read; payWay 1 WeChat,
     * 2 Alipay, 3 cash.
     */
    public static class Bill {
        public int billPeriodId, contId, roomId, buildingId, ownerId, status, type, payWay;
        public String month, startDate, endDate, createDate, paidDate;
        public boolean hadCheckIn;
        public double toPayTotal, paidAmt;
        public List<Fee> fees = new ArrayList<>();
        // Bills: the remark, what was sent to the renter (reminders, the bill by SMS or WeChat).
        public String payReMark = "";
        public List<String> sent = new ArrayList<>();
        /** A check-out statement (type 2): 0 normal or 1 abnormal check-out; the deposit given back is a "40" line 应退押金. */
        public int checkOutType;
    }

    /** A repair the owner registered (0010704): room, place, repaired object, fee, photos. */
    public static class Maintenance {
        public int amId, ownerId, buildingId, roomId, repairType, rmAssetId;
        public String position, aName, fee, content, dateTime;
        public List<String> oldImages = new ArrayList<>(), newImages = new ArrayList<>();
    }

    /** A renter's repair request (0010720): 0 draft, 1 submitted, 2 being handled, 3 done. */
    public static class Repair {
        public int amId, ownerId, renterId, buildingId, roomId, status;
        public String content, dateTime, repairContent, repairTime;
        public float fee;
        public List<String> oldImages = new ArrayList<>();
    }

    /** One building an owner put in a property manager's (a user's) care (0010248). */
    public static class Agency {
        public int id, ownerId, agentId, buildingId;
    }

    public final List<Lease> leases = new ArrayList<>();
    public final List<Maintenance> maintenances = new ArrayList<>();
    public final List<Repair> repairs = new ArrayList<>();
    public final List<Agency> agencies = new ArrayList<>();
    public final List<Person> persons = new ArrayList<>();
    /** Renters who moved out, for a room's rental history. */
    public final List<Renter> pastRenters = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    /** Ad-hoc bills being written (0010407), issued by 0010403. */
    public final List<Bill> billDrafts = new ArrayList<>();

    /** An owner's bill reminders (0010124/0010125): channels, days ahead, hours between, how many. */
    public static class BillRemind {
        public int ownerId, aheadDay = 3, rvalDay = 24, urgeCount = 3;
        public boolean sms = true, app = true, wx;
    }

    public final Map<Integer, BillRemind> billReminds = new HashMap<>();

    // --- The owner's money: account, bank cards, withdrawals, account movements. ---

    /** A user's account: the balance and the trade password withdrawals need. */
    public static class Account {
        public int userId;
        public double balance;
        public String tradePwd;
    }

    /** A bank card bound to a user (0010131). */
    public static class Card {
        public int cardId;
        public int userId;
        public String name;
        public String bankName;
        public String cardNo;
        public String cardType;
        public String bankCode;
        public String bankDeposit;
        public String phone;
        public String logo = "";
    }

    /** A withdrawal to one of the user's cards; "审核中" until paid out. */
    public static class Withdrawal {
        public int userId;
        public int cardId;
        public int payType;
        public double amt;
        public String createTime;
        public String status = "审核中";
    }

    /** A movement of an account: type 0 income, 1 expense, 2 withdrawal, 4 fee. */
    public static class Trade {
        public int userId;
        public int type;
        public double amount;
        public double balance;
        public String ctime;
    }

    // Meter readings:
    /**
     * One meter record of a room, type 3 water or 4 electricity: a reading (optType 0), a meter
     * change (1) or a corrected reading (2). digit is the meter's figure after it, oldDigit before.
     */
    public static class Reading {
        public int recordId, roomId, type, optType, optUserId;
        public double digit, oldDigit;
        public String createTime, image = "", oldImage = "", remark = "", result = "";
    }

    public final List<Reading> readings = new ArrayList<>();

    public final Map<String, User> usersByPhone = new HashMap<>();
    public final Map<String, User> sessions = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<Building> buildings = new ArrayList<>();
    public final List<Content> banners = new ArrayList<>();
    public final List<Content> notices = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public Release release = new Release();
    /** Pages the app opens by the names 0010810 gives them (A002..A013), with their titles, served under /pages/. */
    public final Map<String, String> pages = new HashMap<>();
    {
        pages.put("A002", "平台服务协议");
        pages.put("A003", "使用帮助");
        pages.put("A004", "用户服务协议");
        pages.put("A005", "提现说明");
        pages.put("A006", "绑卡说明");
        pages.put("A008", "下载安居助手");
        pages.put("A013", "在线支付手续费说明");
    }
    /** Uploaded files by name, as the upload address kept them. */
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<Integer, Account> accounts = new HashMap<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Trade> trades = new ArrayList<>();

    // --- Daily rental: stays of guests in daily rooms, and online payment orders. ---

    /** A guest's stay in a daily room (0010330): dates, day rate, deposit, payments; 1 staying, 2 left. */
    public static class Stay {
        public int contId, ownerId, buildingId, roomId, gender, contStatus = 1;
        public String tenantSDate, tenantEDate, leaveDate = "";
        public String name, idCard, race, birthday, address, phone, certFace, certBack, headPic;
        public double rentPrice, depositPrice, deductPrice, backPrice;
        public List<StayPay> pays = new ArrayList<>();
    }

    /**
     * A payment taken for a stay: rent and deposit at check-in, rent on an extension (0010331).
     * Online (payWay not 3) it is received only once its order (0010906) is paid.
     */
    public static class StayPay {
        public int payWay;
        public double rentFee, depositFee;
        public String payTime;
        public PayOrder order;
    }

    /** An online payment order (0010906) for an amount and a stay, with its code URL; never paid here. */
    public static class PayOrder {
        public String tradeNo, prodCode, codeUrl;
        public int contId;
        public double totalFee;
        public boolean paid;
        /** A renter's order for a bill, and the result WeChat reported to the app (0010903). */
        public int billPeriodId, userId;
        public String reported = "";
    }

    // --- Assets and rental listings. ---

    /** An asset of the owner's library (0010707): a kind of furniture or appliance rooms can hold. */
    public static class LibAsset {
        public int assetId, ownerId;
        public String aName, aBrand, aModel, aPrice, aQty;
        public List<String> aImages = new ArrayList<>();
    }

    /** One change or repair of a room asset (0010713): status 0 repair, 1 change, 2 lost; fee is price times quantity. */
    public static class AssetChange {
        public String name, createTime, record;
        public int status;
        public double fee;
    }

    /** A renter's viewing reservation of a listing (0010254); leaseId is the listed room's id. */
    public static class Booking {
        public int reserveId, ownerId, leaseId, roomId, buildingId, renterId;
        public String reserver, reservePhone, reserveTime;
    }

    public final List<LibAsset> libAssets = new ArrayList<>();
    public final List<Booking> bookings = new ArrayList<>();

    // --- The renter's app. ---

    /** A renter's address (0010119): recipient, phone, region names, street, detail; one is the default. */
    public static class Address {
        public int id, userId;
        public String province, city, area, twon, address, linkman, phone;
        public boolean defaultX;
    }

    public final List<Address> addresses = new ArrayList<>();

    /** Days before its end a lease counts as expiring, by owner (0010916/0010917); 30 when unset. */
    public final Map<Integer, Integer> expireDays = new HashMap<>();

    public final List<Stay> stays = new ArrayList<>();
    public final List<PayOrder> payOrders = new ArrayList<>();
    private int nextId = 1;

    public int nextId() {
        return nextId++;
    }

    public String openSession(User user) {
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, user);
        return sessionId;
    }

    /** The user's account, opened empty the first time it is asked for. */
    public Account accountOf(User user) {
        Account account = accounts.get(user.userId);
        if (account == null) {
            account = new Account();
            account.userId = user.userId;
            accounts.put(user.userId, account);
        }
        return account;
    }

    public List<Building> buildingsOf(User owner) {
        List<Building> mine = new ArrayList<>();
        for (Building b : buildings) {
            if (b.ownerId == owner.userId) {
                mine.add(b);
            }
        }
        return mine;
    }
}
