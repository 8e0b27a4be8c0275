/*
 * Converts objects to and from a small XML form by reflection, and keeps a two-way index between
 * classes and their wire aliases. serialize walks an object's fields through write, toText and
 * escape. deSerialize and deserializeProtocolFromMessage parse text with the DOM parser and fill a
 * caller-supplied template through read and fromText. Incoming bodies lose namespace declarations,
 * xsi attributes and the prologue first, so element names match as plain strings.
 */
package uk.co.solravan.android.isysutils.serialization;

import android.content.Context;
import android.util.Base64;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.gson.annotations.SerializedName;

import org.joda.time.format.ISODateTimeFormat;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.IProtocol;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeRequest;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeResponse;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.ProtocolMessage;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.Serializable;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.SerializationAliasable;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster;

/**
 * Writes objects as XML and reads them back, and keeps the index of wire aliases.
 *
 * An object is an element named by its alias, holding one child element per non-transient field
 * that has a value, named as the field (or its {@link SerializedName}). Lists are repeated children
 * named as the field; a nested object is a child named as the field holding that object's fields.
 * Dates are ISO 8601 date-times, byte arrays Base64, enums their names. Fields of any other type are
 * not written.
 */
public enum SerializationHelper {
    ;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** Class to wire alias, and back through {@code inverse()}. */
    public static final BiMap<Class<?>, String> aliasIndex = HashBiMap.create();

