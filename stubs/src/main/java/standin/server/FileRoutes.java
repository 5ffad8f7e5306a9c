/*
 * Stand-in backend routes for files and pages: uploads and the images served back (attachments/
 * and v1.2/image), OCR tasks (ocr/), photo-detection tasks (detection/), leaflets (ding/), the
 * consent server (rodo/) and the web pages the app opens (recipe, article, cookbook, leaflet,
 * report and earn pages).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Reply;

final class FileRoutes {
    private FileRoutes() {
    }

    static void register(StandInServer s) {
        s.on("POST", "uploads", r -> {
            Req.Part part = State.found(r.part("file"), "Part file");
            State.Upload u = new State.Upload();
            u.id = String.valueOf(r.st.newId());
            u.ownerId = r.me().id;
            u.fileName = part.fileName;
            u.contentType = part.contentType == null ? "application/octet-stream" : part.contentType;
            u.context = r.q("context");
            u.bytes = part.bytes;
            r.st.uploads.put(u.id, u);
            return Views.obj("imageId", u.id);
        });
        s.on("GET", "attachments/{name}", r -> image(r, r.vars.get("name").split("-")[0]));
        s.on("GET", "v1.2/image", r -> image(r, r.q("imageId")));
        // OCR
        s.on("PUT", "ocr/v1/smakerocr/ocr", r -> {
            Req.Part part = State.found(r.part("file"), "Part file");
            State.OcrTask t = new State.OcrTask();
            t.id = (int) r.st.newId();
            t.fileName = part.fileName;
            t.contentType = part.contentType;
            t.bytes = part.bytes;
            t.width = r.intQ("width", 0);
            t.height = r.intQ("height", 0);
            r.st.ocrTasks.put(t.id, t);
            return Views.obj("taskid", t.id, "status", "0");
        });
        s.on("GET", "ocr/v1/smakerocr/ocrtask/{id}", r -> {
            State.OcrTask t = State.found(r.st.ocrTasks.get((int) r.id("id")), "OCR task");
            String text = text(t.bytes);
            if (text == null) text = DotFont.read(t.bytes);
            if (text == null) return Views.obj("taskid", t.id, "status", "-101");
            String clean = text.replaceAll("[ \\t]+", " ").replaceAll("(?m)^ | $", "").replaceAll("\\n{2,}", "\n").trim();
            return Views.obj("taskid", t.id, "status", "4", "recipe", Views.obj("text_ocr", text, "text", clean));
        });
        s.on("DELETE", "ocr/v1/smakerocr/ocrtask/{id}", r -> {
            State.found(r.st.ocrTasks.remove((int) r.id("id")), "OCR task");
            return null;
        });
        // photo detection
        s.on("POST", "detection/detection/tasks", r -> detect(r, State.found(r.part("image"), "Part image").fileName));
        s.on("POST", "detection/detection/tasks/url", r -> detect(r, r.q("url")));
        // leaflets
        s.on("GET", "ding/leaflets", r -> {
            JsonArray out = new JsonArray();
            int limit = r.intQ("limit", 0);
            for (State.Leaflet l : current(r.st)) if (limit <= 0 || out.size() < limit) out.add(Views.leaflet(r.st, l));
            return out;
        });
        s.on("GET", "ding/papers", r -> {
            StringBuilder b = new StringBuilder();
            for (State.Leaflet l : current(r.st)) {
                b.append("<li><a href=\"").append(r.st.baseUrl).append("ding/papers/").append(l.id).append("\">")
                        .append(esc(l.shop)).append("</a> ").append(esc(l.validFrom)).append(" - ").append(esc(l.validTo)).append("</li>");
            }
            return page("Gazetki", "<ul>" + b + "</ul>");
        });
        s.on("GET", "ding/papers/{id}", r -> {
            State.Leaflet l = State.found(r.st.leaflets.get(r.id("id")), "Leaflet");
            StringBuilder b = new StringBuilder("<p>" + esc(l.validFrom) + " - " + esc(l.validTo) + "</p>");
            for (String imageId : l.pages) b.append("<img src=\"").append(r.st.baseUrl).append("attachments/").append(imageId).append("\" width=\"100%\">");
            return page(l.shop, b.toString());
        });
        // consent server
        s.on("GET", "rodo/message", r -> {
            State.Operator o = r.st.operator;
            JsonObject keywords = Views.obj("companyName", o.companyName, "companyAddress", o.companyAddress, "krs", o.krs,
                    "nip", o.nip, "policyKw", "pl".equals(r.q("language")) || r.q("language") == null ? "politykę prywatności" : "privacy policy",
                    "termsOfUseKw", "pl".equals(r.q("language")) || r.q("language") == null ? "regulamin" : "terms of use");
            return Views.obj("basic", Views.obj("keywords", keywords));
        });
        s.on("GET", "rodo/tcf", r -> {
            JsonArray yes = new JsonArray();
            for (String c : r.st.operator.consentCategories) yes.add(Views.obj("key", c, "type", "purpose", "value", true));
            return Views.obj("status", "ok", "code", 200, "data", Views.obj("updated", State.utc(System.currentTimeMillis()),
                    "consent_yes", yes, "consent_no", new JsonArray()));
        });
        s.on("GET", "rodo/{page}", r -> {
            StringBuilder b = new StringBuilder("<p>" + esc(r.st.operator.companyName) + ", " + esc(r.st.operator.companyAddress) + "</p><ul>");
            for (String c : r.listQ("categories")) {
                b.append("<li>").append(esc(c)).append(": ").append("true".equals(r.q(c)) ? "włączona" : "wyłączona").append("</li>");
            }
            return page("Ustawienia prywatności (" + r.q("service") + ")", b + "</ul>");
        });
        // pages the app opens
        s.on("GET", "r/{id}", r -> {
            State.Recipe x = r.st.recipe(r.id("id"));
            StringBuilder b = new StringBuilder("<p>" + esc(x.description) + "</p>");
            for (State.Group g : x.ingredientsGroups) {
                b.append("<h3>").append(esc(g.name)).append("</h3><ul>");
                for (String i : g.ingredients) b.append("<li>").append(esc(i)).append("</li>");
                b.append("</ul>");
            }
            b.append("<ol>");
            for (State.Step step : x.preparationSteps) b.append("<li>").append(esc(step.description)).append("</li>");
            return page(x.title, b + "</ol>");
        });
        s.on("GET", "a/{id}", r -> articlePage(r));
        s.on("GET", "a/{id}/content", r -> articlePage(r));
        s.on("GET", "c/{id}", r -> {
            State.Cookbook c = r.st.cookbook(r.id("id"));
            StringBuilder b = new StringBuilder("<ul>");
            for (String key : c.items) {
                JsonObject p = Views.preview(r.st, key);
                if (p != null) b.append("<li>").append(esc(p.get("title").getAsString())).append("</li>");
            }
            return page(c.title, b + "</ul>");
        });
        s.on("GET", "report", r -> {
            if (r.q("url") == null || r.q("url").isBlank()) throw new Fail(400, "url missing");
            r.st.reports.add(r.q("type") + " " + r.q("url"));
            return page("Zgłoszenie przyjęte", "<p>Zgłoszenie nr " + r.st.reports.size() + ": " + esc(r.q("url")) + " (" + esc(r.q("type")) + ")</p>");
        });
        s.on("GET", "earn", r -> {
            StringBuilder b = new StringBuilder("<ul>");
            for (State.Competition c : r.st.competitions.values()) {
                b.append("<li><b>").append(esc(c.name)).append("</b> ").append(esc(c.description)).append("</li>");
            }
            return page("Zarabiaj z przepisami", b + "</ul>");
        });
    }

    private static Reply image(Req r, String id) {
        State.Upload u = State.found(r.st.uploads.get(id), "Image " + id);
        return new Reply(200, u.contentType, u.bytes);
    }

    /** The bytes as text when they are UTF-8 without control characters, else null. */
    private static String text(byte[] bytes) {
        try {
            String s = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes)).toString().replace("\r\n", "\n");
            return s.chars().anyMatch(c -> c < 32 && c != '\n' && c != '\t') ? null : s;
        } catch (CharacterCodingException e) {
            return null;
        }
    }

    private static String plain(String s) {
        return Normalizer.normalize(s.toLowerCase().replace('ł', 'l'), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * Labels from a file name or URL: its words (without extension, numbers and camera prefixes),
     * each given as the ingredient filter option it starts, when there is one.
     */
    private static JsonObject detect(Req r, String name) {
        if (name == null || name.isBlank()) throw new Fail(400, "No file name");
        String last = name.replaceAll("[?#].*$", "");
        last = last.substring(last.lastIndexOf('/') + 1).replaceAll("\\.[A-Za-z0-9]+$", "");
        List<String> labels = new ArrayList<>();
        State.FilterGroup ingredients = r.st.filterGroup("ingredients");
        for (String word : last.split("[^\\p{L}]+")) {
            String w = plain(word);
            if (w.length() < 3 || w.matches("img|dsc|photo|image|zdjecie|pxl|jpeg")) continue;
            String label = word.toLowerCase();
            if (ingredients != null) {
                for (State.Option o : ingredients.options) {
                    List<State.Option> both = new ArrayList<>(o.options);
                    both.add(o);
                    for (State.Option x : both) if (plain(x.name).startsWith(w) || w.startsWith(plain(x.name))) label = x.name;
                }
            }
            if (!labels.contains(label)) labels.add(label);
        }
        State.DetectionTask t = new State.DetectionTask();
        t.id = "job-" + r.st.newId();
        t.status = labels.isEmpty() ? "not_found" : "ready";
        t.labels = labels;
        r.st.detectionTasks.put(t.id, t);
        return Views.obj("job_id", t.id, "status", t.status, "data", Views.strings(labels));
    }

    private static List<State.Leaflet> current(State st) {
        LocalDate today = LocalDate.now();
        List<State.Leaflet> out = new ArrayList<>();
        for (State.Leaflet l : st.leaflets.values()) {
            if (!today.isBefore(LocalDate.parse(l.validFrom)) && !today.isAfter(LocalDate.parse(l.validTo))) out.add(l);
        }
        return out;
    }

    private static Reply articlePage(Req r) {
        State.Article a = r.st.article(r.id("id"));
        StringBuilder b = new StringBuilder();
        if (a.imageId != null) b.append("<img src=\"").append(r.st.baseUrl).append("attachments/").append(a.imageId).append("\" width=\"100%\">");
        for (String para : a.body.split("\n")) b.append("<p>").append(esc(para)).append("</p>");
        return page(a.title, b.toString());
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }
}
