/*
 * Answers the app's shop requests from a loopback HttpServer that start() makes the JVM's HTTP
 * proxy, using only the flat records parsed from shop-data.json at construction, so its answers
 * never change while it runs. Each request goes through handle(), which matches the path, filters
 * the records and formats JSON by hand. Every .jpg path gets the same placeholder.jpg bytes,
 * whatever product it names. A love-list add is only kept in memory for submissions() and answered
 * "ok"; it reaches no store beyond this process. Any other path gets a 404.
 */
package shopbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the shop's backend (api.example, shop.example, cloud.shop.example, ...): a loopback
 * HTTP server answering the app's list, menu, search, related-items and sex-choice requests from
 * shop-data.json beside it, and any .jpg with placeholder.jpg. start() sets http.proxyHost and
 * http.proxyPort so the app's HttpURLConnection fetches reach it as proxy requests.
 */
public class ShopBackend {
	private static final Pattern OBJECT = Pattern.compile("\\{[^{}]*\\}");
	private static final Pattern FIELD = Pattern.compile("\"(\\w+)\":(?:\"([^\"]*)\"|([^,}]+))");
	private static final int PAGE = 20;

	private final HttpServer server;
	private final List<Map<String, String>> menu = new ArrayList<Map<String, String>>();
	private final List<Map<String, String>> products = new ArrayList<Map<String, String>>();
	private final List<Map<String, String>> submissions = new ArrayList<Map<String, String>>();
	private final byte[] placeholder;

	private ShopBackend() throws IOException {
		// Every object in the data file is flat: sub-categories carry "menu", the rest are products.
		Matcher m = OBJECT.matcher(new String(read("shop-data.json"), StandardCharsets.UTF_8));
		while (m.find()) {
			Map<String, String> record = new HashMap<String, String>();
			Matcher f = FIELD.matcher(m.group());
			while (f.find())
				record.put(f.group(1), f.group(2) != null ? f.group(2) : f.group(3).trim());
			(record.containsKey("menu") ? menu : products).add(record);
		}
		placeholder = read("placeholder.jpg");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
	}

