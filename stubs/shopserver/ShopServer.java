// Stand-in for the shop's API server, which can't be had here: an okhttp MockWebServer on 127.0.0.1
// that answers each request (method and path; the query is ignored) with the JSON its caller gave,
// set in code or read from a data folder (<folder>/<METHOD><path>.json, e.g. GET/api/order.json),
// 404 for any other, and records every request. It computes no answers of its own.
package shopserver;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ShopServer extends Dispatcher {
    private static ShopServer instance;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private File folder;

    /**
     * The one server of this run, on the port of mall.base_url when that is set (so it is fixed
     * before UrlConfig loads), else on a free port that mall.base_url then points at.
     */
    public static synchronized ShopServer get() {
        if (instance == null) {
            instance = new ShopServer();
            String url = System.getProperty("mall.base_url");
            int port = url == null ? 0 : okhttp3.HttpUrl.get(url).port();
            try {
                instance.server.setDispatcher(instance);
                instance.server.start(InetAddress.getByName("127.0.0.1"), port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("mall.base_url", "http://127.0.0.1:" + instance.server.getPort() + "/api");
        }
        return instance;
    }

    /** Answers METHOD /api/path with json; path is relative to the API root, e.g. "/order". */
    public ShopServer answer(String method, String path, String json) {
        answers.put(method + " /api" + path, json);
        return this;
    }

    public ShopServer folder(File folder) {
        this.folder = folder;
        return this;
    }

    public List<RecordedRequest> requests() {
        return requests;
    }

    /** The last request to /api + path, or null. */
    public RecordedRequest last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).getRequestUrl().encodedPath().equals("/api" + path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    public void reset() {
        answers.clear();
        requests.clear();
        folder = null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String path = request.getRequestUrl().encodedPath();
        String json = answers.get(request.getMethod() + " " + path);
        if (json == null && folder != null) {
            File file = new File(folder, request.getMethod() + path + ".json");
            try {
                json = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
            } catch (IOException e) {
                json = null;
            }
        }
        if (json == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(json);
    }
}
