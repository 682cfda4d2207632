import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Full-screen canvas that redraws the about text every 100 ms and returns to the image selector on
 * any key press.
 */
public class AboutScreen extends GameCanvas implements StringConstants, Runnable {

    //Flag for the thread to run
    private boolean running = false;

    //Help variables
    private Graphics graphics;
    private static Font font;

    private int lineHeight;
    private int y;

    private static int screenWidth;
    private static int screenHeight;
    private static int centerX;
    private static int anchor;

    private IQThanksgivingMMS midlet;
    private int keyStates;

    public AboutScreen(IQThanksgivingMMS midlet) {
        super(true);
        keyStates = getKeyStates();
        this.midlet = midlet;
        //Init the variables
        graphics = getGraphics();
        // Stored in a static field, so the latest constructed screen sets the font for every
        // instance; the run loop nulls it on exit.
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    }

    /**
     * Start the thread for this canvas screen
     */
    public void start() {
        running = true;
        this.setFullScreenMode(true);
        // Full-screen mode gives the canvas a new off-screen buffer; draw into that one.
        graphics = getGraphics();

        //Init variables
        lineHeight = font.getHeight();

        // Read after setFullScreenMode so the size includes the area freed by full-screen mode.
        screenWidth = getWidth();
        screenHeight = getHeight();
        centerX = screenWidth / 2;

        anchor = Graphics.BASELINE | Graphics.HCENTER;

        // Started last, so the loop sees running set and the sizes read.
        Thread t = new Thread(this);
        t.start();
    }

    /**
     * The thread main class
     */
    public void run() {
        while (running) {
            //Set background
            graphics.setColor(0x00000000);
            graphics.fillRect(0, 0, screenWidth, screenHeight);

            //Set text color
            graphics.setColor(0x0000FFFF);

            //Set text font
            graphics.setFont(font);

            //Renderer the text on the canvas
            // 6 lines
            y = (screenHeight - lineHeight * 6) / 2 + lineHeight;

            graphics.drawString(STR_APP_NAME, centerX, y, anchor);
            y += lineHeight;

            graphics.drawString(PRODUCT_VERSION, centerX, y, anchor);
            y += lineHeight;

            graphics.drawString(PRODUCT_LANG, centerX, y, anchor);
            y += lineHeight;

            graphics.drawString(PRODUCT_MANUFACTURER, centerX, y, anchor);
            y += lineHeight;

            graphics.drawString(STR_WEB_SITE, centerX, y, anchor);

            //Draw on device
            flushGraphics();

            // Reading the key states here also clears latched presses, so a key held when the
            // screen opened is reported on the first pass.
            keyStates = getKeyStates();
            if (keyStates != 0) {
                midlet.showCanvas();
                // The loop still sleeps once more before it ends; nothing after this point uses
                // the nulled references.
                running = false;
                midlet = null;
                graphics = null;
                font = null;
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
