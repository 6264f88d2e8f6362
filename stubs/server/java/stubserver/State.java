// Stand-in for the clinic directory site's WordPress JSON API (wp-json/api/v1), in-memory: the data it keeps.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class State {
    static class Category {
        int id;
        String title;
    }

    static class Language {
        String key;
        String language;
    }

    static class Speciality {
        String slug;
        String name;
    }

    static class User {
        int id;
        int category;
        boolean featured;
        boolean deactivated;
        String type = "visitor", username = "", email = "", password = "", verified = "off", name = "",
                firstName = "", lastName = "", phone = "", fax = "", website = "", address = "", description = "",
                latitude = "0", longitude = "0", tagline = "", zip = "", professionalStatements = "", speciality = "",
                appointments = "on", openingHours = "on", contactForm = "on", avatar, banner;
        Map<String, String> itemsPrivacy = fill("enabled", "bookings", "education", "business_hours", "experience",
                "awards", "price_list", "articles", "teams", "qa");
        Map<String, String> privacy = fill("on", "phone", "email");
        Map<String, String> schedules = fill("", "mon_start", "mon_end", "tue_start", "tue_end", "wed_start",
                "wed_end", "thu_start", "thu_end", "fri_start", "fri_end", "sat_start", "sat_end", "sun_start", "sun_end");
        List<String> languages = new ArrayList<>(), insurance = new ArrayList<>(), videos = new ArrayList<>(),
                gallery = new ArrayList<>();
        List<Map<String, String>> education = new ArrayList<>(), experience = new ArrayList<>(),
                awards = new ArrayList<>(), services = new ArrayList<>(), bookingCategories = new ArrayList<>();
        List<Integer> team = new ArrayList<>(), favourites = new ArrayList<>();

        User() {
            for (String day : new String[]{"mon", "tue", "wed", "thu", "fri"}) {
                schedules.put(day + "_start", "09:00");
                schedules.put(day + "_end", "17:00");
            }
        }
    }

    static class Article {
        int id;
        int userId;
        String title, detail, tags, categories, date;
    }

    static class Question {
        int id;
        int providerId;
        int userId;
        String title, content;
        List<Map<String, String>> answers = new ArrayList<>();
    }

    static class Booking {
        int id;
        int providerId;
        int userId;
        String code, subject, email, phone, notes, service, userName, date, slot, status, category, payment,
                paymentStatus;
    }

    static class Review {
        int userId;
        int providerId;
        float rating;
        String review;
    }

    int nextId;
    List<Category> categories;
    List<Language> languages;
    List<Speciality> specialities;
    List<User> users;
    List<Article> articles;
    List<Question> questions;
    List<Booking> bookings;
    List<Review> reviews;
    List<Map<String, String>> messages;
    Map<String, String> uploads; // "<userId>/<name>" -> base64 image

    static State load(Gson gson) {
        return gson.fromJson(new InputStreamReader(State.class.getResourceAsStream("/stubserver-seed.json"),
                StandardCharsets.UTF_8), State.class);
    }

    static Map<String, String> fill(String value, String... keys) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String key : keys) {
            map.put(key, value);
        }
        return map;
    }
}
