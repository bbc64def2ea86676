/*
 * Stand-in for the servers that the app talks to and that can't be had here: the API server of
 * Constants.API_HOST (login, send, register, respond), the ping server and Google's geocoding
 * service. One HTTPS server on 127.0.0.1:443 answers all three by the Host header, from the data
 * that it is given (stubs/sample-data.json has the form): accounts with their password, ids and
 * groups, and places with their coordinates.
 *
 * A login with the right password answers the account and remembers the auth hash ("ac") of that
 * login; send, register and respond are refused (403) unless their "auth" is such a hash and the
 * user and account in the URL are the ones of that login. Every accepted send, registration and
 * answer is recorded, so that a run can read it back. The app fills the URL templates in their
 * order: register carries the registration id in "user", respond carries the answer there ("1"
 * coming, "0" not coming), and send carries the text in "message".
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer {

    /** Accepted sends: message, recipients, alarm, sender, account. */
    public final List<Map<String, String>> sends = Collections.synchronizedList(new ArrayList<>());
    /** Accepted registrations: user, registrationId. */
    public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
    /** Accepted answers: user, pbid, alid, coming. */
    public final List<Map<String, String>> responds = Collections.synchronizedList(new ArrayList<>());

    private final JSONObject data;
    private final Map<String, JSONObject> logins = new ConcurrentHashMap<>();
    private final HttpsServer server;

    private StandInServer(JSONObject data) throws IOException, NoSuchAlgorithmException {
        this.data = data;
        // The certificate comes from the javax.net.ssl.keyStore that the build makes.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server on the data of a JSON file.
     */
    public static StandInServer start(String dataFile) throws IOException, JSONException, NoSuchAlgorithmException {
        return new StandInServer(new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String[] path = exchange.getRequestURI().getRawPath().substring(1).split("/");
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], "UTF-8");
        }
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        String answer;
        try {
            if (host.equals("api.pingserver.example")) {
                answer = "pong";
            } else if (host.equals("maps.googleapis.com") && exchange.getRequestURI().getPath().equals("/maps/api/geocode/json")) {
                answer = geocode(query.get("address"));
            } else if (host.equals("api.service.example")) {
                answer = api(path, query);
            } else {
                answer = null;
            }
        } catch (JSONException e) {
            answer = null;
        }
        byte[] body = (answer == null ? "refused" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 403 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Only an exact key match, after trimming, is found, and a result carries only
     * geometry.location; the real geocoding service matches addresses loosely and answers many
     * more fields.
     */
    private String geocode(String address) throws JSONException {
        JSONArray results = new JSONArray();
        JSONObject place = address == null ? null : data.getJSONObject("places").optJSONObject(address.trim());
        if (place != null) {
            results.put(new JSONObject().put("geometry", new JSONObject().put("location", place)));
        }
        return new JSONObject().put("results", results).put("status", place == null ? "ZERO_RESULTS" : "OK").toString();
    }

    /**
     * @return The answer, or null when the call is refused
     */
    private String api(String[] path, Map<String, String> query) throws JSONException {
        if (path[0].equals("login") && path.length == 3) {
            JSONObject account = findAccount(path[1]);
            if (account == null || !account.getString("password").equals(path[2]) || query.get("ac") == null) {
                return null;
            }
            logins.put(query.get("ac"), account);
            JSONObject answer = new JSONObject(account.toString());
            answer.remove("username");
            answer.remove("password");
            return answer.toString();
        }
        JSONObject login = query.get("auth") == null ? null : logins.get(query.get("auth"));
        if (login == null || path.length != 2) {
            return null;
        }
        String userId = String.valueOf(login.getInt("userId"));
        String accountId = String.valueOf(login.getInt("accountId"));
        Map<String, String> record = new HashMap<>();
        if (path[0].equals("send") && path[1].equals(accountId) && accountId.equals(query.get("account"))
                && userId.equals(query.get("sender"))) {
            record.put("message", query.get("message"));
            record.put("recipients", query.get("recipients"));
            record.put("alarm", query.get("alarm"));
            record.put("sender", userId);
            record.put("account", accountId);
            sends.add(record);
        } else if (path[0].equals("register") && path[1].equals(userId)) {
            record.put("user", userId);
            record.put("registrationId", query.get("user"));
            registrations.add(record);
        } else if (path[0].equals("respond") && path[1].equals(userId)) {
            record.put("user", userId);
            record.put("pbid", query.get("pbid"));
            record.put("alid", query.get("alid"));
            record.put("coming", query.get("user"));
            responds.add(record);
        } else {
            return null;
        }
        return "OK";
    }

    private JSONObject findAccount(String username) throws JSONException {
        JSONArray accounts = data.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("username").equals(username)) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }
}
