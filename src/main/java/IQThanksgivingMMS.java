/*
 * Runs the app as a MIDlet and moves the user between screens: the image chooser, the about
 * screen, the recipients form and the ad library. Each show method first drops the old screen
 * references through doCleanup, then builds a fresh screen and starts it.
 */
import com.talbenix.IQAdLib.IQAdLib;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class IQThanksgivingMMS extends MIDlet implements StringConstants {

    //The application display
    public Display display;
    //The custom canvas object
    private ImageSelectCanvas imageSelectCanvas;
    //The about screen canvas object
    private AboutScreen aboutScreen;

    private IQRecipients recipients;

    public void startApp() {
        // Set before showCanvas, which hands the new canvas to this display.
        display = Display.getDisplay(this);
        showCanvas();
    }

    //Exit the midlet
    public void exit() {
        display = null;
        imageSelectCanvas = null;
        notifyDestroyed();
        destroyApp(false);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void doCleanup() {
        imageSelectCanvas = null;
        aboutScreen = null;
    }

    public void showCanvas() {
        doCleanup();
        imageSelectCanvas = new ImageSelectCanvas(this);
        display.setCurrent(imageSelectCanvas);
        // runLoop returns only after a command clears its running flag, so this call does not
        // return before then.
        imageSelectCanvas.runLoop();
    }

    public void showAdScreen() {
        IQAdLib adLib = new IQAdLib();
        adLib.Start(this, IQ_softID, CURRENT_LANGUAGE);
    }

    public void showAboutScreen() {
        doCleanup();
        aboutScreen = new AboutScreen(this);
        display.setCurrent(aboutScreen);
        aboutScreen.start();
    }

    public void showRecipients(int imageIndex) {
        doCleanup();
        this.recipients = new IQRecipients(this, imageIndex);
        recipients.run();
    }

}
