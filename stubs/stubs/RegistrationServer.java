// Stand-in for the registration server that DBOperation.updateInstalerDetails calls: a tiny local HTTP
// server that appends every registration to a file and answers with the header isSuccess: TRUE or FALSE.
// Usage: java -cp <jar> stubs.RegistrationServer [port=8099] [file=registrations.log]
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistrationServer implements HttpHandler {
    /** Fields DBOperation sends, in its order; all but Phoneno must be non-empty. */
    static final String[] FIELDS = { "FirstName", "LastName", "Company", "Department", "Reason", "Email",
            "Phoneno", "Source", "Role", "Audience", "ApplicationName" };
    private final String file;

    RegistrationServer(String file) { this.file = file; }

    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new LinkedHashMap<String, String>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        boolean ok = ex.getRequestURI().getPath().endsWith("/installercontroller.do")
                && "getValuesFromNavi".equals(q.get("method"));
        for (String f : FIELDS)
            ok &= q.containsKey(f) && (f.equals("Phoneno") || q.get(f).trim().length() > 0);
        synchronized (this) {
            Writer w = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
            w.write(new Date() + "\t" + (ok ? "TRUE" : "FALSE") + "\t" + ex.getRequestMethod() + "\t" + q + "\n");
            w.close();
        }
        byte[] body = (ok ? "OK" : "INCOMPLETE").getBytes("UTF-8");
        ex.getResponseHeaders().set("isSuccess", ok ? "TRUE" : "FALSE");
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        String file = args.length > 1 ? args[1] : "registrations.log";
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new RegistrationServer(file));
        server.start();
        System.out.println("Registration stand-in on http://localhost:" + port + "/ recording to " + file);
    }
}
