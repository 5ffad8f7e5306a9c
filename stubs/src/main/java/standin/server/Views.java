/*
 * The stand-in backend's JSON shapes, one per app pojo (keys as the pojos' SerializedName
 * annotations give them): users, profiles, previews, recipes, articles, comments, cookbooks,
 * shopping lists, planner items, notifications and leaflets. Previews carry "previewType"
 * (content/cookbook) and "contentType" (recipe/article) so polymorphic lists can be told apart.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class Views {
    private Views() {
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) put(o, (String) keyValues[i], keyValues[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement) o.add(key, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(key, (Number) v);
        else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
        else o.addProperty(key, v.toString());
    }

    static JsonArray strings(Collection<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(String.valueOf(v));
        return a;
    }

    static JsonArray array(Collection<? extends JsonElement> values) {
        JsonArray a = new JsonArray();
        for (JsonElement v : values) a.add(v);
        return a;
    }

    static <T> List<T> page(List<T> all, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), all.size());
        int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        return new ArrayList<>(all.subList(from, to));
    }

    /** A page numbered from one. */
    static <T> List<T> pageOf(List<T> all, int page, int limit) {
        return page(all, (Math.max(page, 1) - 1) * Math.max(limit, 0), limit);
    }

    static JsonObject user(State.User u) {
        return obj("id", u.id, "name", u.name, "avatarImageId", u.avatarImageId);
    }

    static JsonObject profile(State st, State.User u, long viewerId) {
        int followers = 0;
        for (State.User other : st.users.values()) if (other.following.contains(u.id)) followers++;
        State.User viewer = st.users.get(viewerId);
        return obj("id", u.id, "name", u.name, "description", u.description, "label", u.label,
                "avatarImageId", u.avatarImageId, "email", u.id == viewerId ? u.email : null,
                "followersCount", followers, "isIFollowing", viewer != null && viewer.following.contains(u.id));
    }

    static JsonObject recipePreview(State st, State.Recipe r) {
        State.User author = st.users.get(r.authorId);
        return obj("previewType", "content", "contentType", "recipe", "id", r.id, "title", r.title,
                "imageId", r.imageId, "categoryId", r.categoryId, "categoryName", st.optionName(r.categoryId),
                "author", author == null ? null : user(author), "preparationTime", minutes(st.minutes(r.preparationTime)),
                "likes", r.likedBy.size(), "label", r.label, "labelDate", r.labelDate,
                "competitionImageId", r.competitionImageId, "nonRecipe", r.nonRecipe);
    }

    static JsonObject articlePreview(State st, State.Article a) {
        return obj("previewType", "content", "contentType", "article", "id", a.id, "title", a.title,
                "imageId", a.imageId, "categoryId", a.categoryId, "categoryName", st.optionName(a.categoryId),
                "likes", a.likedBy.size(), "label", a.label);
    }

    /** The preview of a content key ("recipe_42"), or null when the content is gone. */
    static JsonObject preview(State st, String key) {
        String[] p = key.split("_");
        long id = Long.parseLong(p[1]);
        if (p[0].equals("article")) {
            State.Article a = st.articles.get(id);
            return a == null ? null : articlePreview(st, a);
        }
        State.Recipe r = st.recipes.get(id);
        return r == null ? null : recipePreview(st, r);
    }

    static String minutes(int m) {
        return m <= 0 ? "" : m + " min";
    }

    static JsonObject recipe(State st, State.Recipe r, long viewerId) {
        JsonObject o = obj("id", r.id, "title", r.title, "imageId", r.imageId, "categoryId", r.categoryId,
                "preparationTime", minutes(st.minutes(r.preparationTime)), "cookingTime", minutes(st.minutes(r.cookingTime)),
                "servingsCount", r.servingsCount > 0 ? String.valueOf(r.servingsCount) : "",
                "recipeUrl", st.baseUrl + "r/" + r.id, "description", r.description,
                "videoUrl", r.videoUrl, "isAdultOnly", r.adultOnly, "nonRecipe", r.nonRecipe,
                "blogUrl", r.blogUrl, "label", r.label, "labelDate", r.labelDate,
                "competitionImageId", r.competitionImageId);
        State.User author = st.users.get(r.authorId);
        if (author != null) o.add("author", user(author));
        o.add("ingredientsGroups", groups(r));
        o.add("kitchenTools", strings(r.kitchenTools));
        o.add("preparationSteps", steps(r));
        List<JsonElement> recommended = new ArrayList<>();
        for (State.Recipe other : st.recipes.values()) {
            if (other.id != r.id && other.categoryId == r.categoryId) recommended.add(recipePreview(st, other));
        }
        o.add("recommendedRecipes", array(recommended));
        o.add("executors", executors(st, r.id, 1, 10));
        o.add("photos", photos(st, r.id, 1, 10));
        return o;
    }

    static JsonArray groups(State.Recipe r) {
        JsonArray a = new JsonArray();
        for (State.Group g : r.ingredientsGroups) a.add(obj("name", g.name, "ingredients", strings(g.ingredients)));
        return a;
    }

    static JsonArray steps(State.Recipe r) {
        JsonArray a = new JsonArray();
        for (State.Step s : r.preparationSteps) a.add(obj("description", s.description, "imageId", s.imageId));
        return a;
    }

    /** A recipe as its edit form reads it (ARecipeInformationIn). */
    static JsonObject recipeForEdit(State st, State.Recipe r) {
        JsonObject o = obj("title", r.title, "imageId", r.imageId, "preparationTime", st.timeOption(r.preparationTime),
                "cookingTime", st.timeOption(r.cookingTime), "servingsCount", r.servingsCount, "categoryId", r.categoryId,
                "description", r.description, "blogUrl", r.blogUrl, "videoUrl", r.videoUrl);
        o.add("ingredientsGroups", groups(r));
        o.add("preparationSteps", steps(r));
        o.add("tags", strings(r.tags));
        o.add("kitchenTools", strings(r.kitchenTools));
        o.add("competitions", strings(r.competitions));
        return o;
    }

    /** Users who posted photos in comments on the recipe (AExecutorsResponse). */
    static JsonObject executors(State st, long recipeId, int page, int limit) {
        List<JsonElement> users = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        for (State.Comment c : st.comments.values()) {
            if (c.contentId == recipeId && c.contentType.equals("recipe") && !c.imagesIds.isEmpty() && !seen.contains(c.authorId)) {
                seen.add(c.authorId);
                State.User u = st.users.get(c.authorId);
                if (u != null) users.add(user(u));
            }
        }
        return obj("items", array(pageOf(users, page, limit)), "count", users.size());
    }

    /** The photos of the recipe's comments (AImageCommentsResponse). */
    static JsonObject photos(State st, long recipeId, int page, int limit) {
        List<JsonElement> photos = new ArrayList<>();
        for (State.Comment c : st.comments.values()) {
            if (c.contentId != recipeId || !c.contentType.equals("recipe")) continue;
            State.User u = st.users.get(c.authorId);
            for (String imageId : c.imagesIds) {
                photos.add(obj("imageId", imageId, "author", u == null ? null : user(u), "description", c.content));
            }
        }
        return obj("items", array(pageOf(photos, page, limit)), "count", photos.size());
    }

    static JsonObject article(State st, State.Article a) {
        JsonObject o = obj("id", a.id, "title", a.title, "imageId", a.imageId, "url", st.baseUrl + "a/" + a.id,
                "articleUrl", st.baseUrl + "a/" + a.id + "/content", "isAdultOnly", a.adultOnly);
        List<JsonElement> recommended = new ArrayList<>();
        for (long id : a.recommended) {
            JsonObject p = preview(st, State.key("recipe", id));
            if (p != null) recommended.add(p);
        }
        o.add("recommendedArticles", array(recommended));
        return o;
    }

    static JsonObject comment(State st, State.Comment c, long viewerId) {
        State.User u = st.users.get(c.authorId);
        JsonObject o = obj("id", c.id, "author", u == null ? null : user(u), "dateTime", State.utc(c.time),
                "content", c.content, "likes", c.likedBy.size(), "isILikeIt", c.likedBy.contains(viewerId));
        o.add("imagesIds", strings(c.imagesIds));
        if (c.parentId == null) {
            List<JsonElement> responses = new ArrayList<>();
            for (State.Comment r : st.comments.values()) {
                if (c.id == (r.parentId == null ? -1 : r.parentId)) responses.add(comment(st, r, viewerId));
            }
            o.add("responses", array(responses));
        }
        return o;
    }

    static JsonObject cookbook(State st, State.Cookbook c) {
        List<String> images = new ArrayList<>();
        int count = 0;
        for (String key : c.items) {
            JsonObject p = preview(st, key);
            if (p == null) continue;
            count++;
            if (p.has("imageId") && images.size() < 4) images.add(p.get("imageId").getAsString());
        }
        return obj("previewType", "cookbook", "id", c.id, "title", c.title, "imagesIds", strings(images),
                "likes", c.likedBy.size(), "itemsCount", count, "copyCount", c.copyCount, "url", st.baseUrl + "c/" + c.id);
    }

    static JsonObject shoppingList(State.ShoppingList l) {
        int checked = 0;
        for (State.ShoppingItem i : l.items) if (i.checked) checked++;
        return obj("id", l.id, "title", l.title, "creationTime", State.utc(l.created),
                "itemsCount", l.items.size(), "checkedCount", checked);
    }

    static JsonObject shoppingItem(State.ShoppingItem i) {
        return obj("id", i.id, "name", i.name, "isChecked", i.checked, "checkedModificationTime", State.utc(i.checkedTime));
    }

    static JsonObject plannerItem(State st, State.PlannerItem p) {
        String title = "", imageId = null, category = null;
        if (p.contentType.equals("recipe") && st.recipes.containsKey(p.contentId)) {
            State.Recipe r = st.recipes.get(p.contentId);
            title = r.title;
            imageId = r.imageId;
            category = st.optionName(r.categoryId);
        }
        return obj("id", p.id, "title", title, "categoryName", category, "contentId", p.contentId,
                "contentType", p.contentType, "imageId", imageId, "dateTime", State.utc(p.time),
                "isMailEnabled", p.mailEnabled, "mailDateTime", p.mailTime == null ? null : State.utc(p.mailTime));
    }

    static JsonObject notification(State st, State.Notification n) {
        State.User actor = st.users.get(n.actorId);
        JsonObject destination;
        String title;
        String actorName = actor == null ? "" : actor.name;
        if (n.type.equals("START_OBSERVING")) {
            destination = obj("userIds", strings(List.of(n.actorId)));
            title = actorName + " obserwuje Cię";
        } else {
            String contentTitle = "";
            String imageId = null;
            if (n.contentType.equals("article") && st.articles.containsKey(n.contentId)) {
                contentTitle = st.articles.get(n.contentId).title;
                imageId = st.articles.get(n.contentId).imageId;
            } else if (n.contentType.equals("cookbook") && st.cookbooks.containsKey(n.contentId)) {
                contentTitle = st.cookbooks.get(n.contentId).title;
            } else if (st.recipes.containsKey(n.contentId)) {
                contentTitle = st.recipes.get(n.contentId).title;
                imageId = st.recipes.get(n.contentId).imageId;
            }
            destination = obj("contentId", n.contentId, "contentType", n.contentType, "contentImageId", imageId, "contentTitle", contentTitle);
            title = notificationTitle(n.type, actorName, contentTitle);
        }
        return obj("id", n.id, "user", actor == null ? null : user(actor), "usersCount", 1, "title", title,
                "type", n.type, "dateTime", State.utc(n.time), "isReaded", n.read, "destinationData", destination);
    }

    private static String notificationTitle(String type, String actor, String content) {
        switch (type) {
            case "COMMENT_RECIPE": return actor + " skomentował(a) przepis „" + content + "”";
            case "COMMENT_COMMENT": return actor + " odpowiedział(a) na Twój komentarz do „" + content + "”";
            case "USER_PLANNING_COOK": return actor + " planuje ugotować „" + content + "”";
            case "ADD_RECIPE": return actor + " dodał(a) przepis „" + content + "”";
            case "ADD_COOKBOOK": return actor + " dodał(a) „" + content + "” do książki kucharskiej";
            case "PLANNING_REMINDER": return "Przypomnienie: „" + content + "”";
            case "RECIPE_OF_DAY": return "Przepis dnia: „" + content + "”";
            default: return content;
        }
    }

    static JsonObject leaflet(State st, State.Leaflet l) {
        return obj("id", l.id, "contractorLogo", l.logoImageId, "contractorName", l.shop,
                "dateRangeValidity", l.validFrom + " - " + l.validTo, "cover", l.coverImageId,
                "url", st.baseUrl + "ding/papers/" + l.id);
    }
}
