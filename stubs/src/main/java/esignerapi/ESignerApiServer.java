package esignerapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * Stand-in for the institutions' e-signature JSON service (a server that can't be had here): one
 * small HTTP server on this machine that plays every institution of the data file esignerapi/data.json.
 * Each institution is reached at its ServiceUrl ("{base}" in the file becomes this server's
 * http://localhost:PORT); a method is called as a POST of {"request": ...} to ServiceUrl + method
 * and answers JSON. GetSignerAppData lists the institutions (at http://localhost:PORT/ESignerApi.svc/json/).
 * The institution's users and the pool items waiting for them live in memory, seeded from the data
 * file: a user logs in by signing "login" with the card, lists the items of their folders, has a
 * package made of an item and signs it; a signed item leaves the list. An item with "SignedBy" is
 * signed at start by that (throwaway) signer, so its package is the signature so far.
 * Start: mvn -q compile exec:java -Dexec.mainClass=esignerapi.ESignerApiServer [-Designer.service.port=41765]
 */
public class ESignerApiServer {

    public static final String PORT_PROPERTY = "esigner.service.port";

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * The AES key that the client encrypts the login fields with.
     */
    private static final byte[] LOGIN_KEY = "EbysESignerKey16".getBytes(StandardCharsets.UTF_8);

    private static final Gson GSON = new Gson();

    /**
     * One method of an institution's service: answers the request object of the call.
     */
    interface Endpoint {
        JsonElement answer(JsonObject institution, JsonObject request, Headers headers) throws Exception;
    }

    /**
     * A method that needs a logged in user (the AccessToken header).
     */
    interface UserEndpoint {
        JsonElement answer(JsonObject institution, JsonObject user, JsonObject request) throws Exception;
    }

    private final HttpServer server;
    private final String base;
    private final JsonObject data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private int sessions;

    /**
     * Binds the port (0 for any free one), reads the data file and signs the items signed before.
     */
    public ESignerApiServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://localhost:" + server.getAddress().getPort();
        try (InputStream in = ESignerApiServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        }
        server.createContext("/", this::handle);
        endpoints.put("GetSignerAppData", (institution, request, headers) -> signerAppData());
        endpoints.put("GetInitialSettings", (institution, request, headers) -> copy(institution, new JsonObject(), "Settings"));
        endpoints.put("Login", this::login);
        endpoints.put("GetPoolItemsToSign", signedIn((institution, user, request) -> {
            JsonArray pools = new JsonArray();
            for (JsonObject item : waiting(institution, user)) {
                if (request.getAsJsonArray("FolderIds").contains(item.get("FolderId"))) {
                    pools.add(item.get("Pool"));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("Result", pools);
            return answer;
        }));
        endpoints.put("GetPoolExtended", signedIn((institution, user, request) -> {
            JsonObject item = item(institution, user, request.get("PoolId").getAsInt());
            if (item == null || !item.getAsJsonObject("Pool").get("DocumentId").equals(request.get("DocumentId"))) {
                return error("GetPoolExtended01", "Belge bulunamadı.");
            }
            JsonObject answer = copy(item, new JsonObject(), "Pool", "Attachments");
            answer.addProperty("BtnDocumentSignVisibility", true);
            answer.addProperty("UserCanViewDocument", true);
            return answer;
        }));
        endpoints.put("CreatePackageForSigning", signedIn(this::createPackage));
        endpoints.put("CompleteSignOnEbys", signedIn(this::completeSign));
        for (JsonElement institution : data.getAsJsonArray("Institutions")) {
            for (JsonElement item : array(institution.getAsJsonObject(), "PoolItems")) {
                if (item.getAsJsonObject().has("SignedBy")) {
                    signAsOther(item.getAsJsonObject());
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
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
            services.add(copy(institution, new JsonObject(), "Id", "ProjectName", "ServiceUrl", "Enabled", "OrderNumber"));
        }
        JsonObject answer = new JsonObject();
        answer.add("AppVersions", versions);
        answer.add("Services", services);
        return answer;
    }

    /**
     * Checks the card's signature of "login" against the TC number sent, encrypted, as the user name
     * and in the Authorization header, and opens a session for that user of the institution.
     */
    private JsonElement login(JsonObject institution, JsonObject request, Headers headers) throws Exception {
        String citizenshipNo = decrypt(request.get("UserLoginName").getAsString());
        String authorization = new String(Base64.getDecoder().decode(headers.getFirst("Authorization").substring("Basic ".length())), StandardCharsets.UTF_8);
        if (!List.of(citizenshipNo).equals(signers(bytes(request, "SignedData"), "login".getBytes(StandardCharsets.UTF_8)))
                || !decrypt(authorization.split(":")[0]).split(":")[0].equals(citizenshipNo)) {
            return error("Login01", "E-imza doğrulanamadı.");
        }
        for (JsonElement user : array(institution, "Users")) {
            if (user.getAsJsonObject().get("LoggedUserCitizenShipNo").getAsString().equals(citizenshipNo)) {
                user.getAsJsonObject().addProperty("AccessToken", UUID.randomUUID().toString());
                JsonObject answer = user.getAsJsonObject().deepCopy();
                answer.addProperty("SessionId", ++sessions);
                return answer;
            }
        }
        return error("Login02", "Kullanıcı bulunamadı.");
    }

    /**
     * Makes the package of a waiting item: the summary of the document and the chosen attachments for
     * a first signature, or the signature so far for an item signed before. The item's edit date moves
     * on, so a package asked for with an older date is refused.
     */
    private JsonElement createPackage(JsonObject institution, JsonObject user, JsonObject request) throws Exception {
        JsonObject item = item(institution, user, request.get("PoolItemId").getAsInt());
        if (item == null || !request.get("SignerUserId").equals(user.get("LoggedUserId"))) {
            return error("CreatePackageForSigning01", "Belge bulunamadı.");
        }
        JsonObject pool = item.getAsJsonObject("Pool");
        if (!pool.get("LastEditDateAsString").equals(request.get("LastEditDateAsString"))) {
            return error("CreatePackageForSigning02", "Belge siz imzalamadan önce değiştirildi, lütfen listeyi yenileyiniz.");
        }
        String date = new SimpleDateFormat(DATE_FORMAT).format(new Date());
        pool.addProperty("LastEditDateAsString", date);
        byte[] signedSoFar = bytes(item, "SignedPaketOzeti");
        byte[] content = signedSoFar == null ? packageContent(item, request.getAsJsonArray("AttachmentIds"))
                : (byte[]) new CMSSignedData(signedSoFar).getSignedContent().getContent();
        JsonObject pending = new JsonObject();
        pending.addProperty("Content", Base64.getEncoder().encodeToString(content));
        pending.addProperty("Date", date);
        item.add("Package", pending);

        String documentPath = "D:\\EbysBelge\\" + pool.get("DocumentId") + "\\";
        JsonObject createPackage = new JsonObject();
        createPackage.addProperty("PackagePathOnServer", documentPath + pool.get("Id") + ".pkg");
        JsonObject signRequest = new JsonObject();
        signRequest.addProperty("OperationTodo", "Sign");
        JsonObject signResponse = new JsonObject();
        signResponse.addProperty("DocumentWithNumberOnItPathOnServer", documentPath + "numarali.pdf");
        signResponse.addProperty("NewDocumentPathOnServer", documentPath + "imzali.pdf");
        JsonObject toSign = signedSoFar == null ? createPackage : signRequest;
        toSign.add(signedSoFar == null ? "PaketOzetiData" : "SignedPaketOzeti", GSON.toJsonTree(signedSoFar == null ? content : signedSoFar));
        toSign.addProperty("PoolNewLastEditDate", date);
        if (item.has("Pdf")) {
            toSign.add("PdfToBeSignedWithCades", GSON.toJsonTree(pdf(pool)));
        }
        JsonObject answer = new JsonObject();
        answer.add("CreatePackageResponse", createPackage);
        answer.add("DocumentSignRequest", signRequest);
        answer.add("DocumentSignResponse", signResponse);
        return answer;
    }

    /**
     * Takes the signed package back: its signers must be those so far and the user, over the content
     * handed out, with the package's date (and the user's signature over the PDF when one was sent);
     * then the signature is kept and the item leaves the user's list.
     */
    private JsonElement completeSign(JsonObject institution, JsonObject user, JsonObject request) throws Exception {
        JsonObject item = item(institution, user, request.get("PoolItemId").getAsInt());
        JsonObject pending = item == null ? null : item.getAsJsonObject("Package");
        if (pending == null || !item.getAsJsonObject("Pool").get("DocumentId").equals(request.get("DocumentId"))
                || !new SimpleDateFormat(DATE_FORMAT).parse(pending.get("Date").getAsString()).equals(GSON.fromJson(request.get("PoolNewLastEditDate"), Date.class))) {
            return error("CompleteSignOnEbys01", "İmza paketi bulunamadı.");
        }
        byte[] content = bytes(pending, "Content");
        List<String> expected = item.has("SignedPaketOzeti") ? signers(bytes(item, "SignedPaketOzeti"), content) : new ArrayList<>();
        List<String> signer = List.of(user.get("LoggedUserCitizenShipNo").getAsString());
        expected.addAll(signer);
        Collections.sort(expected);
        if (!expected.equals(signers(bytes(request, "SignedDataAsString"), content))
                || item.has("Pdf") && !signer.equals(signers(bytes(request, "PdfSignedWithCadesAsString"), pdf(item.getAsJsonObject("Pool"))))) {
            return error("CompleteSignOnEbys02", "İmza doğrulanamadı.");
        }
        item.add("SignedPaketOzeti", request.get("SignedDataAsString"));
        item.addProperty("Signed", true);
        item.remove("Package");
        JsonObject answer = new JsonObject();
        answer.addProperty("Result", true);
        return answer;
    }

    /**
     * The method as it is when the AccessToken header names the session of one of the institution's
     * users; otherwise an error.
     */
    private static Endpoint signedIn(UserEndpoint endpoint) {
        return (institution, request, headers) -> {
            for (JsonElement user : array(institution, "Users")) {
                if (new JsonPrimitive(String.valueOf(headers.getFirst("AccessToken"))).equals(user.getAsJsonObject().get("AccessToken"))) {
                    return endpoint.answer(institution, user.getAsJsonObject(), request);
                }
            }
            return error("Session01", "Oturum bulunamadı, lütfen yeniden giriş yapınız.");
        };
    }

    /**
     * The institution's items that wait for the user's signature.
     */
    private static List<JsonObject> waiting(JsonObject institution, JsonObject user) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : array(institution, "PoolItems")) {
            if (item.getAsJsonObject().get("UserId").equals(user.get("LoggedUserId")) && !item.getAsJsonObject().has("Signed")) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    private static JsonObject item(JsonObject institution, JsonObject user, int poolId) {
        return waiting(institution, user).stream().filter(item -> item.getAsJsonObject("Pool").get("Id").getAsInt() == poolId).findFirst().orElse(null);
    }

    /**
     * The bytes signed for a first signature: the SHA-256 of the document and of each chosen attachment.
     */
    private static byte[] packageContent(JsonObject item, JsonArray attachmentIds) throws GeneralSecurityException {
        StringBuilder summary = new StringBuilder("Belge " + item.getAsJsonObject("Pool").get("DocumentNo").getAsString() + " " + sha256(item.get("Content")) + "\n");
        for (JsonElement attachment : array(item, "Attachments")) {
            if (attachmentIds != null && attachmentIds.contains(attachment.getAsJsonObject().get("Id"))) {
                summary.append("Ek ").append(attachment.getAsJsonObject().get("Name").getAsString()).append(' ').append(sha256(attachment.getAsJsonObject().get("Content"))).append('\n');
            }
        }
        return summary.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String sha256(JsonElement text) throws GeneralSecurityException {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getAsString().getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * A one-page PDF of the document, to be signed with CAdES beside the package.
     */
    private static byte[] pdf(JsonObject pool) {
        String text = "BT /F1 14 Tf 72 770 Td (Belge " + pool.get("DocumentNo").getAsString() + ") Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * Signs the item's package (the document and all its attachments) with a throwaway key and
     * certificate made for the item's "SignedBy" name, as another user signed it before.
     */
    private static void signAsOther(JsonObject item) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair keys = generator.generateKeyPair();
        X500Name name = new X500Name(item.get("SignedBy").getAsString());
        long now = System.currentTimeMillis();
        X509CertificateHolder certificate = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 86400000L),
                new Date(now + 365 * 86400000L), name, keys.getPublic()).build(new JcaContentSignerBuilder("SHA256withECDSA").build(keys.getPrivate()));
        CMSSignedDataGenerator generatorCms = new CMSSignedDataGenerator();
        generatorCms.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .build(new JcaContentSignerBuilder("SHA256withECDSA").build(keys.getPrivate()), certificate));
        generatorCms.addCertificate(certificate);
        JsonArray attachmentIds = new JsonArray();
        array(item, "Attachments").forEach(attachment -> attachmentIds.add(attachment.getAsJsonObject().get("Id")));
        byte[] signed = generatorCms.generate(new CMSProcessableByteArray(packageContent(item, attachmentIds)), true).getEncoded();
        item.addProperty("SignedPaketOzeti", Base64.getEncoder().encodeToString(signed));
    }

    /**
     * The TC numbers (subject serial numbers) of the signers of a CMS SignedData over content, sorted;
     * null when the content differs or a signature does not verify.
     */
    private static List<String> signers(byte[] signature, byte[] content) {
        try {
            CMSSignedData signedData = new CMSSignedData(signature);
            if (!Arrays.equals((byte[]) signedData.getSignedContent().getContent(), content)) {
                return null;
            }
            List<String> numbers = new ArrayList<>();
            for (SignerInformation signer : signedData.getSignerInfos()) {
                X509CertificateHolder certificate = (X509CertificateHolder) signedData.getCertificates().getMatches(signer.getSID()).iterator().next();
                if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(certificate))) {
                    return null;
                }
                numbers.add(IETFUtils.valueToString(certificate.getSubject().getRDNs(BCStyle.SERIALNUMBER)[0].getFirst().getValue()));
            }
            Collections.sort(numbers);
            return numbers;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Undoes the client's encryption of the login fields: Base64 of the IV and the AES/CBC ciphertext.
     */
    private static String decrypt(String text) throws GeneralSecurityException {
        byte[] data = Base64.getDecoder().decode(text);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(LOGIN_KEY, "AES"), new IvParameterSpec(data, 0, 16));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }

    private static JsonObject error(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ErrorCode", code);
        answer.addProperty("ExceptionMessage", message);
        return answer;
    }

    private static JsonArray array(JsonObject object, String key) {
        return object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    private static byte[] bytes(JsonObject object, String key) {
        return object.has(key) ? Base64.getDecoder().decode(object.get(key).getAsString()) : null;
    }

    private static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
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
            try {
                answer = endpoint.answer(institution, request, exchange.getRequestHeaders()).toString();
            } catch (Exception e) {
                answer = error("500", String.valueOf(e)).toString();
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
