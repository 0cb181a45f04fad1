// Stand-in for the app's backend: the actions of the route table (see StubServer's top comment).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Route {
    private static final List<String> PAGING = Arrays.asList("current", "size", "page", "pageSize");

    /** Runs one route entry; the caller holds the store's lock. */
    static StubServer.Reply handle(StubServer srv, JsonObject r, String path, String reqno, String type, byte[] bytes) throws Exception {
        Store st = srv.store();
        String action = str(r, "action", "");
        if (action.equals("file")) {
            byte[] b = st.files.get(path.substring(str(r, "path", "").length()));
            return b == null ? new StubServer.Reply(404, "text/plain", "not found".getBytes()) : new StubServer.Reply(200, "application/octet-stream", b);
        }
        if (action.equals("upload")) {
            Map<String, byte[]> parts = StubServer.multipart(type, bytes);
            if (!st.tokens.contains(parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "")) {
                return new StubServer.Reply(401, "application/json; charset=utf-8", "{\"error\": \"invalid upload token\"}".getBytes(StandardCharsets.UTF_8));
            }
            byte[] data = parts.containsKey("file") ? parts.get("file") : new byte[0];
            String hash = hex(MessageDigest.getInstance("SHA-1").digest(data));
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "";
            key = key.isEmpty() ? hash : key;
            st.files.put(key, data);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("hash", hash);
            return StubServer.Reply.json(o);
        }
        boolean open = action.equals("login") || (r.has("open") && r.get("open").getAsBoolean());
        if (!open && (reqno == null || !st.sessions.containsKey(reqno))) {
            return StubServer.Reply.json(fail(403003, "请重新登录"));
        }
        JsonObject user = reqno == null || !st.sessions.containsKey(reqno) ? null : st.find("users", "userId", st.sessions.get(reqno));
        String idKey = str(r, "idKey", str(r, "idField", "id"));
        JsonElement body = parse(new String(bytes, StandardCharsets.UTF_8));
        boolean byId = Arrays.asList("edit", "delete", "detail", "save").contains(action);
        String bare = str(r, "bare", byId ? idKey : "");
        if (body.isJsonPrimitive() && !bare.isEmpty()) {
            JsonObject o = new JsonObject();
            o.add(bare, body);
            body = o;
        }
        JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        for (String k : union(set(r, "flatten"), set(r, "unwrap"))) {
            if (q.has(k) && q.get(k).isJsonObject()) {
                q.getAsJsonObject(k).entrySet().forEach(e -> q.add(e.getKey(), e.getValue()));
            }
        }
        JsonObject out = run(srv, r, action, user, q, body);
        if (out.has("data")) {
            shape(r, out.get("data"), user);
        }
        if (r.has("wrapObj") && out.has("data")) {
            JsonObject w = new JsonObject();
            w.add(str(r, "wrapObj", ""), out.get("data"));
            out.add("data", w);
        }
        // Stored text starting with "$url/" is answered with the server's own address.
        return StubServer.Reply.json(parse(out.toString().replace("\"$url/", "\"" + srv.url() + "/")).getAsJsonObject());
    }

    private static JsonObject run(StubServer srv, JsonObject r, String action, JsonObject user, JsonObject q, JsonElement body) {
        Store st = srv.store();
        String idField = str(r, "idField", "id");
        String idKey = str(r, "idKey", idField);
        if (r.has("cases")) {
            JsonObject c = obj(obj(r, "cases"), Store.text(q.get(str(r, "on", ""))));
            return c.size() == 0 ? fail(400002, "参数错误") : run(srv, c, str(c, "action", ""), user, q, body);
        }
        List<JsonObject> recs = st.raw(str(r, "collection", ""));
        switch (action) {
            case "login": {
                for (JsonObject u : st.raw(str(r, "users", "users"))) {
                    if (Store.text(u.get("phone")).equals(Store.text(q.get("phone")))
                            && Store.text(u.get("password")).equalsIgnoreCase(Store.text(q.get("password")))) {
                        String no = UUID.randomUUID().toString().replace("-", "");
                        st.sessions.put(no, Store.text(u.get("userId")));
                        JsonObject data = u.deepCopy();
                        data.remove("password");
                        data.addProperty("reqno", no);
                        JsonArray menus = new JsonArray();
                        for (JsonObject m : st.raw(str(r, "menus", "menus"))) {
                            menus.add(m.deepCopy());
                        }
                        data.add("menus", menus);
                        return ok(data);
                    }
                }
                return fail(400001, "账号或密码错误");
            }
            case "qntoken": {
                JsonObject o = new JsonObject();
                o.addProperty("uptoken", "stub-" + UUID.randomUUID());
                st.tokens.add(o.get("uptoken").getAsString());
                o.addProperty("qn_domain_link", srv.url() + "/files/");
                return ok(o);
            }
            case "add": {
                body = each(st, r, body);
                if (body.isJsonArray()) {
                    JsonArray out = new JsonArray();
                    for (JsonElement e : body.getAsJsonArray()) {
                        out.add(reply(r, insert(st, r, recs, e.getAsJsonObject(), user, idField), idField));
                    }
                    return ok(str(r, "reply", "record").equals("none") ? JsonNull.INSTANCE : out);
                }
                return ok(reply(r, insert(st, r, recs, q, user, idField), idField));
            }
            case "save":
            case "edit": {
                if (body.isJsonArray()) {
                    JsonArray out = new JsonArray();
                    for (JsonElement e : body.getAsJsonArray()) {
                        JsonObject one = run(srv, r, action, user, e.getAsJsonObject(), e);
                        if (!one.has("data")) {
                            return one;
                        }
                        out.add(one.get("data"));
                    }
                    return ok(out);
                }
                if (action.equals("edit") && r.has("match") && r.get("match").getAsBoolean()) {
                    List<JsonObject> hits = select(r, q, recs, user);
                    for (JsonObject rec : hits) {
                        stamp(obj(r, "set"), rec, user, true);
                        append(r, rec, user);
                    }
                    return ok(new JsonPrimitive(hits.size()));
                }
                JsonObject rec = !Store.empty(q.get(idKey)) ? byId(recs, idField, q.get(idKey))
                        : action.equals("edit") && r.has("where") ? select(r, q, recs, user).stream().findFirst().orElse(null) : null;
                if (rec == null && r.has("saveBy")) {
                    rec = sameAs(r, q, recs);
                }
                if (rec == null) {
                    return action.equals("save") ? ok(reply(r, insert(st, r, recs, q, user, idField), idField)) : fail(400004, str(r, "missMsg", "记录不存在"));
                }
                for (Map.Entry<String, JsonElement> e : q.entrySet()) {
                    if (!e.getKey().equals(idKey) || idKey.equals(idField)) {
                        rec.add(str(obj(r, "map"), e.getKey(), e.getKey()), e.getValue().deepCopy());
                    }
                }
                stamp(obj(r, "set"), rec, user, true);
                push(r, q, rec, user);
                joinIds(st, r, rec);
                return ok(reply(r, rec, idField));
            }
            case "delete": {
                JsonArray ids = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
                if (r.has("match") && r.get("match").getAsBoolean()) {
                    select(r, q, recs, user).forEach(x -> ids.add(x.get(idField)));
                } else if (!body.isJsonArray()) {
                    ids.add(q.get(idKey) == null ? JsonNull.INSTANCE : q.get(idKey));
                }
                JsonArray out = new JsonArray();
                for (JsonElement id : ids) {
                    JsonObject rec = byId(recs, idField, id);
                    if (rec != null) {
                        recs.remove(rec);
                        out.add(reply(r, rec, idField));
                    }
                }
                if (out.size() == 0) {
                    return fail(400004, "记录不存在");
                }
                return ok(body.isJsonArray() ? out : out.get(0));
            }
            case "detail": {
                List<JsonObject> hits = new ArrayList<>();
                if (!Store.empty(q.get(idKey))) {
                    JsonObject rec = byId(select(r, new JsonObject(), recs, user), idField, q.get(idKey));
                    if (rec != null) {
                        hits.add(rec);
                    }
                } else {
                    hits = select(r, q, recs, user);
                }
                hits = r.has("aggregate") ? aggregate(st, r, obj(r, "aggregate"), hits, q, user) : hits;
                if (hits.isEmpty()) {
                    return fail(400004, "记录不存在");
                }
                JsonObject rec = hide(r, calc(st, r, fill(st, r, join(st, r, hits.get(0).deepCopy(), idField))));
                JsonObject inc = include(st, r, rec, idField);
                if (!r.has("as")) {
                    inc.entrySet().forEach(e -> rec.add(e.getKey(), e.getValue()));
                    return ok(rec);
                }
                inc.add(str(r, "as", ""), rec);
                return ok(inc);
            }
            case "count": {
                int n = select(r, q, recs, user).size();
                if (!r.has("countKey")) {
                    return ok(new JsonPrimitive(n));
                }
                JsonObject o = new JsonObject();
                o.addProperty(str(r, "countKey", "count"), n);
                return ok(o);
            }
            case "group": {
                if (r.has("outer")) {
                    String outer = str(r, "outer", "");
                    JsonObject sub = r.deepCopy();
                    sub.remove("outer");
                    Map<String, JsonArray> parts = new LinkedHashMap<>();
                    List<JsonObject> hits = select(r, q, recs, user);
                    for (JsonObject rec : hits) {
                        parts.putIfAbsent(Store.text(rec.get(outer)), new JsonArray());
                    }
                    JsonArray out = new JsonArray();
                    for (String k : parts.keySet()) {
                        JsonObject w = new JsonObject();
                        sub.add("where", whereWith(r, outer, k));
                        w.addProperty(str(r, "outerKey", outer), k);
                        w.add(str(r, "itemsKey", "list"), run(srv, sub, "group", user, q, body).get("data"));
                        out.add(w);
                    }
                    return ok(out);
                }
                String by = str(r, "by", "");
                Map<String, JsonElement> names = new LinkedHashMap<>();
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JsonObject rec : select(r, q, recs, user)) {
                    if (rec.has(by)) {
                        String k = Store.text(rec.get(by));
                        names.put(k, rec.get(by));
                        counts.put(k, counts.containsKey(k) ? counts.get(k) + 1 : 1);
                    }
                }
                JsonObject ifs = obj(r, "countIf");
                JsonObject all = new JsonObject();
                all.addProperty(str(r, "countKey", "count"), 0);
                ifs.keySet().forEach(k -> all.addProperty(k, 0));
                JsonArray out = new JsonArray();
                List<JsonObject> hits = select(r, q, recs, user);
                for (String k : names.keySet()) {
                    JsonObject o = new JsonObject();
                    o.add(str(r, "nameKey", "name"), names.get(k).deepCopy());
                    o.addProperty(str(r, "countKey", "count"), counts.get(k));
                    for (Map.Entry<String, JsonElement> c : ifs.entrySet()) {
                        o.addProperty(c.getKey(), select(c.getValue().getAsJsonObject(), new JsonObject(),
                                select(r, q, recs, user), user).stream().filter(x -> Store.text(x.get(by)).equals(k)).count());
                    }
                    if (r.has("groupList")) {
                        JsonArray list = new JsonArray();
                        hits.stream().filter(x -> x.has(by) && Store.text(x.get(by)).equals(k)).forEach(x -> list.add(hide(r, x)));
                        o.add(str(r, "groupList", "list"), list);
                    }
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                        if (all.has(e.getKey())) {
                            all.addProperty(e.getKey(), all.get(e.getKey()).getAsLong() + e.getValue().getAsLong());
                        }
                    }
                    out.add(o);
                }
                if (r.has("listKey")) {
                    all.add(str(r, "listKey", ""), out);
                    return ok(all);
                }
                if (!r.has("groupsKey")) {
                    return ok(out);
                }
                JsonObject o = new JsonObject();
                for (Map.Entry<String, JsonElement> t : obj(r, "totals").entrySet()) {
                    o.addProperty(t.getKey(), hits.stream().filter(x -> matches(x, t.getValue().getAsJsonObject())).count());
                }
                o.add(str(r, "groupsKey", "items"), out);
                return ok(o);
            }
            case "list": {
                List<JsonObject> all = select(r, q, recs, user);
                if (body.isJsonArray() && body.getAsJsonArray().size() > 0 && body.getAsJsonArray().get(0).isJsonObject()) {
                    all = new ArrayList<>();
                    for (JsonElement e : body.getAsJsonArray()) {
                        for (JsonObject rec : select(r, e.getAsJsonObject(), recs, user)) {
                            if (!all.contains(rec)) {
                                all.add(rec);
                            }
                        }
                    }
                    q = body.getAsJsonArray().get(0).getAsJsonObject();
                }
                all = r.has("aggregate") ? aggregate(st, r, obj(r, "aggregate"), all, q, user) : all;
                String sort = str(r, "sort", "");
                if (!sort.isEmpty()) {
                    boolean desc = sort.startsWith("-");
                    String f = desc ? sort.substring(1) : sort;
                    all.sort((a, b) -> (desc ? -1 : 1) * compare(a.get(f), b.get(f)));
                }
                int page = Math.max(1, num(q, "current", num(q, "page", 1)));
                int size = num(q, "size", num(q, "pageSize", num(r, "size", 0)));
                int from = size > 0 ? Math.min(all.size(), (page - 1) * size) : 0;
                int to = size > 0 ? Math.min(all.size(), from + size) : all.size();
                JsonArray items = new JsonArray();
                for (JsonObject rec : all.subList(from, to)) {
                    JsonObject o = hide(r, calc(st, r, fill(st, r, join(st, r, rec.deepCopy(), idField))));
                    include(st, r, o, idField).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
                    items.add(o);
                }
                if (!str(r, "shape", "array").equals("page")) {
                    return into(r, wrap(r, items), user);
                }
                JsonObject keys = obj(r, "pageKeys");
                JsonObject o = new JsonObject();
                Object[][] vals = {{"records", items}, {"total", all.size()}, {"current", page},
                        {"size", size > 0 ? size : all.size()}, {"pages", size > 0 ? (all.size() + size - 1) / size : 1}};
                for (Object[] v : vals) {
                    String k = keys.has((String) v[0]) ? Store.text(keys.get((String) v[0])) : (String) v[0];
                    if (!k.isEmpty()) {
                        o.add(k, v[1] instanceof JsonElement ? (JsonElement) v[1] : new JsonPrimitive((Integer) v[1]));
                    }
                }
                String today = day(new JsonPrimitive(System.currentTimeMillis()));
                for (Map.Entry<String, JsonElement> t : obj(r, "todayCount").entrySet()) {
                    o.addProperty(t.getKey(), all.stream().filter(x -> x.has(t.getValue().getAsString())
                            && day(x.get(t.getValue().getAsString())).equals(today)).count());
                }
                return into(r, wrap(r, o), user);
            }
            case "parts":
            case "compose": {
                JsonObject out = new JsonObject();
                for (Map.Entry<String, JsonElement> e : obj(r, "parts").entrySet()) {
                    JsonObject p = e.getValue().getAsJsonObject().deepCopy();
                    if (!p.has("collection") && r.has("collection")) {
                        p.add("collection", r.get("collection"));
                    }
                    JsonObject res = run(srv, p, str(p, "action", "list"), user, q, body);
                    if (res.get("code").getAsInt() != 200001) {
                        return res;
                    }
                    JsonElement d = res.get("data");
                    if (p.has("field") && d.isJsonObject()) {
                        d = d.getAsJsonObject().get(str(p, "field", ""));
                    }
                    out.add(e.getKey(), d == null ? JsonNull.INSTANCE : d);
                }
                return ok(out);
            }
            case "sum": {
                double n = 0;
                for (JsonObject rec : select(r, q, recs, user)) {
                    n += rec.has(str(r, "field", "")) ? rec.get(str(r, "field", "")).getAsDouble() : 0;
                }
                return ok(number(n));
            }
            default:
                return fail(500001, "stubserver: unknown action " + action);
        }
    }

    /** Records passing the route's where, then the posted filters (see StubServer's comment). */
    private static List<JsonObject> select(JsonObject r, JsonObject q, List<JsonObject> recs, JsonObject user) {
        Set<String> ignore = set(r, "ignore");
        Set<String> like = set(r, "like");
        Set<String> dates = set(r, "dates");
        JsonObject map = obj(r, "map");
        JsonObject where = obj(r, "where");
        JsonObject day = obj(r, "day");
        JsonObject posted = q.deepCopy();
        for (String k : set(r, "unwrap")) {
            if (q.has(k) && q.get(k).isJsonObject()) {
                q.getAsJsonObject(k).entrySet().forEach(e -> posted.add(e.getKey(), e.getValue()));
            }
        }
        List<Object[]> filters = new ArrayList<>();
        JsonObject sw = obj(r, "switch");
        JsonObject unset = obj(r, "unset");
        Set<String> lists = set(r, "lists");
        for (Map.Entry<String, JsonElement> e : sw.entrySet()) {
            JsonObject cases = e.getValue().getAsJsonObject();
            String v = Store.text(q.get(e.getKey()));
            if (cases.has(v)) {
                cases.getAsJsonObject(v).entrySet().forEach(c -> filters.add(new Object[]{c.getKey(), Store.text(token(c.getValue(), user)), ""}));
            }
        }
        for (Map.Entry<String, JsonElement> e : where.entrySet()) {
            filters.add(new Object[]{e.getKey(), Store.text(token(e.getValue(), user)), ""});
        }
        Set<String> sameDay = set(r, "sameDay");
        if (r.has("flattenAll")) {
            for (Map.Entry<String, JsonElement> e : q.entrySet()) {
                if (e.getValue().isJsonObject()) {
                    e.getValue().getAsJsonObject().entrySet().forEach(c -> posted.add(c.getKey(), c.getValue()));
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : posted.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (PAGING.contains(k) || ignore.contains(k) || sw.has(k) || Store.empty(v) || !v.isJsonPrimitive()
                    || Store.text(obj(r, "all").get(k)).equals(v.getAsString())
                    || (unset.has(k) && Store.text(unset.get(k)).equals(v.getAsString()))) {
                continue;
            }
            if (day.has(k)) {
                filters.add(new Object[]{day.get(k).getAsString(), day(v), "day"});
                continue;
            }
            String f = map.has(k) ? map.get(k).getAsString() : k;
            if (map.has(k) || recs.stream().anyMatch(x -> x.has(f))) {
                filters.add(new Object[]{f, v.getAsString(), like.contains(k) ? "like" : dates.contains(k) || sameDay.contains(k) ? "day" : str(obj(r, "period"), k, "")});
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : recs) {
            boolean pass = true;
            for (Object[] f : filters) {
                JsonElement v = rec.get((String) f[0]);
                List<JsonElement> vs = new ArrayList<>();
                if (v != null && v.isJsonArray()) {
                    v.getAsJsonArray().forEach(vs::add);
                } else if (v != null && lists.contains((String) f[0])) {
                    Arrays.stream(Store.text(v).split(",")).map(x -> new JsonPrimitive(x.trim())).forEach(vs::add);
                } else {
                    vs.add(v);
                }
                pass &= vs.stream().anyMatch(x -> matches(Store.text(x), (String) f[1], (String) f[2]));
            }
            if (pass && !holds(obj(r, "not"), rec, user) && only(r, rec, user)) {
                out.add(rec);
            }
        }
        return out;
    }

    /** "join": {"field": {"collection": c, "on": f, "by": g}}: field = the records of c whose f equals rec's g
     *  (default its id), after those it holds; with "field": k, only the first one's k; with "count": true,
     *  how many; "where" narrows them. */
    private static JsonObject join(Store st, JsonObject r, JsonObject rec, String idField) {
        for (Map.Entry<String, JsonElement> e : obj(r, "join").entrySet()) {
            JsonObject j = e.getValue().getAsJsonObject();
            JsonArray out = rec.has(e.getKey()) && rec.get(e.getKey()).isJsonArray() ? rec.getAsJsonArray(e.getKey()) : new JsonArray();
            String on = str(j, "on", "");
            for (JsonObject x : st.raw(str(j, "collection", ""))) {
                if (joins(x, rec, on, str(j, "by", idField), j.has("lists")) && keep(st, j, x, new JsonObject(), null)) {
                    out.add(x.deepCopy());
                }
            }
            String field = str(j, "field", "");
            rec.add(e.getKey(), j.has("count") ? new JsonPrimitive(out.size()) : field.isEmpty() ? out : out.size() == 0 || !out.get(0).getAsJsonObject().has(field)
                    ? JsonNull.INSTANCE : out.get(0).getAsJsonObject().get(field));
        }
        return rec;
    }

    private static JsonObject insert(Store st, JsonObject r, List<JsonObject> recs, JsonObject posted, JsonObject user, String idField) {
        JsonObject rec = posted.deepCopy();
        for (Map.Entry<String, JsonElement> e : obj(r, "copyFrom").entrySet()) {
            JsonObject spec = e.getValue().getAsJsonObject();
            JsonObject ref = rec.has(e.getKey()) ? byId(st.raw(str(spec, "collection", "")), str(spec, "idField", "id"), rec.get(e.getKey())) : null;
            for (Iterator<JsonElement> it = spec.getAsJsonArray("fields").iterator(); ref != null && it.hasNext(); ) {
                String f = it.next().getAsString();
                if (Store.empty(rec.get(f)) && ref.has(f)) {
                    rec.add(f, ref.get(f).deepCopy());
                }
            }
        }
        long max = 0;
        for (JsonObject x : recs) {
            try {
                max = Math.max(max, Long.parseLong(Store.text(x.get(idField))));
            } catch (NumberFormatException ignored) {
                max = Math.max(max, recs.size());
            }
        }
        rec.addProperty(idField, max + 1);
        for (Map.Entry<String, JsonElement> e : obj(r, "map").entrySet()) {
            if (rec.has(e.getKey())) {
                rec.add(e.getValue().getAsString(), rec.remove(e.getKey()));
            }
        }
        JsonObject auto = new JsonObject();
        auto.addProperty("createTime", str(r, "created", "$now"));
        auto.addProperty("userId", "$user.userId");
        stamp(auto, rec, user, false);
        stamp(obj(r, "defaults"), rec, user, false);
        stamp(obj(r, "set"), rec, user, true);
        push(r, posted, rec, user);
        if (r.has("join")) {
            for (JsonElement j : r.getAsJsonArray("join")) {
                JsonObject jo = j.getAsJsonObject();
                JsonObject src = rec.has(str(jo, "key", "")) ? byId(st.raw(str(jo, "from", "")), str(jo, "on", "id"), rec.get(str(jo, "key", ""))) : null;
                for (Map.Entry<String, JsonElement> c : obj(jo, "copy").entrySet()) {
                    if (src != null && src.has(c.getValue().getAsString()) && Store.empty(rec.get(c.getKey()))) {
                        rec.add(c.getKey(), src.get(c.getValue().getAsString()).deepCopy());
                    }
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : obj(r, "lookup").entrySet()) {
            JsonObject l = e.getValue().getAsJsonObject();
            JsonObject hit = Store.empty(rec.get(str(l, "key", ""))) ? null : byId(st.raw(str(l, "collection", "")), str(l, "by", "id"), rec.get(str(l, "key", "")));
            if (hit != null && hit.has(str(l, "field", ""))) {
                rec.add(e.getKey(), hit.get(str(l, "field", "")).deepCopy());
            }
        }
        calc(st, r, fill(st, r, rec));
        joinIds(st, r, rec);
        recs.add(rec);
        spawn(st, r, rec, user);
        also(st, r, rec, user);
        return rec;
    }

    /** Writes the fields of spec into rec, resolving $tokens; without force only absent or empty fields; with force a null removes the field. */
    private static void stamp(JsonObject spec, JsonObject rec, JsonObject user, boolean force) {
        for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
            if (force && e.getValue().isJsonNull()) {
                rec.remove(e.getKey());
            } else if (force || Store.empty(rec.get(e.getKey()))) {
                JsonElement v = token(e.getValue(), user, rec);
                if (!v.isJsonNull()) {
                    rec.add(e.getKey(), v);
                }
            }
        }
    }

    private static JsonElement token(JsonElement v, JsonObject user) {
        return token(v, user, null);
    }

    /** $now, $today, $weekday, $millis, $user.FIELD (the caller's users record), $rec.a.b (with a record);
     *  anything else as written. */
    private static JsonElement token(JsonElement v, JsonObject user, JsonObject rec) {
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            v.getAsJsonArray().forEach(x -> a.add(token(x, user, rec)));
            return a;
        }
        String s = v.isJsonPrimitive() ? v.getAsString() : "";
        if (s.startsWith("$rec.") && rec != null) {
            JsonElement x = rec;
            for (String part : s.substring(5).split("\\.")) {
                x = x != null && x.isJsonObject() ? x.getAsJsonObject().get(part) : null;
            }
            return x == null ? JsonNull.INSTANCE : x.deepCopy();
        }
        if (s.equals("$now") || s.equals("$today")) {
            return new JsonPrimitive(new SimpleDateFormat(s.equals("$now") ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").format(new Date()));
        }
        if (s.equals("$year")) {
            return new JsonPrimitive(new SimpleDateFormat("yyyy").format(new Date()));
        }
        if (s.equals("$weekday")) {
            return new JsonPrimitive(new SimpleDateFormat("EEEE", java.util.Locale.CHINA).format(new Date()));
        }
        if (s.equals("$millis")) {
            return new JsonPrimitive(System.currentTimeMillis());
        }
        if (s.startsWith("$user.")) {
            JsonElement u = user;
            for (String part : s.substring(6).split("\\.")) {
                u = u != null && u.isJsonArray() && u.getAsJsonArray().size() > 0 ? u.getAsJsonArray().get(0) : u;
                u = u != null && u.isJsonObject() ? u.getAsJsonObject().get(part) : null;
            }
            return u == null ? JsonNull.INSTANCE : u.deepCopy();
        }
        return v.deepCopy();
    }

    /** "into": {"page": "$data", "time": "$today"}: the list's data put into that object (tokens resolved). */
    private static JsonObject into(JsonObject r, JsonElement data, JsonObject user) {
        if (!r.has("into")) {
            return ok(data);
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : obj(r, "into").entrySet()) {
            o.add(e.getKey(), Store.text(e.getValue()).equals("$data") ? data : token(e.getValue(), user));
        }
        return ok(o);
    }

    /** "like": substring; "day"/"week"/"month": the same calendar period (epoch ms or yyyy-MM-dd...); else equal text. */
    private static boolean matches(String have, String want, String how) {
        if (how.equals("like")) {
            return have.contains(want);
        }
        if (how.isEmpty()) {
            return have.equals(want);
        }
        long a = millis(have);
        long b = millis(want);
        if (a < 0 || b < 0) {
            return false;
        }
        String fmt = how.equals("month") ? "yyyy-MM" : how.equals("week") ? "YYYY-ww" : "yyyy-MM-dd";
        SimpleDateFormat f = new SimpleDateFormat(fmt);
        return f.format(new Date(a)).equals(f.format(new Date(b)));
    }

    private static long millis(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime();
            } catch (java.text.ParseException x) {
                return -1;
            }
        }
    }

    /** "fill": fills rec from the records of another collection whose key field equals rec's on field. */
    private static JsonObject fill(Store st, JsonObject r, JsonObject rec) {
        age(r, rec);
        if (!r.has("fill")) {
            return rec;
        }
        for (JsonElement je : r.getAsJsonArray("fill")) {
            JsonObject j = je.getAsJsonObject();
            Set<String> ids = new HashSet<>();
            JsonElement on = pluck(rec, str(j, "on", "id"));
            if (on != null && on.isJsonArray()) {
                on.getAsJsonArray().forEach(x -> ids.add(Store.text(x)));
            } else if (on != null && !on.isJsonNull()) {
                ids.addAll(Arrays.asList(Store.text(on).split(",")));
            }
            String key = str(j, "key", "id");
            JsonArray hits = new JsonArray();
            for (JsonObject x : st.raw(str(j, "from", ""))) {
                boolean pass = ids.contains(Store.text(x.get(key)));
                for (Map.Entry<String, JsonElement> w : obj(j, "where").entrySet()) {
                    pass &= Store.text(x.get(w.getKey())).equals(Store.text(w.getValue()));
                }
                if (pass) {
                    hits.add(j.has("pluck") ? x.get(str(j, "pluck", "")).deepCopy() : x.deepCopy());
                }
            }
            for (Map.Entry<String, JsonElement> c : obj(j, "copy").entrySet()) {
                if (hits.size() > 0 && hits.get(0).isJsonObject() && hits.get(0).getAsJsonObject().has(c.getKey())) {
                    rec.add(c.getValue().getAsString(), hits.get(0).getAsJsonObject().get(c.getKey()));
                }
            }
            if (j.has("as")) {
                rec.add(str(j, "as", ""), j.has("one") ? (hits.size() > 0 ? hits.get(0) : JsonNull.INSTANCE) : hits);
            }
        }
        return rec;
    }

    /** "wrap": "logs" answers {"logs": [data]}. */
    private static JsonElement wrap(JsonObject r, JsonElement data) {
        if (!r.has("wrap")) {
            return data;
        }
        JsonArray a = new JsonArray();
        a.add(data);
        JsonObject o = new JsonObject();
        o.add(str(r, "wrap", ""), a);
        return o;
    }

    /** Whether each field of cond equals the record's (an array in cond: any of its values). */
    private static boolean matches(JsonObject rec, JsonObject cond) {
        for (Map.Entry<String, JsonElement> c : cond.entrySet()) {
            JsonArray any = new JsonArray();
            if (c.getValue().isJsonArray()) {
                any = c.getValue().getAsJsonArray();
            } else {
                any.add(c.getValue());
            }
            boolean hit = false;
            for (JsonElement a : any) {
                hit |= Store.text(a).equals(Store.text(rec.get(c.getKey())));
            }
            if (!hit) {
                return false;
            }
        }
        return true;
    }

    /** The local day (yyyy-MM-dd) of an epoch-ms value or of a date text. */
    private static String day(JsonElement v) {
        String s = Store.text(v);
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(s)));
        } catch (NumberFormatException e) {
            return s.length() > 10 ? s.substring(0, 10) : s;
        }
    }

    private static JsonElement reply(JsonObject r, JsonObject rec, String idField) {
        String how = str(r, "reply", "record");
        return how.equals("id") ? rec.get(idField).deepCopy() : how.equals("none") ? JsonNull.INSTANCE : hide(r, rec);
    }

    private static JsonObject hide(JsonObject r, JsonObject rec) {
        JsonObject o = rec.deepCopy();
        set(r, "hide").forEach(o::remove);
        return o;
    }

    private static JsonObject byId(List<JsonObject> recs, String idField, JsonElement id) {
        for (JsonObject x : recs) {
            if (x.has(idField) && Store.text(x.get(idField)).equals(Store.text(id))) {
                return x;
            }
        }
        return null;
    }

    private static int compare(JsonElement a, JsonElement b) {
        String x = Store.text(a);
        String y = Store.text(b);
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    static JsonElement parse(String s) {
        try {
            JsonElement e = new JsonParser().parse(s);
            return e == null ? JsonNull.INSTANCE : e;
        } catch (RuntimeException e) {
            return new JsonPrimitive(s.trim());
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = fail(200001, "操作成功");
        o.add("data", data);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static String str(JsonObject r, String k, String def) {
        return r.has(k) && !r.get(k).isJsonNull() ? r.get(k).getAsString() : def;
    }

    private static JsonObject obj(JsonObject r, String k) {
        return r.has(k) && r.get(k).isJsonObject() ? r.getAsJsonObject(k) : new JsonObject();
    }

    private static Set<String> set(JsonObject r, String k) {
        Set<String> s = new HashSet<>();
        if (r.has(k) && r.get(k).isJsonArray()) {
            for (Iterator<JsonElement> it = r.getAsJsonArray(k).iterator(); it.hasNext(); ) {
                s.add(it.next().getAsString());
            }
        } else if (r.has(k) && r.get(k).isJsonPrimitive()) {
            s.add(r.get(k).getAsString());
        }
        return s;
    }

    private static Set<String> union(Set<String> a, Set<String> b) {
        a.addAll(b);
        return a;
    }

    private static int num(JsonObject q, String k, int def) {
        try {
            return Store.empty(q.get(k)) ? def : Integer.parseInt(Store.text(q.get(k)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonObject whereWith(JsonObject r, String field, String value) {
        JsonObject w = obj(r, "where").deepCopy();
        w.addProperty(field, value);
        return w;
    }

    /**
     * "joinIds": [{"key": "classId", "collection": "classes", "field": "id", "copy": {"className": "scName"}}]:
     * for each spec whose key the record holds (one id, or ids separated by commas), copies the named
     * fields of the matching records of that collection into the record (several joined by ",").
     */
    private static void joinIds(Store st, JsonObject r, JsonObject rec) {
        if (!r.has("joinIds")) {
            return;
        }
        for (JsonElement e : r.getAsJsonArray("joinIds")) {
            JsonObject j = e.getAsJsonObject();
            String key = str(j, "key", "");
            if (Store.empty(rec.get(key))) {
                continue;
            }
            for (Map.Entry<String, JsonElement> c : obj(j, "copy").entrySet()) {
                List<String> vals = new ArrayList<>();
                JsonElement one = null;
                for (String id : Store.text(rec.get(key)).split(",")) {
                    JsonObject src = byId(st.raw(str(j, "collection", "")), str(j, "field", "id"), new JsonPrimitive(id.trim()));
                    if (src != null && src.has(c.getValue().getAsString())) {
                        one = src.get(c.getValue().getAsString());
                        vals.add(Store.text(one));
                    }
                }
                if (vals.size() == 1) {
                    rec.add(c.getKey(), one.deepCopy());
                } else if (!vals.isEmpty()) {
                    rec.addProperty(c.getKey(), String.join(",", vals));
                }
            }
        }
    }

    /**
     * "include": {"experiences": {"collection": "experiences", "key": "activityId"}}: adds, under each
     * name, the records of that collection whose key equals the record's id (field "of", default idField);
 * with "groupBy": "f" (and "itemsKey") they come grouped: [{f: value, itemsKey: [...]}, ...].
     */
    private static JsonObject include(Store st, JsonObject r, JsonObject rec, String idField) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : obj(r, "include").entrySet()) {
            JsonObject spec = e.getValue().getAsJsonObject();
            JsonArray arr = new JsonArray();
            for (JsonObject x : st.raw(str(spec, "collection", ""))) {
                if (!Store.empty(rec.get(str(spec, "of", idField))) && Store.text(x.get(str(spec, "key", ""))).equals(Store.text(rec.get(str(spec, "of", idField))))) {
                    arr.add(calc(st, spec, join(st, spec, x.deepCopy(), "id")));
                }
            }
            if (spec.has("groupBy")) {
                Map<String, JsonObject> parts = new LinkedHashMap<>();
                for (JsonElement x : arr) {
                    JsonElement v = x.getAsJsonObject().get(str(spec, "groupBy", ""));
                    if (!parts.containsKey(Store.text(v))) {
                        JsonObject g = new JsonObject();
                        g.add(str(spec, "groupBy", ""), v == null ? JsonNull.INSTANCE : v.deepCopy());
                        g.add(str(spec, "itemsKey", "list"), new JsonArray());
                        parts.put(Store.text(v), g);
                    }
                    parts.get(Store.text(v)).getAsJsonArray(str(spec, "itemsKey", "list")).add(x);
                }
                arr = new JsonArray();
                parts.values().forEach(arr::add);
            }
            out.add(e.getKey(), arr);
        }
        return out;
    }

    /** "saveBy": ["babyName", "birthday"]: the record whose those fields equal the posted ones, or null. */
    private static JsonObject sameAs(JsonObject r, JsonObject q, List<JsonObject> recs) {
        for (JsonObject x : recs) {
            boolean same = true;
            for (String f : set(r, "saveBy")) {
                same &= !Store.empty(q.get(f)) && Store.text(q.get(f)).equals(Store.text(x.get(f)));
            }
            if (same) {
                return x;
            }
        }
        return null;
    }

    /** "push": {"followLogs": {"from": "followLog", "set": {...}}}: appends the posted "from" object, stamped with "set", to rec's array
     *  (with "first": true, puts it before the others). */
    private static void push(JsonObject r, JsonObject posted, JsonObject rec, JsonObject user) {
        for (Map.Entry<String, JsonElement> e : obj(r, "push").entrySet()) {
            JsonObject spec = e.getValue().getAsJsonObject();
            JsonObject from = obj(posted, str(spec, "from", "")).deepCopy();
            JsonArray to = rec.has(e.getKey()) && rec.get(e.getKey()).isJsonArray() ? rec.getAsJsonArray(e.getKey()) : new JsonArray();
            if (from.size() > 0) {
                stamp(obj(spec, "set"), from, user, true);
                if (spec.has("first")) {
                    JsonArray all = new JsonArray();
                    all.add(from);
                    all.addAll(to);
                    to = all;
                } else {
                    to.add(from);
                }
                rec.add(e.getKey(), to);
            }
        }
    }

    /** "age": {"age": "birthday"}: that field = the whole years from the record's date field to today. */
    private static void age(JsonObject r, JsonObject rec) {
        for (Map.Entry<String, JsonElement> e : obj(r, "age").entrySet()) {
            long b = millis(Store.text(rec.get(e.getValue().getAsString())));
            if (b >= 0) {
                rec.addProperty(e.getKey(), java.time.Period.between(java.time.Instant.ofEpochMilli(b)
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate(), java.time.LocalDate.now()).getYears());
            }
        }
    }

    /** "each" (add): {"tid": source}: each posted object is stored once per value of the source (see values), under that field. */
    private static JsonElement each(Store st, JsonObject r, JsonElement body) {
        if (!r.has("each")) {
            return body;
        }
        JsonArray in = new JsonArray();
        if (body.isJsonArray()) {
            in = body.getAsJsonArray();
        } else {
            in.add(body);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            for (Map.Entry<String, JsonElement> f : obj(r, "each").entrySet()) {
                List<JsonElement> vals = e.isJsonObject() ? values(st, f.getValue(), e.getAsJsonObject()) : null;
                for (JsonElement v : vals == null ? new ArrayList<JsonElement>() : vals) {
                    JsonObject one = e.getAsJsonObject().deepCopy();
                    one.add(f.getKey(), v.deepCopy());
                    out.add(one);
                }
            }
        }
        return out;
    }

    /** A source of values: "userIds" (the elements of that posted array; null when not posted) or {"collection": c,
     *  "posted": k, "list": "users", "pick": "id"} (of the record of c whose id is the posted k, its array "list", each
     *  element's "pick"; null when k is not posted). */
    private static List<JsonElement> values(Store st, JsonElement src, JsonObject q) {
        if (src.isJsonPrimitive()) {
            List<JsonElement> out = new ArrayList<>();
            JsonElement v = q.get(src.getAsString());
            if (v == null || !v.isJsonArray()) {
                return null;
            }
            v.getAsJsonArray().forEach(out::add);
            return out;
        }
        JsonObject s = src.getAsJsonObject();
        if (Store.empty(q.get(str(s, "posted", "")))) {
            return null;
        }
        return listOf(s, byId(st.raw(str(s, "collection", "")), "id", q.get(str(s, "posted", ""))));
    }

    /** The elements of x's array field "list" (of each, its field "pick"). */
    private static List<JsonElement> listOf(JsonObject s, JsonObject x) {
        List<JsonElement> out = new ArrayList<>();
        if (x != null && x.has(str(s, "list", "")) && x.get(str(s, "list", "")).isJsonArray()) {
            for (JsonElement e : x.getAsJsonArray(str(s, "list", ""))) {
                out.add(e.isJsonObject() && s.has("pick") ? e.getAsJsonObject().get(str(s, "pick", "")) : e);
            }
        }
        return out;
    }

    /**
     * "aggregate" (list/detail): the records passing the filters become one row per group (see StubServer's top
     * comment): keep filters, groups by "by" or "keys", then copy/sum/count/items/size/per/flag/text/percent, sort.
     */
    private static List<JsonObject> aggregate(Store st, JsonObject r, JsonObject a, List<JsonObject> recs, JsonObject q, JsonObject user) {
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject rec : unwind(recs, str(a, "unwind", ""))) {
            if (keep(st, a, rec, q, user)) {
                in.add(rec);
            }
        }
        String by = str(a, "by", "");
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        Map<String, JsonObject> keyRecs = new LinkedHashMap<>();
        Map<String, Set<String>> keyVals = new LinkedHashMap<>();
        if (a.has("keys")) {
            JsonObject k = obj(a, "keys");
            for (JsonObject x : unwind(st.raw(str(k, "collection", "")), str(k, "unwind", ""))) {
                if (!matches(x, resolve(obj(k, "where"), q, user))) {
                    continue;
                }
                String id = Store.text(x.get(str(k, "field", "id")));
                Set<String> vals = new HashSet<>();
                List<JsonElement> list = k.has("list") ? listOf(k, x) : null;
                if (list == null) {
                    vals.add(id);
                } else {
                    list.forEach(e -> vals.add(Store.text(e)));
                }
                keyRecs.put(id, x);
                keyVals.put(id, vals);
                groups.put(id, new ArrayList<>());
            }
            for (JsonObject rec : in) {
                keyVals.forEach((id, vals) -> {
                    if (vals.contains(Store.text(rec.get(by)))) {
                        groups.get(id).add(rec);
                    }
                });
            }
        } else {
            for (JsonObject rec : in) {
                if (by.isEmpty() || !Store.empty(rec.get(by))) {
                    String key = by.isEmpty() ? "" : Store.text(rec.get(by));
                    if (str(a, "bucket", "").equals("month")) {
                        key = String.valueOf(millis(new SimpleDateFormat("yyyy-MM").format(new Date(millis(key))) + "-01"));
                    }
                    groups.computeIfAbsent(key, x -> new ArrayList<>()).add(rec);
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            JsonObject row = new JsonObject();
            List<JsonObject> mine = g.getValue();
            JsonObject src = keyRecs.containsKey(g.getKey()) ? keyRecs.get(g.getKey()) : mine.isEmpty() ? new JsonObject() : mine.get(0);
            for (Map.Entry<String, JsonElement> c : obj(a, "copy").entrySet()) {
                String f = c.getValue().getAsString();
                JsonElement v = f.equals("$key") ? new JsonPrimitive(g.getKey()) : f.startsWith("$") ? resolve(c.getValue(), q, user) : src.get(f);
                if (v != null && !v.isJsonNull()) {
                    row.add(c.getKey(), v.deepCopy());
                }
            }
            for (Map.Entry<String, JsonElement> c : obj(a, "sum").entrySet()) {
                JsonObject spec = c.getValue().isJsonObject() ? c.getValue().getAsJsonObject() : new JsonObject();
                String f = c.getValue().isJsonObject() ? str(spec, "field", "") : c.getValue().getAsString();
                double n = 0;
                for (JsonObject rec : spec.has("all") ? in : mine) {
                    n += keep(st, spec, rec, q, user) && !Store.empty(rec.get(f)) ? rec.get(f).getAsDouble() : 0;
                }
                row.add(c.getKey(), number(n));
            }
            JsonObject counts = a.has("count") && a.get("count").isJsonPrimitive() ? new JsonObject() : obj(a, "count");
            if (a.has("count") && a.get("count").isJsonPrimitive()) {
                counts.add(str(a, "count", ""), new JsonObject());
            }
            for (Map.Entry<String, JsonElement> c : counts.entrySet()) {
                JsonObject spec = c.getValue().getAsJsonObject();
                row.addProperty(c.getKey(), (spec.has("all") ? in : mine).stream().filter(rec -> keep(st, spec, rec, q, user)).count());
            }
            for (Map.Entry<String, JsonElement> c : obj(a, "items").entrySet()) {
                JsonObject spec = c.getValue().getAsJsonObject();
                List<JsonObject> from = mine;
                if (spec.has("collection")) {
                    from = new ArrayList<>();
                    for (JsonObject x : select(r, q, st.raw(str(spec, "collection", "")), user)) {
                        if (Store.text(x.get(str(spec, "on", by))).equals(g.getKey())) {
                            from.add(x);
                        }
                    }
                }
                JsonArray items = new JsonArray();
                aggregate(st, r, spec, from, q, user).forEach(items::add);
                row.add(c.getKey(), items);
            }
            for (Map.Entry<String, JsonElement> c : obj(a, "avg").entrySet()) {
                String f = c.getValue().getAsString();
                row.add(c.getKey(), number(Math.round(mine.stream().filter(x -> !Store.empty(x.get(f))).mapToDouble(x -> x.get(f).getAsDouble()).average().orElse(0))));
            }
            for (Map.Entry<String, JsonElement> c : obj(a, "size").entrySet()) {
                JsonElement v = row.get(c.getValue().getAsString());
                row.addProperty(c.getKey(), v != null && v.isJsonArray() ? v.getAsJsonArray().size() : 0);
            }
            for (Map.Entry<String, JsonElement> c : obj(a, "per").entrySet()) {
                int n = keyVals.containsKey(g.getKey()) ? Math.max(1, keyVals.get(g.getKey()).size()) : 1;
                row.add(c.getKey(), number(Math.round(row.get(c.getValue().getAsString()).getAsDouble() * 10 / n) / 10.0));
            }
            for (Map.Entry<String, JsonElement> c : obj(a, "flag").entrySet()) {
                row.addProperty(c.getKey(), row.get(c.getValue().getAsString()).getAsDouble() > 0 ? "1" : "0");
            }
            for (Map.Entry<String, JsonElement> c : obj(a, "text").entrySet()) {
                String t = c.getValue().getAsString();
                for (Map.Entry<String, JsonElement> f : row.entrySet()) {
                    t = t.replace("{" + f.getKey() + "}", Store.text(f.getValue()));
                }
                row.addProperty(c.getKey(), t);
            }
            out.add(row);
        }
        for (Map.Entry<String, JsonElement> c : obj(a, "percent").entrySet()) {
            String f = c.getValue().getAsString();
            double total = out.stream().mapToDouble(x -> x.get(f).getAsDouble()).sum();
            out.forEach(x -> x.addProperty(c.getKey(), (total == 0 ? 0 : Math.round(x.get(f).getAsDouble() * 100 / total)) + "%"));
        }
        String sort = str(a, "sort", "");
        if (!sort.isEmpty()) {
            String f = sort.replace("-", "");
            out.sort((x, y) -> (sort.startsWith("-") ? -1 : 1) * compare(x.get(f), y.get(f)));
        }
        return out;
    }

    /** Whether rec passes a spec's "where" ($q.KEY: a posted value), "within", "between" and "in" filters. */
    private static boolean keep(Store st, JsonObject f, JsonObject rec, JsonObject q, JsonObject user) {
        if (!matches(rec, resolve(obj(f, "where"), q, user))) {
            return false;
        }
        for (Map.Entry<String, JsonElement> w : obj(f, "within").entrySet()) {
            String[] how = w.getValue().getAsString().split("(?=[-+])");
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.add(how[0].equals("month") ? java.util.Calendar.MONTH : java.util.Calendar.DATE, how.length > 1 ? Integer.parseInt(how[1].replace("+", "")) : 0);
            if (!matches(Store.text(rec.get(w.getKey())), String.valueOf(c.getTimeInMillis()), how[0])) {
                return false;
            }
        }
        for (Map.Entry<String, JsonElement> b : obj(f, "between").entrySet()) {
            long t = millis(Store.text(rec.get(b.getKey())));
            JsonElement from = q.get(b.getValue().getAsJsonArray().get(0).getAsString());
            JsonElement to = q.get(b.getValue().getAsJsonArray().get(1).getAsString());
            if ((!Store.empty(from) && t < millis(day(from))) || (!Store.empty(to) && t >= millis(day(to)) + 24 * 3600 * 1000L)) {
                return false;
            }
        }
        for (Map.Entry<String, JsonElement> i : obj(f, "in").entrySet()) {
            List<JsonElement> vals = values(st, i.getValue(), q);
            if (vals != null && vals.stream().noneMatch(v -> Store.text(v).equals(Store.text(rec.get(i.getKey()))))) {
                return false;
            }
        }
        return true;
    }

    /** The records, each one per element of its array field f (an object element's fields over the record's). */
    private static List<JsonObject> unwind(List<JsonObject> recs, String f) {
        if (f.isEmpty()) {
            return recs;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : recs) {
            for (JsonElement e : rec.has(f) && rec.get(f).isJsonArray() ? rec.getAsJsonArray(f) : new JsonArray()) {
                JsonObject one = rec.deepCopy();
                if (e.isJsonObject()) {
                    e.getAsJsonObject().entrySet().forEach(x -> one.add(x.getKey(), x.getValue().deepCopy()));
                } else {
                    one.add(f, e.deepCopy());
                }
                out.add(one);
            }
        }
        return out;
    }

    /** Tokens of an object's values resolved; "$q.KEY" is that posted value. */
    private static JsonObject resolve(JsonObject o, JsonObject q, JsonObject user) {
        JsonObject out = new JsonObject();
        o.entrySet().forEach(e -> out.add(e.getKey(), resolve(e.getValue(), q, user)));
        return out;
    }

    private static JsonElement resolve(JsonElement v, JsonObject q, JsonObject user) {
        String s = v.isJsonPrimitive() ? v.getAsString() : "";
        return s.startsWith("$q.") ? (q.has(s.substring(3)) ? q.get(s.substring(3)) : JsonNull.INSTANCE) : token(v, user);
    }

    private static JsonPrimitive number(double n) {
        return new JsonPrimitive(n == Math.rint(n) ? (Number) (long) n : (Number) n);
    }

    /** "append": {"confirmIds": "$user.userId"}: edit adds that value to the field's comma-separated text unless it holds it. */
    private static void append(JsonObject r, JsonObject rec, JsonObject user) {
        for (Map.Entry<String, JsonElement> e : obj(r, "append").entrySet()) {
            String v = Store.text(token(e.getValue(), user));
            String have = Store.text(rec.get(e.getKey()));
            if (!Arrays.asList(have.split(",")).contains(v)) {
                rec.addProperty(e.getKey(), have.isEmpty() ? v : have + "," + v);
            }
        }
    }

    /** "not"/"only" {"confirmIds": "$user.userId"}: whether the record's field (comma-separated text or array) holds that value. */
    private static boolean holds(JsonObject spec, JsonObject rec, JsonObject user) {
        for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
            JsonElement f = rec.get(e.getKey());
            List<String> have = new ArrayList<>(Arrays.asList(Store.text(f).split(",")));
            if (f != null && f.isJsonArray()) {
                f.getAsJsonArray().forEach(x -> have.add(Store.text(x)));
            }
            if (have.contains(Store.text(token(e.getValue(), user)))) {
                return true;
            }
        }
        return false;
    }

    /** "only": {"roleIds": "$user.roles.roleId"}: a record holding that field passes only when it holds that value. */
    private static boolean only(JsonObject r, JsonObject rec, JsonObject user) {
        for (Map.Entry<String, JsonElement> e : obj(r, "only").entrySet()) {
            JsonObject one = new JsonObject();
            one.add(e.getKey(), e.getValue());
            if (rec.has(e.getKey()) && !holds(one, rec, user)) {
                return false;
            }
        }
        return true;
    }

    /**
     * "mark": {"owner": {"if": {"userId": "$user.userId"}, "then": true, "else": false}} and "format":
     * {"title": "{userName}的{applyName}申请"} on every object of the reply's data (at any depth) that
     * holds all the fields they name: mark sets then/else by whether those fields match, format fills the text
     * ("{f}" alone copies the value).
     */
    private static void shape(JsonObject r, JsonElement data, JsonObject user) {
        if (data.isJsonArray()) {
            data.getAsJsonArray().forEach(x -> shape(r, x, user));
        }
        if (!data.isJsonObject()) {
            return;
        }
        JsonObject o = data.getAsJsonObject();
        o.entrySet().forEach(e -> shape(r, e.getValue(), user));
        for (Map.Entry<String, JsonElement> e : obj(r, "mark").entrySet()) {
            JsonObject m = e.getValue().getAsJsonObject();
            if (obj(m, "if").keySet().stream().allMatch(o::has)) {
                boolean hit = obj(m, "if").entrySet().stream().allMatch(c -> Store.text(o.get(c.getKey())).equals(Store.text(token(c.getValue(), user))));
                o.add(e.getKey(), hit ? (m.has("then") ? m.get("then") : new JsonPrimitive(true)) : (m.has("else") ? m.get("else") : new JsonPrimitive(false)));
            }
        }
        for (Map.Entry<String, JsonElement> e : obj(r, "format").entrySet()) {
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("\\{(\\w+)\\}").matcher(e.getValue().getAsString());
            StringBuffer sb = new StringBuffer();
            boolean all = true;
            while (f.find()) {
                all &= o.has(f.group(1));
                f.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(Store.text(o.get(f.group(1)))));
            }
            f.appendTail(sb);
            String one = e.getValue().getAsString().matches("\\{\\w+\\}") ? e.getValue().getAsString().replaceAll("[{}]", "") : "";
            if (all) {
                o.add(e.getKey(), one.isEmpty() ? new JsonPrimitive(sb.toString()) : o.get(one).deepCopy());
            }
        }
    }

    /**
     * "spawn": [{"collection": c, "each": "userIds", "as": "userId", "copy": {"workId": "parentId"}, ...}]: add
     * also inserts into c one record per id in the new record's "each" field (comma-separated) holding that id
     * as "as" and the "copy" fields (new record's field -> its field); the spec's own add options apply.
     */
    private static void spawn(Store st, JsonObject r, JsonObject rec, JsonObject user) {
        for (JsonElement e : r.has("spawn") ? r.getAsJsonArray("spawn") : new JsonArray()) {
            JsonObject s = e.getAsJsonObject();
            for (String id : Store.text(rec.get(str(s, "each", ""))).split(",")) {
                if (!id.trim().isEmpty()) {
                    JsonObject child = new JsonObject();
                    child.addProperty(str(s, "as", "id"), id.trim());
                    obj(s, "copy").entrySet().stream().filter(c -> rec.has(c.getKey()))
                            .forEach(c -> child.add(c.getValue().getAsString(), rec.get(c.getKey()).deepCopy()));
                    insert(st, s, st.raw(str(s, "collection", "")), child, user, str(s, "idField", "id"));
                }
            }
        }
    }

    /** "join" match: each of the comma-separated fields on (of x) and by (of rec) equal; with lists, x's value is "1,2," text holding rec's. */
    private static boolean joins(JsonObject x, JsonObject rec, String on, String by, boolean lists) {
        String[] ons = on.split(",");
        String[] bys = by.split(",");
        for (int i = 0; i < ons.length; i++) {
            String want = Store.text(rec.get(bys[Math.min(i, bys.length - 1)]));
            if (!x.has(ons[i]) || !(lists ? Arrays.asList(Store.text(x.get(ons[i])).split(",")).contains(want) : Store.text(x.get(ons[i])).equals(want))) {
                return false;
            }
        }
        return true;
    }

    /** The field named by path; "list.f" gives the f of each element of the array list. */
    private static JsonElement pluck(JsonObject rec, String path) {
        int dot = path.indexOf('.');
        if (dot < 0 || !rec.has(path.substring(0, dot)) || !rec.get(path.substring(0, dot)).isJsonArray()) {
            return rec.get(path);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : rec.getAsJsonArray(path.substring(0, dot))) {
            if (e.isJsonObject() && e.getAsJsonObject().has(path.substring(dot + 1))) {
                out.add(e.getAsJsonObject().get(path.substring(dot + 1)));
            }
        }
        return out;
    }

    /**
     * "calc": {"score": {"sum": ["a", "b"], "field": "score"}} the sum of that field over the elements of those arrays;
     * {"of": "f", "map": {"1": 5}} f's value mapped; {"of": "f", "time": "HH:mm"} f's text parsed (local zone) to epoch ms;
     * {"of": "f", "format": "M"} f's date (epoch ms or yyyy-MM-dd...) in that pattern; {"of": "f", "week": {"collection":
     * "terms", "field": "startDate"}} the week (from 1, weeks from Monday) of f's date since the latest start on or before it.
     * A field whose source is absent is left as it is.
     */
    private static JsonObject calc(Store st, JsonObject r, JsonObject rec) {
        for (Map.Entry<String, JsonElement> e : obj(r, "calc").entrySet()) {
            JsonObject c = e.getValue().getAsJsonObject();
            JsonElement v = rec.get(str(c, "of", ""));
            try {
                if (c.has("sum")) {
                    double n = 0;
                    boolean any = false;
                    for (JsonElement a : c.getAsJsonArray("sum")) {
                        for (JsonElement x : rec.has(a.getAsString()) && rec.get(a.getAsString()).isJsonArray() ? rec.getAsJsonArray(a.getAsString()) : new JsonArray()) {
                            any = true;
                            n += x.isJsonObject() && x.getAsJsonObject().has(str(c, "field", "")) ? x.getAsJsonObject().get(str(c, "field", "")).getAsDouble() : 0;
                        }
                        any |= rec.has(a.getAsString());
                    }
                    if (any) {
                        rec.add(e.getKey(), number(n));
                    }
                } else if (Store.empty(v)) {
                    continue;
                } else if (c.has("map") && obj(c, "map").has(Store.text(v))) {
                    rec.add(e.getKey(), obj(c, "map").get(Store.text(v)).deepCopy());
                } else if (c.has("time")) {
                    rec.addProperty(e.getKey(), new SimpleDateFormat(str(c, "time", "")).parse(Store.text(v)).getTime());
                } else if (c.has("format")) {
                    rec.addProperty(e.getKey(), new SimpleDateFormat(str(c, "format", "")).format(new SimpleDateFormat("yyyy-MM-dd").parse(day(v))));
                } else if (c.has("week")) {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                    long at = f.parse(day(v)).getTime();
                    long start = -1;
                    for (JsonObject t : st.raw(str(obj(c, "week"), "collection", ""))) {
                        long s = Store.empty(t.get(str(obj(c, "week"), "field", ""))) ? -1 : f.parse(day(t.get(str(obj(c, "week"), "field", "")))).getTime();
                        start = s <= at && s > start ? s : start;
                    }
                    if (start >= 0) {
                        java.util.Calendar cal = java.util.Calendar.getInstance();
                        cal.setTimeInMillis(start);
                        cal.add(java.util.Calendar.DATE, -((cal.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7));
                        rec.addProperty(e.getKey(), Math.round((at - cal.getTimeInMillis()) / 86400000.0) / 7 + 1);
                    }
                }
            } catch (java.text.ParseException x) {
                // text in no known date form: the field is left as it is
            }
        }
        return rec;
    }

    /**
     * "also": [{"collection": "notices", "set": {"userIds": "$rec.joinerIds", "extra": "activityId={id}"}}]: after add
     * stores rec, adds to each collection a record (a new id, unless "set" gives one) of those fields: tokens resolve
     * against rec, "{f}" in text is rec's field f. With "into": "users" the record goes instead into that array of the
     * collection's records that match "where" (tokens resolve against rec), e.g. {"id": "$rec.gid"}.
     */
    private static void also(Store st, JsonObject r, JsonObject rec, JsonObject user) {
        if (!r.has("also")) {
            return;
        }
        for (JsonElement e : r.getAsJsonArray("also")) {
            JsonObject spec = e.getAsJsonObject();
            List<JsonObject> recs = st.raw(str(spec, "collection", ""));
            JsonObject out = new JsonObject();
            long max = 0;
            for (JsonObject x : recs) {
                max = Math.max(max, x.has("id") ? x.get("id").getAsLong() : 0);
            }
            out.addProperty("id", max + 1);
            for (Map.Entry<String, JsonElement> f : obj(spec, "set").entrySet()) {
                JsonElement v = token(f.getValue(), user, rec);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String t = v.getAsString();
                    for (Map.Entry<String, JsonElement> x : rec.entrySet()) {
                        t = t.replace("{" + x.getKey() + "}", Store.text(x.getValue()));
                    }
                    v = new JsonPrimitive(t);
                }
                out.add(f.getKey(), v);
            }
            if (!spec.has("into")) {
                recs.add(out);
                continue;
            }
            String into = str(spec, "into", "");
            JsonObject where = new JsonObject();
            obj(spec, "where").entrySet().forEach(w -> where.add(w.getKey(), token(w.getValue(), user, rec)));
            for (JsonObject x : recs) {
                if (matches(x, where)) {
                    x.add(into, x.has(into) && x.get(into).isJsonArray() ? x.get(into) : new JsonArray());
                    x.getAsJsonArray(into).add(out.deepCopy());
                }
            }
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
