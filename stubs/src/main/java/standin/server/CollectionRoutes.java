/*
 * Stand-in backend routes for a user's collections: cookbooks and their items (including the
 * upload of a signed-out cookbook and a new cookbook made from a preview), shopping lists and
 * their items, and cooking-planner entries.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.Fail;

final class CollectionRoutes {
    private CollectionRoutes() {
    }

    static void register(StandInServer s) {
        // cookbooks
        s.on("GET", "users/{id}/cookbooks", r -> {
            r.user(); // a sent access token that is unknown or expired answers 401
            long owner = r.st.user(r.id("id")).id;
            List<JsonElement> items = new ArrayList<>();
            for (State.Cookbook c : r.st.cookbooks.values()) if (c.ownerId == owner) items.add(Views.cookbook(r.st, c));
            return Views.obj("items", Views.array(Views.pageOf(items, r.intQ("page", 1), r.intQ("pageSize", 20))), "total", items.size());
        });
        s.on("GET", "cookbooks/{id}", r -> Views.cookbook(r.st, r.st.cookbook(r.id("id"))));
        s.on("POST", "cookbooks", r -> {
            JsonObject body = r.jsonObject();
            State.Cookbook c = newCookbook(r, str(body, "title"));
            if (str(body, "itemId") != null) addItem(r, c, contentKey(r.st, body.get("itemId").getAsLong(), null));
            return Views.cookbook(r.st, c);
        });
        s.on("PUT", "cookbooks/{id}", r -> {
            State.Cookbook c = own(r, r.id("id"));
            JsonObject body = r.jsonObject();
            if (str(body, "title") != null) c.title = title(str(body, "title"));
            if (str(body, "itemId") != null) addItem(r, c, contentKey(r.st, body.get("itemId").getAsLong(), null));
            return null;
        });
        s.on("PUT", "cookbooks/rename", r -> {
            own(r, bodyId(r)).title = title(r.q("title"));
            return null;
        });
        s.on("DELETE", "cookbooks", r -> {
            r.st.cookbooks.remove(own(r, bodyId(r)).id);
            return null;
        });
        s.on("DELETE", "cookbooks/{id}", r -> {
            r.st.cookbooks.remove(own(r, r.id("id")).id);
            return null;
        });
        s.on("POST", "cookbooks/{id}/copy", r -> {
            State.Cookbook original = r.st.cookbook(r.id("id"));
            State.Cookbook copy = newCookbook(r, original.title);
            copy.items.addAll(original.items);
            if (original.ownerId != copy.ownerId) original.copyCount++;
            return Views.cookbook(r.st, copy);
        });
        // Sharing here changes no state and sends nothing. The only check is that the caller owns
        // the cookbook and that it is not empty.
        s.on("POST", "cookbooks/{id}/share", r -> {
            State.Cookbook c = own(r, r.id("id"));
            if (c.items.isEmpty()) throw new Fail(400, "Cannot share an empty cookbook");
            return null;
        });
        s.on("POST", "cookbooks/{id}/items", r -> {
            State.Cookbook c = own(r, r.id("id"));
            addItem(r, c, previewKey(r.st, r.jsonObject()));
            return null;
        });
        s.on("GET", "cookbooks/{id}/items", r -> {
            State.Cookbook c = r.st.cookbook(r.id("id"));
            String q = AccountRoutes.lower(r.q("query"));
            List<JsonElement> items = new ArrayList<>();
            for (String key : c.items) {
                JsonObject p = Views.preview(r.st, key);
                if (p != null && p.get("title").getAsString().toLowerCase().contains(q)) items.add(p);
            }
            return Views.obj("items", Views.array(Views.pageOf(items, r.intQ("page", 1), r.intQ("limit", 20))), "itemsCount", items.size());
        });
        s.on("DELETE", "cookbooks/{id}/items", r -> {
            State.Cookbook c = own(r, r.id("id"));
            for (String id : r.listQ("ids")) c.items.removeIf(key -> key.equals(id) || key.endsWith("_" + id));
            return null;
        });
        s.on("POST", "cookbooks/local", CollectionRoutes::uploadLocal);
        s.on("POST", "previews", r -> {
            State.Cookbook c = newCookbook(r, r.q("key"));
            addItem(r, c, previewKey(r.st, r.jsonObject()));
            return null;
        });
        s.on("GET", "search/cookbooks", r -> {
            long me = r.me().id;
            String q = AccountRoutes.lower(r.q("query"));
            List<JsonElement> items = new ArrayList<>();
            for (State.Cookbook c : r.st.cookbooks.values()) {
                if (c.ownerId == me && c.title.toLowerCase().contains(q)) items.add(Views.cookbook(r.st, c));
            }
            return Views.obj("items", Views.array(Views.page(items, 0, r.intQ("limit", 0))));
        });
        // shopping lists
        s.on("GET", "shopping-lists", r -> lists(r, ""));
        s.on("GET", "search/shopping-lists", r -> lists(r, AccountRoutes.lower(r.q("query"))));
        s.on("POST", "shopping-lists", r -> {
            State.ShoppingList l = new State.ShoppingList();
            l.id = r.st.newId();
            l.ownerId = r.me().id;
            l.title = title(str(r.jsonObject(), "title"));
            l.created = System.currentTimeMillis();
            r.st.shoppingLists.put(l.id, l);
            return Views.shoppingList(l);
        });
        s.on("PUT", "shopping-lists/{id}", r -> {
            State.ShoppingList l = ownList(r);
            l.title = title(str(r.jsonObject(), "title"));
            return Views.shoppingList(l);
        });
        s.on("DELETE", "shopping-lists/{id}", r -> {
            r.st.shoppingLists.remove(ownList(r).id);
            return null;
        });
        s.on("GET", "shopping-lists/{id}/items", r -> {
            JsonArray items = new JsonArray();
            for (State.ShoppingItem i : ownList(r).items) items.add(Views.shoppingItem(i));
            return Views.obj("items", items);
        });
        s.on("POST", "shopping-lists/{id}/items", CollectionRoutes::addListItems);
        s.on("DELETE", "shopping-lists/{id}/items", r -> {
            List<String> ids = r.listQ("ids");
            ownList(r).items.removeIf(i -> ids.contains(String.valueOf(i.id)));
            return null;
        });
        // planner
        s.on("GET", "planner", r -> {
            long me = r.me().id;
            LocalDate from = r.q("from") == null ? LocalDate.MIN : LocalDate.parse(r.q("from").substring(0, 10));
            LocalDate to = r.q("to") == null ? LocalDate.MAX : LocalDate.parse(r.q("to").substring(0, 10));
            List<State.PlannerItem> mine = new ArrayList<>();
            for (State.PlannerItem p : r.st.planner.values()) {
                LocalDate day = State.localDate(p.time);
                if (p.ownerId == me && !day.isBefore(from) && !day.isAfter(to)) mine.add(p);
            }
            mine.sort((a, b) -> Long.compare(a.time, b.time));
            JsonArray items = new JsonArray();
            for (State.PlannerItem p : mine) items.add(Views.plannerItem(r.st, p));
            return Views.obj("items", items);
        });
        s.on("POST", "planner", r -> {
            JsonObject body = r.jsonObject();
            if (str(body, "contentId") == null) throw new Fail(400, "contentId missing");
            State.PlannerItem p = plan(r, body.get("contentId").getAsLong(), State.parseTime(str(body, "dateTime")));
            setMail(p, body);
            return Views.plannerItem(r.st, p);
        });
        s.on("PUT", "planner/{id}", r -> {
            State.PlannerItem p = ownPlan(r);
            JsonObject body = r.jsonObject();
            if (str(body, "contentId") != null) {
                p.contentId = body.get("contentId").getAsLong();
                p.contentType = ContentRoutes.contentType(r.st, p.contentId);
            }
            if (str(body, "dateTime") != null) p.time = State.parseTime(str(body, "dateTime"));
            setMail(p, body);
            return Views.plannerItem(r.st, p);
        });
        s.on("DELETE", "planner/{id}", r -> {
            r.st.planner.remove(ownPlan(r).id);
            return null;
        });
        s.on("POST", "planner/contents/{id}", CollectionRoutes::planContent);
        s.on("PUT", "planner/recipes/{id}", CollectionRoutes::planContent);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static String title(String title) {
        if (title == null || title.isBlank()) throw new Fail(400, "Title missing");
        return title.trim();
    }

    // cookbooks

    private static State.Cookbook newCookbook(Req r, String title) {
        State.Cookbook c = new State.Cookbook();
        c.ownerId = r.me().id;
        c.title = title(title);
        c.id = r.st.newId();
        r.st.cookbooks.put(c.id, c);
        return c;
    }

    private static State.Cookbook own(Req r, long id) {
        State.Cookbook c = r.st.cookbook(id);
        if (c.ownerId != r.me().id) throw new Fail(403, "Not your cookbook");
        return c;
    }

    /** The id of a Cookbook sent as the body. */
    private static long bodyId(Req r) {
        JsonObject body = r.jsonObject();
        if (str(body, "id") == null) throw new Fail(400, "Cookbook id missing in the body");
        return body.get("id").getAsLong();
    }

    private static String contentKey(State st, long id, String type) {
        if (type == null) type = ContentRoutes.contentType(st, id);
        String key = State.key(type.toLowerCase(), id);
        if (!st.contentExists(key)) throw new Fail(404, "Content " + key + " not found");
        return key;
    }

    /** The content a ContentPreview body names: localId, contentIdentifier, or id with type. */
    private static String previewKey(State st, JsonObject body) {
        if (str(body, "localId") != null && str(body, "localId").matches("[a-z]+_\\d+")) {
            String[] p = str(body, "localId").split("_");
            return contentKey(st, Long.parseLong(p[1]), p[0]);
        }
        JsonObject source = body.has("contentIdentifier") && body.get("contentIdentifier").isJsonObject()
                ? body.getAsJsonObject("contentIdentifier") : body;
        for (String idKey : new String[]{"id", "contentId", "itemId"}) {
            if (str(source, idKey) != null) {
                String type = str(source, "type") != null ? str(source, "type") : str(source, "contentType");
                return contentKey(st, source.get(idKey).getAsLong(), type);
            }
        }
        throw new Fail(400, "The preview names no content");
    }

    private static void addItem(Req r, State.Cookbook c, String key) {
        if (c.items.contains(key)) return;
        c.items.add(key);
        if (key.startsWith("recipe_")) {
            long id = Long.parseLong(key.substring(7));
            r.st.notify(r.st.recipes.get(id).authorId, c.ownerId, "ADD_COOKBOOK", "recipe", id);
        }
    }

    /** The signed-out cookbook's items go into the user's first cookbook; gone ones come back. */
    private static Object uploadLocal(Req r) {
        State.User me = r.me();
        State.Cookbook target = null;
        for (State.Cookbook c : r.st.cookbooks.values()) if (c.ownerId == me.id && target == null) target = c;
        JsonArray deleted = new JsonArray();
        JsonObject body = r.jsonObject();
        JsonArray ids = body.has("itemsIds") ? body.getAsJsonArray("itemsIds") : new JsonArray();
        for (JsonElement e : ids) {
            long id = e.getAsLong();
            if (!r.st.recipes.containsKey(id) && !r.st.articles.containsKey(id)) {
                deleted.add(Views.obj("id", id, "title", ""));
                continue;
            }
            if (target == null) target = newCookbook(r, "Moje przepisy");
            addItem(r, target, contentKey(r.st, id, null));
        }
        return Views.obj("deleted", deleted);
    }

    // shopping lists

    private static Object lists(Req r, String query) {
        long me = r.me().id;
        JsonArray items = new JsonArray();
        int limit = r.intQ("limit", 0);
        for (State.ShoppingList l : r.st.shoppingLists.values()) {
            if (l.ownerId == me && l.title.toLowerCase().contains(query) && (limit <= 0 || items.size() < limit)) items.add(Views.shoppingList(l));
        }
        return Views.obj("items", items);
    }

    private static State.ShoppingList ownList(Req r) {
        State.ShoppingList l = State.found(r.st.shoppingLists.get(r.id("id")), "Shopping list");
        if (l.ownerId != r.me().id) throw new Fail(404, "Shopping list not found");
        return l;
    }

    /**
     * The body is an array: a number adds the ingredients of that recipe, an object
     * {id?, name, isChecked, checkedModificationTime} adds or changes one item. Answers the items
     * added or changed.
     */
    private static Object addListItems(Req r) {
        State.ShoppingList l = ownList(r);
        JsonArray changed = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : r.jsonArray()) {
            if (e.isJsonPrimitive()) {
                State.Recipe recipe = r.st.recipe(e.getAsLong());
                for (State.Group g : recipe.ingredientsGroups) {
                    for (String ingredient : g.ingredients) changed.add(Views.shoppingItem(newItem(r, l, ingredient, false, now)));
                }
                continue;
            }
            JsonObject o = e.getAsJsonObject();
            long time = str(o, "checkedModificationTime") == null ? now : State.parseTime(str(o, "checkedModificationTime"));
            boolean checked = o.has("isChecked") && !o.get("isChecked").isJsonNull() && o.get("isChecked").getAsBoolean();
            State.ShoppingItem item = null;
            if (str(o, "id") != null) {
                long id = o.get("id").getAsLong();
                for (State.ShoppingItem i : l.items) if (i.id == id) item = i;
                State.found(item, "Item " + id);
                if (str(o, "name") != null) item.name = str(o, "name");
                if (time >= item.checkedTime) {
                    item.checked = checked;
                    item.checkedTime = time;
                }
            } else {
                item = newItem(r, l, title(str(o, "name")), checked, time);
            }
            changed.add(Views.shoppingItem(item));
        }
        return Views.obj("items", changed);
    }

    private static State.ShoppingItem newItem(Req r, State.ShoppingList l, String name, boolean checked, long time) {
        State.ShoppingItem i = new State.ShoppingItem();
        i.id = r.st.newId();
        i.name = name;
        i.checked = checked;
        i.checkedTime = time;
        l.items.add(i);
        return i;
    }

    // planner

    private static State.PlannerItem plan(Req r, long contentId, long time) {
        State.User me = r.me();
        State.PlannerItem p = new State.PlannerItem();
        p.id = r.st.newId();
        p.ownerId = me.id;
        p.contentId = contentId;
        p.contentType = ContentRoutes.contentType(r.st, contentId);
        p.time = time;
        r.st.planner.put(p.id, p);
        if (p.contentType.equals("recipe")) r.st.notify(r.st.recipes.get(contentId).authorId, me.id, "USER_PLANNING_COOK", "recipe", contentId);
        return p;
    }

    private static void setMail(State.PlannerItem p, JsonObject body) {
        if (body.has("isMailEnabled") && !body.get("isMailEnabled").isJsonNull()) p.mailEnabled = body.get("isMailEnabled").getAsBoolean();
        if (body.has("mailDateTime")) p.mailTime = str(body, "mailDateTime") == null ? null : State.parseTime(str(body, "mailDateTime"));
    }

    private static State.PlannerItem ownPlan(Req r) {
        State.PlannerItem p = State.found(r.st.planner.get(r.id("id")), "Planner item");
        if (p.ownerId != r.me().id) throw new Fail(404, "Planner item not found");
        return p;
    }

    /** Plans the content at date, or with delete removes it from date, or with newDate moves it. */
    private static Object planContent(Req r) {
        long contentId = r.id("id");
        long me = r.me().id;
        long date = State.parseTime(r.q("date"));
        List<State.PlannerItem> atDate = new ArrayList<>();
        for (State.PlannerItem p : r.st.planner.values()) {
            if (p.ownerId == me && p.contentId == contentId && p.time / 60_000 == date / 60_000) atDate.add(p);
        }
        if (Boolean.TRUE.equals(r.boolQ("delete"))) {
            if (atDate.isEmpty()) throw new Fail(404, "Nothing planned then");
            for (State.PlannerItem p : atDate) r.st.planner.remove(p.id);
        } else if (r.q("newDate") != null && !r.q("newDate").isBlank()) {
            if (atDate.isEmpty()) throw new Fail(404, "Nothing planned then");
            for (State.PlannerItem p : atDate) p.time = State.parseTime(r.q("newDate"));
        } else if (atDate.isEmpty()) {
            plan(r, contentId, date);
        }
        return null;
    }
}
