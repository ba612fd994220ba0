/*
 * Stand-in for the app's backend REST API (the real host can't be had here): a small HTTP server on
 * loopback with in-memory data, serving only endpoints the app calls and doing their work from the
 * request. Accounts are created and signed in with a PHPSESSID session cookie; the library folders,
 * their counts, bonus questions, user-agreement status, A/B buckets, analytics posts and notifications
 * (listed, acknowledged, deleted, marked seen) and document unlocks (each spends one of the user's
 * unlocks, none unless granted) are kept per user; asked questions are stored, found
 * again by id and searched by text; textbooks added here are listed as related to the questions and
 * documents they were related to. Start it with
 * start(), point the app at url() through the system property mitevel.api.url (ApiHosts), stop it
 * with stop(). README, "Stand-ins".
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {
    /** One route: method, path pattern (groups are path parameters) and its handler. */
    private interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A finite server-sent-events response: one "data:" event per entry. */
    private static final class Events {
        final List<String> data;

        Events(List<String> data) {
            this.data = data;
        }
    }

    /** A parsed request: path parameters, query and body fields, and the signed-in user if any. */
    public static final class Request {
        public final String method;
        public final String path;
        public final List<String> params = new ArrayList<>();
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final JsonObject json;
        public final User user;
        String newSession;

        Request(String method, String path, Map<String, String> query, Map<String, String> form, JsonObject json, User user) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.json = json;
            this.user = user;
        }

        /** A body field, from a form body or a JSON body. */
        public String field(String name) {
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }
    }

    /** An HTTP status with an error body in the app's error shape ({"error": {"message": ...}}). */
    public static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static final class User {
        public final String userId;
        public final String email;
        public String username;
        final String password;
        public String school = "";
        public int bonusQuestions;
        public final Map<String, Integer> buckets = new HashMap<>();
        public final List<Map<String, Object>> folders = new ArrayList<>();
        public long acceptedAgreement;
        public final List<Map<String, Object>> notifications = new ArrayList<>();
        public int unlocksRemaining;
        public final Map<Long, String> unlockedDocuments = new LinkedHashMap<>();

        User(String userId, String email, String username, String password) {
            this.userId = userId;
            this.email = email;
            this.username = username;
            this.password = password;
        }
    }

    private static final Gson GSON = new Gson();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<Long, Map<String, Object>> questions = new LinkedHashMap<>();
    private final Map<String, String> aiAnswers = new LinkedHashMap<>();
    private final Map<Long, String> courses = new HashMap<>();
    private final Map<Long, String> schools = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> textbooks = new LinkedHashMap<>();
    /** Textbook ids by the content they are related to: "question/<id>" or "document/<id>". */
    private final Map<String, List<Long>> relatedTextbooks = new HashMap<>();
    private final List<Map<String, String>> analytics = Collections.synchronizedList(new ArrayList<>());
    private final List<Object[]> routes = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    /** The lowest app version that may run without a forced update. */
    private volatile String minimumVersion = "0";
    /** The user agreement in force; users who have not accepted it are asked to. */
    private volatile long agreementId = 1;
    private HttpServer server;

    public BackendStandIn() {
        route("GET", "/api/v1/users/details/", r -> details(signedIn(r)));
        route("POST", "/api/v1/users/details/", r -> {
            User u = signedIn(r);
            String username = r.field("username");
            if (username != null) {
                if (username.trim().isEmpty()) throw new Failure(400, "The username can't be empty");
                for (User other : usersById.values()) {
                    if (other != u && other.username.equalsIgnoreCase(username)) throw new Failure(409, "This username is taken");
                }
                u.username = username;
            }
            if (r.field("school") != null) u.school = r.field("school");
            return details(u);
        });
        route("POST", "/api/v1/users/", this::createAccount);
        route("POST", "/api/v2/oauth/token/(?:enterprise/)?", this::signIn);
        route("GET", "/api/v1/users/([^/]+)/library/folders/", r -> {
            User u = owner(r);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("next", null);
            Map<String, Object> metadata = new LinkedHashMap<>();
            metadata.put("archived_count", 0);
            metadata.put("content_count", 0);
            body.put("metadata", metadata);
            body.put("rows", u.folders);
            return body;
        });
        route("POST", "/api/v1/users/([^/]+)/library/folder/course/(\\d+)/", r -> {
            User u = owner(r);
            long courseId = Long.parseLong(r.params.get(1));
            for (Map<String, Object> f : u.folders) {
                if (Long.valueOf(courseId).equals(f.get("library_folder_id"))) return f;
            }
            Map<String, Object> folder = new LinkedHashMap<>();
            folder.put("library_folder_id", courseId);
            folder.put("user_id", u.userId);
            folder.put("name", courses.getOrDefault(courseId, "Course " + courseId));
            folder.put("content_count", 0);
            folder.put("archived_count", 0);
            folder.put("archived", false);
            u.folders.add(folder);
            return folder;
        });
        route("GET", "/api/v1/users/([^/]+)/library/(?:folders/)?count/", r -> {
            User u = owner(r);
            int documents = 0;
            for (Map<String, Object> f : u.folders) documents += ((Number) f.get("content_count")).intValue();
            int asked = 0;
            for (Map<String, Object> q : questions.values()) if (u.userId.equals(q.get("userId"))) asked++;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("documentsCount", documents);
            body.put("questionsCount", asked);
            return body;
        });
        route("GET", "/api/v1/users/bonus-questions/", r -> {
            User u = signedIn(r);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("bonusQuestionsCount", u.bonusQuestions);
            body.put("bonusQuestionsTimeRemaining", 0);
            body.put("expiringQuestions", 0);
            return body;
        });
        route("GET", "/api/v1/mobile/update/android/([^/]+)/", r -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("update_required", compareVersions(r.params.get(0), minimumVersion) < 0);
            return body;
        });
        route("GET", "/api/v1/account-service/user-agreement-status/", r -> {
            User u = signedIn(r);
            if (u.acceptedAgreement >= agreementId) throw new Failure(404, "No agreement to show");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("agreementId", agreementId);
            body.put("enforceDate", "2026-01-01");
            body.put("shouldEnforce", true);
            return body;
        });
        route("(?:PUT|POST)", "/api/v1/account-service/user-agreement-(accepted|viewed)/(\\d+)/", r -> {
            User u = signedIn(r);
            long id = Long.parseLong(r.params.get(1));
            if (id != agreementId) throw new Failure(404, "Unknown agreement");
            if (r.params.get(0).equals("accepted")) u.acceptedAgreement = id;
            return Collections.emptyMap();
        });
        route("GET", "/api/v1/peek_ab_bucket_value/([^/]+)/", r -> {
            Integer bucket = signedIn(r).buckets.get(r.params.get(0));
            if (bucket == null) throw new Failure(404, "No bucket for " + r.params.get(0));
            return Collections.singletonMap("bucket", bucket);
        });
        route("POST", "/api/v1/ab_bucket/([^/]+)/(\\d+)/", r -> {
            signedIn(r).buckets.put(r.params.get(0), Integer.parseInt(r.params.get(1)));
            return Collections.emptyMap();
        });
        route("POST", "/api/v1/(tracker/device/android/opens|tracker/device/page-view|mobile/appsflyer_id)/", r -> {
            Map<String, String> event = new LinkedHashMap<>(r.form);
            event.put("event", r.params.get(0));
            analytics.add(event);
            return Collections.emptyMap();
        });
        route("GET", "/api/v1/schools/", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map.Entry<Long, String> e : schools.entrySet()) {
                if (!matches(e.getValue(), r.query.get("q"))) continue;
                Map<String, Object> school = new LinkedHashMap<>();
                school.put("schoolId", e.getKey());
                school.put("schoolName", e.getValue());
                found.add(school);
            }
            return found;
        });
        route("GET", "/api/v1/users/notifications/", r -> {
            User u = signedIn(r);
            String before = r.query.get("before"), since = r.query.get("since"), id = r.query.get("id");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> n : u.notifications) {
                long created = (Long) n.get("created_millis");
                if (before != null && created >= Long.parseLong(before)) continue;
                if (since != null && created <= Long.parseLong(since)) continue;
                if (id != null && before == null && since == null && !n.get("notification_id").equals(Long.parseLong(id))) continue;
                found.add(0, n);
            }
            return found;
        });
        route("POST", "/api/v1/users/notifications/(\\d+)/acknowledge/", r -> {
            notification(r).put("acknowledged", Instant.now().toString());
            return Collections.emptyMap();
        });
        route("DELETE", "/api/v1/users/notifications/(\\d+)/", r -> {
            signedIn(r).notifications.remove(notification(r));
            return Collections.emptyMap();
        });
        route("POST", "/api/v1/users/notifications/seen/", r -> {
            String seen = Instant.now().toString();
            for (Map<String, Object> n : signedIn(r).notifications) if ("".equals(n.get("seen"))) n.put("seen", seen);
            return Collections.emptyMap();
        });
        route("POST", "/api/v1/users/unlocks/content/document/id/(\\d+)/", r -> {
            User u = signedIn(r);
            long id = Long.parseLong(r.params.get(0));
            // A document already unlocked stays unlocked without spending another unlock
            if (!u.unlockedDocuments.containsKey(id)) {
                if (u.unlocksRemaining <= 0) throw new Failure(403, "No unlocks remaining");
                u.unlocksRemaining--;
                u.unlockedDocuments.put(id, Instant.now().toString());
            }
            return Collections.emptyMap();
        });
        route("POST", "/api/v1/questions/", r -> {
            User u = signedIn(r);
            String text = r.field("question") != null ? r.field("question") : r.field("text");
            if (text == null || text.trim().isEmpty()) throw new Failure(400, "A question needs text");
            long id = ids.incrementAndGet();
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("id", id);
            q.put("userId", u.userId);
            q.put("title", text);
            q.put("text", text);
            q.put("subject", r.field("subject"));
            questions.put(id, q);
            return q;
        });
        route("GET", "/api/v1/questions/(\\d+)/", r -> {
            Map<String, Object> q = questions.get(Long.parseLong(r.params.get(0)));
            if (q == null) throw new Failure(404, "Question not found");
            return q;
        });
        route("GET", "/api/v1/questions/([^/]+)/related-textbooks/", r -> related("question/" + r.params.get(0)));
        route("GET", "/api/v1/documents/([^/]+)/related-textbooks/", r ->
                Collections.singletonMap("textbooks", related("document/" + r.params.get(0))));
        route("GET", "/api/v3/parse-is-question/", r -> {
            String q = r.query.get("query") == null ? "" : r.query.get("query").trim().toLowerCase(Locale.ROOT);
            return Collections.singletonMap("isQuestionQuery", q.endsWith("?") || q.matches("(how|what|why|when|where|who|which|is|are|does|do|can)\\b.*"));
        });
        route("GET", "/api/v3/search/answer/ai/", r -> {
            // The AI answer as server-sent events: the taught answer whose question matches, a word a
            // chunk in OpenAI's delta shape; "unknown" when none does.
            String answer = "unknown";
            for (Map.Entry<String, String> e : aiAnswers.entrySet()) {
                if (matches(e.getKey(), r.query.get("query"))) answer = e.getValue();
            }
            List<String> events = new ArrayList<>();
            for (String word : answer.split("(?<= )")) {
                events.add(GSON.toJson(Collections.singletonMap("choices", Collections.singletonList(
                        Collections.singletonMap("delta", Collections.singletonMap("content", word))))));
            }
            return new Events(events);
        });
        route("POST", "/api/v2/search/", r -> {
            String text = r.field("query") != null ? r.field("query") : r.field("q");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> q : questions.values()) {
                if (matches(String.valueOf(q.get("text")), text)) found.add(q);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("results", found);
            body.put("total", found.size());
            // falcon's page: the slice from offset, the total, the search's id and key, and counts by type.
            int offset = r.field("offset") != null ? Integer.parseInt(r.field("offset")) : 0;
            int limit = r.field("limit") != null ? Integer.parseInt(r.field("limit")) : 20;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> q : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("contentId", q.get("id"));
                item.put("title", q.get("title"));
                item.put("text", q.get("text"));
                item.put("type", "question");
                items.add(item);
            }
            body.put("items", items);
            body.put("totalResults", found.size());
            body.put("query", text);
            body.put("searchId", r.field("searchId") != null ? Long.parseLong(r.field("searchId")) : ids.incrementAndGet());
            body.put("searchKey", UUID.randomUUID().toString());
            body.put("availableContents", Collections.singletonList(Map.of("name", "type", "counts", Map.of("question", found.size()))));
            return body;
        });
        // search part: answer-card ratings (a tutor's card or the AI answer's), kept by the search's id
        route("POST", "/api/v1/(answer_card|openai_answer_card)/(\\d+)/rate/", r -> {
            JsonObject rating = r.json != null && r.json.has("rating") ? r.json.getAsJsonObject("rating") : null;
            if (rating == null || !rating.has("ratingValue")) throw new Failure(400, "A rating needs a value");
            Map<String, String> stored = new LinkedHashMap<>();
            stored.put("card", r.params.get(0));
            stored.put("searchId", r.params.get(1));
            stored.put("rating", rating.get("ratingValue").getAsString());
            answerCardRatings.add(stored);
            return Collections.emptyMap();
        });
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Object[]{Pattern.compile(method), Pattern.compile(path), handler});
    }

    /** Starts the server on a free loopback port. */
    public BackendStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The base URL to put in mitevel.api.url, e.g. http://127.0.0.1:43211 */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void setMinimumVersion(String version) {
        minimumVersion = version;
    }

    public void publishAgreement(long id) {
        agreementId = id;
    }

    /** Teaches the AI-answer endpoint an answer for queries that match the question. */
    public synchronized void teachAiAnswer(String question, String answer) {
        aiAnswers.put(question, answer);
    }

    public synchronized void addSchool(long id, String name) {
        schools.put(id, name);
    }

    public synchronized void addCourse(long id, String name) {
        courses.put(id, name);
    }

    /** Stores a textbook in the shape the app reads (fields it was not given are left empty). */
    public synchronized void addTextbook(long textbookId, String title, String author, String coverUrl, String isbn) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("author", author);
        t.put("categories", new ArrayList<>());
        t.put("cover_url", coverUrl);
        t.put("edition", "");
        t.put("edition_name", "");
        t.put("is_authored", false);
        t.put("is_featured", false);
        t.put("isbn", isbn);
        t.put("isbns", Collections.singletonList(isbn));
        t.put("publisher", "");
        t.put("release_state_id", 0);
        t.put("sections", new ArrayList<>());
        t.put("textbook_code", "");
        t.put("textbook_id", textbookId);
        t.put("title", title);
        t.put("uq_category_id", 0);
        t.put("url", "");
        textbooks.put(textbookId, t);
    }

    /** Relates a stored textbook to a question or a document (contentType "question" or "document"). */
    public synchronized void relateTextbook(long textbookId, String contentType, String contentId) {
        if (!textbooks.containsKey(textbookId)) throw new IllegalArgumentException("No textbook " + textbookId);
        List<Long> related = relatedTextbooks.computeIfAbsent(contentType + "/" + contentId, k -> new ArrayList<>());
        if (!related.contains(textbookId)) related.add(textbookId);
    }

    public synchronized void grantBonusQuestions(String userId, int count) {
        usersById.get(userId).bonusQuestions += count;
    }

    public synchronized User user(String email) {
        for (User u : usersById.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** Sends the user a notification (newest last) and returns its id. */
    public synchronized long notify(String userId, String type, String title) {
        long id = ids.incrementAndGet(), now = System.currentTimeMillis();
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("notification_id", id);
        n.put("user_id", userId);
        n.put("notification_type", type);
        n.put("notification_category", "general");
        n.put("title", title);
        n.put("action_type", null);
        n.put("action_data", null);
        n.put("action_params", Collections.emptyMap());
        n.put("notification_date", Instant.ofEpochMilli(now).toString());
        n.put("created", Instant.ofEpochMilli(now).toString());
        n.put("created_millis", now);
        n.put("seen", "");
        n.put("acknowledged", "");
        usersById.get(userId).notifications.add(n);
        return id;
    }

    public List<Map<String, String>> analyticsEvents() {
        return new ArrayList<>(analytics);
    }

    private Object createAccount(Request r) throws Failure {
        String email = r.field("email");
        String password = r.field("password");
        if (email == null || !email.contains("@")) throw new Failure(400, "A valid email is required");
        if (password == null || password.length() < 6) throw new Failure(400, "The password must have at least 6 characters");
        if (user(email) != null) throw new Failure(409, "An account with this email already exists");
        String username = r.field("username") != null ? r.field("username") : email.substring(0, email.indexOf('@'));
        User u = new User(String.valueOf(ids.incrementAndGet()), email, username, password);
        usersById.put(u.userId, u);
        r.newSession = openSession(u);
        return details(u);
    }

    private Object signIn(Request r) throws Failure {
        User u = user(String.valueOf(r.field("username")));
        if (u == null || !u.password.equals(r.field("password"))) throw new Failure(401, "Invalid email or password");
        r.newSession = openSession(u);
        return Collections.singletonMap("access_token", r.newSession);
    }

    private String openSession(User u) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, u.userId);
        return session;
    }

    private static Map<String, Object> details(User u) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("user_id", u.userId);
        body.put("email", u.email);
        body.put("username", u.username);
        body.put("school", u.school);
        body.put("need_real_username", false);
        body.put("is_paused", false);
        body.put("can_pause", false);
        body.put("is_subscription_in_dunning", false);
        body.put("premier", false);
        body.put("profile_photo", "");
        body.put("unlocks_remaining", u.unlocksRemaining);
        body.put("tutor_questions_remaining", 0);
        body.put("has_valid_credit_card", false);
        body.put("is_google_play_subscriber", false);
        body.put("is_ios_subscriber", false);
        return body;
    }

    private static User signedIn(Request r) throws Failure {
        if (r.user == null) throw new Failure(401, "Not signed in");
        return r.user;
    }

    /** The signed-in user, who must be the one the path names. */
    private static User owner(Request r) throws Failure {
        User u = signedIn(r);
        if (!u.userId.equals(r.params.get(0))) throw new Failure(403, "Not your library");
        return u;
    }

    /** The stored textbooks related to the content, in the order they were related; empty when none are. */
    private List<Map<String, Object>> related(String content) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Long id : relatedTextbooks.getOrDefault(content, Collections.emptyList())) found.add(textbooks.get(id));
        return found;
    }

    /** The signed-in user's notification the path names. */
    private static Map<String, Object> notification(Request r) throws Failure {
        for (Map<String, Object> n : signedIn(r).notifications) {
            if (n.get("notification_id").equals(Long.parseLong(r.params.get(0)))) return n;
        }
        throw new Failure(404, "Notification not found");
    }

    private static boolean matches(String text, String query) {
        if (query == null || query.trim().isEmpty()) return false;
        String t = text.toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).split("\\W+")) {
            if (!word.isEmpty() && !t.contains(word)) return false;
        }
        return true;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> decode(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        String newSession = null;
        try {
            byte[] raw;
            try (InputStream in = exchange.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String text = new String(raw, StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = type.contains("x-www-form-urlencoded") ? decode(text) : new LinkedHashMap<>();
            JsonObject json = null;
            if (type.contains("json") && !text.isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) json = e.getAsJsonObject();
            }
            User user = null;
            String cookies = exchange.getRequestHeaders().getFirst("Cookie");
            synchronized (this) {
                if (cookies != null) {
                    for (String c : cookies.split(";\\s*")) {
                        if (c.startsWith("PHPSESSID=")) user = usersById.get(sessions.get(c.substring(10)));
                    }
                }
                Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                        decode(exchange.getRequestURI().getRawQuery()), form, json, user);
                body = dispatch(request);
                newSession = request.newSession;
            }
        } catch (Failure f) {
            status = f.status;
            body = Collections.singletonMap("error", Collections.singletonMap("message", f.getMessage()));
        } catch (Exception e) {
            status = 500;
            body = Collections.singletonMap("error", Collections.singletonMap("message", String.valueOf(e)));
        }
        if (body instanceof Events) {
            StringBuilder stream = new StringBuilder();
            for (String data : ((Events) body).data) stream.append("data: ").append(data).append("\n\n");
            byte[] out = stream.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        if (newSession != null) exchange.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + newSession + "; Path=/");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(Request request) throws Exception {
        for (Object[] route : routes) {
            if (!((Pattern) route[0]).matcher(request.method).matches()) continue;
            Matcher m = ((Pattern) route[1]).matcher(request.path);
            if (!m.matches()) continue;
            for (int i = 1; i <= m.groupCount(); i++) request.params.add(m.group(i));
            return ((Handler) route[2]).handle(request);
        }
        throw new Failure(404, "No endpoint " + request.method + " " + request.path);
    }

    /** Runs the stand-in alone: prints its URL and serves until stopped. */
    // search part
    private final List<Map<String, String>> answerCardRatings = Collections.synchronizedList(new ArrayList<>());

    /** The answer-card ratings posted so far: card ("answer_card" or "openai_answer_card"), searchId, rating. */
    public List<Map<String, String>> answerCardRatings() {
        return new ArrayList<>(answerCardRatings);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn().start();
        System.out.println(backend.url());
    }
}
