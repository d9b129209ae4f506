// Stand-in server (test code): the OSS side of uploads (STS credentials, stored objects).
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Uploads of AliyunOSSUtils: CreateOSSSTSInfo hands out credentials; the OSS SDK then puts the
 * bytes at /&lt;bucket&gt;/&lt;key&gt;, signed "Authorization: OSS &lt;AccessKeyId&gt;:&lt;signature&gt;",
 * and GET serves them back (the signature is not checked, the AccessKeyId is).
 */
public class Oss implements StandInServer.Area {

    private final Set<String> accessKeyIds = new HashSet<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    /**
     * {}: new credentials for the caller (signed in or not: registering uploads the avatar
     * first), as the callers parse them: JSON text with Java escapes ({\"AccessKeyId\":...}).
     */
    public Object CreateOSSSTSInfo(Call c) {
        Users.Account a = c.userOrNull();
        Map<String, String> sts = new LinkedHashMap<>();
        sts.put("AccessKeyId", "STS." + (a == null ? "guest" : a.bean.UserCode) + "." + newId());
        sts.put("AccessKeySecret", newId());
        sts.put("SecurityToken", newId() + newId());
        accessKeyIds.add(sts.get("AccessKeyId"));
        return Call.GSON.toJson(sts).replace("\"", "\\\"");
    }

    /** PUT stores the body (403 unless signed with a known AccessKeyId), GET serves it (404 if absent). */
    void objects(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("PUT".equals(ex.getRequestMethod())) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            int colon = auth == null ? -1 : auth.indexOf(':');
            if (colon < 4 || !auth.startsWith("OSS ") || !accessKeyIds.contains(auth.substring(4, colon))) {
                StandInServer.send(ex, 403, new byte[0], null);
                return;
            }
            objects.put(path, ex.getRequestBody().readAllBytes());
            types.put(path, ex.getRequestHeaders().getFirst("Content-Type"));
            StandInServer.send(ex, 200, new byte[0], null);
        } else if ("GET".equals(ex.getRequestMethod()) && objects.containsKey(path)) {
            StandInServer.send(ex, 200, objects.get(path), types.get(path));
        } else {
            StandInServer.send(ex, 404, new byte[0], null);
        }
    }

    /** Keeps bytes the server made itself (e.g. a QR code) at path; their URL. */
    String put(String path, byte[] bytes, String type) {
        objects.put(path, bytes);
        types.put(path, type);
        return "http://127.0.0.1:" + StandInServer.start(0) + path;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
