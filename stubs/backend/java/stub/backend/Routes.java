// Part of the back end's stand-in (see BackendServer): the route table. Each path the app calls
// is one entry, made from the generic operations of BackendServer over the seed's tables.
package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.GSON;
import static stub.backend.BackendServer.mapOf;
import static stub.backend.BackendServer.page;

final class Routes {
    private Routes() {
    }

    static void register(BackendServer s) {
        start(s);
        part6(s);
    }

    /** Rows as {"rows": [...page...], "total": n}. */
    static Map<String, Object> paged(List<Map<String, Object>> all, BackendServer.Req req) {
        return mapOf("rows", page(all, req), "total", all.size());
    }

    // ---- login and the main screen ----
    private static void start(BackendServer s) {
        s.openRoute("vfs-app/units/login.app", req -> {
            Map<String, Object> user = s.find("users", "username", req.param("username"));
            if (user == null || !req.param("password").equals(user.get("password"))) {
                throw new BackendServer.Fail(0, "用户名或密码错误");
            }
            String device = req.param("assetPid");
            if (Boolean.TRUE.equals(user.get("bindDevice"))) {
                Map<String, Object> other = s.find("users", "boundDevice", device);
                if (other != null && other != user) {
                    throw new BackendServer.Fail(0, "本设备已绑定账号" + other.get("username") + "，是否改为绑定当前账号？").with("retmark", "1183003");
                }
                Object bound = user.get("boundDevice");
                if (bound == null || String.valueOf(bound).isEmpty()) {
                    throw new BackendServer.Fail(0, "该账号尚未绑定设备").with("retmark", "1183004");
                }
                if (!bound.equals(device)) {
                    if (!"1".equals(req.param("isActiveBindDevice"))) {
                        throw new BackendServer.Fail(0, "该账号已绑定其他设备，是否在本设备登录？").with("retmark", "1183007");
                    }
                    user.put("boundDevice", device);
                }
            }
            user.put("lastLoginAddress", req.param("address"));
            Map<String, Object> person = new LinkedHashMap<>(user);
            person.remove("password");
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Map<String, Object> shop : s.table("shops")) {
                if (String.valueOf(shop.get("userIds")).contains("," + user.get("id") + ",")) {
                    Map<String, Object> copy = new LinkedHashMap<>(shop);
                    copy.remove("userIds");
                    shops.add(copy);
                }
            }
            person.put("shopList", GSON.toJson(shops));
            return s.login(user, person, "登录成功");
        });
        s.openRoute("vfs-app/patrolTask/bindDeviceSubmit", req -> {
            Map<String, Object> user = s.require("users", "username", req.param("username"));
            String device = req.param("assetPid");
            Map<String, Object> other = s.find("users", "boundDevice", device);
            if (other != null) other.put("boundDevice", "");
            user.put("boundDevice", device);
            return new BackendServer.Ok(null, "设备绑定成功，请重新登录");
        });
        s.openRoute("vfs-app/update/getAppVersion.action", req -> s.table("appVersion").get(0));
        s.route("vfs-app/units/getUserMenu.app", req -> menu(s, req));
        s.route("vfs-app/units/getSupervisorWorkTime.app", req ->
                mapOf("workStart", req.user().get("workStart"), "workEnd", req.user().get("workEnd")));
        s.route("vfs-app/units/uploadSupervisorPositioning", req -> s.insert("positions", mapOf(
                "userId", req.userId(), "latitude", req.param("latitude"), "longitude", req.param("longitude"),
                "address", req.param("address"))));
        s.route("vfs-app/units/getUserNews.app", req -> paged(s.rows("messages", req, "userId=$user.id"), req));
        s.route("vfs-app/units/procReadMsg.app", req -> {
            Map<String, Object> msg = s.require("messages", "id", req.param("id"));
            if (!String.valueOf(msg.get("userId")).equals(req.userId())) throw new BackendServer.Fail(0, "消息不存在");
            msg.put("readFlag", "1");
            return msg;
        });
        // the registered face, or no retdata when none is
        s.route("vfs-app/face/getRegister.app", req -> s.find("faces", "userId", req.userId()));
        s.route("vfs-app/Attendance/findAttendanceByDateOfSpotCheckNormal.app", req -> {
            List<Map<String, Object>> tasks = s.rows("attendanceTasks", req, "userId=$user.id");
            Map<String, Object> face = s.find("faces", "userId", req.userId());
            return new BackendServer.Ok(tasks, "").with("retmark", face == null ? null : GSON.toJson(face));
        });
    }

    /** The user's menu: sections of cells; a cell's memo holds its menu id, its children the hub's entries. */
    private static Map<String, Object> menu(BackendServer s, BackendServer.Req req) {
        Object allowed = req.user().get("menuIds");
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Map<String, Object> section : s.rows("menu", req)) {
            if (!"0".equals(String.valueOf(section.get("parentId")))) continue;
            List<Map<String, Object>> cells = new ArrayList<>();
            for (Map<String, Object> cell : s.table("menu")) {
                if (!String.valueOf(section.get("id")).equals(String.valueOf(cell.get("parentId")))) continue;
                String mainId = String.valueOf(cell.get("mainId"));
                if (allowed != null && !String.valueOf(allowed).contains("," + mainId + ",")) continue;
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map<String, Object> child : s.table("menu")) {
                    if (String.valueOf(cell.get("id")).equals(String.valueOf(child.get("parentId")))) {
                        children.add(mapOf("id", child.get("id"), "parentId", cell.get("id"), "text", child.get("text"),
                                "memo", GSON.toJson(mapOf("mainId", child.get("mainId"), "name", child.get("text")))));
                    }
                }
                cells.add(mapOf("id", cell.get("id"), "parentId", section.get("id"), "text", cell.get("text"),
                        "memo", GSON.toJson(mapOf("mainId", mainId, "name", cell.get("text"), "icon", cell.get("icon"))),
                        "children", children));
            }
            if (!cells.isEmpty()) {
                sections.add(mapOf("id", section.get("id"), "parentId", "0", "text", section.get("text"), "children", cells));
            }
        }
        return mapOf("id", "0", "text", "工作台", "children", sections);
    }

    // ---- certificates (1002) and OBD management (1003) ----
    private static void part6(BackendServer s) {
        s.route("vfs-app/qrcode/getpageCode.app", req -> paged(newestFirst(s.rows("certRecords", req, "userId=$user.id")), req));
        s.route("vfs-app/qrcode/encode.app", req -> recordCertificate(s, req));

        s.route("vfs-app/appOBD/getDevices.app", req -> paged(inUserShops(s, req, s.rows("obdDevices", req, "devNo~=searchSub")), req));
        s.route("vfs-app/obd/getShopUnbindVIN.app", req -> {
            Map<String, Object> device = s.require("obdDevices", "devNo", req.param("devNo"));
            List<Object> vins = new ArrayList<>();
            for (Map<String, Object> v : s.table("obdVehicles")) {
                if (String.valueOf(v.get("ptlShopId")).equals(String.valueOf(device.get("ptlShopId"))) && isEmpty(v.get("devNo"))) vins.add(v.get("vin"));
            }
            return vins;
        });
        s.route("vfs-app/appOBD/deviceBind.app", req -> bindDevice(s, req.param("devNos[]"), req.param("vins[]")));
        s.route("vfs-app/appOBD/deviceUnbind.app", req -> unbindDevice(s, req.param("datas[]")));

        s.route("vfs-app/appOBD/getVehicles.app", req -> {
            List<Map<String, Object>> withDevice = new ArrayList<>();
            for (Map<String, Object> v : inUserShops(s, req, s.rows("obdVehicles", req))) if (!isEmpty(v.get("devNo"))) withDevice.add(v);
            return paged(withDevice, req);
        });
        s.route("vfs-app/appOBD/getDevicesTrackUrl.app", req -> {
            StringBuilder rows = new StringBuilder();
            for (Map<String, Object> v : inUserShops(s, req, s.rows("obdVehicles", req))) {
                if (!isEmpty(v.get("devNo"))) rows.append(positionRow(v));
            }
            return webPage(s, "monitor.html", "全图监控", "<table><tr><th>设备</th><th>车架号</th><th>店</th><th>位置</th></tr>" + rows + "</table>");
        });
        s.route("vfs-app/appOBD/getDeviceTrackUrl.app", req -> {
            Map<String, Object> v = s.find("obdVehicles", "devNo", req.param("devNo"));
            if (isEmpty(req.param("devNo")) || v == null) throw new BackendServer.Fail(0, "设备不存在");
            return webPage(s, "location_" + v.get("devNo") + ".html", "当前位置 " + v.get("vin"),
                    "<table><tr><th>设备</th><th>车架号</th><th>店</th><th>位置</th></tr>" + positionRow(v) + "</table>");
        });
        s.route("vfs-app/appOBD/getDeviceTrackPlayBackUrl.app", req -> {
            Map<String, Object> v = s.find("obdVehicles", "devNo", req.param("devNo"));
            if (isEmpty(req.param("devNo")) || v == null || !req.param("vin").equals(v.get("vin"))) throw new BackendServer.Fail(0, "设备未绑定该车辆");
            StringBuilder rows = new StringBuilder();
            for (Map<String, Object> p : s.rows("obdTrackPoints", req, "devNo")) {
                rows.append("<tr><td>").append(esc(p.get("time"))).append("</td><td>").append(p.get("lat")).append(", ").append(p.get("lng")).append("</td></tr>");
            }
            return webPage(s, "track_" + v.get("devNo") + ".html", "轨迹回放 " + v.get("vin"), "<table><tr><th>时间</th><th>坐标</th></tr>" + rows + "</table>");
        });

        s.route("vfs-app/appOBD/getAlarms.app", req -> paged(inUserShops(s, req, s.rows("obdWarnings", req)), req));
        s.route("vfs-app/appOBD/getCheckAlarms.app", req ->
                isEmpty(req.param("checkId")) ? new ArrayList<>() : s.rows("obdWarningChecks", req, "checkId"));
        s.route("vfs-app/appOBD/checkAlarm.app", req -> {
            Map<String, Object> warning = s.require("obdWarnings", "id", req.param("apprId"));
            if (!String.valueOf(warning.get("checkId")).equals(req.param("checkId"))) throw new BackendServer.Fail(0, "预警核实单不符");
            List<String> pics = new ArrayList<>();
            req.files.forEach((name, data) -> pics.add(s.store(req.fileNames.get(name), data)));
            return s.insert("obdWarningChecks", mapOf("checkId", req.param("checkId"), "apprId", req.param("apprId"),
                    "isScope", req.param("isScope"), "isAccording", req.param("isAccording"), "noAccordReason", req.param("noAccordReason"),
                    "checkResult", req.param("checkResult"), "remark", req.param("remark"), "pics", pics, "userId", req.userId()));
        });
        s.route("vfs-app/appOBD/submitCheckAlarm.app", req -> {
            Map<String, Object> warning = s.require("obdWarnings", "id", req.param("warnId"));
            if (s.find("obdWarningChecks", "checkId", warning.get("checkId")) == null) throw new BackendServer.Fail(0, "请先新增核实明细");
            warning.put("checkStatus", req.param("optType"));
            return warning;
        });

        s.route("vfs-app/obd/findNeedSetFenceWareh.app", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> shop : s.table("shops")) {
                if (!userShop(shop, req)) continue;
                List<Map<String, Object>> warehs = new ArrayList<>();
                for (Map<String, Object> w : s.table("obdFenceWarehs")) {
                    if (String.valueOf(shop.get("id")).equals(String.valueOf(w.get("ptlShopId")))) {
                        warehs.add(mapOf("code", w.get("code"), "addr", w.get("addr"), "typeName", w.get("typeName"), "isFence", w.get("isFence")));
                    }
                }
                if (!warehs.isEmpty()) {
                    out.add(mapOf("name", shop.get("name"), "brandName", shop.get("brandName"), "bankNameZong", shop.get("bankName"), "warehs", warehs));
                }
            }
            return out;
        });
        s.route("vfs-app/fence/getSaveFenceUrl.app", req -> {
            Map<String, Object> w = s.require("obdFenceWarehs", "code", req.param("fenceNo"));
            String key = s.newId();
            w.put("pageKey", key);
            String fence = "1".equals(String.valueOf(w.get("isFence")))
                    ? "<p>当前围栏：中心 " + w.get("fenceLat") + ", " + w.get("fenceLng") + "，半径 " + w.get("fenceRadius") + " 米</p>" : "<p>尚未设置围栏</p>";
            return webPage(s, "fence_" + w.get("code") + ".html", "围栏设置 " + w.get("addr"), fence
                    + "<form method=\"post\" action=\"/vfs-app/fence/saveFence.app\">"
                    + "<input type=\"hidden\" name=\"fenceNo\" value=\"" + esc(w.get("code")) + "\"><input type=\"hidden\" name=\"key\" value=\"" + key + "\">"
                    + "纬度 <input name=\"lat\"> 经度 <input name=\"lng\"> 半径(米) <input name=\"radius\"> <button>保存围栏</button></form>");
        });
        // the fence page's form (the page carries no session, only the key it was made with)
        s.openRoute("vfs-app/fence/saveFence.app", req -> {
            Map<String, Object> w = s.require("obdFenceWarehs", "code", req.param("fenceNo"));
            if (isEmpty(w.get("pageKey")) || !req.param("key").equals(w.get("pageKey"))) throw new BackendServer.Fail(0, "页面已失效");
            if (BackendServer.toInt(req.param("radius"), 0) <= 0 || req.param("lat").isEmpty() || req.param("lng").isEmpty()) {
                throw new BackendServer.Fail(0, "请填写围栏中心和半径");
            }
            w.put("fenceLat", req.param("lat"));
            w.put("fenceLng", req.param("lng"));
            w.put("fenceRadius", req.param("radius"));
            w.put("isFence", "1");
            return new BackendServer.Ok(null, "围栏已保存");
        });
    }

    private static boolean isEmpty(Object v) {
        return v == null || String.valueOf(v).isEmpty();
    }

    private static boolean userShop(Map<String, Object> shop, BackendServer.Req req) {
        return String.valueOf(shop.get("userIds")).contains("," + req.userId() + ",");
    }

    /** The rows whose ptlShopId is one of the user's shops. */
    private static List<Map<String, Object>> inUserShops(BackendServer s, BackendServer.Req req, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> shop = s.find("shops", "id", row.get("ptlShopId"));
            if (shop != null && userShop(shop, req)) out.add(row);
        }
        return out;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
        return out;
    }

    /**
     * A certificate's QR text: "ZCCCHGZ_V<version>|field|field|...", one of the fields the vehicle's
     * VIN (17 letters and digits, no I, O or Q). Each certificate is recorded once.
     */
    private static Object recordCertificate(BackendServer s, BackendServer.Req req) {
        String content = req.param("content");
        if (!content.startsWith("ZCCCHGZ_V")) throw new BackendServer.Fail(0, "不是合格证二维码");
        String vin = null;
        for (String field : content.split("\\|")) {
            if (field.trim().matches("[A-HJ-NPR-Z0-9]{17}")) {
                vin = field.trim();
                break;
            }
        }
        if (vin == null) throw new BackendServer.Fail(0, "二维码中未找到车架号");
        if (s.find("certRecords", "vin", vin) != null) throw new BackendServer.Fail(0, "该合格证已收录：" + vin);
        return s.insert("certRecords", mapOf("userId", req.userId(), "vin", vin, "statusName", "已收录", "content", content,
                "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date())));
    }

    private static Object bindDevice(BackendServer s, String devNo, String vin) {
        Map<String, Object> device = s.require("obdDevices", "devNo", devNo);
        Map<String, Object> vehicle = s.require("obdVehicles", "vin", vin);
        if ("1".equals(String.valueOf(device.get("bindFlag")))) throw new BackendServer.Fail(0, "设备已绑定车辆" + device.get("bindVin"));
        if (!isEmpty(vehicle.get("devNo"))) throw new BackendServer.Fail(0, "车辆已绑定设备" + vehicle.get("devNo"));
        if (!String.valueOf(vehicle.get("ptlShopId")).equals(String.valueOf(device.get("ptlShopId")))) throw new BackendServer.Fail(0, "车辆与设备不在同一店");
        device.put("bindVin", vin);
        device.put("bindFlag", "1");
        device.put("devStatus", "2");
        vehicle.put("devNo", devNo);
        return device;
    }

    /** Each entry "devNo;reason;remark". */
    private static Object unbindDevice(BackendServer s, String... entries) {
        for (String entry : entries) {
            String[] p = entry.split(";", 3);
            Map<String, Object> device = s.require("obdDevices", "devNo", p[0]);
            if (!"1".equals(String.valueOf(device.get("bindFlag")))) throw new BackendServer.Fail(0, "设备未绑定");
            if (p.length < 3 || p[1].isEmpty() || p[2].isEmpty()) throw new BackendServer.Fail(0, "请填写解绑原因和备注");
            Map<String, Object> vehicle = s.find("obdVehicles", "vin", device.get("bindVin"));
            if (vehicle != null) vehicle.put("devNo", "");
            device.put("bindVin", "");
            device.put("bindFlag", "0");
            device.put("devStatus", "1");
            device.put("remark", p[1] + "：" + p[2]);
        }
        return null;
    }

    private static String positionRow(Map<String, Object> v) {
        return "<tr><td>" + esc(v.get("devNo")) + "</td><td>" + esc(v.get("vin")) + "</td><td>" + esc(v.get("ptlShopName"))
                + "</td><td>" + esc(v.get("address")) + " (" + v.get("lat") + ", " + v.get("lng") + ")</td></tr>";
    }

    /** A page for the app's WebViews, kept with the stored files; its address on this server. */
    private static String webPage(BackendServer s, String name, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
        return s.baseUrl() + s.store(name, html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String esc(Object v) {
        return String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
