import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;

/**
 * Form for entering 1 to 20 phone numbers and one message, then sending the MMS to each number on
 * its own thread.
 */
public class IQRecipients implements StringConstants, CommandListener, ItemStateListener {

    //Screen that will contain the form
    private Form form = new Form(STR_APP_NAME);

    private Form editForm;

    //Array for the phone num fields
    private Vector phoneFields = new Vector();

    //TextField for the message
    private TextField messageField = new TextField(STR_MESSAGE, STR_DEFAULT_MESSAGE,
            INT_MAX_INPUT_SIZE, TextField.ANY);

    //Exit command
    private Command exit = new Command(LABEL_EXIT, Command.OK, 7);
    private Command sendCommand = new Command(STR_SEND, Command.SCREEN, 4);
    private Command reset = new Command(LABEL_RESET, Command.BACK, 8);

    private TextField recipientsNumberField;
    private TextField phoneField;

    private Command recipientsNumberCommand = new Command(STR_RECIPIENTS_NUMBER, Command.SCREEN, 8);
    private Command okCommand = new Command(LABEL_OK, Command.SCREEN, 4);

    //Reference to the Display
    private Display display;
    //Reference to the MIDlet
    private IQThanksgivingMMS midlet;

    /**
     * screenState is 1 while the main form shows and 2 while the count editor shows; exit and OK
     * act on that value.
     */
    private int phoneFieldCount = 0, screenState = 1, sendNo = 0;
    private boolean errorHappened = false;

    private int imageIndex;

    //Construct the form
    public IQRecipients(IQThanksgivingMMS midlet, int imageIndex) {

        //Store the midlet reference
        this.midlet = midlet;

        this.imageIndex = imageIndex;

        //Init the variable
        display = midlet.display;
    }

    //Main run function called from MIDlet
    public void run() {

        //Add itemListener
        form.setItemStateListener(this);

        //Add commands
        form.addCommand(exit);
        form.addCommand(sendCommand);
        form.addCommand(reset);
        form.addCommand(recipientsNumberCommand);

        //Change the number of receiver's
        setRecipientCount(1);
    }

    //Function called when a command is pressed
    public void commandAction(Command c, Displayable d) {
        //Exit command was activated
        if (c == exit) {
            //Check if we are in the main screen
            if (screenState == 1) {
                System.out.println("ExitApp");

                //Release the objects for GC
                form = null;
                phoneFields = null;
                messageField = null;
                exit = null;
                sendCommand = null;
                reset = null;
                recipientsNumberCommand = null;

                //Hand over to the ad screen
                midlet.showAdScreen();
                return;
            } else {
                //We are on the input screen where the user sets the receivers count
                //So do the same as if the ok button is pressed
                applyRecipientCount();
                return;
            }
        }

        //Reset command was pressed
        else if (c == reset) {
            //Reset all the input fields ("" as the emulator's TextField rejects null)
            for (int i = 0; i < phoneFieldCount; ++i) {
                ((TextField) phoneFields.elementAt(i)).setString("");
            }

            messageField.setLabel(STR_MESSAGE + " (0)");
            messageField.setString("");

        } //Send command is activated
        else if (c == sendCommand) {
            //Reset the error flag
            errorHappened = false;

            //Loop through sending
            for (int i = 0; i < phoneFieldCount && !errorHappened; ++i) {
                String dst = ((TextField) phoneFields.elementAt(i)).getString();
                String msg = messageField.getString();

                // Any empty number or an empty message stops the loop; sends already started for
                // earlier fields are not cancelled.
                if (dst.equals("") || msg.equals("")) {
                    showAlert(STR_INVALID_PHONE);
                    errorHappened = true;
                } else {
                    //If all ok then the fields are correct
                    //Send the MMS
                    MMSSender sender = new MMSSender(this.midlet);
                    sender.caller = this;
                    sender.addImagePart("image/png", "/" + imageIndex + ".png");
                    sender.addTextPart(msg);
                    sender.startSendMMS(dst);
                }

                // Counts attempts, including the one that failed validation.
                ++sendNo;
                System.out.println("Trimit catre:" + ((TextField) phoneFields.elementAt(i)).getString());
            }

        } else if (c == recipientsNumberCommand) {
            //Show a screen were user can input the number of destinations

            editForm = new Form(STR_APP_NAME);

            // The field takes at most 2 digits, so only values 0 to 99 reach the range check.
            recipientsNumberField = new TextField(STR_RECIPIENTS_NUMBER + " 1-20:", String.valueOf(phoneFieldCount), 2, TextField.NUMERIC);
            editForm.append(recipientsNumberField);

            editForm.addCommand(okCommand);
            editForm.addCommand(exit);
            editForm.setCommandListener(this);
            display.setCurrent(editForm);

            screenState = 2;

        } else if (c == okCommand) {
            applyRecipientCount();
        }
    }

