package phoneauth;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Stand-in for the phone-number sign-in service that sent and checked the SMS codes of the
 * verification screen (VerificationPresenter). The service the app used is not in the tree; this
 * one "sends" a random 6-digit code by keeping it in memory and logging it, and checks the code
 * the user types. A run or a test reads the code it sent with lastCodeSentTo(mobile).
 */
public final class PhoneVerification {

    private static final Logger LOG = Logger.getLogger("PhoneVerification");
    private static final int CODE_LENGTH = 6;
    private static final PhoneVerification INSTANCE = new PhoneVerification();

    private final SecureRandom random = new SecureRandom();
    /** Code waiting to be checked, by number. A successful check removes it. */
    private final Map<String, String> pending = new HashMap<>();
    /** Last code sent, by number; kept after the check so a test can still read it. */
    private final Map<String, String> lastSent = new HashMap<>();

    private PhoneVerification() {
    }

    public static PhoneVerification getInstance() {
        return INSTANCE;
    }

    /**
     * "Sends" a new code to the number. A new code replaces any earlier one for that number.
     */
    public synchronized void sendCode(String mobile) {
        String key = key(mobile);
        StringBuilder code = new StringBuilder(CODE_LENGTH);
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(random.nextInt(10));
        }
        pending.put(key, code.toString());
        lastSent.put(key, code.toString());
        LOG.info("verification code for " + mobile + ": " + code);
    }

    /**
     * True when the code is the one last sent to the number and not used yet. A right code is
     * used up; a wrong one leaves the pending code as it is.
     */
    public synchronized boolean verify(String mobile, String code) {
        String key = key(mobile);
        String expected = pending.get(key);
        if (expected == null || code == null || !expected.equals(code.trim())) {
            return false;
        }
        pending.remove(key);
        return true;
    }

    /**
     * The last code sent to the number, or null when none was sent. The number may be written in
     * any of its forms ("01012345678", "+201012345678").
     */
    public static String lastCodeSentTo(String mobile) {
        synchronized (INSTANCE) {
            return INSTANCE.lastSent.get(key(mobile));
        }
    }

    /**
     * Digits only (Arabic-Indic digits count), last 10 of them, so the local and the
     * country-prefixed forms of one number are the same key.
     */
    private static String key(String mobile) {
        if (mobile == null) {
            return "";
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < mobile.length(); i++) {
            char c = mobile.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(Character.getNumericValue(c));
            }
        }
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits.toString();
    }
}
