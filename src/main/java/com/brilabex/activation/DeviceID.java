package com.brilabex.activation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

/**
 * The device code that a map licence is bound to when settings.ini names the SD card: an id kept
 * on the card itself (the file .deviceid in its root), made once, the first time it is asked for,
 * so that the code goes with the card.
 */
final class DeviceID {

    private static final String ID_FILE = ".deviceid";

    private DeviceID() {
    }

    /**
     * The card's code, 32 upper-case hex digits, or null when the card at sdcardPath can be
     * neither read nor written.
     */
    static synchronized String get(String sdcardPath) {
        File file = new File(sdcardPath, ID_FILE);
        if (file.isFile()) {
            try {
                BufferedReader in = new BufferedReader(new FileReader(file));
                try {
                    String code = in.readLine();
                    if (code != null && code.trim().length() > 0) {
                        return code.trim();
                    }
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String code = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
        try {
            FileWriter out = new FileWriter(file, false);
            try {
                out.write(code);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return code;
    }
}
