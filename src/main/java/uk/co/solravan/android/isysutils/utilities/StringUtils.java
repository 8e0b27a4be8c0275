package uk.co.solravan.android.isysutils.utilities;

public enum StringUtils {
    ;

    /**
     * A log tag for the class: its simple name, cut to the 23 characters that android.util.Log
     * accepts as a tag on older Android releases.
     */
    public static String Max23TagFromClass(Class<?> cls) {
        String name = cls.getSimpleName();
        return name.length() > 23 ? name.substring(0, 23) : name;
    }

    /**
     * Each word starts with a capital and goes on in lower case: "JOHN smith" gives "John Smith".
     * Words are split at white space, which is kept as it is. Null gives null.
     */
    public static String toTitleCase(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                result.append(c);
            } else if (startOfWord) {
                startOfWord = false;
                result.append(Character.toTitleCase(c));
            } else {
                result.append(Character.toLowerCase(c));
            }
        }
        return result.toString();
    }
}
