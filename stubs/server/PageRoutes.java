package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's backend (no address known, not to be had): the images, pages and files
 * whose URLs the other paths hand out. Images are uploads or one plain placeholder PNG; pages are
 * plain HTML made from the seed texts and the messages.
 */
public class PageRoutes implements Routes {

    @Override
    public String[] paths() {
        return new String[]{"img/*", "page/*", "page/message/*", "download/*"};
    }

    @Override
    public Object answer(String path, Call call) throws Exception {
        State s = call.state;
        switch (path) {
            case "img/*": {
                byte[] upload = s.images.get(call.param);
                return new Call.Raw("image/png", upload != null ? upload
                        : BackendServer.readAll(PageRoutes.class.getResourceAsStream("/server/placeholder.png")));
            }
            case "page/*": {
                JsonObject text = s.seedObject("texts").getAsJsonObject(call.param);
                if (text == null) {
                    throw new Json.Fail(Json.SERVICE_ERROR);
                }
                return page(text.get("title").getAsString(), text.get("content").getAsString());
            }
            case "page/message/*": {
                State.Message m = s.message(Integer.parseInt(call.param));
                if (m == null) {
                    throw new Json.Fail(Json.SERVICE_ERROR);
                }
                return page(m.title, m.content + "\n" + State.time(m.createTime));
            }
            case "download/*": {
                // no build of the app is hosted: the file says which version it stands for
                JsonObject v = s.seedObject("version");
                if (!v.get("file").getAsString().equals(call.param)) {
                    throw new Json.Fail(Json.SERVICE_ERROR);
                }
                return new Call.Raw("application/octet-stream", ("version " + v.get("versionName").getAsString()
                        + "\n" + v.get("content").getAsString() + "\n").getBytes(StandardCharsets.UTF_8));
            }
            default:
                throw new IllegalArgumentException(path);
        }
    }

    private static Call.Raw page(String title, String content) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        for (String line : content.split("\n")) {
            html.append("<p>").append(escape(line)).append("</p>");
        }
        html.append("</body></html>");
        return new Call.Raw("text/html;charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
