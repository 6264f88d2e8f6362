// Stand-in for the clinic directory site's WordPress JSON API (wp-json/api/v1), in-memory: the server.
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StubServer {
    private static final String PREFIX = "/wp-json/api/v1/";
    private static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH);
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).serializeNulls().create();

    private final HttpServer server;
    private State state;
    private volatile boolean down;

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setDaemon(true);
                return thread;
            }
        }));
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        reset();
    }

    public void start() {
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + PREFIX;
    }

    public synchronized void reset() {
        state = State.load(GSON);
        down = false;
    }

    // the site unreachable, as when the network fails: while down, each connection is closed unanswered
    public void setDown(boolean down) {
        this.down = down;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(Integer.parseInt(args[0]));
        server.start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        if (down) {
            exchange.close();
            return;
        }
        int code = 200;
        Object out;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/uploads/") && state.uploads.containsKey(path.substring(9))) {
                byte[] image = Base64.getDecoder().decode(state.uploads.get(path.substring(9)));
                String type = URLConnection.guessContentTypeFromName(path);
                exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                exchange.sendResponseHeaders(200, image.length);
                exchange.getResponseBody().write(image);
                exchange.close();
                return;
            }
            if (!path.startsWith(PREFIX)) {
                throw new Fail(404, "No route was found.");
            }
            Map<String, String> p = parse(exchange.getRequestURI().getRawQuery());
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = null;
            if (contentType != null && contentType.startsWith("application/json")) {
                json = GSON.fromJson(body, JsonObject.class);
            } else {
                p.putAll(parse(body));
            }
            out = route(path.substring(PREFIX.length()), p, json);
        } catch (Fail f) {
            code = f.code;
            out = message("error", f.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            out = message("error", "Bad request: " + e);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream os = exchange.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private Object route(String path, Map<String, String> p, JsonObject json) {
        State.User u;
        switch (path) {
            case "user/do_login": {
                u = null;
                for (State.User each : state.users) {
                    if (each.username.equalsIgnoreCase(s(p, "username")) || each.email.equalsIgnoreCase(s(p, "username"))) {
                        u = each;
                    }
                }
                if (u == null || !u.password.equals(p.get("password"))) {
                    throw new Fail(401, "Invalid username or password.");
                }
                if (u.deactivated) {
                    throw new Fail(401, "This account is deactivated.");
                }
                JsonObject meta = new JsonObject();
                meta.add("phone_number", GSON.toJsonTree(Collections.singletonList(u.phone)));
                JsonObject userData = put(new JsonObject(), "display_name", u.name, "user_email", u.email,
                        "avatar", url(u.avatar), "banner", url(u.banner));
                userData.add("meta", meta);
                JsonObject data = new JsonObject();
                data.addProperty("ID", u.id);
                data.add("data", userData);
                JsonObject login = new JsonObject();
                login.add("data", data);
                return login;
            }
            case "user/do_signup": {
                if (s(p, "username").isEmpty() || s(p, "email").isEmpty() || s(p, "password").isEmpty()) {
                    throw new Fail(400, "Username, e-mail and password are required.");
                }
                for (State.User each : state.users) {
                    if (each.username.equalsIgnoreCase(s(p, "username")) || each.email.equalsIgnoreCase(s(p, "email"))) {
                        throw new Fail(400, "This username or e-mail is already registered.");
                    }
                }
                if (!s(p, "password").equals(s(p, "confirm_password"))) {
                    throw new Fail(400, "The passwords do not match.");
                }
                u = new State.User();
                u.type = "professional".equals(p.get("user_type")) ? "professional" : "visitor";
                u.category = num(p, "directory_type");
                if (u.type.equals("professional") && category(u.category) == null) {
                    throw new Fail(400, "Please choose a category.");
                }
                u.id = state.nextId++;
                u.username = s(p, "username");
                u.email = s(p, "email");
                u.firstName = s(p, "first_name");
                u.lastName = s(p, "last_name");
                u.name = (u.firstName + " " + u.lastName).trim();
                u.phone = s(p, "phone");
                u.password = s(p, "password");
                state.users.add(u);
                return message("success", "Your account has been created.");
            }
            case "user/do_logout":
                user(num(p, "user_id"));
                return message("success", "You have been logged out.");
            case "listing/get_listings":
                return listing(p);
            case "top_categories/get_top_categories": {
                JsonArray out = new JsonArray();
                for (State.Category c : state.categories) {
                    JsonObject o = put(new JsonObject(), "title", c.title, "image", null);
                    o.addProperty("id", c.id);
                    out.add(o);
                }
                return out;
            }
            case "post_type/get_categories":
                return state.categories;
            case "configs/get_languages":
                return state.languages;
            case "specialities/specialities_setting":
                return state.specialities;
            case "wishlist/user_wishlist": {
                u = user(json.get("user_id").getAsInt());
                Integer favourite = provider(json.get("favorite_id").getAsInt()).id;
                u.favourites.remove(favourite);
                if (json.get("is_fav").getAsBoolean()) {
                    u.favourites.add(favourite);
                    return message("success", "Added to your favourites.");
                }
                return message("success", "Removed from your favourites.");
            }
            case "listing/remove_favorite": {
                State.User removed = provider(num(p, "favourite_id"));
                user(num(p, "user_id")).favourites.remove((Integer) removed.id);
                return provider(removed, false);
            }
            case "media/upload_avatar":
                u = user(num(p, "user_id"));
                u.avatar = upload(u, p, "profile_base64");
                return message("success", "Profile photo uploaded.");
            case "media/upload_banner":
                u = user(num(p, "user_id"));
                u.banner = upload(u, p, "banner_base64");
                return message("success", "Banner uploaded.");
            case "media/upload_gallery":
                u = user(num(p, "user_id"));
                u.gallery.add(upload(u, p, "profile_gallery[Rand]"));
                return message("success", "Photo added to the gallery.");
            case "profile_setting/basic_setting":
                u = user(num(p, "user_id"));
                if ("schedules".equals(p.get("key"))) {
                    Map<String, String> hours = new LinkedHashMap<>();
                    for (String day : DAYS) {
                        hours.put(day + "_start", s(p, day + "_start"));
                        hours.put(day + "_end", s(p, day + "_end"));
                    }
                    for (String time : hours.values()) {
                        if (!time.matches("(\\d{1,2}:\\d{2})?")) {
                            throw new Fail(400, "Times must look like 09:00.");
                        }
                    }
                    u.schedules = hours;
                    return message("success", "Business hours saved.");
                }
                u.firstName = get(p, "first_name", u.firstName);
                u.lastName = get(p, "last_name", u.lastName);
                u.name = (u.firstName + " " + u.lastName).trim();
                u.phone = get(p, "phone_number", u.phone);
                u.fax = get(p, "fax", u.fax);
                u.website = get(p, "user_url", u.website);
                u.tagline = get(p, "tagline", u.tagline);
                u.zip = get(p, "zip", u.zip);
                u.address = get(p, "user_address", u.address);
                u.description = get(p, "description", u.description);
                u.latitude = get(p, "latitude", u.latitude);
                u.longitude = get(p, "longitude", u.longitude);
                return message("success", "Profile saved.");
            case "profile_setting/speciality_setting":
                u = user(num(p, "user_id"));
                for (State.Speciality speciality : state.specialities) {
                    if (speciality.slug.equals(p.get("slug"))) {
                        u.speciality = speciality.slug;
                        return message("success", "Speciality saved.");
                    }
                }
                throw new Fail(400, "Unknown speciality.");
            case "profile_setting/language_setting":
                u = user(num(p, "user_id"));
                for (State.Language language : state.languages) {
                    if (language.key.equals(p.get("key"))) {
                        if (!u.languages.contains(language.language)) {
                            u.languages.add(language.language);
                        }
                        return message("success", "Language added.");
                    }
                }
                throw new Fail(400, "Unknown language.");
            case "profile_setting/experience_setting":
                return addItem(user(num(p, "user_id")).experience, p, "title", "company", "description");
            case "profile_setting/qualification_setting":
                return addItem(user(num(p, "user_id")).education, p, "title", "institute", "description");
            case "profile_setting/awards_setting":
                return addItem(user(num(p, "user_id")).awards, p, "name", "date", "description");
            case "profile_setting/price_setting":
                p.put("key", "service-" + state.nextId++);
                return addItem(user(num(p, "user_id")).services, p, "title", "key", "price", "description");
            case "security/setting":
                return security(user(num(p, "user_id")), p);
            case "privacy/setting":
                u = user(num(p, "user_id"));
                u.privacy.put("phone", get(p, "phone", u.privacy.get("phone")));
                u.privacy.put("email", get(p, "email", u.privacy.get("email")));
                u.contactForm = get(p, "contact_form", u.contactForm);
                u.appointments = get(p, "appointments", u.appointments);
                u.openingHours = get(p, "opening_hours", u.openingHours);
                return message("success", "Privacy settings saved.");
            case "review/make_review": {
                State.Review review = GSON.fromJson(json, State.Review.class);
                user(review.userId);
                provider(review.providerId);
                if (review.review == null || review.review.trim().isEmpty()) {
                    throw new Fail(400, "Please write your review.");
                }
                state.reviews.add(review);
                return message("success", "Thank you for your review.");
            }
            case "articles/user_articles": {
                u = user(num(p, "user_id"));
                List<State.Article> list = articles(u);
                final boolean byTitle = "title".equals(p.get("orderby"));
                Collections.sort(list, new Comparator<State.Article>() {
                    @Override
                    public int compare(State.Article a, State.Article b) {
                        return byTitle ? a.title.compareToIgnoreCase(b.title) : (a.date + a.id).compareTo(b.date + b.id);
                    }
                });
                if ("DESC".equalsIgnoreCase(p.get("order"))) {
                    Collections.reverse(list);
                }
                JsonArray out = new JsonArray();
                for (State.Article a : list) {
                    out.add(article(a, u));
                }
                return out;
            }
            case "articles/create_article": {
                u = user(num(p, "user_id"));
                if (s(p, "article_title").isEmpty()) {
                    throw new Fail(400, "Please enter the article title.");
                }
                State.Article a = new State.Article();
                a.id = state.nextId++;
                a.userId = u.id;
                a.title = s(p, "article_title");
                a.detail = s(p, "article_detail");
                a.tags = s(p, "article_tags");
                a.categories = s(p, "categories");
                a.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                state.articles.add(a);
                return message("success", "Article saved.");
            }
            case "articles/delete_article":
                u = user(num(p, "user_id"));
                for (State.Article a : articles(u)) {
                    if (a.id == num(p, "article_id")) {
                        state.articles.remove(a);
                        return article(a, u);
                    }
                }
                throw new Fail(404, "Article not found.");
            case "sp_question/submit_question": {
                user(num(p, "current_user"));
                State.Question q = new State.Question();
                q.providerId = provider(num(p, "author_id")).id;
                q.userId = num(p, "current_user");
                q.title = s(p, "question_title");
                q.content = s(p, "question_content");
                if (q.title.isEmpty()) {
                    throw new Fail(400, "Please enter your question.");
                }
                q.id = state.nextId++;
                state.questions.add(q);
                return message("success", "Your question has been posted.");
            }
            case "sp_question/view_answers":
                return question(num(p, "question_id")).answers;
            case "sp_question/submit_answer": {
                State.Question q = question(num(p, "question_id"));
                u = user(num(p, "current_user"));
                if (s(p, "answer_description").isEmpty()) {
                    throw new Fail(400, "Please enter your answer.");
                }
                q.answers.add(map("content", s(p, "answer_description"), "author_name", u.name));
                return message("success", "Your answer has been posted.");
            }
            case "booking_schedule/services_list":
                return user(num(p, "user_id")).services;
            case "booking_schedule/provider_services_list":
                return user(num(p, "data_id")).services;
            case "booking_schedule/category_list":
                return user(num(p, "user_id")).bookingCategories;
            case "booking_schedule/provider_category_list":
                return user(num(p, "data_id")).bookingCategories;
            case "booking_schedule/add_category":
                p.put("data", s(p, "title"));
                p.put("title", s(p, "title").toLowerCase(Locale.ENGLISH).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", ""));
                return addItem(user(num(p, "user_id")).bookingCategories, p, "title", "data");
            case "booking_schedule/bookings_list": {
                u = user(num(p, "user_id"));
                JsonArray out = new JsonArray();
                for (State.Booking b : state.bookings) {
                    if (b.providerId == u.id) {
                        out.add(booking(b, u));
                    }
                }
                return out;
            }
            case "booking_schedule/change_appointment_status":
                u = user(num(p, "user_id"));
                for (State.Booking b : state.bookings) {
                    if (b.id == num(p, "id") && b.providerId == u.id) {
                        if (!"approve".equals(p.get("type")) && !"cancel".equals(p.get("type"))) {
                            throw new Fail(400, "Unknown status change.");
                        }
                        b.status = "approve".equals(p.get("type")) ? "approved" : "cancelled";
                        return booking(b, u);
                    }
                }
                throw new Fail(404, "Booking not found.");
            case "booking_schedule/get_timeslots": {
                JsonArray out = new JsonArray();
                for (String slot : freeSlots(user(num(p, "user_id")),
                        LocalDate.parse(s(p, "slot_date"), DateTimeFormatter.ofPattern("d-M-yyyy")))) {
                    out.add(put(new JsonObject(), "key", slot, "slot_time", slot.replace("-", " - ")));
                }
                return out;
            }
            case "booking_schedule/appointment": {
                user(num(p, "user_id"));
                u = provider(num(p, "data_id"));
                State.Booking b = new State.Booking();
                b.date = LocalDate.parse(s(p, "slot_date"), SHOWN_DATE).toString();
                b.service = s(p, "bk_service");
                b.category = s(p, "bk_category");
                if (find(u.services, "key", b.service) == null || find(u.bookingCategories, "title", b.category) == null) {
                    throw new Fail(400, "Please choose a category and a service.");
                }
                b.slot = s(p, "slot_time");
                if (!freeSlots(u, LocalDate.parse(b.date)).contains(b.slot)) {
                    throw new Fail(400, "This time slot is not available.");
                }
                b.id = state.nextId++;
                b.code = "BK-" + b.id;
                b.providerId = u.id;
                b.userId = num(p, "user_id");
                b.subject = s(p, "subject");
                b.userName = s(p, "username");
                b.phone = s(p, "userphone");
                b.email = s(p, "useremail");
                b.notes = s(p, "booking_note");
                b.payment = s(p, "payment");
                b.paymentStatus = "pending";
                b.status = "pending";
                state.bookings.add(b);
                return message("success", "Your appointment has been booked.");
            }
            case "mail/send_contact_mail":
                if (!s(p, "useremail").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new Fail(400, "Please enter a valid e-mail address.");
                }
                state.messages.add(p);
                return message("success", "Your message has been sent.");
            default:
                // Here an unmatched path under the prefix gets 404 with a body of only "type" and
                // "message". WordPress core answers an unknown REST route with 404 and a body of
                // "code" rest_no_route, "message" and "data" holding the status.
                throw new Fail(404, "No route was found.");
        }
    }

    private Object listing(Map<String, String> p) {
        String type = s(p, "listing_type");
        List<State.User> list = new ArrayList<>();
        switch (type) {
            case "profile_data":
                return provider(user(num(p, "user_id")), false);
            case "featured":
            case "latest":
            case "category_providers":
                for (State.User u : state.users) {
                    if (listed(u) && (type.equals("latest") || type.equals("featured") && u.featured
                            || type.equals("category_providers") && u.category == num(p, "id"))) {
                        list.add(u);
                    }
                }
                break;
            case "teams":
                for (Integer id : provider(num(p, "id")).team) {
                    if (listed(find(id))) {
                        list.add(find(id));
                    }
                }
                break;
            case "favorites":
                for (Integer id : user(num(p, "user_id")).favourites) {
                    if (listed(find(id))) {
                        list.add(find(id));
                    }
                }
                break;
            default:
                throw new Fail(400, "Unknown listing type.");
        }
        if (type.equals("latest")) {
            Collections.reverse(list);
        }
        if (type.equals("latest") || type.equals("featured")) {
            int size = num(p, "show_users");
            int from = Math.min(list.size(), (Math.max(1, num(p, "page_number")) - 1) * size);
            list = list.subList(from, Math.min(list.size(), from + size));
        }
        JsonArray out = new JsonArray();
        for (State.User u : list) {
            out.add(provider(u, type.equals("favorites")));
        }
        return out;
    }

    private Object security(State.User u, Map<String, String> p) {
        if (!u.password.equals(p.get("old_password"))) {
            throw new Fail(400, p.get("process") == null ? "Current password is incorrect." : "Password is incorrect.");
        }
        if (p.get("process") == null) {
            if (s(p, "new_password").isEmpty() || !s(p, "new_password").equals(p.get("confirm_password"))) {
                throw new Fail(400, "The new passwords do not match.");
            }
            u.password = s(p, "new_password");
            return message("success", "Your password has been changed.");
        }
        if (!u.password.equals(p.get("confirm_password"))) {
            throw new Fail(400, "The passwords do not match.");
        }
        if (p.get("process").equals("deleteme")) {
            state.users.remove(u);
            return message("success", "Your account has been deleted.");
        }
        if (p.get("process").equals("deactivateme")) {
            u.deactivated = true;
            return message("success", "Your account has been deactivated.");
        }
        throw new Fail(400, "Unknown process.");
    }

    private JsonObject provider(State.User u, boolean fav) {
        float sum = 0;
        int count = 0;
        for (State.Review r : state.reviews) {
            if (r.providerId == u.id) {
                sum += r.rating;
                count++;
            }
        }
        State.Category category = category(u.category);
        JsonObject o = put(new JsonObject(), "name", u.name, "directory_type_name", category == null ? "" : category.title,
                "img_url", url(u.avatar), "banner", url(u.banner),
                "rating", count == 0 ? "0" : String.valueOf(Math.round(sum * 10 / count) / 10.0),
                "likes", String.valueOf(count), "verified", u.verified, "website", u.website, "phone", u.phone,
                "email", u.email, "address", u.address, "fax", u.fax);
        o.addProperty("id", u.id);
        o.addProperty("isfav", fav);
        JsonObject all = put(new JsonObject(), "address", u.address, "user_address", u.address,
                "phone_number", u.phone, "email", u.email, "fax", u.fax, "description", u.description,
                "latitude", u.latitude, "longitude", u.longitude, "first_name", u.firstName, "last_name", u.lastName,
                "tagline", u.tagline, "zip", u.zip, "professional_statements", u.professionalStatements,
                "appointments", u.appointments, "opening_hours", u.openingHours, "contact_form", u.contactForm);
        all.add("items_privacy", GSON.toJsonTree(u.itemsPrivacy));
        all.add("privacy", GSON.toJsonTree(u.privacy));
        all.add("schedules", GSON.toJsonTree(u.schedules));
        all.add("languages", GSON.toJsonTree(u.languages));
        all.add("insurance", GSON.toJsonTree(u.insurance));
        all.add("education", GSON.toJsonTree(u.education));
        all.add("experience", GSON.toJsonTree(u.experience));
        all.add("awards", GSON.toJsonTree(u.awards));
        all.add("prices_list", GSON.toJsonTree(u.services));
        JsonArray articles = new JsonArray();
        for (State.Article a : articles(u)) {
            articles.add(article(a, u));
        }
        all.add("articles", articles);
        JsonArray gallery = new JsonArray();
        for (String key : u.gallery) {
            gallery.add(put(new JsonObject(), "url", url(key)));
        }
        all.add("user_gallery", gallery);
        all.add("videos", GSON.toJsonTree(u.videos));
        JsonArray qa = new JsonArray();
        for (State.Question q : state.questions) {
            if (q.providerId == u.id) {
                JsonObject o2 = put(new JsonObject(), "title", q.title, "content", q.content);
                o2.addProperty("id", q.id);
                qa.add(o2);
            }
        }
        all.add("qa", qa);
        o.add("all", all);
        return o;
    }

    private JsonObject article(State.Article a, State.User author) {
        JsonObject o = put(new JsonObject(), "article_title", a.title, "author_name", author.name);
        o.addProperty("id", a.id);
        return o;
    }

    private JsonObject booking(State.Booking b, State.User provider) {
        Map<String, String> service = find(provider.services, "key", b.service);
        Map<String, String> category = find(provider.bookingCategories, "title", b.category);
        JsonObject o = put(new JsonObject(), "bk_code", b.code, "bk_subject", b.subject, "bk_useremail", b.email,
                "bk_phone", b.phone, "notes", b.notes, "bk_service", service == null ? b.service : service.get("title"),
                "user_name", b.userName, "booking_date", LocalDate.parse(b.date).format(SHOWN_DATE), "status", b.status,
                "appointment_fee", service == null ? "" : service.get("price"),
                "bk_category", category == null ? b.category : category.get("data"),
                "start_time", b.slot.split("-")[0], "end_time", b.slot.split("-")[1],
                "payment_type", b.payment, "payment_status", b.paymentStatus);
        o.addProperty("id", b.id);
        return o;
    }

    private List<String> freeSlots(State.User provider, LocalDate date) {
        String day = DAYS[date.getDayOfWeek().getValue() - 1];
        List<String> slots = new ArrayList<>();
        String start = provider.schedules.get(day + "_start");
        String end = provider.schedules.get(day + "_end");
        if (start == null || end == null || start.isEmpty() || end.isEmpty()) {
            return slots;
        }
        for (int t = minutes(start); t + 60 <= minutes(end); t += 60) {
            slots.add(String.format("%02d:%02d-%02d:%02d", t / 60, t % 60, (t + 60) / 60, t % 60));
        }
        for (State.Booking b : state.bookings) {
            if (b.providerId == provider.id && b.date.equals(date.toString()) && !b.status.equals("cancelled")) {
                slots.remove(b.slot);
            }
        }
        return slots;
    }

    private static int minutes(String time) {
        return Integer.parseInt(time.split(":")[0]) * 60 + Integer.parseInt(time.split(":")[1]);
    }

    private String upload(State.User u, Map<String, String> p, String field) {
        String base64 = s(p, field + "[base64_string]");
        if (base64.isEmpty()) {
            throw new Fail(400, "No image was sent.");
        }
        String key = u.id + "/" + state.nextId++ + "-" + s(p, field + "[name]").replaceAll("[^A-Za-z0-9._-]", "_");
        byte[] image = Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1));
        state.uploads.put(key, Base64.getEncoder().encodeToString(image));
        return key;
    }

    private String url(String uploadKey) {
        return uploadKey == null ? null : "http://127.0.0.1:" + getPort() + "/uploads/" + uploadKey;
    }

    // appends the form fields named by keys; the first one must not be empty
    private static JsonObject addItem(List<Map<String, String>> list, Map<String, String> p, String... keys) {
        if (s(p, keys[0]).isEmpty()) {
            throw new Fail(400, "Please enter the " + keys[0] + ".");
        }
        Map<String, String> item = new LinkedHashMap<>();
        for (String key : keys) {
            item.put(key, s(p, key));
        }
        list.add(item);
        return message("success", "Saved.");
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private List<State.Article> articles(State.User u) {
        List<State.Article> list = new ArrayList<>();
        for (State.Article a : state.articles) {
            if (a.userId == u.id) {
                list.add(a);
            }
        }
        return list;
    }

    private State.Question question(int id) {
        for (State.Question q : state.questions) {
            if (q.id == id) {
                return q;
            }
        }
        throw new Fail(404, "Question not found.");
    }

    private State.Category category(int id) {
        for (State.Category c : state.categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private State.User find(int id) {
        for (State.User u : state.users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    private State.User user(int id) {
        State.User u = find(id);
        if (u == null) {
            throw new Fail(404, "User not found.");
        }
        return u;
    }

    private State.User provider(int id) {
        State.User u = find(id);
        if (!listed(u)) {
            throw new Fail(404, "Provider not found.");
        }
        return u;
    }

    private static boolean listed(State.User u) {
        return u != null && u.type.equals("professional") && !u.deactivated;
    }

    private static Map<String, String> find(List<Map<String, String>> list, String key, String value) {
        for (Map<String, String> item : list) {
            if (item.get(key).equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static JsonObject put(JsonObject o, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    private static JsonObject message(String type, String message) {
        return put(new JsonObject(), "type", type, "message", message);
    }

    private static String s(Map<String, String> p, String key) {
        return p.get(key) == null ? "" : p.get(key).trim();
    }

    private static String get(Map<String, String> p, String key, String current) {
        return p.get(key) == null ? current : p.get(key).trim();
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(s(p, key));
        } catch (NumberFormatException e) {
            throw new Fail(400, "Missing or invalid " + key + ".");
        }
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
