/*
 * Stand-in for the servers the app calls, written for this project: the app's own hosts
 * (app.example, appserver.example over http; sync-service.example, backup-service.example over
 * https) and the update/feedback calls of the Umeng stand-ins in stubs/. It keeps its state in
 * memory: users and their photos, backups, the latest release and feedback conversations.
 *
 * Run alone (JDK 17, from the project directory): java stubs/server/StandInServer.java
 * Tests start it in-process with StandInServer.start(). Ports: -Dstandin.http.port (80) and
 * -Dstandin.https.port (443). The TLS key is made with keytool on first start into
 * -Dstandin.keystore (target/standin/server.p12), with the trust store trust.p12 (PKCS12,
 * password "changeit") and the certificate server.pem beside it. "--init" makes them and exits.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** The stand-in server: one set of endpoints served over http and https. */
public class StandInServer {

    static final String PASSWORD = "changeit";
    static final String BANNER = "stand-in server";
    private static StandInServer shared;
    static boolean verbose;

    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool;
    private final int httpPort;
    private final int httpsPort;

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, byte[]> backups = new ConcurrentHashMap<>();
    private final Map<String, List<Reply>> conversations = new ConcurrentHashMap<>();
    private volatile Release release;

    /**
     * Starts the shared server, or returns it when this JVM already runs it. When the ports are
     * taken by a stand-in server started elsewhere (another class loader or process), the handle
     * names that one and its stop() leaves it running.
     */
    public static synchronized StandInServer start() throws IOException {
        if (shared == null) {
            int httpPort = Integer.getInteger("standin.http.port", 80);
            int httpsPort = Integer.getInteger("standin.https.port", 443);
            try {
                shared = new StandInServer(httpPort, httpsPort, true);
            } catch (BindException e) {
                if (!runsAt(httpPort)) {
                    throw e;
                }
                shared = new StandInServer(httpPort, httpsPort, false);
            }
        }
        return shared;
    }

