// Stand-in for the app's own server (test code): answers api/User/<Name> and the OSS uploads from memory.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The server: POST /api/User/&lt;Name&gt; calls the endpoint of that name, anything else is an
 * upload path (see {@link Oss}). Endpoints live in areas, one class per area in this package,
 * found when the server starts: a new area is a new file, nothing here changes.
 */
public class StandInServer {

    /**
     * An area of endpoints: each public method taking one {@link Call} is the endpoint of its name;
     * what it returns is the envelope's data, a {@link Call.Fail} it throws is the envelope's code
     * and message. The server makes one instance, which keeps the area's data.
     */
    public interface Area {
    }

    private static HttpServer server;
    private static final Map<Class<?>, Area> AREAS = new HashMap<>();
    private static final Map<String, Method> ENDPOINTS = new HashMap<>();

    /** Starts the server on the loopback port (0: a free one) and returns the port; once per JVM. */
    public static synchronized int start(int port) {
        if (server == null) {
            try {
                findAreas();
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                s.createContext("/api/User/", StandInServer::api);
                s.createContext("/", area(Oss.class)::objects);
                s.start();
                server = s;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.out.println("stand-in server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        return server.getAddress().getPort();
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    /** The single instance of an area, for areas that use another's data. */
    public static <T extends Area> T area(Class<T> type) {
        return type.cast(AREAS.get(type));
    }

    /** Every top-level class of this package that is an Area (the classes lie in one directory). */
    private static void findAreas() {
        try {
            for (String file : new File(StandInServer.class.getResource("").toURI()).list()) {
                if (!file.endsWith(".class") || file.contains("$")) continue;
                Class<?> type = Class.forName("standin." + file.substring(0, file.length() - 6));
                if (!Area.class.isAssignableFrom(type) || type.isInterface()) continue;
                AREAS.put(type, (Area) type.getDeclaredConstructor().newInstance());
                for (Method m : type.getMethods()) {
                    if (m.getParameterCount() == 1 && m.getParameterTypes()[0] == Call.class
                            && ENDPOINTS.put(m.getName(), m) != null) {
                        throw new IllegalStateException("endpoint in two areas: " + m.getName());
                    }
                }
            }
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/User/".length());
        Call c = new Call(ex.getRequestHeaders().getFirst("Token"), new String(ex.getRequestBody().readAllBytes(), UTF_8));
        Method m = ENDPOINTS.get(name);
        try {
            if (m == null || !"POST".equals(ex.getRequestMethod())) {
                throw new Call.Fail(Call.NOT_FOUND, "接口不存在: " + name);
            }
            c.res.data = m.invoke(AREAS.get(m.getDeclaringClass()), c);
            c.res.code = Call.OK;
            c.res.message = "成功";
        } catch (Call.Fail | InvocationTargetException e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            if (!(cause instanceof Call.Fail)) cause.printStackTrace();
            c.res.code = cause instanceof Call.Fail ? ((Call.Fail) cause).code : Call.ERROR;
            c.res.message = c.res.error = cause instanceof Call.Fail ? cause.getMessage() : "服务器错误: " + cause;
            c.res.data = null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        send(ex, 200, Call.GSON.toJson(c.res).getBytes(UTF_8), "application/json; charset=utf-8");
    }

    /** Answers status with body (empty: none) of the given content type. */
    static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
