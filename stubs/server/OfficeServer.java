/*
 * Stand-in for the three servers the app talks to and that can't be had here:
 *  - the office server that MQBridgeService polls through HttpIO (path /bridge): per-device message
 *    queues, answered from the files of a data folder, and a record of everything devices send;
 *  - the software-update server that ApplicationUpdater asks (/updatecheck.ashx) and the update file
 *    it names (/updates/<file>);
 *  - the map-licence server that ActivationService asks (/partners/activate.php): always refuses.
 *
 * Run: java stubs/server/OfficeServer.java <port> <dataDir>   (plain JDK, listens on localhost only)
 * README.md beside this file describes the data folder.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * main must set the data folder before serving, since the bridge and update handlers resolve their
 * files against it. Each bridge poll is gunzipped and parsed, and its client id is checked. Then,
 * holding the lock on the shared device map, it drops the messages acknowledged from the previous
 * reply, records each incoming message, queues data-folder files for init and ticket requests,
 * fans new outgoing files out to every known device, and answers, gzipped, with at most twenty
 * queued messages. Messages leave a queue only once acknowledged, so unacknowledged ones go out
 * again in the next reply.
 */
public class OfficeServer {

    /** Most messages handed to a device in one reply; moreMessages tells it to poll again soon. */
    static final int MAX_PER_REPLY = 20;

    static final String DEVICE_INIT = "FleetEye_DeviceInit";
    static final String WEIGHSOFT_DEVICE_INIT = "Weighsoft_Mobile_DeviceInit";
    static final String REQUEST_TICKETS = "Weighsoft_WeighsoftLiveSkip_Mobile_RequestTickets";

    /** A message to deliver: its label (the inner body's root element) and the inner body's XML. */
    static class Message {
        final String label, body;
        Message(String label, String body) { this.label = label; this.body = body; }
    }

    /** What the server keeps per device (clientId). */
    static class Device {
        final LinkedList<Message> queue = new LinkedList<>();
        /** How many messages from the head of the queue went out in the last reply, awaiting ack. */
        int handedOut;
        int sequence;
    }

