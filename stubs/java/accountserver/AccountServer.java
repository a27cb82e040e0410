/*
 * Stand-in for the pay SDK's account (sign-in) server, which is not rebuilt: a plain HTTP server
 * on loopback keeping accounts in memory. It takes the request packets that HttpReqTask POSTs,
 * {"Header":{"CommandID":n},"Body":{...}}, and answers
 * {"Header":{"CommandID":n,"ResultCode":c,"ResultMsg":m},"Body":{...}}, c = 0 for success.
 * Passwords are kept as the client encodes them. Nothing can send an SMS here, so codes are logged.
 */
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AccountServer {

    static final Map<Integer, String> MESSAGES = Map.of(0, "ok", 2003, "account exists",
            2004, "no such account", 2005, "wrong password", 2011, "wrong certificate",
            2020, "wrong SMS code", 4000, "bad packet", 4001, "unknown command");

    /** account -> {encoded password, userDc, uid} */
    private final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger lastUid = new AtomicInteger(10000);
    private final HttpServer http;

    /** Starts serving on the port (0 = any free port). */
    public AccountServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        AccountServer s = new AccountServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("account server on http://127.0.0.1:" + s.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code made for the account (the logged "SMS"). */
    public String smsCode(String account) {
        return smsCodes.get(account);
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] reply;
        try {
            reply = reply(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        ex.sendResponseHeaders(200, reply.length);
        ex.getResponseBody().write(reply);
        ex.close();
    }

    private String reply(String packet) throws JSONException {
        JSONObject body = new JSONObject();
        int command = 0, code;
        try {
            JSONObject p = new JSONObject(packet);
            command = p.getJSONObject("Header").getInt("CommandID");
            code = answer(command, p.getJSONObject("Body"), body);
        } catch (JSONException e) {
            code = 4000;
        }
        return new JSONObject().put("Header", new JSONObject().put("CommandID", command)
                .put("ResultCode", code).put("ResultMsg", MESSAGES.get(code))).put("Body", body).toString();
    }

    private int answer(int command, JSONObject in, JSONObject out) throws JSONException {
        String account = in.getString("Account");
        String[] a = accounts.get(account);
        switch (command) {
            case 101: // login: type 2 by the userDc given, else by password
                if (a == null)
                    return 2004;
                boolean byCert = in.getInt("LoginType") == 2;
                if (!a[byCert ? 1 : 0].equals(in.getString("Secret")))
                    return byCert ? 2011 : 2005;
                break;
            case 102: // register
                a = new String[]{in.getString("Password"), new BigInteger(128, random).toString(16),
                        String.valueOf(lastUid.incrementAndGet())};
                if (accounts.putIfAbsent(account, a) != null)
                    return 2003;
                break;
            case 103: // send SMS code
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(account, code);
                System.out.println("SMS code for " + account + ": " + code);
                return 0;
            case 104: // verify SMS code
                return in.getString("SmsCode").equals(smsCodes.get(account)) ? 0 : 2020;
            default:
                return 4001;
        }
        out.put("UserDC", a[1]).put("UID", a[2]);
        return 0;
    }
}
