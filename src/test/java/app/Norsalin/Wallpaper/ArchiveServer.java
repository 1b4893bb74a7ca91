package app.Norsalin.Wallpaper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * The archive's stand-in: serves the wallpaper list and its images from this machine, and points
 * the app at itself through the archive.url setting.
 */
public class ArchiveServer extends Dispatcher {
    public static final String LIST = "/download/example-wallpapers/wallpapers.json";

    public final MockWebServer server = new MockWebServer();
    /** Read once: server.url would wait for a running shutdown. */
    private final String url;
    /** Wallpapers in the list; 0 serves an empty list. */
    public int items = 3;
    /** Status of the list response; 0 drops the connection instead. */
    public int listStatus = 200;

    public ArchiveServer() throws IOException {
        server.setDispatcher(this);
        server.start();
        System.setProperty("archive.url", url = server.url("/").toString());
    }

    public String imageUrl(int id) {
        return url + "images/" + id + ".png";
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        if (path.equals(LIST)) {
            if (listStatus == 0) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            StringBuilder json = new StringBuilder("[");
            for (int id = 1; id <= items; id++) {
                json.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"url\":\"").append(imageUrl(id)).append("\"}");
            }
            return new MockResponse().setResponseCode(listStatus).setBody(json.append("]").toString());
        }
        if (path.startsWith("/images/") && !path.contains("missing")) {
            return new MockResponse().setBody(png());
        }
        return new MockResponse().setResponseCode(404);
    }

    private static Buffer png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", out);
            return new Buffer().write(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
