/*
 * Runs two XML downloads in sequence on its own thread: the config document fills latitude and
 * longitude from its client element, then the server list fills both maps under one counting key.
 * Any failure stops the run at that step and keeps what was parsed so far. The volatile finished
 * flag is written last, in finally, so a thread that reads it as true also sees every field
 * written before it.
 */
package speedtest.ui;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Fetches the client position and the list of speed-test servers from the server-list service
 * (the URLs are the app settings speedtest_config_url and speedtest_servers_url). Each server gets
 * a key in serverUrls (its upload URL) and serverDetails (lat, lon, name, country, cc, sponsor,
 * host). finished becomes true when run() ends, also on failure.
 */
public class SpeedTestThread extends Thread {

    /**
     * Static and shared by all instances, so both must be set before start(); if either is null,
     * open throws, the run stops, and finished still becomes true.
     */
    public static String configUrl;
    public static String serverListUrl;

    public volatile boolean finished = false;
    public HashMap<Integer, String> serverUrls = new HashMap<>();
    public HashMap<Integer, List<String>> serverDetails = new HashMap<>();
    public double latitude = 0.0;
    public double longitude = 0.0;

    @Override
    public void run() {
        try {
            XmlPullParser parser = open(configUrl);
            // Every client element overwrites the coordinates, so the last one wins; a missing lat
            // or lon makes parseDouble throw, which skips the server list entirely.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "client".equals(parser.getName())) {
                    latitude = Double.parseDouble(parser.getAttributeValue(null, "lat"));
                    longitude = Double.parseDouble(parser.getAttributeValue(null, "lon"));
                }
            }
            parser = open(serverListUrl);
            // Keys count up from 0 in document order, so key k in both maps describes the same
            // server element; the third server gets key 2.
            int key = 0;
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "server".equals(parser.getName())) {
                    List<String> details = new ArrayList<>();
                    // Details keep this fixed order, index 0 lat through index 6 host; an absent
                    // attribute is stored as null, not skipped, so the indexes stay aligned.
                    for (String name : Arrays.asList("lat", "lon", "name", "country", "cc", "sponsor", "host")) {
                        details.add(parser.getAttributeValue(null, name));
                    }
                    serverDetails.put(key, details);
                    serverUrls.put(key, parser.getAttributeValue(null, "url"));
                    key++;
                }
            }
        } catch (Exception e) {
            // A failure partway through the list leaves the servers already added in both maps.
            e.printStackTrace();
        } finally {
            finished = true;
        }
    }

    private static XmlPullParser open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are 5 seconds, so an unresponsive server throws instead of blocking the
        // thread.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            XmlPullParser parser = Xml.newPullParser();
            // The whole body is read and decoded as UTF-8 before parsing, so the connection can be
            // closed in finally while the returned parser works on the in-memory copy.
            parser.setInput(new StringReader(new String(in.readAllBytes(), "UTF-8")));
            return parser;
        } finally {
            connection.disconnect();
        }
    }
}
