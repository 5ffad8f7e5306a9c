/*
 * The stand-in backend's data, kept in memory: users and their tokens, filters and categories,
 * recipes, articles, comments, cookbooks, shopping lists, planner items, notifications, chats, uploads,
 * OCR and detection tasks, leaflets and the consent operator. Filled from seed.json at start.
 */
package standin.server;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class State {
    static final String SESSION_COOKIE = "STANDIN_SESSION";
    static final DateTimeFormatter API_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    static final class User {
        long id;
        String name, email, password, firebaseUid, description = "", label = "", avatarImageId, fcmTopic;
        boolean emailVerified;
        List<Long> following = new ArrayList<>();
    }

    static final class Option {
        long id;
        String name, uid, imageId;
        Integer maxMinutes;
        List<Option> options = new ArrayList<>();
    }

    static final class FilterGroup {
        long id;
        String type, name, uid;
        List<Option> options = new ArrayList<>();
    }

    static final class Group {
        String name = "";
        List<String> ingredients = new ArrayList<>();
    }

    static final class Step {
        String description = "", imageId;
    }

    static final class Recipe {
        long id, categoryId, authorId, created;
        String title = "", imageId, description = "", blogUrl, videoUrl, label = "", labelDate, competitionImageId;
        int preparationTime, cookingTime, servingsCount;
        List<Group> ingredientsGroups = new ArrayList<>();
        List<String> kitchenTools = new ArrayList<>();
        List<Step> preparationSteps = new ArrayList<>();
        List<Long> tags = new ArrayList<>();
        List<Long> competitions = new ArrayList<>();
        List<String> feeds = new ArrayList<>();
        List<Long> likedBy = new ArrayList<>();
        boolean adultOnly, nonRecipe;
        double ageHours;
    }

    static final class Article {
        long id, categoryId, created;
        String title = "", imageId, body = "", label = "";
        boolean adultOnly;
        List<Long> likedBy = new ArrayList<>();
        List<Long> recommended = new ArrayList<>();
        double ageHours;
    }

    static final class Comment {
        long id, contentId, authorId, time;
        String contentType = "recipe", content = "";
        Long parentId;
        List<String> imagesIds = new ArrayList<>();
        List<Long> likedBy = new ArrayList<>();
        double ageHours;
    }

    static final class Cookbook {
        long id, ownerId;
        String title = "";
        int copyCount;
        List<String> items = new ArrayList<>();
        List<Long> likedBy = new ArrayList<>();
    }

    static final class ShoppingItem {
        long id, checkedTime;
        String name = "";
        boolean checked;
    }

    static final class ShoppingList {
        long id, ownerId, created;
        String title = "";
        List<ShoppingItem> items = new ArrayList<>();
    }

    static final class PlannerItem {
        long id, ownerId, contentId, time;
        String contentType = "recipe";
        boolean mailEnabled;
        Long mailTime;
    }

    static final class Notification {
        long id, userId, actorId, contentId, time;
        String type, contentType = "recipe";
        boolean read;
        double ageHours;
    }

    static final class Chat {
        long id;
        boolean blocked;
        List<Long> userIds = new ArrayList<>();
        List<Long> readBy = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
    }

    static final class Message {
        long id, senderId, time;
        String content;
        double ageHours;
    }

    static final class Upload {
        String id, fileName, contentType, context;
        byte[] bytes;
        long ownerId;
    }

    static final class Image {
        String id, color;
    }

    static final class Leaflet {
        long id;
        int startsInDays, days;
        String shop, logoImageId, coverImageId, validFrom, validTo;
        List<String> pages = new ArrayList<>();
    }

    static final class Competition {
        long id;
        String name, description;
    }

    static final class Operator {
        String companyName, companyAddress, krs, nip;
        List<String> consentCategories = new ArrayList<>();
    }

    static final class OcrTask {
        int id, width, height;
        String fileName, contentType;
        byte[] bytes;
    }

    static final class DetectionTask {
        String id, status;
        List<String> labels = new ArrayList<>();
    }

    static final class Session {
        long userId, expires;
    }

    /** The layout of seed.json. */
    static final class Seed {
        List<User> users = new ArrayList<>();
        List<FilterGroup> filters = new ArrayList<>();
        List<Competition> competitions = new ArrayList<>();
        List<Recipe> recipes = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Cookbook> cookbooks = new ArrayList<>();
        List<ShoppingList> shoppingLists = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
        List<Chat> chats = new ArrayList<>();
        List<Leaflet> leaflets = new ArrayList<>();
        List<Image> images = new ArrayList<>();
        Operator operator = new Operator();
    }

    final String baseUrl;
    final Map<Long, User> users = new LinkedHashMap<>();
    final List<FilterGroup> filters;
    final Map<Long, Competition> competitions = new LinkedHashMap<>();
    final Map<Long, Recipe> recipes = new LinkedHashMap<>();
    final Map<Long, Article> articles = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Cookbook> cookbooks = new LinkedHashMap<>();
    final Map<Long, ShoppingList> shoppingLists = new LinkedHashMap<>();
    final Map<Long, PlannerItem> planner = new LinkedHashMap<>();
    final Map<Long, Notification> notifications = new LinkedHashMap<>();
    final Map<Long, Chat> chats = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<Long, Leaflet> leaflets = new LinkedHashMap<>();
    final Map<Integer, OcrTask> ocrTasks = new LinkedHashMap<>();
    final Map<String, DetectionTask> detectionTasks = new LinkedHashMap<>();
    final Map<String, Session> accessTokens = new LinkedHashMap<>();
    final Map<String, Long> refreshTokens = new LinkedHashMap<>();
    final List<String> reports = new ArrayList<>();
    final Operator operator;
    long accessTokenLifetimeMillis = 60 * 60 * 1000L;
    private long nextId = 100_000;

    private State(String baseUrl, Seed seed) {
        this.baseUrl = baseUrl;
        long now = System.currentTimeMillis();
        for (User u : seed.users) users.put(u.id, u);
        filters = seed.filters;
        for (Competition c : seed.competitions) competitions.put(c.id, c);
        for (Recipe r : seed.recipes) {
            r.created = now - (long) (r.ageHours * 3_600_000);
            recipes.put(r.id, r);
        }
        for (Article a : seed.articles) {
            a.created = now - (long) (a.ageHours * 3_600_000);
            articles.put(a.id, a);
        }
        for (Comment c : seed.comments) {
            c.time = now - (long) (c.ageHours * 3_600_000);
            comments.put(c.id, c);
        }
        for (Cookbook c : seed.cookbooks) cookbooks.put(c.id, c);
        for (ShoppingList l : seed.shoppingLists) {
            l.created = now;
            for (ShoppingItem i : l.items) i.checkedTime = now;
            shoppingLists.put(l.id, l);
        }
        for (Notification n : seed.notifications) {
            n.time = now - (long) (n.ageHours * 3_600_000);
            notifications.put(n.id, n);
        }
        for (Chat c : seed.chats) {
            for (Message m : c.messages) m.time = now - (long) (m.ageHours * 3_600_000);
            chats.put(c.id, c);
        }
        for (Leaflet l : seed.leaflets) {
            l.validFrom = LocalDate.now().plusDays(l.startsInDays).toString();
            l.validTo = LocalDate.now().plusDays(l.startsInDays + l.days).toString();
            leaflets.put(l.id, l);
        }
        for (Image i : seed.images) {
            Upload u = new Upload();
            u.id = i.id;
            u.fileName = i.id + ".png";
            u.contentType = "image/png";
            u.bytes = png(Color.decode(i.color), i.id.hashCode());
            uploads.put(u.id, u);
        }
        operator = seed.operator;
    }

    static State load(String baseUrl) {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new State(baseUrl, new Gson().fromJson(in, Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    long newId() {
        return nextId++;
    }

    // tokens

    String issueAccessToken(long userId) {
        Session s = new Session();
        s.userId = userId;
        s.expires = System.currentTimeMillis() + accessTokenLifetimeMillis;
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, s);
        return token;
    }

    String issueRefreshToken(long userId) {
        String token = UUID.randomUUID().toString();
        refreshTokens.put(token, userId);
        return token;
    }

    User userOfToken(String token) {
        Session s = accessTokens.get(token);
        if (s == null) return null;
        if (s.expires < System.currentTimeMillis()) {
            accessTokens.remove(token);
            return null;
        }
        return users.get(s.userId);
    }

    // lookups

    static <T> T found(T value, String what) {
        if (value == null) throw new StandInServer.Fail(404, what + " not found");
        return value;
    }

    User user(long id) {
        return found(users.get(id), "User " + id);
    }

    Recipe recipe(long id) {
        return found(recipes.get(id), "Recipe " + id);
    }

    Article article(long id) {
        return found(articles.get(id), "Article " + id);
    }

    Cookbook cookbook(long id) {
        return found(cookbooks.get(id), "Cookbook " + id);
    }

    FilterGroup filterGroup(String type) {
        for (FilterGroup g : filters) if (g.type.equals(type)) return g;
        return null;
    }

    /** Every filter option (both levels) of every group. */
    List<Option> allOptions() {
        List<Option> out = new ArrayList<>();
        for (FilterGroup g : filters) {
            for (Option o : g.options) {
                out.add(o);
                out.addAll(o.options);
            }
        }
        return out;
    }

    /** A recipe time in minutes: the add form sends a time option's id (1: "Do 15 minut"), read as its maxMinutes. */
    int minutes(int time) {
        Option o = time > 0 ? option((long) time) : null;
        return o != null && o.maxMinutes != null ? o.maxMinutes : time;
    }

    /** A recipe time as the edit form reads it (an option's id, its spinner position): minutes as the shortest option holding them. */
    int timeOption(int time) {
        if (time <= 0 || option((long) time) != null) return time;
        for (Option o : filterGroup("preparationTime").options) if (o.maxMinutes != null && time <= o.maxMinutes) return (int) o.id;
        return 0;
    }

    Option option(long id) {
        for (Option o : allOptions()) if (o.id == id) return o;
        return null;
    }

    /** A filter option named by its uid or its id. */
    Option option(String uidOrId) {
        for (Option o : allOptions()) if (o.uid.equals(uidOrId) || String.valueOf(o.id).equals(uidOrId)) return o;
        return null;
    }

    String optionName(long id) {
        Option o = option(id);
        return o == null ? "" : o.name;
    }

    /** Content keys are "recipe_42" / "article_3"; a bare number is a recipe. */
    static String key(String type, long id) {
        return type + "_" + id;
    }

    boolean contentExists(String key) {
        String[] p = key.split("_");
        long id = Long.parseLong(p[1]);
        return p[0].equals("article") ? articles.containsKey(id) : recipes.containsKey(id);
    }

    static String normalizeKey(String raw, String defaultType) {
        raw = raw.trim();
        if (raw.matches("\\d+")) return key(defaultType == null ? "recipe" : defaultType, Long.parseLong(raw));
        return raw;
    }

    // notifications

    void notify(long userId, long actorId, String type, String contentType, long contentId) {
        if (userId == actorId || !users.containsKey(userId)) return;
        Notification n = new Notification();
        n.id = newId();
        n.userId = userId;
        n.actorId = actorId;
        n.type = type;
        n.contentType = contentType;
        n.contentId = contentId;
        n.time = System.currentTimeMillis();
        notifications.put(n.id, n);
    }

    // times

    static String utc(long millis) {
        return API_TIME.format(Instant.ofEpochMilli(millis));
    }

    /** Reads the API's UTC form or a zone-less local date-time (taken in the system zone). */
    static long parseTime(String s) {
        if (s == null || s.isBlank()) throw new StandInServer.Fail(400, "Date-time missing");
        s = s.trim();
        if (s.endsWith("Z") || s.matches(".*[+-]\\d\\d:\\d\\d$")) return java.time.OffsetDateTime.parse(s).toInstant().toEpochMilli();
        if (s.length() == 10) return LocalDate.parse(s).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return LocalDateTime.parse(s).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static LocalDate localDate(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // images

    /** A 320x240 PNG in the given colour with stripes placed by seed. */
    static byte[] png(Color color, int seed) {
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        int base = color.getRGB();
        int stripe = color.darker().getRGB();
        int step = 16 + Math.floorMod(seed, 24);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) img.setRGB(x, y, ((x + y) / step) % 2 == 0 ? base : stripe);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
