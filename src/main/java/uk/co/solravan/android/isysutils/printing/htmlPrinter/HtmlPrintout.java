package uk.co.solravan.android.isysutils.printing.htmlPrinter;

import android.content.Context;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import uk.co.solravan.android.isysutils.printing.Printer;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.spans.Default;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.spans.Header;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.spans.Header4;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.spans.Image;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.spans.LineBreak;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.spans.Paragraph;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.spans.Strong;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.spans.TD;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.spans.TH;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.spans.TR;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.spans.Table;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.spans.TableBody;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.spans.TextSpan;

/**
 * Main base class to convert and print HTML.
 * Uses Jsoup to clean up and convert the HTML into a doc tree object.
 * Iterates the tree and generates a list of command objects for the different elements.
 * Each of the command objects generates ESC/POS byte arrays defining the stylistic elements for the command.
 */

public class HtmlPrintout {
    static TextSpan root;

    //Converting html nodes to byte arrays
    private static TextSpan spanChildren(Element htmlElement, TextSpan parentSpan) {
        for (Node child : htmlElement.childNodes()) {
            MPLSpan childSpan = null;

            if (child instanceof TextNode) { //Plain text
                childSpan = new Default();
                if (!((TextNode) child).text().equals(" ")) {
                    ((TextSpan) childSpan).setText(((TextNode) child).text());

                    //Use the parent node's align attribute to set the center
                    if (child.parent().attr("align").contains("center")) {
                        ((TextSpan) childSpan).setAlignment(TextSpan.Alignment.CENTER);
                    }
                    parentSpan.addSpan(childSpan);
                }
            } else if (child instanceof Element) {
                Element element = (Element) child;
                Class<? extends MPLSpan> spanClass = getTagMapping(element.tagName());

                if (spanClass != null) {
                    try {
                        childSpan = spanClass.newInstance();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    if (childSpan instanceof TextSpan) { //Plain text or HTML element and will have children
                        if (element.children().isEmpty()) { //There are no children
                            if (element.hasText()) { //There is text and needs to be added
                                ((TextSpan) childSpan).setText(element.text());
                            }
                        } else { //The element has children. Loop them recursively.
                            spanChildren(element, (TextSpan) childSpan);
                        }
                    } else if (childSpan instanceof Image) {
                        ((Image) childSpan).setSourceFromBase64(element.attr("src").replaceFirst("data:image\\/png;base64,","")); //Set the bitmap of the image. Strips the excess data from the b64 string.
                    }

                    parentSpan.addSpan(childSpan);
                }
            }
        }
        return parentSpan;
    }
    
    //Class to node mapping
    public static Class<? extends MPLSpan> getTagMapping(String tagName) {
        switch (tagName) {
            case "br":
                return LineBreak.class;
            case "strong":
                return Strong.class;
            case "img":
                return Image.class;
            case "table":
                return Table.class;
            case "tbody":
                return TableBody.class;
            case "tr":
                return TR.class;
            case "td":
                return TD.class;
            case "th":
                return TH.class;
            case "p":
                return Paragraph.class;
            case "h1":
            case "h2":
            case "h3":
                return Header.class;
            case "h4":
                return Header4.class;
            case "ol":
                return Table.class;
            case "li":
                return TD.class;
        }
        return null;
    }

    /**
     * Take the html, clean it up and structure it, iterate the nodes and generate a MPL object with a list of commands.
     * Give the list of commands to the Printer command driver.
     * @param html This could be from anywhere but will have to be valid base 64 image data.
     * @param prefPrinterAddress Address of the printer
     */
    public static void print(Context context, String html, String prefPrinterAddress) {
        MPL magicalPrinterLanguage = new MPL();
        Document doc = Jsoup.parse(html);
        Element body = doc.body();

        root = spanChildren(body, new Default());

        magicalPrinterLanguage.addSpan(root);
        magicalPrinterLanguage.finishCommandList();

        ArrayList<byte[]> commands = magicalPrinterLanguage.getCommands();
        Printer.sendCommand(context, prefPrinterAddress, "portable;escpos;1", commands);
    }
}
