/*
 * Tests the recipients form reached from the image selector: resizing its number fields through
 * the count editor, rejecting bad counts, clearing everything with reset, and sending one MMS per
 * number. Each test starts a new headless run through Phone, steps to the wanted picture and
 * chooses OK. In the tests shown, the form holds the number fields followed by the message field.
 * A send is detected by the "MMS SENT" line that the mms connection prints.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class RecipientsTest {

    /**
     * picture is 1-based: for picture 3 it presses RIGHT twice, waiting after the first press for
     * picture 2 and after the second for picture 3.
     */
    private static Form openRecipients(int picture) {
        Phone.start();
        for (int shown = 1; shown < picture; ++shown) {
            Phone.key(Phone.RIGHT);
            Phone.waitForPicture(shown + 1);
        }
        Phone.command("OK");
        Phone.waitFor("the recipients form", () -> Phone.current() instanceof Form);
        return (Form) Phone.current();
    }

    /**
     * Throws ClassCastException when the item at index is not a TextField.
     */
    private static TextField field(Form form, int index) {
        return (TextField) form.get(index);
    }

    // "Nombre de bénéficiaires", the count typed, then OK or Sortie
    private static void setCount(Form form, String count, String command) {
        // The count editor is another Form, recognised because it is not the recipients form; its
        // first item is the count field.
        Phone.command(StringConstants.STR_RECIPIENTS_NUMBER);
        Phone.waitFor("the count editor", () -> Phone.current() instanceof Form && Phone.current() != form);
        field((Form) Phone.current(), 0).setString(count);
        Phone.command(command);
    }

    private static void waitForAlert(String text) {
        Phone.waitFor("the alert " + text, () -> Phone.current() instanceof Alert
                && ((Alert) Phone.current()).getString().startsWith(text));
    }

    private static void dismissAlert(String text, Form form) {
        waitForAlert(text);
        Phone.command("OK");
        Phone.waitFor("the form", () -> Phone.current() == form);
    }

    @Test
    public void countEditorResizesKeepingNumbersAndRejectsBadCountsAndResetClears() {
        Form form = openRecipients(1);
        // A new form starts with one number field and the message field, whose label shows 22, the
        // length of the default message.
        assertEquals(2, form.size());
        assertEquals(StringConstants.STR_MESSAGE + " (22)", field(form, 1).getLabel());
        field(form, 0).setString("0611223344");

        setCount(form, "3", "OK");
        // A count of 3 gives three number fields plus the message, 4 items in all, and the first
        // number typed is kept.
        Phone.waitFor("three number fields", () -> Phone.current() == form && form.size() == 4);
        assertEquals("0611223344", field(form, 0).getString());
        assertEquals(StringConstants.STR_PHONE_NO + " 3", field(form, 2).getLabel());

        // A count of 25 is rejected, and so is an empty count even when it is confirmed with the
        // Exit command; the form keeps its 4 items.
        setCount(form, "25", "OK");
        dismissAlert(StringConstants.STR_INCORRECT_NUMBER_OF_RECIPIENTS, form);
        setCount(form, "", StringConstants.LABEL_EXIT);
        dismissAlert(StringConstants.STR_INCORRECT_NUMBER_OF_RECIPIENTS, form);
        assertEquals(4, form.size());

        // Reset empties every field, the message included, whose label then shows (0).
        Phone.command(StringConstants.LABEL_RESET);
        assertEquals("", field(form, 0).getString());
        assertEquals("", field(form, 3).getString());
        assertEquals(StringConstants.STR_MESSAGE + " (0)", field(form, 3).getLabel());
    }

    @Test
    public void sendSendsEveryNumberTheChosenPictureAndTheMessage() throws Exception {
        Form form = openRecipients(2);
        setCount(form, "2", "OK");
        Phone.waitFor("two number fields", () -> Phone.current() == form && form.size() == 3);
        field(form, 0).setString("0611223344");
        field(form, 1).setString("0655667788");

        Phone.command(StringConstants.STR_SEND);
        // Splitting on the marker gives one more piece than the number of times it appears, so 3
        // pieces means two messages were sent.
        Phone.waitFor("two messages", () -> Phone.printed().split("MMS SENT").length == 3);
        waitForAlert(StringConstants.STR_SMS_SENT);

        // The size of /2.png on the test classpath is what the image part of each message is
        // expected to carry.
        InputStream picture = getClass().getResourceAsStream("/2.png");
        int pictureSize = picture.available();
        picture.close();
        for (String number : new String[] {"0611223344", "0655667788"}) {
            assertTrue(Phone.printed(), Phone.printed().contains("MMS SENT to mms://" + number
                    + ":com.acme-apps.IQThanksgivingMMS subject \"IQ Thanksgiving MMS\""
                    + " | id0 image/png " + pictureSize + " bytes"
                    + " | id1 text/plain 22 bytes \"Joyeuses Thanksgiving!\""));
        }
    }

    @Test
    public void anEmptyNumberShowsTheInvalidDataAlertAndSendsNothing() throws Exception {
        Form form = openRecipients(1);
        Phone.command(StringConstants.STR_SEND);
        waitForAlert(StringConstants.STR_INVALID_PHONE);
        // Waits a little after the alert, so a send that started late would have printed before
        // the test checks that nothing was sent.
        Thread.sleep(300);
        assertFalse(Phone.printed().contains("MMS SENT"));
    }
}