	public static ShopBackend start() throws IOException {
		ShopBackend backend = new ShopBackend();
		backend.server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		return backend;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	public synchronized List<Map<String, String>> submissions() {
		return new ArrayList<Map<String, String>>(submissions);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
		if (path.endsWith(".jpg")) {
			send(exchange, 200, "image/jpeg", placeholder);
			return;
		}
		String body = null;
		if (path.equals("/app/view/list_api.php")) {
			body = list(select("home", q.get("cid")), ShopBackend::homeItem);
		} else if (path.equals("/app/view/tomorrow_api.php")) {
			body = list(select("tomorrow", "true"), ShopBackend::homeItem);
		} else if (path.equals("/app/view/tmzk19_9_api.php")) {
			body = list(select("zone", q.get("cid")), ShopBackend::zoneItem);
		} else if (path.equals("/jkjby/view/tmzk_menu_api.php")) {
			body = menu();
		} else if (path.equals("/jkjby/view/tmzk_api.php")) {
			body = guang(q);
		} else if (path.equals("/items/dbck.php")) {
			body = "{\"data\":" + quote(related(q.get("id"))) + "}";
		} else if (path.equals("/app/web/lovecidlistadd_api.php")) {
			synchronized (this) {
				submissions.add(q);
			}
			body = "ok";
		}
		if (body == null)
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		else
			send(exchange, 200, body.startsWith("{") ? "application/json; charset=utf-8" : "text/plain",
					body.getBytes(StandardCharsets.UTF_8));
	}

	private List<Map<String, String>> select(String field, String value) {
		return products.stream().filter(p -> p.get(field).equals(value)).collect(Collectors.toList());
	}

	private static String list(List<Map<String, String>> items, Function<Map<String, String>, String> fields) {
		return "{\"list\":" + items.stream().map(fields).collect(Collectors.joining(",", "[", "]")) + "}";
	}

	/** The home lists' pic_url has no ".jpg": the app appends "_NxN.jpg" itself. */
	private static String homeItem(Map<String, String> p) {
		return object("num_iid", p.get("id"), "title", p.get("title"), "pic_url", picture(p),
				"origin_price", p.get("origin"), "now_price", p.get("price"),
				"url", "http://item.shop.example/item.htm?id=" + p.get("id"), "discount", p.get("discount"),
				"soldQuantity", p.get("sold"), "currentQuantity", p.get("stock"), "total_love_number", p.get("love"));
	}

	private static String zoneItem(Map<String, String> p) {
		return object("title", p.get("title"), "num_iid", p.get("id"), "pic_url", picture(p) + ".jpg",
				"now_price", p.get("price"), "origin_price", p.get("origin"), "discount", p.get("discount"));
	}

	private static String guangItem(Map<String, String> p) {
		return object("title", p.get("title"), "pic_path", picture(p) + ".jpg", "price_with_rate", p.get("price"),
				"price", p.get("origin"), "item_id", p.get("id"), "sold", p.get("sold"), "discount", p.get("discount"));
	}

	private String menu() {
		Map<String, List<String>> groups = new LinkedHashMap<String, List<String>>();
		for (Map<String, String> c : menu)
			groups.computeIfAbsent(c.get("menu"), k -> new ArrayList<String>())
					.add(object("name", c.get("name"), "cid", c.get("cid")));
		return groups.entrySet().stream().map(e -> quote(e.getKey()) + ":[" + String.join(",", e.getValue()) + "]")
				.collect(Collectors.joining(",", "{", "}"));
	}

	/** A sub-category's products, or with keyword those whose title holds it and whose price is in "lo,hi"; 20 from start. */
	private String guang(Map<String, String> q) {
		List<Map<String, String>> found = select("cid", q.get("cid"));
		String keyword = q.get("keyword");
		if (keyword != null) {
			String[] range = q.getOrDefault("price", "0," + Double.MAX_VALUE).split(",");
			found = products.stream().filter(p -> p.get("title").contains(keyword)
					&& Double.parseDouble(p.get("price")) >= Double.parseDouble(range[0])
					&& Double.parseDouble(p.get("price")) <= Double.parseDouble(range[1])).collect(Collectors.toList());
		}
		int start = Math.min(Integer.parseInt(q.getOrDefault("start", "0")), found.size());
		return list(found.subList(start, Math.min(start + PAGE, found.size())), ShopBackend::guangItem);
	}

	/** The products sharing the home or zone category of the given one, as a JSON array text. */
	private String related(String id) {
		Map<String, String> item = select("id", id).stream().findFirst().orElse(null);
		return products.stream().filter(p -> item != null && p != item && (same(p, item, "home") || same(p, item, "zone")))
				.map(ShopBackend::homeItem).collect(Collectors.joining(",", "[", "]"));
	}

	private static boolean same(Map<String, String> a, Map<String, String> b, String field) {
		return !a.get(field).equals("-1") && a.get(field).equals(b.get(field));
	}

	private static String picture(Map<String, String> p) {
		return "http://img.shop.example/p/" + p.get("id");
	}

	/**
	 * appCookie takes the rest of the query, as the app sends its spaces unencoded (the JDK's
	 * HttpServer then ends the request URI at the first space, so only "channel_..." arrives).
	 */
	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw == null)
			return q;
		int cookie = raw.indexOf("appCookie=");
		if (cookie >= 0) {
			q.put("appCookie", URLDecoder.decode(raw.substring(cookie + "appCookie=".length()), StandardCharsets.UTF_8));
			raw = raw.substring(0, cookie);
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return q;
	}

	private static String object(String... keysAndValues) {
		StringBuilder out = new StringBuilder("{");
		for (int i = 0; i < keysAndValues.length; i += 2)
			out.append(i > 0 ? "," : "").append(quote(keysAndValues[i])).append(":").append(quote(keysAndValues[i + 1]));
		return out.append("}").toString();
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static byte[] read(String name) throws IOException {
		try (InputStream in = ShopBackend.class.getResourceAsStream("/shopbackend/" + name)) {
			return in.readAllBytes();
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		System.out.println("shop backend on 127.0.0.1:" + start().port());
	}
}
