/*
 * Tests the sponsor screen that Exit on the selector leads to. Each test starts AdService on a
 * free port with a chosen get.php reply and makes it the JVM's HTTP proxy. It then checks which ad
 * the chosen network gives, and what selecting that ad logs and opens. The @After method stops the
 * server that the test started.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.sun.net.httpserver.HttpServer;
import com.talbenix.IQAdLib.AdForm;

import standin.AdService;

/** The sponsor screen, with the ad-service stand-in as the JVM's HTTP proxy. */
public class SponsorTest {

    private HttpServer adService;

    @After
    public void stopAdService() {
        adService.stop(0);
    }

    // Sortie on the selector, then OK on the info alert
    private void openSponsorScreen(String adLine) throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server's address
        // for the proxy setting.
        adService = AdService.start(0, adLine);
        // The proxy properties apply to the whole JVM, so the ad library's requests to its fixed
        // URLs reach the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(adService.getAddress().getPort()));
        Phone.start();
        Phone.command(StringConstants.LABEL_EXIT);
        Phone.waitFor("the info alert", () -> Phone.current() instanceof Alert);
        // This is the French entry of the ad library's STR_SUGGEST table.
        assertEquals("Notre sponsor vous propose", ((Alert) Phone.current()).getString());
        Phone.command("OK");
    }

    private static String textAd() {
        // A text ad appears as a List with a single entry, the ad's text.
        Phone.waitFor("the text ad", () -> Phone.current() instanceof List && ((List) Phone.current()).size() == 1);
        return ((List) Phone.current()).getString(0);
    }

    private static void waitForTheEnd() {
        // The MIDlet has ended once MicroEmulator's current MIDlet is no longer an
        // IQThanksgivingMMS.
        Phone.waitFor("the MIDlet to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof IQThanksgivingMMS));
    }

    @Test
    public void theChosenNetworksTextAdShowsAndExitEndsTheMidlet() throws Exception {
        openSponsorScreen("2;site7,zone9");
        assertEquals("Mobile Sites - click here!", textAd());
        Phone.command("Sortie");
        waitForTheEnd();
    }

    @Test
    public void anImageOnlySmaatoAdShowsAsABanner() throws Exception {
        // With N/A in place of the text and an image URL given, the ad shows as a centred banner.
        // AdService answers any .png path with a 120 by 40 image, which is why the width is
        // expected to be 120.
        openSponsorScreen("3;http://ads.example/go,N/A,http://ads.example/banner.png,beacon");
        Phone.waitFor("the banner", () -> Phone.current() instanceof AdForm && ((AdForm) Phone.current()).size() == 1);
        ImageItem banner = (ImageItem) ((AdForm) Phone.current()).get(0);
        assertEquals(120, banner.getImage().getWidth());
        assertEquals(Item.LAYOUT_CENTER, banner.getLayout());
    }

    @Test
    public void noNetworkGivesTheOwnAdAndOkLogsTheClickAndEndsTheMidlet() throws Exception {
        // An empty reply selects the own network, whose text and link are the French entries.
        // Selecting that ad logs the click with soft_id 15 and then asks the platform to open the
        // link.
        openSponsorScreen("");
        assertEquals("Logiciels gratuits", textAd());
        Phone.key(Phone.SELECT);
        waitForTheEnd();
        // The logged query is form encoded, so ':' becomes %3A and '/' becomes %2F.
        assertTrue(Phone.printed(), Phone.printed().contains("AD CLICK LOGGED: soft_id=15&network=0"
                + "&link=http%3A%2F%2Fwap.ad-vendor.example%2Ffr&text=Logiciels+gratuits"));
        assertTrue(Phone.printed().contains("PLATFORM REQUEST:http://wap.ad-vendor.example/fr"));
    }

    @Test
    public void adMobShowsTheAdThatItsServiceAnswersForThePublisher() throws Exception {
        openSponsorScreen("1;pub-42");
        assertEquals("Ad of pub-42", textAd());
    }

    @Test
    public void theClickLogEncodesTheAdsTextAsUtf8() throws Exception {
        // Smaato's ^ is shown as ';', so "Dinde rôtie^ -50%" becomes "Dinde rôtie; -50%". The log
        // then encodes ô as its two UTF-8 bytes %C3%B4, ';' as %3B and '%' as %25.
        openSponsorScreen("3;http://ads.example/dinde,Dinde r\u00f4tie^ -50%,,");
        assertEquals("Dinde r\u00f4tie; -50%", textAd());
        Phone.key(Phone.SELECT);
        waitForTheEnd();
        assertTrue(Phone.printed(), Phone.printed().contains("AD CLICK LOGGED: soft_id=15&network=3"
                + "&link=http%3A%2F%2Fads.example%2Fdinde&text=Dinde+r%C3%B4tie%3B+-50%25"));
    }
}
