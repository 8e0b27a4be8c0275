/*
 * Derives a four-digit code from the day count since the epoch: the count is squared and only its
 * last four digits are kept, so 20000 days gives 400000000 and the code "0000".
 */
package uk.co.solravan.android.isysutils.utilities;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.MutableDateTime;

public class AdministrationCode {

    public static String generate() {
        long number = (long)
                Math.pow(
                    Days.daysBetween(
                            new MutableDateTime(0), new MutableDateTime(DateTime.now())).getDays(), 2);

        String code = "" + number;

        code = String.format("%-4s", code).replace(' ', '0');

        return code.substring(code.length() - 4);
    }

}
