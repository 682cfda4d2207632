/**
 * Holds the shared constants that every implementing class reads without qualification: command
 * labels, form labels, alert and status texts shown to the user, the default message and the about
 * screen lines. INT_MAX_INPUT_SIZE sets the maximum size of the message and phone number text
 * fields. The language codes number five languages from 0 to 4, and CURRENT_LANGUAGE picks the
 * French one, which is passed with IQ_softID to the ad library when it starts. softID and devID
 * are declared alongside them.
 */
public interface StringConstants {

    //Labels for the commands
    public static final String LABEL_EXIT = "Sortie";
    public static final String LABEL_ABOUT = "\ufffd propos de";
    public static final String LABEL_SPONSOR1 = "Presse sur une touche";
    public static final String LABEL_SPONSOR2 = "pour plus de d\ufffdtails";
    public static final String STR_PHONE_NO = "Num\ufffdro de t\ufffdl\ufffdphone";
    public static final String STR_MESSAGE = "Message";
    public static final String STR_SEND = "Envoie";
    public static final String LABEL_RESET = "R\ufffdinitialise";
    public static final String LABEL_NEXT = "Image suivante";
    public static final String LABEL_PREV = "Image pr\ufffdc\ufffddente";
    public static final String LABEL_OK = "OK";
    public static final String STR_SELECT_IMAGE = "Choisissez l'image";
    public static final String STR_RECIPIENTS_NUMBER = "Nombre de b\ufffdn\ufffdficiaires";
    public static final String STR_INCORRECT_NUMBER_OF_RECIPIENTS = "Incorrect Nombre de b\ufffdn\ufffdficiaires";
    public static final String STR_SMS_SENT = "Message envoy\ufffd au gestionnaire de SMS de votre t\ufffdl\ufffdphone. \nR\ufffdcepteur:";
    public static final String STR_INVALID_PHONE = "S'il vous pla\ufffdt entrer des donn\ufffdes valides: num\ufffdro de t\ufffdl\ufffdphone(s) non-vide(s) et le message!";
    public static final String STR_PERMISION_DENIED = "Message non envoy\ufffd. S'il vous pla\ufffdt permettre l'application d'envoyer des messages!";
    public static final String STR_DEFAULT_MESSAGE = "Joyeuses Thanksgiving!";
    public static final String STR_WEB_SITE = "www.acme-apps.example";
    public static final String STR_APP_NAME = "IQ Thanksgiving MMS";

    //Others
    public static final int INT_MAX_INPUT_SIZE = 1000;
    //Product
    public static final String PRODUCT_VERSION = "1.0";
    public static final String PRODUCT_LANG = "French";
    public static final String PRODUCT_MANUFACTURER = "Acme Apps";
    //Languages
    public static final int LANGUAGE_EN = 0;
    public static final int LANGUAGE_FR = 1;
    public static final int LANGUAGE_GE = 2;
    public static final int LANGUAGE_SP = 3;
    public static final int LANGUAGE_IT = 4;
    public static final int CURRENT_LANGUAGE = LANGUAGE_FR;
    //AD details.
    public static final int softID = 0;
    public static final int devID = 0;
    public static final int IQ_softID = 15;
}
