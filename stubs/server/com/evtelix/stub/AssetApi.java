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
import java.util.Locale;
import java.util.Map;

/**
 * Property, assets and losses: the owner's asset library, the assets rooms hold counted by name,
 * building and room, a room asset's changes and repairs, and the month's losses by type (changes
 * of room assets with the repairs of 0010704).
 */
class AssetApi {
    /** Loss types of 0010715/0010716: lost assets, room-asset repairs, property-facility repairs. */
    private static final int LOST = 0, ROOM_REPAIR = 1, FACILITY_REPAIR = 2;

    static void register(BackendStub stub) {
        Store store = stub.store;

        stub.on("0010706", (body, session) -> {
            Store.User owner = session.require();
            JsonArray list = new JsonArray();
            for (Store.LibAsset a : store.libAssets) {
                if (a.ownerId == owner.userId) {
                    JsonObject row = new JsonObject();
                    row.addProperty("assetId", a.assetId);
                    row.addProperty("aName", a.aName);
                    list.add(row);
                }
            }
            return list;
        });

        stub.on("0010707", (body, session) -> {
            Store.User owner = session.require();
            Store.LibAsset a;
            if (str(body, "assetId").isEmpty()) {
                a = new Store.LibAsset();
                a.assetId = store.nextId();
                a.ownerId = owner.userId;
            } else {
                a = library(store, owner, str(body, "assetId"));
            }
            a.aName = required(body, "aName", "请输入名称");
            a.aQty = count(body);
            a.aPrice = str(body, "aPrice");
            a.aBrand = str(body, "aBrand");
            a.aModel = str(body, "aModel");
            a.aImages = images(body);
            if (!store.libAssets.contains(a)) {
                store.libAssets.add(a);
            }
            return null;
        });

        stub.on("0010708", (body, session) -> {
            store.libAssets.remove(library(store, session.require(), str(body, "assetId")));
            return null;
        });

        stub.on("0010709", (body, session) -> {
            Store.LibAsset a = library(store, session.require(), str(body, "assetId"));
            JsonObject info = info(a.aName, a.aBrand, a.aModel, a.aPrice, a.aQty, a.aImages);
            info.addProperty("assetId", a.assetId);
            info.addProperty("ownerId", a.ownerId);
            return info;
        });

        stub.on("0010701", (body, session) -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            int total = 0;
            for (Held h : held(store, session.require())) {
                counts.merge(h.asset.aName, h.qty, Integer::sum);
                total += h.qty;
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("AName", e.getKey());
                row.addProperty("count", e.getValue() + "");
                row.addProperty("ratio", String.format(Locale.ROOT, "%.4f", e.getValue() / (double) total));
                list.add(row);
            }
            return list;
        });

        stub.on("0010702", (body, session) -> {
            Store.User owner = session.require();
            List<String> names = new ArrayList<>();
            for (Held h : held(store, owner)) {
                if (!names.contains(h.asset.aName)) {
                    names.add(h.asset.aName);
                }
            }
            JsonArray title = new JsonArray();
            title.add("楼栋");
            names.forEach(title::add);
            JsonArray data = new JsonArray();
            for (Store.Building b : store.buildingsOf(owner)) {
                JsonArray row = new JsonArray();
                row.add(b.bdName);
                for (String name : names) {
                    int n = 0;
                    for (Held h : held(store, owner)) {
                        n += h.building == b && h.asset.aName.equals(name) ? h.qty : 0;
                    }
                    row.add(n + "");
                }
                data.add(row);
            }
            JsonObject table = new JsonObject();
            table.add("title", title);
            table.add("data", data);
            JsonArray tables = new JsonArray();
            tables.add(table);
            return tables;
        });