    /**
     * Registers the aliases of the bridge's own envelope classes and of the product's messages.
     */
    public static synchronized void initialize(Context context) {
        // Each envelope class must carry the Serializable annotation. A Guava BiMap throws
        // IllegalArgumentException when an alias already belongs to a different class; repeating
        // the same class with the same alias is accepted.
        for (Class<?> envelope : new Class<?>[]{MQBridgeRequest.class, MQBridgeResponse.class, ProtocolMessage.class})
            aliasIndex.put(envelope, envelope.getAnnotation(Serializable.class).alias());
        try {
            // Its checked ReflectiveOperationException is rethrown unchecked, so a failed
            // registration ends initialize with an exception.
            DaoMaster.addSerializationAliases();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void addAlias(SerializationAliasable aliasable) {
        aliasIndex.put(aliasable.getClass(), aliasable.getSerializationAlias());
    }

    public static ProtocolMessage createSerializedProtocolMessage(IProtocol message) {
        ProtocolMessage protocolMessage = new ProtocolMessage();
        protocolMessage.setLabel(message.getSerializationAlias());
        protocolMessage.setBody(serialize(message).getBytes(UTF8));
        return protocolMessage;
    }

    public static IProtocol deserializeProtocolFromMessage(ProtocolMessage message, IProtocol instance) throws Exception {
        // Metadata and prologue are stripped before parsing, then the given instance is filled.
        // Unlike deSerialize, parse and read errors reach the caller.
        String body = removePrologue(removeSchemaMetadata(new String(message.getBody(), UTF8)));
        return (IProtocol) read(parse(body), instance);
    }

    /**
     * @return the object as XML, or null when it can't be written.
     */
    public static String serialize(Object object) {
        try {
            StringBuilder out = new StringBuilder();
            write(out, aliasOf(object), object);
            return out.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills template from the XML and returns it, or null when the XML can't be read.
     */
    public static Object deSerialize(String serialized, Object template) {
        try {
            // The root element's name isn't compared with the template's alias; fields are matched
            // among its direct children only.
            return read(parse(serialized), template);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String removePrologue(String serialized) {
        // Only a declaration at the very start is removed: leading spaces, then <?xml
        // version="1.0"?>, then <A/> leaves <A/>.
        return serialized.replaceFirst("^\\s*<\\?xml[^>]*\\?>", "").trim();
    }

    /** Drops namespace declarations and xsi attributes (such as xsi:nil) from the elements. */
    public static String removeSchemaMetadata(String serialized) {
        // For example <Id xsi:nil="true"/> becomes <Id/>, which read then treats as a blank value.
        return serialized.replaceAll("\\s+xmlns(:\\w+)?=\"[^\"]*\"", "").replaceAll("\\s+xsi:\\w+=\"[^\"]*\"", "");
    }

    private static String aliasOf(Object object) {
        // Alias precedence: the object's own getSerializationAlias, then the Serializable
        // annotation, then the simple class name.
        if (object instanceof SerializationAliasable)
            return ((SerializationAliasable) object).getSerializationAlias();
        Serializable annotation = object.getClass().getAnnotation(Serializable.class);
        return annotation != null ? annotation.alias() : object.getClass().getSimpleName();
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Walks up the superclass chain, stopping before Object, so a subclass's fields come
        // before inherited ones.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient and synthetic fields, such as an inner class's reference to
                // its outer instance, are neither written nor read.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic())
                    continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String nameOf(Field field) {
        SerializedName name = field.getAnnotation(SerializedName.class);
        // Gson's SerializedName renames a field on the wire; without it, the Java field name is
        // the element name.
        return name != null ? name.value() : field.getName();
    }

    private static boolean isValue(Class<?> type) {
        return type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class
                || type == String.class || type == Date.class || type == byte[].class || type.isEnum();
    }

    private static Class<?> listElementType(Field field) {
        // The field must be declared with a concrete type argument such as List<Item>; a raw List
        // or a wildcard fails this cast.
        return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }

    private static void write(StringBuilder out, String name, Object object) throws IllegalAccessException {
        out.append('<').append(name).append('>');
        // A value becomes escaped text: a Long 42 written under vehicleId gives
        // <vehicleId>42</vehicleId>.
        if (isValue(object.getClass())) {
            out.append(escape(toText(object)));
        } else {
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                // Each list item becomes its own element named after the field, with no wrapper.
                // An empty list writes nothing, and a null list is skipped.
                if (value instanceof List) {
                    for (Object item : (List<?>) value)
                        write(out, nameOf(field), item);
                } else if (value != null && (isValue(field.getType()) || value instanceof SerializationAliasable)) {
                    // Other fields are written only when non-null and either of a value type by
                    // declaration or aliasable. Primitives box to non-null values, so an int 0
                    // still writes <n>0</n>.
                    write(out, nameOf(field), value);
                }
            }
        }
        out.append("</").append(name).append('>');
    }

    private static String toText(Object value) {
        if (value instanceof Date)
            return ISODateTimeFormat.dateTime().print(((Date) value).getTime());
        if (value instanceof byte[])
            return Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
        if (value instanceof Enum)
            return ((Enum<?>) value).name();
        return value.toString();
    }

    private static String escape(String text) {
        // Ampersands go first; replacing them after < would turn &lt; into &amp;lt;. So a<b&c
        // becomes a&lt;b&amp;c.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Element parse(String serialized) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(serialized.getBytes(UTF8))).getDocumentElement();
    }

    @SuppressWarnings("unchecked")
    private static Object read(Element element, Object target) throws Exception {
        for (Field field : fields(target.getClass())) {
            Class<?> type = field.getType();
            if (List.class.isAssignableFrom(type)) {
                List<Object> items = new ArrayList<>();
                // Non-value items are built with newInstance, so their class needs an accessible
                // no-argument constructor.
                Class<?> itemType = listElementType(field);
                for (Element child : children(element, nameOf(field)))
                    items.add(isValue(itemType) ? fromText(child.getTextContent(), itemType) : read(child, itemType.newInstance()));
                // The field always gets a fresh list, empty when no child matches, so any list in
                // the template is replaced.
                field.set(target, items);
                continue;
            }
            List<Element> matching = children(element, nameOf(field));
            if (matching.isEmpty())
                continue;
            // Only the first matching child counts. Repeats are ignored, and a missing child
            // leaves the template's value.
            Element child = matching.get(0);
            // Fields of any other declared type are read only when that type implements
            // SerializationAliasable, into a new instance of it.
            if (isValue(type)) {
                String text = child.getTextContent();
                // A blank element such as <Id/> leaves a number, date or enum field as it is in
                // the template instead of failing to parse. A String gets the text as is, a byte[]
                // decodes to empty, and a Boolean becomes false.
                if (text.trim().isEmpty() && type != String.class && type != byte[].class
                        && type != Boolean.class && type != boolean.class)
                    continue;
                field.set(target, fromText(text, type));
            } else if (SerializationAliasable.class.isAssignableFrom(type))
                field.set(target, read(child, type.newInstance()));
        }
        return target;
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> children = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element && name.equals(node.getNodeName()))
                children.add((Element) node);
        return children;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object fromText(String text, Class<?> type) {
        // Strings are returned untrimmed; dates, enums and numbers are parsed from trimmed text.
        if (type == String.class) return text;
        if (type == Date.class) return ISODateTimeFormat.dateTimeParser().parseDateTime(text.trim()).toDate();
        if (type == byte[].class) return Base64.decode(text, Base64.DEFAULT);
        if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, text.trim());
        text = text.trim();
        // Unparsable numbers throw NumberFormatException, which deSerialize turns into null and
        // deserializeProtocolFromMessage passes on.
        if (type == Long.class || type == long.class) return Long.valueOf(text);
        if (type == Integer.class || type == int.class) return Integer.valueOf(text);
        if (type == Short.class || type == short.class) return Short.valueOf(text);
        if (type == Byte.class || type == byte.class) return Byte.valueOf(text);
        if (type == Double.class || type == double.class) return Double.valueOf(text);
        if (type == Float.class || type == float.class) return Float.valueOf(text);
        if (type == Boolean.class || type == boolean.class) return Boolean.valueOf(text);
        throw new IllegalArgumentException("No text form for " + type);
    }
}
