// Stand-in for the ad services that the ad library calls (the vendor's get.php and log.php,
// AdMob's ad_source.php and the ad images). The JVM reaches it as its HTTP proxy, so the URLs in
// the code stay as written. Start: java standin.AdService PORT "AD LINE", where the ad line is
// what get.php answers, "<network id>;<parameters>" ("" for none).
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AdService {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "");
    }

    public static HttpServer start(int port, final String adLine) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, adLine));
        server.start();
        System.out.println("Ad service stand-in on 127.0.0.1:" + server.getAddress().getPort()
                + ", ad line <" + adLine + ">");
        return server;
    }

    private static void answer(HttpExchange exchange, String adLine) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body;
        if (path.endsWith("/ads/get.php")) {
            body = adLine.getBytes("UTF-8");
        } else if (path.endsWith("/ads/log.php")) {
            System.out.println("AD CLICK LOGGED: " + query);
            body = "OK".getBytes("UTF-8");
        } else if (path.endsWith("/ad_source.php") && exchange.getRequestMethod().equals("POST")) {
            String publisher = "";
            for (String field : read(exchange.getRequestBody()).split("&")) {
                if (field.startsWith("s=")) {
                    publisher = URLDecoder.decode(field.substring(2), "UTF-8");
                }
            }
            body = ("<a href=\"http://r.admob.com/click.php?s=" + publisher + "\">Ad of " + publisher + "</a>")
                    .getBytes("UTF-8");
        } else if (path.endsWith(".png")) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB), "png", png);
            body = png.toByteArray();
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }

    private static String read(InputStream is) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        for (int n; (n = is.read(buffer)) > 0; ) {
            data.write(buffer, 0, n);
        }
        return new String(data.toByteArray(), "UTF-8");
    }
}