    private static boolean runsAt(int httpPort) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http", "127.0.0.1", httpPort, "/").openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).startsWith(BANNER);
        } catch (IOException e) {
            return false;
        }
    }

    public static void main(String[] args) throws Exception {
        Path keystore = ensureKeys();
        if (args.length > 0 && "--init".equals(args[0])) {
            System.out.println("keys ready: " + keystore.toAbsolutePath().getParent());
            return;
        }
        verbose = true;
        StandInServer server = start();
        System.out.println("stand-in server: http on " + server.httpPort + ", https on " + server.httpsPort
                + "; trust store " + keystore.resolveSibling("trust.p12").toAbsolutePath());
    }

    /** Binds both ports, or, when own is false, only names a server that runs elsewhere. */
    private StandInServer(int httpPort, int httpsPort, boolean own) throws IOException {
        this.httpPort = httpPort;
        this.httpsPort = httpsPort;
        if (!own) {
            http = null;
            https = null;
            pool = null;
            return;
        }
        SSLContext ssl = sslContext(ensureKeys());
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        try {
            https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
        } catch (IOException e) {
            http.stop(0);
            throw e;
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        for (HttpServer s : new HttpServer[] {http, https}) {
            s.createContext("/", this::handle);
            s.setExecutor(pool);
            s.start();
        }
    }

    /** Stops listening when this handle started the server; the next start() begins with empty state. */
    public void stop() {
        synchronized (StandInServer.class) {
            if (http != null) {
                http.stop(0);
                https.stop(0);
                pool.shutdown();
            }
            if (shared == this) {
                shared = null;
            }
        }
    }

    public int httpPort() {
        return httpPort;
    }

    public int httpsPort() {
        return httpsPort;
    }

    // ---- endpoints ----

    private Answer route(Request request) {
        String path = request.path;
        switch (path) {
            case "/action/register": return register(request);
            case "/action/login": return login(request);
            case "/action/backup": return backup(request);
            case "/action/restore": return restore(request);
            case "/umeng/update": return updateCheck(request);
            case "/umeng/release": return newRelease(request);
            case "/umeng/feedback/send": return feedback(request, "user_reply");
            case "/umeng/feedback/reply": return feedback(request, "dev_reply");
            case "/umeng/feedback/replies": return replies(request);
            case "/": return new Answer(200, "text/plain", (BANNER + " (app.example, appserver.example, "
                    + "sync-service.example, backup-service.example)\n").getBytes(StandardCharsets.UTF_8));
            default: break;
        }
        if (path.startsWith("/photo/") && path.endsWith(".jpg")) {
            User user = users.get(path.substring(7, path.length() - 4));
            return user == null ? Answer.notFound() : new Answer(200, "image/jpeg", user.photo());
        }
        if (path.startsWith("/backup/") && path.endsWith(".xml")) {
            byte[] file = backups.get(path.substring(8, path.length() - 4));
            return file == null ? Answer.notFound() : new Answer(200, "application/xml", file);
        }
        Release r = release;
        if (r != null && path.equals("/umeng/download/" + r.fileName())) {
            return new Answer(200, "application/vnd.android.package-archive", r.file());
        }
        return Answer.notFound();
    }

    /** Multipart name, pwd and photo: 1 stores the user, 2 when the name is taken, 0 when malformed. */
    private Answer register(Request request) {
        String name = request.text("name");
        String pwd = request.text("pwd");
        Part photo = request.parts.get("photo");
        if (name == null || name.isEmpty() || pwd == null || pwd.isEmpty() || photo == null) {
            return Answer.json("{\"result\":0}");
        }
        boolean added = users.putIfAbsent(name, new User(name, pwd, photo.data())) == null;
        return Answer.json("{\"result\":" + (added ? 1 : 2) + "}");
    }

    private Answer login(Request request) {
        String name = request.text("name");
        User user = name == null ? null : users.get(name);
        if (user == null || !user.pwd().equals(request.text("pwd"))) {
            return Answer.json("{\"result\":0}");
        }
        String photo = url("http", "app.example") + "/photo/" + encode(user.name()) + ".jpg";
        return Answer.json("{\"result\":1,\"user\":{\"name\":" + quote(user.name()) + ",\"pwd\":" + quote(user.pwd())
                + ",\"photopath\":" + quote(photo) + "}}");
    }

    /** Multipart name and file: keeps the file as that name's last backup. */
    private Answer backup(Request request) {
        String name = request.text("name");
        Part file = request.parts.get("file");
        if (name == null || name.isEmpty() || file == null) {
            return Answer.json("{\"result\":0}");
        }
        backups.put(name, file.data());
        return Answer.json("{\"result\":1}");
    }

    private Answer restore(Request request) {
        String name = request.text("name");
        if (name == null || !backups.containsKey(name)) {
            return Answer.json("{\"result\":\"0\"}");
        }
        String link = url("https", "backup-service.example") + "/backup/" + encode(name) + ".xml";
        return Answer.json("{\"result\":" + quote(link) + "}");
    }

    private Answer updateCheck(Request request) {
        Release r = release;
        long installed = number(request.text("versionCode"), Long.MAX_VALUE);
        boolean newer = r != null && r.versionCode() > installed;
        return Answer.json("{\"update\":" + quote(newer ? "Yes" : "No")
                + ",\"versionCode\":" + (r == null ? 0 : r.versionCode())
                + ",\"version\":" + quote(r == null ? "" : r.version())
                + ",\"updateLog\":" + quote(r == null ? "" : r.updateLog())
                + ",\"path\":" + quote(r == null ? "" : url("http", "app.example") + "/umeng/download/" + r.fileName())
                + "}");
    }

    /** Form fields versionCode, version, updateLog and file (a file part or text) make the latest release. */
    private Answer newRelease(Request request) {
        long code = number(request.text("versionCode"), -1);
        Part file = request.parts.get("file");
        if (code < 0 || file == null) {
            return Answer.json("{\"result\":0}");
        }
        String fileName = file.fileName() != null && file.fileName().matches("[\\w.-]+")
                ? file.fileName() : "release-" + code + ".apk";
        release = new Release(code, orEmpty(request.text("version")), orEmpty(request.text("updateLog")), fileName, file.data());
        return Answer.json("{\"result\":1}");
    }

    private Answer feedback(Request request, String type) {
        String id = request.text("conversation");
        String content = request.text("content");
        if (id == null || id.isEmpty() || content == null) {
            return Answer.json("{\"result\":0}");
        }
        List<Reply> list = conversations.computeIfAbsent(id, k -> new ArrayList<>());
        synchronized (list) {
            list.add(new Reply(content, type, System.currentTimeMillis()));
        }
        return Answer.json("{\"result\":1}");
    }

    private Answer replies(Request request) {
        List<Reply> list = conversations.getOrDefault(orEmpty(request.text("conversation")), new ArrayList<>());
        StringBuilder b = new StringBuilder("{\"replies\":[");
        synchronized (list) {
            for (Reply r : list) {
                b.append(b.charAt(b.length() - 1) == '[' ? "" : ",").append("{\"content\":").append(quote(r.content()))
                        .append(",\"type\":").append(quote(r.type())).append(",\"time\":").append(r.time()).append('}');
            }
        }
        return Answer.json(b.append("]}").toString());
    }

    // ---- plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        Answer a;
        try {
            a = route(Request.read(ex));
        } catch (RuntimeException e) {
            e.printStackTrace();
            a = new Answer(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + a.status());
        }
        ex.getResponseHeaders().set("Content-Type", a.type());
        ex.sendResponseHeaders(a.status(), a.body().length == 0 ? -1 : a.body().length);
        ex.getResponseBody().write(a.body());
        ex.close();
    }

    /** The base URL of one of the app's hosts on this server's port for that scheme. */
    private String url(String scheme, String host) {
        int port = "https".equals(scheme) ? httpsPort : httpPort;
        int standard = "https".equals(scheme) ? 443 : 80;
        return scheme + "://" + host + (port == standard ? "" : ":" + port);
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    static long number(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default: b.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
        }
        return b.append('"').toString();
    }

    // ---- TLS ----

    /** Makes the key store, trust store and PEM certificate with the JDK's keytool when missing. */
    static synchronized Path ensureKeys() throws IOException {
        Path keystore = Paths.get(System.getProperty("standin.keystore", "target/standin/server.p12"));
        Path trust = keystore.resolveSibling("trust.p12");
        Path pem = keystore.resolveSibling("server.pem");
        if (Files.exists(keystore) && Files.exists(trust) && Files.exists(pem)) {
            return keystore;
        }
        Files.createDirectories(keystore.toAbsolutePath().getParent());
        for (Path p : new Path[] {keystore, trust, pem}) {
            Files.deleteIfExists(p);
        }
        keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=sync-service.example, OU=stand-in server",
                "-ext", "SAN=dns:sync-service.example,dns:backup-service.example,dns:localhost",
                "-keystore", keystore.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "standin", "-keystore", keystore.toString(),
                "-storepass", PASSWORD, "-file", pem.toString());
        keytool("-importcert", "-noprompt", "-alias", "standin", "-file", pem.toString(),
                "-keystore", trust.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        return keystore;
    }

    private static void keytool(String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) {
                throw new IOException("keytool " + args[0] + " failed: " + out);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    private static SSLContext sslContext(Path keystore) throws IOException {
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}

/** One request's path and fields: query parameters plus an urlencoded or multipart body. */
class Request {
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final byte[] HEAD_END = {'\r', '\n', '\r', '\n'};

    final String path;
    final Map<String, Part> parts = new HashMap<>();

    private Request(String path) {
        this.path = path;
    }

    static Request read(HttpExchange ex) throws IOException {
        Request request = new Request(ex.getRequestURI().getPath());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        try {
            request.form(ex.getRequestURI().getRawQuery());
            if (type.startsWith("multipart/form-data")) {
                Matcher m = BOUNDARY.matcher(ex.getRequestHeaders().getFirst("Content-Type"));
                if (!m.find()) {
                    throw new IllegalArgumentException("no boundary");
                }
                request.multipart(body, m.group(1) != null ? m.group(1) : m.group(2));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                request.form(new String(body, StandardCharsets.ISO_8859_1));
            }
        } catch (IllegalArgumentException e) {
            System.err.println("stand-in server: malformed request for " + request.path + ": " + e.getMessage());
        }
        return request;
    }

    String text(String name) {
        Part p = parts.get(name);
        return p == null ? null : new String(p.data(), StandardCharsets.UTF_8);
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            parts.put(key, new Part(null, value.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** Splits a multipart/form-data body at its boundary; each part keeps its bytes as sent. */
    private void multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) {
            throw new IllegalArgumentException("boundary not found");
        }
        pos += delimiter.length;
        while (!(pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-')) {
            int headEnd = indexOf(body, HEAD_END, pos);
            if (headEnd < 0) {
                throw new IllegalArgumentException("part headers not ended");
            }
            String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            int end = indexOf(body, next, headEnd + 4);
            if (end < 0) {
                throw new IllegalArgumentException("part not closed");
            }
            String disposition = "";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    disposition = line;
                }
            }
            String name = attribute(disposition, "name");
            if (name != null) {
                parts.put(name, new Part(attribute(disposition, "filename"),
                        Arrays.copyOfRange(body, headEnd + 4, end)));
            }
            pos = end + next.length;
        }
    }

    private static String attribute(String header, String key) {
        Matcher m = Pattern.compile("(?i)[;:]\\s*" + key + "\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]*))").matcher(header);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    private static int indexOf(byte[] data, byte[] sought, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - sought.length; i++) {
            for (int j = 0; j < sought.length; j++) {
                if (data[i + j] != sought[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

/** One form field or uploaded file. */
record Part(String fileName, byte[] data) {
}

/** A reply: status, content type and body. */
record Answer(int status, String type, byte[] body) {
    static Answer json(String json) {
        return new Answer(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static Answer notFound() {
        return new Answer(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
}

/** A registered user. */
record User(String name, String pwd, byte[] photo) {
}

/** The latest release for the update check. */
record Release(long versionCode, String version, String updateLog, String fileName, byte[] file) {
}

/** One message of a feedback conversation. */
record Reply(String content, String type, long time) {
}
