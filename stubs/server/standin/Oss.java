// Stand-in server (test code): the OSS side of uploads (STS credentials, stored objects).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.velmerio.fandu.bean.BannerBean;
import com.velmerio.fandu.bean.BannerNewsBean;
import com.velmerio.fandu.bean.TiyanBean;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Uploads of AliyunOSSUtils: CreateOSSSTSInfo hands out credentials; the OSS SDK then puts the
 * bytes at /&lt;bucket&gt;/&lt;key&gt;, signed "Authorization: OSS &lt;AccessKeyId&gt;:&lt;signature&gt;",
 * and GET serves them back (the signature is not checked, the AccessKeyId is).
 */
public class Oss implements StandInServer.Area {

    private final Set<String> accessKeyIds = new HashSet<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    /** The app's upload bucket (its oss_bucket setting), where an object key lies. */
    private static final String BUCKET = "/fandu-oss/";

    /**
     * The images the configuration names and nobody uploads (the home banners, the experience
     * stage's covers): a plain placeholder each, in its own colour.
     */
    public Oss() {
        List<String> keys = new ArrayList<>();
        BannerNewsBean banners = Call.config("home_banners", BannerNewsBean.class);
        for (BannerBean b : banners.BannerList) keys.add(b.Img);
        TiyanBean stage = Call.config("ExpStage", TiyanBean.class);
        keys.add(stage.MiddleImg);
        keys.add(stage.VideoSumImg);
        keys.add(stage.AnZhuoVideoSumImg);
        int[] colours = {0x1E88E5, 0x43A047, 0xFB8C00, 0x8E24AA, 0xE53935};
        for (int i = 0; i < keys.size(); i++) {
            BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, colours[i % colours.length]);
            }
            objects.put(BUCKET + keys.get(i), png(image));
            types.put(BUCKET + keys.get(i), "image/png");
        }
    }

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

    /** The image as PNG bytes. */
    static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
