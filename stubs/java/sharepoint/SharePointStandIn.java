/*
 * Stand-in for a SharePoint site: a small working replacement that answers the one REST call that
 * this plug-in makes, GET .../_api/web/lists/getbytitle('X'), on 127.0.0.1 only, checking HTTP
 * Basic credentials against one user:password pair.
 */
package sharepoint;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves list lookups by title over loopback HTTP: handle checks the one Basic credential first,
 * then the method and path, and answers 401, 404 or 200 with a JSON body.
 */
public class SharePointStandIn {

	private static final Pattern GET_BY_TITLE = Pattern.compile(".*/_api/web/lists/getbytitle\\('(.*)'\\)");

	private final HttpServer server;
	private final String authorization;
	private final List<String> lists;

	/** Starts listening on 127.0.0.1 at the port (0: any free one). */
	public SharePointStandIn(int port, String userAndPassword, String... lists) throws IOException {
		this.authorization = "Basic "
				+ Base64.getEncoder().encodeToString(userAndPassword.getBytes(StandardCharsets.UTF_8));
		this.lists = Arrays.asList(lists);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Matcher matcher = GET_BY_TITLE.matcher(exchange.getRequestURI().getPath());
		if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			answer(exchange, 401, "{\"error\":{\"message\":{\"value\":\"Access denied.\"}}}");
		} else if (!"GET".equals(exchange.getRequestMethod()) || !matcher.matches()) {
			answer(exchange, 404, "{\"error\":{\"message\":{\"value\":\"Not found.\"}}}");
		} else {
			String title = matcher.group(1).replace("''", "'");
			String json = title.replace("\\", "\\\\").replace("\"", "\\\"");
			if (lists.contains(title)) {
				// In this stub, only the Title property comes back, where SharePoint answers with
				// the list's full set of properties.
				answer(exchange, 200, "{\"d\":{\"Title\":\"" + json + "\"}}");
			} else {
				answer(exchange, 404, "{\"error\":{\"message\":{\"value\":\"List '" + json + "' does not exist.\"}}}");
			}
		}
	}

	private static void answer(HttpExchange exchange, int status, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;odata=verbose");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Args: port, user:password, then the names of the lists the site holds. Runs until stopped. */
	public static void main(String[] args) throws IOException {
		SharePointStandIn site = new SharePointStandIn(Integer.parseInt(args[0]), args[1],
				Arrays.copyOfRange(args, 2, args.length));
		System.out.println("SharePoint stand-in on http://127.0.0.1:" + site.getPort() + " holds the lists "
				+ site.lists);
	}
}
