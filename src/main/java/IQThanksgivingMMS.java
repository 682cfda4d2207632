import com.talbenix.IQAdLib.IQAdLib;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet that switches between the image selector, about screen, recipients form and the ad
 * library screen.
 */
public class IQThanksgivingMMS extends MIDlet implements StringConstants {

    //The application display
    public Display display;
    //The custom canvas object
    private ImageSelectCanvas c;
    //The about screen canvas object
    private AboutScreen aboutScreen;

    private IQRecipients iqAcc;

    public void startApp() {
        display = Display.getDisplay(this);
        showCanvas();
    }

    //Exit the midlet
    public void exit() {
        display = null;
        c = null;
        notifyDestroyed();
        // Called after notifyDestroyed; destroyApp here holds no cleanup.
        destroyApp(false);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void doCleanup() {
        c = null;
        aboutScreen = null;
    }

    public void showCanvas() {
        // Drops the old canvas references so only one screen is held at a time.
        doCleanup();
        c = new ImageSelectCanvas(this);
        display.setCurrent(c);
        // runLoop blocks until a command stops it, so this call does not return while the selector
        // is shown.
        c.runLoop();
    }

    public void showMainForm() {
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
        this.iqAcc = new IQRecipients(this, imageIndex);
        iqAcc.run();
    }

}
