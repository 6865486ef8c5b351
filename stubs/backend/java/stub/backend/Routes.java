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
        applicationRoutes(s);
        certificateAndObdRoutes(s);
        receiveCarRoutes(s);
        approvalRoutes(s);
        workStationRoutes(s);
        dailyCheckRoutes(s);
        settingsRoutes(s);
        riskCenterRoutes(s);
        areaCenterRoutes(s);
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
        // the file server's download of the newest version's package, at the address its row names
        Map<String, Object> version = s.table("appVersion").get(0);
        s.storedFiles().put(String.valueOf(version.get("url")).substring(1), packageFile(version.get("version")));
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
            tasks.removeIf(t -> "1".equals(String.valueOf(t.get("signed")))); // a punched task is done
            Map<String, Object> face = s.find("faces", "userId", req.userId());
            return new BackendServer.Ok(tasks, "").with("retmark", face == null ? null : GSON.toJson(face));
        });
    }

    /** An app package as the file server keeps it (a zip): here it holds only its version. */
    private static byte[] packageFile(Object version) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version"));
            zip.write(String.valueOf(version).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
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

    // ---- business applications (menu 1004): seven kinds, their vehicles, files and process history ----
    // Table "applications": busiType = the kind (move, returnCert, release, temPut, certi, lendKey,
    // changeCert); the screens' own busiType (0/1/2...) is kept as applyBusiType and sent as busiType.
    // Table "applicationVehicles": one row a vehicle of an application (applyId, vehicleId, vin ...;
    // side "out"/"in" for a change of certificate).
    private static void applicationRoutes(BackendServer s) {
        s.route("vfs-app/appr/getUserPtlShops.app", req -> paged(Applications.userShops(s, req), req));
        s.route("vfs-app/appr/getBrandsByPtlShopId.app", req -> BackendServer.select(s.rows("shopBrands", req, "ptlShopId"), b -> mapOf("id", b.get("id"), "name", b.get("name"))));
        s.route("vfs-app/appr/getBusiLimit.app", req -> Applications.busiLimit(s, req.param("ptlShopId"), req.param("brandId")));
        s.route("vfs-app/appr/apprFiles.app", req -> s.rows("apprFiles", req, "apprId=id"));
        s.route("vfs-app/appr/uploadFile.app", req -> Applications.uploadFile(s, req));
        s.route("vfs-app/appr/getProcHisList.app", req -> s.rows("apprProcHis", req, "instanceId"));
        s.route("vfs-app/apprMove/getWarehData.app", req -> Applications.warehs(s, req));
        s.route("vfs-app/apprReplace/getWarehs.app", req -> s.rows("busiWarehs", req, "ptlShopId"));
        s.route("vfs-app/apprRelease/checkDataInAppr.app", req -> Applications.checkInAppr(s, req.param("referId")));
        String[][] kinds = {{"move", "apprMove", "id"}, {"returnCert", "apprReturn", "id"}, {"release", "apprRelease", "id"},
                {"temPut", "apprTmpPut", "borrId"}, {"certi", "apprCerti", "dId"}, {"lendKey", "apprKey", "dId"}, {"changeCert", "apprReplace", "replId"}};
        for (String[] k : kinds) {
            String kind = k[0], base = "vfs-app/" + k[1] + "/";
            s.route(base + "getMain.app", req -> paged(BackendServer.select(Applications.apps(s, req, kind), Applications::out), req));
            s.route(base + "editMain.app", req -> Applications.create(s, req, kind));
            s.route(base + "submit.app", req -> Applications.submit(s, req, kind));
            s.route(base + "getVehicleData.app", req -> Applications.candidates(s, req, kind));
            if (!kind.equals("changeCert")) s.route(base + "getData.app", req -> Applications.vehicles(s, req.param(k[2]), null));
        }
        s.route("vfs-app/apprMove/addData.app", req -> Applications.add(s, req.param("id"), Applications.list(req.param("ids")), null));
        s.route("vfs-app/apprReturn/addData.app", req -> Applications.add(s, req.param("id"), Applications.idList(req.param("ids"), req.param("prices")), null));
        s.route("vfs-app/apprRelease/addData.app", req -> Applications.addRelease(s, Applications.list(req.param("data"))));
        s.route("vfs-app/apprTmpPut/addData.app", req -> Applications.add(s, req.param("id"), Applications.list(req.param("data")), null));
        s.route("vfs-app/apprCerti/addData.app", req -> Applications.add(s, req.param("id"), Applications.list(req.param("dIdArray")), null));
        s.route("vfs-app/apprKey/addData.app", req -> Applications.add(s, req.param("bkId"), Applications.list(req.param("map")), null));
        s.route("vfs-app/apprReplace/addDataOut.app", req -> Applications.add(s, req.param("relatedId"), Applications.list(req.param("vehiData")), "out"));
        s.route("vfs-app/apprReplace/addDataGroup.app", req -> Applications.add(s, req.param("id"), Applications.list(req.param("vehiData")), "out"));
        s.route("vfs-app/apprReplace/addDataIn.app", req -> Applications.addIn(s, req));
        s.route("vfs-app/apprMove/deleteData.app", req -> Applications.remove(s, req.param("id")));
        s.route("vfs-app/apprReturn/deleteData.app", req -> Applications.remove(s, req.param("did")));
        s.route("vfs-app/apprRelease/deleteData.app", req -> Applications.remove(s, req.param("id")));
        s.route("vfs-app/apprTmpPut/deleteData.app", req -> Applications.remove(s, req.param("id")));
        s.route("vfs-app/apprCerti/deleteData.app", req -> Applications.remove(s, req.param("dId")));
        s.route("vfs-app/apprKey/deleteData.app", req -> Applications.remove(s, req.param("id")));
        s.route("vfs-app/apprReplace/deleteData.app", req -> Applications.remove(s, req.param("id")));
        s.route("vfs-app/apprReplace/deleteDataGroup.app", req -> Applications.remove(s, req.param("id")));
        s.route("vfs-app/apprReplace/getData.app", req -> mapOf("outList", Applications.vehicles(s, req.param("replId"), "out"), "inList", Applications.vehicles(s, req.param("replId"), "in")));
        s.route("vfs-app/apprReplace/getVehicleDataOut.app", req -> Applications.candidates(s, req, "changeCert"));
        s.route("vfs-app/apprReplace/getVehicleDataGroup.app", req -> Applications.groupCandidates(s, req));
        s.route("vfs-app/apprReplace/groupSave.app", req -> Applications.groupSave(s, req));
        s.route("vfs-app/apprReplace/receiptVehicle.app", req -> Applications.receipt(s, req));
    }

    /** The work behind applicationRoutes. */
    private static final class Applications {
        static final String DRAFT = "3002001", PENDING = "3002002";
        static final Map<String, String> STATUS = stringMapOf("3002001", "草稿", "3002002", "审批中", "3002003", "审批通过", "3002004", "审批驳回");
        static final Map<String, String> CODE = stringMapOf("move", "YD", "returnCert", "TZ", "release", "SF", "temPut", "LS", "certi", "HG", "lendKey", "JY", "changeCert", "HZ");

        static Map<String, String> stringMapOf(String... kv) {
            Map<String, String> m = new LinkedHashMap<>();
            for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
            return m;
        }

        static String now() {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
        }

        static String str(Object o) {
            return o == null ? "" : o instanceof Double && (Double) o == Math.rint((Double) o) ? String.valueOf(((Double) o).longValue()) : String.valueOf(o);
        }

        static double num(Object o) {
            try {
                return Double.parseDouble(str(o));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        static String money(double d) {
            return d == Math.rint(d) ? String.valueOf((long) d) : String.format(java.util.Locale.ROOT, "%.2f", d);
        }

        @SuppressWarnings("unchecked")
        static List<Map<String, Object>> list(String json) {
            List<Map<String, Object>> out = new ArrayList<>();
            if (json == null || json.trim().isEmpty()) return out;
            for (Object o : GSON.fromJson(json, List.class)) out.add((Map<String, Object>) o);
            return out;
        }

        /** "a,b" ids with "p,q" prices as items. */
        static List<Map<String, Object>> idList(String ids, String prices) {
            List<Map<String, Object>> out = new ArrayList<>();
            String[] p = prices.split(",");
            String[] i = ids.split(",");
            for (int n = 0; n < i.length; n++) {
                if (!i[n].trim().isEmpty()) out.add(mapOf("id", i[n].trim(), "vehiPrice", n < p.length ? p[n].trim() : ""));
            }
            return out;
        }

        static List<Map<String, Object>> userShops(BackendServer s, BackendServer.Req req) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> shop : s.rows("shops", req, "name~=name")) {
                if (String.valueOf(shop.get("userIds")).contains("," + req.userId() + ",")) {
                    Map<String, Object> copy = new LinkedHashMap<>(shop);
                    copy.remove("userIds");
                    out.add(copy);
                }
            }
            return out;
        }

        static Map<String, Object> brand(BackendServer s, String shopId, String brandId) {
            for (Map<String, Object> b : s.table("shopBrands")) {
                if (str(b.get("ptlShopId")).equals(shopId) && str(b.get("id")).equals(brandId)) return b;
            }
            throw new BackendServer.Fail(0, "该协议店没有此品牌");
        }

        /** The brand's credit at the shop: its limit, what its pledged vehicles use, and the rest. */
        static Map<String, Object> busiLimit(BackendServer s, String shopId, String brandId) {
            Map<String, Object> b = brand(s, shopId, brandId);
            double used = 0;
            for (Map<String, Object> v : s.table("busiVehicles")) {
                if (str(v.get("ptlShopId")).equals(shopId) && str(v.get("brandId")).equals(brandId) && "质押".equals(str(v.get("pledgeStatusName")))) {
                    used += num(v.get("retailPrice"));
                }
            }
            double total = num(b.get("totalLimit"));
            return mapOf("totalLimit", money(total), "usedLimit", money(used), "enableLimit", money(total - used));
        }

        /** The user's applications of a kind, newest first; or the one with the given id, whoever applied (approvers read it too). */
        static List<Map<String, Object>> apps(BackendServer s, BackendServer.Req req, String kind) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : req.param("id").isEmpty() ? s.rows("applications", req, "userId=$user.id") : s.rows("applications", req, "id")) {
                if (kind.equals(a.get("busiType"))) out.add(0, a);
            }
            return out;
        }

        /** An application as the list models read it: the screens' busiType, both spellings of code and status. */
        static Map<String, Object> out(Map<String, Object> a) {
            Map<String, Object> m = new LinkedHashMap<>(a);
            m.put("busiKind", a.get("busiType"));
            m.put("busiType", a.get("applyBusiType"));
            m.put("recCODE", a.get("recCode"));
            m.put("statusValue", a.get("statusName"));
            return m;
        }

        static Map<String, Object> app(BackendServer s, String id) {
            Map<String, Object> a = s.find("applications", "id", id);
            if (a == null) throw new BackendServer.Fail(0, "申请单不存在");
            return a;
        }

        static Map<String, Object> draft(BackendServer s, String id) {
            Map<String, Object> a = app(s, id);
            if (!DRAFT.equals(a.get("status"))) throw new BackendServer.Fail(0, "申请单已提交，不能修改");
            return a;
        }

        static Map<String, Object> create(BackendServer s, BackendServer.Req req, String kind) {
            Map<String, Object> shop = s.find("shops", "id", req.param("ptlShopId"));
            if (shop == null || !String.valueOf(shop.get("userIds")).contains("," + req.userId() + ",")) throw new BackendServer.Fail(0, "请选择协议店！");
            Map<String, Object> brand = brand(s, req.param("ptlShopId"), req.param("brandId"));
            if (req.param("busiType").isEmpty()) throw new BackendServer.Fail(0, "请选择类型！");
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("busiType", kind);
            a.putAll(req.params);
            a.put("applyBusiType", req.param("busiType"));
            a.put("busiType", kind);
            a.put("userId", req.userId());
            a.put("ptlShopName", shop.get("name"));
            a.put("unitName", shop.get("name"));
            a.put("brandName", brand.get("name"));
            for (String f : new String[]{"bankId", "bankNameZong", "bankNameFen", "bankNameZhi", "spvObj"}) a.put(f, brand.get(f));
            if (kind.equals("move")) {
                a.put("warehCurName", warehName(s, req.param("repositoryIdCur")));
                a.put("warehDestName", warehName(s, req.param("repositoryIdDest")));
            }
            int seq = 1;
            for (Map<String, Object> o : s.table("applications")) if (kind.equals(o.get("busiType"))) seq++;
            a.put("recCode", CODE.get(kind) + new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT).format(new java.util.Date()) + String.format(java.util.Locale.ROOT, "%03d", seq));
            a.put("status", DRAFT);
            a.put("statusName", STATUS.get(DRAFT));
            a.put("instanceId", "");
            a.put("isGroup", "0");
            a.put("num", "0");
            a.put("money", "0");
            a.put("insertTime", now());
            a.put("updateTime", now());
            a.remove("id");
            return out(s.insert("applications", a));
        }

        static String warehName(BackendServer s, String id) {
            Map<String, Object> w = id.isEmpty() ? null : s.find("busiWarehs", "id", id);
            return w == null ? "" : str(w.get("addr"));
        }

        /** Warehouses of the shop for a move: all for a move ("1"), the shop's outside warehouses for cancel/back ("3"), less the current one. */
        static List<Map<String, Object>> warehs(BackendServer s, BackendServer.Req req) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : s.rows("busiWarehs", req, "ptlShopId")) {
                if (str(w.get("id")).equals(req.param("warehId"))) continue;
                if ("3".equals(req.param("type")) && "3013001".equals(w.get("type"))) continue;
                out.add(w);
            }
            return out;
        }

        /** Ids of vehicles in open (draft or pending) applications of a kind. */
        static java.util.Set<String> busy(BackendServer s, String kind, String exceptApp) {
            java.util.Set<String> ids = new java.util.HashSet<>();
            for (Map<String, Object> v : s.table("applicationVehicles")) {
                Map<String, Object> a = s.find("applications", "id", v.get("applyId"));
                if (a == null || str(a.get("id")).equals(exceptApp)) continue;
                if ((kind == null || kind.equals(a.get("busiType"))) && (DRAFT.equals(a.get("status")) || PENDING.equals(a.get("status")))) ids.add(str(v.get("vehicleId")));
            }
            return ids;
        }

        /** The shop's vehicles of the brand (and warehouse, for a move) that no open application of this kind holds. */
        static List<Map<String, Object>> candidates(BackendServer s, BackendServer.Req req, String kind) {
            java.util.Set<String> taken = busy(s, kind, null);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : s.rows("busiVehicles", req, "ptlShopId", "brandId", "warehId=warehCur")) {
                if (taken.contains(str(v.get("id")))) continue;
                // in stock, or in transit for an in-transit release
                if (!(kind.equals("release") && "2".equals(req.param("type")) ? "4003001" : "4003002").equals(v.get("status"))) continue;
                if (kind.equals("lendKey") && num(v.get("keyNum")) <= 0) continue;
                out.add(v);
            }
            return out;
        }

        /** For cancelling a change of certificate: vehicles given out by the shop's approved changes. */
        static List<Map<String, Object>> groupCandidates(BackendServer s, BackendServer.Req req) {
            java.util.Set<String> taken = busy(s, "changeCert", null);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.rows("applications", req, "ptlShopId")) {
                if (!"changeCert".equals(a.get("busiType")) || !"3002003".equals(a.get("status"))) continue;
                for (Map<String, Object> av : vehicles(s, str(a.get("id")), "out")) {
                    Map<String, Object> v = s.find("busiVehicles", "id", av.get("vehicleId"));
                    if (v != null && !taken.contains(str(v.get("id")))) out.add(v);
                }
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

        /** Adds the picked vehicles (items carry the vehicle id and what the screen edited) to a draft application. */
        static BackendServer.Ok add(BackendServer s, String applyId, List<Map<String, Object>> items, String side) {
            Map<String, Object> a = draft(s, applyId);
            if (items.isEmpty()) throw new BackendServer.Fail(0, "请选择车辆！");
            java.util.Set<String> taken = busy(s, str(a.get("busiType")), null);
            for (Map<String, Object> item : items) {
                Map<String, Object> v = s.find("busiVehicles", "id", str(item.get("id")));
                if (v == null) throw new BackendServer.Fail(0, "车辆不存在");
                if (taken.contains(str(v.get("id")))) throw new BackendServer.Fail(0, "车辆" + v.get("vin") + "已在其他申请中");
            }
            for (Map<String, Object> item : items) {
                Map<String, Object> v = s.find("busiVehicles", "id", str(item.get("id")));
                Map<String, Object> row = new LinkedHashMap<>(v);
                for (Map.Entry<String, Object> e : item.entrySet()) if (e.getValue() != null && !str(e.getValue()).isEmpty()) row.put(e.getKey(), str(e.getValue()));
                row.put("id", s.newId());
                row.put("applyId", a.get("id"));
                row.put("vehicleId", v.get("id"));
                row.put("vin", v.get("vin"));
                row.put("vehiVin", v.get("vin"));
                row.put("vehiColor", v.get("color"));
                row.put("vehiLoanCode", v.get("loanCode"));
                row.putIfAbsent("vehiPrice", v.get("retailPrice"));
                if (str(row.get("vehiPrice")).isEmpty()) row.put("vehiPrice", v.get("retailPrice"));
                row.put("preStatusId", v.get("status"));
                row.put("vehiStatusName", v.get("statusName"));
                row.put("side", side);
                row.put("groupCode", "");
                row.put("insertUser", a.get("userId"));
                row.put("insertTime", now());
                s.table("applicationVehicles").add(row);
            }
            totals(s, a);
            return new BackendServer.Ok(null, "添加成功");
        }

        /** Release items name their application each (releId). */
        static BackendServer.Ok addRelease(BackendServer s, List<Map<String, Object>> items) {
            if (items.isEmpty()) throw new BackendServer.Fail(0, "请选择车辆！");
            return add(s, str(items.get(0).get("releId")), items, null);
        }

        /** A vehicle coming in for a change of certificate, typed in on the screen. */
        static BackendServer.Ok addIn(BackendServer s, BackendServer.Req req) {
            Map<String, Object> a = draft(s, req.param("relatedId"));
            String vin = req.param("vin");
            if (vin.length() != 17) throw new BackendServer.Fail(0, "车架号应为17位");
            for (Map<String, Object> v : vehicles(s, str(a.get("id")), "in")) {
                if (vin.equals(v.get("vin"))) throw new BackendServer.Fail(0, "车辆" + vin + "已添加");
            }
            Map<String, Object> brand = brand(s, str(a.get("ptlShopId")), req.param("brandId"));
            Map<String, Object> row = new LinkedHashMap<>(req.params);
            row.put("id", s.newId());
            row.put("applyId", a.get("id"));
            row.put("side", "in");
            row.put("vehicleId", "");
            row.put("vehiVin", vin);
            row.put("brandName", brand.get("name"));
            row.put("vehiColor", req.param("color"));
            row.put("vehiPrice", req.param("retailPrice"));
            row.put("warehAddr", warehName(s, req.param("warehId")));
            row.put("vehiStatus", "");
            row.put("vehiStatusName", "未收车");
            row.put("certiStatus", "");
            row.put("certiStatusName", "未收证");
            row.put("keyStatus", "");
            row.put("keyStatusName", "未收钥匙");
            row.put("pledgeStatusName", "未质押");
            row.put("groupCode", "");
            row.put("insertTime", now());
            s.table("applicationVehicles").add(row);
            totals(s, a);
            return new BackendServer.Ok(null, "添加成功");
        }

        static BackendServer.Ok remove(BackendServer s, String vehicleRowId) {
            Map<String, Object> v = s.find("applicationVehicles", "id", vehicleRowId);
            if (v == null) throw new BackendServer.Fail(0, "车辆不在申请中");
            Map<String, Object> a = draft(s, str(v.get("applyId")));
            s.delete("applicationVehicles", "id", vehicleRowId);
            totals(s, a);
            return new BackendServer.Ok(null, "已删除");
        }

        /** Count and money of an application (out and in apart for a change of certificate). */
        static void totals(BackendServer s, Map<String, Object> a) {
            int n = 0, nIn = 0;
            double m = 0, mIn = 0;
            for (Map<String, Object> v : vehicles(s, str(a.get("id")), null)) {
                if ("in".equals(v.get("side"))) {
                    nIn++;
                    mIn += num(v.get("vehiPrice"));
                } else {
                    n++;
                    m += num(v.get("vehiPrice"));
                }
            }
            a.put("num", String.valueOf(n));
            a.put("money", money(m));
            a.put("countOut", String.valueOf(n));
            a.put("moneyOut", money(m));
            a.put("countIn", String.valueOf(nIn));
            a.put("moneyIn", money(mIn));
            a.put("updateTime", now());
        }

        /** Passes when none of the application's vehicles waits in another application's approval. */
        static Object checkInAppr(BackendServer s, String applyId) {
            app(s, applyId);
            java.util.Set<String> pending = new java.util.HashSet<>();
            for (Map<String, Object> v : s.table("applicationVehicles")) {
                Map<String, Object> o = s.find("applications", "id", v.get("applyId"));
                if (o != null && !str(o.get("id")).equals(applyId) && PENDING.equals(o.get("status"))) pending.add(str(v.get("vehicleId")));
            }
            for (Map<String, Object> v : vehicles(s, applyId, null)) {
                if (!str(v.get("vehicleId")).isEmpty() && pending.contains(str(v.get("vehicleId")))) {
                    throw new BackendServer.Fail(0, "车辆" + v.get("vin") + "已在其他审批中，是否继续提交？");
                }
            }
            return null;
        }

        /** Sends a draft into approval: it gets a process instance, its history its first step. */
        static BackendServer.Ok submit(BackendServer s, BackendServer.Req req, String kind) {
            Map<String, Object> a = draft(s, req.param("apprId"));
            if (!kind.equals(a.get("busiType"))) throw new BackendServer.Fail(0, "申请单不存在");
            if (vehicles(s, str(a.get("id")), null).isEmpty()) throw new BackendServer.Fail(0, "请先增加明细");
            a.put("status", PENDING);
            a.put("statusName", STATUS.get(PENDING));
            a.put("instanceId", "PI" + a.get("id"));
            a.put("busiNo", req.param("busiNo").isEmpty() ? req.param("submitType") : req.param("busiNo"));
            a.put("submitTime", now());
            a.put("updateTime", now());
            s.insert("apprProcHis", mapOf("instanceId", a.get("instanceId"), "approverName", req.user().get("name"),
                    "approverStatusName", "提交申请", "approveTime", now(), "apprRemark", str(a.get("remark"))));
            return new BackendServer.Ok(null, "提交成功！");
        }

        /** Stores the change of certificate's grouping of out and in vehicles. */
        static BackendServer.Ok groupSave(BackendServer s, BackendServer.Req req) {
            List<Map<String, Object>> rows = list(req.param("outdata"));
            rows.addAll(list(req.param("indata")));
            Map<String, Object> a = null;
            for (Map<String, Object> r : rows) {
                Map<String, Object> v = s.find("applicationVehicles", "id", str(r.get("id")));
                if (v == null) throw new BackendServer.Fail(0, "车辆不在申请中");
                if (str(r.get("groupCode")).isEmpty()) throw new BackendServer.Fail(0, "车辆" + v.get("vin") + "未分组！");
                a = draft(s, str(v.get("applyId")));
                v.put("groupCode", str(r.get("groupCode")));
            }
            if (a == null) throw new BackendServer.Fail(0, "请添加换出车辆！");
            a.put("isGroup", "1");
            return new BackendServer.Ok(null, "分组保存成功");
        }

        /** Receives the in vehicles of a change of certificate: the car (1), its keys (2) or its certificate (3). */
        static BackendServer.Ok receipt(BackendServer s, BackendServer.Req req) {
            String type = req.param("receiptType");
            for (String id : req.param("lt[]").split(",")) {
                Map<String, Object> v = s.find("applicationVehicles", "id", id.trim());
                if (v == null || !"in".equals(v.get("side"))) throw new BackendServer.Fail(0, "请添加换入车辆！");
                if (type.equals("1")) {
                    v.put("vehiStatus", "4003002");
                    v.put("vehiStatusName", "已收车");
                } else if (type.equals("2")) {
                    v.put("keyStatus", "4001003");
                    v.put("keyStatusName", "已收钥匙");
                } else if (type.equals("3")) {
                    v.put("certiStatus", "4010002");
                    v.put("certiStatusName", "已收证");
                } else {
                    throw new BackendServer.Fail(0, "收取类型错误");
                }
            }
            return new BackendServer.Ok(null, "");
        }

        /** A photo added to an application's files. */
        static BackendServer.Ok uploadFile(BackendServer s, BackendServer.Req req) {
            byte[] data = req.files.get("file");
            if (data == null || data.length == 0) throw new BackendServer.Fail(0, "请选择文件");
            app(s, req.param("apprId"));
            String path = s.store(req.fileNames.get("file"), data);
            int n = s.rows("apprFiles", req, "apprId").size() + 1;
            s.insert("apprFiles", mapOf("apprId", req.param("apprId"), "busiType", req.param("busiType"), "ptlShopId", req.param("ptlShopId"),
                    "fileType", req.param("fileType"), "name", "附件" + n + ".jpg", "fileSize", String.format(java.util.Locale.ROOT, "%.1fKB", data.length / 1024.0),
                    "path", s.fileBase() + path));
            return new BackendServer.Ok(null, "上传成功").with("retmarkobj", mapOf("path", path));
        }
    }

    // ---- certificates (1002) and OBD management (1003) ----
    private static void certificateAndObdRoutes(BackendServer s) {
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

    // ---- receive car (menu 1000) ----
    private static void receiveCarRoutes(BackendServer s) {
        // shops, brands and rules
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
        s.route("vfs-app/secondVehicleReceive/receive.app", req -> receive(s, req, "secondVehicles", PENDING_SECOND, RECEIVED_SECOND));
        s.route("vfs-app/secondVehicleReceive/receiveByBluetoothObd.app", req -> receiveByObd(s, req, "secondVehicles", PENDING_SECOND, RECEIVED_SECOND));
    }

    /** Status of a delivery detail waiting at its shop ("0"); a received one becomes "1". */
    private static final String PENDING_NEW = "0";
    /** Statuses of a used car still to be received (the pickers ask for "12"); a received one becomes "3", or "4" where its papers were received. */
    private static final String PENDING_SECOND = "12", RECEIVED_SECOND = "34";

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
     * It takes the status of received that stands where its own stands in pendingStatuses.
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
        markReceived(row, req, receivedStatus(row, pendingStatuses, received), req.param("rfidCode").isEmpty() ? "ocr" : "pda", req.param("dateTime"));
        return row;
    }

    /** The status of received at the place of the row's status in pendingStatuses (the first for a row without one). */
    private static String receivedStatus(Map<String, Object> row, String pendingStatuses, String received) {
        return String.valueOf(received.charAt(Math.max(0, pendingStatuses.indexOf(String.valueOf(row.get("status"))))));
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
            markReceived(row, req, receivedStatus(row, pendingStatuses, received), "obd", car.get("dateTime") == null ? null : String.valueOf(car.get("dateTime")));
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

    // ---- to-do tasks and approvals (menu 2000), device inventory (menu 2002); push messages (2001) use start()'s routes ----
    // Table "approvalTasks": the user's (userId) tasks as CJ_WaitTaskDetailModel reads them; apprStatus "0" waits,
    // "1" is agreed or done, "2" rejected. An approval's apprId is an application: "applications" (applicationRoutes' table,
    // busiType = the kind, applyBusiType = the screens' busiType; "applicationVehicles" by applyId), "receipts" or
    // "receiptsOther". A device receipt's apprId (a shift hand-over's instanceId) keys "receiveDevices", a spot check's
    // apprId/instanceId "spotCheckVehicles" (checkPlanId, checkPlanShopId), a move-back check's instanceId
    // "moveBackVehicles". The application list/detail, file, history and move-submit paths are applicationRoutes': they are
    // added here only where no route has them yet; a device's photo goes through applicationRoutes' upload path, so this method
    // must run after applicationRoutes.
    private static void approvalRoutes(BackendServer s) {
        s.route("vfs-app/appr/apprCount.app", req -> Approvals.counts(s, req));
        s.route("vfs-app/appr/apprTask.app", req -> page(Approvals.waiting(s, req, req.param("busiNo")), req));
        String[][] procs = {{"apprCerti", "applications"}, {"apprReplace", "applications"}, {"apprMove", "applications"},
                {"apprReturn", "applications"}, {"apprRelease", "applications"}, {"apprTmpPut", "applications"},
                {"apprKey", "applications"}, {"apprReceipts", "receipts"}, {"apprReceiptsOther", "receiptsOther"}};
        for (String[] p : procs) s.route("vfs-app/" + p[0] + "/doProc.app", req -> Approvals.doProc(s, req, p[1]));
        s.route("vfs-app/apprReceipts/getMain.app", req -> paged(s.rows("receipts", req, "id"), req));
        s.route("vfs-app/apprReceipts/getData.app", req -> s.rows("receiptVehicles", req, "batchNo"));
        s.route("vfs-app/apprReceiptsOther/getMain.app", req -> paged(s.rows("receiptsOther", req, "id"), req));
        s.route("vfs-app/apprReceiptsOther/getData.app", req -> page(s.rows("receiptOtherVehicles", req, "relatedId"), req));
        // the spot-check tasks of the older kind (1184): the same as the newer kind's
        s.route("vfs-app/Attendance/findAttendanceByDateOfSpotCheck.app", req -> s.routes.get("vfs-app/Attendance/findAttendanceByDateOfSpotCheckNormal.app").handle(req));
        // device receipt and shift hand-over
        s.route("vfs-app/fixedAssets/getReceiveDetailType.app", req -> Approvals.deviceTypes(s, req.param("apprId")));
        s.route("vfs-app/fixedAssets/purchaseDetails.app", req -> page(s.rows("receiveDevices", req, "apprId=id", "assetsId"), req));
        s.route("vfs-app/fixedAssets/submitReceiveDetail.app", req -> Approvals.receive(s, req));
        BackendServer.Handler upload = s.routes.get("vfs-app/appr/uploadFile.app");
        s.route("vfs-app/appr/uploadFile.app", req -> upload != null && s.find("receiveDevices", "id", req.param("apprId")) == null
                ? upload.handle(req) : Approvals.upload(s, req));
        // spot check
        s.route("vfs-app/apprSpotCheck/addPledgeSpotCheckPlanVehicle.app", req -> Approvals.addSpotCheck(s, req));
        s.route("vfs-app/apprSpotCheck/spotCheckVehicle.app", req -> paged(Approvals.spotChecks(s, req), req));
        s.route("vfs-app/apprSpotCheck/upload.app", req -> Approvals.spotCheck(s, req));
        // move-back check
        s.route("vfs-app/apprMove/getVehiDataByMoveBackInstanceId.app", req -> Approvals.moveBacks(s, req.param("instanceId")));
        s.route("vfs-app/apprMove/submitMoveBackOfCheck.app", req -> Approvals.moveBack(s, req));
        // device inventory
        s.route("vfs-app/fixedAssetsInventory/getInventoryPlan.app", req -> s.rows("inventoryPlans", req, "userId=$user.id"));
        s.route("vfs-app/fixedAssetsInventory/getInventoryFixedAssetsName.app", req -> Approvals.inventoryTypes(s, req.param("inventoryPlanId")));
        s.route("vfs-app/fixedAssetsInventory/getInventoryDetails.app", req -> s.rows("inventoryDevices", req, "inventoryPlanId", "assetName", "assetType"));
        s.route("vfs-app/fixedAssetsInventory/getAbnormalTypeDict.app", req -> BackendServer.select(s.rows("abnormalTypeDict", req, "dictItem"), d -> mapOf("dictKey", d.get("dictKey"), "dictValue", d.get("dictValue"))));
        s.route("vfs-app/fixedAssetsInventory/uploadFile.app", req -> Approvals.inventoryPhoto(s, req));
        s.route("vfs-app/fixedAssetsInventory/submitInventoryDetails.app", req -> Approvals.inventory(s, req));
        // applicationRoutes' paths, where it has not put them
        String[][] kinds = {{"move", "apprMove", "id"}, {"returnCert", "apprReturn", "id"}, {"release", "apprRelease", "id"},
                {"temPut", "apprTmpPut", "borrId"}, {"certi", "apprCerti", "dId"}, {"lendKey", "apprKey", "dId"}, {"changeCert", "apprReplace", "replId"}};
        for (String[] k : kinds) {
            s.routes.putIfAbsent("vfs-app/" + k[1] + "/getMain.app", req -> paged(Approvals.applications(s, req, k[0]), req));
            s.routes.putIfAbsent("vfs-app/" + k[1] + "/getData.app", req -> k[0].equals("changeCert")
                    ? mapOf("outList", Approvals.vehicles(s, req.param(k[2]), "out"), "inList", Approvals.vehicles(s, req.param(k[2]), "in"))
                    : Approvals.vehicles(s, req.param(k[2]), null));
        }
        s.routes.putIfAbsent("vfs-app/appr/apprFiles.app", req -> s.rows("apprFiles", req, "apprId=id"));
        s.routes.putIfAbsent("vfs-app/appr/getProcHisList.app", req -> s.rows("apprProcHis", req, "instanceId"));
        s.routes.putIfAbsent("vfs-app/apprMove/submit.app", req -> Approvals.submitMove(s, req));
    }

    /** The work behind approvalRoutes. */
    private static final class Approvals {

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

        /** A device's photo (or, without applicationRoutes, any approval file): stored, its path in retmarkobj. */
        static BackendServer.Ok upload(BackendServer s, BackendServer.Req req) {
            byte[] data = req.files.get("file");
            if (data == null || data.length == 0) throw new BackendServer.Fail(0, "请选择文件");
            String path = s.store(req.fileNames.get("file"), data);
            if (s.find("receiveDevices", "id", req.param("apprId")) == null) {
                s.insert("apprFiles", mapOf("apprId", req.param("apprId"), "busiType", req.param("busiType"), "fileType", req.param("fileType"),
                        "name", "附件" + (s.rows("apprFiles", req, "apprId").size() + 1) + ".jpg",
                        "fileSize", String.format(java.util.Locale.ROOT, "%.1fKB", data.length / 1024.0), "path", s.fileBase() + path));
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
                    v.put(p[1], s.fileBase() + s.store(req.fileNames.get(p[0]), data));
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
                        "fenceScope", info.get("fenceScope"), "time", info.get("time"), "path", s.fileBase() + s.store(req.fileNames.get(f.getKey()), f.getValue())));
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
            String url = s.fileBase() + s.store(req.fileNames.get("file"), data);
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

    // ---- workstation tasks (menu 1005) and second-hand vehicles (menus 6000-6002) ----
    // Table "workStationTasks": a task of a shop (busiNo = its kind, a key of dictionary 6068);
    // status 6069001..6069008 as the filter dialog names them; empId/empName/phone its executor,
    // signStatus how it got one (1 grabbed, 2 dispatched, 3 dispatched again). The operations a
    // task offers ("bottons") follow from its status. "workStationTaskDetails" are its vehicles,
    // "workStationAllotHis" who gave it to whom, "workStationEmps" who can be given tasks.
    // Table "secondVehicles": a used car of a shop; status 1 nothing received, 2 papers received,
    // 3 car received but not its papers, 4 car and papers received, 5 release submitted, 6
    // released. The screens ask for a set of statuses as one string of digits ("13", "24").
    // "secondVehicleReleases": the releases sent to the shop, confirmStatus 1 waiting, 2 confirmed.
    private static void workStationRoutes(BackendServer s) {
        s.route("vfs-app/workStation/getDictOfMap.app", req -> BackendServer.select(s.rows("dicts", req, "dictType"), d -> mapOf("dictKey", d.get("dictKey"), "dictValue", d.get("dictValue"))));
        s.route("vfs-app/workStation/getEmp.app", req -> BackendServer.select(s.rows("workStationEmps", req, "orgId=$user.orgId"), e -> mapOf("empId", e.get("empId"), "empName", e.get("empName"))));
        s.route("vfs-app/workStation/getWorkStationTask.app", req -> WorkStation.tasks(s, req));
        s.route("vfs-app/workStation/getOperationBottonsById.app", req -> WorkStation.buttons(s, req.param("id")));
        s.route("vfs-app/workStation/getWorkStationTaskd.app", req -> s.rows("workStationTaskDetails", req, "vfsWorkStationTaskId=workStationTaskId"));
        s.route("vfs-app/workStation/getAllocationHistory.app", req -> s.rows("workStationAllotHis", req, "workStationTaskId"));
        s.route("vfs-app/workStation/operation.app", req -> WorkStation.operate(s, req));
        s.route("vfs-app/secondVehicleReceive/receive.action", req -> WorkStation.receivePapers(s, req));
        s.route("vfs-app/app/secondVehicleRelease/submit.action", req -> WorkStation.submitRelease(s, req.param("vehicleId")));
        s.route("vfs-app/app/secondVehicleRelease/getRelease.action", req -> s.rows("secondVehicleReleases", req, "confirmStatus"));
        s.route("vfs-app/app/secondVehicleRelease/confirm.action", req -> WorkStation.confirmRelease(s, req.param("id")));
    }

    /** The work behind workStationRoutes. */
    private static final class WorkStation {
        static final Map<String, String> STATUS = Applications.stringMapOf("6069001", "待抢单", "6069002", "待派单", "6069003", "待执行任务", "6069004", "退回待抢单",
                "6069005", "退回待派单", "6069006", "待经销商接收确认", "6069007", "待评价", "6069008", "完成");

        static String str(Object o) {
            return Applications.str(o);
        }

        /** A task is waiting for an executor (tab "0") or has one (tab "1"). */
        static String tab(Map<String, Object> t) {
            return str(t.get("empId")).isEmpty() ? "0" : "1";
        }

        /** The operations the task offers now: 001 allot, 002 grab, 003 return, 004 finish, 007 upload the confirmation, 008 allot again, 009 allot history, 010 take the deposit. */
        static List<String> offered(BackendServer s, Map<String, Object> t) {
            List<String> b = new ArrayList<>();
            String status = str(t.get("status"));
            if (status.equals("6069001") || status.equals("6069004")) {
                b.add("001");
                b.add("002");
            } else if (status.equals("6069002") || status.equals("6069005")) {
                b.add("001");
            } else if (status.equals("6069003")) {
                b.add("008");
                b.add("003");
                b.add("004");
                b.add("007");
                if ("1".equals(t.get("pledge"))) b.add("010");
            } else if (status.equals("6069006")) {
                b.add("007");
            }
            if (s.find("workStationAllotHis", "workStationTaskId", t.get("id")) != null) b.add("009");
            return b;
        }

        /** Metres between two points given as strings, or "" when one is missing. */
        static String distance(String lat1, String lng1, Object lat2, Object lng2) {
            try {
                double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(str(lat2)));
                double dLat = a2 - a1, dLng = Math.toRadians(Double.parseDouble(str(lng2)) - Double.parseDouble(lng1));
                double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a1) * Math.cos(a2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
                return String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(h))));
            } catch (NumberFormatException e) {
                return "";
            }
        }

        /** A task as the list reads it: its status name, its operations (a JSON array in a string) and its distance from the user. */
        static Map<String, Object> out(BackendServer s, Map<String, Object> t, BackendServer.Req req) {
            Map<String, Object> m = new LinkedHashMap<>(t);
            m.put("statusName", STATUS.get(str(t.get("status"))));
            m.put("bottons", GSON.toJson(offered(s, t)));
            m.put("distance", distance(req.param("latitude"), req.param("longitude"), t.get("latitude"), t.get("longitude")));
            return m;
        }

        /**
         * One tab's tasks, filtered, sorted and paged: {"rows", "total": the tab's count,
         * "itemsPerPage": the other tab's count under the same filters} (the screen labels its two
         * tabs from these).
         */
        static Map<String, Object> tasks(BackendServer s, BackendServer.Req req) {
            String type = req.param("type").isEmpty() ? "0" : req.param("type");
            List<Map<String, Object>> mine = new ArrayList<>();
            int other = 0;
            for (Map<String, Object> t : s.rows("workStationTasks", req, "busiNo", "ptlShopName~=ptlShopName", "status", "empName~=empName",
                    "latestCompletionTime~=latestCompletionTime", "warehAddr~=warehAddr")) {
                if (tab(t).equals(type)) mine.add(t);
                else other++;
            }
            java.util.Comparator<Map<String, Object>> order = null;
            if (!req.param("totalSort").isEmpty()) order = java.util.Comparator.comparingDouble(t -> Applications.num(t.get("total")));
            else if (!req.param("insertTimeSort").isEmpty()) order = java.util.Comparator.comparing(t -> str(t.get("insertTime")));
            if (order != null) {
                if ("1".equals(req.param("totalSort")) || "1".equals(req.param("insertTimeSort"))) order = order.reversed();
                mine.sort(order);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : page(mine, req)) rows.add(out(s, t, req));
            return mapOf("rows", rows, "total", mine.size(), "itemsPerPage", other);
        }

        static Map<String, Object> buttons(BackendServer s, String id) {
            Map<String, Object> t = s.require("workStationTasks", "id", id);
            return mapOf("statusName", STATUS.get(str(t.get("status"))), "bottons", offered(s, t));
        }

        /** An operation on a task; only those the task offers now are done. */
        static BackendServer.Ok operate(BackendServer s, BackendServer.Req req) {
            Map<String, Object> t = s.require("workStationTasks", "id", req.param("id"));
            String type = req.param("type");
            if (!offered(s, t).contains(type)) throw new BackendServer.Fail(0, "任务当前状态为" + STATUS.get(str(t.get("status"))) + "，不能进行此操作");
            String now = Applications.now();
            switch (type) {
                case "001":
                case "008": {
                    Map<String, Object> emp = s.find("workStationEmps", "empId", req.param("empId"));
                    if (emp == null) throw new BackendServer.Fail(0, "请选择分配人员");
                    if (type.equals("008") && str(emp.get("empId")).equals(str(t.get("empId")))) throw new BackendServer.Fail(0, "任务已由" + emp.get("empName") + "执行");
                    give(s, t, emp, type.equals("001") ? "2" : "3", str(req.user().get("name")), now);
                    break;
                }
                case "002": {
                    Map<String, Object> emp = s.find("workStationEmps", "empId", req.userId());
                    if (emp == null) throw new BackendServer.Fail(0, "您不是工作站人员，不能抢单");
                    give(s, t, emp, "1", str(emp.get("empName")), now);
                    break;
                }
                case "003":
                    if (req.param("remark").trim().isEmpty()) throw new BackendServer.Fail(0, "请填写退回原因！");
                    t.put("status", "1".equals(t.get("signStatus")) ? "6069004" : "6069005");
                    t.put("returnReason", req.param("remark"));
                    t.put("backTime", now);
                    for (String f : new String[]{"empId", "empName", "phone", "signStatus", "applyTime"}) t.put(f, "");
                    break;
                case "004":
                    t.put("status", "6069006");
                    t.put("confirmTime", now);
                    break;
                case "007": {
                    byte[] data = req.files.get("file");
                    if (data == null || data.length == 0) throw new BackendServer.Fail(0, "请选择确认书照片");
                    String path = s.store(req.fileNames.get("file"), data);
                    int n = s.rows("apprFiles", req, "apprId=id").size() + 1;
                    s.insert("apprFiles", mapOf("apprId", t.get("id"), "busiType", req.param("busiType"), "ptlShopId", t.get("ptlShopId"), "fileType", req.param("busiType"),
                            "name", "确认书" + n + ".jpg", "fileSize", String.format(java.util.Locale.ROOT, "%.1fKB", data.length / 1024.0),
                            "path", s.fileBase() + path));
                    return new BackendServer.Ok(null, "上传成功").with("retmarkobj", mapOf("path", path));
                }
                case "010":
                    t.put("pledge", "2");
                    break;
                default:
                    throw new BackendServer.Fail(0, "操作类型错误");
            }
            return new BackendServer.Ok(null, "操作成功");
        }

        /** Makes emp the task's executor and notes it in the task's allot history. */
        static void give(BackendServer s, Map<String, Object> t, Map<String, Object> emp, String signStatus, String assignor, String now) {
            t.put("empId", emp.get("empId"));
            t.put("empName", emp.get("empName"));
            t.put("phone", emp.get("phone"));
            t.put("signStatus", signStatus);
            t.put("status", "6069003");
            t.put("applyTime", now);
            s.insert("workStationAllotHis", mapOf("workStationTaskId", t.get("id"), "assignorName", assignor, "empName", emp.get("empName"), "optTime", now));
        }

        /** A used car's papers received: the typed data and the photos (registration card and driving licence needed). */
        static BackendServer.Ok receivePapers(BackendServer s, BackendServer.Req req) {
            Map<String, Object> v = s.require("secondVehicles", "id", req.param("id"));
            String status = str(v.get("status"));
            if (!status.equals("1") && !status.equals("3")) throw new BackendServer.Fail(0, "车辆" + v.get("vin") + "的手续已接收");
            Map<String, Object> brand = s.find("secondBrands", "id", req.param("brandId"));
            if (brand == null) throw new BackendServer.Fail(0, "请选择车辆品牌！");
            if (!req.files.containsKey("registrationCard")) throw new BackendServer.Fail(0, "请上传登记证照片！");
            if (!req.files.containsKey("drivingLicense")) throw new BackendServer.Fail(0, "请上传行驶证照片！");
            for (String f : new String[]{"keyNum", "transferType", "registrationCardNo", "carOwner", "carOwnerIdCard", "drivingLicenseNo", "color", "engineNo", "certificateDate"}) {
                v.put(f, req.param(f));
            }
            v.put("brandId", brand.get("id"));
            v.put("brandName", brand.get("name"));
            for (String f : new String[]{"registrationCard", "drivingLicense", "registrationCardLast", "confirmation"}) {
                byte[] data = req.files.get(f);
                if (data != null && data.length > 0) v.put(f + "Url", s.fileBase() + s.store(req.fileNames.get(f), data));
            }
            v.put("status", status.equals("1") ? "2" : "4");
            v.put("receiveTime", Applications.now());
            return new BackendServer.Ok(null, "提交成功");
        }

        /** Sends the release of a car whose papers are held (status 2) to the shop for confirmation. */
        static BackendServer.Ok submitRelease(BackendServer s, String vehicleId) {
            Map<String, Object> v = s.require("secondVehicles", "vehicleId", vehicleId);
            if (!"2".equals(v.get("status"))) throw new BackendServer.Fail(0, "车辆" + v.get("vin") + "当前不能释放");
            v.put("status", "5");
            s.insert("secondVehicleReleases", mapOf("vehicleId", vehicleId, "brandName", v.get("brandName"), "vehiColor", v.get("color"),
                    "vehiVin", v.get("vin"), "confirmStatus", "1", "submitTime", Applications.now()));
            return new BackendServer.Ok(null, "释放已提交");
        }

        static BackendServer.Ok confirmRelease(BackendServer s, String id) {
            Map<String, Object> r = s.require("secondVehicleReleases", "id", id);
            if (!"1".equals(r.get("confirmStatus"))) throw new BackendServer.Fail(0, "该释放单已确认");
            r.put("confirmStatus", "2");
            r.put("confirmTime", Applications.now());
            Map<String, Object> v = s.find("secondVehicles", "vehicleId", r.get("vehicleId"));
            if (v != null) v.put("status", "6");
            return new BackendServer.Ok(null, "确认释放成功");
        }
    }

    // ---- daily stock check (menu 1001), its older entry, feedback, move-back, uploads ----
    private static void dailyCheckRoutes(BackendServer s) {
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

    // ---- settings, feedback (menu 5001), service line ----
    // Table "feedbacks": one row a feedback (userId, feedback text, pics: stored paths).
    private static void settingsRoutes(BackendServer s) {
        s.route("vfs-app/log/saveFeedback.app", req -> {
            if (req.param("feedback").trim().isEmpty()) throw new BackendServer.Fail(0, "反馈内容不能为空");
            List<String> pics = new ArrayList<>();
            req.files.forEach((name, data) -> pics.add(s.store(req.fileNames.get(name), data)));
            return new BackendServer.Ok(s.insert("feedbacks", mapOf("userId", req.userId(), "feedback", req.param("feedback"), "pics", pics)), "提交成功");
        });
    }

    // ---- risk center: patrols (menus 3000-3002), risk alarm (3006), risk disposal (3008) ----
    // Tables: patrolPlans (patrolType 0/1/2, userId), patrolTasks (planId, unit, shop, the step flags
    // sign/checkStatus/certiKeyStatus/reportCreated/signOut), patrolWarehs (one a warehouse of a task:
    // the vehicles' group, id = countsId), patrolVehicles (countsId, taskId), patrolZones (a shop's
    // sign-in zone), the report's dictionaries (patrolSupervisors, patrolProblems, shopEmps), the
    // alarm's (riskDict, riskProblems, superviseShops), the store information (shopVehInfo,
    // shopUnusual, shopWarnings, empQuestions); submits add rows to patrolAttendances, patrolReports,
    // riskWarnings, riskDisposals.
    private static void riskCenterRoutes(BackendServer s) {
        s.route("vfs-app/patrolTask/findPatrol.app", req -> RiskCenter.plans(s, req));
        s.route("vfs-app/patrolTask/findGroupTask.app", req -> RiskCenter.taskGroups(s, req.param("patrolsId")));
        s.route("vfs-app/patrolTask/getRemoteGroupTask.app", req -> RiskCenter.taskGroups(s, req.param("patrolsId")));
        s.route("vfs-app/patrolTask/getCounts.app", req -> RiskCenter.counts(s, RiskCenter.ids(req.param("taskIdsJson"))));
        s.route("vfs-app/patrolTask/getRemoteCounts.app", req -> RiskCenter.counts(s, RiskCenter.ids(req.param("taskIdsJson"))));
        s.route("vfs-app/patrolTask/updateCountsd.app", req -> RiskCenter.updateCounts(s, req));
        s.route("vfs-app/patrolTask/getAttndesInfoList.app", req -> RiskCenter.zones(s, req));
        s.route("vfs-app/patrolTask/findAttendanceOfToday.app", req -> s.rows("patrolAttendances", req, "taskId", "type"));
        s.route("vfs-app/patrolTask/signAttendance.app", req -> RiskCenter.sign(s, req));
        s.route("vfs-app/patrolTask/getSpv.app", req -> s.find("patrolSupervisors", "id", req.param("empId")));
        s.route("vfs-app/patrolTask/getAllReportProblem.app", req -> RiskCenter.problems(s));
        s.route("vfs-app/patrolTask/getAppVfsProblemPerformance.app", req -> s.rows("patrolProblemPerformances", req, "patrolProblemId"));
        s.route("vfs-app/patrolTask/getOrgaNameByManageProblem.app", req -> s.require("patrolProblems", "value", req.param("problemId")).get("orgs"));
        s.route("vfs-app/patrolTask/getEmpByPtlId.app", req -> BackendServer.select(s.rows("shopEmps", req, "ptlShopId"), e -> mapOf("empNames", e.get("empNames"), "empNos", e.get("empNos"), "empIdl", e.get("empIdl"))));
        s.route("vfs-app/patrolTask/saveReport.app", req -> RiskCenter.saveReport(s, req));
        s.route("vfs-app/patrolTask/getShopList.app", req -> s.rows("superviseShops", req, "name~=name"));
        s.route("vfs-app/patrolTask/getRiskWarningResource.app", req -> RiskCenter.dict(s, "resource"));
        s.route("vfs-app/patrolTask/getRiskWarningType.app", req -> RiskCenter.dict(s, "type"));
        s.route("vfs-app/patrolTask/getProblemListByType.app", req -> s.rows("riskProblems", req, "type"));
        s.route("vfs-app/patrolTask/saveRiskWarning.app", req -> RiskCenter.saveWarning(s, req));
        s.route("vfs-app/patrolTask/getShopVehInfo.app", req -> s.find("shopVehInfo", "ptlShopId", req.param("ptlShopId")));
        s.route("vfs-app/patrolTask/getShopUnusualInfo.app", req -> RiskCenter.since(s.rows("shopUnusual", req, "ptlShopId"), req.param("beginTime")));
        s.route("vfs-app/patrolTask/getShopWarnInfo.app", req -> s.rows("shopWarnings", req, "ptlShopId"));
        s.route("vfs-app/patrolTask/getEmpQuestionInfo.app", req -> s.rows("empQuestions", req, "ptlShopId"));
        s.route("vfs-app/units/ptlShopByUser.app", req -> mapOf("shopVoList", GSON.toJson(RiskCenter.userShops(s, req))));
        s.route("vfs-app/log/saveRiskDispose.app", req -> RiskCenter.saveDisposal(s, req));
    }

    /** The work behind riskCenterRoutes. */
    private static final class RiskCenter {
        /** A JSON array of ids as strings. */
        static List<Object> ids(String json) {
            List<Object> out = new ArrayList<>();
            List<?> list = GSON.fromJson(json, List.class);
            if (list != null) for (Object o : list) out.add(String.valueOf(o));
            return out;
        }

        static List<Map<String, Object>> plans(BackendServer s, BackendServer.Req req) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> plan : s.rows("patrolPlans", req, "patrolType=type", "userId=$user.id")) {
                Map<String, Object> copy = new LinkedHashMap<>(plan);
                copy.put("taskCount", String.valueOf(tasksOf(s, plan.get("id")).size()));
                out.add(copy);
            }
            return out;
        }

        static List<Map<String, Object>> tasksOf(BackendServer s, Object planId) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.table("patrolTasks")) if (String.valueOf(planId).equals(String.valueOf(t.get("planId")))) out.add(t);
            return out;
        }

        /** The plan's tasks grouped by their unit: {unitId, unitName, reason, taskIds, group: tasks as JSON text}. */
        static List<Map<String, Object>> taskGroups(BackendServer s, String planId) {
            Map<String, List<Map<String, Object>>> byUnit = new LinkedHashMap<>();
            for (Map<String, Object> t : tasksOf(s, planId)) byUnit.computeIfAbsent(String.valueOf(t.get("unitId")), k -> new ArrayList<>()).add(t);
            List<Map<String, Object>> out = new ArrayList<>();
            byUnit.forEach((unitId, tasks) -> {
                List<String> ids = new ArrayList<>();
                for (Map<String, Object> t : tasks) ids.add(String.valueOf(t.get("id")));
                Map<String, Object> taskShops = new LinkedHashMap<>();
                for (Map<String, Object> t : tasks) {
                    List<Map<String, Object>> warehs = new ArrayList<>();
                    for (Map<String, Object> w : s.table("patrolWarehs")) {
                        if (String.valueOf(t.get("id")).equals(String.valueOf(w.get("taskId")))) warehs.add(mapOf("id", w.get("warehId"), "type", w.get("warehType"), "typeName", w.get("warehTypeName"), "addr", w.get("warehAddress")));
                    }
                    taskShops.put(String.valueOf(t.get("id")), mapOf("ptlShopId", t.get("ptlShopId"), "warehs", warehs));
                }
                out.add(mapOf("unitId", unitId, "unitName", tasks.get(0).get("unitName"), "reason", tasks.get(0).get("reason"),
                        "taskIds", String.join(",", ids), "taskShops", GSON.toJson(taskShops), "group", GSON.toJson(tasks)));
            });
            return out;
        }

        /** The tasks' warehouses, each with its vehicles as JSON text in countsds. */
        static List<Map<String, Object>> counts(BackendServer s, List<Object> taskIds) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> wareh : s.table("patrolWarehs")) {
                if (!taskIds.contains(String.valueOf(wareh.get("taskId")))) continue;
                List<Map<String, Object>> vehicles = new ArrayList<>();
                for (Map<String, Object> v : s.table("patrolVehicles")) {
                    if (!String.valueOf(wareh.get("id")).equals(String.valueOf(v.get("countsId")))) continue;
                    Map<String, Object> copy = new LinkedHashMap<>(v);
                    copy.put("warehType", wareh.get("warehType"));
                    copy.put("warehTypeName", wareh.get("warehTypeName"));
                    copy.put("warehAddress", wareh.get("warehAddress"));
                    vehicles.add(copy);
                }
                Map<String, Object> group = new LinkedHashMap<>(wareh);
                group.put("countsId", wareh.get("id"));
                group.put("countsds", GSON.toJson(vehicles));
                out.add(group);
            }
            return out;
        }

        /**
         * A vehicle check (updateType 0) or a certificate/key check (1) of some vehicles: each row takes
         * the sent values; a task whose vehicles are all checked has that step done. The photos are
         * stored under their keys. Replies with the touched tasks' warehouses.
         */
        static List<Map<String, Object>> updateCounts(BackendServer s, BackendServer.Req req) {
            boolean certiKey = "1".equals(req.param("updateType"));
            List<Object> taskIds = new ArrayList<>();
            List<?> items = GSON.fromJson(req.param("updateCountsdListJson"), List.class);
            if (items == null || items.isEmpty()) throw new BackendServer.Fail(0, "没有要提交的数据");
            for (Object o : items) {
                Map<?, ?> item = (Map<?, ?>) o;
                Map<String, Object> v = s.require("patrolVehicles", "id", item.get("id"));
                item.forEach((k, val) -> { if (!"id".equals(k)) v.put(String.valueOf(k), val); });
                if (certiKey) v.put("keyAndCertiFlag", "1");
                else v.put("checkStatus", "1");
                if (!taskIds.contains(String.valueOf(v.get("taskId")))) taskIds.add(String.valueOf(v.get("taskId")));
            }
            req.files.forEach((key, data) -> {
                String path = s.store(req.fileNames.get(key), data);
                s.insert("patrolPhotos", mapOf("fileKey", key, "path", path));
            });
            for (Object taskId : taskIds) {
                Map<String, Object> task = s.find("patrolTasks", "id", taskId);
                if (task == null) continue;
                boolean all = true;
                for (Map<String, Object> v : s.table("patrolVehicles")) {
                    if (!String.valueOf(taskId).equals(String.valueOf(v.get("taskId")))) continue;
                    if (!"1".equals(String.valueOf(v.get(certiKey ? "keyAndCertiFlag" : "checkStatus")))) all = false;
                }
                if (all) task.put(certiKey ? "certiKeyStatus" : "checkStatus", "1");
            }
            return counts(s, taskIds);
        }

        /** The sign-in zones of the task's shop. */
        static List<Map<String, Object>> zones(BackendServer s, BackendServer.Req req) {
            Map<String, Object> task = s.require("patrolTasks", "id", req.param("taskId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> z : s.table("patrolZones")) if (String.valueOf(task.get("ptlShopId")).equals(String.valueOf(z.get("ptlShopId")))) out.add(z);
            return out;
        }

        /** Signs in at the task's shop, or out once its report is in; the photo is stored. */
        static Object sign(BackendServer s, BackendServer.Req req) {
            Map<String, Object> task = s.require("patrolTasks", "id", req.param("taskId"));
            if (req.files.isEmpty()) throw new BackendServer.Fail(0, "请上传签到照片");
            boolean out = "1".equals(String.valueOf(task.get("sign")));
            if (out && !"1".equals(String.valueOf(task.get("reportCreated")))) throw new BackendServer.Fail(0, "请先提交巡检汇报");
            String photo = null;
            for (Map.Entry<String, byte[]> f : req.files.entrySet()) photo = s.store(req.fileNames.get(f.getKey()), f.getValue());
            Map<String, Object> row = new LinkedHashMap<>(req.params);
            row.put("userId", req.userId());
            row.put("signType", out ? "2" : "1");
            row.put("picPath", photo);
            s.insert("patrolAttendances", row);
            task.put(out ? "signOut" : "sign", "1");
            if (!out) task.put("signTime", req.param("checkTimeClient"));
            return new BackendServer.Ok(null, out ? "签退成功" : "签到成功");
        }

        static Map<String, Object> problems(BackendServer s) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String kind : new String[]{"supervisorProblem", "dealersProblem", "manageProblem"}) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> p : s.table("patrolProblems")) {
                    if (kind.equals(p.get("kind"))) list.add(mapOf("value", p.get("value"), "text", p.get("text")));
                }
                out.put(kind, list);
            }
            return out;
        }

        /** Saves the report (reportJson with its questions) and its photos; the task's report step is done. */
        static Object saveReport(BackendServer s, BackendServer.Req req) {
            Map<String, Object> report = GSON.fromJson(req.param("reportJson"), Map.class);
            if (report == null) throw new BackendServer.Fail(0, "汇报内容为空");
            Map<String, Object> task = s.require("patrolTasks", "id", report.get("patrolId"));
            if (!"1".equals(String.valueOf(task.get("sign")))) throw new BackendServer.Fail(0, "请先签到");
            List<String> photos = new ArrayList<>();
            req.files.forEach((key, data) -> photos.add(key + "=" + s.store(req.fileNames.get(key), data)));
            report.put("photos", photos);
            report.put("userId", req.userId());
            s.insert("patrolReports", report);
            task.put("reportCreated", "1");
            return new BackendServer.Ok(null, "提交成功");
        }

        static List<Map<String, Object>> dict(BackendServer s, String item) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : s.table("riskDict")) {
                if (item.equals(d.get("dictItem"))) out.add(mapOf("dictKey", d.get("dictKey"), "dictValue", d.get("dictValue")));
            }
            return out;
        }

        static Object saveWarning(BackendServer s, BackendServer.Req req) {
            Map<String, Object> row = new LinkedHashMap<>(req.params);
            for (Map.Entry<String, byte[]> f : req.files.entrySet()) row.put("picPath", s.store(req.fileNames.get(f.getKey()), f.getValue()));
            row.put("userId", req.userId());
            s.insert("riskWarnings", row);
            return new BackendServer.Ok(null, "提交成功");
        }

        /** Rows inserted at or after beginTime (text compare of "yyyy-MM-dd ..."); all without it. */
        static List<Map<String, Object>> since(List<Map<String, Object>> rows, String beginTime) {
            if (beginTime.isEmpty()) return rows;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : rows) if (String.valueOf(r.get("insertTime")).compareTo(beginTime) >= 0) out.add(r);
            return out;
        }

        static List<Map<String, Object>> userShops(BackendServer s, BackendServer.Req req) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> shop : s.table("shops")) {
                if (String.valueOf(shop.get("userIds")).contains("," + req.userId() + ",")) {
                    Map<String, Object> copy = new LinkedHashMap<>(shop);
                    copy.remove("userIds");
                    out.add(copy);
                }
            }
            return out;
        }

        static Object saveDisposal(BackendServer s, BackendServer.Req req) {
            if (req.param("remark").isEmpty()) throw new BackendServer.Fail(0, "请填写处置内容");
            Map<String, Object> row = new LinkedHashMap<>(req.params);
            List<String> files = new ArrayList<>();
            req.files.forEach((key, data) -> files.add(s.store(req.fileNames.get(key), data)));
            row.put("files", files);
            row.put("userId", req.userId());
            s.insert("riskDisposals", row);
            return new BackendServer.Ok(null, "提交成功");
        }
    }

    // ---- area center: face server, cloud face API, attendance sign-in, spot-check punch ----
    // Tables: "faces" (the registered face of a user: userId, empType, faceUp ... = the picture's
    // address), "faceComparisons" (one row a passed face check: id = FaceComparisonId),
    // "attendanceZones" (kind area/residency: latitude, longitude, radius, workStart, workEnd),
    // "attendanceRecords" (kind area/residency/inspector/spotCheck: userId, checkTime, addr ...).
    private static void areaCenterRoutes(BackendServer s) {
        // the face server (glory-jct): register a photo, compare a photo with the registered one
        s.openRoute("glory-jct/face/register", req -> AreaCenter.register(s, req));
        for (String kind : new String[]{"comparison", "comparisonAndroid", "comparisonAndroidResidency", "comparisonAndroidInspector"}) {
            s.openRoute("glory-jct/face/" + kind, req -> AreaCenter.compare(s, req, kind));
        }
        // the cloud face API (Huawei FRS) in its own reply format, under each user's project
        for (Map<String, Object> u : s.table("users")) {
            s.openRoute("v1/" + u.get("huaWeiProjectId") + "/live-detect-face", req -> AreaCenter.live(req));
            s.openRoute("v2/" + u.get("huaWeiProjectId") + "/face-compare", req -> AreaCenter.faceCompare(req));
        }
        // attendance zones, today's records, sign-in (area 1008/4003 kinds, residency, inspector)
        s.route("vfs-app/Attendance/getAttndesInfoList.app", req -> AreaCenter.zones(s, "area"));
        s.route("vfs-app/AttendanceResidency/getAttndesInfoList.app", req -> AreaCenter.zones(s, "residency"));
        String[][] kinds = {{"Attendance", "area"}, {"AttendanceResidency", "residency"}, {"attendanceInspector", "inspector"}};
        for (String[] k : kinds) {
            s.route("vfs-app/" + k[0] + "/findAttendanceFlowOfToday.app", req -> AreaCenter.today(s, req, k[1]));
            s.route("vfs-app/" + k[0] + "/signAttendance.app", req -> AreaCenter.sign(s, req, k[1], req.param("fileId")));
        }
        // the spot-check punch: a task of the user, inside its time window, with a passed face check
        s.route("vfs-app/Attendance/signOfSpotCheckNormal.app", req -> AreaCenter.spotCheck(s, req, "1578"));
        s.route("vfs-app/Attendance/signOfSpotCheck.app", req -> AreaCenter.spotCheck(s, req, "1184"));
        // brand inspection: the inspected shops of a kind (1 Rolls-Royce, 2 BMW motorcycles), their imported vehicles, the reports
        s.route("vfs-app/inspect/getInspectPtlList.app", req -> paged(s.rows("inspectPtls", req, "name~=name", "type"), req));
        s.route("vfs-app/inspect/getInspectImport.app", req -> s.rows("inspectImports", req, "inspectPtlCode", "rrId"));
        s.route("vfs-app/inspect/upload.app", req -> AreaCenter.inspection(s, req, "1"));
        s.route("vfs-app/inspect/bmwUpload.app", req -> AreaCenter.inspection(s, req, "2"));
        // site inspection (menu 4009): the user's units with their stores' tasks, a task's vehicles, a vehicle's result (its photos: dailyCheckRoutes' uploadVideo)
        s.route("vfs-app/ocrCheck/findUnitsOcr.app", req -> AreaCenter.siteUnits(s, req));
        s.route("vfs-app/ocrCheck/getCountsOcr.app", req -> AreaCenter.siteTasks(s, req));
        s.route("vfs-app/ocrCheck/updateOcrCheckd.app", req -> AreaCenter.siteResult(s, req));
        s.route("vfs-app/Attendance/findAttendanceOfTodaySpotCheck.app", req -> {
            List<Map<String, Object>> today = AreaCenter.today(s, req, "spotCheck");
            return mapOf("sign", today.isEmpty() ? null : today.get(today.size() - 1));
        });
    }

    /** The work behind areaCenterRoutes. */
    private static final class AreaCenter {
        /** Least similarity of two photos of one face. */
        static final double SAME_FACE = 0.80;

        static String now(String pattern) {
            return new java.text.SimpleDateFormat(pattern, java.util.Locale.ROOT).format(new java.util.Date());
        }

        static List<Map<String, Object>> zones(BackendServer s, String kind) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> z : s.table("attendanceZones")) if (kind.equals(z.get("kind"))) out.add(z);
            return out;
        }

        static List<Map<String, Object>> today(BackendServer s, BackendServer.Req req, String kind) {
            List<Map<String, Object>> out = new ArrayList<>();
            String day = now("yyyy-MM-dd");
            for (Map<String, Object> r : s.table("attendanceRecords")) {
                if (kind.equals(r.get("kind")) && req.userId().equals(r.get("userId")) && String.valueOf(r.get("checkTime")).startsWith(day)) out.add(r);
            }
            return out;
        }

        /** The user's face check of this id, which a sign-in uses up. */
        static void useFaceCheck(BackendServer s, BackendServer.Req req, String id) {
            Map<String, Object> check = s.find("faceComparisons", "id", id);
            if (check == null || !req.userId().equals(check.get("userId")) || Boolean.TRUE.equals(check.get("used"))) {
                throw new BackendServer.Fail(0, "人脸验证无效，请重新进行人脸识别");
            }
            check.put("used", true);
        }

        static Map<String, Object> sign(BackendServer s, BackendServer.Req req, String kind, String faceCheckId) {
            useFaceCheck(s, req, faceCheckId);
            boolean abnormal = "1".equals(req.param("isAbnor"));
            return s.insert("attendanceRecords", mapOf("kind", kind, "userId", req.userId(), "checkTime", now("yyyy-MM-dd HH:mm:ss"),
                    "addr", req.param("addr"), "latitude", req.param("latitude"), "longitude", req.param("longitude"),
                    "isAbnor", abnormal ? "1" : "0", "abnorReason", abnormal ? "3029002" : "", // 3029002: 超出范围
                    "workStart", req.param("workStart"), "workEnd", req.param("workEnd"), "fileId", faceCheckId));
        }

        static Map<String, Object> spotCheck(BackendServer s, BackendServer.Req req, String busiNo) {
            Map<String, Object> task = s.require("attendanceTasks", "id", req.param("id"));
            if (!req.userId().equals(task.get("userId"))) throw new BackendServer.Fail(0, "记录不存在");
            if (!busiNo.equals(String.valueOf(task.get("busiNo")))) throw new BackendServer.Fail(0, "抽查类型不符");
            if ("1".equals(String.valueOf(task.get("signed")))) throw new BackendServer.Fail(0, "该抽查任务已打卡");
            String time = now("yyyy-MM-dd HH:mm:ss");
            boolean late = time.compareTo(String.valueOf(task.get("checkDateSt"))) < 0 || time.compareTo(String.valueOf(task.get("checkDateEn"))) > 0;
            if (!late) useFaceCheck(s, req, req.param("facePhotoId"));
            task.put("signed", "1");
            return s.insert("attendanceRecords", mapOf("kind", "spotCheck", "userId", req.userId(), "taskId", task.get("id"),
                    "checkTime", time, "addr", req.param("addr"), "isAbnor", late ? "1" : "0", "abnorReason", late ? "3029003" : "",
                    "facePhotoId", req.param("facePhotoId")));
        }

        /** One inspection report of a shop's vehicle: its photos stored, the shop's count of its type raised. */
        static Map<String, Object> inspection(BackendServer s, BackendServer.Req req, String kind) {
            Map<String, Object> ptl = s.require("inspectPtls", "id", req.param("inspectPtlId"));
            if (!kind.equals(String.valueOf(ptl.get("type")))) throw new BackendServer.Fail(0, "巡检类型不符");
            Map<String, Object> report = new java.util.LinkedHashMap<>(req.params);
            report.put("kind", kind);
            report.put("userId", req.userId());
            report.put("insertTime", now("yyyy-MM-dd HH:mm:ss"));
            List<String> photos = new ArrayList<>();
            req.files.forEach((name, data) -> {
                if (data.length > 0) photos.add(name + "=" + s.store(req.fileNames.get(name), data));
            });
            report.put("photos", photos);
            String[] counts = {"deliveryNumber", "signingNumber", "testDriveNumber", "inLibraryNumber"};
            int type = BackendServer.toInt(req.param("type"), 0);
            if (type >= 1 && type <= 4) ptl.put(counts[type - 1], String.valueOf(BackendServer.toInt(String.valueOf(ptl.get(counts[type - 1])), 0) + 1));
            Map<String, Object> vehicle = s.find("inspectImports", "id", req.param("importId"));
            if (vehicle != null) vehicle.put("inspected", "1");
            return s.insert("inspections", report);
        }

        static final String[] STORE_FIELDS = {"id", "warehName", "checkType", "checkTypeName", "type", "typeName", "addr", "warehId",
                "ptlShopId", "ptlShopName", "canCheck", "canNotCheckReason", "code", "ratios"};

        /**
         * The user's units, each with its stores' tasks as a JSON text, as the list screen reads them, and
         * taskShops: by task id, the task's supervised objects and the unit's stores as warehouses.
         */
        static List<Map<String, Object>> siteUnits(BackendServer s, BackendServer.Req req) {
            Map<String, Map<String, Object>> units = new java.util.LinkedHashMap<>();
            for (Map<String, Object> t : s.rows("siteTasks", req, "userId=$user.id")) {
                Map<String, Object> unit = units.computeIfAbsent(String.valueOf(t.get("unitId")), k -> mapOf("unitId", k, "unitName", t.get("unitName"),
                        "tasks", new ArrayList<>(), "warehs", new ArrayList<Map<String, Object>>(), "shops", new LinkedHashMap<String, Object>()));
                Map<String, Object> store = new java.util.LinkedHashMap<>();
                for (String f : STORE_FIELDS) store.put(f, t.get(f));
                store.put("taskShop", GSON.toJson(mapOf("id", t.get("id"), "ptlShopName", t.get("ptlShopName"))));
                @SuppressWarnings("unchecked") List<Object> stores = (List<Object>) unit.get("tasks");
                stores.add(store);
                castList(unit.get("warehs")).add(mapOf("id", t.get("warehId"), "type", t.get("type"), "typeName", t.get("typeName"), "addr", t.get("addr")));
                castMap(unit.get("shops")).put(String.valueOf(t.get("id")), mapOf("spvobj", t.get("spvobj"), "warehs", unit.get("warehs")));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : units.values()) {
                List<?> stores = (List<?>) u.get("tasks");
                out.add(mapOf("unitId", u.get("unitId"), "unitName", u.get("unitName"), "taskCount", String.valueOf(stores.size()),
                        "taskShops", GSON.toJson(u.get("shops")), "tasks", GSON.toJson(stores)));
            }
            return out;
        }

        /** The tasks of the ids in taskIdsJson, each with its vehicles as a JSON text (countsds). */
        static List<Map<String, Object>> siteTasks(BackendServer s, BackendServer.Req req) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> idRow : Approvals.list(GSON.toJson(GSON.fromJson(req.param("taskIdsJson"), List.class).stream().map(id -> mapOf("id", id)).toArray()))) {
                Map<String, Object> t = s.find("siteTasks", "id", idRow.get("id"));
                if (t == null || !req.userId().equals(t.get("userId"))) continue;
                List<Map<String, Object>> vehicles = new ArrayList<>();
                for (Map<String, Object> v : s.table("siteVehicles")) if (t.get("id").equals(v.get("taskId"))) vehicles.add(v);
                out.add(mapOf("id", t.get("id"), "taskId", t.get("id"), "checkType", t.get("checkType"), "longitude", t.get("longitude"),
                        "latitude", t.get("latitude"), "radius", t.get("radius"), "warehId", t.get("warehId"), "shopId", t.get("ptlShopId"),
                        "unitName", t.get("unitName"), "warehType", t.get("type"), "warehTypeName", t.get("typeName"), "fenceRangeMin", "0",
                        "fenceRangeMax", t.get("radius"), "countsId", t.get("id"), "warehAddress", t.get("addr"), "ratios", t.get("ratios"),
                        "countsds", GSON.toJson(vehicles)));
            }
            return out;
        }

        /** The results of a store's checked vehicles (updateCountsdListJson): each vehicle's fields saved, the photos stored. */
        static Object siteResult(BackendServer s, BackendServer.Req req) {
            List<Map<String, Object>> results = Approvals.list(req.param("updateCountsdListJson"));
            if (results.isEmpty()) throw new BackendServer.Fail(0, "没有要提交的明细");
            List<String> photos = new ArrayList<>();
            req.files.forEach((name, data) -> photos.add(s.store(req.fileNames.get(name), data)));
            for (Map<String, Object> r : results) {
                Map<String, Object> v = s.require("siteVehicles", "id", r.get("id"));
                Map<String, Object> t = s.find("siteTasks", "id", v.get("taskId"));
                if (t == null || !req.userId().equals(t.get("userId"))) throw new BackendServer.Fail(0, "记录不存在");
                r.forEach((k, val) -> { if (!k.equals("id")) v.put(k, val); });
                v.put("checkStatus", "1");
                v.put("submitTime", now("yyyy-MM-dd HH:mm:ss"));
            }
            if (!photos.isEmpty()) s.insert("siteFiles", mapOf("vehicleIds", GSON.toJson(BackendServer.select(results, r -> mapOf("id", r.get("id")))), "paths", photos));
            return new BackendServer.Ok(null, "提交成功！共" + results.size() + "条明细");
        }

        static Object register(BackendServer s, BackendServer.Req req) {
            byte[] photo = req.files.get("file");
            String userId = req.param("empId");
            if (photo == null || s.find("users", "id", userId) == null) throw new BackendServer.Fail(0, "人脸注册失败");
            if (!Face.alive(photo)) throw new BackendServer.Fail(0, "未检测到人脸，请重新拍照");
            String url = s.fileBase() + s.store("face_" + userId + ".jpg", photo);
            s.delete("faces", "userId", userId);
            return s.insert("faces", mapOf("userId", userId, "empType", req.param("empType"), "faceUp", url, "nod", url,
                    "leftShakeHead", url, "rightShakeHead", url, "mouthMovements", url, "registerTime", now("yyyy-MM-dd HH:mm:ss")));
        }

        /** Compares the photo with the user's registered face; a pass is kept as a face check. */
        static Object compare(BackendServer s, BackendServer.Req req, String kind) {
            byte[] photo = req.files.get("file");
            Map<String, Object> face = s.find("faces", "userId", req.param("empId"));
            if (face == null) throw new BackendServer.Fail(-300, "没有注册人脸，请先注册");
            if (photo == null) throw new BackendServer.Fail(0, "未收到人脸照片");
            String url = String.valueOf(face.get("faceUp"));
            byte[] registered = s.storedFiles().get(url.substring(url.indexOf("files/")));
            double similarity = Face.similarity(registered, photo);
            if (similarity < SAME_FACE) throw new BackendServer.Fail(-200, "人脸比对不一致");
            String path = s.store("comparison_" + req.param("empId") + ".jpg", photo);
            Map<String, Object> check = s.insert("faceComparisons", mapOf("userId", req.param("empId"), "kind", kind,
                    "similarity", similarity, "appSimilarity", req.param("similarity"), "photo", path, "time", now("yyyy-MM-dd HH:mm:ss")));
            return mapOf("faceComparisonId", check.get("id"), "similarity", similarity);
        }

        /**
         * Liveness here comes only from how much one still picture's 24 by 32 grey thumbnail
         * varies. A spread below 8 gives the no-face error, and otherwise the confidence is 0.5
         * plus a hundredth of the spread, capped at 0.99, so any picture that is not a plain
         * surface counts as alive. The cloud face API this imitates detects an actual face and
         * judges its liveness.
         */
        static Object live(BackendServer.Req req) {
            byte[] photo = java.util.Base64.getMimeDecoder().decode(req.param("image_base64"));
            double confidence = Face.liveness(photo);
            if (confidence < 0) return new BackendServer.Raw(400, mapOf("error_code", "FRS.0501", "error_msg", "Detect no face"));
            return new BackendServer.Raw(200, mapOf("video-result", null, "warning-list", new ArrayList<>(),
                    "result", mapOf("alive", confidence >= 0.5, "confidence", confidence)));
        }

        /**
         * Similarity here is the correlation of two grey thumbnails, floored at 0, so any two
         * pictures whose light and dark areas line up can score high whatever they show. The cloud
         * face API this imitates compares the faces it finds in the two images.
         */
        static Object faceCompare(BackendServer.Req req) {
            java.util.Base64.Decoder b64 = java.util.Base64.getMimeDecoder();
            byte[] one = b64.decode(req.param("image1_base64")), two = b64.decode(req.param("image2_base64"));
            if (Face.liveness(one) < 0 || Face.liveness(two) < 0) {
                return new BackendServer.Raw(400, mapOf("error_code", "FRS.0501", "error_msg", "Detect no face"));
            }
            return new BackendServer.Raw(200, mapOf("similarity", Face.similarity(one, two)));
        }
    }

    /** Looks at photos: a face is there when the picture is not a plain surface; two faces are alike when their small grey images correlate. */
    static final class Face {
        static double[] grey(byte[] jpeg) {
            try {
                java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(jpeg));
                int w = 24, h = 32;
                double[] out = new double[w * h];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        double sum = 0;
                        int n = 0;
                        for (int yy = y * img.getHeight() / h; yy < (y + 1) * img.getHeight() / h; yy++) {
                            for (int xx = x * img.getWidth() / w; xx < (x + 1) * img.getWidth() / w; xx++) {
                                int rgb = img.getRGB(xx, yy);
                                sum += 0.299 * (rgb >> 16 & 255) + 0.587 * (rgb >> 8 & 255) + 0.114 * (rgb & 255);
                                n++;
                            }
                        }
                        out[y * w + x] = n == 0 ? 0 : sum / n;
                    }
                }
                return out;
            } catch (Exception e) {
                return null;
            }
        }

        static double spread(double[] g) {
            double mean = 0, var = 0;
            for (double v : g) mean += v;
            mean /= g.length;
            for (double v : g) var += (v - mean) * (v - mean);
            return Math.sqrt(var / g.length);
        }

        /** -1: no picture or a plain surface; else 0..1, how much the picture looks like a live face. */
        static double liveness(byte[] jpeg) {
            double[] g = jpeg == null ? null : grey(jpeg);
            if (g == null || spread(g) < 8) return -1;
            return Math.min(0.99, 0.5 + spread(g) / 100);
        }

        static boolean alive(byte[] jpeg) {
            return liveness(jpeg) >= 0.5;
        }

        /** Correlation of the two small grey pictures, 0..1 (0 when either has no face). */
        static double similarity(byte[] a, byte[] b) {
            double[] x = a == null ? null : grey(a), y = b == null ? null : grey(b);
            if (x == null || y == null || spread(x) < 8 || spread(y) < 8) return 0;
            double mx = 0, my = 0;
            for (int i = 0; i < x.length; i++) { mx += x[i]; my += y[i]; }
            mx /= x.length;
            my /= y.length;
            double sxy = 0, sxx = 0, syy = 0;
            for (int i = 0; i < x.length; i++) {
                sxy += (x[i] - mx) * (y[i] - my);
                sxx += (x[i] - mx) * (x[i] - mx);
                syy += (y[i] - my) * (y[i] - my);
            }
            double r = sxy / Math.sqrt(sxx * syy);
            return Math.max(0, Math.round(r * 10000) / 10000.0);
        }
    }
}
