/*
 * Fetches a URL and returns the whole response body as a single string; errors while opening or
 * reading propagate to the caller as IOException.
 */
package de.rentalin.Handyalarm.helper.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class HttpUtils {

    public static String doHttpRequest(String urlString) throws IOException {
        URL url = new URL(urlString);
        URLConnection conn = url.openConnection();

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        String inputLine;
        // readLine strips each line terminator, so the joined result has no line breaks; a body of
        // "a\nb" comes back as "ab".
        while ((inputLine = br.readLine()) != null) {
            stringBuilder.append(inputLine);
        }
        br.close();

        return stringBuilder.toString();
    }
}
