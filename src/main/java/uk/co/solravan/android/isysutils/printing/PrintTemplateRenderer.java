/*
 * Renders an HTML print document from a Chunk template stored in the app's assets. A Builder
 * collects the ticket, ticket list, driver, vehicle, logo and preferences file name, and its build
 * method picks the asset path from a Templates value. renderHTML loads that asset and registers
 * four custom filters and the preference_string protocol on a fresh Theme. It then binds the
 * builder's values as template variables and returns the merged text. Inside the template, the
 * filters draw star ratings, reformat dates, call DataManager methods by reflection and
 * Base64-encode byte arrays.
 */
package uk.co.solravan.android.isysutils.printing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.x5.template.Chunk;
import com.x5.template.ContentSource;
import com.x5.template.Snippet;
import com.x5.template.Theme;
import com.x5.template.filters.BasicFilter;
import com.x5.template.filters.ChunkFilter;
import com.x5.template.filters.FilterArgs;
import com.x5.template.filters.ObjectFilter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringEscapeUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataManager;
import uk.co.solravan.android.isysutils.utilities.IOUtils;
import uk.co.solravan.android.isysutils.utilities.ImageUtils;

public class PrintTemplateRenderer {
    /**
     * The builder itself is kept rather than a copy, so fields changed on it after build still
     * reach renderHTML.
     */
    private Builder templateParameters;

    private PrintTemplateRenderer(Builder _templateParameters) {
        templateParameters = _templateParameters;
    }

    /**
     * When the asset cannot be opened or read, this returns the fixed text 'error retrieving print
     * template!' in place of HTML instead of throwing.
     */
    public String renderHTML(Activity activity, DataManager dataManager) {
        String templateData;
        try {
            // templateAddress is the asset path chosen in Builder.build, which is the only way to
            // reach the private constructor.
            InputStream templateStream = activity.getAssets().open(templateParameters.templateAddress);
            templateData = IOUtils.slurp(templateStream, 1024);
        } catch (IOException e) {
            e.printStackTrace();
            return "error retrieving print template!";
        }

        // A new Theme is built on each call, so each render registers filters bound to the
        // DataManager and activity passed in for that call.
        Theme myTheme = new com.x5.template.Theme();
        myTheme.registerFilter(new DateFilter());
        myTheme.registerFilter(new ProductData(dataManager));
        myTheme.registerFilter(new StarRatingFilter());
        myTheme.registerFilter(new blobToBase64());
        myTheme.addProtocol(new PreferenceTemplateAgent(activity, templateParameters.sharedPreferencesFileName));

        Chunk html = myTheme.makeChunk();

        html.append(templateData);
        // The logo is turned into bytes and then Base64 text so the template can embed the image
        // as plain text.
        html.set("customer_logo_base64", Base64.encodeToString(ImageUtils.bitmapToBlob(templateParameters.companyLogo), Base64.DEFAULT));
        // now is Joda's ISO-8601 text, which DateFilter's first parse accepts directly.
        html.set("now", DateTime.now().toString());
        html.set("ticket_list", templateParameters.ticketList);
        html.set("company_address", templateParameters.companyAddress);
        // Driver, vehicle and ticket are bound as beans, so the template reads their properties by
        // name.
        html.setToBean("driver", templateParameters.driver);
        html.setToBean("vehicle", templateParameters.vehicle);
        html.setToBean("ticket", templateParameters.ticket);

        return html.toString();
    }

    /**
     * Draws the value as a fraction of numstars, using filled-star characters followed by the
     * count. With arguments 5, any empty char and '*', the value 0.5 gives round(2.5) = 3 and
     * renders '*** 3 stars'.
     */
    public static class StarRatingFilter extends BasicFilter implements ChunkFilter {
        @Override
        public String transformText(Chunk c, String value, FilterArgs args) {
            // Clean up input value prior to transformation
            if (value == null){
                value = "0.0";
            }

            //Get the arguments
            int numstars = Integer.parseInt(args.getFilterArgs()[0]); //number of stars to show total
            String emptyStarchar = args.getFilterArgs()[1];
            String filledStarchar = args.getFilterArgs()[2];
            double rating = Double.parseDouble(value);
            int numfilled = (int) Math.round(rating * numstars);

            StringBuilder starString = new StringBuilder();
            if(numfilled > 0){
                for (int i = 0; i < numfilled; i++) {
                    starString.append(filledStarchar);
                }
                starString.append(" ");
            }
            starString.append(numfilled).append(" stars");

            return starString.toString();

        }

        @Override
        public String getFilterName() {
            return "isys_star_rating";
        }

    }

