/*
 * Tests the image selector through Phone. LEFT and RIGHT step through five pictures, wrapping
 * around at both ends, and OK opens the recipients form. The about screen goes back to the
 * selector on a key press.
 */
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class SelectorTest {

    @Test
    public void keysStepThePicturesWithWrapAndOkOpensTheRecipientsForm() {
        Phone.start();
        Phone.waitForPicture(1);
        Phone.key(Phone.RIGHT);
        Phone.waitForPicture(2);
        Phone.key(Phone.LEFT);
        Phone.waitForPicture(1);
        Phone.key(Phone.LEFT);
        // LEFT from picture 1 wraps to picture 5, and RIGHT from picture 5 wraps back to picture
        // 1.
        Phone.waitForPicture(5);
        Phone.key(Phone.RIGHT);
        Phone.waitForPicture(1);

        Phone.command("OK");
        Phone.waitFor("the recipients form", () -> Phone.current() instanceof Form);
        assertTrue(((Form) Phone.current()).get(0).getLabel().startsWith(StringConstants.STR_PHONE_NO));
    }

    @Test
    public void aboutShowsItsTextAndAKeyReturnsToTheSelector() {
        Phone.start();
        Phone.command(StringConstants.LABEL_ABOUT);
        Phone.waitFor("the about text", () -> Phone.current() instanceof AboutScreen && showsText());

        // A key, here RIGHT, leaves the about screen, and the selector comes back showing picture
        // 1.
        Phone.key(Phone.RIGHT);
        Phone.waitFor("the image selector", () -> Phone.current() instanceof ImageSelectCanvas);
        Phone.waitForPicture(1);
    }

    // the about text is drawn in cyan on black
    private static boolean showsText() {
        for (int colour : Phone.screen()) {
            if (colour == 0x00FFFF) {
                return true;
            }
        }
        return false;
    }
}
