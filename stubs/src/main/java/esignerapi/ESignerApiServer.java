package esignerapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the institutions' e-signature JSON service (a server that can't be had here): one
 * small HTTP server on this machine that plays every institution of the data file esignerapi/data.json.
 * Each institution is reached at its ServiceUrl ("{base}" in the file becomes this server's
 * http://localhost:PORT); a method is called as a POST of {"request": ...} to ServiceUrl + method
 * and answers JSON. GetSignerAppData lists the institutions (at http://localhost:PORT/ESignerApi.svc/json/).
 * Start: mvn -q compile exec:java -Dexec.mainClass=esignerapi.ESignerApiServer [-Designer.service.port=41765]
 */
public class ESignerApiServer {

    public static final String PORT_PROPERTY = "esigner.service.port";

    /**
     * One method of an institution's service: answers the request object of the call.
     */
    interface Endpoint {
        JsonElement answer(JsonObject institution, JsonObject request);
    }

    private final HttpServer server;
    private final String base;
    private final JsonObject data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    /**
     * Binds the port (0 for any free one) and reads the data file.
     */
    public ESignerApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://localhost:" + server.getAddress().getPort();
        try (InputStream in = ESignerApiServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        }
        server.createContext("/", this::handle);
        endpoints.put("GetSignerAppData", (institution, request) -> signerAppData());
        endpoints.put("GetInitialSettings", (institution, request) -> {
            JsonObject answer = new JsonObject();
            answer.add("Settings", institution.get("Settings"));
            return answer;
        });
    }

    public static void main(String[] args) throws IOException {
        ESignerApiServer server = new ESignerApiServer(Integer.getInteger(PORT_PROPERTY, 41765));
        server.start();
        System.out.println("Institution service stand-in: " + server.getBase() + "/ESignerApi.svc/json/GetSignerAppData");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * http://localhost:PORT, with the port really listened on.
     */
    public String getBase() {
        return base;
    }

    /**
     * The app version and the listed institutions (those without "Listed": false), without their data.
     */
    private JsonObject signerAppData() {
        JsonObject versions = new JsonObject();
        versions.addProperty("SignerApp", data.get("AppVersion").getAsString());
        JsonArray services = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("Institutions")) {
            JsonObject institution = element.getAsJsonObject();
            if (institution.has("Listed") && !institution.get("Listed").getAsBoolean()) {
                continue;
            }
            JsonObject service = new JsonObject();
            for (String key : new String[]{"Id", "ProjectName", "ServiceUrl", "Enabled", "OrderNumber"}) {
                service.add(key, institution.get(key));
            }
            services.add(service);
        }
        JsonObject answer = new JsonObject();
        answer.add("AppVersions", versions);
        answer.add("Services", services);
        return answer;
    }

    private JsonObject institutionAt(String serviceUrl) {
        for (JsonElement institution : data.getAsJsonArray("Institutions")) {
            if (institution.getAsJsonObject().get("ServiceUrl").getAsString().equals(serviceUrl)) {
                return institution.getAsJsonObject();
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int methodStart = path.lastIndexOf('/') + 1;
        JsonObject institution = institutionAt(base + path.substring(0, methodStart));
        Endpoint endpoint = endpoints.get(path.substring(methodStart));
        int status = 200;
        String answer;
        if (institution == null || endpoint == null) {
            status = 404;
            answer = "{\"ErrorCode\":\"404\",\"ExceptionMessage\":\"Bilinmeyen adres: " + path + "\"}";
        } else {
            JsonElement body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonObject request = body.isJsonObject() && body.getAsJsonObject().has("request")
                    ? body.getAsJsonObject().getAsJsonObject("request") : new JsonObject();
            answer = endpoint.answer(institution, request).toString();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
