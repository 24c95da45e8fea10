// Stand-in for the tastings service that BrowseTastings calls on tastings-service.example, which
// can't be had here: a small HTTP server over a folder. /tastings answers with the folder's
// tastings.xml, /about with its about.txt, and any other path with that file of the folder (cover
// and beer images). stubs/hosts points the service's name at this machine.
package com.example.tastings;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class TastingsService {

	private final HttpServer server;

	public TastingsService(final File folder, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			File file = new File(folder, path.equals("/tastings") ? "tastings.xml"
					: path.equals("/about") ? "about.txt" : path.substring(1));
			if (!file.isFile()) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
	}

	// Serves the folder where BrowseTastings looks for the service: port 80 of this machine
	public static TastingsService start(File folder) throws IOException {
		return new TastingsService(folder, 80);
	}

	public void stop() {
		server.stop(0);
	}
}
