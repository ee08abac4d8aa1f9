package com.evtelix.stub;

import static com.evtelix.stub.BackendStub.required;
import static com.evtelix.stub.BackendStub.str;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * The user centre: avatar, nickname, password, WeChat binding, real-name and landlord
 * certification, feedback, and the pages the app opens (help, agreements, sharing).
 */
class ProfileApi {

    static void register(BackendStub stub) {
        Store store = stub.store;

        stub.on("0010108", (body, session) -> {
            Store.User user = session.require();
            user.icon = required(body, "icon", "请选择头像");
            return null;
        });

        stub.on("0010913", (body, session) -> {
            Store.User user = session.require();
            user.nickName = required(body, "nickName", "请输入昵称");
            return null;
        });

        stub.on("0010907", (body, session) -> {
            Store.User user = session.require();
            if (!user.passwd.equals(str(body, "oldpwd"))) {
                throw new BackendStub.Failure("旧密码错误");
            }
            user.passwd = required(body, "newpwd", "请输入新密码");
            return null;
        });

        // The code stands for the WeChat account (no WeChat service here); one account per user.
        stub.on("0010137", (body, session) -> {
            Store.User user = session.require();
            String weixin = required(body, "code", "微信授权失败");
            for (Store.User other : store.usersByPhone.values()) {
                if (other != user && weixin.equals(other.weixin)) {
                    throw new BackendStub.Failure("该微信已绑定其他账号");
                }
            }
            user.weixin = weixin;
            return null;
        });

        stub.on("0010912", (body, session) -> {
            Store.Feedback feedback = new Store.Feedback();
            feedback.userId = session.require().userId;
            feedback.content = required(body, "content", "请输入反馈内容");
            store.feedback.add(feedback);
            return null;
        });

        // Real name: the papers wait for review (approve 1) until someone reviews them.
        stub.on("0010103", (body, session) -> {
            Store.User user = session.require();
            user.realName = papers(body);
            user.approve = 1;
            return null;
        });
        stub.on("0010106", (body, session) -> {
            Store.User user = session.require();
            return answer(user.realName, user, "approve", user.approve);
        });

        // Landlord certification: under review (verify 1), which blocks the home grid meanwhile.
        stub.on("0010114", (body, session) -> {
            Store.User user = session.require();
            Store.Certification papers = papers(body);
            papers.bdName = required(body, "bdName", "请输入房源名称");
            papers.bdAddress = required(body, "bdAddress", "请输入房源地址");
            if (body.has("images") && body.get("images").isJsonArray()) {
                for (JsonElement image : body.getAsJsonArray("images")) {
                    papers.images.add(image.getAsString());
                }
            }
            if (papers.images.isEmpty()) {
                throw new BackendStub.Failure("请选择房源照片");
            }
            user.landlord = papers;
            user.verify = 1;
            return null;
        });
        stub.on("0010113", (body, session) -> {
            Store.User user = session.require();
            return answer(user.landlord, user, "verify", user.verify);
        });

        stub.onGet("/pages/", name -> {
            String title = store.pages.get(name);
            return title == null ? null : ("<html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The identity papers both certifications share, each one required. */
    private static Store.Certification papers(JsonObject body) throws BackendStub.Failure {
        Store.Certification papers = new Store.Certification();
        papers.name = required(body, "name", "请输入姓名");
        papers.idCard = required(body, "idCard", "请输入身份证号");
        papers.phone = required(body, "phone", "请输入电话号码");
        papers.birthday = required(body, "birthday", "请输入生日");
        papers.race = required(body, "race", "请输入民族");
        papers.address = required(body, "address", "请输入居住地址");
        papers.certFace = required(body, "certFace", "请选择身份证正面照");
        papers.certBack = required(body, "certBack", "请选择身份证反面照");
        papers.headPic = str(body, "headPic");
        papers.gender = "2".equals(str(body, "gender")) ? 2 : 1;
        return papers;
    }

    /** The stored papers (or a blank form holding the user's phone) and how far their review got. */
    private static JsonObject answer(Store.Certification papers, Store.User user, String state, int value) {
        if (papers == null) {
            papers = new Store.Certification();
            papers.phone = user.phone;
        }
        JsonObject answer = new Gson().toJsonTree(papers).getAsJsonObject();
        answer.addProperty(state, value);
        return answer;
    }

    /** The version check's page addresses on this server (A009 is the share text, A014 the fee rate). */
    static void pages(JsonObject version, Store store, String host) {
        for (String name : store.pages.keySet()) {
            version.addProperty(name.toLowerCase(), host + "/pages/" + name);
        }
        version.addProperty("a009", "安居助手：房东收租、租客缴费，一个应用就够了");
        version.addProperty("a014", "0.003");
    }
}