    /**
     * Reformats a date string using the Joda pattern given as the filter's first argument; a null
     * value passes through as null.
     */
    public static class DateFilter extends BasicFilter implements ChunkFilter {

        @Override
        public String transformText(Chunk c, String value, FilterArgs args) {
            // Clean up input value prior to transformation
            if ( value == null ) {
                return null;
            }

            Log.i("Printer Templates", value);

            String pattern = args.getFilterArgs()[0];

            Log.i("Printer Templates", pattern);

            DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
            Log.i("Printer Templates", formatter.toString());

            DateTime dateTime;
            // ISO-8601 text, such as the now variable, parses here; anything else falls through to
            // the Date.toString-style parse below.
            try {
                dateTime = new DateTime(value);
            }catch (IllegalArgumentException e){
                // Fall back to the Date.toString() style format, without the zone name
                DateTimeFormatter fmt = DateTimeFormat.forPattern("EEE MMM dd HH:mm:ss  yyyy").withLocale(Locale.UK);
                // Removing the zone name (whichever zone the device is in) leaves two spaces, which
                // the double space in the pattern matches.
                value = value.replaceFirst(" \\S+ (\\d+)$", "  $1");
                // Text that fits neither form makes parseDateTime throw IllegalArgumentException,
                // which is not caught here.
                dateTime = fmt.parseDateTime(value);

            }

            Log.i("Printer Templates", dateTime.toString());
            String printString = formatter.print(dateTime);

            Log.i("Printer Templates", printString);

            return printString;
        }

        @Override
        public String getFilterName() {
            return "isys_date";
        }

    }

    /**
     * Lets a template call a DataManager method by name. The filter's first argument names the
     * method, and the piped value becomes its only argument.
     */
    public static class ProductData extends BasicFilter implements ChunkFilter {

        /**
         * Held weakly so the registered filter does not keep the DataManager alive; once the
         * DataManager is collected, every call returns null.
         */
        private WeakReference<DataManager> dataManager;

        public ProductData(DataManager instance) {
            dataManager = new WeakReference<>(instance);
        }

        @Override
        public String transformText(Chunk c, String value, FilterArgs args) {
            // Clean up input value prior to transformation
            if ( value == null ) {
                return null;
            }

            DataManager instance = dataManager.get();
            if ( instance == null ) {
                return null;
            }

            // For example, with argument m and value '42', a marked method m(Long) is called with
            // 42L, and its result is printed through asText.
            String methodName = args.getFilterArgs()[0];

            Class<?>[] params;
            Method method;
            try {
                Class<?> targetObject = instance.getClass();

                // Only methods declared on the concrete class are found, not inherited ones. An
                // unmarked overload of the same name is passed over.
                Method[] methods = targetObject.getDeclaredMethods();
                for(Method m: methods){
                    // Only the name and the annotation are matched. The parameter list comes from
                    // whichever marked method appears first, and getDeclaredMethods returns
                    // methods in no fixed order.
                    if(m.getName().equals(methodName) && m.isAnnotationPresent(PrinterProxyMethod.class)){
                        params = m.getParameterTypes();
                        method = targetObject.getDeclaredMethod(methodName , params);
                        // Only methods marked as printer proxies may be called from a template
                        if(method.isAnnotationPresent(PrinterProxyMethod.class)){
                            try {
                                // The method needs at least one parameter. Long and Integer are
                                // parsed from the value, and any other type is a cast of the
                                // string. A product answered prints as its description.
                                Class<?> param1 = params[0];
                                if(param1 == Long.class){
                                    // Long.valueOf and Integer.valueOf throw NumberFormatException
                                    // on non-numeric values, and the catches below do not cover
                                    // that.
                                    return asText(method.invoke(instance, Long.valueOf(value)));
                                }else if (param1 == Integer.class){
                                    return asText(method.invoke(instance, Integer.valueOf(value)));
                                }else{
                                    return asText(method.invoke(instance, params[0].cast(value)));
                                }
                            } catch (IllegalAccessException e) {
                                // Access and invocation failures are only logged, after which the
                                // method falls through to return null.
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                        // The first marked method with a matching name ends the search, whether or
                        // not it ran.
                        return null;
                    }
                }
            } catch(NoSuchMethodException e){
                e.printStackTrace();
                return null;
            }
            return null;

        }

        /**
         * A fleetEye ProductData result prints as its description. Any other non-null result must
         * be a String, or the cast throws ClassCastException.
         */
        private static String asText(Object result) {
            if (result instanceof uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.ProductData) {
                return ((uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.ProductData) result).getDescription();
            }
            return (String) result;
        }

        @Override
        public String getFilterName() {
            return "product_data";
        }
    }

    /**
     * Object filter that turns a byte[] value into Base64 text; null stays null, and any other
     * object type also yields null.
     */
    public static class blobToBase64 extends ObjectFilter implements ChunkFilter {
        @Override
        public Object transformObject(Chunk c, Object obj, FilterArgs args) {
            if (obj == null) {
                return null;
            }else{
                String base64String = null;
                if(obj instanceof byte[]){
                    byte[] blob = (byte[]) obj;
                    base64String = Base64.encodeToString(blob, Base64.DEFAULT);
                }
                return base64String;
            }
        }

        @Override
        public String getFilterName() {
            return "isys_base64";
        }
    }

    /**
     * Content source for the preference_string protocol. A name is read from the given
     * SharedPreferences file under the key 'pref' plus that name, so the name 'phone' reads the
     * key 'prefphone'.
     */
    public static final class PreferenceTemplateAgent implements ContentSource {
        /**
         * Held weakly so the agent does not keep the activity alive; once the activity is
         * collected, fetch returns null and provides returns false.
         */
        private WeakReference<Context> context;
        String sharedPreferencesFileName;

        public PreferenceTemplateAgent(Context context, String sharedPreferencesFileName) {
            this.context = new WeakReference<>(context);
            this.sharedPreferencesFileName = sharedPreferencesFileName;
        }

        @Override
        public String fetch(String name) {
            Context contextVal = context.get();
            if(contextVal != null){
                SharedPreferences preferences = contextVal.getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE);
                String s = preferences.getString("pref"+name, null);
                // Values are HTML-escaped because they are inserted into HTML output, so a stored
                // '<' prints as '&lt;'.
                return s!=null?StringEscapeUtils.escapeHtml4(s):null;
            }
            return null;
        }

        @Override
        public String getProtocol() {
            return "preference_string";
        }

        @Override
        public boolean provides(String name) {
            Context contextVal = context.get();
            if(contextVal != null) {
                SharedPreferences preferences = contextVal.getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE);
                // The key must both exist and hold a non-null string for the name to count as
                // provided.
                return preferences.contains("pref" + name) && preferences.getString("pref" + name, null) != null;
            }
            return false;
        }

