/*
 * Answers the account, message, version and feedback paths of the in-memory server. answer
 * switches on the matched path key, reads fields from the Call, and then checks or changes the
 * shared State. It either returns a map, which the server wraps in its envelope, or throws
 * Json.Fail with an error code. Captcha requests must carry a sign that AES/ECB decrypts, under
 * the fixed key text, to the phone; the new captcha is printed to the console, and register, login
 * with type 3, password reset and one-key register use it up through State.useCaptcha. The message
 * list keeps the caller's messages, sorts them newest first, cuts out page (counted from 1) of rp
 * records, and gives each record its weekday in Chinese. A profile image is cut out of the
 * multipart body by its boundary and stored in State.images under a name built from the user id
 * and a fresh id.
 */
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend (no address known, not to be had): the account paths (user/*,
 * message/*, version/*, system/feedback). Captchas are printed on the console.
 */
public class AccountRoutes implements Routes {

    /** The key text NetManager hands to AESUtil.encrypt for the captcha sign. */
    private static final String SIGN_KEY = "AES_KEY_PLACEHOLDER";

    @Override
    public String[] paths() {
        return new String[]{"user/captcha2", "user/oneKeyCaptcha2", "user/register", "user/login",
                "user/restpwd", "user/modifypwd", "user/oneKeyLogin", "user/oneKeyRegister",
                "user/getUserInfo", "user/modifyUserInfo", "user/modifyimg", "user/customcars",
                "user/registerAgreement", "user/getUsePowerType", "user/modifyUsePowerType/*",
                "user/modifyLongitudeAndLatitude", "user/isBindingInfo", "user/isException",
                "version/getAboutUs", "version/getPreHelp", "version/getNewVersion",
                "system/feedback", "message/list", "message/read/*"};
    }

    @Override
    public Object answer(String path, Call call) throws Exception {
        State s = call.state;
        State.User u;
        switch (path) {
            case "user/captcha2":
            case "user/oneKeyCaptcha2": {
                String phone = call.need("phone");
                if (!signMatches(phone, call.text("sign"))) {
                    throw new Json.Fail(Json.CAPTCHA_ERROR);
                }
                // type 1 registers (captcha2) or binds (oneKeyCaptcha2); 2 resets the password; 3 logs in
                int type = call.number("type", 0);
                if (path.equals("user/captcha2") && type == 1 && s.users.containsKey(phone)) {
                    throw new Json.Fail(Json.PHONE_REGISTERED);
                }
                if ((type == 2 || type == 3) && !s.users.containsKey(phone)) {
                    throw new Json.Fail(Json.NO_REGISTER);
                }
                System.out.println("backend: captcha for " + phone + ": " + s.newCaptcha(phone));
                return null;
            }
            case "user/register": {
                String phone = call.need("phone");
                if (s.users.containsKey(phone)) {
                    throw new Json.Fail(Json.PHONE_REGISTERED);
                }
                String password = call.need("password");
                checkCaptcha(call, phone);
                u = s.newUser(phone);
                u.password = password;
                return login(s, u);
            }
            case "user/login": {
                u = s.users.get(call.need("phone"));
                if (u == null) {
                    throw new Json.Fail(Json.NO_REGISTER);
                }
                if (call.number("type", 0) == 3) {
                    checkCaptcha(call, u.phone);
                } else if (u.password == null || !u.password.equals(call.text("password"))) {
                    throw new Json.Fail(Json.WRONG_PASSWORD);
                }
                return login(s, u);
            }
            case "user/restpwd": {
                u = s.users.get(call.need("phone"));
                if (u == null) {
                    throw new Json.Fail(Json.NO_REGISTER);
                }
                String password = call.need("password");
                checkCaptcha(call, u.phone);
                u.password = password;
                return null;
            }
            case "user/modifypwd":
                u = call.user();
                if (u.password == null || !u.password.equals(call.text("oldPassword"))) {
                    throw new Json.Fail(Json.WRONG_PASSWORD);
                }
                u.password = call.need("newPassword");
                return null;
            case "user/oneKeyLogin":
                u = s.userByUid(call.need("uid"));
                if (u == null) {
                    throw new Json.Fail(Json.NO_BINDING_PHONE);
                }
                return login(s, u);
            case "user/oneKeyRegister": {
                String uid = call.need("uid");
                String phone = call.need("phone");
                checkCaptcha(call, phone);
                u = s.users.get(phone);
                if (u != null && u.uid != null && !u.uid.equals(uid)) {
                    throw new Json.Fail(Json.HAS_BINDING);
                }
                if (u == null) {
                    u = s.newUser(phone);
                    u.nickName = call.text("name") != null ? call.text("name") : u.nickName;
                    u.sex = call.text("gender") != null ? call.text("gender") : "";
                    u.photoUrl = call.text("iconurl") != null ? call.text("iconurl") : "";
                }
                u.uid = uid;
                return null;
            }
            case "user/getUserInfo":
                u = call.user();
                return Json.obj("phone", u.phone, "nickName", u.nickName, "sex", u.sex, "birth", u.birth,
                        "email", u.email, "carBrand", u.carBrand, "carName", u.carName,
                        "photoUrl", u.photoUrl, "type", u.type, "blocName", u.blocName);
            case "user/modifyUserInfo":
                u = call.user();
                u.nickName = call.text("nickName") != null ? call.text("nickName") : u.nickName;
                u.sex = call.text("sex") != null ? call.text("sex") : u.sex;
                u.birth = call.text("birth") != null ? call.text("birth") : u.birth;
                u.email = call.text("email") != null ? call.text("email") : u.email;
                u.carBrand = call.text("carBrand") != null ? call.text("carBrand") : u.carBrand;
                u.carName = call.text("carName") != null ? call.text("carName") : u.carName;
                return null;
            case "user/modifyimg": {
                u = call.user();
                String name = "user" + u.id + "-" + s.nextId() + ".png";
                s.images.put(name, part(call, "userImage"));
                u.photoUrl = call.url("img/" + name);
                return null;
            }
            case "user/customcars":
                return Json.obj("car", s.seedList("cars"));
            case "user/registerAgreement": {
                JsonObject text = s.seedObject("texts").getAsJsonObject("agreement");
                return Json.obj("title", text.get("title"), "content", text.get("content"),
                        "webUrl", call.url("page/agreement"));
            }
            case "user/getUsePowerType":
                u = call.userOrNull();
                return Json.obj("type", u == null ? "0" : u.usePowerType);
            case "user/modifyUsePowerType/*":
                u = call.user();
                if (!call.param.equals("0") && !call.param.equals("1")) {
                    throw new Json.Fail(Json.SERVICE_ERROR);
                }
                u.usePowerType = call.param;
                return null;
            case "user/modifyLongitudeAndLatitude":
                // the home screen reports its first fix with or without a login
                u = call.userOrNull();
                if (u != null) {
                    u.latitude = call.need("latitude");
                    u.longitude = call.need("longitude");
                }
                return null;
            case "user/isBindingInfo":
                u = call.user();
                return Json.obj("info", u.uid != null ? "1" : "0");
            case "user/isException":
                u = call.user();
                return Json.obj("info", s.unpaid(u) != null ? "1" : "0");
            case "version/getAboutUs": {
                JsonObject text = s.seedObject("texts").getAsJsonObject("about");
                return Json.obj("telphone", text.get("telphone"), "email", text.get("email"),
                        "content", text.get("content"), "versionName", s.seedObject("version").get("versionName"),
                        "webUrl", call.url("page/about"));
            }
            case "version/getPreHelp":
                return Json.obj("title", s.seedObject("texts").getAsJsonObject("help").get("title"),
                        "webUrl", call.url("page/help"));
            case "version/getNewVersion": {
                JsonObject v = s.seedObject("version");
                return Json.obj("versionCode", v.get("versionCode"), "versionName", v.get("versionName"),
                        "url", call.url("download/" + v.get("file").getAsString()), "content", v.get("content"));
            }
            case "system/feedback": {
                u = call.user();
                s.feedbacks.add(u.phone + ": " + call.need("content"));
                JsonObject thanks = s.seedObject("messages").getAsJsonObject("feedback");
                s.addMessage(u, thanks.get("title").getAsString(), thanks.get("content").getAsString());
                return null;
            }
            case "message/list":
                return messages(call, call.user());
            case "message/read/*": {
                u = call.user();
                State.Message m = s.message(Integer.parseInt(call.param));
                if (m == null || m.userId != u.id) {
                    throw new Json.Fail(Json.SERVICE_ERROR);
                }
                m.status = "1";
                return null;
            }
            default:
                throw new IllegalArgumentException(path);
        }
    }

    /** LoginModel: a new token and the user's profile. */
    private static Map<String, Object> login(State s, State.User u) {
        return Json.obj("token", s.newToken(u), "phone", u.phone, "name", u.phone, "nickName", u.nickName,
                "sex", u.sex, "email", u.email, "photoUrl", u.photoUrl, "type", u.type, "blocName", u.blocName);
    }

    private static void checkCaptcha(Call call, String phone) {
        if (!call.state.useCaptcha(phone, call.text("captcha"))) {
            throw new Json.Fail(Json.CODE_ERROR);
        }
    }

    /** MessageInfoList: the user's messages, newest first, page (from 1) of rp. */
    private static Map<String, Object> messages(Call call, State.User u) {
        List<State.Message> mine = new ArrayList<State.Message>();
        for (State.Message m : call.state.messages) {
            if (m.userId == u.id) {
                mine.add(0, m);
            }
        }
        Collections.sort(mine, new Comparator<State.Message>() {
            @Override
            public int compare(State.Message a, State.Message b) {
                return b.createTime.compareTo(a.createTime);
            }
        });
        int rp = Math.max(1, call.number("rp", 10));
        int from = Math.max(0, (call.number("page", 1) - 1) * rp);
        List<Object> records = new ArrayList<Object>();
        Calendar day = Calendar.getInstance();
        for (State.Message m : mine.subList(Math.min(from, mine.size()), Math.min(from + rp, mine.size()))) {
            day.setTime(m.createTime);
            records.add(Json.obj("id", String.valueOf(m.id), "title", m.title, "content", m.content,
                    "status", m.status, "url", call.url("page/message/" + m.id),
                    "week", "星期" + "日一二三四五六".charAt(day.get(Calendar.DAY_OF_WEEK) - 1),
                    "createTime", State.time(m.createTime)));
        }
        return Json.obj("total", String.valueOf(mine.size()), "rawRecords", records);
    }

    /**
     * Whether sign is AESUtil.encrypt(phone, SIGN_KEY), with the app's recipe: AES/ECB/PKCS5Padding,
     * key = the key text's UTF-8 bytes cut or zero-padded to 16, ciphertext in Base64.
     */
    static boolean signMatches(String phone, String sign) {
        if (sign == null) {
            return false;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = Arrays.copyOf(SIGN_KEY.getBytes(StandardCharsets.UTF_8), 16);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(sign));
            return phone.equals(new String(plain, StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /** The bytes of one part of a multipart/form-data body. */
    private static byte[] part(Call call, String name) {
        String type = call.contentType == null ? "" : call.contentType;
        int at = type.indexOf("boundary=");
        if (at >= 0) {
            String boundary = type.substring(at + 9).split(";")[0].replace("\"", "").trim();
            // ISO-8859-1 maps each byte to one char and back unchanged
            String body = new String(call.body, StandardCharsets.ISO_8859_1);
            for (String piece : body.split(Pattern.quote("--" + boundary))) {
                int headEnd = piece.indexOf("\r\n\r\n");
                if (headEnd >= 0 && piece.substring(0, headEnd).contains("name=\"" + name + "\"")) {
                    String content = piece.substring(headEnd + 4);
                    if (content.endsWith("\r\n")) {
                        content = content.substring(0, content.length() - 2);
                    }
                    return content.getBytes(StandardCharsets.ISO_8859_1);
                }
            }
        }
        throw new Json.Fail(Json.SERVICE_ERROR);
    }
}
