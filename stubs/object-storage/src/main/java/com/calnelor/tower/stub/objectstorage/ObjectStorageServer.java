/*
 * Stand-in for the Aliyun OSS server and a MinIO server, which are hosts outside this project.
 * A small HTTP server on loopback answering the calls the OSS client (aliyun-sdk-oss) and the
 * MinIO 6.x client make from the file service: put, get, head and delete of an object, the OSS
 * process call (image resize and text watermark drawn with java.awt, then sys/saveas), the OSS
 * PostObject form upload, and MinIO's bucket location and bucket policy. Buckets are folders
 * under the data folder; any bucket name works, and each holds a test.txt from the start.
 * Signatures are not checked. Requests name the bucket path-style (/bucket/key) or in the Host
 * (bucket.localhost:9000).
 */
package com.calnelor.tower.stub.objectstorage;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ObjectStorageServer implements HttpHandler {

    private static HttpServer server;

    private final Path root;

    /** The Content-Type given with each upload, keyed by "bucket/key". */
    private final Map<String, String> contentTypes = new ConcurrentHashMap<>();

    private final Map<String, String> policies = new ConcurrentHashMap<>();

    private ObjectStorageServer(Path root) {
        this.root = root;
    }

    /**
     * Starts on 127.0.0.1:9000 with the data folder target/object-storage-data; the first and
     * second arguments, or the system properties object-storage.port and object-storage.dir,
     * change them.
     */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("object-storage.port", "9000"));
        String dir = args.length > 1 ? args[1] : System.getProperty("object-storage.dir", "target/object-storage-data");
        int bound = start(port, dir);
        System.out.println("object-storage stand-in listening on 127.0.0.1:" + bound + ", data in "
                + Paths.get(dir).toAbsolutePath());
    }

    /**
     * Starts the server on 127.0.0.1 and returns its port. Port 0 picks a free one; a null data
     * folder gives a new temporary one. One server runs per JVM: while it runs, a further call
     * returns its port.
     */
    public static synchronized int start(int port, String dataDir) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        System.setProperty("java.awt.headless", "true");
        Path root = dataDir == null ? Files.createTempDirectory("object-storage") : Paths.get(dataDir);
        Files.createDirectories(root);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new ObjectStorageServer(root));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "object-storage");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            serve(ex);
        } catch (Exception e) {
            error(ex, 500, "InternalError", String.valueOf(e), null, null);
        } finally {
            ex.close();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        String rest = ex.getRequestURI().getPath().substring(1);
        String bucket = hostBucket(ex.getRequestHeaders().getFirst("Host"));
        if (bucket == null) {
            int slash = rest.indexOf('/');
            bucket = slash < 0 ? rest : rest.substring(0, slash);
            rest = slash < 0 ? "" : rest.substring(slash + 1);
        }
        if (bucket.isEmpty() || bucket.startsWith(".")) {
            error(ex, 400, "InvalidBucketName", "The specified bucket is not valid.", bucket, null);
            return;
        }
        Path dir = bucketDir(bucket);
        if (rest.isEmpty()) {
            serveBucket(ex, method, query, bucket);
            return;
        }
        String key = rest;
        Path file = dir.resolve(key).normalize();
        if (!file.startsWith(dir) || file.equals(dir)) {
            error(ex, 400, "InvalidObjectName", "The specified object is not valid.", bucket, key);
            return;
        }
        if ("PUT".equals(method)) {
            write(bucket, key, readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
            // A real PutObject answers the object's ETag in a header; this 200 carries none, and
            // x-oss-meta- and x-amz-meta- user metadata headers are neither stored nor returned
            // later.
            send(ex, 200, null, new byte[0]);
        } else if ("DELETE".equals(method)) {
            Files.deleteIfExists(file);
            contentTypes.remove(bucket + "/" + key);
            send(ex, 204, null, null);
        } else if (!Files.isRegularFile(file)) {
            error(ex, 404, "NoSuchKey", "The specified key does not exist.", bucket, key);
        } else if ("POST".equals(method) && query.containsKey("x-oss-process")) {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            process(ex, bucket, key, body.startsWith("x-oss-process=") ? body.substring(14) : body);
        } else if ("GET".equals(method) && query.get("x-oss-process") != null) {
            byte[] data = processImage(Files.readAllBytes(file), query.get("x-oss-process"));
            objectHeaders(ex, bucket, key, data);
            send(ex, 200, null, data);
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            // A Range header is ignored, so the whole object always comes back with 200, where S3
            // and OSS answer 206 with the asked bytes; no ETag or Last-Modified header is set
            // either.
            byte[] data = Files.readAllBytes(file);
            objectHeaders(ex, bucket, key, data);
            send(ex, 200, null, "HEAD".equals(method) ? null : data);
        } else {
            error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", bucket, key);
        }
    }

    private void serveBucket(HttpExchange ex, String method, Map<String, String> query, String bucket)
            throws IOException {
        if ("GET".equals(method) && query.containsKey("location")) {
            send(ex, 200, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<LocationConstraint xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\"></LocationConstraint>")
                    .getBytes(StandardCharsets.UTF_8));
        } else if ("GET".equals(method) && query.containsKey("policy")) {
            String policy = policies.get(bucket);
            if (policy == null) {
                error(ex, 404, "NoSuchBucketPolicy", "The bucket policy does not exist", bucket, null);
            } else {
                send(ex, 200, "application/json", policy.getBytes(StandardCharsets.UTF_8));
            }
        } else if ("PUT".equals(method) && query.containsKey("policy")) {
            // The policy text is stored as sent, without the parsing by which S3 and MinIO reject
            // a malformed policy.
            policies.put(bucket, new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            send(ex, 204, null, null);
        } else if ("POST".equals(method)) {
            postObject(ex, bucket);
        } else {
            // A plain GET on the bucket, which S3, OSS and MinIO answer with a listing of its
            // objects, ends here with 501.
            error(ex, 501, "NotImplemented", "This stand-in does not serve this bucket request.", bucket, null);
        }
    }

    /** PostObject: a multipart form whose fields name the key and whose "file" part is the object. */
    private void postObject(HttpExchange ex, String bucket) throws IOException {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(
                String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!m.find()) {
            error(ex, 400, "InvalidArgument", "The request is not a multipart form.", bucket, null);
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + m.group(1);
        Map<String, String> fields = new HashMap<>();
        byte[] content = null;
        String fileName = "";
        String contentType = null;
        for (int start = text.indexOf(delimiter); start >= 0; ) {
            int partStart = start + delimiter.length() + 2;
            int end = text.indexOf("\r\n" + delimiter, partStart);
            if (end < 0 || text.startsWith("--", start + delimiter.length())) {
                break;
            }
            int headEnd = text.indexOf("\r\n\r\n", partStart);
            String head = text.substring(partStart, headEnd);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            String field = name.find() ? name.group(1) : "";
            if ("file".equalsIgnoreCase(field)) {
                content = Arrays.copyOfRange(body, headEnd + 4, end);
                fileName = file.find() ? utf8(file.group(1)) : "";
                contentType = type.find() ? type.group(1) : null;
            } else {
                fields.put(field.toLowerCase(Locale.ROOT), utf8(text.substring(headEnd + 4, end)));
            }
            start = end + 2;
        }
        String key = fields.getOrDefault("key", "").replace("${filename}", fileName);
        if (content == null || key.isEmpty()) {
            error(ex, 400, "InvalidArgument", "The form needs a key field and a file field.", bucket, null);
            return;
        }
        write(bucket, key, content, contentType);
        // The form's policy, signature and success_action_status fields are not read, so the
        // answer is always 204, where OSS answers 200 or 201 when success_action_status asks for
        // it.
        send(ex, 204, null, null);
    }

    /**
     * The OSS process call: applies the image steps, then saves the result under sys/saveas's
     * object (o_) and bucket (b_), both Base64.
     */
    private void process(HttpExchange ex, String bucket, String key, String style) throws IOException {
        String[] steps = style.split("\\|");
        byte[] data = processImage(Files.readAllBytes(bucketDir(bucket).resolve(key)), steps[0]);
        String targetBucket = bucket;
        String targetKey = null;
        for (int i = 1; i < steps.length; i++) {
            if (steps[i].startsWith("sys/saveas")) {
                Map<String, String> params = params(steps[i].substring("sys/saveas".length()));
                targetKey = params.containsKey("o") ? base64(params.get("o")) : null;
                targetBucket = params.containsKey("b") ? base64(params.get("b")) : bucket;
            }
        }
        write(targetBucket, targetKey, data, contentTypes.get(bucket + "/" + key));
        send(ex, 200, "application/json", ("{\"bucket\":\"" + targetBucket + "\",\"fileSize\":" + data.length
                + ",\"object\":\"" + targetKey + "\",\"status\":\"OK\"}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs "image/step,k_v,.../step,..." on an image: resize (w, h, m = lfit, mfit, fill, fixed)
     * and watermark (text in URL-safe Base64, color, size, g, x, y) are drawn; other steps, and
     * data that is no image, are left as they are.
     */
    private static byte[] processImage(byte[] data, String style) throws IOException {
        String format = null;
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (readers.hasNext()) {
                format = readers.next().getFormatName().toLowerCase(Locale.ROOT);
            }
        }
        BufferedImage image = format == null || !style.startsWith("image/") ? null
                : ImageIO.read(new ByteArrayInputStream(data));
        if (image == null) {
            return data;
        }
        boolean opaque = format.contains("jp") || format.equals("bmp");
        for (String step : style.substring("image/".length()).split("/")) {
            int comma = step.indexOf(',');
            String action = comma < 0 ? step : step.substring(0, comma);
            Map<String, String> p = params(comma < 0 ? "" : step.substring(comma));
            if ("resize".equals(action)) {
                image = resize(image, p, opaque);
            } else if ("watermark".equals(action) && p.containsKey("text")) {
                image = watermark(image, p, opaque);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ImageIO.write(image, format, out)) {
            ImageIO.write(image, "png", out);
        }
        return out.toByteArray();
    }

    private static BufferedImage resize(BufferedImage src, Map<String, String> p, boolean opaque) {
        int sw = src.getWidth();
        int sh = src.getHeight();
        double sx = p.containsKey("w") ? Integer.parseInt(p.get("w")) / (double) sw : -1;
        double sy = p.containsKey("h") ? Integer.parseInt(p.get("h")) / (double) sh : -1;
        // OSS also resizes by p, a percentage; p is not read here, so a resize with neither w nor
        // h leaves the image as it is.
        if (sx < 0 && sy < 0) {
            return src;
        }
        String mode = p.getOrDefault("m", "lfit");
        // Mode pad, which OSS fits inside w by h and pads with a color, takes the larger scale
        // here as mfit does, and nothing is padded.
        double scale = sx < 0 ? sy : sy < 0 ? sx : "lfit".equals(mode) ? Math.min(sx, sy) : Math.max(sx, sy);
        if (scale > 1 && !"0".equals(p.get("limit"))) {
            return src;
        }
        int dw = (int) Math.round(sw * ("fixed".equals(mode) && sx > 0 ? sx : scale));
        int dh = (int) Math.round(sh * ("fixed".equals(mode) && sy > 0 ? sy : scale));
        int cw = "fill".equals(mode) && sx > 0 ? (int) Math.round(sw * sx) : dw;
        int ch = "fill".equals(mode) && sy > 0 ? (int) Math.round(sh * sy) : dh;
        BufferedImage dst = new BufferedImage(Math.max(cw, 1), Math.max(ch, 1),
                opaque ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = dst.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, (cw - dw) / 2, (ch - dh) / 2, dw, dh, null);
        g.dispose();
        return dst;
    }

    private static BufferedImage watermark(BufferedImage src, Map<String, String> p, boolean opaque) {
        String text = base64(p.get("text"));
        BufferedImage dst = new BufferedImage(src.getWidth(), src.getHeight(),
                opaque ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = dst.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // The font is always SansSerif: the type parameter that picks the OSS watermark font is
        // not read, nor are rotate, shadow, fill and voffset.
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Integer.parseInt(p.getOrDefault("size", "40"))));
        g.setColor(new Color(Integer.parseInt(p.getOrDefault("color", "000000"), 16)));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                Integer.parseInt(p.getOrDefault("t", "100")) / 100f));
        FontMetrics fm = g.getFontMetrics();
        int x = Integer.parseInt(p.getOrDefault("x", "10"));
        int y = Integer.parseInt(p.getOrDefault("y", "10"));
        String gravity = p.getOrDefault("g", "se");
        int column = Arrays.asList("nw", "west", "sw").contains(gravity) ? 0
                : Arrays.asList("ne", "east", "se").contains(gravity) ? 2 : 1;
        int row = Arrays.asList("nw", "north", "ne").contains(gravity) ? 0
                : Arrays.asList("sw", "south", "se").contains(gravity) ? 2 : 1;
        int left = column == 0 ? x : column == 2 ? src.getWidth() - fm.stringWidth(text) - x
                : (src.getWidth() - fm.stringWidth(text)) / 2;
        int top = row == 0 ? y : row == 2 ? src.getHeight() - fm.getHeight() - y
                : (src.getHeight() - fm.getHeight()) / 2;
        g.drawString(text, left, top + fm.getAscent());
        g.dispose();
        return dst;
    }

    /** The folder of a bucket, made on first use with its test.txt. */
    private Path bucketDir(String bucket) throws IOException {
        Path dir = root.resolve(bucket);
        Path test = dir.resolve("test.txt");
        if (!Files.isDirectory(dir)) {
            Files.createDirectories(dir);
            Files.write(test, ("test object of bucket " + bucket + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return dir;
    }

    private void write(String bucket, String key, byte[] data, String contentType) throws IOException {
        Path file = bucketDir(bucket).resolve(key);
        Files.createDirectories(file.getParent());
        Files.write(file, data);
        if (contentType == null) {
            contentTypes.remove(bucket + "/" + key);
        } else {
            contentTypes.put(bucket + "/" + key, contentType);
        }
    }

    private void objectHeaders(HttpExchange ex, String bucket, String key, byte[] data) {
        Headers out = ex.getResponseHeaders();
        String type = contentTypes.get(bucket + "/" + key);
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(key);
        }
        out.set("Content-Type", type == null ? "application/octet-stream" : type);
        out.set("Content-Length", String.valueOf(data.length));
    }

    private void error(HttpExchange ex, int status, String code, String message, String bucket, String key)
            throws IOException {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>")
                .append(code).append("</Code><Message>").append(xml(message)).append("</Message>");
        if (bucket != null) {
            sb.append("<BucketName>").append(xml(bucket)).append("</BucketName>");
        }
        if (key != null) {
            sb.append("<Key>").append(xml(key)).append("</Key>");
        }
        // OSS and S3 error bodies also carry RequestId and HostId, which this body leaves out.
        sb.append("<Resource>").append(xml(ex.getRequestURI().getPath())).append("</Resource></Error>");
        send(ex, status, "application/xml",
                "HEAD".equals(ex.getRequestMethod()) ? null : sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the answer; a null body sends none (a HEAD keeps the Content-Length already set). */
    private void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        Headers out = ex.getResponseHeaders();
        if (contentType != null) {
            out.set("Content-Type", contentType);
        }
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        out.remove("Content-Length");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The bucket named in the Host, as in bucket.localhost; else null. */
    private static String hostBucket(String host) {
        String name = host == null ? "" : host.replaceFirst(":\\d+$", "");
        return name.endsWith(".localhost") ? name.substring(0, name.length() - ".localhost".length()) : null;
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    /** ",k_v,k_v" into k -> v. */
    private static Map<String, String> params(String list) {
        Map<String, String> params = new HashMap<>();
        for (String item : list.split(",")) {
            int sep = item.indexOf('_');
            if (sep > 0) {
                params.put(item.substring(0, sep), item.substring(sep + 1));
            }
        }
        return params;
    }

    /** Decodes Base64 in either the standard or the URL-safe alphabet, padded or not. */
    private static String base64(String value) {
        String std = value.replace('-', '+').replace('_', '/').replace("=", "");
        return new String(Base64.getDecoder().decode(std + "==".substring(0, (4 - std.length() % 4) % 4)),
                StandardCharsets.UTF_8);
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
