/*
 * Stand-in backend routes for content: filters and categories, recipes (read, create, edit,
 * delete), articles, preview lists by category, feed, filters and search (paged by a one-based
 * page number sent as offset), the widget's recipe, previews by id, id migration, likes, comments,
 * executors and a user's recipes and contents.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.server.StandInServer.Fail;

final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(StandInServer s) {
        s.on("GET", "filters/{type}", ContentRoutes::filter);
        s.on("GET", "recipes/{id}", r -> Views.recipe(r.st, r.st.recipe(r.id("id")), r.viewerId()));
        s.on("GET", "recipes/{id}/edit", r -> Views.recipeForEdit(r.st, own(r, r.id("id"))));
        s.on("POST", "recipes", r -> create(r, r.jsonObject(), true));
        s.on("POST", "recipes/basic", r -> create(r, r.jsonObject(), false));
        s.on("PUT", "recipes/{id}", r -> {
            State.Recipe recipe = own(r, r.id("id"));
            apply(r.st, recipe, flatten(r.jsonObject()));
            return null;
        });
        s.on("DELETE", "recipes/{id}", ContentRoutes::deleteRecipe);
        s.on("DELETE", "users/me/recipes/{id}", ContentRoutes::deleteRecipe);
        s.on("GET", "recipes/{id}/executors", r -> Views.executors(r.st, r.st.recipe(r.id("id")).id, r.intQ("page", 1), r.intQ("limit", 20)));
        s.on("GET", "recipes/{id}/executors/images", r -> Views.photos(r.st, r.st.recipe(r.id("id")).id, r.intQ("page", 1), r.intQ("limit", 20)));
        s.on("GET", "articles/{id}", r -> Views.article(r.st, r.st.article(r.id("id"))));
        s.on("DELETE", "articles/{id}", r -> {
            r.st.article(r.id("id"));
            r.me();
            throw new Fail(403, "Articles are edited by the editors only");
        });
        s.on("GET", "articles", ContentRoutes::articles);
        s.on("GET", "recipes/category", ContentRoutes::category);
        s.on("GET", "recipes/filtered", r -> recipeList(r, null));
        s.on("GET", "search/recipes", r -> recipeList(r, null));
        s.on("GET", "widget/recipe", ContentRoutes::widgetRecipe);
        s.on("GET", "previews", ContentRoutes::previews);
        s.on("POST", "migration", ContentRoutes::migrate);
        s.on("GET", "users/{id}/recipes", r -> userContents(r, false));
        s.on("GET", "users/{id}/contents", r -> userContents(r, true));
        // likes
        s.on("POST", "likes/{id}", r -> {
            List<Long> likes = likesOf(r.st, r.id("id"), r.q("type"));
            long me = r.me().id;
            if (!likes.remove(Long.valueOf(me))) likes.add(me);
            return null;
        });
        s.on("GET", "likes/{id}", r -> Views.obj("isLiked", likesOf(r.st, r.id("id"), r.q("type")).contains(r.viewerId())));
        s.on("PUT", "recipes/{id}/like", r -> {
            List<Long> likes = r.st.recipe(r.id("id")).likedBy;
            Long me = r.me().id;
            likes.remove(me);
            if (Boolean.TRUE.equals(r.boolQ("liked"))) likes.add(me);
            return null;
        });
        // comments
        s.on("GET", "contents/{id}/comments", ContentRoutes::comments);
        s.on("POST", "contents/{id}/comments", ContentRoutes::addComment);
        s.on("POST", "comments/{id}/like", r -> {
            State.Comment c = State.found(r.st.comments.get(r.id("id")), "Comment");
            Long me = r.me().id;
            if (!c.likedBy.remove(me)) c.likedBy.add(me);
            return null;
        });
    }

    // filters

    private static Object filter(Req r) {
        State.FilterGroup g = State.found(r.st.filterGroup(r.vars.get("type")), "Filter type " + r.vars.get("type"));
        JsonArray options = new JsonArray();
        for (State.Option o : g.options) {
            JsonArray inner = new JsonArray();
            for (State.Option i : o.options) inner.add(Views.obj("id", i.id, "name", i.name, "uid", i.uid));
            options.add(Views.obj("id", o.id, "name", o.name, "uid", o.uid, "imageId", o.imageId, "options", inner));
        }
        return Views.obj("name", g.name, "uid", g.uid, "options", options);
    }

    // lists

    private static boolean matches(State st, State.Recipe r, State.Option o) {
        if (o.maxMinutes != null) return st.minutes(r.preparationTime) + st.minutes(r.cookingTime) <= o.maxMinutes;
        if (r.categoryId == o.id || r.tags.contains(o.id)) return true;
        for (State.Option child : o.options) if (matches(st, r, child)) return true;
        return false;
    }

    /** Recipes matching the request's query, filters and photo switch, newest first. */
    private static List<State.Recipe> select(Req r, List<State.Recipe> from) {
        List<State.Option> options = new ArrayList<>();
        for (String uid : r.listQ("filters")) options.add(State.found(r.st.option(uid), "Filter " + uid));
        String[] words = AccountRoutes.lower(r.q("query")).split("\\s+");
        boolean onlyWithPhoto = Boolean.TRUE.equals(r.boolQ("onlyWithPhoto"));
        List<State.Recipe> out = new ArrayList<>();
        recipes:
        for (State.Recipe recipe : from) {
            if (onlyWithPhoto && recipe.imageId == null) continue;
            for (State.Option o : options) if (!matches(r.st, recipe, o)) continue recipes;
            String text = searchText(recipe);
            for (String w : words) if (!w.isEmpty() && !text.contains(w)) continue recipes;
            out.add(recipe);
        }
        return out;
    }

    private static String searchText(State.Recipe r) {
        StringBuilder b = new StringBuilder(r.title).append(' ').append(r.description);
        for (State.Group g : r.ingredientsGroups) for (String i : g.ingredients) b.append(' ').append(i);
        return b.toString().toLowerCase();
    }

    private static List<State.Recipe> newest(State st) {
        List<State.Recipe> all = new ArrayList<>(st.recipes.values());
        all.sort(Comparator.comparingLong((State.Recipe x) -> x.created).reversed());
        return all;
    }

    private static JsonObject previewPage(Req r, List<State.Recipe> recipes, String title) {
        List<JsonElement> items = new ArrayList<>();
        for (State.Recipe x : Views.pageOf(recipes, r.intQ("offset", 1), r.intQ("limit", 0))) items.add(Views.recipePreview(r.st, x));
        return Views.obj("items", Views.array(items), "total", recipes.size(), "title", title);
    }

    private static Object recipeList(Req r, String title) {
        return previewPage(r, select(r, newest(r.st)), title);
    }

    private static Object category(Req r) {
        String categoryId = r.q("categoryId");
        String feed = r.q("feed");
        List<State.Recipe> recipes = newest(r.st);
        String title = feed;
        if (categoryId != null && !categoryId.isBlank()) {
            State.Option o = State.found(r.st.option(categoryId), "Category " + categoryId);
            recipes.removeIf(x -> !matches(r.st, x, o));
            title = o.name;
        } else if ("popular".equals(feed)) {
            recipes.sort(Comparator.comparingInt((State.Recipe x) -> x.likedBy.size()).reversed());
        } else if (feed != null && recipes.stream().anyMatch(x -> x.feeds.contains(feed))) {
            recipes.removeIf(x -> !x.feeds.contains(feed));
        }
        return previewPage(r, select(r, recipes), title);
    }

    private static Object articles(Req r) {
        List<State.Article> all = new ArrayList<>(r.st.articles.values());
        all.sort(Comparator.comparingLong((State.Article x) -> x.created).reversed());
        String category = r.q("categoryId");
        String title = null;
        // the articles list's "all" page asks for category -1
        if (category != null && !category.isBlank() && !category.equals("-1")) {
            State.Option o = State.found(r.st.option(category), "Category " + category);
            all.removeIf(a -> a.categoryId != o.id);
            title = o.name;
        }
        List<JsonElement> items = new ArrayList<>();
        for (State.Article a : Views.pageOf(all, r.intQ("offset", 1), r.intQ("limit", 0))) items.add(Views.articlePreview(r.st, a));
        return Views.obj("items", Views.array(items), "total", all.size(), "title", title);
    }

    /** The widget's recipe of the day: the recipes with a photo (by id) taken in turn, one a day. */
    private static Object widgetRecipe(Req r) {
        List<State.Recipe> withPhoto = new ArrayList<>();
        for (State.Recipe x : r.st.recipes.values()) if (x.imageId != null) withPhoto.add(x);
        if (withPhoto.isEmpty()) throw new Fail(404, "No recipe for the widget");
        withPhoto.sort(Comparator.comparingLong((State.Recipe x) -> x.id));
        return Views.recipePreview(r.st, withPhoto.get((int) Math.floorMod(LocalDate.now().toEpochDay(), withPhoto.size())));
    }

    private static Object previews(Req r) {
        List<JsonElement> items = new ArrayList<>();
        for (String id : r.listQ("ids")) {
            JsonObject p = Views.preview(r.st, State.normalizeKey(id, "recipe"));
            if (p != null) items.add(p);
        }
        return Views.obj("items", Views.array(items), "total", items.size());
    }

    private static Object userContents(Req r, boolean withCookbooks) {
        long userId = r.st.user(r.id("id")).id;
        List<JsonElement> items = new ArrayList<>();
        for (State.Recipe x : newest(r.st)) if (x.authorId == userId) items.add(Views.recipePreview(r.st, x));
        if (withCookbooks) {
            for (State.Cookbook c : r.st.cookbooks.values()) if (c.ownerId == userId) items.add(Views.cookbook(r.st, c));
        }
        return Views.obj("items", Views.array(Views.pageOf(items, r.intQ("page", 1), r.intQ("limit", 20))), "total", items.size());
    }

    private static String slug(String s) {
        String plain = Normalizer.normalize(s.toLowerCase().replace('ł', 'l'), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return plain.replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    /** Old recipe URLs to recipe ids: by a trailing number or by the slug of the title. */
    private static Object migrate(Req r) {
        JsonArray items = new JsonArray();
        JsonObject body = r.jsonObject();
        JsonArray urls = body.has("urls") ? body.getAsJsonArray("urls") : new JsonArray();
        for (JsonElement e : urls) {
            String url = e.getAsString();
            String last = url.replaceAll("[?#].*$", "").replaceAll("/+$", "");
            last = last.substring(last.lastIndexOf('/') + 1);
            Long found = null;
            for (State.Recipe x : r.st.recipes.values()) {
                if (last.equals(String.valueOf(x.id)) || last.equals(slug(x.title)) || last.endsWith("-" + x.id)) found = x.id;
            }
            items.add(Views.obj("oldId", url, "newId", found));
        }
        return Views.obj("items", items);
    }

    // recipes

    private static State.Recipe own(Req r, long id) {
        State.Recipe recipe = r.st.recipe(id);
        if (recipe.authorId != r.me().id) throw new Fail(403, "Not your recipe");
        return recipe;
    }

    private static Object deleteRecipe(Req r) {
        State.Recipe recipe = own(r, r.id("id"));
        r.st.recipes.remove(recipe.id);
        r.st.comments.values().removeIf(c -> c.contentId == recipe.id);
        return null;
    }

    /** RecipeInformation comes as {basic, additional}; the A* forms come flat. */
    private static JsonObject flatten(JsonObject body) {
        JsonObject out = new JsonObject();
        for (String part : new String[]{"basic", "additional"}) {
            if (body.has(part) && body.get(part).isJsonObject()) {
                for (String k : body.getAsJsonObject(part).keySet()) out.add(k, body.getAsJsonObject(part).get(k));
            }
        }
        for (String k : body.keySet()) if (!k.equals("basic") && !k.equals("additional")) out.add(k, body.get(k));
        if (out.has("tagsIds") && !out.has("tags")) out.add("tags", out.get("tagsIds"));
        if (out.has("competitionsIds") && !out.has("competitions")) out.add("competitions", out.get("competitionsIds"));
        return out;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static List<Long> longs(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsLong());
        return out;
    }

    private static void apply(State st, State.Recipe recipe, JsonObject in) {
        if (str(in, "title") != null) recipe.title = str(in, "title");
        if (in.has("imageId")) recipe.imageId = str(in, "imageId");
        if (in.has("preparationTime")) recipe.preparationTime = in.get("preparationTime").getAsInt();
        if (in.has("cookingTime")) recipe.cookingTime = in.get("cookingTime").getAsInt();
        if (in.has("servingsCount")) recipe.servingsCount = in.get("servingsCount").getAsInt();
        if (in.has("categoryId")) {
            long category = in.get("categoryId").getAsLong();
            State.found(st.option(category), "Category " + category);
            recipe.categoryId = category;
        }
        if (str(in, "description") != null) recipe.description = str(in, "description");
        if (in.has("ingredientsGroups")) {
            recipe.ingredientsGroups.clear();
            for (JsonElement e : in.getAsJsonArray("ingredientsGroups")) {
                State.Group g = new State.Group();
                JsonObject o = e.getAsJsonObject();
                g.name = str(o, "name") == null ? "" : str(o, "name");
                if (o.has("ingredients")) for (JsonElement i : o.getAsJsonArray("ingredients")) if (!i.isJsonNull()) g.ingredients.add(i.getAsString());
                recipe.ingredientsGroups.add(g);
            }
        }
        if (in.has("preparationSteps")) {
            recipe.preparationSteps.clear();
            for (JsonElement e : in.getAsJsonArray("preparationSteps")) {
                State.Step step = new State.Step();
                step.description = str(e.getAsJsonObject(), "description") == null ? "" : str(e.getAsJsonObject(), "description");
                step.imageId = str(e.getAsJsonObject(), "imageId");
                recipe.preparationSteps.add(step);
            }
        }
        if (in.has("tags")) recipe.tags = longs(in, "tags");
        if (in.has("competitions")) recipe.competitions = longs(in, "competitions");
        if (in.has("kitchenTools")) {
            recipe.kitchenTools.clear();
            for (JsonElement e : in.getAsJsonArray("kitchenTools")) recipe.kitchenTools.add(e.getAsString());
        }
        if (in.has("blogUrl")) recipe.blogUrl = str(in, "blogUrl");
        if (in.has("videoUrl")) recipe.videoUrl = str(in, "videoUrl");
    }

    /**
     * Answers the tag groups (checked as the sent recipe has them) and the competitions it may join;
     * when store is set, the recipe is created first and its id is answered too.
     */
    private static Object create(Req r, JsonObject body, boolean store) {
        State.User me = r.me();
        JsonObject in = flatten(body);
        if (str(in, "title") == null || str(in, "title").isBlank()) throw new Fail(400, "Title missing");
        State.Recipe recipe = new State.Recipe();
        recipe.id = r.st.newId();
        recipe.authorId = me.id;
        recipe.created = System.currentTimeMillis();
        recipe.feeds.add("latest");
        apply(r.st, recipe, in);
        if (store) {
            r.st.recipes.put(recipe.id, recipe);
            for (State.User u : r.st.users.values()) {
                if (u.following.contains(me.id)) r.st.notify(u.id, me.id, "ADD_RECIPE", "recipe", recipe.id);
            }
        }
        JsonArray tags = new JsonArray();
        for (State.FilterGroup g : r.st.filters) {
            if (g.type.equals("category") || g.type.equals("preparationTime") || g.type.equals("articleCategory")) continue;
            JsonArray items = new JsonArray();
            for (State.Option o : g.options) items.add(Views.obj("id", o.id, "name", o.name, "checked", recipe.tags.contains(o.id)));
            tags.add(Views.obj("id", g.id, "name", g.name, "items", items));
        }
        JsonArray competitions = new JsonArray();
        for (State.Competition c : r.st.competitions.values()) {
            competitions.add(Views.obj("id", c.id, "name", c.name, "description", c.description, "regulationsUrl", r.st.baseUrl + "earn"));
        }
        return Views.obj("recipeId", store ? recipe.id : null, "tags", tags, "competitions", competitions);
    }

    // likes and comments

    static List<Long> likesOf(State st, long id, String type) {
        if ("cookbook".equals(type)) return st.cookbook(id).likedBy;
        if ("article".equals(type)) return st.article(id).likedBy;
        return st.recipe(id).likedBy;
    }

    /** Recipe and article ids never collide, so a content id names one of them. */
    static String contentType(State st, long id) {
        if (st.recipes.containsKey(id)) return "recipe";
        if (st.articles.containsKey(id)) return "article";
        throw new Fail(404, "Content " + id + " not found");
    }

    private static Object comments(Req r) {
        long id = r.id("id");
        contentType(r.st, id);
        List<State.Comment> top = new ArrayList<>();
        for (State.Comment c : r.st.comments.values()) if (c.contentId == id && c.parentId == null) top.add(c);
        top.sort(Comparator.comparingLong((State.Comment c) -> c.time).reversed());
        List<JsonElement> items = new ArrayList<>();
        long viewer = r.viewerId();
        for (State.Comment c : Views.pageOf(top, r.intQ("page", 1), r.intQ("limit", 20))) items.add(Views.comment(r.st, c, viewer));
        return Views.obj("items", Views.array(items), "count", top.size());
    }

    private static Object addComment(Req r) {
        State.User me = r.me();
        long id = r.id("id");
        String type = contentType(r.st, id);
        JsonObject body = r.jsonObject();
        State.Comment c = new State.Comment();
        c.content = str(body, "content") == null ? "" : str(body, "content").trim();
        if (body.has("imagesIds")) for (JsonElement e : body.getAsJsonArray("imagesIds")) c.imagesIds.add(e.getAsString());
        if (c.content.isEmpty() && c.imagesIds.isEmpty()) throw new Fail(400, "Empty comment");
        for (String image : c.imagesIds) State.found(r.st.uploads.get(image), "Image " + image);
        if (str(body, "commentId") != null) {
            State.Comment parent = State.found(r.st.comments.get(body.get("commentId").getAsLong()), "Comment");
            c.parentId = parent.parentId != null ? parent.parentId : parent.id;
            r.st.notify(parent.authorId, me.id, "COMMENT_COMMENT", type, id);
        }
        c.id = r.st.newId();
        c.contentId = id;
        c.contentType = type;
        c.authorId = me.id;
        c.time = System.currentTimeMillis();
        r.st.comments.put(c.id, c);
        if (type.equals("recipe") && c.parentId == null) r.st.notify(r.st.recipes.get(id).authorId, me.id, "COMMENT_RECIPE", type, id);
        return Views.comment(r.st, c, me.id);
    }
}
