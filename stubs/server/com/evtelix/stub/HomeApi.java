package com.evtelix.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The owner's home: banners and notices as stored, dashboard figures counted from the store. */
class HomeApi {

    static void register(BackendStub stub) {
        Store store = stub.store;

        stub.on("0010601", (body, session) -> records(store.banners));
        stub.on("0010602", (body, session) -> records(store.notices));

        stub.on("0010240", (body, session) -> {
            Store.User owner = session.require();
            int rented = 0;
            for (Store.Building b : store.buildingsOf(owner)) {
                for (Store.Room r : b.rooms) {
                    rented += r.rentStatus == 1 ? 1 : 0;
                }
            }
            // Each figure is the number of rows of the list it opens (TenantApi).
            JsonObject data = new JsonObject();
            data.addProperty("month", Calendar.getInstance().get(Calendar.MONTH) + 1);
            data.addProperty("rentedRoom", rented);
            data.addProperty("waitRentRoom", TenantApi.rooms(store, owner, 0));
            data.addProperty("renterCount", TenantApi.tenants(store, owner));
            data.addProperty("letRoomCount", rented);
            data.addProperty("willOverdueRoom", TenantApi.rooms(store, owner, 1));
            data.addProperty("overduecnt", TenantApi.bills(store, owner, true));
            data.addProperty("waitRoomCount", TenantApi.bills(store, owner, false));
            JsonObject month = AccountApi.sums(AccountApi.billsOf(store, owner, -1,
                    String.format("%tY-%<tm", Calendar.getInstance())));
            data.add("needReceAmt", month.get("needReceAmt"));
            data.add("receAmt", month.get("receAmt"));
            data.add("waitQty", month.get("waitQty"));
            return data;
        });

        stub.on("0010204", (body, session) -> {
            Store.User owner = session.require();
            int page = Integer.parseInt(BackendStub.str(body, "pageNo").isEmpty() ? "0" : BackendStub.str(body, "pageNo"));
            List<JsonObject> rows = new ArrayList<>();
            // The user's own buildings, then those 0010248 put in their charge as a property manager.
            List<Store.Building> shown = store.buildingsOf(owner);
            for (Store.Building b : store.buildings) {
                if (store.agencies.stream().anyMatch(a -> a.agentId == owner.userId && a.buildingId == b.buildingId)) {
                    shown.add(b);
                }
            }
            for (Store.Building b : shown) {
                JsonObject row = new JsonObject();
                row.addProperty("buildingId", b.buildingId);
                row.addProperty("ownerId", b.ownerId);
                row.addProperty("bdName", b.bdName);
                row.addProperty("bdAddress", b.bdAddress);
                row.addProperty("floorsQuan", b.floorsQuan);
                row.addProperty("rentType", b.rentType);
                row.addProperty("bdRoomCount", b.rooms.size());
                int rented = 0;
                for (Store.Room r : b.rooms) {
                    rented += r.rentStatus == 1 ? 1 : 0;
                }
                row.addProperty("roomCount", rented);
                rows.add(row);
            }
            int from = Math.min(rows.size(), page * 20);
            return BackendStub.array(rows.subList(from, Math.min(rows.size(), from + 20)));
        });
    }

    private static JsonObject records(Iterable<Store.Content> items) {
        JsonObject body = new JsonObject();
        body.add("records", BackendStub.array(items));
        return body;
    }
}
