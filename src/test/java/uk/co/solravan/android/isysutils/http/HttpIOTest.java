/*
 * Tests HttpIO.sendReceive against a JDK HttpServer on a free local port. The handler stores the
 * raw request body and answers with a Compression-compressed reply, or only a status when status
 * is not 200. The tests cover the round trip, the mapping of 401 and 500 to TransactionError
 * values, and a port with no listener returning an error instead of throwing.
 */
package uk.co.solravan.android.isysutils.http;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import uk.co.solravan.android.isysutils.utilities.Compression;
import uk.co.solravan.android.isysutils.utilities.IOUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The bridge's HTTP exchange: gzip body out, body or TransactionError back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpIOTest {
    private HttpServer server;
    /**
     * The handler runs on the server's thread, so the body is handed to the test thread through an
     * atomic reference.
     */
    private final AtomicReference<byte[]> received = new AtomicReference<>();
    /**
     * Volatile because the test thread sets it and the server thread reads it.
     */
    private volatile int status = 200;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.set(IOUtils.readBinaryStream(exchange.getRequestBody()));
            byte[] reply = Compression.compress("<MQBridgeResponse/>".getBytes(StandardCharsets.UTF_8));
            // A length of -1 means no body, so the 401 and 500 replies are empty.
            exchange.sendResponseHeaders(status, status == 200 ? reply.length : -1);
            if (status == 200) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
            // Closing ends the exchange on both paths, including the error path where no body
            // stream was opened.
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void postsTheBodyAndReturnsTheGzipReplyWhichDecompresses() throws Exception {
        byte[] request = Compression.compress("<MQBridgeRequest/>".getBytes(StandardCharsets.UTF_8));
        Object reply = HttpIO.sendReceive(request, url(), null);
        // The request bytes must arrive exactly as given, not recompressed or wrapped.
        assertArrayEquals(request, received.get());
        assertEquals("<MQBridgeResponse/>", new String(Compression.decompress((byte[]) reply), StandardCharsets.UTF_8));
    }

    @Test
    public void errorStatusesBecomeTheirTransactionErrors() throws Exception {
        status = 401;
        assertEquals(TransactionError.UNAUTHORIZED, HttpIO.sendReceive(new byte[]{1}, url(), null));
        status = 500;
        assertEquals(TransactionError.SERVER_ERROR, HttpIO.sendReceive(new byte[]{1}, url(), null));
    }

    @Test
    public void nothingListeningIsAnErrorNotAThrow() throws Exception {
        int port;
        // Binding port 0 and then closing the socket yields a port with no listener.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        assertEquals(TransactionError.OUTPUT_STREAM_UNAVAILABLE,
                HttpIO.sendReceive(new byte[]{1}, "http://127.0.0.1:" + port + "/", null));
    }
}
