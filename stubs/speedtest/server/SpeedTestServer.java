// Stand-in for the speed-test server-list service and a speed-test server (the outside service
// the speed test talks to). A small HTTPS server on 127.0.0.1 that serves the client position,
// a server list naming itself, download data of the size asked and an upload endpoint that reads
// and counts the bytes sent. Its key pair is made by the JDK's keytool at start; the certificate
// is written to a trust store that the run points at (or the test installs).
// Start: java -cp target/classes speedtest.server.SpeedTestServer [port] [directory]
// then run the app with -Djavax.net.ssl.trustStore=<directory>/truststore.p12
// -Djavax.net.ssl.trustStorePassword=changeit (the port must match speedtest_config_url).
package speedtest.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/** The stand-in speed-test server; see the comment at the top of the file. */
public final class SpeedTestServer {

    public static final int DEFAULT_PORT = 18443;
    static final char[] PASSWORD = "changeit".toCharArray();
    static final Pattern SIZE = Pattern.compile("(\\d+)x(\\d+)");

    public final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /** A client context that trusts this server's certificate. */
    public final SSLContext clientContext;
    public final File trustStore;
    public final AtomicLong uploadedBytes = new AtomicLong();
    private final byte[] block = new byte[65536];

    public SpeedTestServer(int port, File dir) throws Exception {
        dir.mkdirs();
        File keyStoreFile = new File(dir, "keystore.p12");
        trustStore = new File(dir, "truststore.p12");
        keyStoreFile.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                "-genkeypair", "-alias", "speedtest", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                "-storetype", "PKCS12", "-keystore", keyStoreFile.getPath(),
                "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + output);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keys.load(in, PASSWORD);
        }
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, PASSWORD);
        trusted.setCertificateEntry("speedtest", keys.getCertificate("speedtest"));
        try (OutputStream out = new FileOutputStream(trustStore)) {
            trusted.store(out, PASSWORD);
        }

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);

        new Random(1).nextBytes(block);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.setExecutor(executor);
        server.createContext("/speedtest-config.php", exchange -> send(exchange,
                "<settings><client ip=\"127.0.0.1\" lat=\"52.52\" lon=\"13.40\" isp=\"Loopback\"/></settings>"));
        server.createContext("/speedtest-servers.php", exchange -> send(exchange,
                "<settings><servers><server url=\"http://127.0.0.1:" + server.getAddress().getPort()
                        + "/speedtest/upload.php\" lat=\"52.50\" lon=\"13.38\" name=\"Localhost\""
                        + " country=\"This machine\" cc=\"LO\" sponsor=\"Local stand-in server\" id=\"1\""
                        + " host=\"127.0.0.1:8080\"/></servers></settings>"));
        server.createContext("/speedtest/", this::speedtest);
        server.start();
    }

    /** Upload (POST upload.php): reads and counts the body. Download (GET a file): size from its WxH name. */
    private void speedtest(HttpExchange exchange) throws java.io.IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                long size = 0;
                byte[] buffer = new byte[65536];
                try (InputStream in = exchange.getRequestBody()) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        size += n;
                    }
                }
                uploadedBytes.addAndGet(size);
                send(exchange, "size=" + size);
                return;
            }
            Matcher m = SIZE.matcher(exchange.getRequestURI().getPath());
            long size = m.find() ? Long.parseLong(m.group(1)) * Long.parseLong(m.group(2)) : 0;
            exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
            try (OutputStream out = exchange.getResponseBody()) {
                for (long left = size; left > 0; left -= block.length) {
                    out.write(block, 0, (int) Math.min(left, block.length));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dir = args.length > 1 ? new File(args[1])
                : Files.createTempDirectory("speedtest-server").toFile();
        SpeedTestServer s = new SpeedTestServer(port, dir);
        System.out.println("Speed-test stand-in on https://127.0.0.1:" + s.server.getAddress().getPort()
                + "/ ; trust store " + s.trustStore + " (password changeit)");
    }
}
