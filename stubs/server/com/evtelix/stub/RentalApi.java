package com.evtelix.stub;

import static com.evtelix.stub.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rental listings: the owner's buildings with published rooms (0010225), a building's listings
 * by room type and keyword (0010226), and the viewing reservations renters booked on them
 * (Store.Booking, as 0010254 stores them) with the booker's file. A listing's leaseId is its
 * room's id.
 */
class RentalApi {
    /** Reservations a page of 0010255 holds (the app's CommonData.pagesize). */
    private static final int PAGE = 20;

    static void register(BackendStub stub) {
        Store store = stub.store;

        stub.on("0010225", (body, session) -> {
            JsonArray list = new JsonArray();
            for (Store.Building b : store.buildingsOf(session.require())) {
                List<String> types = new ArrayList<>();
                int published = 0;
                for (Store.Room r : b.rooms) {
                    if (r.publishStatus == 1) {
                        published++;
                        if (!types.contains(r.roomType + "")) {
                            types.add(r.roomType + "");
                        }
                    }
                }
                if (published > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("buildingId", b.buildingId);
                    row.addProperty("bdName", b.bdName);
                    row.addProperty("bdAddress", b.bdAddress);
                    row.addProperty("bdRoomCount", published + "");
                    row.addProperty("rentType", b.rentType + "");
                    row.addProperty("roomTypes", String.join(",", types));
                    if (!b.images.isEmpty()) {
                        JsonObject image = new JsonObject();
                        image.addProperty("path", b.images.get(0).path);
                        row.add("bdChiefImage", image);
                    }
                    list.add(row);
                }
            }
            return list;
        });

        stub.on("0010226", (body, session) -> {
            Store.Building b = RoomApi.building(store, session.require(), str(body, "buildingId"));
            JsonArray rooms = new JsonArray();
            for (Store.Room r : b.rooms) {
                if (r.publishStatus == 1 && r.roomNo.contains(str(body, "keyWords"))
                        && (str(body, "roomType").isEmpty() || str(body, "roomType").equals(r.roomType + ""))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("roomId", r.roomId);
                    row.addProperty("leaseId", r.roomId);
                    row.addProperty("roomNo", r.roomNo);
                    row.addProperty("chiefPath", r.images.isEmpty() ? "" : r.images.get(0).path);
                    row.addProperty("roomType", r.roomType);
                    row.addProperty("orient", r.orient);
                    row.addProperty("size", r.size);
                    row.addProperty("floor", r.floor);
                    row.addProperty("rentPrice", r.rentPrice);
                    row.addProperty("depositPrice", r.depositPrice);
                    row.addProperty("lsRemark", r.lsRemark);
                    row.addProperty("ownerPhone", r.ownerPhone);
                    rooms.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("roomCount", rooms.size() + "");
            answer.add("bdRooms", rooms);
            return answer;
        });

        stub.on("0010255", (body, session) -> {
            Store.User owner = session.require();
            List<Store.Booking> mine = new ArrayList<>();
            for (Store.Booking k : store.bookings) {
                if (k.ownerId == owner.userId) {
                    mine.add(0, k);
                }
            }
            int from = Math.min(mine.size(), (int) Double.parseDouble(str(body, "pageNo").isEmpty() ? "0" : str(body, "pageNo")) * PAGE);
            JsonArray list = new JsonArray();
            for (Store.Booking k : mine.subList(from, Math.min(mine.size(), from + PAGE))) {
                Store.Room r = RoomApi.room(store, owner, k.roomId + "");
                JsonObject row = new JsonObject();
                row.addProperty("reserveId", k.reserveId);
                row.addProperty("reserver", k.reserver);
                row.addProperty("reservePhone", k.reservePhone);
                row.addProperty("reserveTime", k.reserveTime);
                row.addProperty("bdName", RoomApi.building(store, owner, r.buildingId + "").bdName);
                row.addProperty("roomNo", r.roomNo);
                row.addProperty("roomType", r.roomType);
                row.addProperty("buildingId", r.buildingId);
                row.addProperty("roomId", r.roomId);
                list.add(row);
            }
            return list;
        });

        stub.on("0010256", (body, session) -> {
            Store.User owner = session.require();
            for (Store.Booking k : store.bookings) {
                if (k.ownerId == owner.userId && (k.reserveId + "").equals(str(body, "reserveId"))) {
                    Store.User booker = null;
                    for (Store.User u : store.usersByPhone.values()) {
                        booker = u.userId == k.renterId ? u : booker;
                    }
                    Store.Certification papers = booker == null || booker.realName == null ? new Store.Certification() : booker.realName;
                    JsonObject file = new JsonObject();
                    file.addProperty("name", papers.name == null ? k.reserver : papers.name);
                    file.addProperty("phone", booker == null ? k.reservePhone : booker.phone);
                    file.addProperty("gender", papers.gender);
                    file.addProperty("isApprove", booker != null && booker.approve == 3);
                    file.addProperty("certFace", papers.certFace == null ? "" : papers.certFace);
                    file.addProperty("certBack", papers.certBack == null ? "" : papers.certBack);
                    return file;
                }
            }
            throw new BackendStub.Failure("预约不存在");
        });
    }
}