        @Override
        public Snippet getSnippet(String name) {
            // A missing preference makes fetch return null, and that null is passed straight to
            // Snippet.getSnippet.
            return Snippet.getSnippet(fetch(name));
        }
    }

    /**
     * Each constant maps to one asset path in Builder.build.
     */
    @SuppressWarnings("UnusedDeclaration")
    public enum Templates
    {
        ITINERARY,
        WASTE_TRANSFER_NOTE,
        DISPOSAL_DOC,
    }

    /**
     * The fluent setters return the raw Builder type. Call build last, since it sets
     * templateAddress and hands this same builder to the renderer.
     */
    @SuppressWarnings({"unused", "deprecation"})
    public static class Builder<TicketType, DriverType, VehicleType> {
        @Deprecated
        private int contentLength;
        private String templateAddress;
        private String sharedPreferencesFileName;
        private String companyAddress;
        private TicketType ticket;
        private List<TicketType> ticketList;
        private DriverType driver;
        private VehicleType vehicle;
        private Bitmap companyLogo;

        public Builder withPreferencesFileName(String _sharedPreferencesFileName){
            sharedPreferencesFileName = _sharedPreferencesFileName;
            return this;
        }

        public Builder withTicket(TicketType _ticket){
            ticket = _ticket;
            return this;
        }

        public Builder withTicketList(List<TicketType> _ticketList){
            ticketList = _ticketList;
            return this;
        }

        public Builder withDriver(DriverType _driver){
            driver = _driver;
            return this;
        }

        public Builder withVehicle(VehicleType _vehicle){
            vehicle = _vehicle;
            return this;
        }

        public Builder withCompanyLogo(Bitmap _companyLogo){
            companyLogo = _companyLogo;
            return this;
        }

        // Each of the three constants sets templateAddress. WASTE_TRANSFER_NOTE and DISPOSAL_DOC
        // also set contentLength to 7300.
        public PrintTemplateRenderer build(Templates template) {
            switch (template){
                case ITINERARY:
                    templateAddress = "templates/itinerary.chtml";
                    break;
                case WASTE_TRANSFER_NOTE:
                    templateAddress = "templates/waste_transfer_note.chtml";
                    contentLength = 7300;
                    break;
                case DISPOSAL_DOC:
                    templateAddress = "templates/disposal_doc.chtml";
                    contentLength = 7300;
                    break;
            }
            return new PrintTemplateRenderer(this);
        }
    }
}
