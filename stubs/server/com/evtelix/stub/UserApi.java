package com.evtelix.stub;

import static com.evtelix.stub.BackendStub.str;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

/** Accounts: SMS codes, register, log in (password or WeChat), reset password, profile, version. */
class UserApi {
    private static final Random random = new Random();

    static void register(BackendStub stub) {
        Store store = stub.store;

        // The SMS gateway is not reachable: the code is logged and kept for the check.
        stub.on("0010802", (body, session) -> {
            String mobile = str(body, "mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new BackendStub.Failure("手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            store.smsCodes.put(mobile, code);
            System.out.println("SMS to " + mobile + ": " + code);
            return null;
        });

        stub.on("register", (body, session) -> {
            String account = str(body, "account");
            checkCode(store, str(body, "mobile"), str(body, "checkCode"));
            if (store.usersByPhone.containsKey(account)) {
                throw new BackendStub.Failure("该手机号已注册");
            }
            if (str(body, "passwd").isEmpty()) {
                throw new BackendStub.Failure("请输入密码");
            }
            Store.User user = new Store.User();
            user.userId = store.nextId();
            user.phone = account;
            user.nickName = account;
            user.passwd = str(body, "passwd");
            // An owner may also rent, and switches between the two roles in the app.
            if ("OWNER".equals(str(body, "userRole"))) {
                user.enables.add("OWNER");
            }
            user.enables.add("RENTER");
            store.usersByPhone.put(account, user);
            return loginAnswer(store, user);
        });

        stub.on("0010102", (body, session) -> {
            Store.User user = store.usersByPhone.get(str(body, "account"));
            if (user == null || !user.passwd.equals(str(body, "passwd"))) {
                throw new BackendStub.Failure("用户名或密码错误");
            }
            return loginAnswer(store, user);
        });

        // No WeChat service here: the authorisation code stands for the WeChat account, which logs
        // in only once bound to a user (0010137).
        stub.on("0010135", (body, session) -> {
            String weixin = str(body, "code");
            for (Store.User user : store.usersByPhone.values()) {
                if (weixin.equals(user.weixin)) {
                    return loginAnswer(store, user);
                }
            }
            throw new BackendStub.Failure("该微信未绑定账号，请先用手机号登录后绑定");
        });

        stub.on("0010110", (body, session) -> {
            Store.User user = store.usersByPhone.get(str(body, "account"));
            if (user == null) {
                throw new BackendStub.Failure("该手机号未注册");
            }
            checkCode(store, str(body, "mobile"), str(body, "checkCode"));
            if (str(body, "passwd").isEmpty()) {
                throw new BackendStub.Failure("请输入密码");
            }
            user.passwd = str(body, "passwd");
            return null;
        });

        stub.on("0010105", (body, session) -> {
            Store.User user = session.require();
            JsonObject profile = new Gson().toJsonTree(user).getAsJsonObject();
            profile.remove("passwd");
            profile.remove("weixin");
            JsonArray bound = new JsonArray();
            bound.add(user.weixin != null);
            bound.add(false);
            profile.add("isBindThird", bound);
            profile.addProperty("certValidFlag", user.verify == 3);
            return profile;
        });

        // The release the store holds, when it is newer than the caller's (verName), and the
        // addresses of the pages the app opens.
        stub.on("0010810", (body, session) -> {
            Store.Release release = store.release;
            JsonObject version = new JsonObject();
            boolean newer = release.versionName.compareTo(str(body, "verName")) > 0;
            version.addProperty("versionName", newer ? release.versionName : "");
            version.addProperty("updateSpot", newer ? release.updateSpot : 0);
            version.addProperty("appName", release.appName);
            version.addProperty("message", newer ? release.message : "");
            version.addProperty("appUrl", newer ? release.appUrl : "");
            ProfileApi.pages(version, store, stub.url());
            return version;
        });
    }

    static void checkCode(Store store, String mobile, String code) throws BackendStub.Failure {
        if (code.isEmpty() || !code.equals(store.smsCodes.get(mobile))) {
            throw new BackendStub.Failure("验证码错误");
        }
        store.smsCodes.remove(mobile);
    }

    private static JsonObject loginAnswer(Store store, Store.User user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("sessionId", store.openSession(user));
        answer.addProperty("userId", user.userId);
        answer.add("enables", new Gson().toJsonTree(user.enables));
        answer.addProperty("icon", user.icon);
        return answer;
    }
}
