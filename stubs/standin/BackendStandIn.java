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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {
    /** One route: method, path pattern (groups are path parameters) and its handler. */
    private interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A finite server-sent-events response: one "data:" event per entry, each sent pauseMillis after the one before. */
    private static final class Events {
        final List<String> data;
        final long pauseMillis;

        Events(List<String> data) {
            this(data, 0);
        }

        Events(List<String> data, long pauseMillis) {
            this.data = data;
            this.pauseMillis = pauseMillis;
        }
    }

    /** A response sent as these bytes with this content type. */
    private static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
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
        /** The file parts of a multipart body by field name (its other parts are in form). */
        public final Map<String, byte[]> files = new HashMap<>();
        String newSession;
        /** The reply's HTTP status: 200 unless the handler sets another (201 for a created question). */
        int status = 200;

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
        /** The documents the user opened, each with when it was last opened (the latest last). */
        public final Map<Long, String> viewedDocuments = new LinkedHashMap<>();
        public boolean premier;
        /** When a paused Premier subscription resumes (the app's date format), null while it runs. */
        public String resumeDate;
        /** account part: the uploaded profile photo and the address it is served at, the AI question-sharing consent, a disabled account */
        public byte[] photo;
        public String profilePhoto = "";
        public String chatConsent;
        public boolean disabled;
        /** From when the subscriber may pause again (the app's date format): a month after a resume, null before any. */
        public String nextPauseDate;
        /** The Premier subscription: when it began (its purchase; Premier set by hand begins with the account), its billing period, and the seconds its pauses moved its renewals on. */
        public java.time.ZonedDateTime subscribedAt = java.time.ZonedDateTime.now();
        public String subscriptionPeriod = "P1M";
        public long pausedSeconds;
        /** Premier came from a store purchase this backend processed (googlePlayPurchase), not set by hand. */
        public boolean googlePlaySubscriber;

        User(String userId, String email, String username, String password) {
            this.userId = userId;
            this.email = email;
            this.username = username;
            this.password = password;
        }
    }

    private static final Gson GSON = new Gson();

    /** The date format of the app's dates (a new one each time: SimpleDateFormat is not thread-safe). */
    private static java.text.SimpleDateFormat appDateFormat() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    }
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
    /** docs: documents by id. */
    private final Map<Long, Map<String, Object>> documents = new LinkedHashMap<>();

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
            // account part: a profile photo comes as a multipart upload, whose answer the app reads as the details inside
            // a <textarea> (UserInfo.parseFromHTMLText)
            if (r.files.containsKey("profile_photo")) {
                u.photo = r.files.get("profile_photo");
                u.profilePhoto = url() + "/files/profile/" + u.userId + "-" + ids.incrementAndGet() + ".jpg";
                return new Raw("text/html", ("<textarea>" + GSON.toJson(details(u)) + "</textarea>").getBytes(StandardCharsets.UTF_8));
            }
            return details(u);
        });
        route("GET", "/files/profile/(\\d+)-\\d+\\.jpg", r -> {
            User u = usersById.get(r.params.get(0));
            if (u == null || u.photo == null) throw new Failure(404, "No photo");
            return new Raw("image/jpeg", u.photo);
        });
        route("POST", "/api/v1/users/consent/", r -> {
            User u = signedIn(r);
            String consent = r.field("user_chat_consent");
            if (!"allow".equals(consent) && !"deny".equals(consent)) throw new Failure(400, "Bad Request, Invalid params");
            u.chatConsent = consent;
            return details(u);
        });
        // The account is disabled: its sessions end and signing in is refused from then on
        route("POST", "/api/v1/user/disable-account/", r -> {
            User u = signedIn(r);
            u.disabled = true;
            sessions.values().removeIf(u.userId::equals);
            return Collections.singletonMap("isDisabled", true);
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
            // the course the folder is for (the app keeps it as the folder's real course id) and when it was made
            folder.put("folder_type_id", courseId);
            folder.put("last_modified_on", appDateFormat().format(new java.util.Date()));
            folder.put("content_count", 0);
            folder.put("archived_count", 0);
            folder.put("archived", false);
            u.folders.add(folder);
            return folder;
        });
        // courses: archiving folders (POST, form folderIds[]) and unarchiving them (DELETE, query folderIds[])
        route("(POST|DELETE)", "/api/v1/users/([^/]+)/library/archive/", r -> {
            User u = owner(r);
            String ids = r.method.equals("POST") ? r.field("folderIds[]") : r.query.get("folderIds[]");
            List<String> folderIds = ids == null ? Collections.emptyList() : java.util.Arrays.asList(ids.split(","));
            for (Map<String, Object> f : u.folders) {
                if (!folderIds.contains(String.valueOf(f.get("library_folder_id")))) continue;
                f.put("archived", r.method.equals("POST"));
                f.put("last_modified_on", appDateFormat().format(new java.util.Date()));
            }
            return Collections.emptyMap();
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
        // Tutor questions here never expire, as in the bonus-questions count above
        route("GET", "/api/v1/users/expiring-questions/", r -> {
            signedIn(r);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("expiringQuestions", 0);
            body.put("daysUntilExpiration", 0);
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
        // ask: the subject pickers' taxonomy (subjects, their families, the families' subjects)
        route("GET", "/api/v1/subject-taxonomy/", r -> subjectTaxonomy);
        // ask: the course pickers' search: stored courses whose name has the typed words (one created at a school only there)
        route("GET", "/api/v1/courses/search/", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map.Entry<Long, String> e : courses.entrySet()) {
                String at = courseSchools.get(e.getKey()), school = r.query.get("schoolId");
                if (at != null && school != null && !at.equals(school) || !matches(e.getValue(), r.query.get("q"))) continue;
                Map<String, Object> course = new LinkedHashMap<>();
                course.put("course_id", e.getKey());
                course.put("course_name", e.getValue());
                course.put("dept_acro", deptAcro(e.getValue()));
                course.put("course_num", courseNumber(e.getValue()));
                found.add(course);
            }
            return Collections.singletonMap("results", found);
        });
        // Schools near the device: the stand-in knows no places, so every school it holds counts as near
        route("GET", "/api/v1/schools/nearby/", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map.Entry<Long, String> e : schools.entrySet()) {
                Map<String, Object> location = new LinkedHashMap<>();
                location.put("country", "");
                location.put("subdivision", "");
                Map<String, Object> school = new LinkedHashMap<>();
                school.put("school_id", e.getKey());
                school.put("school_name", e.getValue());
                school.put("location", location);
                found.add(school);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("num_total_results_found", found.size());
            body.put("results", found);
            return body;
        });
        // Trending schools: those whose courses are in the most library folders, most first
        route("GET", "/api/v1/schools/trending/", r -> {
            Map<Long, Integer> folderCounts = new LinkedHashMap<>();
            for (User u : usersById.values()) {
                for (Map<String, Object> f : u.folders) {
                    String schoolId = courseSchools.get(((Number) f.get("folder_type_id")).longValue());
                    for (Long id : schools.keySet()) {
                        if (String.valueOf(id).equals(schoolId)) folderCounts.merge(id, 1, Integer::sum);
                    }
                }
            }
            List<Map.Entry<Long, Integer>> ranked = new ArrayList<>(folderCounts.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            List<Map<String, Object>> trending = new ArrayList<>();
            for (Map.Entry<Long, Integer> e : ranked) {
                Map<String, Object> school = new LinkedHashMap<>();
                school.put("id", e.getKey());
                school.put("label", schools.get(e.getKey()));
                school.put("country", "");
                school.put("state", "");
                trending.add(school);
            }
            return trending;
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
            String text = r.field("question") != null ? r.field("question") : r.field("text") != null ? r.field("text") : r.field("question[questionText]");
            if (text == null || text.trim().isEmpty()) throw new Failure(400, "A question needs text");
            long id = ids.incrementAndGet();
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("id", id);
            q.put("userId", u.userId);
            q.put("title", text);
            q.put("text", text);
            q.put("subject", r.field("subject") != null ? r.field("subject") : r.field("question[categoryId]"));
            q.put("question_id", id);
            q.put("askedAt", appDateFormat().format(new java.util.Date()));
            questions.put(id, q);
            r.status = 201;
            return q;
        });
        route("GET", "/api/v1/questions/(\\d+)/", r -> {
            Map<String, Object> q = questions.get(Long.parseLong(r.params.get(0)));
            if (q == null) throw new Failure(404, "Question not found");
            return questionView(q);
        });
        route("GET", "/api/v1/questions/([^/]+)/related-textbooks/", r -> related("question/" + r.params.get(0)));
        route("GET", "/api/v1/documents/([^/]+)/related-textbooks/", r ->
                Collections.singletonMap("textbooks", related("document/" + r.params.get(0))));
        // Suggestions as the user types: the titles of stored documents and questions that hold every word typed
        route("GET", "/api/v2/search/suggest/", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> d : documents.values()) suggestion(found, d.get("title"), "document", r.query.get("query"));
            for (Map<String, Object> q : questions.values()) suggestion(found, q.get("title"), "question", r.query.get("query"));
            return found;
        });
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
                if (matches(String.valueOf(q.get("text")), text) && searchFilters(r, q)) found.add(q);
            }
            // documents and courses, round 3: the stored documents the request's filters take (a course's all, with no query)
            for (Map<String, Object> d : documents.values()) {
                if ((matches(String.valueOf(d.get("title")), text) || (text == null || text.trim().isEmpty()) && courseFilter(r) != null) && searchFilters(r, d)) found.add(d);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("results", found);
            body.put("total", found.size());
            // falcon's page: the slice from offset, the total, the search's id and key, and counts by type.
            int offset = r.field("offset") != null ? Integer.parseInt(r.field("offset")) : 0;
            int limit = r.field("limit") != null ? Integer.parseInt(r.field("limit")) : 20;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> q : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
                if (q.containsKey("db_filename")) { items.add(documentResult(q)); continue; }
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
            body.put("availableContents", Collections.singletonList(Map.of("name", "type", "counts", searchCounts(found))));
            if (courseFilter(r) != null) body.put("meta", Collections.singletonMap("filters", Collections.singletonMap("course", courseMeta(courseFilter(r)))));
            return body;
        });
        // account part: the premier feature tour's pages for the request's platform and trigger
        route("POST", "/api/v1/mobile/premier-onboarding/", r -> {
            List<Map<String, Object>> pages = premierOnboardingPages.getOrDefault(
                    r.field("platform") + "/" + r.field("trigger"), Collections.emptyList());
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("active", !pages.isEmpty());
            body.put("pages", pages);
            return body;
        });
        // account part: a password reset e-mail for a known account (the app's json_response form)
        route("POST", "/api/v1/forgotPassword/", r -> {
            User u = user(String.valueOf(r.field("email")));
            if (u == null) throw new Failure(404, "No account with this email");
            passwordResets.add(u.email);
            return Collections.emptyMap();
        });
        // ask: a question's workflow is started by its asker and its lifecycle state and answer wait read back
        route("POST", "/api/v1/questions/(\\d+)/start-question-workflow/", r -> {
            Map<String, Object> q = askedQuestion(r);
            q.put("state", "WAIT_FOR_PAYMENT");
            return Collections.emptyMap();
        });
        route("GET", "/api/v1/questions/(\\d+)/question-lifecycle-state/", r -> {
            Map<String, Object> q = askedQuestion(r);
            if (!q.containsKey("state")) throw new Failure(409, "The question's workflow has not started");
            return lifecycleState(q);
        });
        route("GET", "/api/v1/questions/(\\d+)/time-to-answer-minutes/", r -> {
            askedQuestion(r);
            // Each question still waiting ahead of this one adds to the wait
            long waiting = questions.values().stream().filter(q -> "WAIT_FOR_ANSWER".equals(q.get("state"))).count();
            return Collections.singletonMap("minutes", 15 * (waiting + 1));
        });
        route("GET", "/api/v1/payments/client_token/", r -> {
            // A Braintree client token for the signed-in user (the app opens the Drop-in sheet with it)
            String token = UUID.randomUUID().toString();
            braintreeTokens.put(signedIn(r).userId, token);
            return Collections.singletonMap("clientToken", token);
        });
        route("POST", "/api/v1/payments/customer/([^/]*)/auth/", r -> {
            // A card payment for the asker's question: only a nonce the Drop-in sheet handed back (DropInClient), once
            Map<String, Object> q = questions.get(Long.parseLong(String.valueOf(r.field("questionId"))));
            if (q == null || !"question".equals(r.field("productType"))) throw new Failure(404, "Question not found");
            if (!signedIn(r).userId.equals(q.get("userId"))) throw new Failure(403, "Not your question");
            if (!com.braintreepayments.api.DropInClient.delivered(r.field("nonce"))) throw new Failure(400, "Payment method not found");
            if (q.containsKey("paid") || !spentNonces.add(r.field("nonce"))) throw new Failure(409, "Already paid");
            q.put("paid", "card");
            return Collections.singletonMap("result", Collections.singletonMap("order_state", "AUTH SUCCESS"));
        });
        route("POST", "/api/v1/questions/(\\d+)/pay/", r -> {
            // Paid with one of the asker's tutor questions, none unless granted
            Map<String, Object> q = askedQuestion(r);
            String userId = signedIn(r).userId;
            if (q.containsKey("paid")) throw new Failure(409, "The question is already paid");
            if (tutorQuestions.getOrDefault(userId, 0) <= 0) throw new Failure(402, "No tutor questions remaining");
            tutorQuestions.merge(userId, -1, Integer::sum);
            q.put("paid", "tutor_question");
            return Collections.emptyMap();
        });
        route("POST", "/api/v1/questions/(\\d+)/send-to-consume-payment/", r -> {
            Map<String, Object> q = askedQuestion(r);
            if (!q.containsKey("paid")) throw new Failure(402, "The question is not paid");
            q.put("state", "WAIT_FOR_ANSWER");
            return lifecycleState(q);
        });
        route("GET", "/api/v1/users/request-code/([^/]+)/", r -> {
            // The code "texted" to the phone; it is kept for the user until verified
            String phone = r.params.get(0).replaceAll("[^0-9+]", "");
            if (phone.replace("+", "").length() < 10) throw new Failure(400, "Invalid phone number");
            String code = String.format(Locale.ROOT, "%06d", new java.util.Random().nextInt(1_000_000));
            smsCodes.put(signedIn(r).userId, new String[]{phone, code});
            return ids.incrementAndGet();
        });
        route("GET", "/api/v1/users/verify-code/([^/]+)/", r -> {
            String[] sent = smsCodes.get(signedIn(r).userId);
            if (sent == null || !sent[1].equals(r.params.get(0))) throw new Failure(400, "Wrong verification code");
            smsCodes.remove(signedIn(r).userId);
            verifiedPhones.put(signedIn(r).userId, sent[0]);
            return Collections.emptyMap();
        });
        route("(?:GET|POST)", "/api/v1/math-solver/solve/", r -> {
            // The math solver (Symbolab's place): an equation linear in one letter, or an expression to evaluate
            String latex = r.query.get("symbolab_question") != null ? r.query.get("symbolab_question") : r.field("symbolab_question");
            if (latex == null || latex.trim().isEmpty()) throw new Failure(400, "No question");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("query", latex);
            String[] solved = solveMath(latex);
            body.put("solution", solved == null ? "" : solved[0]);
            body.put("steps", solved == null ? null : solved[1]);
            body.put("full_steps", solved == null ? null : solved[1]);
            return body;
        });
        route("GET", "/api/v1/solver/([^/]+)/questions/", r -> {
            String userId = signedIn(r).userId;
            List<Map<String, Object>> history = new ArrayList<>(), bookmarks = new ArrayList<>();
            for (Map<String, Object> e : solverHistory.getOrDefault(userId, Collections.emptyList())) {
                if (!r.params.get(0).equals(e.get("type"))) continue;
                if ("1".equals(e.get("isBookmarked")) && "true".equals(r.query.get("includeBookmarks"))) bookmarks.add(e);
                else history.add(e);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("history", history);
            body.put("bookmarks", bookmarks);
            return body;
        });
        route("POST", "/api/v1/solver/([^/]+)/questions/", r -> {
            if (r.field("latex") == null || r.field("latex").isEmpty()) throw new Failure(400, "No latex");
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", ids.incrementAndGet());
            e.put("type", r.params.get(0));
            e.put("latex", r.field("latex"));
            e.put("mathml", r.field("mathml"));
            e.put("solved", r.field("solved"));
            e.put("createdOn", appDateFormat().format(new java.util.Date()));
            e.put("isBookmarked", "0");
            solverHistory.computeIfAbsent(signedIn(r).userId, k -> new ArrayList<>()).add(e);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("success", true);
            body.put("log", e);
            return body;
        });
        route("DELETE", "/api/v1/solver/([^/]+)/questions/(\\d+)/", r -> {
            boolean removed = solverHistory.getOrDefault(signedIn(r).userId, new ArrayList<>())
                    .removeIf(e -> r.params.get(0).equals(e.get("type")) && e.get("id").equals(Long.parseLong(r.params.get(1))));
            if (!removed) throw new Failure(404, "Not in the history");
            return Collections.singletonMap("success", true);
        });
        route("DELETE", "/api/v1/solver/([^/]+)/questions/", r -> {
            boolean keepBookmarks = "false".equals(r.field("shouldRemoveBookmarks"));
            solverHistory.getOrDefault(signedIn(r).userId, new ArrayList<>())
                    .removeIf(e -> r.params.get(0).equals(e.get("type")) && !(keepBookmarks && "1".equals(e.get("isBookmarked"))));
            return Collections.emptyMap();
        });
        route("(POST|DELETE)", "/api/v1/users/bookmarks/", r -> {
            for (Map<String, Object> e : solverHistory.getOrDefault(signedIn(r).userId, Collections.emptyList())) {
                if (String.valueOf(e.get("id")).equals(r.field("contentId"))) {
                    e.put("isBookmarked", "POST".equals(r.method) ? "1" : "0");
                    return Collections.emptyMap();
                }
            }
            throw new Failure(404, "Nothing to bookmark");
        });
        // After asking (part "after"): the comments on a question's threads (its lifecycle state is the ask part's route)
        route("POST", "/api/v1/questions/(\\d+)/threads/(\\d+)/comment/", r -> {
            User u = signedIn(r);
            Map<String, Object> q = questions.get(Long.parseLong(r.params.get(0)));
            if (q == null) throw new Failure(404, "Question not found");
            String message = r.field("message");
            if (message == null || message.trim().isEmpty()) throw new Failure(400, "A comment needs text");
            Map<String, Object> comment = thread((Long) q.get("id"), "comment", message, u.userId);
            comment.put("parent_thread_id", Long.parseLong(r.params.get(1)));
            comment.put("user", Map.of("user_id", u.userId, "display_name", u.username, "profile_picture_url", ""));
            return Collections.singletonMap("thread", comment);
        });
        route("GET", "/api/v1/users/questions/", r -> {
            User u = signedIn(r);
            List<Map<String, Object>> asked = new ArrayList<>();
            String now = appDateFormat().format(new java.util.Date());
            // With activity_since_date (the background sync), only questions with activity since then
            long since = r.query.get("activity_since_date") == null ? Long.MIN_VALUE
                    : appDateFormat().parse(r.query.get("activity_since_date")).getTime();
            for (Map<String, Object> q : questions.values()) {
                if (!u.userId.equals(q.get("userId"))) continue;
                if (questionActivity.getOrDefault((Long) q.get("id"), Long.MIN_VALUE) < since) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("question_id", q.get("id"));
                item.put("question", q.get("title"));
                item.put("type", "multi-answer");
                item.put("category", Collections.singletonMap("subject", q.get("subject")));
                item.put("price", 0);
                item.put("deposited", q.containsKey("paid") ? 1 : 0);
                item.put("date_asked", now);
                item.put("last_update_date", now);
                item.put("derived_question_status", answerThreadId(q) != 0 ? "Answered" : "Asked");
                asked.add(0, item);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("total", asked.size());
            body.put("questions", asked);
            return body;
        });
        route("POST", "/api/v1/_content/([^/]+)/(\\d+)/", r -> {
            User u = signedIn(r);
            JsonObject flag = r.json == null ? null : r.json.getAsJsonObject("flag_document");
            if (flag == null || !flag.has("primaryReason") || flag.get("primaryReason").getAsString().isEmpty()) {
                throw new Failure(400, "A report needs a reason");
            }
            Map<String, String> report = new LinkedHashMap<>();
            report.put("contentType", r.params.get(0));
            report.put("contentId", r.params.get(1));
            report.put("userId", u.userId);
            for (String key : new String[]{"primaryReason", "secondaryReason", "text"}) {
                report.put(key, flag.has(key) && !flag.get(key).isJsonNull() ? flag.get(key).getAsString() : "");
            }
            reports.add(report);
            return Collections.emptyMap();
        });
        route("POST", "/api/v1/questions/(\\d+)/cancel/", r -> {
            User u = signedIn(r);
            Map<String, Object> q = questions.get(Long.parseLong(r.params.get(0)));
            if (q == null) throw new Failure(404, "Question not found");
            if (!u.userId.equals(q.get("userId"))) throw new Failure(403, "Only the asker can cancel a question");
            if (answerThreadId(q) != 0) throw new Failure(409, "An answered question can't be cancelled");
            cancelledQuestions.put((Long) q.get("id"), String.valueOf(r.field("reason")));
            questionActivity.put((Long) q.get("id"), System.currentTimeMillis());
            return NO_CONTENT;
        });
        route("POST", "/api/v1/questions/(\\d+)/(?:request/moderator|threads/(\\d+)/flag)/", r -> {
            User u = signedIn(r);
            if (!questions.containsKey(Long.parseLong(r.params.get(0)))) throw new Failure(404, "Question not found");
            String reason = r.field("reason") != null ? r.field("reason") : r.field("reasonText");
            if (reason == null || reason.trim().isEmpty()) throw new Failure(400, "A flag needs a reason");
            Map<String, String> report = new LinkedHashMap<>();
            report.put("contentType", r.params.get(1) == null ? "question" : "thread");
            report.put("contentId", r.params.get(1) == null ? r.params.get(0) : r.params.get(1));
            report.put("userId", u.userId);
            report.put("primaryReason", reason);
            reports.add(report);
            return Collections.emptyMap();
        });
        route("POST", "/api/v1/answers/(\\d+)/(like|dislike)/", r -> {
            User u = signedIn(r);
            long threadId = Long.parseLong(r.params.get(0));
            if (!isAnswer(threadId)) throw new Failure(404, "Answer not found");
            Map<String, Object> rating = new LinkedHashMap<>();
            rating.put("userId", u.userId);
            rating.put("helpful", r.params.get(1).equals("like"));
            answerRatings.put(threadId + "/" + u.userId, rating);
            return Collections.emptyMap();
        });
        route("POST", "/api/v1/answers/(\\d+)/answer-rating-reasons/", r -> {
            User u = signedIn(r);
            Map<String, Object> rating = answerRatings.get(r.params.get(0) + "/" + u.userId);
            if (rating == null) throw new Failure(409, "Rate the answer before giving reasons");
            List<String> reasons = new ArrayList<>();
            if (r.json != null && r.json.has("reasons")) {
                for (JsonElement e : r.json.getAsJsonArray("reasons")) reasons.add(e.getAsJsonObject().get("main").getAsString());
            }
            rating.put("reasons", reasons);
            rating.put("comment", r.field("comment"));
            return Collections.emptyMap();
        });
        route("GET", "/api/v1/qa/(\\d+)/workflow/currentStateInfo/", r -> {
            long id = Long.parseLong(r.params.get(0));
            if (!questions.containsKey(id)) throw new Failure(404, "Question not found");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("maxAttempts", MAX_REVISIONS);
            body.put("numAttemptsRemaining", Math.max(0, MAX_REVISIONS - rejections.getOrDefault(id, Collections.emptyList()).size() + 1));
            return body;
        });
        route("GET", "/api/v1/questions/(\\d+)/rejections/", r -> {
            long id = Long.parseLong(r.params.get(0));
            if (!questions.containsKey(id)) throw new Failure(404, "Question not found");
            return Collections.singletonMap("rejections", rejections.getOrDefault(id, Collections.emptyList()));
        });
        route("GET", "/api/v1/questions/(\\d+)/get-last-text-check/", r -> {
            Map<String, Object> q = questions.get(Long.parseLong(r.params.get(0)));
            if (q == null) throw new Failure(404, "Question not found");
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("scanned_text", q.get("text"));
            check.put("matches", new ArrayList<>());
            return Collections.singletonMap("check", check);
        });
        // money: Google Play purchases (subscriptions make the user Premier, unlock packs add unlocks)
        route("POST", "/api/v2/googlePlayPurchase/", this::googlePlayPurchase);
        // money: pausing and resuming a Premier subscription
        route("POST", "/api/v1/users/pauseSubscription/", this::pauseSubscription);
        route("POST", "/api/v1/users/resumeSubscription/", r -> {
            User u = signedIn(r);
            if (u.resumeDate == null) throw new Failure(400, "The subscription is not paused");
            // Resumed early, the subscription renews the rest of the pause sooner.
            u.pausedSeconds -= Math.max(0, (appDateFormat().parse(u.resumeDate).getTime() - System.currentTimeMillis()) / 1000);
            u.resumeDate = null;
            u.nextPauseDate = appDateFormat().format(java.util.Date.from(java.time.ZonedDateTime.now().plusMonths(1).toInstant()));
            return Collections.emptyMap();
        });
        // docs: documents (view, preview, header, related, summary, PDF for who unlocked it)
        route("GET", "/api/v1/documents/(\\d+)/", r -> {
            Map<String, Object> d = document(r.params.get(0));
            // A signed-in user's view is kept for their recent documents
            if (r.user != null) {
                long id = Long.parseLong(r.params.get(0));
                r.user.viewedDocuments.remove(id);
                r.user.viewedDocuments.put(id, appDateFormat().format(new java.util.Date()));
            }
            return d;
        });
        // older home page: the signed-in user's recently viewed documents (newest first) and the documents of the
        // courses in their library
        route("GET", "/api/v1/documents/recent/", r -> {
            User u = signedIn(r);
            List<Map<String, Object>> recent = new ArrayList<>();
            for (Map.Entry<Long, String> view : u.viewedDocuments.entrySet()) {
                Map<String, Object> d = documents.get(view.getKey());
                if (d == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("document", d);
                row.put("date", view.getValue());
                recent.add(0, row);
            }
            return Collections.singletonMap("documents", recent);
        });
        route("GET", "/api/v1/documents/recommended/", r -> {
            User u = signedIn(r);
            Set<Object> courseNames = new HashSet<>();
            for (Map<String, Object> f : u.folders) courseNames.add(f.get("name"));
            List<Map<String, Object>> recommended = new ArrayList<>();
            for (Map<String, Object> d : documents.values()) {
                if (courseNames.contains(d.get("course_name"))) recommended.add(d);
            }
            return Collections.singletonMap("related_documents", recommended);
        });
        route("GET", "/api/v1/documents/(\\d+)/previewInfo/", r -> {
            Map<String, Object> d = document(r.params.get(0));
            List<String> pages = new ArrayList<>();
            int count = ((Number) ((Map<?, ?>) d.get("metadata")).get("page_count")).intValue();
            // The preview shows at most the first three pages
            for (int page = 1; page <= Math.min(count, 3); page++) pages.add(url() + "/files/document/" + d.get("db_filename") + "/page" + page + ".png");
            return Collections.singletonMap("split_images", pages);
        });
        route("GET", "/api/v1/documents/l/(\\d+)/info/", r -> {
            Map<String, Object> d = document(r.params.get(0));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("answer_count", d.get("answer_count"));
            body.put("has_solution", ((Number) d.get("answer_count")).intValue() > 0);
            return body;
        });
        route("GET", "/api/v1/documents/(\\d+)/summary/", r -> String.valueOf(document(r.params.get(0)).get("description")));
        route("GET", "/api/v1/documents/(\\d+)/related/", r -> {
            Map<String, Object> d = document(r.params.get(0));
            List<Map<String, Object>> related = new ArrayList<>();
            for (Map<String, Object> other : documents.values()) {
                if (other != d && String.valueOf(other.get("course_name")).equals(d.get("course_name"))) related.add(other);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("title", d.get("title"));
            body.put("related_documents", related);
            return body;
        });
        route("GET", "/api/v2/documents/(\\d+)/pdf/", r -> {
            Map<String, Object> d = document(r.params.get(0));
            // Only a signed-in user who unlocked the document gets its file
            if (r.user == null || !r.user.unlockedDocuments.containsKey(((Number) d.get("db_filename")).longValue())) {
                throw new Failure(401, "Unlock this document to open it");
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("url", url() + "/files/document/" + d.get("db_filename") + ".pdf");
            body.put("salt", "");
            return body;
        });
        route("GET", "/api/v1/documents/(\\d+)/questions/", r -> {
            document(r.params.get(0));
            // The practice problems found in the document: none are stored here
            Map<String, Object> rows = new LinkedHashMap<>();
            rows.put("answers", new ArrayList<>());
            rows.put("questions", practiceProblems(r, Long.parseLong(r.params.get(0))));
            rows.put("related_documents", new ArrayList<>());
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("base_url", url());
            body.put("rows", rows);
            return body;
        });
        route("GET", "/files/document/(\\d+)\\.pdf", r -> new Raw("application/pdf", pdf(String.valueOf(document(r.params.get(0)).get("title")))));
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
        // the reasons the answer card's rating sheet lists: "100" a like's, "-100" a dislike's; requiresComment names
        // those that ask for a comment
        route("GET", "/api/v1/answer_card/rating-reasons/", r -> Map.of(
                "100", Map.of("reasons", List.of("Correct", "Easy to understand", "Saved me time"), "requiresComment", List.of()),
                "-100", Map.of("reasons", List.of("Incorrect", "Hard to understand", "Not what I asked", "Other"),
                        "requiresComment", List.of("Other"))));
        // library part: the signed-in user's saved documents (the "unlocked" type: the documents they unlocked), a page from offset
        route("GET", "/api/v1/dashboard/documents/", r -> {
            User u = signedIn(r);
            List<Map<String, Object>> saved = new ArrayList<>();
            String types = r.query.get("dashboardTypes");
            if (types == null || types.contains("unlocked")) {
                for (Long id : u.unlockedDocuments.keySet()) {
                    Map<String, Object> d = documents.get(id);
                    if (d == null) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("dbFilename", String.valueOf(id));
                    row.put("status", "unlocked");
                    row.put("documentType", ((Map<?, ?>) d.get("metadata")).get("type_ml"));
                    row.put("title", d.get("title"));
                    row.put("deptCourse", d.get("course_name"));
                    row.put("school", ((Map<?, ?>) d.get("course")).get("school_name"));
                    // The app puts its own host before these paths
                    row.put("thumbnailUrl", "/files/document/" + id + "/page1.png");
                    row.put("documentUrl", "/file/" + id);
                    row.put("id", id);
                    saved.add(row);
                }
            }
            int offset = r.query.containsKey("offset") ? Integer.parseInt(r.query.get("offset")) : 0;
            int limit = r.query.containsKey("limit") ? Integer.parseInt(r.query.get("limit")) : saved.size();
            return new ArrayList<>(saved.subList(Math.min(offset, saved.size()), Math.min(offset + limit, saved.size())));
        });
        // camera and AICA, round 3: a snapped picture's text (OCR: the text taught for the picture's colour), the
        // answer card and similar questions for a text (the stored questions that match it, best first)
        route("POST", "/api/v1/ocr/image/", r -> {
            String image = r.field("image");
            if (image == null) throw new Failure(400, "An image is needed");
            String text = pictureText(java.util.Base64.getDecoder().decode(image.substring(image.indexOf("base64") + 6).replaceFirst("^,", "")));
            if (text == null) throw new Failure(422, "No text found in the image");
            return Collections.singletonMap("text", text);
        });
        route("POST", "/api/v2/search/answer/", r -> {
            String text = r.field("query");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> q : questions.values()) {
                if (matches(String.valueOf(q.get("text")), text)) found.add(q);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("user_has_unlocks", false);
            List<Map<String, Object>> semantic = new ArrayList<>();
            for (Map<String, Object> q : found) {
                if (!body.containsKey("answer_card")) {
                    Map<String, Object> card = new LinkedHashMap<>();
                    card.put("question_html", q.get("text"));
                    card.put("question_type", "question");
                    card.put("question_id", q.get("id"));
                    card.put("match_score", 1.0);
                    body.put("answer_card", card);
                } else if (semantic.size() < 3) {
                    Map<String, Object> top = new LinkedHashMap<>();
                    top.put("core", Map.of("type", "question", "text", q.get("text")));
                    top.put("match_score", 0.5);
                    top.put("question", Map.of("question_id", q.get("id")));
                    semantic.add(top);
                }
            }
            body.put("semantic_top_three", semantic);
            return body;
        });
        // my questions, passback, sync, round 3
        route("POST", "/api/v1/questions/update-details/", r -> {
            User u = signedIn(r);
            JsonObject revision = r.json == null ? null : r.json.getAsJsonObject("question");
            if (revision == null || !revision.has("questionId")) throw new Failure(400, "A revision needs its question");
            Map<String, Object> q = questions.get(revision.get("questionId").getAsLong());
            if (q == null) throw new Failure(404, "Question not found");
            if (!u.userId.equals(q.get("userId"))) throw new Failure(403, "Only the asker can revise a question");
            String text = revision.has("threadText") ? revision.get("threadText").getAsString() : "";
            if (text.trim().isEmpty()) throw new Failure(400, "A revision needs text");
            q.put("title", text);
            q.put("text", text);
            questionActivity.put((Long) q.get("id"), System.currentTimeMillis());
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("success", true);
            body.put("questionText", text);
            body.put("numAttachments", revision.has("attachments") ? revision.getAsJsonArray("attachments").size() : 0);
            return body;
        });
        route("POST", "/api/v1/users/unlocks/content/question/id/(\\d+)/", r -> {
            User u = signedIn(r);
            long id = Long.parseLong(r.params.get(0));
            if (!questions.containsKey(id)) throw new Failure(404, "Question not found");
            Map<Long, String> unlocked = unlockedQuestions.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
            // A question already unlocked stays unlocked without spending another unlock
            if (!unlocked.containsKey(id)) {
                if (u.unlocksRemaining <= 0) throw new Failure(403, "No unlocks remaining");
                u.unlocksRemaining--;
                unlocked.put(id, Instant.now().toString());
            }
            return Collections.emptyMap();
        });
        // The signed-in user's saved questions (the "unlocked" type: the questions they unlocked), a page from offset
        route("GET", "/api/v1/dashboard/questions/", r -> {
            User u = signedIn(r);
            List<Map<String, Object>> saved = new ArrayList<>();
            String types = r.query.get("dashboardTypes");
            if (types == null || types.contains("unlocked")) {
                for (Long id : unlockedQuestions.getOrDefault(u.userId, Collections.emptyMap()).keySet()) {
                    Map<String, Object> q = questions.get(id);
                    List<String> answers = threadTexts(id, "answer");
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("question_id", String.valueOf(id));
                    row.put("status", "unlocked");
                    row.put("question", q.get("title"));
                    row.put("answer", answers.isEmpty() ? "" : answers.get(answers.size() - 1));
                    row.put("deptCourse", q.get("subject"));
                    row.put("school", "");
                    row.put("questionUrl", "/qa/" + id);
                    saved.add(row);
                }
            }
            int offset = r.query.containsKey("offset") ? Integer.parseInt(r.query.get("offset")) : 0;
            int limit = r.query.containsKey("limit") ? Integer.parseInt(r.query.get("limit")) : saved.size();
            return new ArrayList<>(saved.subList(Math.min(offset, saved.size()), Math.min(offset + limit, saved.size())));
        });
        // documents and courses, round 3: a practice problem sent to tutors becomes the user's question
        route("POST", "/api/v1/questions/duplicate-question/document/(\\d+)/practice-problems/(\\d+)/request-explanation/", r -> {
            User u = signedIn(r);
            Map<String, Object> problem = practiceProblem(Long.parseLong(r.params.get(0)), Long.parseLong(r.params.get(1)));
            if (!u.unlockedDocuments.containsKey(Long.parseLong(r.params.get(0)))) throw new Failure(403, "Unlock this document first");
            long id = ids.incrementAndGet();
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("id", id);
            q.put("userId", u.userId);
            q.put("title", problem.get("question_text"));
            q.put("text", problem.get("question_text"));
            q.put("subject", problem.get("category_name"));
            q.put("question_id", id);
            q.put("entryPoint", r.field("entryPoint"));
            q.put("practiceProblem", r.params.get(0) + "/" + r.params.get(1));
            questions.put(id, q);
            return Collections.singletonMap("questionId", id);
        });
        // documents and courses, round 3: a course created at a school, named by its department and number
        route("POST", "/api/v1/courses/", r -> {
            signedIn(r);
            String department = r.field("departmentAcronym"), number = r.field("courseNum");
            if (r.field("schoolId") == null || department == null || department.trim().isEmpty() || number == null || number.trim().isEmpty()) {
                throw new Failure(400, "A course needs a school, a department and a number");
            }
            String name = department.trim() + " " + number.trim();
            for (Map.Entry<Long, String> e : courses.entrySet()) {
                if (e.getValue().equalsIgnoreCase(name) && r.field("schoolId").equals(courseSchools.get(e.getKey()))) throw new Failure(409, "This course already exists");
            }
            long id = ids.incrementAndGet();
            courses.put(id, name);
            courseSchools.put(id, r.field("schoolId"));
            return Collections.singletonMap("course", Collections.singletonMap("course_id", id));
        });
        // The course picker (AutocompleteActivity, course mode): the school's courses whose name has the typed words
        route("GET", "/api/v1/schools/(\\d+)/courses/", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map.Entry<Long, String> e : courses.entrySet()) {
                if (!r.params.get(0).equals(courseSchools.get(e.getKey())) || !matches(e.getValue(), r.query.get("q"))) continue;
                Map<String, Object> course = new LinkedHashMap<>();
                course.put("course_id", e.getKey());
                course.put("course_name", e.getValue());
                course.put("dept_acro", deptAcro(e.getValue()));
                String number = courseNumber(e.getValue());
                if (number.matches("\\d{1,18}")) course.put("course_num", Long.parseLong(number)); // the app reads it as a Long
                found.add(course);
            }
            return found;
        });
        // documents and courses, round 3: an uploaded file (as the file picker handed it over) is kept for its course
        route("POST", "/api/v1/uploads/", r -> {
            User u = signedIn(r);
            JsonObject data = r.field("data") == null ? null : JsonParser.parseString(r.field("data")).getAsJsonObject();
            if (r.field("filepicker_filename") == null || data == null || !data.has("course_id")) throw new Failure(400, "An upload needs a file and a course");
            long courseId = data.get("course_id").getAsLong();
            if (!courses.containsKey(courseId)) throw new Failure(404, "No such course");
            long id = ids.incrementAndGet();
            Map<String, Object> upload = new LinkedHashMap<>();
            upload.put("jobid", id);
            upload.put("userId", u.userId);
            upload.put("filename", r.field("filepicker_filename"));
            upload.put("url", r.field("filepicker_url"));
            upload.put("title", data.has("title") ? data.get("title").getAsString() : "");
            upload.put("doctype", data.has("doctype") ? data.get("doctype").getAsString() : "");
            upload.put("course_id", courseId);
            uploads.add(upload);
            String name = courses.get(courseId);
            Map<String, Object> course = new LinkedHashMap<>();
            course.put("course_id", courseId);
            course.put("dept_acro", deptAcro(name));
            course.put("course_num", courseNumber(name));
            course.put("school_name", "");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("filename", upload.get("filename"));
            body.put("filehash", Integer.toHexString((upload.get("filename") + "/" + id).hashCode()));
            body.put("jobid", id);
            body.put("title", upload.get("title"));
            body.put("course", course);
            return body;
        });
        // AICA, round 3: the AI assistant's chat threads; a message (Base64 text, maybe a picture) is stored in its
        // thread and answered as server-sent events (metadata, the answer a word a chunk, stream end): the AI answer
        // taught for the question that matches it (teachAiAnswer), "unknown" when none does
        route("POST", "/api/v1/ai-assistant/threads/", r -> {
            long id = ids.incrementAndGet();
            Map<String, Object> thread = new LinkedHashMap<>();
            thread.put("userId", r.user == null ? null : r.user.userId);
            thread.put("messages", new ArrayList<Map<String, Object>>());
            assistantThreads.put(id, thread);
            return Collections.singletonMap("chatThreadId", id);
        });
        route("POST", "/api/v1/ai-assistant/threads/(\\d+)/messages/", r -> {
            Map<String, Object> thread = assistantThreads.get(Long.parseLong(r.params.get(0)));
            if (thread == null) throw new Failure(404, "Chat thread not found");
            String encoded = r.field("encodedText");
            String question = encoded == null || encoded.isEmpty() ? "" : new String(java.util.Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
            String answer = "unknown";
            for (Map.Entry<String, String> e : aiAnswers.entrySet()) {
                if (matches(e.getKey(), question)) answer = e.getValue();
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> messages = (List<Map<String, Object>>) thread.get("messages");
            Map<String, Object> asked = new LinkedHashMap<>();
            asked.put("id", ids.incrementAndGet());
            asked.put("role", "user");
            asked.put("text", question);
            asked.put("hasImage", r.json != null && r.json.has("image") && !r.json.get("image").isJsonNull());
            messages.add(asked);
            Map<String, Object> answered = new LinkedHashMap<>();
            answered.put("id", ids.incrementAndGet());
            answered.put("role", "assistant");
            answered.put("text", answer);
            messages.add(answered);
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("type", "chat_message");
            content.put("messageId", answered.get("id"));
            content.put("inputMessageId", asked.get("id"));
            content.put("metadataAnswerSource", "ai");
            List<String> events = new ArrayList<>();
            events.add(GSON.toJson(Map.of("type", "metadata", "messageContent", content)));
            for (String word : answer.split("(?<= )")) {
                events.add(GSON.toJson(Map.of("type", "message_text", "messageContent", Map.of("type", "chat_message", "text", word))));
            }
            events.add(GSON.toJson(Collections.singletonMap("type", "stream_end")));
            return new Events(events, 100);
        });
        // rating, round 4: the signed-in asker's answers given since sinceDate and not yet rated by them, newest first
        route("GET", "/api/v1/recent/unrated/answer/", r -> {
            User u = signedIn(r);
            Instant since = Instant.EPOCH;
            String sinceDate = r.query.get("sinceDate");
            if (sinceDate != null) {
                try {
                    since = appDateFormat().parse(sinceDate.replace(' ', '+')).toInstant();
                } catch (java.text.ParseException e) {
                    throw new Failure(400, "sinceDate is not a date");
                }
            }
            int limit = r.query.containsKey("limit") ? Integer.parseInt(r.query.get("limit")) : 100;
            List<Map<String, Object>> unrated = new ArrayList<>();
            for (Map<String, Object> q : questions.values()) {
                if (!u.userId.equals(String.valueOf(q.get("userId")))) continue;
                long answer = answerThreadId(q);
                if (answer == 0 || answerRatings.containsKey(answer + "/" + u.userId)) continue;
                for (Map<String, Object> t : questionThreads.get((Long) q.get("id"))) {
                    if (t.get("qa_thread_id").equals(answer) && !Instant.parse(String.valueOf(t.get("date_t"))).isBefore(since)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("questionId", q.get("id"));
                        item.put("qaThreadId", answer);
                        unrated.add(0, item);
                    }
                }
            }
            return unrated.subList(0, Math.min(limit, unrated.size()));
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

    /** ask: the subject taxonomy, each level with id, name, categoryId and the level below. */
    private final List<Map<String, Object>> subjectTaxonomy = new ArrayList<>();

    /** Adds a subject the pickers offer (its category id is what a question is asked in), under its family and top-level subject. */
    public synchronized void addSubject(String subject, String family, long categoryId, String name) {
        Map<String, Object> leaf = new LinkedHashMap<>();
        leaf.put("id", categoryId);
        leaf.put("name", name);
        leaf.put("categoryId", categoryId);
        taxon(taxon(subjectTaxonomy, subject, "subjectFamilies"), family, "subjects").add(leaf);
    }

    /** The level's entry with this name (made with a new id on first use): the list of the level below it. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> taxon(List<Map<String, Object>> level, String name, String below) {
        for (Map<String, Object> t : level) {
            if (t.get("name").equals(name)) return (List<Map<String, Object>>) t.get(below);
        }
        long id = ids.incrementAndGet();
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("name", name);
        t.put("categoryId", id);
        t.put(below, new ArrayList<Map<String, Object>>());
        level.add(t);
        return (List<Map<String, Object>>) t.get(below);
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
        if (r.field("schoolName") != null) u.school = r.field("schoolName");
        usersById.put(u.userId, u);
        r.newSession = openSession(u);
        return details(u);
    }

    private Object signIn(Request r) throws Failure {
        User u = user(String.valueOf(r.field("username")));
        if (u == null || !u.password.equals(r.field("password"))) throw new Failure(401, "Invalid email or password");
        if (u.disabled) throw new Failure(403, "This account is disabled");
        r.newSession = openSession(u);
        return Collections.singletonMap("access_token", r.newSession);
    }

    private String openSession(User u) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, u.userId);
        return session;
    }

    private Map<String, Object> details(User u) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("user_id", u.userId);
        body.put("email", u.email);
        body.put("username", u.username);
        body.put("school", u.school);
        // account part: a student who has not named a school is asked for one (LoginRoadblockActivity)
        body.put("student_type", "student");
        body.put("profile_errors", u.school.isEmpty() ? Collections.singletonList("school_name") : Collections.emptyList());
        body.put("need_real_username", false);
        body.put("is_paused", u.resumeDate != null);
        body.put("can_pause", u.premier && u.resumeDate == null && mayPause(u));
        body.put("resume_date", u.resumeDate);
        body.put("next_pause_date", u.nextPauseDate);
        if (u.premier) body.put("auto_renew_date", appDateFormat().format(java.util.Date.from(renewal(u))));
        body.put("is_subscription_in_dunning", false);
        body.put("premier", u.premier);
        body.put("profile_photo", u.profilePhoto);
        body.put("user_chat_consent", u.chatConsent);
        body.put("unlocks_remaining", u.unlocksRemaining);
        body.put("tutor_questions_remaining", tutorQuestions.getOrDefault(u.userId, 0));
        body.put("has_valid_credit_card", false);
        body.put("is_google_play_subscriber", u.googlePlaySubscriber);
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

    private static void suggestion(List<Map<String, Object>> found, Object title, String source, String query) {
        if (!matches(String.valueOf(title), query)) return;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("suggestion", title);
        row.put("highlight", title);
        row.put("search_suggestion_id", found.size() + 1);
        row.put("source", source);
        found.add(row);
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
            // a repeated key (Retrofit's list fields, "ids[]=4&ids[]=9") keeps all its values, comma-joined
            out.merge(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
        return out;
    }

    /** Splits a multipart/form-data body: parts with a filename go to files, the others to form. */
    private static void multipart(byte[] raw, String type, Map<String, String> form, Map<String, byte[]> files) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps each byte as one char, so a file part's bytes come back unchanged
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) files.put(name.group(1), content);
            else form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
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
                if (type.contains("multipart/form-data")) multipart(raw, type, form, request.files);
                body = dispatch(request);
                newSession = request.newSession;
                status = request.status;
            }
        } catch (Failure f) {
            status = f.status;
            body = Collections.singletonMap("error", Collections.singletonMap("message", f.getMessage()));
        } catch (Exception e) {
            status = 500;
            body = Collections.singletonMap("error", Collections.singletonMap("message", String.valueOf(e)));
        }
        if (body instanceof Events && ((Events) body).pauseMillis > 0) {
            // Sent an event at a time, as a live stream arrives
            exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
            exchange.sendResponseHeaders(status, 0);
            try (OutputStream os = exchange.getResponseBody()) {
                for (String data : ((Events) body).data) {
                    os.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
                    os.flush();
                    try {
                        Thread.sleep(((Events) body).pauseMillis);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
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
        if (body == NO_CONTENT) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        if (body instanceof Raw) {
            exchange.getResponseHeaders().set("Content-Type", ((Raw) body).type);
            exchange.sendResponseHeaders(status, ((Raw) body).bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(((Raw) body).bytes);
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

    /** Premier feature-tour pages by "platform/trigger", in the order added (account part). */
    private final Map<String, List<Map<String, Object>>> premierOnboardingPages = new HashMap<>();

    /** Adds a page to the premier feature tour shown on the platform after the trigger, with one primary button that closes it. */
    public synchronized void addPremierOnboardingPage(String platform, String trigger, String title, String subtitle, String button) {
        addPremierOnboardingPage(platform, trigger, title, subtitle, button, "primary");
    }

    /** As above, with the button's style: "primary", "secondary" or another the server names. */
    public synchronized void addPremierOnboardingPage(String platform, String trigger, String title, String subtitle, String button, String style) {
        Map<String, Object> cta = new LinkedHashMap<>();
        cta.put("title", button);
        cta.put("action", "close");
        cta.put("style", style);
        Map<String, Object> page = new LinkedHashMap<>();
        List<Map<String, Object>> pages = premierOnboardingPages.computeIfAbsent(platform + "/" + trigger, k -> new ArrayList<>());
        page.put("image", "/static/premier-onboarding/" + trigger + "-" + (pages.size() + 1) + ".png");
        page.put("title", title);
        page.put("subtitle", subtitle);
        page.put("showSkip", false);
        page.put("buttons", Collections.singletonList(cta));
        pages.add(page);
    }

    /** E-mails a password reset was sent to, oldest first (account part). */
    private final List<String> passwordResets = new ArrayList<>();

    public synchronized List<String> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    private final Map<String, String> braintreeTokens = new HashMap<>();
    /** Card nonces a payment took (each pays once). */
    private final Set<String> spentNonces = new HashSet<>();
    private final Map<String, Integer> tutorQuestions = new HashMap<>();
    /** Per user: the phone a code was sent to and that code. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> verifiedPhones = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> solverHistory = new HashMap<>();

    /** The last Braintree client token handed to the user, or null. */
    public synchronized String braintreeToken(String email) {
        return braintreeTokens.get(user(email).userId);
    }

    public synchronized void grantTutorQuestions(String userId, int count) {
        tutorQuestions.merge(userId, count, Integer::sum);
    }

    /** The code last texted to the user's phone (what the user reads off the SMS), or null. */
    public synchronized String smsCode(String email) {
        String[] sent = smsCodes.get(user(email).userId);
        return sent == null ? null : sent[1];
    }

    /** The user's verified phone number, or null. */
    public synchronized String verifiedPhone(String email) {
        return verifiedPhones.get(user(email).userId);
    }

    /** The user's solver history entries (latex, mathml, isBookmarked...), oldest first. */
    public synchronized List<Map<String, Object>> solverHistory(String email) {
        return new ArrayList<>(solverHistory.getOrDefault(user(email).userId, Collections.emptyList()));
    }

    /**
     * Solves LaTeX such as "2x+3=7" or "\frac{6}{4}\cdot 2": an equation linear in one letter gives
     * {"x=2", steps}, an expression without a letter gives its value. Null when it is neither.
     */
    static String[] solveMath(String latex) {
        String t = latex.replace("\\left", "").replace("\\right", "").replace("\\cdot", "*").replace("\\times", "*")
                .replace("\\div", "/").replace(" ", "");
        String before;
        do {
            before = t;
            t = t.replaceAll("\\\\frac\\{([^{}]*)\\}\\{([^{}]*)\\}", "(($1)/($2))");
        } while (!t.equals(before));
        t = t.replace('{', '(').replace('}', ')');
        if (t.contains("\\")) return null;
        String[] sides = t.split("=", -1);
        if (sides.length > 2) return null;
        try {
            Linear left = new Linear(sides[0]).parse();
            if (sides.length == 1) {
                if (left.letter != 0) return null;
                String value = number(left.constant);
                return new String[]{value, t + " = " + value};
            }
            Linear right = new Linear(sides[1]).parse();
            char letter = left.letter != 0 ? left.letter : right.letter;
            if (letter == 0 || (right.letter != 0 && right.letter != letter)) return null;
            double a = left.coefficient - right.coefficient, b = right.constant - left.constant;
            if (a == 0) return null;
            String value = letter + "=" + number(b / a);
            return new String[]{value, number(a) + letter + "=" + number(b) + "; " + value};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String number(double v) {
        if (Math.abs(v - Math.rint(v)) < 1e-9) return String.valueOf((long) Math.rint(v));
        return String.valueOf(Math.round(v * 1e6) / 1e6);
    }

    /** coefficient·letter + constant, read from the text by recursive descent (+ - * / ^, brackets, implied products). */
    private static final class Linear {
        final String text;
        int at;
        char letter;
        double coefficient, constant;

        Linear(String text) {
            this.text = text;
        }

        Linear parse() {
            double[] v = sum();
            if (at != text.length() || text.isEmpty()) throw new IllegalArgumentException(text);
            coefficient = v[0];
            constant = v[1];
            return this;
        }

        private double[] sum() {
            double[] v = product();
            while (at < text.length() && (text.charAt(at) == '+' || text.charAt(at) == '-')) {
                double sign = text.charAt(at++) == '+' ? 1 : -1;
                double[] w = product();
                v = new double[]{v[0] + sign * w[0], v[1] + sign * w[1]};
            }
            return v;
        }

        private double[] product() {
            double[] v = power();
            while (at < text.length()) {
                char c = text.charAt(at);
                if (c == '/') {
                    at++;
                    double[] w = power();
                    if (w[0] != 0 || w[1] == 0) throw new IllegalArgumentException(text);
                    v = new double[]{v[0] / w[1], v[1] / w[1]};
                } else if (c == '*' || c == '(' || Character.isLetterOrDigit(c) || c == '.') {
                    if (c == '*') at++;
                    double[] w = power();
                    if (v[0] != 0 && w[0] != 0) throw new IllegalArgumentException(text);
                    v = new double[]{v[0] * w[1] + w[0] * v[1], v[1] * w[1]};
                } else {
                    break;
                }
            }
            return v;
        }

        private double[] power() {
            double[] v = unit();
            if (at < text.length() && text.charAt(at) == '^') {
                at++;
                double[] e = unit();
                if (e[0] != 0) throw new IllegalArgumentException(text);
                if (v[0] != 0 && e[1] != 1) throw new IllegalArgumentException(text);
                if (v[0] == 0) v = new double[]{0, Math.pow(v[1], e[1])};
            }
            return v;
        }

        private double[] unit() {
            if (at >= text.length()) throw new IllegalArgumentException(text);
            char c = text.charAt(at);
            if (c == '-') {
                at++;
                double[] v = unit();
                return new double[]{-v[0], -v[1]};
            }
            if (c == '(') {
                at++;
                double[] v = sum();
                if (at >= text.length() || text.charAt(at) != ')') throw new IllegalArgumentException(text);
                at++;
                return v;
            }
            if (Character.isLetter(c)) {
                if (letter != 0 && letter != c) throw new IllegalArgumentException(text);
                letter = c;
                at++;
                return new double[]{1, 0};
            }
            int start = at;
            while (at < text.length() && (Character.isDigit(text.charAt(at)) || text.charAt(at) == '.')) at++;
            if (start == at) throw new IllegalArgumentException(text);
            return new double[]{0, Double.parseDouble(text.substring(start, at))};
        }
    }

    /** A stored question (as the app posted it, with its question_id and workflow state), or null. */
    public synchronized Map<String, Object> question(long id) {
        return questions.get(id);
    }

    /**
     * A question's workflow state in the lifecycle-state reply shape: mainState is the workflow's
     * state, state the step the tutor chat shows (received until paid, tutors sought while it waits
     * for an answer, rating once answered).
     */
    private Map<String, Object> lifecycleState(Map<String, Object> q) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("state", answerThreadId(q) != 0 ? "RATE_ANSWER" : "WAIT_FOR_ANSWER".equals(q.get("state")) ? "FINDING_TUTORS" : "QUESTION_RECEIVED");
        body.put("mainState", q.get("state"));
        body.put("subState", "");
        body.put("error", 0);
        return body;
    }

    /** The stored question the path names, which must be the signed-in user's own. */
    private Map<String, Object> askedQuestion(Request r) throws Failure {
        Map<String, Object> q = questions.get(Long.parseLong(r.params.get(0)));
        if (q == null) throw new Failure(404, "Question not found");
        if (!signedIn(r).userId.equals(q.get("userId"))) throw new Failure(403, "Not your question");
        return q;
    }

    // After asking (part "after"): a stored question in the shape the question page and the tutor chat read

    /** Question threads by question id: the question's own thread first, then answers and comments, oldest first. */
    private final Map<Long, List<Map<String, Object>>> questionThreads = new HashMap<>();

    /** The stored question with its nested "question" object and its "threads", as GET /api/v1/questions/{id}/ gives them. */
    private Map<String, Object> questionView(Map<String, Object> q) {
        long id = (Long) q.get("id");
        Map<String, Object> body = new LinkedHashMap<>(q);
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("question_id", id);
        question.put("question", q.get("title"));
        question.put("user_id", Long.parseLong(String.valueOf(q.get("userId"))));
        question.put("category", Collections.singletonMap("subject", q.get("subject")));
        question.put("type", "multi-answer");
        Map<String, Object> metadata = new LinkedHashMap<>();
        metadata.put("views", 0);
        metadata.put("unlocks", 0);
        question.put("metadata", metadata);
        question.put("flags", new ArrayList<>());
        body.put("question", question);
        List<Map<String, Object>> threads = new ArrayList<>();
        Map<String, Object> asked = new LinkedHashMap<>();
        asked.put("qa_thread_id", id);
        asked.put("question_id", id);
        asked.put("type", "question");
        asked.put("display_text", q.get("text"));
        asked.put("formatted_display_text", q.get("text"));
        asked.put("attachment", new ArrayList<>());
        asked.put("date_t", q.get("askedAt"));
        threads.add(asked);
        // A comment goes into its parent thread's child_relationships, where the chat and the question page read comments
        Map<Object, Map<String, Object>> byId = new HashMap<>();
        byId.put(id, asked);
        for (Map<String, Object> t : questionThreads.getOrDefault(id, Collections.emptyList())) {
            Map<String, Object> parent = byId.get(t.get("parent_thread_id"));
            if (parent != null) {
                ((List<Object>) parent.computeIfAbsent("child_relationships", k -> new ArrayList<>())).add(Collections.singletonMap("child_q_a_thread", t));
            } else {
                Map<String, Object> shown = new LinkedHashMap<>(t);
                byId.put(t.get("qa_thread_id"), shown);
                threads.add(shown);
            }
        }
        body.put("threads", threads);
        long answerThreadId = answerThreadId(q);
        body.put("answerThreadId", answerThreadId);
        question.put("derived_question_status", cancelledQuestions.containsKey(id) ? "Cancelled" : answerThreadId != 0 ? "Answered"
                : rejections.containsKey(id) ? "Requires Edit" : "Asked");
        Map<String, Object> properties = new LinkedHashMap<>();
        properties.put("question_category_id", 0);
        properties.put("question_category_name", q.get("subject"));
        properties.put("question_id", id);
        body.put("amplitudeEventProperties", properties);
        return body;
    }

    /** A route's answer for 204 No Content. */
    private static final Object NO_CONTENT = new Object();
    /** Reports and moderation flags, oldest first: contentType, contentId, userId, primaryReason (and secondaryReason, text). */
    private final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    /** Cancelled questions' ids with the asker's reason. */
    private final Map<Long, String> cancelledQuestions = new LinkedHashMap<>();

    public List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    /** The reason the question was cancelled with, or null while it stands. */
    public synchronized String cancelReason(long questionId) {
        return cancelledQuestions.get(questionId);
    }

    /** Answer ratings by "<answer thread id>/<user id>": helpful, and the reasons and comment given after. */
    private final Map<String, Map<String, Object>> answerRatings = new HashMap<>();

    /** The user's rating of the answer (helpful, reasons, comment), or null while unrated. */
    public synchronized Map<String, Object> answerRating(long answerThreadId, String userId) {
        return answerRatings.get(answerThreadId + "/" + userId);
    }

    private boolean isAnswer(long threadId) {
        for (List<Map<String, Object>> threads : questionThreads.values()) {
            for (Map<String, Object> t : threads) if ("answer".equals(t.get("type")) && t.get("qa_thread_id").equals(threadId)) return true;
        }
        return false;
    }

    /** When each question last had activity after it was asked (an answer, a comment, a passback, a cancel), in ms. */
    private final Map<Long, Long> questionActivity = new HashMap<>();

    /** How many times an asker may revise a passed-back question. */
    private static final int MAX_REVISIONS = 3;
    /** Moderators' rejections (passbacks) by question id, oldest first. */
    private final Map<Long, List<Map<String, Object>>> rejections = new HashMap<>();

    /** A moderator passes the question back to the asker for a revision, naming the issue. */
    public synchronized void passBack(long questionId, String reasonType, String reason) {
        Map<String, Object> rejectionReason = new LinkedHashMap<>();
        rejectionReason.put("question_rejection_reason_id", ids.incrementAndGet());
        rejectionReason.put("reason", reason);
        rejectionReason.put("reason_type", reasonType);
        Map<String, Object> rejection = new LinkedHashMap<>();
        rejection.put("message", reason);
        rejection.put("question_id", questionId);
        rejection.put("question_rejection_id", ids.incrementAndGet());
        rejection.put("rejection_reason", rejectionReason);
        rejections.computeIfAbsent(questionId, k -> new ArrayList<>()).add(rejection);
        questionActivity.put(questionId, System.currentTimeMillis());
    }

    /** The id of the question's latest answer thread, 0 while it has none. */
    private long answerThreadId(Map<String, Object> q) {
        long answer = 0;
        for (Map<String, Object> t : questionThreads.getOrDefault((Long) q.get("id"), Collections.emptyList())) {
            if ("answer".equals(t.get("type"))) answer = (Long) t.get("qa_thread_id");
        }
        return answer;
    }

    /** Adds a thread (an answer or a comment) to the question and returns it. */
    private Map<String, Object> thread(long questionId, String type, String text, String userId) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("qa_thread_id", ids.incrementAndGet());
        t.put("question_id", questionId);
        t.put("type", type);
        t.put("display_text", text);
        t.put("formatted_display_text", text);
        t.put("user_id", userId);
        t.put("date_t", Instant.now().toString());
        questionThreads.computeIfAbsent(questionId, k -> new ArrayList<>()).add(t);
        questionActivity.put(questionId, System.currentTimeMillis());
        return t;
    }

    /** A tutor answers the question; the answer thread's id. */
    public synchronized long answerQuestion(long questionId, String tutor, String answer) {
        Map<String, Object> t = thread(questionId, "answer", answer, "0");
        t.put("user", Map.of("username", tutor, "display_name", tutor, "profile_picture_url", ""));
        return (Long) t.get("qa_thread_id");
    }

    /** The texts of the question's threads of one type ("answer", "comment"), oldest first. */
    public synchronized List<String> threadTexts(long questionId, String type) {
        List<String> texts = new ArrayList<>();
        for (Map<String, Object> t : questionThreads.getOrDefault(questionId, Collections.emptyList())) {
            if (type.equals(t.get("type"))) texts.add(String.valueOf(t.get("display_text")));
        }
        return texts;
    }

    /** Purchase tokens already processed: each counts once. */
    private final java.util.Set<String> processedPurchases = new java.util.HashSet<>();

    /**
     * A Google Play purchase the app reports: accepted only when Play billing (BillingStandIn)
     * delivered that token for that product, and only once; a subscription makes the user Premier,
     * an unlock pack ("unlock_N") adds N unlocks.
     */
    private Object googlePlayPurchase(Request r) throws Failure {
        User u = signedIn(r);
        String productId = r.field("productId");
        String token = r.field("purchaseToken");
        if (!BillingStandIn.delivered(productId, token)) throw new Failure(400, "Purchase not found");
        boolean subscription = productId.startsWith("subscription");
        if (!processedPurchases.add(token)) {
            throw new Failure(400, subscription ? "Subscription either expired or already processed." : "Already processed.");
        }
        if (subscription) {
            u.premier = true;
            u.googlePlaySubscriber = true;
            u.subscribedAt = java.time.ZonedDateTime.now();
            u.subscriptionPeriod = BillingStandIn.billingPeriod(productId);
        }
        else u.unlocksRemaining += Integer.parseInt(productId.substring(productId.lastIndexOf('_') + 1));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", "success");
        body.put("message", subscription ? "Subscription processed." : "Unlocks added.");
        return body;
    }

    /** Pauses a running Premier subscription for the requested days (30 when none are given). */
    private Object pauseSubscription(Request r) throws Failure {
        User u = signedIn(r);
        if (!u.premier || u.resumeDate != null || !mayPause(u)) throw new Failure(400, "This subscription can't be paused");
        String duration = r.field("duration");
        long days = duration != null ? Long.parseLong(duration) : 30L;
        long seconds = days * 24 * 60 * 60;
        u.resumeDate = appDateFormat().format(java.util.Date.from(Instant.now().plusSeconds(seconds)));
        u.pausedSeconds += seconds;
        return Collections.emptyMap();
    }

    /** A Premier subscription's next renewal: whole billing periods after it began, later by the time it was paused, after now and after a pause ends. */
    private static Instant renewal(User u) {
        try {
            Instant now = Instant.now(), after = u.resumeDate == null ? now : appDateFormat().parse(u.resumeDate).toInstant();
            if (after.isBefore(now)) after = now;
            java.time.Period period = java.time.Period.parse(u.subscriptionPeriod);
            Instant renewal;
            for (int k = 1; !(renewal = u.subscribedAt.plus(period.multipliedBy(k)).toInstant().plusSeconds(u.pausedSeconds)).isAfter(after); k++) { }
            return renewal;
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a running subscription may be paused now: never resumed, or its next pause date has come. */
    private static boolean mayPause(User u) {
        try {
            return u.nextPauseDate == null || !appDateFormat().parse(u.nextPauseDate).after(new java.util.Date());
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    // docs: stored documents and their helpers

    /** A course name's department ("BIO" of "BIO 101"), the whole name when it has no space. */
    private static String deptAcro(String courseName) {
        int space = courseName.indexOf(' ');
        return space < 0 ? courseName : courseName.substring(0, space);
    }

    /** A course name's number ("101" of "BIO 101"), empty when it has no space. */
    private static String courseNumber(String courseName) {
        int space = courseName.indexOf(' ');
        return space < 0 ? "" : courseName.substring(space + 1);
    }

    /** Stores a document (after start(): its links name this server) in the shape the app reads: title, course, page count and how many practice answers it has. */
    public synchronized Map<String, Object> addDocument(long id, String title, String courseName, int pageCount, int answerCount) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("db_filename", id);
        d.put("title", title);
        d.put("type", "document");
        d.put("username", "uploader");
        d.put("description", title + ", " + pageCount + " pages");
        d.put("thumbnail", url() + "/files/document/" + id + "/page1.png");
        d.put("thumbnail_on_error", "");
        Map<String, Object> course = new LinkedHashMap<>();
        course.put("dept_acro", deptAcro(courseName));
        course.put("course_num", courseNumber(courseName));
        long courseId = 0;
        for (Map.Entry<Long, String> e : courses.entrySet()) if (e.getValue().equals(courseName)) courseId = e.getKey();
        course.put("canonical_course_id", courseId);
        course.put("school_name", "");
        course.put("school_id", 0);
        course.put("year", 2026);
        course.put("term_string", "Spring");
        course.put("prof_name", "");
        d.put("course", course);
        d.put("doc_date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        d.put("document_pages", Collections.singletonMap("page_count", pageCount));
        Map<String, Object> metadata = new LinkedHashMap<>();
        metadata.put("page_count", pageCount);
        metadata.put("type_ml", "Notes");
        metadata.put("helpfuls", 0);
        metadata.put("downloads", 0);
        metadata.put("unlocks", 0);
        metadata.put("views", 0);
        d.put("metadata", metadata);
        d.put("filehash", Integer.toHexString((title + id).hashCode()));
        d.put("has_answers", answerCount > 0);
        d.put("resource_url", url() + "/file/" + id);
        d.put("course_name", courseName);
        d.put("answer_count", answerCount);
        documents.put(id, d);
        return d;
    }

    public synchronized void grantUnlocks(String userId, int count) {
        usersById.get(userId).unlocksRemaining += count;
    }

    /** The stored document the path names. */
    private Map<String, Object> document(String id) throws Failure {
        Map<String, Object> d = documents.get(Long.parseLong(id));
        if (d == null) throw new Failure(404, "Document not found");
        return d;
    }

    /** A one-page PDF whose only text is the title. */
    private static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 72 720 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Runs the stand-in alone: prints its URL and serves until stopped. */
    // search part
    private final List<Map<String, String>> answerCardRatings = Collections.synchronizedList(new ArrayList<>());

    /** The answer-card ratings posted so far: card ("answer_card" or "openai_answer_card"), searchId, rating. */
    public List<Map<String, String>> answerCardRatings() {
        return new ArrayList<>(answerCardRatings);
    }

    // camera and AICA, round 3
    private final Map<Integer, String> pictureTexts = new LinkedHashMap<>();

    /** Teaches the OCR endpoint that a picture of this colour (0xRRGGBB) reads as the text. */
    public synchronized void teachPictureText(int rgb, String text) {
        pictureTexts.put(rgb & 0xFFFFFF, text);
    }

    /** Stores a question someone asked earlier, as POST /api/v1/questions/ does; its id. */
    public synchronized long addQuestion(String text) {
        long id = ids.incrementAndGet();
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("id", id);
        q.put("userId", "");
        q.put("title", text);
        q.put("text", text);
        q.put("question_id", id);
        questions.put(id, q);
        return id;
    }

    /** The text taught for the colour nearest the picture's average colour (JPEG keeps colours only roughly). */
    private String pictureText(byte[] picture) throws IOException {
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(picture));
        if (image == null) return null;
        long red = 0, green = 0, blue = 0, count = (long) image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                red += (rgb >> 16) & 0xFF;
                green += (rgb >> 8) & 0xFF;
                blue += rgb & 0xFF;
            }
        }
        String text = null;
        long nearest = 3 * 40 * 40;
        for (Map.Entry<Integer, String> e : pictureTexts.entrySet()) {
            long dr = red / count - ((e.getKey() >> 16) & 0xFF), dg = green / count - ((e.getKey() >> 8) & 0xFF), db = blue / count - (e.getKey() & 0xFF);
            if (dr * dr + dg * dg + db * db < nearest) {
                nearest = dr * dr + dg * dg + db * db;
                text = e.getValue();
            }
        }
        return text;
    }

    // my questions, passback, sync, round 3: the questions each user unlocked (saved), by user id, with when
    private final Map<String, Map<Long, String>> unlockedQuestions = new HashMap<>();

    // documents and courses, round 3: search filters (type, docType, course) and the course page's results

    /** The request's filters.course when it names a course or a school, else null. */
    private static JsonObject courseFilter(Request r) {
        JsonObject filters = r.json != null && r.json.has("filters") && r.json.get("filters").isJsonObject() ? r.json.getAsJsonObject("filters") : null;
        JsonObject course = filters != null && filters.has("course") && filters.get("course").isJsonObject() ? filters.getAsJsonObject("course") : null;
        if (course == null || filterId(course, "courseId") == null && filterId(course, "schoolId") == null) return null;
        return course;
    }

    private static Long filterId(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsLong() : null;
    }

    private static List<String> filterList(Request r, String name) {
        List<String> values = new ArrayList<>();
        JsonObject filters = r.json != null && r.json.has("filters") && r.json.get("filters").isJsonObject() ? r.json.getAsJsonObject("filters") : null;
        if (filters != null && filters.has(name) && filters.get(name).isJsonArray()) {
            for (JsonElement e : filters.getAsJsonArray(name)) values.add(e.getAsString());
        }
        return values;
    }

    /** A document's type as search names it ("Notes" is "notes", "Practice Problems" is "practice_problems"). */
    private static String docType(Map<String, Object> d) {
        return String.valueOf(((Map<?, ?>) d.get("metadata")).get("type_ml")).toLowerCase(Locale.ROOT).replace(' ', '_');
    }

    /** Whether a stored question or document passes the request's type, document-type and course filters. */
    private static boolean searchFilters(Request r, Map<String, Object> content) {
        boolean document = content.containsKey("db_filename");
        List<String> types = filterList(r, "type"), docTypes = filterList(r, "docType");
        if (!types.isEmpty() && !types.contains(document ? "document" : "question")) return false;
        if (document && !docTypes.isEmpty() && !docTypes.contains(docType(content))) return false;
        JsonObject course = courseFilter(r);
        if (course == null) return true;
        Map<?, ?> where = document ? (Map<?, ?>) content.get("course") : Collections.emptyMap();
        Long courseId = filterId(course, "courseId"), schoolId = filterId(course, "schoolId");
        Object contentCourse = document ? where.get("canonical_course_id") : content.get("courseId");
        Object contentSchool = document ? where.get("school_id") : content.get("schoolId");
        if (courseId != null && (contentCourse == null || ((Number) contentCourse).longValue() != courseId)) return false;
        return schoolId == null || contentSchool != null && ((Number) contentSchool).longValue() == schoolId;
    }

    /** A stored document as a search result item. */
    private static Map<String, Object> documentResult(Map<String, Object> d) {
        Map<?, ?> course = (Map<?, ?>) d.get("course");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("contentId", d.get("db_filename"));
        item.put("title", d.get("title"));
        item.put("type", "document");
        item.put("documentType", ((Map<?, ?>) d.get("metadata")).get("type_ml"));
        item.put("thumbnailURL", d.get("thumbnail"));
        item.put("schoolId", course.get("school_id"));
        item.put("schoolName", course.get("school_name"));
        item.put("courseId", course.get("canonical_course_id"));
        item.put("departmentAcronym", course.get("dept_acro"));
        item.put("courseNumber", course.get("course_num"));
        item.put("solutionsAvailable", d.get("has_answers"));
        item.put("url", d.get("resource_url"));
        item.put("views", ((Map<?, ?>) d.get("metadata")).get("views"));
        return item;
    }

    /** How many of the found items there are of each kind: questions, and documents by their type. */
    private static Map<String, Integer> searchCounts(List<Map<String, Object>> found) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("question", 0);
        for (Map<String, Object> content : found) counts.merge(content.containsKey("db_filename") ? docType(content) : "question", 1, Integer::sum);
        return counts;
    }

    /** The filtered course's department acronym and number (its stored name, e.g. "BIO 101", split at the first space). */
    private Map<String, Object> courseMeta(JsonObject filter) {
        Long courseId = filterId(filter, "courseId");
        String name = courseId == null ? "" : courses.getOrDefault(courseId, "");
        Map<String, Object> course = new LinkedHashMap<>();
        course.put("course_id", courseId);
        course.put("school_id", filterId(filter, "schoolId"));
        course.put("dept_acro", name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name);
        course.put("course_num", name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "");
        return course;
    }

    // documents and courses, round 3: the school each created course belongs to (its id as sent)
    private final Map<Long, String> courseSchools = new HashMap<>();

    /** The name of a stored course ("BIO 101"), or null. */
    public synchronized String course(long id) {
        return courses.get(id);
    }

    // documents and courses, round 3: uploaded files (filename, url, title, doctype, course_id, userId), oldest first
    private final List<Map<String, Object>> uploads = new ArrayList<>();

    public synchronized List<Map<String, Object>> uploads() {
        return new ArrayList<>(uploads);
    }

    // documents and courses, round 3: practice problems found in documents

    /** Practice problems by document id, in the shape the document's questions list carries. */
    private final Map<Long, List<Map<String, Object>>> practiceProblems = new HashMap<>();

    /** Stores a practice problem (a "ppo" occurrence, with the answer the document gives, no explanation yet) on a page of a stored document. */
    public synchronized void addPracticeProblem(long documentId, long occurrenceId, String text, String answer, int page) {
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("crop_height", 60);
        location.put("crop_width", 400);
        location.put("crop_x", 50);
        location.put("crop_y", 100);
        location.put("page_height", 1100);
        location.put("page_num", page);
        location.put("page_width", 850);
        Map<String, Object> problem = new LinkedHashMap<>();
        problem.put("db_filename", documentId);
        problem.put("occurrence_id", occurrenceId);
        problem.put("matched_occurrence_id", occurrenceId);
        problem.put("question_id", 0);
        problem.put("question_text", text);
        problem.put("question_text_with_options", text);
        problem.put("question_type", "free_response");
        problem.put("source", "ppo");
        problem.put("source_content_id", String.valueOf(occurrenceId));
        problem.put("status", "unanswered");
        problem.put("is_answered", false);
        problem.put("category_name", "");
        problem.put("extracted_correct_answer_text", answer == null ? new ArrayList<>() : Collections.singletonList(answer));
        problem.put("locations", Collections.singletonList(location));
        practiceProblems.computeIfAbsent(documentId, k -> new ArrayList<>()).add(problem);
    }

    private Map<String, Object> practiceProblem(long documentId, long occurrenceId) throws Failure {
        for (Map<String, Object> p : practiceProblems.getOrDefault(documentId, Collections.emptyList())) {
            if (((Number) p.get("occurrence_id")).longValue() == occurrenceId) return p;
        }
        throw new Failure(404, "No such practice problem");
    }

    /** A document's practice problems on the requested pages; one the user sent to tutors carries its question's workflow status. */
    private List<Map<String, Object>> practiceProblems(Request r, long documentId) {
        String start = r.query.get("startPage"), end = r.query.get("endPage");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : practiceProblems.getOrDefault(documentId, Collections.emptyList())) {
            int page = (Integer) ((Map<?, ?>) ((List<?>) p.get("locations")).get(0)).get("page_num");
            if (start != null && page < Integer.parseInt(start) || end != null && page > Integer.parseInt(end)) continue;
            Map<String, Object> row = new LinkedHashMap<>(p);
            for (Map<String, Object> q : questions.values()) {
                if (!(documentId + "/" + p.get("occurrence_id")).equals(q.get("practiceProblem"))) continue;
                Map<String, Object> workflow = new LinkedHashMap<>();
                workflow.put("question_id", q.get("id"));
                workflow.put("status", answerThreadId(q) != 0 ? "answered" : "pending");
                workflow.put("from_current_user", r.user != null && r.user.userId.equals(q.get("userId")));
                workflow.put("ppo_id", p.get("occurrence_id"));
                row.put("workflow_status", workflow);
            }
            found.add(row);
        }
        return found;
    }

    // AICA, round 3: the AI assistant's chat threads by id (userId, messages: id, role "user" or "assistant", text)
    private final Map<Long, Map<String, Object>> assistantThreads = new LinkedHashMap<>();

    /** The messages of the assistant's chat thread, oldest first: role ("user" or "assistant") and text; none for an unknown thread. */
    public synchronized List<Map<String, Object>> assistantMessages(long threadId) {
        Map<String, Object> thread = assistantThreads.get(threadId);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> messages = thread == null ? Collections.emptyList() : (List<Map<String, Object>>) thread.get("messages");
        return new ArrayList<>(messages);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn().start();
        System.out.println(backend.url());
    }
}