    static Path data;
    static final Map<String, Device> devices = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: java OfficeServer.java <port> <dataDir>");
            System.exit(2);
        }
        data = Paths.get(args[1]).toAbsolutePath();
        Files.createDirectories(data.resolve("outgoing/sent"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/bridge", OfficeServer::bridge);
        server.createContext("/updatecheck.ashx", OfficeServer::updateCheck);
        server.createContext("/updates/", OfficeServer::updateFile);
        server.createContext("/partners/activate.php", exchange -> send(exchange, 200, "ERROR".getBytes(StandardCharsets.UTF_8), "text/plain"));
        server.start();
        System.out.println("Office server on http://localhost:" + args[0] + "/bridge, data in " + data);
    }

    // ---------------------------------------------------------------- bridge

    static void bridge(HttpExchange exchange) throws IOException {
        try {
            Element request = parse(new String(gunzip(exchange.getRequestBody().readAllBytes()), StandardCharsets.UTF_8));
            String clientId = text(request, "clientId");
            if (clientId == null || !authorised(clientId)) {
                System.out.println("401 for " + clientId);
                send(exchange, 401, null, null);
                return;
            }
            String ack = text(request, "numMessagesAck");
            List<Element> messages = children(request, "messages");
            StringBuilder reply = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><MQBridgeResponse>");
            int sent;
            boolean more;
            synchronized (devices) {
                Device device = device(clientId);
                // The device says how many messages of the last reply it got; those leave the queue.
                int acked = Math.min(ack == null ? 0 : Integer.parseInt(ack.trim()), device.handedOut);
                for (int i = 0; i < acked; i++)
                    device.queue.removeFirst();
                boolean initQueued = false;
                for (Element message : messages) {
                    String label = text(message, "label");
                    String body = new String(Base64.getMimeDecoder().decode(text(message, "body")), StandardCharsets.UTF_8);
                    record(clientId, device, label, body);
                    if ((DEVICE_INIT.equals(label) || WEIGHSOFT_DEVICE_INIT.equals(label)) && !initQueued) {
                        device.queue.addAll(load(data.resolve("init")));
                        initQueued = true;
                    } else if (REQUEST_TICKETS.equals(label)) {
                        String vehicleId = text(parse(body), "vehicleId");
                        device.queue.addAll(load(data.resolve("tickets").resolve(vehicleId == null ? "none" : vehicleId.trim())));
                    }
                }
                deliverOutgoing();
                sent = Math.min(MAX_PER_REPLY, device.queue.size());
                more = device.queue.size() > sent;
                device.handedOut = sent;
                reply.append("<numMessagesAck>").append(messages.size()).append("</numMessagesAck>")
                        .append("<moreMessages>").append(more).append("</moreMessages>");
                String today = LocalDate.now().toString();
                for (Message message : device.queue.subList(0, sent))
                    reply.append("<messages><label>").append(message.label).append("</label><body>")
                            .append(Base64.getEncoder().encodeToString(message.body.replace("{TODAY}", today).getBytes(StandardCharsets.UTF_8)))
                            .append("</body></messages>");
            }
            reply.append("</MQBridgeResponse>");
            System.out.println(clientId + ": took " + messages.size() + ", ack " + ack + ", sent " + sent + (more ? ", more waiting" : ""));
            send(exchange, 200, gzip(reply.toString().getBytes(StandardCharsets.UTF_8)), "application/xml");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, null, null);
        }
    }

    /** With no authorised.txt every device is accepted; otherwise only the ids listed in it, one a line. */
    static boolean authorised(String clientId) throws IOException {
        Path list = data.resolve("authorised.txt");
        if (!Files.exists(list))
            return true;
        return Files.readAllLines(list).stream().map(String::trim).anyMatch(clientId::equals);
    }

    static Device device(String clientId) throws IOException {
        Device device = devices.get(clientId);
        if (device == null) {
            device = new Device();
            Path records = data.resolve("received").resolve(clientId);
            if (Files.isDirectory(records))
                try (Stream<Path> files = Files.list(records)) { device.sequence = (int) files.count(); }
            devices.put(clientId, device);
        }
        return device;
    }

    /**
     * Writes what the device sent to received/<clientId>/<sequence>-<label>.xml. The file is written beside
     * the folder first and then moved in, so that a reader of received/ sees each message whole.
     */
    static void record(String clientId, Device device, String label, String body) throws IOException {
        Path records = Files.createDirectories(data.resolve("received").resolve(clientId));
        Path whole = Files.write(Files.createTempFile(data, label, ".part"), body.getBytes(StandardCharsets.UTF_8));
        Files.move(whole, records.resolve(String.format("%05d-%s.xml", ++device.sequence, label)), StandardCopyOption.ATOMIC_MOVE);
    }

    /** Files dropped into outgoing/ go to every device known so far, then move to outgoing/sent/. */
    static void deliverOutgoing() throws Exception {
        Path outgoing = data.resolve("outgoing");
        for (Path file : xmlFiles(outgoing)) {
            Message message = message(file);
            for (Device device : devices.values())
                device.queue.add(message);
            Files.move(file, outgoing.resolve("sent").resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("outgoing " + file.getFileName() + " queued for " + devices.size() + " device(s)");
        }
    }

    /** The messages of the .xml files of a folder, in file-name order; none if the folder is absent. */
    static List<Message> load(Path folder) throws Exception {
        List<Message> messages = new ArrayList<>();
        for (Path file : xmlFiles(folder))
            messages.add(message(file));
        return messages;
    }

    static List<Path> xmlFiles(Path folder) throws IOException {
        if (!Files.isDirectory(folder))
            return new ArrayList<>();
        try (Stream<Path> files = Files.list(folder)) {
            return files.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f)).sorted().collect(Collectors.toList());
        }
    }

    /** A data file holds one inner message body; its root element's name is the alias, the label. */
    static Message message(Path file) throws Exception {
        String body = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim();
        return new Message(parse(body).getTagName(), body);
    }

    // ---------------------------------------------------------------- updates

    /** Answers updatecheck.ashx?DeviceId=&SoftwareGroup=&CurrentVersion= from the packages in updates/. */
    static void updateCheck(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String current = query.getOrDefault("CurrentVersion", "");
        String newest = null, newestFile = null;
        Path updates = data.resolve("updates");
        if (Files.isDirectory(updates))
            try (Stream<Path> files = Files.list(updates)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = file.getFileName().toString();
                    String version = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
                    if (newest == null || compareVersions(version, newest) > 0) {
                        newest = version;
                        newestFile = name;
                    }
                }
            }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><UpdateCheckResponse>");
        if (newest != null && compareVersions(newest, current) > 0) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            xml.append("<UpdateRequired>true</UpdateRequired>")
                    .append("<UpdateUrl>http://").append(host).append("/updates/").append(newestFile).append("</UpdateUrl>")
                    .append("<NewSoftwareVersion>").append(newest).append("</NewSoftwareVersion>")
                    .append("<NewSoftwareGroup>").append(query.getOrDefault("SoftwareGroup", "")).append("</NewSoftwareGroup>");
        } else {
            xml.append("<UpdateRequired>false</UpdateRequired>");
        }
        xml.append("</UpdateCheckResponse>");
        System.out.println("update check " + query + ": newest " + newest);
        send(exchange, 200, xml.toString().getBytes(StandardCharsets.UTF_8), "application/xml");
    }

    /** Compares dotted versions number by number ("1.10" is newer than "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q)
                return Long.compare(p, q);
        }
        return 0;
    }

    static void updateFile(HttpExchange exchange) throws IOException {
        Path file = data.resolve("updates").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(file))
            send(exchange, 200, Files.readAllBytes(file), "application/vnd.android.package-archive");
        else
            send(exchange, 404, null, null);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, String> query(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return values;
    }

    static Element parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    static List<Element> children(Element parent, String name) {
        List<Element> children = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element && name.equals(node.getNodeName()))
                children.add((Element) node);
        return children;
    }

    static String text(Element parent, String name) {
        List<Element> children = children(parent, name);
        return children.isEmpty() ? null : children.get(0).getTextContent();
    }

    static byte[] gunzip(byte[] bytes) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            return in.readAllBytes();
        }
    }

    static byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(bytes);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, byte[] body, String contentType) throws IOException {
        if (contentType != null)
            exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null)
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        exchange.close();
    }
}