    //Function used to clear the previous input fields and set up new ones
    //The count of the new ones is given by count
    private void setRecipientCount(int count) {
        //Show the interface for inputting the phone numbers
        form.setCommandListener(this);

        //Save the screen state
        screenState = 1;

        // Out-of-range counts keep the current fields and show an alert over the form.
        if (count > 0 && count <= 20) {
            //Set the screen number of phone numbers
            if (count != phoneFieldCount) {
                // Existing fields are kept on resize, so numbers already typed survive when the
                // count grows or shrinks.
                if (count > phoneFieldCount) {
                    //We need to add to the previous number
                    //the new number of input fields
                    for (int i = 0; i < (count - phoneFieldCount); ++i) {
                        // NUMERIC: MicroEmulator drops every key typed into a PHONENUMBER field.
                        phoneField = new TextField(STR_PHONE_NO, null, INT_MAX_INPUT_SIZE, TextField.NUMERIC);
                        phoneFields.addElement(phoneField);
                    }
                } else if (count < phoneFieldCount) {
                    //We have to many input phone fields
                    //Remove the extra ones
                    for (int i = 0; i < (phoneFieldCount - count); ++i) {
                        // Fields are removed from the end, so the first count entries keep their text.
                        phoneFields.removeElementAt(phoneFields.size() - 1);
                    }
                }

                //Update phone number
                phoneFieldCount = count;

                //Remove all previous fields
                form.deleteAll();

                //Append only phoneFieldCount fields to the screen
                for (int i = 0; i < phoneFieldCount; ++i) {
                    ((TextField) phoneFields.elementAt(i)).setLabel(STR_PHONE_NO + " " + (i + 1));
                    // Labels are renumbered from 1 each time, because all fields are reappended
                    // after deleteAll.
                    form.append((TextField) phoneFields.elementAt(i));
                }

                //Append the message field, at the end
                messageField.setLabel(STR_MESSAGE + " (" + messageField.getString().length() + ")");
                // The message field always comes last, below the phone numbers.
                form.append(messageField);
            }

            //Show the form to the user
            display.setCurrent(form);
        } else {
            showAlert(STR_INCORRECT_NUMBER_OF_RECIPIENTS);
        }
    }

    private void applyRecipientCount() {
        int count;
        try {
            // Example: "05" gives 5; an empty string throws and becomes 0, which the range check
            // rejects.
            count = Integer.valueOf(recipientsNumberField.getString()).intValue();
        } catch (NumberFormatException e) {
            //Not a number: treat it like an out of range count
            count = 0;
        }
        setRecipientCount(count);
    }

    public void showAlert(String str) {
        Alert a = new Alert(STR_APP_NAME);

        a.setString(str);
        a.setTimeout(Alert.FOREVER);

        // FOREVER keeps the alert open until dismissed, then the form is shown.
        display.setCurrent(a, form);
    }

    //Shows the Alert message and after that the main form
    public void showMainForm(String str) {

        showMainForm();
        Alert a = new Alert(STR_APP_NAME);

        a.setString(str);
        a.setTimeout(Alert.FOREVER);
        showMainForm();
        display.setCurrent(a, form);
    }

    //Shows the main form (does the switch between canvas image select and the form)
    public void showMainForm() {

        form.setCommandListener(this);

        if (display.getCurrent() != form) {
            display.setCurrent(form);
            screenState = 1;
        }
    }

    public void itemStateChanged(Item item) {
        if (item == messageField) {

            // Keeps the label count in step with the typed length, for example "Message (22)" for
            // the default text.
            messageField.setLabel(STR_MESSAGE + " (" + messageField.getString().length() + ")");

        }
    }
}
