package uk.co.solravan.android.isysutils.utilities;

public enum UnitConversions {
    ;

    /**
     * Converts miles to km, rounded to the nearest whole km
     *
     * @param miles distance in miles
     */
    public static int convertToKM(int miles) {
        float fMiles = miles;

        int KM = (int) Math.round(fMiles * 1.609344);

        return KM;
    }

    public static int convertToKphFromMps(float metersPerSecond) {
        return (int)(metersPerSecond * 3600.0 / 1000.0);
    }

}
