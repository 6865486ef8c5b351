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
        part5(s);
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

    // ---- part 5: daily stock check (menu 1001), its older entry, feedback, move-back, uploads ----
    private static void part5(BackendServer s) {
        // units with their tasks (the new list) and without (the older entry)
        s.route("vfs-app/countsTask/findUnitsNew.app", req -> checkUnits(s, req, true));
        s.route("vfs-app/countsTask/findUnits.app", req -> checkUnits(s, req, false));
        // the older entry: a unit's tasks grouped by warehouse
        s.route("vfs-app/countsTask/findGroup.app", req -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> task : openTasks(s, req, req.param("unitId"))) {
                Map<String, Object> wareh = s.require("checkWarehs", "id", task.get("warehId"));
                Map<String, Object> group = groups.computeIfAbsent(String.valueOf(wareh.get("id")), k -> mapOf(
                        "addr", wareh.get("addr"), "type", wareh.get("type"), "typeName", wareh.get("typeName"),
                        "checkType", task.get("checkType"), "checkTypeName", task.get("checkTypeName"),
                        "taskList", new ArrayList<Map<String, Object>>(), "shops", new LinkedHashMap<String, Object>()));
                castList(group.get("taskList")).add(taskRow(s, task));
                castMap(group.get("shops")).put(String.valueOf(task.get("id")), mapOf("warehs", unitWarehs(s, task.get("unitId"))));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> group : groups.values()) {
                List<Map<String, Object>> list = castList(group.remove("taskList"));
                List<String> ids = new ArrayList<>();
                for (Map<String, Object> t : list) ids.add(String.valueOf(t.get("id")));
                group.put("taskIds", GSON.toJson(ids));
                group.put("taskShops", GSON.toJson(group.remove("shops")));
                group.put("tasks", GSON.toJson(list));
                out.add(group);
            }
            return out;
        });
        // a task's vehicles to check (one entry per task, its vehicles as JSON in countsds)
        s.route("vfs-app/countsTask/getCounts.app", req -> countsOf(s, jsonIds(req.param("taskIdsJson")), null));
        // merge: details for the selected tasks that have none on the phone yet
        s.route("vfs-app/countsTask/getCountsBind.app", req -> {
            List<String> selected = jsonIds(req.param("taskIdsJson"));
            if (selected.isEmpty()) throw new BackendServer.Fail(0, "未选择合并的任务");
            java.util.Set<Object> types = new java.util.HashSet<>();
            for (String id : selected) types.add(s.require("checkTasks", "id", id).get("checkType"));
            List<Map<String, Object>> counts = countsOf(s, jsonIds(req.param("taskIdsJson1")), null);
            return new BackendServer.Ok(counts, "").with("retmark", types.size() > 1 ? "所选任务的盘库方式不一致，是否继续合并？" : "");
        });
        // submitting checked vehicles: each row becomes checked; its photo is stored under the id in its file key
        s.route("vfs-app/countsTask/updateCountsdNew.app", req -> submitCounts(s, req));
        // abnormal OCR-video reports (1 report, 2 withdraw) and the tasks' reported VINs
        s.route("vfs-app/countsTask/updateCountsdOcr.app", req -> {
            for (Map<String, Object> row : jsonRows(req.param("updateCountsdListJson"))) {
                s.table("ocrWarnVins").removeIf(w -> w.get("taskId").equals(row.get("taskId")) && w.get("vin").equals(row.get("vin")));
                if ("1".equals(req.param("updateType"))) {
                    s.insert("ocrWarnVins", mapOf("taskId", row.get("taskId"), "vin", row.get("vin"), "countsdId", row.get("countsdId"),
                            "remark", row.get("remark"), "fenceScope", row.get("fenceScope"), "userId", req.userId()));
                }
            }
            return new BackendServer.Ok(null, "1".equals(req.param("updateType")) ? "上报成功" : "取消上报成功");
        });
        s.route("vfs-app/countsTask/findOcrWarnVins.app", req -> {
            Map<String, List<Object>> out = new LinkedHashMap<>();
            for (String id : jsonIds(req.param("taskIdsJson"))) {
                for (Map<String, Object> w : s.rows("ocrWarnVins", req)) {
                    if (id.equals(w.get("taskId"))) out.computeIfAbsent(id, k -> new ArrayList<>()).add(w.get("vin"));
                }
            }
            return out;
        });
        // check videos (UpLoadUtils) and the check photos and videos of a submit (TOBUtils)
        s.route("vfs-app/countsTask/uploadVideo.app", req -> storeCheckFile(s, req, mapOf("referId", req.param("id"), "busiType", req.param("busiType"))));
        s.route("vfs-app/countsTask/uploadFile.app", req -> storeCheckFile(s, req, mapOf("referId", req.param("referId"),
                "busiType", req.param("busiType"), "objectKey", req.param("objectKey"), "vin", req.param("vin"), "recCode", req.param("recCode"))));
        // move-back: the unit's moved-out vehicles by scanned tags/VINs, or paged by VIN; submitting moves them back
        s.route("vfs-app/apprMove/getVehiclesOfRfids.app", req -> {
            List<String> rfids = split(req.param("rfids")), vins = split(req.param("vins"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : moveBackCandidates(s, req)) {
                String type = vins.contains(String.valueOf(v.get("vin"))) ? "1" : rfids.contains(String.valueOf(v.get("rfidCode"))) ? "0" : null;
                if (type != null) {
                    Map<String, Object> row = new LinkedHashMap<>(v);
                    row.put("type", type);
                    out.add(row);
                }
            }
            return out;
        });
        s.route("vfs-app/apprMove/getVehiDataByPtlId.app", req -> paged(moveBackCandidates(s, req), req));
        s.route("vfs-app/apprMove/submitMoveBackOfVinsNew.app", req -> {
            List<Map<String, Object>> photos = new ArrayList<>();
            for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
                Map<String, Object> key = decodeFileKey(f.getKey());
                photos.add(mapOf("busiType", key.get("busiType"), "vin", key.get("vin"), "fenceScope", key.get("fenceScope"),
                        "path", s.store(req.fileNames.get(f.getKey()), f.getValue())));
            }
            List<String> vins = new ArrayList<>();
            if ("2".equals(req.param("flag"))) {
                if (photos.size() < 3) throw new BackendServer.Fail(0, "请上传车辆三张移回照片");
                vins.add(req.param("vins"));
            } else {
                for (Map<String, Object> row : jsonRows(req.param("vins"))) vins.add(String.valueOf(row.get("vin")));
            }
            for (String vin : vins) {
                Map<String, Object> v = s.find("moveBackVehicles", "vin", vin);
                if (v == null || "1".equals(v.get("moveBackStatus"))) throw new BackendServer.Fail(0, "车辆" + vin + "不在移出状态");
            }
            for (String vin : vins) {
                s.find("moveBackVehicles", "vin", vin).put("moveBackStatus", "1");
                List<Map<String, Object>> own = new ArrayList<>();
                for (Map<String, Object> p : photos) if (p.get("vin") == null || vin.equals(p.get("vin"))) own.add(p);
                s.insert("moveBacks", mapOf("vin", vin, "flag", req.param("flag"), "userId", req.userId(), "photos", own));
            }
            return new BackendServer.Ok(null, "移回提交成功，共" + vins.size() + "台");
        });
    }

    /** The user's units; with tasks: each unit's open tasks and, per task, the unit's warehouses. */
    private static List<Map<String, Object>> checkUnits(BackendServer s, BackendServer.Req req, boolean withTasks) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> unit : s.rows("checkUnits", req, "userIds~=$user.id")) {
            List<Map<String, Object>> tasks = new ArrayList<>();
            Map<String, Object> shops = new LinkedHashMap<>();
            for (Map<String, Object> task : openTasks(s, req, unit.get("unitId"))) {
                tasks.add(taskRow(s, task));
                shops.put(String.valueOf(task.get("id")), mapOf("warehs", unitWarehs(s, unit.get("unitId"))));
            }
            Map<String, Object> row = mapOf("unitId", unit.get("unitId"), "unitName", unit.get("unitName"), "taskCount", String.valueOf(tasks.size()));
            if (withTasks) {
                row.put("tasks", GSON.toJson(tasks));
                row.put("taskShops", GSON.toJson(shops));
            }
            out.add(row);
        }
        return out;
    }

    /** A unit's tasks not yet done ("history" false), or its done ones. */
    private static List<Map<String, Object>> openTasks(BackendServer s, BackendServer.Req req, Object unitId) {
        List<Map<String, Object>> out = new ArrayList<>();
        String wanted = "true".equals(req.param("history")) ? "1" : "0";
        for (Map<String, Object> t : s.table("checkTasks")) {
            if (String.valueOf(unitId).equals(String.valueOf(t.get("unitId"))) && wanted.equals(String.valueOf(t.get("status")))) out.add(t);
        }
        return out;
    }

    /** A task as the lists show it: with its warehouse's address and type. */
    private static Map<String, Object> taskRow(BackendServer s, Map<String, Object> task) {
        Map<String, Object> wareh = s.require("checkWarehs", "id", task.get("warehId"));
        Map<String, Object> row = new LinkedHashMap<>(task);
        row.put("addr", wareh.get("addr"));
        row.put("warehName", wareh.get("addr"));
        row.put("type", wareh.get("type"));
        row.put("typeName", wareh.get("typeName"));
        return row;
    }

    private static List<Map<String, Object>> unitWarehs(BackendServer s, Object unitId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : s.table("checkWarehs")) {
            if (String.valueOf(unitId).equals(String.valueOf(w.get("unitId")))) {
                out.add(mapOf("id", w.get("id"), "addr", w.get("addr"), "type", w.get("type"), "typeName", w.get("typeName")));
            }
        }
        return out;
    }

    /** One entry per task: its warehouse's place and fence, and its vehicles (all, or those named) as JSON in countsds. */
    private static List<Map<String, Object>> countsOf(BackendServer s, List<String> taskIds, java.util.Set<String> onlyIds) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : taskIds) {
            Map<String, Object> task = s.require("checkTasks", "id", id);
            Map<String, Object> wareh = s.require("checkWarehs", "id", task.get("warehId"));
            Map<String, Object> unit = s.require("checkUnits", "unitId", task.get("unitId"));
            List<Map<String, Object>> vehicles = new ArrayList<>();
            for (Map<String, Object> v : s.table("checkVehicles")) {
                if (!id.equals(v.get("taskId")) || (onlyIds != null && !onlyIds.contains(String.valueOf(v.get("id"))))) continue;
                Map<String, Object> row = new LinkedHashMap<>(v);
                row.put("countsId", "cs" + id);
                row.put("warehId", wareh.get("id"));
                row.put("warehType", wareh.get("type"));
                row.put("warehTypeName", wareh.get("typeName"));
                row.put("checkType", row.containsKey("checkType") ? row.get("checkType") : task.get("checkType"));
                vehicles.add(row);
            }
            out.add(mapOf("id", "cs" + id, "countsId", "cs" + id, "taskId", id, "checkType", task.get("checkType"),
                    "latitude", wareh.get("latitude"), "longitude", wareh.get("longitude"), "radius", wareh.get("radius"),
                    "warehId", wareh.get("id"), "warehType", wareh.get("type"), "warehTypeName", wareh.get("typeName"),
                    "warehAddress", wareh.get("addr"), "shopId", task.get("ptlShopId"), "unitName", unit.get("unitName"),
                    "ratios", task.get("ratios"), "countsds", GSON.toJson(vehicles)));
        }
        return out;
    }

    private static BackendServer.Ok submitCounts(BackendServer s, BackendServer.Req req) {
        List<Map<String, Object>> rows = jsonRows(req.param("updateCountsdListJson"));
        if (rows.isEmpty()) throw new BackendServer.Fail(0, "没有要提交的盘库明细");
        Map<String, String> photos = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
            Object id = decodeFileKey(f.getKey()).get("id");
            photos.put(String.valueOf(id), s.store(req.fileNames.get(f.getKey()), f.getValue()));
        }
        java.util.Set<String> ids = new java.util.HashSet<>();
        List<String> tasks = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> v = s.require("checkVehicles", "id", row.get("id"));
            for (String k : new String[]{"result", "checkType", "checkTime", "isScan", "scanTime", "interTime", "secondLevel",
                    "vehicleCondition", "remark", "deviceType", "latitude", "longitude", "fenceScope"}) {
                if (row.containsKey(k)) v.put(k, row.get(k));
            }
            String third = String.valueOf(row.getOrDefault("thirdLevel", ""));
            v.put("thirdLevel", third.contains("&&") ? third.substring(0, third.indexOf("&&")) : third);
            if (third.contains("&&")) v.put("thirdLevelId", third.substring(third.indexOf("&&") + 2));
            if (!String.valueOf(row.getOrDefault("newRfid", "")).isEmpty()) v.put("rfidCode", row.get("newRfid"));
            if (photos.containsKey(String.valueOf(v.get("id")))) v.put("photoPath", photos.get(String.valueOf(v.get("id"))));
            v.put("checkStatus", "1");
            v.put("checkUserId", req.userId());
            ids.add(String.valueOf(v.get("id")));
            if (!tasks.contains(String.valueOf(v.get("taskId")))) tasks.add(String.valueOf(v.get("taskId")));
        }
        for (Map.Entry<String, Object> e : castMap(GSON.fromJson(orEmpty(req.param("unMappedVin")), Map.class)).entrySet()) {
            s.insert("checkUnmapped", mapOf("kind", "vin", "code", e.getKey(), "detail", e.getValue(), "userId", req.userId()));
        }
        for (Map.Entry<String, Object> e : castMap(GSON.fromJson(orEmpty(req.param("unMappedRfid")), Map.class)).entrySet()) {
            s.insert("checkUnmapped", mapOf("kind", "rfid", "code", e.getKey(), "detail", e.getValue(), "userId", req.userId()));
        }
        for (String id : tasks) {
            boolean done = true;
            for (Map<String, Object> v : s.table("checkVehicles")) if (id.equals(v.get("taskId")) && !"1".equals(v.get("checkStatus"))) done = false;
            if (done) s.require("checkTasks", "id", id).put("status", "1");
        }
        return new BackendServer.Ok(countsOf(s, tasks, ids), "提交成功，共" + rows.size() + "条明细");
    }

    private static BackendServer.Ok storeCheckFile(BackendServer s, BackendServer.Req req, Map<String, Object> row) {
        if (req.files.isEmpty()) throw new BackendServer.Fail(0, "没有上传的文件");
        Map.Entry<String, byte[]> f = req.files.entrySet().iterator().next();
        String path = s.store(req.fileNames.get(f.getKey()), f.getValue());
        row.put("path", path);
        row.put("size", f.getValue().length);
        row.put("userId", req.userId());
        s.insert("checkFiles", row);
        return new BackendServer.Ok(null, "上传成功").with("retmarkobj", mapOf("path", path));
    }

    /** The unit's vehicles moved out and not yet moved back, filtered by a part of the VIN. */
    private static List<Map<String, Object>> moveBackCandidates(BackendServer s, BackendServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : s.rows("moveBackVehicles", req, "unitId", "vin~=vin")) {
            if (!"1".equals(v.get("moveBackStatus"))) out.add(v);
        }
        return out;
    }

    /** A photo's part name: its file key, JSON in Base64 (NPBase64Encryptor). */
    private static Map<String, Object> decodeFileKey(String name) {
        String key = name.contains("#") ? name.substring(0, name.indexOf('#')) : name;
        try {
            return castMap(GSON.fromJson(new String(java.util.Base64.getDecoder().decode(key), java.nio.charset.StandardCharsets.UTF_8), Map.class));
        } catch (RuntimeException e) {
            throw new BackendServer.Fail(0, "照片信息无法识别");
        }
    }

    private static List<String> jsonIds(String json) {
        List<String> out = new ArrayList<>();
        if (json == null || json.isEmpty()) return out;
        for (Object o : GSON.fromJson(json, List.class)) out.add(String.valueOf(o));
        return out;
    }

    private static List<Map<String, Object>> jsonRows(String json) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (json == null || json.isEmpty()) return out;
        for (Object o : GSON.fromJson(json, List.class)) out.add(castMap(o));
        return out;
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String p : csv.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    private static String orEmpty(String json) {
        return json == null || json.isEmpty() ? "{}" : json;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return o == null ? new LinkedHashMap<>() : (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> castList(Object o) {
        return (List<Map<String, Object>>) o;
    }
}
