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
        part4(s);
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

    // ---- part 4: receive car (menu 1000) ----
    private static void part4(BackendServer s) {
        // shops, brands and rules
        s.route("vfs-app/appr/getBrandsByPtlShopId.app", req -> BackendServer.select(s.rows("shopBrands", req, "ptlShopId"), r -> mapOf("id", r.get("id"), "name", r.get("name"))));
        s.route("vfs-app/appReceipts/receiveRule.app", req -> shopRule(s, req, "photoRule", "该协议店无特殊收车规则"));
        s.route("vfs-app/appReceipts/getBluetoothObdUseRightByPtlId.app", req -> shopRule(s, req, "bluetoothObd", "该协议店未开通蓝牙OBD收车"));
        // new cars: the delivery details (发车明细) waiting at a shop, received by OCR, PDA or Bluetooth OBD
        s.route("vfs-app/appReceipts/getVehiByLikeVin.app", req -> statusIn(s.rows("receipts", req, "ptlShopId", "vin~=vin"), PENDING_NEW));
        s.route("vfs-app/appReceipts/getBluetoothObdReceipts.action", req -> statusIn(s.rows("receipts", req, "ptlShopId", "vin~=vin"), PENDING_NEW));
        s.route("vfs-app/appReceipts/getTodayBluetoothObdReceipts.action", req -> receivedToday(s.rows("receipts", req, "ptlShopId", "vin~=vin")));
        s.route("vfs-app/appReceipts/receiveNew.app", req -> receive(s, req, "receipts", PENDING_NEW, "1"));
        s.route("vfs-app/appReceipts/receiveByBluetoothObd.app", req -> receiveByObd(s, req, "receipts", PENDING_NEW, "1"));
        // renewal / replacement: cars of a shop waiting for their exchange to be received
        s.route("vfs-app/appReceipts/getOtherReceives.app", req -> s.rows("exchangeVehicles", req, "ptlShopId", "status"));
        s.route("vfs-app/appReceipts/receiveToBe.app", req -> receiveExchange(s, req));
        // used cars
        s.route("vfs-app/secondVehicleReceive/brands.action", req -> paged(s.table("secondBrands"), req));
        s.route("vfs-app/secondVehicleReceive/getReceipts.action", req -> statusIn(s.rows("secondVehicles", req, "ptlShopId", "vin~=vin"), req.param("status")));
        s.route("vfs-app/secondVehicleReceive/getBluetoothObdReceipts.action", req -> BackendServer.select(statusIn(s.rows("secondVehicles", req, "ptlShopId", "vin~=vin"), PENDING_SECOND), Routes::asReceipt));
        s.route("vfs-app/secondVehicleReceive/getTodayBluetoothObdReceipts.action", req -> BackendServer.select(receivedToday(s.rows("secondVehicles", req, "ptlShopId", "vin~=vin")), Routes::asReceipt));
        s.route("vfs-app/secondVehicleReceive/receive.app", req -> receive(s, req, "secondVehicles", PENDING_SECOND, "3"));
        s.route("vfs-app/secondVehicleReceive/receiveByBluetoothObd.app", req -> receiveByObd(s, req, "secondVehicles", PENDING_SECOND, "3"));
    }

    /** Status of a delivery detail waiting at its shop ("0"); a received one becomes "1". */
    private static final String PENDING_NEW = "0";
    /** Statuses of a used car still to be received (the pickers ask for "12"); a received one becomes "3". */
    private static final String PENDING_SECOND = "12";

    /** The shop's rule row when the rule is on, else the given error. */
    private static Object shopRule(BackendServer s, BackendServer.Req req, String rule, String error) {
        Map<String, Object> row = s.find("receiveShopRules", "ptlShopId", req.param("ptlShopId"));
        if (row == null || !"1".equals(String.valueOf(row.get(rule)))) throw new BackendServer.Fail(0, error);
        return row;
    }

    /** Rows whose one-character status is one of the characters of statuses (all rows for none). */
    private static List<Map<String, Object>> statusIn(List<Map<String, Object>> rows, String statuses) {
        if (statuses == null || statuses.isEmpty()) return rows;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) if (statuses.contains(String.valueOf(r.get("status")))) out.add(r);
        return out;
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
    }

    /** The rows received today by Bluetooth OBD. */
    private static List<Map<String, Object>> receivedToday(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if ("obd".equals(r.get("receiveWay")) && String.valueOf(r.get("receiveTime")).startsWith(today())) out.add(r);
        }
        return out;
    }

    /** A used car as the receive screens' model reads it. */
    private static Map<String, Object> asReceipt(Map<String, Object> car) {
        return mapOf("id", car.get("id"), "vehicleId", car.get("id"), "vin", car.get("vin"), "ptlShopId", car.get("ptlShopId"),
                "brandId", car.get("brandId"), "brandName", car.get("brandName"), "keyNum", car.get("keyNum"),
                "color", car.get("color"), "vehicleType", car.get("vehicleModel"), "devNo", car.get("devNo"), "power", car.get("power"));
    }

    private static boolean pending(Map<String, Object> row, String pendingStatuses) {
        return pendingStatuses.contains(String.valueOf(row.get("status")));
    }

    /**
     * Receives one car by OCR or PDA (multipart: the form fields and the photos). The car must be
     * one the shop waits for, unless the user confirmed a car without delivery detail
     * (confirmReceipt=1; the first answer then says retmarkobj 1); a car received already is refused.
     */
    private static Object receive(BackendServer s, BackendServer.Req req, String table, String pendingStatuses, String received) {
        String vin = req.param("vin").toUpperCase(java.util.Locale.ROOT);
        if (vin.isEmpty()) throw new BackendServer.Fail(0, "车架号不能为空");
        Map<String, Object> row = null;
        for (Map<String, Object> r : s.rows(table, req, "ptlShopId", "vin")) {
            if (!pending(r, pendingStatuses)) throw new BackendServer.Fail(0, "车架号:" + vin + "已收车，请勿重复提交");
            row = r;
        }
        if (row == null) {
            if (!"1".equals(req.param("confirmReceipt"))) {
                throw new BackendServer.Fail(0, "车架号:" + vin + "无发车明细").with("retmarkobj", "1");
            }
            row = s.insert(table, mapOf("ptlShopId", req.param("ptlShopId"), "vin", vin, "brandId", req.param("brandId"),
                    "brandName", req.param("brandName"), "noDetail", "1"));
        }
        for (String key : new String[]{"brandId", "brandName", "rfidCode", "longitude", "latitude", "addresses", "fenceScope", "ocrFlag", "submitDevice"}) {
            if (req.params.containsKey(key)) row.put(key, req.param(key));
        }
        for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
            row.put(f.getKey().equals("file") ? "vinPhoto" : f.getKey(), s.store(req.fileNames.get(f.getKey()), f.getValue()));
        }
        markReceived(row, req, received, req.param("rfidCode").isEmpty() ? "ocr" : "pda", req.param("dateTime"));
        return row;
    }

    private static void markReceived(Map<String, Object> row, BackendServer.Req req, String status, String way, String time) {
        row.put("status", status);
        row.put("receiveWay", way);
        row.put("receiveTime", time == null || time.isEmpty()
                ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()) : time);
        row.put("receiverId", req.userId());
    }

    /** Receives the cars whose Bluetooth OBD box was seen (a JSON array of the screen's car models). */
    private static Object receiveByObd(BackendServer s, BackendServer.Req req, String table, String pendingStatuses, String received) {
        if (!(req.json instanceof List) || ((List<?>) req.json).isEmpty()) throw new BackendServer.Fail(0, "没有要提交的车辆");
        List<Map<String, Object>> done = new ArrayList<>();
        for (Object o : (List<?>) req.json) {
            Map<?, ?> car = (Map<?, ?>) o;
            Map<String, Object> row = null;
            for (Map<String, Object> r : s.table(table)) {
                if (String.valueOf(r.get("vin")).equals(String.valueOf(car.get("vin")))
                        && String.valueOf(r.get("ptlShopId")).equals(String.valueOf(car.get("ptlShopId"))) && pending(r, pendingStatuses)) row = r;
            }
            if (row == null) throw new BackendServer.Fail(0, "车架号:" + car.get("vin") + "不在待收车辆中");
            row.put("devNo", car.get("devNo"));
            row.put("power", car.get("power"));
            row.put("ocrFlag", car.get("ocrFlag"));
            markReceived(row, req, received, "obd", car.get("dateTime") == null ? null : String.valueOf(car.get("dateTime")));
            done.add(row);
        }
        return new BackendServer.Ok(done, "收车成功" + done.size() + "辆");
    }

    /** Receives the car that a shop's exchange (换证/置换) brings in: by VIN (OCR shops) or by sticker (PDA shops). */
    private static Object receiveExchange(BackendServer s, BackendServer.Req req) {
        Map<String, Object> row = s.require("exchangeVehicles", "replDtlId", req.param("id"));
        if (!String.valueOf(row.get("ptlShopId")).equals(req.param("ptlShopId"))) throw new BackendServer.Fail(0, "该车辆不属于所选协议店");
        if (!"4003004".equals(String.valueOf(row.get("status")))) throw new BackendServer.Fail(0, "该车辆已收车，请勿重复提交");
        if (req.param("vin").isEmpty() && req.param("rfidCode").isEmpty()) throw new BackendServer.Fail(0, "请扫描防撕标签或车架号");
        for (String key : new String[]{"keyNum", "rfidCode", "longitude", "latitude", "addresses", "fenceScope", "ocrFlag"}) {
            if (req.params.containsKey(key)) row.put(key, req.param(key));
        }
        if (!req.param("vin").isEmpty()) row.put("receivedVin", req.param("vin").toUpperCase(java.util.Locale.ROOT));
        markReceived(row, req, "4003005", req.param("rfidCode").isEmpty() ? "ocr" : "pda", req.param("dateTime"));
        return row;
    }
}
