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
        part8(s);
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

    // ---- to-do tasks and approvals (menu 2000), device inventory (menu 2002); push messages (2001) use start()'s routes ----
    // Table "approvalTasks": the user's (userId) tasks as CJ_WaitTaskDetailModel reads them; apprStatus "0" waits,
    // "1" is agreed or done, "2" rejected. An approval's apprId is an application: "applications" (part 7's table,
    // busiType = the kind, applyBusiType = the screens' busiType; "applicationVehicles" by applyId), "receipts" or
    // "receiptsOther". A device receipt's apprId (a shift hand-over's instanceId) keys "receiveDevices", a spot check's
    // apprId/instanceId "spotCheckVehicles" (checkPlanId, checkPlanShopId), a move-back check's instanceId
    // "moveBackVehicles". The application list/detail, file, history and move-submit paths are part 7's: they are
    // added here only where no route has them yet; a device's photo goes through part 7's upload path, so this method
    // must run after part 7's.
    private static void part8(BackendServer s) {
        s.route("vfs-app/appr/apprCount.app", req -> P8.counts(s, req));
        s.route("vfs-app/appr/apprTask.app", req -> page(P8.waiting(s, req, req.param("busiNo")), req));
        String[][] procs = {{"apprCerti", "applications"}, {"apprReplace", "applications"}, {"apprMove", "applications"},
                {"apprReturn", "applications"}, {"apprRelease", "applications"}, {"apprTmpPut", "applications"},
                {"apprKey", "applications"}, {"apprReceipts", "receipts"}, {"apprReceiptsOther", "receiptsOther"}};
        for (String[] p : procs) s.route("vfs-app/" + p[0] + "/doProc.app", req -> P8.doProc(s, req, p[1]));
        s.route("vfs-app/apprReceipts/getMain.app", req -> paged(s.rows("receipts", req, "id"), req));
        s.route("vfs-app/apprReceipts/getData.app", req -> s.rows("receiptVehicles", req, "batchNo"));
        s.route("vfs-app/apprReceiptsOther/getMain.app", req -> paged(s.rows("receiptsOther", req, "id"), req));
        s.route("vfs-app/apprReceiptsOther/getData.app", req -> page(s.rows("receiptOtherVehicles", req, "relatedId"), req));
        // the spot-check tasks of the older kind (1184): the same as the newer kind's
        s.route("vfs-app/Attendance/findAttendanceByDateOfSpotCheck.app", req -> s.routes.get("vfs-app/Attendance/findAttendanceByDateOfSpotCheckNormal.app").handle(req));
        // device receipt and shift hand-over
        s.route("vfs-app/fixedAssets/getReceiveDetailType.app", req -> P8.deviceTypes(s, req.param("apprId")));
        s.route("vfs-app/fixedAssets/purchaseDetails.app", req -> page(s.rows("receiveDevices", req, "apprId=id", "assetsId"), req));
        s.route("vfs-app/fixedAssets/submitReceiveDetail.app", req -> P8.receive(s, req));
        BackendServer.Handler upload = s.routes.get("vfs-app/appr/uploadFile.app");
        s.route("vfs-app/appr/uploadFile.app", req -> upload != null && s.find("receiveDevices", "id", req.param("apprId")) == null
                ? upload.handle(req) : P8.upload(s, req));
        // spot check
        s.route("vfs-app/apprSpotCheck/addPledgeSpotCheckPlanVehicle.app", req -> P8.addSpotCheck(s, req));
        s.route("vfs-app/apprSpotCheck/spotCheckVehicle.app", req -> paged(P8.spotChecks(s, req), req));
        s.route("vfs-app/apprSpotCheck/upload.app", req -> P8.spotCheck(s, req));
        // move-back check
        s.route("vfs-app/apprMove/getVehiDataByMoveBackInstanceId.app", req -> P8.moveBacks(s, req.param("instanceId")));
        s.route("vfs-app/apprMove/submitMoveBackOfCheck.app", req -> P8.moveBack(s, req));
        // device inventory
        s.route("vfs-app/fixedAssetsInventory/getInventoryPlan.app", req -> s.rows("inventoryPlans", req, "userId=$user.id"));
        s.route("vfs-app/fixedAssetsInventory/getInventoryFixedAssetsName.app", req -> P8.inventoryTypes(s, req.param("inventoryPlanId")));
        s.route("vfs-app/fixedAssetsInventory/getInventoryDetails.app", req -> s.rows("inventoryDevices", req, "inventoryPlanId", "assetName", "assetType"));
        s.route("vfs-app/fixedAssetsInventory/getAbnormalTypeDict.app", req -> BackendServer.select(s.rows("abnormalTypeDict", req, "dictItem"), d -> mapOf("dictKey", d.get("dictKey"), "dictValue", d.get("dictValue"))));
        s.route("vfs-app/fixedAssetsInventory/uploadFile.app", req -> P8.inventoryPhoto(s, req));
        s.route("vfs-app/fixedAssetsInventory/submitInventoryDetails.app", req -> P8.inventory(s, req));
        // part 7's paths, where it has not put them
        String[][] kinds = {{"move", "apprMove", "id"}, {"returnCert", "apprReturn", "id"}, {"release", "apprRelease", "id"},
                {"temPut", "apprTmpPut", "borrId"}, {"certi", "apprCerti", "dId"}, {"lendKey", "apprKey", "dId"}, {"changeCert", "apprReplace", "replId"}};
        for (String[] k : kinds) {
            s.routes.putIfAbsent("vfs-app/" + k[1] + "/getMain.app", req -> paged(P8.applications(s, req, k[0]), req));
            s.routes.putIfAbsent("vfs-app/" + k[1] + "/getData.app", req -> k[0].equals("changeCert")
                    ? mapOf("outList", P8.vehicles(s, req.param(k[2]), "out"), "inList", P8.vehicles(s, req.param(k[2]), "in"))
                    : P8.vehicles(s, req.param(k[2]), null));
        }
        s.routes.putIfAbsent("vfs-app/appr/apprFiles.app", req -> s.rows("apprFiles", req, "apprId=id"));
        s.routes.putIfAbsent("vfs-app/appr/getProcHisList.app", req -> s.rows("apprProcHis", req, "instanceId"));
        s.routes.putIfAbsent("vfs-app/apprMove/submit.app", req -> P8.submitMove(s, req));
    }

    /** The work behind part8's routes. */
    private static final class P8 {
        static final String FILES = "http://files.example:8080/document";

        static String str(Object o) {
            return o == null ? "" : String.valueOf(o);
        }

        static String now() {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
        }

        @SuppressWarnings("unchecked")
        static List<Map<String, Object>> list(String json) {
            List<Map<String, Object>> out = new ArrayList<>();
            if (json == null || json.trim().isEmpty()) return out;
            for (Object o : GSON.fromJson(json, List.class)) out.add((Map<String, Object>) o);
            return out;
        }

        /** The user's waiting tasks, of one busiNo when given. */
        static List<Map<String, Object>> waiting(BackendServer s, BackendServer.Req req, String busiNo) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.rows("approvalTasks", req, "userId=$user.id")) {
                if ("0".equals(str(t.get("apprStatus"))) && (busiNo.isEmpty() || busiNo.equals(str(t.get("busiNo"))))) out.add(t);
            }
            return out;
        }

        /** Waiting tasks counted by busiNo; none is retcode -1, as the to-do screen expects. */
        static List<Map<String, Object>> counts(BackendServer s, BackendServer.Req req) {
            Map<String, Map<String, Object>> byNo = new LinkedHashMap<>();
            for (Map<String, Object> t : waiting(s, req, "")) {
                Map<String, Object> c = byNo.computeIfAbsent(str(t.get("busiNo")), no -> mapOf("busiNo", no, "busiName", t.get("busiName"), "procCnt", "0"));
                c.put("procCnt", String.valueOf(Integer.parseInt(str(c.get("procCnt"))) + 1));
            }
            if (byNo.isEmpty()) throw new BackendServer.Fail(-1, "暂无待办任务");
            return new ArrayList<>(byNo.values());
        }

        static Map<String, Object> task(BackendServer s, BackendServer.Req req) {
            Map<String, Object> t = s.find("approvalTasks", "taskId", req.param("taskId"));
            if (t == null || !req.userId().equals(str(t.get("userId")))) throw new BackendServer.Fail(0, "审批任务不存在");
            return t;
        }

        static void done(BackendServer s, String column, String value) {
            for (Map<String, Object> t : s.table("approvalTasks")) {
                if (value.equals(str(t.get(column))) && "0".equals(str(t.get("apprStatus")))) t.put("apprStatus", "1");
            }
        }

        /** Agree (1) or reject (2): the task is answered, its application approved or rejected, the history gets the step. */
        static BackendServer.Ok doProc(BackendServer s, BackendServer.Req req, String table) {
            Map<String, Object> t = task(s, req);
            if (!str(t.get("apprId")).equals(req.param("apprId"))) throw new BackendServer.Fail(0, "审批任务不存在");
            if (!"0".equals(str(t.get("apprStatus")))) throw new BackendServer.Fail(0, "该任务已处理");
            String status = req.param("apprStatus");
            if (!status.equals("1") && !status.equals("2")) throw new BackendServer.Fail(0, "请选择审批结果");
            t.put("apprStatus", status);
            t.put("apprRemark", req.param("apprRemark"));
            Map<String, Object> a = s.find(table, "id", req.param("apprId"));
            if (a != null) {
                a.put("status", status.equals("1") ? "3002003" : "3002004");
                a.put("statusName", status.equals("1") ? "审批通过" : "审批驳回");
                a.put("updateTime", now());
            }
            s.insert("apprProcHis", mapOf("instanceId", t.get("instanceId"), "approverName", req.user().get("name"), "approverStatus", status,
                    "approverStatusName", status.equals("1") ? "同意" : "驳回", "approveTime", now(), "apprRemark", req.param("apprRemark")));
            return new BackendServer.Ok(null, "处理成功");
        }

        /** Applications of a kind as the list models read them (the screens' busiType). */
        static List<Map<String, Object>> applications(BackendServer s, BackendServer.Req req, String kind) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.rows("applications", req, "id")) {
                if (!kind.equals(a.get("busiType"))) continue;
                Map<String, Object> m = new LinkedHashMap<>(a);
                m.put("busiType", a.get("applyBusiType"));
                m.put("recCODE", a.get("recCode"));
                m.put("statusValue", a.get("statusName"));
                out.add(m);
            }
            return out;
        }

        static List<Map<String, Object>> vehicles(BackendServer s, String applyId, String side) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : s.table("applicationVehicles")) {
                if (str(v.get("applyId")).equals(applyId) && (side == null || side.equals(v.get("side")))) out.add(v);
            }
            return out;
        }

        static BackendServer.Ok submitMove(BackendServer s, BackendServer.Req req) {
            Map<String, Object> a = s.require("applications", "id", req.param("apprId"));
            if (!"3002001".equals(str(a.get("status")))) throw new BackendServer.Fail(0, "申请单已提交，不能修改");
            a.put("status", "3002002");
            a.put("statusName", "审批中");
            a.put("instanceId", "PI" + a.get("id"));
            a.put("busiNo", req.param("busiNo"));
            a.put("submitTime", now());
            s.insert("apprProcHis", mapOf("instanceId", a.get("instanceId"), "approverName", req.user().get("name"),
                    "approverStatusName", "提交申请", "approveTime", now(), "apprRemark", str(a.get("remark"))));
            return new BackendServer.Ok(null, "提交成功！");
        }

        /** The asset kinds of a receipt: how many devices of each, how many received. */
        static List<Map<String, Object>> deviceTypes(BackendServer s, String apprId) {
            Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
            for (Map<String, Object> d : s.table("receiveDevices")) {
                if (!apprId.equals(str(d.get("apprId")))) continue;
                Map<String, Object> k = byId.computeIfAbsent(str(d.get("assetsId")), id -> mapOf("assetsId", id, "assetName", d.get("assetsName"),
                        "assetType", d.get("assetsType"), "totalNum", 0, "confirmNum", 0));
                k.put("totalNum", (Integer) k.get("totalNum") + 1);
                if ("2".equals(str(d.get("receiveStatus")))) k.put("confirmNum", (Integer) k.get("confirmNum") + 1);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> k : byId.values()) {
                k.put("totalNum", String.valueOf(k.get("totalNum")));
                k.put("confirmNum", String.valueOf(k.get("confirmNum")));
                out.add(k);
            }
            return out;
        }

        /** Devices received: their checked fields and photo kept; a receipt whose devices all arrived leaves the to-do list. */
        static BackendServer.Ok receive(BackendServer s, BackendServer.Req req) {
            List<Map<String, Object>> details = list(req.param("details"));
            if (details.isEmpty()) throw new BackendServer.Fail(0, "未操作设备，请先操作!");
            java.util.Set<String> receipts = new java.util.LinkedHashSet<>();
            for (Map<String, Object> d : details) {
                Map<String, Object> dev = s.find("receiveDevices", "id", str(d.get("id")));
                if (dev == null) throw new BackendServer.Fail(0, "设备不存在");
                if ("2".equals(str(dev.get("receiveStatus")))) throw new BackendServer.Fail(0, "设备" + dev.get("equipmentCoding") + "已接收");
            }
            for (Map<String, Object> d : details) {
                Map<String, Object> dev = s.find("receiveDevices", "id", str(d.get("id")));
                for (String f : new String[]{"handReason", "confirmWay", "simId", "keysNumber", "macAddr", "receiveAssetStatus", "remark"}) {
                    if (d.containsKey(f)) dev.put(f, str(d.get(f)));
                }
                dev.put("confirmDeviceCode", dev.get("equipmentCoding"));
                dev.put("receiveStatus", "2");
                if (!str(d.get("path")).isEmpty()) dev.put("fileList", GSON.toJson(java.util.Collections.singletonList(mapOf("path", str(d.get("path"))))));
                receipts.add(str(dev.get("apprId")));
            }
            for (String apprId : receipts) {
                boolean all = true;
                for (Map<String, Object> dev : s.table("receiveDevices")) {
                    if (apprId.equals(str(dev.get("apprId"))) && !"2".equals(str(dev.get("receiveStatus")))) all = false;
                }
                if (all) {
                    done(s, "apprId", apprId);
                    done(s, "instanceId", apprId);
                }
            }
            return new BackendServer.Ok(null, "提交成功");
        }

        /** A device's photo (or, without part 7, any approval file): stored, its path in retmarkobj. */
        static BackendServer.Ok upload(BackendServer s, BackendServer.Req req) {
            byte[] data = req.files.get("file");
            if (data == null || data.length == 0) throw new BackendServer.Fail(0, "请选择文件");
            String path = s.store(req.fileNames.get("file"), data);
            if (s.find("receiveDevices", "id", req.param("apprId")) == null) {
                s.insert("apprFiles", mapOf("apprId", req.param("apprId"), "busiType", req.param("busiType"), "fileType", req.param("fileType"),
                        "name", "附件" + (s.rows("apprFiles", req, "apprId").size() + 1) + ".jpg",
                        "fileSize", String.format(java.util.Locale.ROOT, "%.1fKB", data.length / 1024.0), "path", FILES + path));
            }
            return new BackendServer.Ok(null, "上传成功").with("retmarkobj", mapOf("path", path));
        }

        /** Takes the plan's vehicles of the shop into the spot check list. */
        static BackendServer.Ok addSpotCheck(BackendServer s, BackendServer.Req req) {
            List<Map<String, Object>> plan = s.rows("spotCheckVehicles", req, "checkPlanId", "checkPlanShopId", "type");
            if (plan.isEmpty()) throw new BackendServer.Fail(0, "该抽检计划没有质押物明细");
            for (Map<String, Object> v : plan) v.put("added", "1");
            return new BackendServer.Ok(null, "成功获取明细！");
        }

        static List<Map<String, Object>> spotChecks(BackendServer s, BackendServer.Req req) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : s.rows("spotCheckVehicles", req, "checkPlanId", "checkPlanShopId", "type", "vin~=vin")) {
                if ("1".equals(str(v.get("added")))) out.add(v);
            }
            return out;
        }

        /** A vehicle's check: the two photos (or the ones it has) with their location, the remark; a plan all checked is done. */
        static BackendServer.Ok spotCheck(BackendServer s, BackendServer.Req req) {
            Map<String, Object> v = s.find("spotCheckVehicles", "id", req.param("id"));
            if (v == null || !str(v.get("checkPlanShopId")).equals(req.param("checkPlanShopId"))) throw new BackendServer.Fail(0, "抽检车辆不存在");
            String[][] photos = {{"frontalFile", "frontalPhoto", "frontalPhotoStr"}, {"backFile", "backPhoto", "backPhotoStr"}};
            for (String[] p : photos) {
                byte[] data = req.files.get(p[0]);
                if (data != null) {
                    v.put(p[1], FILES + s.store(req.fileNames.get(p[0]), data));
                    v.put(p[2], req.param(p[2]));
                } else if (str(v.get(p[1])).isEmpty()) {
                    throw new BackendServer.Fail(0, "请上传照片");
                }
            }
            v.put("remark", req.param("remark"));
            v.put("status", "2");
            boolean all = true;
            for (Map<String, Object> o : s.table("spotCheckVehicles")) {
                if (str(o.get("checkPlanShopId")).equals(str(v.get("checkPlanShopId"))) && !"2".equals(str(o.get("status")))) all = false;
            }
            if (all) done(s, "instanceId", str(v.get("checkPlanShopId")));
            return new BackendServer.Ok(null, "提交成功！");
        }

        static List<Map<String, Object>> moveBacks(BackendServer s, String instanceId) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : s.table("moveBackVehicles")) {
                if (instanceId.equals(str(v.get("instanceId"))) && !"1".equals(str(v.get("checked")))) out.add(v);
            }
            return out;
        }

        /** A moved-back vehicle's three located photos (the part names are their Base64 watermark JSON). */
        static BackendServer.Ok moveBack(BackendServer s, BackendServer.Req req) {
            Map<String, Object> t = task(s, req);
            Map<String, Object> vehicle = null;
            for (Map<String, Object> v : moveBacks(s, str(t.get("instanceId")))) if (req.param("vin").equals(v.get("vin"))) vehicle = v;
            if (vehicle == null) throw new BackendServer.Fail(0, "车辆" + req.param("vin") + "不在移回核查中");
            List<Map<String, Object>> photos = new ArrayList<>();
            java.util.Set<String> kinds = new java.util.HashSet<>();
            for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
                Map<?, ?> info;
                try {
                    info = GSON.fromJson(new String(java.util.Base64.getDecoder().decode(f.getKey()), java.nio.charset.StandardCharsets.UTF_8), Map.class);
                } catch (RuntimeException e) {
                    throw new BackendServer.Fail(0, "照片信息有误");
                }
                kinds.add(str(info.get("busiType")));
                photos.add(mapOf("busiType", info.get("busiType"), "lat", info.get("lat"), "lng", info.get("lng"), "addr", info.get("addr"),
                        "fenceScope", info.get("fenceScope"), "time", info.get("time"), "path", FILES + s.store(req.fileNames.get(f.getKey()), f.getValue())));
            }
            if (!kinds.containsAll(java.util.Arrays.asList("1028149", "1028150", "1028151"))) throw new BackendServer.Fail(0, "请上传车辆的三张照片");
            vehicle.put("checked", "1");
            vehicle.put("photos", photos);
            vehicle.put("scanTime", now());
            if (moveBacks(s, str(t.get("instanceId"))).isEmpty()) done(s, "taskId", str(t.get("taskId")));
            return new BackendServer.Ok(null, "提交成功！");
        }

        /** The kinds of asset in a plan. */
        static List<Map<String, Object>> inventoryTypes(BackendServer s, String planId) {
            Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
            for (Map<String, Object> d : s.table("inventoryDevices")) {
                if (planId.equals(str(d.get("inventoryPlanId")))) {
                    byId.putIfAbsent(str(d.get("fixedAssetsId")), mapOf("inventoryPlanId", planId, "fixedAssetsId", d.get("fixedAssetsId"),
                            "assetName", d.get("assetName"), "assetType", d.get("assetType"), "assetNameType", d.get("assetNameType")));
                }
            }
            return new ArrayList<>(byId.values());
        }

        static BackendServer.Ok inventoryPhoto(BackendServer s, BackendServer.Req req) {
            Map<String, Object> d = s.require("inventoryDevices", "id", req.param("referId"));
            byte[] data = req.files.get("file");
            if (data == null || data.length == 0) throw new BackendServer.Fail(0, "请选择文件");
            // the inventory screens keep this path as the photo's address: a whole URL
            String url = FILES + s.store(req.fileNames.get("file"), data);
            d.put("imgUrl", url);
            return new BackendServer.Ok(null, "上传成功").with("retmarkobj", mapOf("path", url));
        }

        static BackendServer.Ok inventory(BackendServer s, BackendServer.Req req) {
            List<Map<String, Object>> details = list(req.param("detailsStr"));
            if (details.isEmpty()) throw new BackendServer.Fail(0, "未操作设备盘点，请先操作!");
            for (Map<String, Object> d : details) {
                if (s.find("inventoryDevices", "id", str(d.get("id"))) == null) throw new BackendServer.Fail(0, "设备不存在");
                if (str(d.get("inventoryResult")).isEmpty()) throw new BackendServer.Fail(0, "请选择设备状态！");
            }
            for (Map<String, Object> d : details) {
                Map<String, Object> dev = s.find("inventoryDevices", "id", str(d.get("id")));
                for (String f : new String[]{"inventoryResult", "abnormalType", "abnormalReason", "inventoryMode", "manualMatchReason"}) dev.put(f, str(d.get(f)));
                dev.put("isInventory", "1");
            }
            return new BackendServer.Ok(null, "提交成功");
        }
    }
}