        stub.on("0010710", (body, session) -> {
            Store.User owner = session.require();
            String name = str(body, "aName");
            Map<Store.Building, Integer> counts = new LinkedHashMap<>();
            int total = 0;
            for (Held h : held(store, owner)) {
                if (h.asset.aName.equals(name)) {
                    counts.merge(h.building, h.qty, Integer::sum);
                    total += h.qty;
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Store.Building, Integer> e : counts.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("bdName", e.getKey().bdName);
                row.addProperty("buildingId", e.getKey().buildingId);
                row.addProperty("count", e.getValue());
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("aName", name);
            answer.addProperty("total", total);
            answer.add("bdsAsset", list);
            return answer;
        });

        stub.on("0010711", (body, session) -> {
            Store.User owner = session.require();
            Store.Building b = RoomApi.building(store, owner, str(body, "buildingId"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Held h : held(store, owner)) {
                if (h.building == b && h.asset.aName.equals(str(body, "aName"))) {
                    counts.merge(h.room.roomNo, h.qty, Integer::sum);
                }
            }
            JsonArray list = new JsonArray();
            counts.forEach((roomNo, n) -> {
                JsonObject row = new JsonObject();
                row.addProperty("roomNo", roomNo);
                row.addProperty("count", n + "");
                list.add(row);
            });
            JsonObject answer = new JsonObject();
            answer.add("rmsAsset", list);
            return answer;
        });

        stub.on("0010712", (body, session) -> {
            Held h = roomAsset(store, session.require(), str(body, "rmAssetId"));
            Store.LibAsset lib = store.libAssets.stream().filter(l -> l.assetId == h.asset.assetId).findFirst()
                    .orElse(new Store.LibAsset());
            Store.RoomAsset a = h.asset;
            JsonObject info = a.aQty == null
                    ? info(a.aName, lib.aBrand, lib.aModel, lib.aPrice, h.qty + "", lib.aImages)
                    : info(a.aName, a.aBrand, a.aModel, a.aPrice, a.aQty, a.aImages);
            info.addProperty("assetId", a.assetId);
            info.addProperty("ownerId", h.building.ownerId);
            info.addProperty("rmAssetId", a.rmAssetId);
            info.addProperty("roomId", h.room.roomId);
            info.addProperty("status", a.status);
            return info;
        });

        stub.on("0010713", (body, session) -> {
            Store.RoomAsset a = roomAsset(store, session.require(), str(body, "rmAssetId")).asset;
            String name = required(body, "aName", "请输入名称");
            String qty = count(body);
            required(body, "aPrice", "请输入单价");
            double price = number(body, "aPrice", "单价输入有误");
            a.aName = name;
            a.aQty = qty;
            a.aPrice = str(body, "aPrice");
            a.aBrand = str(body, "aBrand");
            a.aModel = str(body, "aModel");
            a.aImages = images(body);
            a.status = (int) number(body, "status", "变更类型有误");
            a.remark = str(body, "remark");
            Store.AssetChange change = new Store.AssetChange();
            change.name = name;
            change.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            change.status = a.status;
            change.record = a.remark;
            change.fee = price * Integer.parseInt(qty);
            a.changes.add(0, change);
            return null;
        });

        stub.on("0010714", (body, session) -> {
            Held h = roomAsset(store, session.require(), str(body, "rmAssetId"));
            if (!(h.room.roomId + "").equals(str(body, "roomId"))) {
                throw new BackendStub.Failure("资产不在该房间");
            }
            return BackendStub.array(h.asset.changes);
        });

        stub.on("0010715", (body, session) -> {
            List<Loss> losses = losses(store, session.require(), month(body));
            int[] n = new int[3];
            int total = 0;
            for (Loss l : losses) {
                if (str(body, "buildingId").isEmpty() || (l.building.buildingId + "").equals(str(body, "buildingId"))) {
                    n[l.type]++;
                    total++;
                }
            }
            JsonArray counts = new JsonArray();
            for (int type = LOST; total > 0 && type <= FACILITY_REPAIR; type++) {
                JsonObject row = new JsonObject();
                row.addProperty("type", type);
                row.addProperty("ratio", percent(n[type], total));
                counts.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("counts", counts);
            return answer;
        });

        stub.on("0010716", (body, session) -> {
            int type = (int) number(body, "type", "类型有误");
            Map<Store.Building, double[]> byBuilding = new LinkedHashMap<>();
            int total = 0;
            for (Loss l : losses(store, session.require(), month(body))) {
                if (l.type == type) {
                    double[] sums = byBuilding.computeIfAbsent(l.building, k -> new double[2]);
                    sums[0]++;
                    sums[1] += l.fee;
                    total++;
                }
            }
            JsonArray counts = new JsonArray();
            for (Map.Entry<Store.Building, double[]> e : byBuilding.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("bdName", e.getKey().bdName);
                row.addProperty("count", (int) e.getValue()[0] + "");
                row.addProperty("fee", String.format(Locale.ROOT, "%.2f", e.getValue()[1]));
                row.addProperty("ratio", percent((int) e.getValue()[0], total));
                counts.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("counts", counts);
            return answer;
        });
    }

    /** A room asset where it is, with its quantity (the library asset's until changed; blank is one). */
    private static class Held {
        Store.Building building;
        Store.Room room;
        Store.RoomAsset asset;
        int qty;
    }

    private static List<Held> held(Store store, Store.User owner) {
        List<Held> all = new ArrayList<>();
        for (Store.Building b : store.buildingsOf(owner)) {
            for (Store.Room r : b.rooms) {
                for (Store.RoomAsset a : r.assets) {
                    Held h = new Held();
                    h.building = b;
                    h.room = r;
                    h.asset = a;
                    String qty = a.aQty;
                    for (Store.LibAsset l : store.libAssets) {
                        qty = qty == null && l.assetId == a.assetId ? l.aQty : qty;
                    }
                    h.qty = qty == null || qty.isEmpty() ? 1 : Integer.parseInt(qty);
                    all.add(h);
                }
            }
        }
        return all;
    }

    private static Held roomAsset(Store store, Store.User owner, String rmAssetId) throws BackendStub.Failure {
        for (Held h : held(store, owner)) {
            if ((h.asset.rmAssetId + "").equals(rmAssetId)) {
                return h;
            }
        }
        throw new BackendStub.Failure("资产不存在");
    }

    private static Store.LibAsset library(Store store, Store.User owner, String assetId) throws BackendStub.Failure {
        for (Store.LibAsset a : store.libAssets) {
            if (a.ownerId == owner.userId && (a.assetId + "").equals(assetId)) {
                return a;
            }
        }
        throw new BackendStub.Failure("资产不存在");
    }

    /** One loss of the month: a room asset's change or repair, or a repair the owner registered. */
    private static class Loss {
        Store.Building building;
        int type;
        double fee;
    }

    private static List<Loss> losses(Store store, Store.User owner, String month) {
        List<Loss> losses = new ArrayList<>();
        for (Held h : held(store, owner)) {
            for (Store.AssetChange c : h.asset.changes) {
                if (c.createTime.startsWith(month)) {
                    losses.add(loss(h.building, c.status == 0 ? ROOM_REPAIR : LOST, c.fee));
                }
            }
        }
        for (Store.Maintenance m : store.maintenances) {
            for (Store.Building b : store.buildingsOf(owner)) {
                if (m.buildingId == b.buildingId && m.dateTime.startsWith(month)) {
                    losses.add(loss(b, m.repairType == 1 ? ROOM_REPAIR : FACILITY_REPAIR,
                            m.fee == null || m.fee.isEmpty() ? 0 : Double.parseDouble(m.fee)));
                }
            }
        }
        return losses;
    }

    private static Loss loss(Store.Building b, int type, double fee) {
        Loss l = new Loss();
        l.building = b;
        l.type = type;
        l.fee = fee;
        return l;
    }

    /** "yyyy-MM" of the request's year and month. */
    private static String month(JsonObject body) throws BackendStub.Failure {
        return String.format(Locale.ROOT, "%04d-%02d", (int) number(body, "year", "请选择日期"), (int) number(body, "month", "请选择日期"));
    }

    private static String percent(int part, int total) {
        return String.format(Locale.ROOT, "%.1f%%", 100.0 * part / total);
    }

    private static JsonObject info(String name, String brand, String model, String price, String qty, List<String> images) {
        JsonObject info = new JsonObject();
        info.addProperty("aName", name);
        info.addProperty("aBrand", brand == null ? "" : brand);
        info.addProperty("aModel", model == null ? "" : model);
        info.addProperty("aPrice", price == null ? "" : price);
        info.addProperty("aQty", Integer.parseInt(qty));
        info.add("aImages", BackendStub.array(images == null ? new ArrayList<String>() : images));
        return info;
    }

    /** The quantity sent: required, a whole number. */
    private static String count(JsonObject body) throws BackendStub.Failure {
        String qty = required(body, "aQty", "请输入数量");
        if (!qty.matches("\\d+")) {
            throw new BackendStub.Failure("数量输入有误");
        }
        return qty;
    }

    private static List<String> images(JsonObject body) {
        List<String> images = new ArrayList<>();
        if (body.has("aImages") && body.get("aImages").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("aImages")) {
                images.add(e.getAsString());
            }
        }
        return images;
    }

    private static double number(JsonObject body, String key, String message) throws BackendStub.Failure {
        try {
            return Double.parseDouble(str(body, key));
        } catch (NumberFormatException e) {
            throw new BackendStub.Failure(message);
        }
    }
}
