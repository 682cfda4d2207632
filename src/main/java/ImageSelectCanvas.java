/*
 * Shows one preview picture at a time and lets the user step through the pictures with the left
 * and right keys, then pick one, open the about screen or leave. runLoop polls the key states,
 * moves selectedIndex, reloads the picture from the resource named by that index and redraws with
 * the matching arrow in its pressed look. After each 200 ms pause both pressed flags are cleared
 * and the screen is drawn again, so a pressed arrow shows for about one pause. A command stops the
 * loop and hands control to the MIDlet.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

final class ImageSelectCanvas extends GameCanvas implements StringConstants, CommandListener {

    //Commands definitions
    private Command exitCommand = new Command(LABEL_EXIT, Command.SCREEN, 7);
    private Command okCommand = new Command(LABEL_OK, Command.BACK, 4);
    private Command aboutCommand = new Command(LABEL_ABOUT, Command.SCREEN, 8);
    private Image previewImage;
    //Canvas attributes
    private boolean running = true;
    /**
     * Stays within 1 to maxIndex; runLoop wraps it at both ends.
     */
    private int selectedIndex = 1;
    private int maxIndex = 5;
    //Main MIDlet
    private IQThanksgivingMMS midlet;
    private Graphics graphics;
    //Screen width,height
    private int height, width;
    private Image leftArrow, rightArrow;
    private Image leftArrowPressed, rightArrowPressed;
    private boolean leftPressed, rightPressed = false;

    public ImageSelectCanvas(IQThanksgivingMMS midlet) {
        // false keeps key events flowing, so keyPressed and keyReleased are still called alongside
        // the polled key states.
        super(false);
        this.addCommand(exitCommand);
        this.addCommand(okCommand);
        this.addCommand(aboutCommand);
        graphics = this.getGraphics();

        this.midlet = midlet;
        this.setCommandListener(this);

        height = getHeight();
        width = getWidth();
        // The arrows load in order, so if one fails, it and the ones after it stay null and only a
        // message is printed.
        try {
            rightArrow = Image.createImage("/a1.png");
            leftArrow = Image.createImage("/a2.png");
            rightArrowPressed = Image.createImage("/a1p.png");
            leftArrowPressed = Image.createImage("/a2p.png");
        } catch (Exception e) {
            System.out.println("Img a1,a2 not working");
        }

        loadPreviewImage();
    }

    protected final void keyPressed(int key) {
        System.out.println("Key pressed " + key);
    }

    protected final void keyReleased(int key) {
        System.out.println("Key pressed " + key);
    }

    private void draw() {

        graphics.setColor(0);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        graphics.setColor(0x0000FFFF);
        graphics.drawString(STR_SELECT_IMAGE, width / 2, 10, Graphics.HCENTER | Graphics.TOP);

        //Draw image preview
        graphics.drawImage(previewImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);

        // The arrows hang from the vertical middle, 10 pixels in from each side.
        if (leftPressed) {
            graphics.drawImage(leftArrowPressed, 10, height / 2, Graphics.HCENTER | Graphics.TOP);
        } else {
            graphics.drawImage(leftArrow, 10, height / 2, Graphics.HCENTER | Graphics.TOP);
        }

        if (rightPressed) {
            graphics.drawImage(rightArrowPressed, width - 10, height / 2, Graphics.HCENTER | Graphics.TOP);
        } else {
            graphics.drawImage(rightArrow, width - 10, height / 2, Graphics.HCENTER | Graphics.TOP);
        }

        flushGraphics();
    }

    public final void runLoop() {
        while (this.running) {

            int keyStates = getKeyStates();

            if ((keyStates & GameCanvas.RIGHT_PRESSED) != 0) {
                //Show next image
                selectedIndex += 1;

                // Wraps past the last picture: with maxIndex 5, index 5 plus one gives 6, which
                // becomes 1.
                if (selectedIndex > maxIndex) {
                    selectedIndex = 1;
                }

                loadPreviewImage();
                rightPressed = true;
                draw();

            } else if ((keyStates & GameCanvas.LEFT_PRESSED) != 0) {
                //Show previous image
                selectedIndex -= 1;

                // Wraps below the first picture: index 1 minus one gives 0, which becomes
                // maxIndex, 5.
                if (selectedIndex <= 0) {
                    selectedIndex = maxIndex;
                }

                loadPreviewImage();
                leftPressed = true;
                draw();
            }

            //Wait a bit before reading the keys again
            final int time = 200;

            try {
                Thread.sleep(time);
            } catch (Exception e) {
                System.out.println("Sleep err");
            }

            leftPressed = false;
            rightPressed = false;
            draw();
        }

    }

    /**
     * Load the image selected by the selectedIndex variable
     */
    private void loadPreviewImage() {
        String imgName = "/" + selectedIndex + ".png";
        try {
            // On failure previewImage keeps the picture loaded before, or stays null if none was.
            previewImage = Image.createImage(imgName);
        } catch (Exception e) {
            System.out.println("IMG:" + e);
        }
    }

    /**
     * Each branch clears running so runLoop ends after its current pause, then lets the MIDlet
     * switch screens.
     */
    public final void commandAction(Command c, Displayable d) {
        if (c == exitCommand) {
            this.running = false;
            midlet.showAdScreen();
            return;
        } else if (c == okCommand) {
            this.running = false;
            this.midlet.showRecipients(selectedIndex);
        } else if (c == aboutCommand) {
            this.running = false;
            midlet.showAboutScreen();
        }
    }
}
