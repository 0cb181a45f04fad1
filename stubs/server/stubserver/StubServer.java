// Stand-in for the app's backend: a small working HTTP server (JDK com.sun.net.httpserver + Gson)
// that the Robolectric tests and the start command run in-process on a loopback port.
//
// DATA. Every *.json file of the folder named by the system property "stubserver.data" (default
// "stubs/server/data", relative to the working directory) is loaded, in file-name order:
//   {"collections": {"users": [{...}, ...], "works": [...]}, "routes": [{...}, ...]}
// Collections of the same name in several files are appended; a route path defined twice keeps the
// last one. Each area adds its own file (tasks.json, canteen.json ...); the engine needs no change.
// A seed text "$monday+N" is the day (yyyy-MM-dd) N days after the Monday of the week the server starts in.
//
// PROTOCOL. The app POSTs a JSON body (an object, a bare value such as 5 or "abc", or nothing) with
// headers reqno, SerialNO, DeviceType. Replies are HTTP 200 {"code": 200001, "msg": "操作成功",
// "data": ...}; failures: 403003 "请重新登录" (a route other than login/upload/file/open whose reqno
// header is missing or was not issued by this server), 400001 (wrong phone or password), 400004
// "记录不存在" (edit/delete/detail with an unknown id). An unknown path answers HTTP 404 (and is
// printed to stderr). Double slashes inside a path are collapsed, but the base URL must not end in
// "/" (the JDK server reads a leading "//x" as a host). A route path ending in "/" matches every
// path under it (the longest such wins; an exact path wins over all).
//
// ROUTE ENTRY: {"path": "/x/y", "action": A, "collection": "name", ...options}. Options of all actions:
//   idField  record field holding the id (default "id"); add assigns max numeric id + 1 to it.
//   idKey    posted key holding the id for edit/delete/detail/save (default = idField).
//   bare     key that a bare posted value (5, "abc") stands for; default idKey for edit/delete/
//            detail/save, none for the others (a bare value is then ignored).
//   where    fixed filters {"field": value} always applied by list/count/group/detail; values may be
//            tokens (below), e.g. {"userId": "$user.userId"} for "my" records.
//   hide     ["password"]: fields left out of the records a reply returns.
//   reply    what add/edit/save/delete answer as data: "record" (default, the stored or deleted
//            record), "id" (its id) or "none" (null).
//   open     true: no reqno needed.
//   join     {"divisionWorks": {"collection": "divisionWorks", "on": "parentId", "by": "workId"}}: list
//            and detail records get that field = the records of the other collection whose "on"
//            field equals their "by" field; with "field": "userName" only that field of the first;
//            with "count": true their number; "where": {"progress": 100} keeps only the matching ones,
//            "within": {"createTime": "day"} only those of today (as in aggregate).
//   into     list only: {"page": "$data", "time": "$today"}: data = this object, "$data" being the
//            list's usual data (tokens resolved in the other values).
//   on/cases {"on": "type", "cases": {"1": {route entry}, "2": {...}}}: the entry named by the posted
//            value of "on" handles the request (none: code 400002 "参数错误").
//   flatten  ["condition"] (or "unwrap": "condition"): the keys of those posted sub-objects are read
//            as top-level keys.
//   period   {"patrolDate": "day"}: that posted key (epoch ms or yyyy-MM-dd) matches records whose
//            field (after "map") falls in the same "day", "week" or "month".
//   fill     [{"from": "places", "on": "placeId", "key": "id", "copy": {"name": "placeName"},
//            "as": "itemList", "one": true, "pluck": "userName", "where": {...}}]: records of "from"
//            whose key (default id) equals the record's "on" field (an array or "1,2," matches any)
//            fill the record: "copy" copies fields of the first match, "as" adds the matches (the
//            first with "one"; only the field named by "pluck" of each). Applied to what add stores
//            and to what list/detail answer.
//   wrap     "logs": list answers {"logs": [data]}.
//   wrapObj  "list": data becomes {"list": data}.
//   joinIds  add/edit/save: [{"key": "classId", "collection": "classes", "field": "id", "copy":
//            {"className": "scName"}}] copies fields of the record(s) the key names (ids may be
//            "1,2": the copied values are then joined by ",").
//   include  detail/list: {"experiences": {"collection": "experiences", "key": "activityId"}} adds
//            the records of that collection whose key equals the record's id ("of": another field);
//            with "groupBy": "f" (and "itemsKey") as [{f: value, itemsKey: [records]}, ...].
//   as       detail: data = {as: record} plus the included arrays beside it.
//   day      list/count/group/detail: {"queryDate": "visitTime"}: the posted epoch ms matches records
//            whose field (epoch ms or "yyyy-MM-dd ...") falls on the same local day.
//   flattenAll true: the fields of every posted sub-object are read as posted keys too.
//   sameDay  ["visitTime"]: like "dates".
//   switch   {"creater": {"true": {"createId": "$user.userId"}, "false": {...}}}: filters chosen by
//            the posted value of a key (the key itself does not filter); tokens allowed.
//   unset    {"gid": 0}: a posted key with this value counts as not posted.
//   lists    ["userIds"]: record fields holding comma-separated text ("2,3") match an element.
//   map      (list filters, below) also renames posted keys when add stores a record.
//   saveBy   save: ["babyName", "birthday"]: without a posted id, edits the record whose those fields equal the posted ones.
//   push     add/save: {"followLogs": {"from": "followLog", "set": {"userName": "$user.userName"}}} appends the posted
//            object "from", stamped with "set" (tokens), to that array field ("first": true puts it first).
//   age      list/detail/add: {"age": "birthday"}: that field = whole years from the date field (epoch ms or yyyy-MM-dd) to today.
//   created  add: the token createTime is filled with when absent (default "$now"), e.g. "$millis".
//   each     add: {"tid": "userIds"} stores each posted object once per element of that posted array, under "tid";
//            {"tid": {"collection": "scoreClasses", "posted": "cid", "list": "users", "pick": "id"}}: once per
//            element ("pick": its field) of the array "list" of the record of that collection whose id is posted.
//   aggregate list/detail: {"by": "tid", "sum": {"fen": "fen"}, "count": "times", "copy": {"userName": "userName"},
//            "sort": "-fen"}: the records passing the filters become one row per value of "by" (a "bucket": "month":
//            per month of that date field, the key being the month's first day in epoch ms); "keys": {"collection":
//            "divideoTypes", "field": "type"} makes the groups that collection's records instead (all, in order; "unwind",
//            "where" as here; "list"/"pick": a key record stands for the values of its array). "unwind": "users":
//            each record counts once per element of that array (an object's fields laid over it). Filters (also in
//            a sum/count spec): "where" ("$q.KEY": a posted value), "within" {"createTime": "month"} (day/week/month
//            of now; "month-1": the one before), "between" {"createTime": ["createTime", "endTime"]} (posted dates,
//            the end's day included), "in" {"tid": source as in "each"}. Row fields: "copy" (a field of the key
//            record, else of the group's first; "$key", "$q.KEY" and tokens); "sum" {"out": "field"} or {"out":
//            {"field": f, filters, "all": true (over every group's records)}}; "count" "out" or {"out": {filters}};
//            "items" {"users": {nested aggregate of the group's records}} (with "collection": c and "on": f, of the
//            records of c passing the route's filters whose f is the group's key); "avg" {"score": "score"} (the
//            rounded mean); "size" {"count": "users"} (array length);
//            "per" {"averFen": "sumFen"} (divided by the key's values, 1 decimal); "flag" {"hasClick": "sumNum"}
//            ("1" when above 0, else "0"); "text" {"myRecord": "本月得分{myNum}次"}; "percent" {"perce": "fen"}
//            ("40%" of the total over the rows); "sort" orders the rows.
//   append   edit: {"confirmIds": "$user.userId"} adds that value to the field's comma-separated text unless it holds it.
//   not      list/count/group filters: {"confirmIds": "$user.userId"} leaves out records whose field (a list) holds it.
//   only     likewise {"roleIds": "$user.roles.roleId"}: a record holding that field passes only when it holds the value.
//   mark     {"owner": {"if": {"userId": "$user.userId"}, "then": true, "else": false}}: objects of the reply's data
//            (any depth) holding the "if" fields get that field = then/else by whether they match (tokens allowed).
//   format   {"title": "{userName}的{applyName}申请"}: likewise, objects holding the named fields get the text ("{f}": f's value).
//   spawn    add: [{"collection": c, "each": "userIds", "as": "userId", "copy": {"workId": "parentId"}, ...add options}]
//            also adds to c one record per id in the new record's "each" field, with "as" = the id and the copied fields.
//   missMsg  edit: the msg of the 400004 answer when no record matches (default "记录不存在").
//   calc     add/list/detail (an include entry may carry its own calc and join): {"score": {"sum": ["prepareList"], "field": "score"}} fields computed from the record (sum, map, time, format, week: see Route.calc).
//   also     add: [{"collection": "notices", "set": {...}}] adds a record built from the stored one to each collection; with "into": "users"
//            and "where": {"id": "$rec.gid"}, to that array of the matching records instead (see Route.also).
//   join/fill "on": "a,b" with "by": "a,b" match on every pair; "lists": true matches "1,2," text; fill "on": "list.f" takes f of each element.
// Tokens (string values in where/set/defaults/into): "$now" (yyyy-MM-dd HH:mm:ss), "$today"
// (yyyy-MM-dd), "$year" (yyyy), "$weekday" (星期四), "$millis" (epoch ms), "$user.FIELD" (that field of the caller's
// record in the "users" collection, found by the userId kept with the reqno; "$user.roles.roleId": a path, taking an array's first element), in set/defaults
// "$rec.a.b" (that field of the record being written, e.g. of a posted nested object); an array
// value resolves each element. Other values are taken as written.
// Actions:
//   login   {"path": "/user/login", "action": "login", "users": "users", "menus": "menus"}
//           Body {"phone": ..., "password": MD5 hex}; matches a record of the users collection by
//           phone and password (hex compared ignoring case), issues a fresh random reqno and answers
//           data = that record without "password", plus "reqno" and "menus" (every record of the
//           menus collection, in order). Otherwise code 400001 "账号或密码错误".
//   add     {"path": "/notice/add", "action": "add", "collection": "notices",
//            "set": {"status": 0}, "defaults": {"type": 1}}
//           Inserts the posted object (a posted array: each element) with a new id; createTime
//           ($now) and userId ($user.userId) are filled when absent or empty; then "defaults" fill
//           absent or empty fields and "set" overwrites fields (both take tokens). "join": [{"from":
//           "users", "on": "userId", "key": "tid", "copy": {"userName": "userName"}}] then fills absent
//           fields from the record of "from" whose "on" equals the new record's "key" (add and save).
//           "map" renames posted keys to record fields ({"msg": "content"}). "lookup":
//           {"replyerName": {"collection": "users", "key": "replyerId", "by": "userId", "field":
//           "userName"}} then copies that field of the record whose "by" equals the new record's "key".
//           "copyFrom": {"itemId": {"collection": "items", "idField": "id", "fields": ["content"]}}
//           first copies those fields (when absent) from the record that the posted itemId names.
//   edit    {"path": "/work/finish", "action": "edit", "collection": "works", "set": {"status": 2}}
//           (a posted array: each element) Merges the posted fields into the record whose idField equals the posted idKey, then
//           applies "set" (e.g. {"updateTime": "$now"}; a null removes the field). "map" renames posted keys as they are merged. Without a posted id,
//           a route with "where" edits the first record passing where and the posted filters (as list), e.g. the caller's
//           own users record. With "match": true, "set" is applied to every record passing where and
//           the posted filters (as list); data = how many.
//   save    {"path": "/recruitActivity/addOrEdit", "action": "save", "collection": "recruits"}
//           edit when the posted id names a record, else add.
//   delete  {"path": "/del/user", "action": "delete", "collection": "users", "idField": "userId"}
//           Removes the record with the posted id (object key, bare value, or an array of ids); with
//           "match": true, every record passing where and the posted filters (as list).
//   detail  {"path": "/work/detail", "action": "detail", "collection": "works"}
//           The record with the posted id; without an id, the first record passing where and the
//           posted filters, e.g. {"path": "/user/me", "action": "detail", "collection": "users",
//           "idField": "userId", "where": {"userId": "$user.userId"}, "hide": ["password"]}.
//   list    {"path": "/work/list", "action": "list", "collection": "works", "ignore": ["date"],
//            "map": {"keyword": "title"}, "like": ["keyword"], "sort": "-createTime",
//            "shape": "page", "pageKeys": {"records": "list", "pages": ""}}
//           Filters: "where", then each posted key with a non-empty primitive value, except
//           current/size/page/pageSize and the "ignore" keys, renamed by "map" (posted key -> record
//           field); an unmapped key filters only if some record of the collection has that field.
//           A posted object value ({"condition": {"articleType": 2}}) filters by its own keys.
//           "sameDay": ["time"]: that posted key (epoch ms) matches a record field (epoch ms or
//           date text) of the same local day.
//           Values match as text (5 == "5"); an array field matches if an element matches; keys in
//           "like" match by substring. "sort": field, "-field" descending (numbers numerically).
//           Paging: page = current|page (from 1, default 1), size = size|pageSize (default: the
//           route's "size", else all).
//           "shape": "array" (default; data = the page's records) or "page": data = {"records": [...],
//           "total": n, "current": c, "size": s, "pages": p}; "pageKeys" renames those five keys,
//           "" drops one. "unwrap": ["condition"]: the fields of those posted objects filter too.
//           "all": {"issueType": 0}: that posted value means no filter. "dates": ["solicitudeDate"]:
//           those posted values (epoch ms or date text) match records of the same local day.
//           "join": {"rplys": {"collection": "replies", "on": "circleId"}}: each returned record (also
//           of detail) gets field rplys = the records of that collection whose "on" field equals its
//           id, after the elements the record already holds there.
//           A posted array of objects lists the records passing any of them (paging
//           from the first).
//           "todayCount": {"currDayNum": "createTime"} adds how many of the filtered
//           records have that field (epoch ms or date text) on today's date.
//   count   {"path": "/notice/getNotifyCount", "action": "count", "collection": "notices",
//            "bare": "type", "where": {"read": false}}   data = number of records passing the list
//           filters; with "countKey": "total" data = {"total": n}.
//   group   {"path": "/statistics/leave", "action": "group", "collection": "leaves", "by": "type",
//            "nameKey": "name", "countKey": "count"}   data = [{"name": value, "count": n}, ...]
//           over the records passing the list filters, in first-seen order. With "outer": "f"
//           (and "outerKey", "itemsKey"): [{outerKey: value of f, itemsKey: [the groups of the
//           records with that value]}, ...].
//           "groupList": "list" adds each group's records; "groupsKey": "itemList" answers
//           data = {<each "totals" key>: count of the records matching its fields (an array value:
//           any of), "itemList": [the groups]}, e.g. "totals": {"all": {}, "paid": {"pay": "1"}}.
//   sum     {"action": "sum", "collection": "works", "field": "hours"}   data = the sum of that
//           field over the records passing the list filters.
//   compose (or parts) {"path": "/x/both", "action": "compose", "parts": {"list": {"action": "list", "collection": "a"},
//            "name": {"action": "detail", "collection": "users", "idField": "userId", "field": "userName"}}}
//           data = {"list": <that part's data>, "name": ...}: each part is a route entry (no path; default collection the route's) run on
//           the same request (a part's action defaults to list); "field" takes one field of a part's object data.
//   qntoken {"path": "/qntoken", "action": "qntoken"}   data = {"uptoken": random token,
//           "qn_domain_link": "<url()>/files/"}.
//   upload  {"path": "/upload", "action": "upload"}   multipart/form-data with fields key, token
//           and file part "file"; a token that qntoken did not issue is refused (HTTP 401 {"error": ...});
//           stores the bytes under key (no key: the hash is the key) and answers plain {"key": key,
//           "hash": sha1 hex}, no envelope.
//   file    {"path": "/files/", "action": "file"}   GET or POST /files/<key>: the stored bytes, or 404.
//           The files of the data folder's files/ are there from the start, under their names.
// Stored text that starts with "$url/" is answered with the server's address (for file URLs).
//
// JAVA API: StubServer.start(port) (0 = free port), url() ("http://127.0.0.1:PORT"), port(),
// stop(), store() (Store.list("users") gives copies of the records as Gson JsonObjects), and
// main(args): starts on args[0] (default 0) and prints the URL.
package stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    public static StubServer start(int port) throws IOException {
        return start(port, System.getProperty("stubserver.data", "stubs/server/data"));
    }

    public static StubServer start(int port, String dataDir) throws IOException {
        Store store = Store.load(new File(dataDir));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        StubServer s = new StubServer(http, pool, store);
        http.createContext("/", s::handle);
        http.setExecutor(pool);
        http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            byte[] body = readAll(ex.getRequestBody());
            Map.Entry<String, com.google.gson.JsonObject> route = null;
            synchronized (store) {
                for (Map.Entry<String, com.google.gson.JsonObject> e : store.routes.entrySet()) {
                    String p = e.getKey();
                    if (p.equals(path) || (p.endsWith("/") && path.startsWith(p) && (route == null || p.length() > route.getKey().length()))) {
                        route = e;
                        if (p.equals(path)) {
                            break;
                        }
                    }
                }
                reply = route == null ? null : Route.handle(this, route.getValue(), path,
                        ex.getRequestHeaders().getFirst("reqno"), ex.getRequestHeaders().getFirst("Content-Type"), body);
            }
            if (reply == null) {
                System.err.println("stubserver: no route for " + path);
                reply = new Reply(404, "application/json; charset=utf-8", Route.fail(404, "stubserver: no route for " + path).toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "application/json; charset=utf-8", Route.fail(500, "stubserver: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The parts of a multipart/form-data body by field name (file parts too), as raw bytes. */
    static Map<String, byte[]> multipart(String type, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String all = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("\r\n--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\"").matcher(part);
            if (end >= 0 && m.find() && m.start() < end) {
                parts.put(m.group(1), part.substring(end + 4).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** One HTTP answer. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply json(JsonElement e) {
            return new Reply(200, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
