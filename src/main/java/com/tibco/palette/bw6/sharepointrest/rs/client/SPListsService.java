package com.tibco.palette.bw6.sharepointrest.rs.client;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The lists of a SharePoint site collection, read over its REST API with HTTP Basic credentials.
 */
public class SPListsService {

	private final String siteCollectionUrl;
	private final String username;
	private final String password;

	public SPListsService(String siteCollectionUrl, String username, String password) {
		this.siteCollectionUrl = siteCollectionUrl;
		this.username = username;
		this.password = password;
	}

	/**
	 * Returns the JSON of the list with that title; any answer but 200 throws an IOException that
	 * names the HTTP status.
	 */
	public String getListByName(String listName) throws IOException {
		String title = URLEncoder.encode(listName.replace("'", "''"), StandardCharsets.UTF_8).replace("+", "%20");
		URL url = new URL(siteCollectionUrl + "/_api/web/lists/getbytitle('" + title + "')");
		HttpURLConnection http = (HttpURLConnection) url.openConnection();
		try {
			http.setRequestProperty("Accept", "application/json;odata=verbose");
			String credentials = username + ":" + password;
			http.setRequestProperty("Authorization",
					"Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
			int status = http.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + status + " " + http.getResponseMessage() + " from " + url);
			}
			try (InputStream in = http.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} finally {
			http.disconnect();
		}
	}
}
